/*
 * Stores a site analytics code in preferences, then gets trackers for that code and for the app's
 * own id. Through MyApp it sends one screen, one event and one timing, and expects each tracker to
 * end with three matching hits in that order. A stop for a key that was never started must add no
 * hit, which the final count on the app's tracker checks.
 */
package com.obmevex.ps4daily.util;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.MyApp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens, events and timings reach the site's tracker and the app's own. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void screensEventsAndTimingsReachBothTrackers() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("obmevex_analytics_code", "UA-11111111-1").commit();
        // The hits are read from trackers obtained for the same two ids the app sends to.
        Tracker site = GoogleAnalytics.getInstance(app).newTracker("UA-11111111-1");
        Tracker own = GoogleAnalytics.getInstance(app).newTracker(AppConstants.ANALYTICS_ID_OBMEVEX);
        // Earlier hits may already be on this tracker, so only the increase is checked at the end.
        int before = own.getHits().size();

        app.sendBothAnalyticsScreen("Articles - News");
        // The two names become the screen name "Articles - Reviews" on the event hit, as asserted
        // below.
        app.sendBothAnalyticsEvent(new String[] {"Articles", "Reviews"},
                new HitBuilders.EventBuilder().setCategory("Main UI").setAction("Refresh").setLabel("Swipe").setValue(1));
        TimeElapseUtils timer = TimeElapseUtils.getInstance(app);
        timer.trackStart("sync", new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, "Sync", "Sync groups", "Load time"));
        timer.trackStop("sync");
        // A stop without a matching start must send nothing; the count of three below depends on
        // it.
        timer.trackStop("never started");

        for (Tracker tracker : new Tracker[] {site, own}) {
            List<Map<String, String>> hits = tracker.getHits();
            // The last three hits, in send order: screen, event, timing.
            hits = hits.subList(hits.size() - 3, hits.size());
            assertEquals("screenview", hits.get(0).get("&t"));
            assertEquals("Articles - News", hits.get(0).get("&cd"));
            assertEquals("Articles - Reviews", hits.get(1).get("&cd"));
            assertEquals("Refresh", hits.get(1).get("&ea"));
            assertEquals("Sync groups", hits.get(2).get("&ea"));
            // The timing's category and label form the screen name "Sync - Load time", and its
            // variable "Sync groups" is in &ea.
            assertEquals("Sync - Load time", hits.get(2).get("&cd"));
        }
        // Exactly three new hits, so the unmatched stop sent none.
        assertEquals(before + 3, own.getHits().size());
    }
}
