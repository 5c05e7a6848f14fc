/*
 * Declares the site's plugin endpoints for Retrofit 1. The service is built against siteBase,
 * except for login, which ClientSynchronous builds against the auth url. Methods that take a
 * Callback run asynchronously, while those that return a value block and throw RetrofitError on
 * failure.
 */
package com.obmevex.ps4daily.api;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * The site's plugin API (base: site url + plugin path) and its login (base: the auth url).
 */
public interface SiteApi {

    @GET("/api/settings")
    void settings(Callback<JsonObject> callback);

    @GET("/api/groups")
    void groups(Callback<GroupResponse> callback);

    /**
     * Asynchronous and blocking forms of the same request: the callback form serves getPosts, and
     * the blocking one serves fetchPosts on a worker thread. A term of "0" asks for all posts.
     */
    @GET("/api/posts")
    void posts(@Query("offset") String offset, @Query("term") String term,
            Callback<ListResponse<PostObj>> callback);

    @GET("/api/posts")
    ListResponse<PostObj> posts(@Query("offset") String offset, @Query("term") String term);

    @GET("/api/post")
    void post(@Query("id") String id, Callback<ListResponse<PostObj>> callback);

    @GET("/api/search")
    void search(@Query("s") String query, Callback<ListResponse<PostObj>> callback);

    @GET("/api/comments")
    void comments(@QueryMap Map<String, String> params, Callback<ListResponse<CommentObj>> callback);

    @FormUrlEncoded
    @POST("/api/comment")
    void comment(@Field("post_id") String postId, @Field("parent") String parent,
            @Field("content") String content, @Field("author_name") String name,
            @Field("author_email") String email, Callback<ListResponse<CommentObj>> callback);

    /**
     * The Authorization header carries "Basic " plus the Base64 credentials; the JSON answer gives
     * success, display_name and email.
     */
    @POST("/login")
    JsonObject login(@Header("Authorization") String authorization);
}
