package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmevex.ps4daily.prefs.LoginWordPressFragment;

/**
 * Shows the name and email inputs (setupFields) and swaps the two links, so the other form can be chosen again.
 */
public final class ShowCommentFormListener implements View.OnClickListener {
    private final LoginWordPressFragment fragment;
    private final ViewGroup root;
    private final TextView showLogin;
    private final TextView showComment;

    public ShowCommentFormListener(LoginWordPressFragment fragment, ViewGroup root, TextView showLogin,
            TextView showComment) {
        this.fragment = fragment;
        this.root = root;
        this.showLogin = showLogin;
        this.showComment = showComment;
    }

    @Override
    public void onClick(View v) {
        fragment.setupFields(root, false);
        showLogin.setVisibility(View.VISIBLE);
        showComment.setVisibility(View.GONE);
    }
}
