/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt): only the members this app calls.
 * Signing in succeeds for one stand-in user (StandInUser), answered on the main looper.
 */
package com.facebook;

/** The one user the stand-in Facebook login signs in, and the profile Graph "me" answers. */
public final class StandInUser {
    public static final String ID = "100000000000001";
    public static final String FIRST_NAME = "Sam";
    public static final String LAST_NAME = "Tester";
    public static final String NAME = FIRST_NAME + " " + LAST_NAME;
    public static final String EMAIL = "sam.tester@example.com";

    private StandInUser() {
    }
}
