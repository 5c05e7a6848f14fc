package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.LoginWindow;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.google.android.gms.analytics.HitBuilders;

/**
 * The hosting activity must be a LoginWindow, or the cast in the constructor throws. The token
 * fetch blocks this thread, not the main one. The activity is taken while the fragment is attached,
 * so leaving or rotating the screen during the fetch does not lose it.
 */
final class DisqusLoginThread extends Thread {
    final LoginHost host;
    final String authCode;
    final LoginWindow activity;

    DisqusLoginThread(LoginHost host, String authCode) {
        super();
        this.host = host;
        this.authCode = authCode;
        this.activity = (LoginWindow) host.fragment.getActivity();
    }

    @Override
    public final void run() {
        this.activity.clientSynchronous.getDisqusToken(this.activity, this.authCode);
        String type;
        // Modes 2, 3 and 4 map to Google+, Facebook and Twitter. Any other mode, including 0 and
        // 1, is stored as Disqus.
        switch (this.activity.currentMode) {
            case 2:
                type = "Google+";
                break;
            case 3:
                type = "Facebook";
                break;
            case 4:
                type = "Twitter";
                break;
            default:
                type = "Disqus";
                break;
        }
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(PrefKeys.DISQUS_LOGIN_TYPE, type);
        // commit blocks until the value is written, so it is stored before finish. Its boolean
        // result is ignored.
        editor.commit();
        ((MyApp) this.activity.getApplication()).sendBothAnalyticsEvent(new String[]{this.activity.getString(R.string.analytics_tag_disqus), "Drawer"}, new HitBuilders.EventBuilder().setCategory(this.activity.getString(R.string.analytics_category_settings)).setAction(this.activity.getString(R.string.analytics_action_change_disqus_login)).setLabel(type).setValue(1L));
        // This call comes last because the lookups above need the activity.
        this.activity.finish();
    }
}
