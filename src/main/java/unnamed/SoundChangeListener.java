package unnamed;

import android.preference.Preference;

import com.obmevex.ps4daily.prefs.NotificationsActivity;

/**
 * Accepts a change of the notification sound setting; the preference stores it and ArticleService
 * reads it when it posts the next notification.
 */
public final class SoundChangeListener implements Preference.OnPreferenceChangeListener {
    private final NotificationsActivity activity;

    public SoundChangeListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
