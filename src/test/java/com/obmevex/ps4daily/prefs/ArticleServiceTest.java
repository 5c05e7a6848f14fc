/*
 * Tests ArticleService, which checks for new articles, posts a notification, reports an unread
 * count to a content provider and schedules its next run with AlarmManager. runService starts the
 * service with an optional intent, waits until it stops itself, and returns every notification
 * posted so far in the test. Because of that, counts add up across calls within one test.
 * TeslaProvider is registered before each test and keeps the last inserted count in a static field
 * that setUp resets.
 */
package com.obmevex.ps4daily.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import com.obmevex.ps4daily.service.ArticleService;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

/** Jobs 15 and 16: the new-article check, started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ArticleServiceTest {

    /** Stands for the Tesla notifier's unread-count provider; keeps the last count. */
    public static class TeslaProvider extends ContentProvider {
        /**
         * Static, so tests can read it without the provider instance Robolectric created. A null
         * value means no insert happened during this test.
         */
        static Integer count;

        @Override public boolean onCreate() { return true; }
        /**
         * Only insert does any work: it keeps the "count" value and returns the uri unchanged. The
         * other operations return null or zero.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { count = values.getAsInteger("count"); return uri; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Context ctx;
    private SiteStandIn stand;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        stand = SiteStandIn.start(ctx);
        TeslaProvider.count = null;
        // The count is cleared before the provider is registered, so a value left by an earlier
        // test cannot satisfy an assertion.
        Robolectric.buildContentProvider(TeslaProvider.class).create("com.teslacoilsw.notifier");
    }

    @After
    public void tearDown() {
        stand.stop();
    }

    private List<Notification> runService(Intent intent) {
        // The service is created and given one start command with flags 0 and start id 1. The
        // intent may be null, as most tests pass.
        ServiceController<ArticleService> c = Robolectric.buildService(ArticleService.class, intent).create().startCommand(0, 1);
        // Waiting for stopSelf instead of a single idle makes sure the notification, the provider
        // insert and the alarm all exist before the caller reads them.
        SiteStandIn.idleUntil(() -> shadowOf(c.get()).isStoppedBySelf());
        // getAllNotifications returns everything posted in this test. That is why the second run
        // with nothing new still returns size 1 and not 0.
        return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void newPostsGiveOneNotificationWithTheChosenAlertsAndTheUnreadCount() {
        NotificationsActivityTest.installTesla();
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean(PrefKeys.NOTIFICATIONS_SOUND, false)
                .putString(PrefKeys.NOTIFICATIONS_INTERVAL, "3600000").commit();
        long before = System.currentTimeMillis();
        List<Notification> posted = runService(null);
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // With sound turned off and vibrate and lights left unset, defaults holds exactly vibrate
        // and lights.
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, n.defaults);
        assertTrue(n.number > 0);
        assertNull(n.deleteIntent);
        // The provider must have received the same count the notification shows as its number.
        assertEquals(Integer.valueOf(n.number), TeslaProvider.count);
        long next = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().triggerAtTime;
        // The interval is 3600000 ms, one hour. The alarm must fall between one hour after the
        // time taken before the run and one hour after now, which brackets when the service
        // scheduled it.
        assertTrue(next >= before + 3600000 && next <= System.currentTimeMillis() + 3600000);
        // nothing new the second time: no second notification
        assertEquals(1, runService(null).size());
    }

    @Test
    public void theLauncherStartsTheChecks() {
        // Building HomeActivity alone must start ArticleService. That started intent is then run,
        // and the service must schedule a future alarm.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArticleService.class.getName(), started.getComponent().getClassName());
        runService(started);
        assertTrue(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().triggerAtTime > System.currentTimeMillis());
    }

    @Test
    public void clearingTheNotificationSendsZeroWhenClearCountIsOn() throws Exception {
        NotificationsActivityTest.installTesla();
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean(PrefKeys.CLEAR_WITH_NOTIFCATION, true).commit();
        // With CLEAR_WITH_NOTIFCATION on, the notification carries a deleteIntent, which was null
        // in the first test. Sending it starts the service again; that start is fetched and run,
        // and afterwards the provider must hold 0.
        runService(null).get(0).deleteIntent.send();
        assertTrue(TeslaProvider.count > 0);
        runService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(Integer.valueOf(0), TeslaProvider.count);
    }

    @Test
    public void noNotificationWhenNotificationsAreOff() {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean(PrefKeys.NOTIFICATIONS_ON_OFF, false).commit();
        // With notifications off, the run posts nothing, never inserts a count and schedules no
        // alarm.
        assertEquals(0, runService(null).size());
        assertNull(TeslaProvider.count);
        assertNull(shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
