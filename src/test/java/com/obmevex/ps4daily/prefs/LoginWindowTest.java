/*
 * Tests LoginWindow's two forms against SiteStandIn: a WordPress user login and a commenter name
 * and email form. The tests check what each form stores in the WordPress preference file and the
 * cookie store. login() drives the login form and waits until the window either finishes on
 * success or shows a toast on failure. open() builds a fresh window so the tests can check which
 * fields it fills from stored values. One test runs a LoginRequestTask by hand after its window is
 * destroyed, and the last sets the registration-required preference to check the login-only
 * layout.
 */
package com.obmevex.ps4daily.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.testsupport.SiteStandIn;

import unnamed.LoginRequestTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpCookie;

/** Jobs 10: the WordPress login and the commenter details in LoginWindow. */
@RunWith(RobolectricTestRunner.class)
public class LoginWindowTest {

    private Context ctx;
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

    private SharedPreferences wpPrefs() {
        return ctx.getSharedPreferences("com.obmevex.ps4daily_wordpress_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Idling the main looper lets work posted during setup run before fields and visibility are
     * read.
     */
    private LoginWindow open() {
        LoginWindow w = Robolectric.buildActivity(LoginWindow.class).setup().get();
        ShadowLooper.idleMainLooper();
        return w;
    }

    private static String text(LoginWindow w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    private static void type(LoginWindow w, int id, String s) {
        ((EditText) w.findViewById(id)).setText(s);
    }

    private static boolean shown(LoginWindow w, int id) {
        return w.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The login form is opened first because the window shows the commenter form by default.
     * ShadowToast is reset before the click so a toast from an earlier attempt cannot end the wait
     * at once. The wait ends on either outcome: finishing means success, and a toast means
     * refusal.
     */
    private LoginWindow login(String user, String password, boolean remember) {
        LoginWindow w = open();
        w.findViewById(R.id.show_login_form).performClick();
        type(w, R.id.wp_username, user);
        type(w, R.id.wp_password, password);
        ((CheckBox) w.findViewById(R.id.wp_check_save_pw)).setChecked(remember);
        ShadowToast.reset();
        w.findViewById(R.id.save_wp_login).performClick();
        SiteStandIn.idleUntil(() -> w.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return w;
    }

    /**
     * Only the obmevex_wp_user_id cookie counts; any other cookie in the store is ignored.
     */
    private boolean hasLoginCookie() {
        for (HttpCookie c : new PersistentCookieStore(ctx).getCookies()) {
            if (c.getName().equals("obmevex_wp_user_id")) return true;
        }
        return false;
    }

    @Test
    public void wordPressLoginChecksThePasswordAndRemembersItOnlyWhenAsked() {
        // A wrong password keeps the window open, shows login_message, and stores neither the
        // logged-in flag nor the cookie, even though remember was ticked.
        LoginWindow w = login("reader", "wrong", true);
        assertFalse(w.isFinishing());
        assertEquals(ctx.getString(R.string.login_message), ShadowToast.getTextOfLatestToast());
        assertFalse(wpPrefs().getBoolean(PrefKeys.WP_LOGGED_IN, false));
        assertFalse(hasLoginCookie());

        // A correct login without remember stores the flag, name, email and cookie but no
        // WP_CACHE_ID. Reopening fills in the username and leaves the password empty.
        w = login("reader", "lighthouse", false);
        assertTrue(w.isFinishing());
        assertTrue(wpPrefs().getBoolean(PrefKeys.WP_LOGGED_IN, false));
        assertEquals("Rita Reader", wpPrefs().getString(PrefKeys.WP_NAME, null));
        assertEquals("rita@reader.test", wpPrefs().getString(PrefKeys.WP_EMAIL, null));
        assertNull(wpPrefs().getString(PrefKeys.WP_CACHE_ID, null));
        assertTrue(hasLoginCookie());
        w = open();
        assertEquals("reader", text(w, R.id.wp_username));
        assertEquals("", text(w, R.id.wp_password));

        // Only a login with remember ticked brings back the checkbox state and the password on the
        // next open.
        assertTrue(login("reader", "lighthouse", true).isFinishing());
        w = open();
        assertTrue(((CheckBox) w.findViewById(R.id.wp_check_save_pw)).isChecked());
        assertEquals("lighthouse", text(w, R.id.wp_password));
    }

    @Test
    public void aLoginAnsweredAfterTheWindowWasLeftDoesNotCrash() {
        ActivityController<LoginWindow> c = Robolectric.buildActivity(LoginWindow.class).setup();
        // The task is built against the live login fragment with Base64 of "user:password", then
        // the activity is taken through pause, stop and destroy before run(). Afterwards the
        // cookie is stored but WP_LOGGED_IN stays false.
        Runnable request = new LoginRequestTask((LoginWordPressFragment) c.get().getSupportFragmentManager()
                .findFragmentById(R.id.login_fragment_container), Base64.encodeToString("reader:lighthouse".getBytes(), Base64.DEFAULT));
        c.pause().stop().destroy();
        request.run();
        assertTrue(hasLoginCookie());
        assertFalse(wpPrefs().getBoolean(PrefKeys.WP_LOGGED_IN, false));
    }

    @Test
    public void commenterDetailsAreSavedAndABadEmailIsRefused() {
        LoginWindow w = open();
        type(w, R.id.commenter_name, "Kim");
        // This address is refused: the error is set on the email field, the window stays open, and
        // no name is stored.
        type(w, R.id.commenter_email, "kim-at-example");
        w.findViewById(R.id.register_commenter).performClick();
        assertFalse(w.isFinishing());
        assertEquals(ctx.getString(R.string.invalid_email),
                String.valueOf(((EditText) w.findViewById(R.id.commenter_email)).getError()));
        assertNull(wpPrefs().getString(PrefKeys.WP_NAME, null));

        type(w, R.id.commenter_email, "kim@example.test");
        w.findViewById(R.id.register_commenter).performClick();
        assertTrue(w.isFinishing());
        assertEquals("Kim", wpPrefs().getString(PrefKeys.WP_NAME, null));
        assertEquals("kim@example.test", wpPrefs().getString(PrefKeys.WP_EMAIL, null));
        assertTrue(wpPrefs().getBoolean(PrefKeys.WP_LOGGED_IN, false));
        // opened again, the form shows the stored details
        w = open();
        assertEquals("Kim", text(w, R.id.commenter_name));
        assertEquals("kim@example.test", text(w, R.id.commenter_email));
    }

    @Test
    public void formsToggleAndRegistrationRequiredShowsOnlyTheLogin() {
        // By default the commenter form shows and the login form is hidden. Each toggle button
        // swaps the two, and cancel closes the window from either form.
        LoginWindow w = open();
        assertTrue(shown(w, R.id.commenter_name) && shown(w, R.id.register_commenter));
        assertFalse(shown(w, R.id.wp_username) || shown(w, R.id.save_wp_login));
        w.findViewById(R.id.show_login_form).performClick();
        assertTrue(shown(w, R.id.wp_username) && shown(w, R.id.wp_password) && shown(w, R.id.wp_check_save_pw));
        assertFalse(shown(w, R.id.commenter_email) || shown(w, R.id.register_commenter));
        assertTrue(shown(w, R.id.show_commenter_info));
        w.findViewById(R.id.show_commenter_info).performClick();
        assertTrue(shown(w, R.id.commenter_email) && !shown(w, R.id.wp_username));
        // cancel closes the window, from the login form too
        w.findViewById(R.id.show_login_form).performClick();
        w.findViewById(R.id.cancel_wp_login).performClick();
        assertTrue(w.isFinishing());

        // Setting WP_COMMENTING_REG_REQD to 1 in the default preferences makes the next window
        // open straight on the login form. The commenter form and its toggle are hidden, and the
        // information text says an account is required.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putInt(PrefKeys.WP_COMMENTING_REG_REQD, 1).commit();
        w = open();
        assertTrue(shown(w, R.id.wp_username));
        assertFalse(shown(w, R.id.commenter_name) || shown(w, R.id.show_login_form));
        assertTrue(text(w, R.id.wp_information).contains("registered account is required"));
        w.findViewById(R.id.cancel_wp_login).performClick();
        assertTrue(w.isFinishing());
    }
}
