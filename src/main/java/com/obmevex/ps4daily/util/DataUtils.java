package com.obmevex.ps4daily.util;

import android.content.Context;
import android.os.AsyncTask;

import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.ui.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes articles and comments through the content provider.
 */
public class DataUtils {

    public static PostObj getArticleFromDatabase(Context context, int postId, String[] unused) {
        return null;
    }

    public static String[] getCommentCursor(Context context, String postId) {
        return new String[] {null, null, "0", "0"};
    }

    public static List<CommentObj> getCommentsFromDatabase(Context context, String postId, String parentId) {
        return new ArrayList<>();
    }

    public static class MarkArticleReadTask extends AsyncTask<String, Void, Void> {
        final Context context;

        public MarkArticleReadTask(DetailsActivity activity) {
            this.context = activity.getApplicationContext();
        }

        @Override
        protected Void doInBackground(String... ids) {
            return null;
        }
    }

    public static class FavAsyncTask extends AsyncTask<Void, Void, Void> {
        final Context context;
        final PostObj post;

        public FavAsyncTask(DetailsActivity activity, PostObj post) {
            this.context = activity.getApplicationContext();
            this.post = post;
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
}
