package unnamed;

import android.preference.Preference;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.NotificationsActivity;
import com.obmevex.ps4daily.prefs.PrefKeys;

import java.util.Arrays;

/**
 * Stores the chosen notification interval, shows its title as the summary and restarts the
 * article service so it is rescheduled with the new interval.
 */
public final class CommentIntervalChangeListener implements Preference.OnPreferenceChangeListener {
    private final NotificationsActivity activity;

    public CommentIntervalChangeListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = String.valueOf(newValue);
        int index = Arrays.asList(activity.getResources().getStringArray(R.array.pref_timeframe_keys))
                .indexOf(value);
        preference.setSummary(activity.getResources().getStringArray(R.array.pref_timefram_titles)[index]);
        preference.getSharedPreferences().edit().putString(PrefKeys.NOTIFICATIONS_INTERVAL, value).commit();
        NotificationsActivity.startArticleService(activity);
        return true;
    }
}
