/*
 * Tests NotificationsActivity, the settings screen for new-article notifications. It covers the
 * interval summary, which switches enable which rows, when ArticleService is started or stopped,
 * and that the alert switches are stored. tap() clicks a preference's row in the list the way a
 * user would, so the preference's own click and change handling runs. installTesla installs a
 * package so the screen shows its extra preferences. Both helpers are static and are also used by
 * ArticleServiceTest and SettingsActivityTest.
 */
package com.obmevex.ps4daily.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.obmevex.ps4daily.service.ArticleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The notification settings screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    /**
     * Field initialisers run for each test instance, and no SiteStandIn is started here, so these
     * tests never reach the site.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);

    /**
     * Only the package name is set, which is enough for the package manager shadow to list it as
     * installed. Without this call, TESLA_NOTIFICATIONS is absent from the screen.
     */
    static void installTesla() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.teslacoilsw.notifier";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private NotificationsActivity open() {
        NotificationsActivity a = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Taps the preference's row in the screen's list. */
    static void tap(PreferenceActivity a, String key) {
        ListView list = a.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == a.findPreference(key)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no row for " + key);
    }

    /**
     * Returns null when nothing was started, so a comparison with the class name fails cleanly.
     */
    private String startedService(NotificationsActivity a) {
        Intent i = shadowOf(a).getNextStartedService();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void intervalSummaryFollowsTheStoredValueAndAChange() {
        // "3600000" is one hour in milliseconds, and its summary reads "Every hour". Calling the
        // change listener directly with "86400000", one day, returns true, so the new value is
        // stored, the summary changes, and ArticleService is started again.
        prefs.edit().putString(PrefKeys.NOTIFICATIONS_INTERVAL, "3600000").commit();
        NotificationsActivity a = open();
        ListPreference interval = (ListPreference) a.findPreference(PrefKeys.NOTIFICATIONS_INTERVAL);
        assertEquals("Every hour", interval.getSummary());
        assertTrue(interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "86400000"));
        assertEquals("Once a day", interval.getSummary());
        assertEquals("86400000", prefs.getString(PrefKeys.NOTIFICATIONS_INTERVAL, null));
        assertEquals(ArticleService.class.getName(), startedService(a));
    }

    @Test
    public void switchesSetEnabledStatesAndStartOrStopTheService() {
        // without the Tesla app its preferences are gone and the interval follows notifications alone
        NotificationsActivity a = open();
        assertNull(a.findPreference(PrefKeys.TESLA_NOTIFICATIONS));
        // Without the package, turning notifications off disables the interval row and stops the
        // service; turning them on again reverses both.
        tap(a, PrefKeys.NOTIFICATIONS_ON_OFF);
        assertFalse(prefs.getBoolean(PrefKeys.NOTIFICATIONS_ON_OFF, true));
        assertFalse(a.findPreference(PrefKeys.NOTIFICATIONS_INTERVAL).isEnabled());
        assertEquals(ArticleService.class.getName(),
                shadowOf(a).getNextStoppedService().getComponent().getClassName());
        tap(a, PrefKeys.NOTIFICATIONS_ON_OFF);
        assertTrue(a.findPreference(PrefKeys.NOTIFICATIONS_INTERVAL).isEnabled());
        assertEquals(ArticleService.class.getName(), startedService(a));

        installTesla();
        a = open();
        Preference interval = a.findPreference(PrefKeys.NOTIFICATIONS_INTERVAL);
        Preference clear = a.findPreference(PrefKeys.CLEAR_WITH_NOTIFCATION);
        assertTrue(interval.isEnabled() && clear.isEnabled());
        // With the package installed, turning notifications off disables only the clear row. The
        // interval row stays enabled and the service is started, because TESLAUNREAD_ON_OFF is
        // still on. Turning that off as well disables the interval and stops the service.
        tap(a, PrefKeys.NOTIFICATIONS_ON_OFF);
        assertTrue(interval.isEnabled());
        assertFalse(clear.isEnabled());
        assertEquals(ArticleService.class.getName(), startedService(a));
        tap(a, PrefKeys.TESLAUNREAD_ON_OFF);
        assertFalse(prefs.getBoolean(PrefKeys.TESLAUNREAD_ON_OFF, true));
        assertFalse(interval.isEnabled());
        assertEquals(ArticleService.class.getName(),
                shadowOf(a).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void vibrateLedAndSoundChangesAreStored() {
        NotificationsActivity a = open();
        // Each switch is on before the tap, so one tap must store false.
        for (String key : new String[] {PrefKeys.NOTIFICATIONS_VIBRATE, PrefKeys.NOTIFICATIONS_LED,
                PrefKeys.NOTIFICATIONS_SOUND}) {
            tap(a, key);
            assertFalse(key, prefs.getBoolean(key, true));
        }
    }
}
