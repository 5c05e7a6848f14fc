package com.obmevex.ps4daily;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obmevex.ps4daily.prefs.PrefKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sends each screen and event to the site's tracker and the app's own tracker.
 */
public class MyApp extends Application {

    /** The site's tracker (its code comes with the site's settings) when set, then the app's own. */
    private List<Tracker> getTrackers() {
        List<Tracker> trackers = new ArrayList<>();
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        String siteCode = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(PrefKeys.OBMEVEX_ANALYTICS_CODE, null);
        if (siteCode != null && !siteCode.isEmpty()) {
            trackers.add(analytics.newTracker(siteCode));
        }
        trackers.add(analytics.newTracker(AppConstants.ANALYTICS_ID_OBMEVEX));
        return trackers;
    }

    public void sendBothAnalyticsScreen(String screenName) {
        for (Tracker tracker : getTrackers()) {
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /** screen[0] and screen[1] name the screen as "screen - label", as the screen hits do. */
    public void sendBothAnalyticsEvent(String[] screen, HitBuilders.EventBuilder event) {
        for (Tracker tracker : getTrackers()) {
            tracker.setScreenName(screen[0] + " - " + screen[1]);
            tracker.send(event.build());
        }
    }
}
