package unnamed;

import android.view.View;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.LoginWordPressFragment;

/**
 * The cancel button: from the account login it goes back to the commenter form when that form
 * may be used (its link is showing); otherwise it closes the window.
 */
public final class ToggleLoginListener implements View.OnClickListener {
    private final LoginWordPressFragment fragment;

    public ToggleLoginListener(LoginWordPressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View showComment = fragment.getView().findViewById(R.id.show_commenter_info);
        if (showComment.getVisibility() == View.VISIBLE) {
            showComment.performClick();
        } else {
            new CancelLoginListener(fragment).onClick(v);
        }
    }
}
