package unnamed;

import android.preference.Preference;

import com.obmevex.ps4daily.prefs.NotificationsActivity;

/**
 * Accepts a change of the notification light setting; the preference stores it and ArticleService
 * reads it when it posts the next notification.
 */
public final class LedChangeListener implements Preference.OnPreferenceChangeListener {
    private final NotificationsActivity activity;

    public LedChangeListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
