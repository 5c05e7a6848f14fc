/*
 * Builds the article page HTML on a background thread and shows it on the main thread. buildPage
 * turns each gallery from readGalleries into a div of linked images, puts it in its placeholder
 * and wraps the body in a styled page. show then loads that page into the fragment's content view
 * and removes the loading state. Both are static, so they can run outside this task.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the article page off the main thread and shows it: each gallery placeholder that
 * processContent left ("<gallery id='n'>...") becomes the images of the post's n-th gallery (the
 * gallery table, in gallery id order); with galleryAtEnd the post's galleries follow the text.
 */
public final class GalleryLoadTask extends AsyncTask<Context, Void, String> {

    private final DetailsFragment fragment;
    private final Display display;
    /**
     * When true, a gallery with no placeholder in the body is added after the text; when false,
     * that gallery is left out.
     */
    private final boolean galleryAtEnd;

    public GalleryLoadTask(DetailsFragment fragment, Display display, boolean galleryAtEnd) {
        this.fragment = fragment;
        this.display = display;
        this.galleryAtEnd = galleryAtEnd;
    }

    /**
     * Only the first context passed to execute is used, and buildPage casts it to BaseActivity, so
     * it has to be one.
     */
    @Override
    protected String doInBackground(Context... contexts) {
        return buildPage(contexts[0], fragment, display, galleryAtEnd);
    }

    @Override
    protected void onPostExecute(String page) {
        show(fragment, page);
    }

    /** The page HTML for the fragment's article. */
    static String buildPage(Context context, DetailsFragment fragment, Display display, boolean galleryAtEnd) {
        PostObj post = fragment.getPostObject();
        // A missing body becomes empty, so the replace and append steps still run.
        String body = post.contentBody == null ? "" : post.contentBody;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Wide screens get the full images, others the thumbnails.
        boolean full = metrics.widthPixels > 480;
        List<String> galleries = new ArrayList<String>();
        for (List<String[]> images : readGalleries(context, post.id)) {
            StringBuilder sb = new StringBuilder("<div class='gallery'>");
            for (String[] image : images) {
                // Screens wider than 480 pixels get full images. Narrower ones get the thumbnail,
                // or the full image when no thumbnail is stored. The link always targets the full
                // image.
                String src = full || image[1] == null ? image[0] : image[1];
                // Each value is HTML-escaped because it sits inside a quoted attribute; a missing
                // caption gives an empty alt.
                sb.append("<a href='").append(TextUtils.htmlEncode(image[0])).append("'><img src='")
                        .append(TextUtils.htmlEncode(src)).append("' alt='")
                        .append(TextUtils.htmlEncode(image[2] == null ? "" : image[2])).append("'/></a>");
            }
            galleries.add(sb.append("</div>").toString());
        }
        for (int i = 0; i < galleries.size(); i++) {
            // Placeholders count from 0 by list position, not by gallery_id: galleries with ids 7
            // and 9 fill id='0' and id='1'. replace swaps every copy of a placeholder.
            String tag = "<gallery id='" + i + "'></gallery id='" + i + "'>";
            if (body.contains(tag)) {
                body = body.replace(tag, galleries.get(i));
            } else if (galleryAtEnd) {
                body += galleries.get(i);
            }
        }
        int color = ((BaseActivity) context).mFgPrimaryColor;
        float fontScale = com.obmevex.ps4daily.util.TextUtils.fontScale(context);
        // Masking with 0xFFFFFF drops the alpha, so %06X gives six hex digits: 0xFF333333 becomes
        // 333333. A font scale of 1.15 becomes 115%.
        return "<html><head><meta name='viewport' content='width=device-width'/><style>body{color:#"
                + String.format("%06X", 0xFFFFFF & color) + ";font-size:" + Math.round(fontScale * 100)
                + "%}img{max-width:100%;height:auto}</style></head><body>" + body + "</body></html>";
    }

    /** The post's galleries in gallery id order, each a list of {full path, thumbnail, caption}. */
    private static List<List<String[]>> readGalleries(Context context, String postId) {
        // The map keeps insertion order, and the query sorts by gallery_id and then image_id.
        // Galleries therefore come out in id order, each with its images in image id order.
        Map<Long, List<String[]>> galleries = new LinkedHashMap<Long, List<String[]>>();
        Cursor cursor = context.getContentResolver().query(ObmevexContract.Gallery.CONTENT_URI,
                new String[]{"gallery_id", "full_image_path", "thumbnail", "caption"},
                "gallery_post_id = ?", new String[]{postId}, "gallery_id, image_id");
        // A null cursor yields an empty list, and buildPage then leaves any placeholders in the
        // body as they are.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is gallery_id, 1 the full path, 2 the
                // thumbnail and 3 the caption.
                List<String[]> images = galleries.get(cursor.getLong(0));
                if (images == null) {
                    galleries.put(cursor.getLong(0), images = new ArrayList<String[]>());
                }
                images.add(new String[]{cursor.getString(1), cursor.getString(2), cursor.getString(3)});
            }
            cursor.close();
        }
        return new ArrayList<List<String[]>>(galleries.values());
    }

    /** Shows the page in the fragment's content view and takes away the loading state. */
    static void show(DetailsFragment fragment, String page) {
        // The page can arrive after the fragment has left its activity or lost its content view;
        // in that case nothing is shown.
        if (fragment.getActivity() == null || DetailsFragment.getContentView(fragment) == null) {
            return;
        }
        DetailsFragment.getContentView(fragment).setContent(fragment.getPostObject().permalink, page);
        DetailsFragment.getLoadingView(fragment).setVisibility(View.GONE);
        fragment.hideOverlay();
    }
}
