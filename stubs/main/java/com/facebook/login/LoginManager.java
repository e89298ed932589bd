/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 * logInWithReadPermissions signs the stand-in user in with the asked permissions (plus
 * public_profile): on the main looper it makes the token current and then calls the callback
 * registered by then (the app registers it right after starting the login) with onSuccess.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.StandInUser;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callbackManager is ignored, while the real SDK routes the login result through it from
     * onActivityResult.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final Set<String> granted = new HashSet<String>();
        if (permissions != null) granted.addAll(permissions);
        granted.add("public_profile");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken token = new AccessToken("standin-" + UUID.randomUUID(), StandInUser.ID, granted);
                AccessToken.setCurrentAccessToken(token);
                FacebookCallback<LoginResult> cb = callback;
                if (cb != null) {
                    cb.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
