package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.util.DateTimeUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends the comments layer's text as a new top-level comment when the stored identity allows it
 * (Disqus: a valid token; WordPress: hasCommentCredentials, or a site that requires neither
 * registration nor name and email), else opens the login window.
 */
public final class PostCommentListener implements View.OnClickListener {

    private final CommentSection section;
    private final EditText editText;
    private final View button;

    public PostCommentListener(CommentSection section, DetailsFragment fragment, EditText editText, BaseActivity activity,
            PostObj post, View button) {
        this.section = section;
        this.editText = editText;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        send(section, null, editText, button, null);
    }

    /** Whether a comment may be sent with the stored Disqus token or WordPress identity. */
    static boolean canComment(CommentSection section) {
        if (!DetailsFragment.isDisqusEnabled(section.fragment)) {
            SharedPreferences site = PreferenceManager.getDefaultSharedPreferences(section.activity);
            return CommentSection.hasCommentCredentials(section) || site.getInt("wp_commenting_reg_reqd", 0) != 1
                    && site.getInt("wp_comment_req_name_email", 0) != 1;
        }
        return hasDisqusToken(section.activity);
    }

    static boolean hasDisqusToken(BaseActivity activity) {
        SharedPreferences disqusPrefs = activity.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE);
        long expireDate = disqusPrefs.getLong("disqus_expire_date", -1L);
        return expireDate != -1L && DateTimeUtils.isTokenValid(expireDate)
                && disqusPrefs.getString("disqus_access_token", null) != null;
    }

    /**
     * Posts the text as a comment (parentId null) or as a reply; the posted comment is put in place
     * under parentRow (null: at the end).
     */
    static void send(final CommentSection section, String parentId, EditText editText, final View button,
            final ViewGroup parentRow) {
        String message = editText.getText().toString().trim();
        if (message.isEmpty()) {
            return;
        }
        final BaseActivity activity = section.activity;
        if (!canComment(section)) {
            if (DetailsFragment.isDisqusEnabled(section.fragment)) {
                BaseActivity.startDisqusLoginWindow(activity);
            } else {
                BaseActivity.startLoginWindow(activity);
            }
            return;
        }
        button.setEnabled(false);
        activity.clientAsynchronous.postComment(activity, section.post, parentId, message, new Callback<CommentObj>() {
            @Override
            public void success(CommentObj comment, Response response) {
                button.setEnabled(true);
                CommentSection.addPostedComment(section, parentRow, comment);
            }

            @Override
            public void failure(RetrofitError error) {
                button.setEnabled(true);
                activity.showToastError("The comment could not be posted.");
            }
        });
    }
}
