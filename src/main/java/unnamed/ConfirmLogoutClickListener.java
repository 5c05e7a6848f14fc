package unnamed;

import android.content.DialogInterface;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The logout dialog's yes button: signs out of Disqus and of WordPress, cookie included.
 */
public final class ConfirmLogoutClickListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;

    public ConfirmLogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new SignOutDisqusClickListener(activity).onClick(null);
        new WordPressAccountClickListener(activity, true).onClick(null);
    }
}
