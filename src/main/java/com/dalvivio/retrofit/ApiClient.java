/*
 * Builds a Retrofit implementation of ApiInterface whose base URL is the versioned service address
 * passed through Server.url, with Gson converting response JSON.
 */
package com.dalvivio.retrofit;

import com.dalvivio.utility.Server;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String api_version = "v1";
    public static final String BASE_URL = "https://hub-service.example/app/"+api_version+"/";

    public static ApiInterface getInterfaceService() {
        // Lenient Gson accepts loosely formed JSON instead of throwing on it.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Server.url(BASE_URL)).addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit.create(ApiInterface.class);
    }


}
