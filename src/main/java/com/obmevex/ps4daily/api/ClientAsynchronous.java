/*
 * Issues the app's network requests to the site's plugin API and to Disqus, and turns each answer
 * into content-provider rows or a callback. Every request builds a fresh Retrofit service from the
 * bases stored in default preferences, so a changed site url or plugin path applies to the next
 * call. A sync runs in order: settings first, then groups. storeSettings writes the settings into
 * preferences before the groups request goes out, and SyncHandler later rebuilds the drawer on the
 * main thread. Rejected or failed answers go through fail or handleError, which show the generic
 * error dialog only when the relevant context is a BaseActivity; comment posting and voting report
 * through the caller's Callback instead.
 */
package com.obmevex.ps4daily.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.content.CommentParser;
import com.obmevex.ps4daily.api.content.PostParser;
import com.obmevex.ps4daily.api.disquscomment.DisqusResponse;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.util.DataPreservation;
import com.obmevex.ps4daily.util.DateTimeUtils;
import com.obmevex.ps4daily.util.TimeElapseUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import unnamed.GroupsCallback;

/**
 * The site and Disqus requests whose answers arrive on the main thread (Retrofit callbacks). What
 * they fetch is written into the content provider; screens read it from there.
 */
public class ClientAsynchronous {

    /** Preferences that point the bases at another host (the stand-in in runs and tests). */
    public static final String PREF_AUTH_URL = "obmevex_auth_url";
    /**
     * Both Disqus bases are read through base(), falling back to the AppConstants values;
     * ClientSynchronous reads PREF_AUTH_URL the same way for the login.
     */
    public static final String PREF_DISQUS_API_BASE = "disqus_api_base";
    public static final String PREF_DISQUS_OAUTH_BASE = "disqus_oauth_base";

    private static final String TAG = ClientAsynchronous.class.getSimpleName();

    /**
     * The -1 message rebuilds the screen only when this is true; this class reads it but never
     * sets it itself.
     */
    public boolean groupsFetched;
    /**
     * Shared time tracker from TimeElapseUtils.getInstance; syncGroups starts a timing here and
     * the comment fetches stop theirs here.
     */
    public TimeElapseUtils tracker;
    /**
     * The context given at construction; handleError and SyncHandler use it, while the request
     * methods take their own activity or context to store into.
     */
    private final Context context;
    private final Handler handler;

    public ClientAsynchronous(Context context) {
        this.context = context;
        this.tracker = TimeElapseUtils.getInstance(context);
        // Created once per client and bound to the main looper, so messages posted from any thread
        // are handled where UI calls are allowed.
        this.handler = new SyncHandler(this);
    }

    /**
     * Exposes the client's private handler to code outside this class.
     */
    public static Handler getHandler(ClientAsynchronous client) {
        return client.handler;
    }

    /**
     * -1: the groups step is over; once groups (and the settings before them) were stored, the
     * screen re-reads the settings and rebuilds the drawer to list the groups.
     */
    private static final class SyncHandler extends Handler {
        final ClientAsynchronous client;

        SyncHandler(ClientAsynchronous client) {
            super(Looper.getMainLooper());
            this.client = client;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any other message, a false groupsFetched, or a context that is not a BaseActivity
            // makes this a no-op.
            if (msg.what == -1 && client.groupsFetched && client.context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) client.context;
                activity.changeColor();
                activity.setupNavDrawer();
                // The "All" list's title takes the content type that the sync stored.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
                // An unset term id defaults to "0", so a first run also counts as the All list.
                // Example: CONTENT_TYPE "Reviews" gives the title "All Reviews", and with no
                // stored type it is "All News". Any other term keeps its current title.
                if (sp.getString(PrefKeys.CURRENT_TERM_ID, "0").equals("0")) {
                    activity.setTitle("All " + sp.getString(PrefKeys.CONTENT_TYPE, "News"));
                }
            }
        }
    }

    // ---- bases ----

    static String siteBase(Context context) {
        // Joins the stored site url and plugin path, each defaulting to AppVariables, and drops
        // one trailing slash because every SiteApi path starts with "/". Example: url "S" and path
        // "/p/" give "S/p", so "/api/posts" becomes "S/p/api/posts" rather than "S/p//api/posts".
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String path = sp.getString(PrefKeys.OBMEVEX_PLUGIN_PATH, AppVariables.PLUGIN_PATH);
        String url = sp.getString(PrefKeys.OBMEVEX_SITE_URL, AppVariables.SITE_BASEURL) + path;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Returns the stored value for key, or fallback when the key has never been stored.
     */
    static String base(Context context, String key, String fallback) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, fallback);
    }

    static <T> T service(String endpoint, Class<T> type) {
        // A new RestAdapter and service on every call; nothing is cached, so each request picks up
        // the current preferences.
        return new RestAdapter.Builder().setEndpoint(endpoint).build().create(type);
    }

    private SiteApi site() {
        return service(siteBase(context), SiteApi.class);
    }

    private DisqusApi disqus() {
        return service(base(context, PREF_DISQUS_API_BASE, AppConstants.DIS_API_BASE), DisqusApi.class);
    }

    // ---- sync: settings, groups, posts ----

    /**
     * Starts a sync: the site's app settings are stored, then the groups (GroupsCallback), which
     * then asks for the first page of posts.
     */
    public void syncGroups(final BaseActivity activity) {
        // Starts the sync timing before any request is sent.
        tracker.trackStart(context.getString(R.string.analytics_syncgroups),
                new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, context.getString(R.string.analytics_category_sync),
                        context.getString(R.string.analytics_syncgroups), context.getString(R.string.analytics_label)));
        site().settings(new Callback<JsonObject>() {
            @Override
            public void success(JsonObject body, Response response) {
                // A null body, a missing or false "success", or a missing "value" ends the sync
                // with the generic error dialog on the given activity, and no groups are
                // requested.
                if (body == null || !body.has("success") || !body.get("success").getAsBoolean() || !body.has("value")) {
                    activity.onClientServerFail(context.getString(R.string.dialog_error_generic));
                    return;
                }
                // Settings are committed before the groups request, and site() is called afresh,
                // so the groups request uses whatever base the just-stored preferences give.
                storeSettings(context, body.getAsJsonObject("value"));
                site().groups(new GroupsCallback(ClientAsynchronous.this, activity));
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport or HTTP failures go through handleError, which reports on the client's
                // own context rather than on the activity argument.
                handleError(error);
            }
        });
    }

    /** Numbers are stored as ints, booleans as booleans, text as strings; null removes the key. */
    public static void storeSettings(Context context, JsonObject settings) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Each top-level key of "value" becomes a default-preference key of the same name; stored
        // keys that are not in the object are left as they are.
        for (Map.Entry<String, JsonElement> entry : settings.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                editor.remove(entry.getKey());
            } else if (value.isJsonPrimitive() && ((JsonPrimitive) value).isNumber()) {
                // Numbers go through getAsInt, so a fractional value such as 2.5 is stored as 2.
                editor.putInt(entry.getKey(), value.getAsInt());
            } else if (value.isJsonPrimitive() && ((JsonPrimitive) value).isBoolean()) {
                editor.putBoolean(entry.getKey(), value.getAsBoolean());
            } else {
                editor.putString(entry.getKey(), value.getAsString());
            }
        }
        // commit writes synchronously and returns only when done, so the settings are stored
        // before syncGroups sends the groups request.
        editor.commit();
    }

    /**
     * @param request {offset, term id}: term "0" is all posts, else a group's term id
     * @param notify  when the context is a BaseActivity, end its refresh once the page is stored
     */
    public void getPosts(final Context context, String[] request, final boolean notify) {
        // request[1] is kept as termId because both DataPreservation and PostParser need it inside
        // the callback.
        final String termId = request[1];
        site().posts(request[0], termId, new Callback<ListResponse<PostObj>>() {
            @Override
            public void success(ListResponse<PostObj> body, Response response) {
                boolean answered = body != null && body.success && body.value != null;
                // Reported before any parsing, for an accepted answer and a rejected one alike;
                // the failure path reports false too, so each outcome reaches DataPreservation
                // once.
                DataPreservation.onAnswer(context, termId, answered);
                if (!answered) {
                    fail(context);
                    return;
                }
                // A successful answer with null items stores nothing, yet it still counts as
                // answered and still marks the first run complete.
                if (body.value.items != null) {
                    new PostParser().parsePostsToDB(context, body.value.items, termId, false);
                }
                // Set only after an accepted answer, so a failed first load leaves
                // FIRST_RUN_COMPLETE unset.
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean(PrefKeys.FIRST_RUN_COMPLETE, true).commit();
                if (notify && context instanceof BaseActivity) {
                    ((BaseActivity) context).completeRefresh(true);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                DataPreservation.onAnswer(context, termId, false);
                handleError(error);
            }
        });
    }

    /**
     * Fetches one post by id (request[0]) and stores it with a null term id and as a non-search
     * result. Unlike getPosts, null items count as a failure here and DataPreservation is not
     * told.
     */
    public void getSinglePost(final DetailsActivity activity, String[] request, final boolean notify) {
        site().post(request[0], new Callback<ListResponse<PostObj>>() {
            @Override
            public void success(ListResponse<PostObj> body, Response response) {
                if (body == null || !body.success || body.value == null || body.value.items == null) {
                    fail(activity);
                    return;
                }
                new PostParser().parsePostsToDB(activity, body.value.items, null, false);
                if (notify) activity.completeRefresh(true);
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
            }
        });
    }

    /** Results replace the previous search's (meta_term_id 0, meta_name 'SearchResult'). */
    public void searchPosts(final BaseActivity activity, String query) {
        site().search(query, new Callback<ListResponse<PostObj>>() {
            @Override
            public void success(ListResponse<PostObj> body, Response response) {
                if (body == null || !body.success || body.value == null) {
                    fail(activity);
                    return;
                }
                // The old results are deleted before the new ones are parsed, even when items is
                // null, so a search with no hits leaves an empty result list rather than the
                // previous search's results.
                activity.getContentResolver().delete(ObmevexContract.Meta.CONTENT_URI, "meta_name = ?",
                        new String[] {PostParser.SEARCH_RESULT});
                if (body.value.items != null) {
                    new PostParser().parsePostsToDB(activity, body.value.items, null, true);
                }
                // The refresh ends on every accepted answer, including one with no items.
                activity.completeRefresh(true);
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
            }
        });
    }

    // ---- comments ----

    public void getDisqusComments(final BaseActivity activity, final String postId, Map<String, String> params) {
        // params is passed through as the query string of threads/listPosts, so the caller
        // supplies the thread and paging values.
        disqus().listPosts(params, new Callback<DisqusResponse<List<CommentObj>>>() {
            @Override
            public void success(DisqusResponse<List<CommentObj>> body, Response response) {
                // Disqus answers with code 0 on success; any other code, or a missing body or
                // response list, shows the generic error.
                if (body == null || body.code != 0 || body.response == null) {
                    fail(activity);
                    return;
                }
                CommentParser parser = new CommentParser();
                parser.parseCommentsToDB(activity, postId, body.response);
                // The cursor is stored only when Disqus sent one, together with the page of
                // comments it belongs to.
                if (body.cursor != null) parser.parseCursorToDB(activity, postId, body.cursor, body.response);
                // Watchers hear of the fetch even when it stored nothing (a post without comments).
                activity.getContentResolver().notifyChange(ObmevexContract.Comment.CONTENT_URI, null);
                // Ends the Disqus comments timing only after the rows are stored and watchers are
                // notified.
                tracker.trackStop(activity.getString(R.string.analytics_disqus_comments));
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
            }
        });
    }

    public void getWordPressComments(final BaseActivity activity, final String postId, Map<String, String> params) {
        // Follows the same flow as getDisqusComments against the site's own comments endpoint: the
        // site's success flag replaces the Disqus code, there is no cursor, and null items count
        // as a failure.
        site().comments(params, new Callback<ListResponse<CommentObj>>() {
            @Override
            public void success(ListResponse<CommentObj> body, Response response) {
                if (body == null || !body.success || body.value == null || body.value.items == null) {
                    fail(activity);
                    return;
                }
                new CommentParser().parseCommentsToDB(activity, postId, body.value.items);
                activity.getContentResolver().notifyChange(ObmevexContract.Comment.CONTENT_URI, null);
                tracker.trackStop(activity.getString(R.string.analytics_wordpress_comments));
            }

            @Override
            public void failure(RetrofitError error) {
                handleError(error);
            }
        });
    }

    /** The stored Disqus token while it is valid, else an empty one (as CommentSection sends it). */
    static String disqusToken(Context context) {
        // The token and its expiry live in the separate Disqus preferences file, not in the
        // default preferences.
        SharedPreferences prefs = context.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);
        long expires = prefs.getLong(PrefKeys.DISQUS_EXPIRE_DATE, -1L);
        // -1 means no expiry was ever stored, and it is checked first so that isTokenValid only
        // sees real expiry times. An expired or missing token gives "", and so does a valid expiry
        // with no stored token.
        return expires != -1L && DateTimeUtils.isTokenValid(expires)
                ? prefs.getString(PrefKeys.DISQUS_ACCESS_TOKEN, "") : "";
    }

    /**
     * Posts a comment, or a reply when parentId is set: to Disqus when the site enables it, else
     * to WordPress with the stored commenter (or the login cookie). The stored comment reaches the
     * callback.
     */
    public void postComment(final BaseActivity activity, final PostObj post, final String parentId,
            final String message, final Callback<CommentObj> callback) {
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // The flag is read as an int, the type storeSettings gives numeric settings; 1 selects
        // Disqus, and any other value, or no value, selects the WordPress path.
        if (sp.getInt(PrefKeys.DISQUS_ENABLED, 0) == 1) {
            final String apiKey = sp.getString(PrefKeys.DISQUS_APP_API_KEY, null);
            final String token = disqusToken(activity);
            // Two chained requests: threads/details finds the thread by identifier, then
            // posts/create adds the comment under that thread's id. Example: post id "42" and guid
            // "G" give the thread "ident:42 G".
            disqus().threadDetails(apiKey, sp.getString(PrefKeys.DISQUS_FORUM_URL, null),
                    "ident:" + post.id + " " + post.guid, new Callback<DisqusResponse<JsonObject>>() {
                @Override
                public void success(DisqusResponse<JsonObject> thread, Response response) {
                    if (thread == null || thread.code != 0 || thread.response == null) {
                        // A rejected lookup is turned into a RetrofitError, so the caller sees
                        // every refusal and transport error through the same failure method.
                        callback.failure(RetrofitError.unexpectedError(response.getUrl(),
                                new IllegalStateException("no thread for post " + post.id)));
                        return;
                    }
                    // The Disqus thread id comes from the "id" member of the details answer, not
                    // from the post.
                    disqus().createPost(apiKey, token, thread.response.get("id").getAsString(), parentId, message,
                            new Callback<DisqusResponse<CommentObj>>() {
                        @Override
                        public void success(DisqusResponse<CommentObj> created, Response response) {
                            if (created == null || created.code != 0 || created.response == null) {
                                callback.failure(RetrofitError.unexpectedError(response.getUrl(),
                                        new IllegalStateException("comment refused")));
                                return;
                            }
                            storeAndHand(activity, post.id, created.response, response, callback);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            callback.failure(error);
                        }
                    });
                }

                @Override
                public void failure(RetrofitError error) {
                    callback.failure(error);
                }
            });
        } else {
            SharedPreferences wp = activity.getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE);
            site().comment(post.id, parentId, message, wp.getString(PrefKeys.WP_NAME, null),
                    wp.getString(PrefKeys.WP_EMAIL, null), new Callback<ListResponse<CommentObj>>() {
                @Override
                public void success(ListResponse<CommentObj> body, Response response) {
                    // An empty items list counts as a refusal, because the first item is taken as
                    // the created comment.
                    if (body == null || !body.success || body.value == null || body.value.items == null
                            || body.value.items.isEmpty()) {
                        callback.failure(RetrofitError.unexpectedError(response.getUrl(),
                                new IllegalStateException("comment refused")));
                        return;
                    }
                    storeAndHand(activity, post.id, body.value.items.get(0), response, callback);
                }

                @Override
                public void failure(RetrofitError error) {
                    callback.failure(error);
                }
            });
        }
    }

    private static void storeAndHand(Context context, String postId, CommentObj comment, Response response,
            Callback<CommentObj> callback) {
        // The comment is written to the comments table before the callback runs, so anything the
        // callback reloads already contains it.
        new CommentParser().parseCommentsToDB(context, postId, Collections.singletonList(comment));
        callback.success(comment, response);
    }

    /** Votes a Disqus comment up (1) or down (-1); the comment gets its new counts and score. */
    public void voteComment(final BaseActivity activity, final CommentObj comment, int vote,
            final Callback<CommentObj> callback) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        // The comment's own id is sent as the Disqus post id, with the stored api key and the
        // current token (or "").
        disqus().vote(sp.getString(PrefKeys.DISQUS_APP_API_KEY, null), disqusToken(activity), comment.id, vote,
                new Callback<DisqusResponse<JsonObject>>() {
            @Override
            public void success(DisqusResponse<JsonObject> body, Response response) {
                if (body == null || body.code != 0 || body.response == null || !body.response.has("post")) {
                    callback.failure(RetrofitError.unexpectedError(response.getUrl(),
                            new IllegalStateException("vote refused")));
                    return;
                }
                // The answer's "post" object is parsed as a CommentObj only to read its counters;
                // the caller's comment keeps all its other fields unchanged.
                CommentObj voted = new Gson().fromJson(body.response.get("post"), CommentObj.class);
                comment.likes = voted.likes;
                comment.dislikes = voted.dislikes;
                comment.points = voted.points;
                comment.userScore = voted.userScore;
                // The same four values are written to the stored row matching comment_id, and the
                // updated caller object, not the parsed one, is what reaches the callback.
                android.content.ContentValues values = new android.content.ContentValues();
                values.put("likes", comment.likes);
                values.put("dislikes", comment.dislikes);
                values.put("points", comment.points);
                values.put("userScore", comment.userScore);
                activity.getContentResolver().update(ObmevexContract.Comment.CONTENT_URI, values,
                        "comment_id = ?", new String[] {comment.id});
                callback.success(comment, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    // ---- errors ----

    private void fail(Context context) {
        // For any other context the failure is dropped without a dialog.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).onClientServerFail(context.getString(R.string.dialog_error_generic));
        }
    }

    /** A failed request: the screen that made it shows the client/server error dialog. */
    public void handleError(RetrofitError error) {
        // Logs the failed url and the exception, then reports through the context given at
        // construction, whichever context made the request.
        Log.w(TAG, "request failed: " + error.getUrl(), error);
        fail(context);
    }
}
