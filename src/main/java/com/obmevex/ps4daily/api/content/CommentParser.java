/*
 * Stores fetched comments and the paging position of a post through the content resolver. Both
 * write methods upsert: they try an update on the row's key and insert only when no row matched,
 * so fetching the same page again rewrites rows instead of adding copies. parseCommentsToDB keys
 * each row by post id and comment id. parseCursorToDB keeps one row per post and stores the latest
 * creation time seen, built from the stored value and the new comments with toSeconds.
 */
package com.obmevex.ps4daily.api.content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.api.disquscomment.DisqusResponse;
import com.obmevex.ps4daily.provider.ObmevexContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes fetched comments into the comments table (one row per comment id and post) and keeps the
 * Disqus paging cursor of a post in com_cursors.
 */
public class CommentParser {

    public void parseCommentsToDB(Context context, String postId, List<CommentObj> comments) {
        ContentResolver resolver = context.getContentResolver();
        for (CommentObj comment : comments) {
            ContentValues values = new ContentValues();
            values.put("post_id", postId);
            values.put("comment_id", comment.id);
            values.put("thread_id", comment.thread);
            // A comment without a parent is stored with parent "0", so parent_id is never null for
            // a top-level comment.
            values.put("parent_id", comment.parent == null ? "0" : comment.parent);
            values.put("message", comment.message);
            values.put("created_at", comment.createdAt);
            values.put("likes", comment.likes);
            values.put("dislikes", comment.dislikes);
            values.put("points", comment.points);
            values.put("userScore", comment.userScore);
            values.put("is_deleted", comment.isDeleted);
            values.put("is_approved", comment.isApproved);
            values.put("is_flagged", comment.isFlagged);
            values.put("is_highlighted", comment.isHighlighted);
            values.put("is_spam", comment.isSpam);
            values.put("is_edited", comment.isEdited);
            values.put("num_reports", comment.numReports);
            // Only the first media item's url is kept; a null or empty media list stores null.
            values.put("media_url", comment.media == null || comment.media.isEmpty() ? null : comment.media.get(0).url);
            // With no author, the author columns are left out of the values: an update keeps their
            // stored values, and an insert leaves them unset.
            if (comment.author != null) {
                values.put("author_id", comment.author.id);
                values.put("author_username", comment.author.username);
                values.put("author_name", comment.author.name);
                values.put("author_url", comment.author.url);
                values.put("author_avatar", comment.getAuthorAvatar());
                values.put("author_rep", comment.author.reputation);
            }
            String[] key = {postId, comment.id};
            // update returns the number of matched rows; 0 means this comment is not yet stored
            // under this post. The same comment id under another post is a separate row.
            if (resolver.update(ObmevexContract.Comment.CONTENT_URI, values, "post_id = ? AND comment_id = ?", key) == 0) {
                resolver.insert(ObmevexContract.Comment.CONTENT_URI, values);
            }
        }
    }

    /**
     * Keeps where the next page of a post's Disqus comments starts: the cursor, and the creation
     * time (epoch seconds) of the newest comment as the "since" of a later fetch.
     */
    public void parseCursorToDB(Context context, String postId, DisqusResponse.Cursor cursor, List<CommentObj> comments) {
        ContentResolver resolver = context.getContentResolver();
        String[] key = {postId};
        // Starts at 0, so with no stored row and no parsable dates the stored time is 0.
        long newest = 0;
        // The stored time is read first so that a page of older comments never moves it back.
        // cur_thread_id holds the post id, as written below.
        android.database.Cursor old = resolver.query(ObmevexContract.ComCursor.CONTENT_URI,
                new String[] {"cur_date_unix"}, "cur_thread_id = ?", key, null);
        if (old != null) {
            if (old.moveToFirst()) newest = old.getLong(0);
            old.close();
        }
        for (CommentObj comment : comments) {
            // Example: a stored 500 and comments at 300 and 800 give 800; an unparsable date
            // counts as 0 and never wins.
            newest = Math.max(newest, toSeconds(comment.createdAt));
        }
        ContentValues values = new ContentValues();
        values.put("cur_thread_id", postId);
        values.put("cur_has_next", cursor.hasNext);
        values.put("cur_has_prev", cursor.hasPrev);
        values.put("cur_more", cursor.more);
        values.put("cur_next", cursor.next);
        values.put("cur_prev", cursor.prev);
        values.put("cur_date_unix", newest);
        // Same upsert as for comments, keyed by post id alone.
        if (resolver.update(ObmevexContract.ComCursor.CONTENT_URI, values, "cur_thread_id = ?", key) == 0) {
            resolver.insert(ObmevexContract.ComCursor.CONTENT_URI, values);
        }
    }

    /**
     * Parses the timestamp as UTC and returns whole epoch seconds, dropping milliseconds by
     * integer division. A space between date and time is turned into 'T', so both forms parse;
     * DateFormat.parse ignores any text after the seconds. Null or unparsable text gives 0.
     */
    private static long toSeconds(String createdAt) {
        if (createdAt == null) return 0;
        // SimpleDateFormat keeps state and is not thread-safe, so a new one is made on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(createdAt.replace(' ', 'T')).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
