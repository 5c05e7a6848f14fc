package unnamed;

import android.content.SharedPreferences;

import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.LoginWindow;
import com.google.android.gms.analytics.HitBuilders;

/**
 * The hosting activity must be a LoginWindow, or the casts in run throw. The token fetch blocks
 * this thread, not the main one.
 */
final class DisqusLoginThread extends Thread {
    final LoginHost host;
    final String authCode;

    DisqusLoginThread(LoginHost host, String authCode) {
        super();
        this.host = host;
        this.authCode = authCode;
    }

    @Override
    public final void run() {
        ((LoginWindow) this.host.fragment.getActivity()).clientSynchronous.getDisqusToken(this.host.fragment.getActivity(), this.authCode);
        String type;
        // Modes 2, 3 and 4 map to Google+, Facebook and Twitter. Any other mode, including 0 and
        // 1, is stored as Disqus.
        switch (((LoginWindow) this.host.fragment.getActivity()).currentMode) {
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
        SharedPreferences.Editor editor = this.host.fragment.getActivity().getSharedPreferences("com.obmevex.ps4daily_disqus_preferences", 0).edit();
        editor.putString("disqus_login_type", type);
        // commit blocks until the value is written, so it is stored before finish. Its boolean
        // result is ignored.
        editor.commit();
        ((MyApp) this.host.fragment.getActivity().getApplication()).sendBothAnalyticsEvent(new String[]{this.host.fragment.getString(R.string.analytics_tag_disqus), "Drawer"}, new HitBuilders.EventBuilder().setCategory(this.host.fragment.getString(R.string.analytics_category_settings)).setAction(this.host.fragment.getString(R.string.analytics_action_change_disqus_login)).setLabel(type).setValue(1L));
        // This call comes last because the lookups above need the activity.
        this.host.fragment.getActivity().finish();
    }
}
