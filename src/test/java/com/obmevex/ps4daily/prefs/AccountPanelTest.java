/*
 * Tests the drawer's comment-account row on HomeActivity against a local SiteStandIn server whose
 * settings select Disqus or WordPress commenting. Each test seeds the private preference files or
 * the cookie store and builds the screen through home(). It then reads the first row of
 * comments_container and the account title and status views, clicks the row, and checks both the
 * stored preferences and the refreshed texts. setUp starts the server before each test and
 * tearDown stops it, and home() needs that server to be running.
 */
package com.obmevex.ps4daily.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/** Jobs 11 and 12: the Disqus sign-in, the drawer's account panel, the sign-outs and the logout menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountPanelTest {

    private Context ctx;
    /**
     * Server started fresh in setUp; home() changes its settings before each HomeActivity is
     * built, so settings never carry over between tests.
     */
    private SiteStandIn stand;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        stand = SiteStandIn.start(ctx);
    }

    @After
    public void tearDown() {
        stand.stop();
    }

    /**
     * The two server settings are written first, then storeSettings runs, and only after that is
     * HomeActivity built, so the screen starts with these settings in place. The tests read
     * home(1, 0) as the Disqus case and home(0, 1) or home(0, 0) as WordPress with or without
     * registration required. Idling the main looper lets work posted during setup finish before
     * any text is read.
     */
    private HomeActivity home(int disqus, int regRequired) throws Exception {
        stand.server.setSetting("disqus_enabled", disqus);
        stand.server.setSetting("wp_commenting_reg_reqd", regRequired);
        SiteStandIn.storeSettings(ctx);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * The tests read and seed the Disqus username, token, login type and expiry directly in this
     * private file by name.
     */
    private SharedPreferences disqusPrefs() {
        return ctx.getSharedPreferences("com.obmevex.ps4daily_disqus_preferences", Context.MODE_PRIVATE);
    }

    private SharedPreferences wpPrefs() {
        return ctx.getSharedPreferences("com.obmevex.ps4daily_wordpress_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The first child of comments_container is the row whose click adds, signs out or clears an
     * account. Its subtitle is a separate view from the account status subtitle.
     */
    private static View panelRow(HomeActivity home) {
        return ((ViewGroup) home.findViewById(R.id.comments_container)).getChildAt(0);
    }

    private static String panelText(HomeActivity home) {
        return ((TextView) panelRow(home).findViewById(R.id.navdrawer_comments_subtitle)).getText().toString();
    }

    private static String accountTitle(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.navdrawer_comments_title)).getText().toString();
    }

    /**
     * The subtitle id occurs both in the panel row and under navdrawer_comments, so the lookup is
     * scoped to navdrawer_comments. A plain activity lookup could return the panel row's copy
     * instead.
     */
    private static String accountStatus(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.navdrawer_comments).findViewById(R.id.navdrawer_comments_subtitle))
                .getText().toString();
    }

    @Test
    public void disqusCodeBecomesATokenShownInThePanelAndSignOutClearsIt() throws Exception {
        HomeActivity home = home(1, 0);
        assertEquals("Add Disqus Account", panelText(home));
        panelRow(home).performClick();
        // Request code 2 is the one the tests expect for the Disqus login; the WordPress login is
        // checked against 1.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(2, started.requestCode);
        LoginWindow login = Robolectric.buildActivity(LoginWindow.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();

        // the user signs in on the stand-in's authorize page, which redirects with a code
        WebView web = (WebView) login.getSupportFragmentManager()
                .findFragmentById(R.id.login_fragment_container).getView();
        // The login page's URL is fetched with credentials appended and redirects turned off, so
        // the Location header can be read and passed to the WebViewClient as if the WebView had
        // navigated there.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()
                + "&username=ritar&password=disqus-pass").openConnection();
        c.setInstanceFollowRedirects(false);
        String redirect = c.getHeaderField("Location");
        c.disconnect();
        // A true return means the client handles the redirect itself. The wait then ends when
        // LoginWindow finishes, and by that point the token and the login type "Disqus" must be
        // stored.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
        SiteStandIn.idleUntil(login::isFinishing);
        assertNotNull(disqusPrefs().getString("disqus_access_token", null));
        assertEquals("Disqus", disqusPrefs().getString("disqus_login_type", null));

        // The separately built LoginWindow's result is not delivered back to home automatically,
        // so it is passed by hand with the same intent. Only after this do the title and status
        // show the signed-in account.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("ritar", accountTitle(home));
        assertTrue(accountStatus(home).startsWith("Token will expire"));
        assertEquals("Sign out of Disqus", panelText(home));

        panelRow(home).performClick();
        // getLong returns the default -1 here, so signing out removed the expiry (or left it at
        // -1). The row and title fall back to the signed-out texts.
        assertEquals(-1L, disqusPrefs().getLong("disqus_expire_date", -1L));
        assertEquals("Add Disqus Account", panelText(home));
        assertEquals("Log in to Disqus", accountTitle(home));
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() throws Exception {
        // The expiry is set one minute in the past (now minus 60000 ms) with a username stored.
        // That puts the panel in the expired state, and a click starts the login again with
        // request code 2.
        disqusPrefs().edit().putString("disqus_username", "ritar")
                .putLong("disqus_expire_date", System.currentTimeMillis() - 60000).commit();
        HomeActivity home = home(1, 0);
        assertTrue(accountStatus(home).startsWith("Expired: "));
        assertEquals("Token expired, please log in again.", panelText(home));
        panelRow(home).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void wordPressSignOutAndClearCredentials() throws Exception {
        PersistentCookieStore store = new PersistentCookieStore(ctx);
        HttpCookie cookie = new HttpCookie("obmevex_wp_user_id", "7");
        store.add(URI.create("http://127.0.0.1/"), cookie);
        wpPrefs().edit().putString(PrefKeys.WP_NAME, "Rita Reader").commit();
        HomeActivity home = home(0, 1);
        assertEquals("Rita Reader", accountTitle(home));
        assertEquals("Sign out of WordPress", panelText(home));
        panelRow(home).performClick();
        // A new PersistentCookieStore is read so the check sees what was persisted, not only the
        // instance the test wrote through.
        assertTrue(new PersistentCookieStore(ctx).getCookies().isEmpty());
        assertFalse(wpPrefs().contains(PrefKeys.WP_NAME));
        assertEquals("Add WordPress Account", panelText(home));
        panelRow(home).performClick();
        assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // This setting and the stored name and email are in place before home(0, 0) rebuilds the
        // screen. In that state the row offers clearing credentials, and a click removes the
        // email.
        stand.server.setSetting("wp_comment_req_name_email", 1);
        wpPrefs().edit().putString(PrefKeys.WP_NAME, "Kim").putString(PrefKeys.WP_EMAIL, "kim@example.test").commit();
        home = home(0, 0);
        assertEquals("Kim", accountTitle(home));
        assertEquals("Clear WordPress Credentials", panelText(home));
        panelRow(home).performClick();
        assertFalse(wpPrefs().contains(PrefKeys.WP_EMAIL));
        assertEquals("Add WordPress Account", panelText(home));
    }

    @Test
    public void logoutMenuAsksFirstAndSignsOutOnYes() throws Exception {
        // The expiry is set one hour ahead (3600000 ms), so the account counts as signed in and
        // the row reads "Sign out of Disqus" before the menu is used.
        disqusPrefs().edit().putString("disqus_username", "ritar")
                .putLong("disqus_expire_date", System.currentTimeMillis() + 3600000).commit();
        HomeActivity home = home(1, 0);
        shadowOf(home).clickMenuItem(R.id.action_logout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.do_logout_prompt), shadowOf(dialog).getMessage().toString());
        // The negative button closes the prompt and leaves the account as it was; only the
        // positive button at the second prompt removes the expiry.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("Sign out of Disqus", panelText(home));

        shadowOf(home).clickMenuItem(R.id.action_logout);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-1L, disqusPrefs().getLong("disqus_expire_date", -1L));
        assertEquals("Add Disqus Account", panelText(home));
    }
}
