package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Opens the login window for the Disqus sign-in; its result rebuilds the account panel.
 */
public final class AddDisqusAccountClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    public AddDisqusAccountClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.startDisqusLoginWindow(activity);
    }
}
