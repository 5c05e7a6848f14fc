package unnamed;

import android.content.DialogInterface;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The verification-failed dialog's button: the dialog closes and so does the screen, which could
 * not be verified.
 */
public final class VerificationFailClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public VerificationFailClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
