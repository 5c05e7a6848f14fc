package com.obmevex.ps4daily.api;

import android.content.Context;
import android.os.Handler;

import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.util.TimeElapseUtils;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * The site and Disqus requests that answer on the main thread (Retrofit callbacks).
 */
public class ClientAsynchronous {

    public boolean groupsFetched;
    public TimeElapseUtils tracker;
    private final Context context;
    private final Handler handler;

    public ClientAsynchronous(Context context) {
        this.context = context;
        this.tracker = TimeElapseUtils.getInstance(context);
        this.handler = new Handler();
    }

    public static Handler getHandler(ClientAsynchronous client) {
        return client.handler;
    }

    public void syncGroups(BaseActivity activity) {
    }

    public void getPosts(Context context, String[] request, boolean notify) {
    }

    public void getSinglePost(DetailsActivity activity, String[] request, boolean notify) {
    }

    public void searchPosts(BaseActivity activity, String query) {
    }

    public void getDisqusComments(BaseActivity activity, String postId, Map<String, String> params) {
    }

    public void getWordPressComments(BaseActivity activity, String postId, Map<String, String> params) {
    }

    public void postComment(BaseActivity activity, PostObj post, String parentId, String message,
            Callback<CommentObj> callback) {
    }

    public void voteComment(BaseActivity activity, CommentObj comment, int vote, Callback<CommentObj> callback) {
    }

    public void handleError(RetrofitError error) {
    }
}
