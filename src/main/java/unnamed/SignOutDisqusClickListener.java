package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Signs out of Disqus: the stored token and user are cleared and the account panel is rebuilt,
 * which then offers "Add Disqus Account".
 */
public final class SignOutDisqusClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    public SignOutDisqusClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE)
                .edit().clear().commit();
        activity.onActivityResult(BaseActivity.LOGOUT_DISQUS, Activity.RESULT_OK, null);
    }
}
