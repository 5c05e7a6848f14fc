package unnamed;

import com.obmevex.ps4daily.prefs.NotificationsActivity;
import com.obmevex.ps4daily.ui.widget.SwitchCompatPreference;

/**
 * After the notifications switch is stored: updates the flag and the enabled states, then starts
 * or stops the article service.
 */
public final class OnOffFinishedListener implements SwitchCompatPreference.OnPreferenceFinishedChangeListener {
    private final NotificationsActivity activity;

    public OnOffFinishedListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceFinishedChange(SwitchCompatPreference preference, boolean checked) {
        activity.notificationsOn = checked;
        activity.updateEnabledStates();
        TeslaUnreadFinishedListener.startOrStopService(activity);
    }
}
