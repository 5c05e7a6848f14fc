/*
 * Declares the Disqus requests as Retrofit 1 methods. The four methods that take a Callback run
 * asynchronously, with the callback on the main thread; accessToken returns its JsonObject
 * directly, blocks, and throws RetrofitError on failure. ClientAsynchronous builds this service
 * against the API base for comments, posting and voting, and ClientSynchronous builds it against
 * the OAuth base for the token exchange.
 */
package com.obmevex.ps4daily.api;

import com.google.gson.JsonObject;
import com.obmevex.ps4daily.api.disquscomment.DisqusResponse;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * The Disqus API 3.0 calls the app makes (base: the Disqus API base) and the OAuth token exchange
 * (base: the Disqus OAuth base).
 */
public interface DisqusApi {

    @GET("/threads/listPosts.json")
    void listPosts(@QueryMap Map<String, String> params,
            Callback<DisqusResponse<List<CommentObj>>> callback);

    /**
     * thread takes an identifier lookup such as "ident:42 G", as postComment builds it; the
     * answer's "id" is the thread id that createPost needs.
     */
    @GET("/threads/details.json")
    void threadDetails(@Query("api_key") String apiKey, @Query("forum") String forum,
            @Query("thread") String thread, Callback<DisqusResponse<JsonObject>> callback);

    @FormUrlEncoded
    @POST("/posts/create.json")
    void createPost(@Field("api_key") String apiKey, @Field("access_token") String token,
            @Field("thread") String thread, @Field("parent") String parent,
            @Field("message") String message, Callback<DisqusResponse<CommentObj>> callback);

    /**
     * vote is sent as a number, 1 for up and -1 for down as voteComment uses it; the answer
     * carries the updated comment under "post".
     */
    @FormUrlEncoded
    @POST("/posts/vote.json")
    void vote(@Field("api_key") String apiKey, @Field("access_token") String token,
            @Field("post") String postId, @Field("vote") int vote,
            Callback<DisqusResponse<JsonObject>> callback);

    /**
     * Form fields follow the OAuth authorization-code grant; redirect_uri must match the one used
     * on the authorize page, which is why both come from getDisqusRedirectUri.
     */
    @FormUrlEncoded
    @POST("/access_token/")
    JsonObject accessToken(@Field("grant_type") String grantType, @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri,
            @Field("code") String code);
}
