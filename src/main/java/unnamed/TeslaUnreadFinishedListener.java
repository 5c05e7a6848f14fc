package unnamed;

import android.content.Intent;

import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.prefs.NotificationsActivity;
import com.obmevex.ps4daily.service.ArticleService;
import com.obmevex.ps4daily.ui.widget.SwitchCompatPreference;

/**
 * After the Tesla unread switch is stored: updates the flag and the enabled states, then starts
 * or stops the article service.
 */
public final class TeslaUnreadFinishedListener implements SwitchCompatPreference.OnPreferenceFinishedChangeListener {
    private final NotificationsActivity activity;

    public TeslaUnreadFinishedListener(NotificationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreferenceFinishedChange(SwitchCompatPreference preference, boolean checked) {
        activity.teslaUnreadOn = checked;
        activity.updateEnabledStates();
        startOrStopService(activity);
    }

    /**
     * The service runs while notifications are on, or while the unread count is on and the
     * Tesla app is there to receive it.
     */
    static void startOrStopService(NotificationsActivity activity) {
        if (activity.notificationsOn
                || (activity.teslaUnreadOn && Utilities.isTeslaUnreadCountInstalled(activity))) {
            NotificationsActivity.startArticleService(activity);
        } else {
            activity.stopService(new Intent(activity.getApplicationContext(), ArticleService.class));
        }
    }
}
