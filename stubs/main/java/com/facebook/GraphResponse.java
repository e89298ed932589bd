/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;
    private final String error;

    GraphResponse(JSONObject object, String error) {
        this.object = object;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return object;
    }

    @Override
    public String toString() {
        return "{Response: responseCode: " + (error == null ? 200 : 400)
                + ", graphObject: " + object + ", error: " + error + "}";
    }
}
