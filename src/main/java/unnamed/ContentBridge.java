package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.util.DataUtils;

/**
 * Watches the stored comments and hands the article's top-level comments to its CommentSection
 * whenever the client stores comments. Stops watching once the fragment has left its activity.
 */
public final class ContentBridge extends ContentObserver {

    private final DetailsFragment fragment;
    private final ContentResolver resolver;

    public ContentBridge(DetailsFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
        resolver = fragment.getActivity().getContentResolver();
        resolver.registerContentObserver(ObmevexContract.Comment.CONTENT_URI, true, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        if (activity == null) {
            resolver.unregisterContentObserver(this);
            return;
        }
        CommentSection section = DetailsFragment.getCommentSection(fragment);
        if (section != null && fragment.getPostObject() != null) {
            CommentSection.addComments(section, DataUtils.getCommentsFromDatabase(activity, fragment.getPostObject().id, null));
        }
    }
}
