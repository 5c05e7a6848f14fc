package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.prefs.PersistentCookieStore;
import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * "Sign out of WordPress" (registration required) or "Clear WordPress Credentials": the stored
 * WordPress details are cleared, on sign-out the login cookie too, and the account panel is
 * rebuilt, which then offers "Add WordPress Account".
 */
public final class WordPressAccountClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final boolean regRequired;

    public WordPressAccountClickListener(BaseActivity activity, boolean regRequired) {
        this.activity = activity;
        this.regRequired = regRequired;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE)
                .edit().clear().commit();
        if (regRequired) {
            new PersistentCookieStore(activity.getApplicationContext()).removeAll();
        }
        activity.onActivityResult(BaseActivity.LOGOUT_WORDPRESS, Activity.RESULT_OK, null);
    }
}
