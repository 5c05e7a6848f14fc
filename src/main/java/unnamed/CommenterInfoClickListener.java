package unnamed;

import android.view.View;
import android.widget.EditText;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.LoginWordPressFragment;

/**
 * The commenter form's button: a bad email is refused with an error on the field; otherwise the
 * name and email are stored and the window closes.
 */
public final class CommenterInfoClickListener implements View.OnClickListener {
    private final LoginWordPressFragment fragment;
    private final EditText name;
    private final EditText email;

    public CommenterInfoClickListener(LoginWordPressFragment fragment, EditText name, EditText email) {
        this.fragment = fragment;
        this.name = name;
        this.email = email;
    }

    @Override
    public void onClick(View v) {
        String address = email.getText().toString().trim();
        if (!LoginWordPressFragment.isValidEmail(address)) {
            email.setError(fragment.getString(R.string.invalid_email));
            return;
        }
        LoginWordPressFragment.saveLoginAndFinish(fragment, name.getText().toString().trim(), address);
    }
}
