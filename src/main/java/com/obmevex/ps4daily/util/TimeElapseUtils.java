package com.obmevex.ps4daily.util;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.obmevex.ps4daily.MyApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Times named steps and reports each elapsed time to analytics when the step stops.
 */
public class TimeElapseUtils {

    private static TimeElapseUtils instance;
    private Context context;
    private final Map<String, TimeTrack> running = new HashMap<>();

    /** One instance for the process; it reports through the application of the latest caller. */
    public static synchronized TimeElapseUtils getInstance(Context context) {
        if (instance == null) {
            instance = new TimeElapseUtils();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void trackStart(String key, TimeTrack track) {
        track.start = System.nanoTime();
        running.put(key, track);
    }

    /** Stops a started step and sends its time; a key that was not started is ignored. */
    public void trackStop(String key) {
        TimeTrack track;
        Context context;
        synchronized (this) {
            track = running.remove(key);
            context = this.context;
        }
        if (track == null) return;
        long elapsed = track.unit.convert(System.nanoTime() - track.start, TimeUnit.NANOSECONDS);
        if (context instanceof MyApp) {
            ((MyApp) context).sendBothAnalyticsEvent(new String[] {track.category, track.label},
                    new HitBuilders.EventBuilder().setCategory(track.category).setAction(track.name)
                            .setLabel(track.label).setValue(elapsed));
        }
    }

    public static class TimeTrack {
        final TimeUnit unit;
        final String category;
        final String name;
        final String label;
        long start;

        public TimeTrack(TimeUnit unit, String category, String name, String label) {
            this.unit = unit;
            this.category = category;
            this.name = name;
            this.label = label;
        }
    }
}
