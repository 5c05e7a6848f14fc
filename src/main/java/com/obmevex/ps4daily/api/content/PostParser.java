/*
 * Stores a page of posts, one post at a time, in three steps. First the article row is upserted by
 * post id, changing only the columns put here. Next come the post's meta rows: a single search
 * row, or its group rows rebuilt by writeGroupMeta. Last, its gallery images are replaced. The
 * featured group id from preferences sets the featured flag and decides which group rows are
 * written. Group rows take their parent and name from the groups table, so groups should be stored
 * first.
 */
package com.obmevex.ps4daily.api.content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.obmevex.ps4daily.api.PostObj;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.ps4daily.provider.ObmevexContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes posts into the articles, meta_article and gallery tables. A post already stored keeps its
 * favourite, new and read flags.
 */
public class PostParser {

    /**
     * meta_name of search rows; writeGroupMeta's selection leaves rows with this name alone.
     */
    public static final String SEARCH_RESULT = "SearchResult";

    /**
     * @param termId the group the posts were asked for ("0" = all), or null for a single post
     * @param search true for search results: a meta row with term 0 and name SearchResult each
     */
    public void parsePostsToDB(Context context, List<PostObj> posts, String termId, boolean search) {
        ContentResolver resolver = context.getContentResolver();
        // When no featured group is saved, -1 is used.
        int featured = PreferenceManager.getDefaultSharedPreferences(context).getInt(PrefKeys.FEATURED_GROUP, -1);
        for (PostObj post : posts) {
            ContentValues values = new ContentValues();
            values.put("article_post_id", post.id);
            values.put("article_post_title", post.postTitle);
            values.put("article_post_name", post.postName);
            values.put("article_post_content", post.contentBody);
            values.put("article_post_excerpt", post.excerpt);
            values.put("article_post_author", post.author);
            values.put("article_display_name", post.displayName);
            values.put("article_post_thumb", post.thumb);
            values.put("article_post_thumb_large", post.thumbLarge);
            values.put("article_post_date_gmt", post.dateGmt);
            values.put("article_post_mod_date_gmt", post.modDateGmt);
            values.put("article_post_date_unix", post.dateGmt);
            values.put("article_comment_count", post.commentCount);
            values.put("article_comment_status", post.comment_status);
            values.put("article_dsq_post_id", post.dsqPostId);
            values.put("article_permalink", post.permalink);
            values.put("article_guid", post.guid);
            // featured is boxed to an Integer, and contains compares it by equals against the
            // post's terms.
            values.put("article_is_featured", post.terms != null && post.terms.contains(featured) ? 1 : 0);
            // The list flags are only set, never cleared, and only for group listings: a single
            // post (null termId) and search results leave them as stored.
            if (termId != null && !search) {
                values.put("article_in_main_list", 1);
                // "0" is the all-groups listing; posts fetched for one group get only the
                // main-list flag.
                if (termId.equals("0")) values.put("article_in_all_list", 1);
            }
            String[] id = {post.id};
            // An update of 0 rows means the post is new, so it is inserted.
            if (resolver.update(ObmevexContract.Article.CONTENT_URI, values, "article_post_id = ?", id) == 0) {
                resolver.insert(ObmevexContract.Article.CONTENT_URI, values);
            }

            if (search) {
                // A search row uses term 0 and parent 0 and is not tied to any group.
                ContentValues meta = metaRow(post.id, 0, 0, SEARCH_RESULT);
                meta.put("meta_type", "search");
                resolver.insert(ObmevexContract.Meta.CONTENT_URI, meta);
            } else {
                writeGroupMeta(resolver, post, featured);
            }

            // The gallery uri selects by post id, so this removes all of the post's old images
            // first; a post now without images ends with none.
            resolver.delete(ObmevexContract.Gallery.buildUri(post.id), null, null);
            if (post.image_gallery != null && !post.image_gallery.isEmpty()) {
                ContentValues[] images = new ContentValues[post.image_gallery.size()];
                for (int i = 0; i < images.length; i++) {
                    PostObj.GalleryImage image = post.image_gallery.get(i);
                    images[i] = new ContentValues();
                    images[i].put("gallery_post_id", post.id);
                    images[i].put("gallery_id", image.gallery_id);
                    images[i].put("image_id", image.image_id);
                    images[i].put("caption", image.caption);
                    images[i].put("full_image_path", image.full);
                    images[i].put("thumbnail", image.thumbnail);
                }
                resolver.bulkInsert(ObmevexContract.Gallery.CONTENT_URI, images);
            }
        }
    }

    /**
     * One group row for each of the post's groups other than the featured one, which the featured
     * flag already covers (the featured group when it is the only one). The articles join lists
     * each article once. The read flag is kept.
     */
    private void writeGroupMeta(ContentResolver resolver, PostObj post, int featured) {
        // A post without terms returns before the delete, so its stored group rows stay as they
        // are.
        if (post.terms == null || post.terms.isEmpty()) return;
        List<Integer> terms = new ArrayList<>(post.terms);
        // Removes every occurrence of the featured id. Example: terms [5, 9] with featured 5 leave
        // [9].
        terms.removeAll(Collections.singleton(featured));
        // Example: terms [5] with featured 5 leave an empty list, so 5 is put back and gets its
        // own row.
        if (terms.isEmpty()) terms.add(post.terms.get(0));
        // meta_name IS NULL needs its own test, because in SQL NULL != ? is not true and such rows
        // would be missed.
        String where = "meta_post_id = ? AND (meta_name IS NULL OR meta_name != ?)";
        String[] args = {post.id, SEARCH_RESULT};
        int read = 0;
        // The read flag is taken from the first old group row, or 0 when there is none, and copied
        // to every new row.
        Cursor old = resolver.query(ObmevexContract.Meta.CONTENT_URI, new String[] {"meta_is_read"}, where, args, null);
        if (old != null) {
            if (old.moveToFirst()) read = old.getInt(0);
            old.close();
        }
        // All old group rows go before the new ones are inserted, so a post moved between groups
        // loses its old rows.
        resolver.delete(ObmevexContract.Meta.CONTENT_URI, where, args);
        for (int term : terms) {
            int parent = 0;
            String name = null;
            // A group not in the groups table gives parent 0 and a null name.
            Cursor group = resolver.query(ObmevexContract.Group.CONTENT_URI, new String[] {"group_parent", "group_name"},
                    "group_term_id = ?", new String[] {String.valueOf(term)}, null);
            if (group != null) {
                if (group.moveToFirst()) {
                    parent = group.getInt(0);
                    name = group.getString(1);
                }
                group.close();
            }
            ContentValues meta = metaRow(post.id, term, parent, name);
            meta.put("meta_type", "group");
            meta.put("meta_is_read", read);
            resolver.insert(ObmevexContract.Meta.CONTENT_URI, meta);
        }
    }

    /**
     * Builds the columns common to every meta row; callers add meta_type and, for group rows, the
     * read flag.
     */
    private static ContentValues metaRow(String postId, int term, int parent, String name) {
        ContentValues meta = new ContentValues();
        meta.put("meta_post_id", postId);
        meta.put("meta_term_id", term);
        meta.put("meta_parent_id", parent);
        meta.put("meta_name", name);
        return meta;
    }
}
