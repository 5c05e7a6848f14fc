package com.obmevex.ps4daily.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.gson.JsonObject;
import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.api.content.PostParser;
import com.obmevex.ps4daily.prefs.PrefKeys;

import retrofit.RetrofitError;

/**
 * The blocking requests (WordPress login, Disqus token exchange, the new-posts check); call them
 * from worker threads only.
 */
public class ClientSynchronous {

    private static final String TAG = ClientSynchronous.class.getSimpleName();

    /** The account's display name and email after a successful loginWordPress. */
    public String wpName;
    public String wpEmail;
    private final Context context;

    public ClientSynchronous(Context context) {
        this.context = context;
    }

    /**
     * Logs in to the site with Base64 "username:password". The site answers with the
     * obmevex_wp_user_id cookie, which lands in the installed java.net.CookieHandler.
     */
    public boolean loginWordPress(String base64Credentials) {
        String base = ClientAsynchronous.base(context, ClientAsynchronous.PREF_AUTH_URL,
                AppConstants.RETROFIT_API_AUTH_URL);
        try {
            JsonObject body = ClientAsynchronous.service(base, SiteApi.class)
                    .login("Basic " + base64Credentials.trim());
            if (body == null || !body.has("success") || !body.get("success").getAsBoolean()) return false;
            wpName = body.has("display_name") ? body.get("display_name").getAsString() : null;
            wpEmail = body.has("email") ? body.get("email").getAsString() : null;
            return true;
        } catch (RetrofitError e) {
            Log.w(TAG, "login refused or failed", e);
            return false;
        }
    }

    /** The redirect_uri of the Disqus sign-in: the site's url plus AppConstants.AUTH_REDIRECT. */
    public static String getDisqusRedirectUri(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PrefKeys.OBMEVEX_SITE_URL, AppVariables.SITE_BASEURL) + AppConstants.AUTH_REDIRECT;
    }

    /** The Disqus authorize page for the site's Disqus application. */
    public static String getDisqusAuthorizeUrl(Context context) {
        String base = ClientAsynchronous.base(context, ClientAsynchronous.PREF_DISQUS_OAUTH_BASE,
                AppConstants.DIS_OAUTH_BASE);
        return Uri.parse(base + "/authorize/").buildUpon()
                .appendQueryParameter("client_id", PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(PrefKeys.DISQUS_APP_API_KEY, ""))
                .appendQueryParameter("scope", "read,write")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri", getDisqusRedirectUri(context))
                .build().toString();
    }

    /**
     * Exchanges the sign-in code for a token and stores token, refresh token, expiry date (epoch
     * ms), username and user id in the Disqus preferences. A refused exchange stores nothing.
     */
    public void getDisqusToken(FragmentActivity activity, String code) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        String base = ClientAsynchronous.base(activity, ClientAsynchronous.PREF_DISQUS_OAUTH_BASE,
                AppConstants.DIS_OAUTH_BASE);
        JsonObject token;
        try {
            token = ClientAsynchronous.service(base, DisqusApi.class).accessToken("authorization_code",
                    sp.getString(PrefKeys.DISQUS_APP_API_KEY, null), sp.getString(PrefKeys.DISQUS_APP_API_SECRET, null),
                    getDisqusRedirectUri(activity), code);
        } catch (RetrofitError e) {
            Log.w(TAG, "token exchange refused or failed", e);
            return;
        }
        if (token == null || !token.has("access_token")) return;
        activity.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE).edit()
                .putString(PrefKeys.DISQUS_ACCESS_TOKEN, token.get("access_token").getAsString())
                .putString(PrefKeys.DISQUS_REFRESH_TOKEN, token.has("refresh_token") ? token.get("refresh_token").getAsString() : null)
                .putLong(PrefKeys.DISQUS_EXPIRE_DATE, System.currentTimeMillis() + token.get("expires_in").getAsLong() * 1000)
                .putString(PrefKeys.DISQUS_USERNAME, token.has("username") ? token.get("username").getAsString() : null)
                .putString(PrefKeys.DISQUS_USER_ID, token.has("user_id") ? token.get("user_id").getAsString() : null)
                .commit();
    }

    /**
     * Fetches and stores the newest page of all posts (for the new-article check); new rows count
     * as new. Returns false when the request failed.
     */
    public static boolean fetchPosts(Context context) {
        try {
            ListResponse<PostObj> body = ClientAsynchronous.service(ClientAsynchronous.siteBase(context), SiteApi.class)
                    .posts("0", "0");
            if (body == null || !body.success || body.value == null || body.value.items == null) return false;
            new PostParser().parsePostsToDB(context, body.value.items, "0", false);
            return true;
        } catch (RetrofitError e) {
            Log.w(TAG, "posts check failed", e);
            return false;
        }
    }
}
