package unnamed;

import android.content.DialogInterface;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The logout dialog's no button: closes the dialog and changes nothing.
 */
public final class CancelLogoutClickListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;

    public CancelLogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
