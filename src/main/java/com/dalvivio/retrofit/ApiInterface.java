/*
 * Declares the HTTP calls the app makes to the hub service. Every method is a POST to the same
 * api.php path, relative to ApiClient's base URL, and the server tells the calls apart by the
 * action query parameter. Almost every argument travels as a query parameter; only uploadGloves
 * also sends a request body. Each method returns a Retrofit Call that the caller must execute or
 * enqueue, and Gson maps the reply onto the declared type.
 */
package com.dalvivio.retrofit;

import com.dalvivio.retrofit.modal.Downloads;
import com.dalvivio.retrofit.modal.Likes;
import com.dalvivio.retrofit.modal.ServerResponse;
import com.dalvivio.share.modal.GloveItemManager;
import com.dalvivio.share.modal.GloveSetDownloadManager;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Registration sends the user profile plus device and version details; Retrofit leaves out any
     * query parameter whose value is null.
     */
    @POST("api.php")
    Call<ServerResponse> registerUser(
            @Query("token") String token,
            @Query("action") String action,
            @Query("fb_userid") String fb_userid,
            @Query("email") String email,
            @Query("user_name") String user_name,
            @Query("first_name") String first_name,
            @Query("last_name") String last_name,
            @Query("platform") String platform,
            @Query("device_id") String device_id,
            @Query("model_name") String model_name,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );
    /**
     * Fetches a page of glove sets; page is a String here, so the caller formats the page number
     * itself.
     */
    @POST("api.php")
    Call<GloveItemManager> getGlovesets(
            @Query("token") String token,
            @Query("action") String action,
            @Query("fb_userid") String fb_userid,
            @Query("sort_by") String sort_by,
            @Query("platform") String platform,
            @Query("device_id") String device_id,
            @Query("os_version") String os_version,
            @Query("page") String page,
            @Query("search_name") String search_name,
            @Query("email") String email,
            @Query("user_name") String user_name,
            @Query("first_name") String first_name,
            @Query("last_name") String last_name,
            @Query("model_name") String model_name,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );

    /**
     * Posts a user_action on one glove and reads the reply as Likes to get the like total.
     */
    @POST("api.php")
    Call<Likes> gloveEvent(
            @Query("token") String token,
            @Query("action") String action,
            @Query("user_action") String user_action,
            @Query("fb_userid") String fb_userid,
            @Query("glove_id") String glove_id,
            @Query("platform") String platform,
            @Query("device_id") String device_id,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );
    /**
     * The fbinfojson body is the only request body in this interface; its content type comes from
     * the RequestBody the caller builds.
     */
    @POST("api.php")
    Call<ServerResponse> uploadGloves(
            @Query("token") String token,
            @Query("action") String action,
            @Query("fb_userid") String fb_userid,
            @Query("email") String email,
            @Query("user_name") String user_name,
            @Query("first_name") String first_name,
            @Query("last_name") String last_name,
            @Query("glove_name") String glove_name,
            @Query("glove_banner") String glove_banner,
            @Body() RequestBody fbinfojson,
            @Query("platform") String platform,
            @Query("device_id") String device_id,
            @Query("model_name") String model_name,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );
    /**
     * Takes the same parameters as gloveEvent, but reads the reply as Downloads so the download
     * total is exposed.
     */
    @POST("api.php")
    Call<Downloads> gloveEventDownload(
            @Query("token") String token,
            @Query("action") String action,
            @Query("user_action") String user_action,
            @Query("fb_userid") String fb_userid,
            @Query("glove_id") String glove_id,
            @Query("platform") String platform,
            @Query("device_id") String android_deviceid,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );

    /**
     * Retrieves one glove set by glove_id, mapped onto GloveSetDownloadManager.
     */
    @POST("api.php")
    Call<GloveSetDownloadManager> downloadGlovesets(
            @Query("token") String token,
            @Query("action") String action,
            @Query("fb_userid") String fb_userid,
            @Query("glove_id") String glove_id,
            @Query("platform") String platform,
            @Query("device_id") String android_deviceid,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("api_version") String api_version
    );



}
