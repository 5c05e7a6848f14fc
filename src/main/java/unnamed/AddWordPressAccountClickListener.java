package unnamed;

import android.view.View;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Opens the login window for the WordPress login; its result rebuilds the account panel.
 */
public final class AddWordPressAccountClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    public AddWordPressAccountClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseActivity.startLoginWindow(activity);
    }
}
