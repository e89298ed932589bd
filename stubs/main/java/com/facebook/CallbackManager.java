/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 * No login activity is started, so there is no activity result to route: onActivityResult
 * returns false.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
