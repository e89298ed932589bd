/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 * The current token is null until a sign-in succeeds; LoginManager.logOut clears it.
 */
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static volatile AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;

    public AccessToken(String token, String userId, Collection<String> permissions) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(
                permissions == null ? new HashSet<String>() : new HashSet<String>(permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Unlike the real SDK, this token is not cached across restarts.
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
