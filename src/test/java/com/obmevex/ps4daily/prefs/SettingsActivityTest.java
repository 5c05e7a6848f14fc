/*
 * Tests the path from HomeActivity's drawer into SettingsActivity and the effect of a theme
 * change. The settings row is found by its visible title, and clicking it starts SettingsActivity
 * for result. Taps in settings open the notifications screen and switch on the dark theme. Pausing
 * and resuming HomeActivity must then leave it in the dark theme. setUp stores SiteStandIn's
 * settings before any activity is built, and tearDown clears the static rebuild flags.
 */
package com.obmevex.ps4daily.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen from the drawer; a theme change applies. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Context ctx;
    private SiteStandIn stand;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        stand = SiteStandIn.start(ctx);
        SiteStandIn.storeSettings(ctx);
    }

    @After
    public void tearDown() {
        stand.stop();
        // the screens' rebuild flags are static: later tests start without them
        BaseActivity.resetMainTheme = BaseActivity.resetDetailsTheme = BaseActivity.resetSearchMainTheme = false;
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string, or
     * null. contentEquals compares the CharSequence contents, so styled text still matches.
     */
    private static View findByText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsOpenFromTheDrawerAndTheDarkThemeApplies() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ShadowLooper.idleMainLooper();
        View title = findByText(home.findViewById(R.id.fixed_items_container), ctx.getString(R.string.title_section_settings));
        ((View) title.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // Settings are started for result with request code 1, and the same code is used for the
        // WordPress login in AccountPanelTest.
        assertEquals(1, started.requestCode);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        NotificationsActivityTest.tap(settings, PrefKeys.NOTIFICATIONS);
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Tapping DARK_THEME stores true in the default preferences; nothing is passed back to
        // HomeActivity directly.
        NotificationsActivityTest.tap(settings, PrefKeys.DARK_THEME);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(PrefKeys.DARK_THEME, false));

        // Only a pause and resume of the existing HomeActivity follows the change. mDarkTheme
        // being true afterwards shows the screen picked up the stored theme on its way back.
        homeController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(homeController.get().mDarkTheme);
    }
}
