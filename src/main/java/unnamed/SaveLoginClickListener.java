/*
 * Click handler of the WordPress login form. It reads the remember-password checkbox and commits
 * that choice to the WordPress preferences. Then it passes the typed username, the password and
 * the same choice to LoginWordPressFragment.saveCredentials.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.prefs.LoginWordPressFragment;
import com.obmevex.ps4daily.prefs.PrefKeys;

/**
 * The login button: stores whether the password is to be remembered, then stores the credentials
 * and starts the login request (saveCredentials).
 */
public final class SaveLoginClickListener implements View.OnClickListener {
    private final LoginWordPressFragment fragment;
    private final EditText username;
    private final EditText password;
    private final CheckBox savePassword;

    public SaveLoginClickListener(LoginWordPressFragment fragment, EditText username,
            EditText password, CheckBox savePassword) {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
        this.savePassword = savePassword;
    }

    @Override
    public void onClick(View v) {
        // Read only once and used for both the stored flag and saveCredentials, so the two cannot
        // disagree.
        boolean remember = savePassword.isChecked();
        // commit writes the flag to disk before returning, so it is stored before saveCredentials
        // runs.
        fragment.getActivity()
                .getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE)
                .edit().putBoolean(PrefKeys.WP_CHECK_SAVE_PW, remember).commit();
        // Both fields are passed exactly as typed, without trimming; empty fields arrive as empty
        // strings.
        LoginWordPressFragment.saveCredentials(fragment, username.getText().toString(),
                password.getText().toString(), remember);
    }
}
