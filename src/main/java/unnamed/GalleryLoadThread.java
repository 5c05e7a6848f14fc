package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obmevex.ps4daily.ui.DetailsFragment;

/**
 * Loads the article's galleries into the places processContent marked, on its own thread, and
 * shows the page on the main thread.
 */
public final class GalleryLoadThread extends Thread {

    private final DetailsFragment fragment;
    private final Context context;

    public GalleryLoadThread(DetailsFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
    }

    @Override
    public void run() {
        final String page = GalleryLoadTask.buildPage(context, fragment, DetailsFragment.getDisplay(fragment), false);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GalleryLoadTask.show(fragment, page);
            }
        });
    }
}
