package unnamed;

import android.content.DialogInterface;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The client/server error dialog's button: the dialog closes and the refresh that failed ends,
 * keeping the articles already shown.
 */
public final class ClientServerFailClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    public ClientServerFailClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.completeRefresh(false);
    }
}
