/*
 * Stand-in for Google Play services App Indexing (not served by Maven Central): API is a token
 * for GoogleApiClient.Builder.addApi, and AppIndexApi.start/end accept the view action and do
 * nothing (there is no index to report to).
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {
        private AppIndexApi() {
        }

        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
