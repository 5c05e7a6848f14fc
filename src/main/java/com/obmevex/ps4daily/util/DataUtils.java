/*
 * Turns content provider rows into the objects the screens use: an article by post id with its
 * gallery images, a thread's stored Disqus paging state, and one level of a post's comment tree.
 * AsyncTasks write the read, new and favourite flags back off the main thread. The query methods
 * close each cursor they open. When the provider returns no cursor they give null, an empty list
 * or the default array. The tasks keep only the application context of the DetailsActivity they
 * are given.
 */
package com.obmevex.ps4daily.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.api.disquscomment.Media;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.DetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads articles and comments from the content provider, and writes the read and favourite marks.
 */
public class DataUtils {

    /** The stored article with that post id (with its gallery images), or null. */
    public static PostObj getArticleFromDatabase(Context context, int postId, String[] unused) {
        ContentResolver resolver = context.getContentResolver();
        String id = String.valueOf(postId);
        // All columns are requested through the null projection, and the int id is passed as a
        // string argument, so rows whose article_post_id equals that text match.
        Cursor cursor = resolver.query(ObmevexContract.Article.CONTENT_URI, null, "article_post_id = ?",
                new String[] {id}, null);
        if (cursor == null) return null;
        PostObj post = null;
        // Only the first matching row is read; any further rows with the same post id are ignored.
        if (cursor.moveToFirst()) {
            post = new PostObj();
            post.id = cursor.getString(cursor.getColumnIndexOrThrow("article_post_id"));
            post.postTitle = cursor.getString(cursor.getColumnIndexOrThrow("article_post_title"));
            post.postName = cursor.getString(cursor.getColumnIndexOrThrow("article_post_name"));
            post.permalink = cursor.getString(cursor.getColumnIndexOrThrow("article_permalink"));
            post.guid = cursor.getString(cursor.getColumnIndexOrThrow("article_guid"));
            post.contentBody = cursor.getString(cursor.getColumnIndexOrThrow("article_post_content"));
            post.excerpt = cursor.getString(cursor.getColumnIndexOrThrow("article_post_excerpt"));
            post.author = cursor.getString(cursor.getColumnIndexOrThrow("article_post_author"));
            post.displayName = cursor.getString(cursor.getColumnIndexOrThrow("article_display_name"));
            post.thumb = cursor.getString(cursor.getColumnIndexOrThrow("article_post_thumb"));
            post.thumbLarge = cursor.getString(cursor.getColumnIndexOrThrow("article_post_thumb_large"));
            post.dateGmt = cursor.getLong(cursor.getColumnIndexOrThrow("article_post_date_gmt"));
            post.modDateGmt = cursor.getLong(cursor.getColumnIndexOrThrow("article_post_mod_date_gmt"));
            post.commentCount = cursor.getInt(cursor.getColumnIndexOrThrow("article_comment_count"));
            post.comment_status = cursor.getString(cursor.getColumnIndexOrThrow("article_comment_status"));
            post.dsqPostId = cursor.getString(cursor.getColumnIndexOrThrow("article_dsq_post_id"));
            post.isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("article_is_favorite"));
            post.isFeatured = cursor.getInt(cursor.getColumnIndexOrThrow("article_is_featured"));
        }
        cursor.close();
        // An unknown post returns null here, before the gallery is queried.
        if (post == null) return null;

        // Gallery rows come from a URI built from the post id, sorted by gallery_id and then
        // image_id, so the images of one gallery stay together in id order.
        Cursor galleryCursor = resolver.query(ObmevexContract.Gallery.buildUri(id), null, null, null, "gallery_id, image_id");
        if (galleryCursor != null) {
            while (galleryCursor.moveToNext()) {
                // The list is created on the first gallery row only, so a post without gallery
                // rows keeps whatever image_gallery value PostObj gives it.
                if (post.image_gallery == null) post.image_gallery = new ArrayList<>();
                PostObj.GalleryImage image = new PostObj.GalleryImage();
                image.gallery_id = galleryCursor.getInt(galleryCursor.getColumnIndexOrThrow("gallery_id"));
                image.image_id = galleryCursor.getInt(galleryCursor.getColumnIndexOrThrow("image_id"));
                image.caption = galleryCursor.getString(galleryCursor.getColumnIndexOrThrow("caption"));
                image.full = galleryCursor.getString(galleryCursor.getColumnIndexOrThrow("full_image_path"));
                image.thumbnail = galleryCursor.getString(galleryCursor.getColumnIndexOrThrow("thumbnail"));
                post.image_gallery.add(image);
            }
            galleryCursor.close();
        }
        return post;
    }

    /**
     * The stored Disqus paging position of a post: {next cursor, since (epoch seconds of the
     * newest comment), "1" when a position is stored else "0", "1" when there is a next page}.
     */
    public static String[] getCommentCursor(Context context, String postId) {
        // A thread with no stored row gets no cursor, no since value and both flags "0". A stored
        // row with next "abc", date 1234 and has_next 1 gives {"abc", "1234", "1", "1"}.
        String[] result = {null, null, "0", "0"};
        Cursor cursor = context.getContentResolver().query(ObmevexContract.ComCursor.CONTENT_URI,
                new String[] {"cur_next", "cur_date_unix", "cur_has_next"}, "cur_thread_id = ?",
                new String[] {postId}, null);
        if (cursor == null) return result;
        if (cursor.moveToFirst()) {
            result[0] = cursor.getString(0);
            result[1] = String.valueOf(cursor.getLong(1));
            result[2] = "1";
            // Any value other than 1 in cur_has_next counts as no next page.
            result[3] = cursor.getInt(2) == 1 ? "1" : "0";
        }
        cursor.close();
        return result;
    }

    /**
     * The post's stored comments whose parent is parentId, oldest first; a null parentId gives
     * the top-level comments.
     */
    public static List<CommentObj> getCommentsFromDatabase(Context context, String postId, String parentId) {
        String where;
        String[] args;
        // Top-level comments may be stored with a NULL or a 0 parent, so both forms are matched; a
        // given parentId is matched exactly.
        if (parentId == null) {
            where = "post_id = ? AND (parent_id IS NULL OR parent_id = 0)";
            args = new String[] {postId};
        } else {
            where = "post_id = ? AND parent_id = ?";
            args = new String[] {postId, parentId};
        }
        List<CommentObj> comments = new ArrayList<>();
        // Rows with equal created_at text are ordered by _id, which keeps their order fixed
        // between reads.
        Cursor cursor = context.getContentResolver().query(ObmevexContract.Comment.CONTENT_URI, null, where, args,
                "created_at ASC, _id ASC");
        if (cursor == null) return comments;
        while (cursor.moveToNext()) {
            CommentObj comment = new CommentObj();
            comment.id = cursor.getString(cursor.getColumnIndexOrThrow("comment_id"));
            String parent = cursor.getString(cursor.getColumnIndexOrThrow("parent_id"));
            // A stored "0" parent is read back as null, so top-level comments look the same
            // whichever form they were saved in.
            comment.parent = parent == null || parent.equals("0") ? null : parent;
            comment.thread = cursor.getString(cursor.getColumnIndexOrThrow("thread_id"));
            comment.message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
            comment.createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            comment.likes = cursor.getInt(cursor.getColumnIndexOrThrow("likes"));
            comment.dislikes = cursor.getInt(cursor.getColumnIndexOrThrow("dislikes"));
            comment.points = cursor.getInt(cursor.getColumnIndexOrThrow("points"));
            comment.userScore = cursor.getInt(cursor.getColumnIndexOrThrow("userScore"));
            comment.author = new CommentObj.Author();
            comment.author.id = cursor.getString(cursor.getColumnIndexOrThrow("author_id"));
            comment.author.name = cursor.getString(cursor.getColumnIndexOrThrow("author_name"));
            comment.author.username = cursor.getString(cursor.getColumnIndexOrThrow("author_username"));
            comment.author.url = cursor.getString(cursor.getColumnIndexOrThrow("author_url"));
            comment.author.reputation = cursor.getString(cursor.getColumnIndexOrThrow("author_rep"));
            String avatar = cursor.getString(cursor.getColumnIndexOrThrow("author_avatar"));
            // An Avatar object is made only when a URL is stored; otherwise author.avatar is left
            // as CommentObj leaves it.
            if (avatar != null) {
                comment.author.avatar = new CommentObj.Avatar();
                comment.author.avatar.permalink = avatar;
            }
            String mediaUrl = cursor.getString(cursor.getColumnIndexOrThrow("media_url"));
            // At most one Media entry is added per row, because each comment row stores a single
            // media URL.
            if (mediaUrl != null) {
                Media media = new Media();
                media.url = mediaUrl;
                comment.media.add(media);
            }
            comments.add(comment);
        }
        cursor.close();
        return comments;
    }

    /** Marks an article read (its meta rows) and no longer new. */
    public static class MarkArticleReadTask extends AsyncTask<String, Void, Void> {
        final Context context;

        public MarkArticleReadTask(DetailsActivity activity) {
            // Only the application context is kept, so the task does not hold the activity while
            // it runs in the background.
            this.context = activity.getApplicationContext();
        }

        @Override
        protected Void doInBackground(String... ids) {
            ContentResolver resolver = context.getContentResolver();
            // Each id gets two updates: meta_is_read is set to 1 on every meta row of that post,
            // and article_is_new is cleared on its article row.
            for (String id : ids) {
                ContentValues read = new ContentValues();
                read.put("meta_is_read", 1);
                resolver.update(ObmevexContract.Meta.CONTENT_URI, read, "meta_post_id = ?", new String[] {id});
                ContentValues seen = new ContentValues();
                seen.put("article_is_new", 0);
                resolver.update(ObmevexContract.Article.CONTENT_URI, seen, "article_post_id = ?", new String[] {id});
            }
            return null;
        }
    }

    /** Stores the post's favourite flag (post.isFavorite). */
    public static class FavAsyncTask extends AsyncTask<Void, Void, Void> {
        final Context context;
        final PostObj post;

        public FavAsyncTask(DetailsActivity activity, PostObj post) {
            this.context = activity.getApplicationContext();
            // The post is kept by reference, so the flag written is the isFavorite value when
            // doInBackground runs, not when the task was built.
            this.post = post;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ContentValues values = new ContentValues();
            values.put("article_is_favorite", post.isFavorite);
            // Only article_is_favorite of the rows with this post's id is written; other columns
            // and other articles are left unchanged.
            context.getContentResolver().update(ObmevexContract.Article.CONTENT_URI, values,
                    "article_post_id = ?", new String[] {post.id});
            return null;
        }
    }
}
