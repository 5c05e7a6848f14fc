/*
 * Runs ClientSynchronous's blocking network calls against a SiteStandIn server started for each
 * test: WordPress login from a Base64 credentials string, and Disqus sign-in split into an
 * authorize request that returns a one-time code and a token exchange that writes to the Disqus
 * shared preferences. setUp creates a HomeActivity that serves only as the Context, starts the
 * server with it and has SiteStandIn store its settings before any client is built. tearDown stops
 * the server and clears the process-wide default CookieHandler that the login test installs, so no
 * later test sees its cookies.
 */
package com.obmevex.ps4daily.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.HomeActivity;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blocking jobs: WordPress login and the Disqus token exchange, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientSynchronousTest {

    private SiteStandIn stand;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // get() without setup() returns the activity without running its lifecycle, so it is used
        // only as a Context and for its preferences.
        activity = Robolectric.buildActivity(HomeActivity.class).get();
        stand = SiteStandIn.start(activity);
        SiteStandIn.storeSettings(activity);
    }

    @After
    public void tearDown() {
        stand.stop();
        // CookieHandler.setDefault is global to the JVM, so leaving the CookieManager in place
        // would carry the login cookie into other test classes.
        CookieHandler.setDefault(null);
    }

    /** Base64 with the line break that android.util.Base64.DEFAULT adds, as LoginWordPressFragment sends it. */
    static String base64(String credentials) {
        // java.util.Base64 adds no line breaks, so the trailing newline is appended by hand to
        // match what the app sends.
        return Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)) + "\n";
    }

    /** Signs in on the stand-in's authorize page, as the login window's web view does, and returns the code. */
    static String authorize(SiteStandIn stand, Context context, String user, String password) throws Exception {
        // Starts from the app's own authorize URL, keeping its existing query, and adds the
        // username and password that the server's authorize page reads from the query.
        String url = Uri.parse(ClientSynchronous.getDisqusAuthorizeUrl(context)).buildUpon()
                .appendQueryParameter("username", user).appendQueryParameter("password", password).build().toString();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the Location header can be read and the app's redirect
        // URI is never requested.
        c.setInstanceFollowRedirects(false);
        String location = c.getHeaderField("Location");
        c.disconnect();
        // No redirect means the server refused the credentials, and the caller gets null; the
        // wrong-password check in the Disqus test relies on this.
        if (location == null) return null;
        // Checks that the code is sent back to the app's redirect URI with a query string before
        // the code parameter is read.
        assertTrue(location.startsWith(ClientSynchronous.getDisqusRedirectUri(context) + "?"));
        return Uri.parse(location).getQueryParameter("code");
    }

    @Test
    public void wordPressLoginSetsTheUserCookieAndRefusesAWrongPassword() {
        // The manager is installed before the client exists, so the HttpURLConnection requests the
        // client makes store their cookies in it.
        CookieManager cookies = new CookieManager();
        CookieHandler.setDefault(cookies);
        ClientSynchronous client = new ClientSynchronous(activity);

        // A refused login must return false and must leave the cookie store empty.
        assertFalse(client.loginWordPress(base64("reader:wrong")));
        assertTrue(cookies.getCookieStore().getCookies().isEmpty());

        assertTrue(client.loginWordPress(base64("reader:lighthouse")));
        assertEquals("Rita Reader", client.wpName);
        assertEquals("rita@reader.test", client.wpEmail);
        // get(0) relies on the only stored cookie being the WordPress user cookie set by the one
        // successful login.
        HttpCookie cookie = cookies.getCookieStore().getCookies().get(0);
        assertEquals("obmevex_wp_user_id", cookie.getName());
        assertEquals("7", cookie.getValue());
    }

    @Test
    public void disqusCodeIsExchangedForAStoredToken() throws Exception {
        SharedPreferences disqus = activity.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);
        assertNull(authorize(stand, activity, "ritar", "wrong"));

        String code = authorize(stand, activity, "ritar", "disqus-pass");
        ClientSynchronous client = new ClientSynchronous(activity);
        // Called directly on the test thread; it blocks until the exchange ends and writes its
        // results to the Disqus preferences.
        client.getDisqusToken(activity, code);
        String token = disqus.getString("disqus_access_token", null);
        assertEquals(32, token.length());
        assertEquals(32, disqus.getString("disqus_refresh_token", "").length());
        assertEquals("ritar", disqus.getString("disqus_username", null));
        assertEquals("9001", disqus.getString("disqus_user_id", null));
        // Integer division truncates, so 29 means between 29 and 30 whole days remain; an expiry
        // just under 30 days ahead, less the few milliseconds the test takes, gives 29.
        long days = (disqus.getLong("disqus_expire_date", -1) - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(29, days);

        // a code is good once: a second exchange stores nothing new
        client.getDisqusToken(activity, code);
        assertEquals(token, disqus.getString("disqus_access_token", null));
    }
}
