/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 * newMeRequest answers the stand-in user's profile (only the fields asked for in "fields", and
 * always "id") when the token is that user's; otherwise the callback gets a null object and an
 * error response.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        // Runs on the main thread and makes no network call, while the real SDK queries the Graph
        // API off it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = answerMe();
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse answerMe() {
        if (accessToken == null || !StandInUser.ID.equals(accessToken.getUserId())) {
            return new GraphResponse(null, "An active access token must be used to query information about the current user.");
        }
        String fields = parameters.getString("fields");
        Set<String> wanted = fields == null
                ? new HashSet<String>(Arrays.asList("id", "name"))
                : new HashSet<String>(Arrays.asList(fields.replace(" ", "").split(",")));
        try {
            JSONObject me = new JSONObject();
            me.put("id", StandInUser.ID);
            if (wanted.contains("name")) me.put("name", StandInUser.NAME);
            if (wanted.contains("email")) me.put("email", StandInUser.EMAIL);
            if (wanted.contains("first_name")) me.put("first_name", StandInUser.FIRST_NAME);
            if (wanted.contains("last_name")) me.put("last_name", StandInUser.LAST_NAME);
            return new GraphResponse(me, null);
        } catch (JSONException e) {
            return new GraphResponse(null, e.toString());
        }
    }
}
