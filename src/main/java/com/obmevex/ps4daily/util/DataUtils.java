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
        Cursor c = resolver.query(ObmevexContract.Article.CONTENT_URI, null, "article_post_id = ?",
                new String[] {id}, null);
        if (c == null) return null;
        PostObj post = null;
        if (c.moveToFirst()) {
            post = new PostObj();
            post.id = c.getString(c.getColumnIndexOrThrow("article_post_id"));
            post.postTitle = c.getString(c.getColumnIndexOrThrow("article_post_title"));
            post.postName = c.getString(c.getColumnIndexOrThrow("article_post_name"));
            post.permalink = c.getString(c.getColumnIndexOrThrow("article_permalink"));
            post.guid = c.getString(c.getColumnIndexOrThrow("article_guid"));
            post.contentBody = c.getString(c.getColumnIndexOrThrow("article_post_content"));
            post.excerpt = c.getString(c.getColumnIndexOrThrow("article_post_excerpt"));
            post.author = c.getString(c.getColumnIndexOrThrow("article_post_author"));
            post.displayName = c.getString(c.getColumnIndexOrThrow("article_display_name"));
            post.thumb = c.getString(c.getColumnIndexOrThrow("article_post_thumb"));
            post.thumbLarge = c.getString(c.getColumnIndexOrThrow("article_post_thumb_large"));
            post.dateGmt = c.getLong(c.getColumnIndexOrThrow("article_post_date_gmt"));
            post.modDateGmt = c.getLong(c.getColumnIndexOrThrow("article_post_mod_date_gmt"));
            post.commentCount = c.getInt(c.getColumnIndexOrThrow("article_comment_count"));
            post.comment_status = c.getString(c.getColumnIndexOrThrow("article_comment_status"));
            post.dsqPostId = c.getString(c.getColumnIndexOrThrow("article_dsq_post_id"));
            post.isFavorite = c.getInt(c.getColumnIndexOrThrow("article_is_favorite"));
            post.isFeatured = c.getInt(c.getColumnIndexOrThrow("article_is_featured"));
        }
        c.close();
        if (post == null) return null;

        Cursor g = resolver.query(ObmevexContract.Gallery.buildUri(id), null, null, null, "gallery_id, image_id");
        if (g != null) {
            while (g.moveToNext()) {
                if (post.image_gallery == null) post.image_gallery = new ArrayList<>();
                PostObj.GalleryImage image = new PostObj.GalleryImage();
                image.gallery_id = g.getInt(g.getColumnIndexOrThrow("gallery_id"));
                image.image_id = g.getInt(g.getColumnIndexOrThrow("image_id"));
                image.caption = g.getString(g.getColumnIndexOrThrow("caption"));
                image.full = g.getString(g.getColumnIndexOrThrow("full_image_path"));
                image.thumbnail = g.getString(g.getColumnIndexOrThrow("thumbnail"));
                post.image_gallery.add(image);
            }
            g.close();
        }
        return post;
    }

    /**
     * The stored Disqus paging position of a post: {next cursor, since (epoch seconds of the
     * newest comment), "1" when a position is stored else "0", "1" when there is a next page}.
     */
    public static String[] getCommentCursor(Context context, String postId) {
        String[] result = {null, null, "0", "0"};
        Cursor c = context.getContentResolver().query(ObmevexContract.ComCursor.CONTENT_URI,
                new String[] {"cur_next", "cur_date_unix", "cur_has_next"}, "cur_thread_id = ?",
                new String[] {postId}, null);
        if (c == null) return result;
        if (c.moveToFirst()) {
            result[0] = c.getString(0);
            result[1] = String.valueOf(c.getLong(1));
            result[2] = "1";
            result[3] = c.getInt(2) == 1 ? "1" : "0";
        }
        c.close();
        return result;
    }

    /**
     * The post's stored comments whose parent is parentId, oldest first; a null parentId gives
     * the top-level comments.
     */
    public static List<CommentObj> getCommentsFromDatabase(Context context, String postId, String parentId) {
        String where;
        String[] args;
        if (parentId == null) {
            where = "post_id = ? AND (parent_id IS NULL OR parent_id = 0)";
            args = new String[] {postId};
        } else {
            where = "post_id = ? AND parent_id = ?";
            args = new String[] {postId, parentId};
        }
        List<CommentObj> comments = new ArrayList<>();
        Cursor c = context.getContentResolver().query(ObmevexContract.Comment.CONTENT_URI, null, where, args,
                "created_at ASC, _id ASC");
        if (c == null) return comments;
        while (c.moveToNext()) {
            CommentObj comment = new CommentObj();
            comment.id = c.getString(c.getColumnIndexOrThrow("comment_id"));
            String parent = c.getString(c.getColumnIndexOrThrow("parent_id"));
            comment.parent = parent == null || parent.equals("0") ? null : parent;
            comment.thread = c.getString(c.getColumnIndexOrThrow("thread_id"));
            comment.message = c.getString(c.getColumnIndexOrThrow("message"));
            comment.createdAt = c.getString(c.getColumnIndexOrThrow("created_at"));
            comment.likes = c.getInt(c.getColumnIndexOrThrow("likes"));
            comment.dislikes = c.getInt(c.getColumnIndexOrThrow("dislikes"));
            comment.points = c.getInt(c.getColumnIndexOrThrow("points"));
            comment.userScore = c.getInt(c.getColumnIndexOrThrow("userScore"));
            comment.author = new CommentObj.Author();
            comment.author.id = c.getString(c.getColumnIndexOrThrow("author_id"));
            comment.author.name = c.getString(c.getColumnIndexOrThrow("author_name"));
            comment.author.username = c.getString(c.getColumnIndexOrThrow("author_username"));
            comment.author.url = c.getString(c.getColumnIndexOrThrow("author_url"));
            comment.author.reputation = c.getString(c.getColumnIndexOrThrow("author_rep"));
            String avatar = c.getString(c.getColumnIndexOrThrow("author_avatar"));
            if (avatar != null) {
                comment.author.avatar = new CommentObj.Avatar();
                comment.author.avatar.permalink = avatar;
            }
            String mediaUrl = c.getString(c.getColumnIndexOrThrow("media_url"));
            if (mediaUrl != null) {
                Media media = new Media();
                media.url = mediaUrl;
                comment.media.add(media);
            }
            comments.add(comment);
        }
        c.close();
        return comments;
    }

    /** Marks an article read (its meta rows) and no longer new. */
    public static class MarkArticleReadTask extends AsyncTask<String, Void, Void> {
        final Context context;

        public MarkArticleReadTask(DetailsActivity activity) {
            this.context = activity.getApplicationContext();
        }

        @Override
        protected Void doInBackground(String... ids) {
            ContentResolver resolver = context.getContentResolver();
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
            this.post = post;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ContentValues values = new ContentValues();
            values.put("article_is_favorite", post.isFavorite);
            context.getContentResolver().update(ObmevexContract.Article.CONTENT_URI, values,
                    "article_post_id = ?", new String[] {post.id});
            return null;
        }
    }
}
