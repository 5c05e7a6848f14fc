package unnamed;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.ClientSynchronous;
import com.obmevex.ps4daily.prefs.LoginWordPressFragment;
import com.obmevex.ps4daily.prefs.PersistentCookieStore;
import com.obmevex.ps4daily.ui.BaseActivity;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * The WordPress login request with the Base64 credentials, on its own thread. The login cookie
 * is kept in the PersistentCookieStore; on success the user's name and email are stored and the
 * window closes, on failure the user is told. The activity is taken while the fragment is attached;
 * a window left while the request ran is not marked logged in.
 */
public final class LoginRequestTask implements Runnable {
    private final LoginWordPressFragment fragment;
    private final String credentials;
    private final FragmentActivity activity;

    public LoginRequestTask(LoginWordPressFragment fragment, String credentials) {
        this.fragment = fragment;
        this.credentials = credentials;
        this.activity = fragment.getActivity();
    }

    @Override
    public void run() {
        CookieHandler.setDefault(new CookieManager(
                new PersistentCookieStore(activity.getApplicationContext()),
                CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        final ClientSynchronous client = ((BaseActivity) activity).clientSynchronous;
        final boolean success = client.loginWordPress(credentials);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success && fragment.getActivity() != null) {
                    LoginWordPressFragment.saveLoginAndFinish(fragment, client.wpName, client.wpEmail);
                } else if (!success) {
                    Toast.makeText(activity, R.string.login_message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
