/*
 * A tap finishes the whole activity hosting the login fragment, not only the fragment, so the
 * login window closes and nothing entered is stored.
 */
package unnamed;

import android.view.View;

import com.obmevex.ps4daily.prefs.LoginWordPressFragment;

/**
 * Closes the login window without saving anything.
 */
public final class CancelLoginListener implements View.OnClickListener {
    private final LoginWordPressFragment fragment;

    public CancelLoginListener(LoginWordPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
