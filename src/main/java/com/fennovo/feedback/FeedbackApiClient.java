/*
 * Builds one Retrofit client for the feedback endpoints on first use and exposes them as methods
 * that return Calls without running them, leaving the caller to execute or enqueue them. Every
 * request carries the app key, the client id and a timestamp. Gson parses the responses into
 * NetRespFeedList or NetRespFeed.
 */
package com.fennovo.feedback;

import com.fennovo.common.ApiHosts;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The feedback endpoints of the main API server.
 */
public class FeedbackApiClient {
    private static FeedbackApiClient instance;

    private final Api api;

    /**
     * Both suggestionGet methods reach the same path; the second one adds sid as an extra query
     * parameter.
     */
    interface Api {
        @GET("suggestion/get/")
        Call<NetRespFeedList> suggestionGet(@Query("app_key") String appKey, @Query("client_uuid") String uid,
                                            @Query("tms") String timestamp);

        @GET("suggestion/get/")
        Call<NetRespFeedList> suggestionGet(@Query("app_key") String appKey, @Query("client_uuid") String uid,
                                            @Query("sid") String sid, @Query("tms") String timestamp);

        @GET("suggestion/auto_reply/")
        Call<NetRespFeed> suggestionAutoReply(@Query("app_key") String appKey, @Query("client_uuid") String uid,
                                              @Query("tms") String timestamp);

        /**
         * These values go in a form-encoded body rather than as query parameters.
         */
        @FormUrlEncoded
        @POST("suggestion/send/")
        Call<NetRespFeed> suggestionSend(@Field("app_key") String appKey, @Field("client_uuid") String uid,
                                         @Field("content") String content, @Field("tms") String timestamp,
                                         @Field("email") String email);
    }

    private FeedbackApiClient() {
        // The base URL passes through ApiHosts.resolve before Retrofit is built, and Gson is the
        // only converter.
        api = new Retrofit.Builder()
                .baseUrl(ApiHosts.resolve("https://api.ledger.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so that two threads cannot each build a client on first use.
     */
    public static synchronized FeedbackApiClient getInstance() {
        if (instance == null) {
            instance = new FeedbackApiClient();
        }
        return instance;
    }

    // The latest page.
    public Call<NetRespFeedList> suggestionGet(String appKey, String uid, String timestamp) {
        return api.suggestionGet(appKey, uid, timestamp);
    }

    // The page before the message sent at sid.
    public Call<NetRespFeedList> suggestionGet(String appKey, String uid, String sid, String timestamp) {
        return api.suggestionGet(appKey, uid, sid, timestamp);
    }

    public Call<NetRespFeed> suggestionAutoReply(String appKey, String uid, String timestamp) {
        return api.suggestionAutoReply(appKey, uid, timestamp);
    }

    public Call<NetRespFeed> suggestionSend(String appKey, String uid, String content, String timestamp, String email) {
        return api.suggestionSend(appKey, uid, content, timestamp, email);
    }
}
