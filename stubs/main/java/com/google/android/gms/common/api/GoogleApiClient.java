/*
 * Stand-in for Google Play services' GoogleApiClient (not served by Maven Central): built with
 * Builder(Context).addApi(..).build(); connect/disconnect do nothing (no service is bound).
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    private GoogleApiClient() {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
