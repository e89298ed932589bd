package com.dalvivio.retrofit.modal;

import com.google.gson.annotations.SerializedName;

/**
 * Every answer of the community server carries "error": 0 when the request succeeded.
 */
public class ServerResponse {
    @SerializedName("error")
    private int error;

    public int getError() {
        return error;
    }
}
