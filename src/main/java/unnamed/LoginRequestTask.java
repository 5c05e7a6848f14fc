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
 * window closes, on failure the user is told.
 */
public final class LoginRequestTask implements Runnable {
    private final LoginWordPressFragment fragment;
    private final String credentials;

    public LoginRequestTask(LoginWordPressFragment fragment, String credentials) {
        this.fragment = fragment;
        this.credentials = credentials;
    }

    @Override
    public void run() {
        final FragmentActivity activity = fragment.getActivity();
        CookieHandler.setDefault(new CookieManager(
                new PersistentCookieStore(activity.getApplicationContext()),
                CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        final ClientSynchronous client = ((BaseActivity) activity).clientSynchronous;
        final boolean success = client.loginWordPress(credentials);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    LoginWordPressFragment.saveLoginAndFinish(fragment, client.wpName, client.wpEmail);
                } else {
                    Toast.makeText(activity, R.string.login_message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
