/*
 * Declares the content URIs, MIME types and column names for the app's local data: articles,
 * per-article metadata and a joined view of both, groups, gallery images, comments and comment
 * cursors. Column names sit in package-private interfaces. Each public nested class pairs a
 * CONTENT_URI built from BASE_CONTENT_URI with list and item MIME types. Each also has two
 * helpers: buildUri appends one id segment and getId reads it back. The joined and metadata
 * classes take their path from ObmevexDatabase.Tables, so this class and the database helper
 * depend on each other's names.
 */
package com.obmevex.ps4daily.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import com.obmevex.ps4daily.provider.ObmevexDatabase.Tables;

/**
 * Names the provider's URIs, MIME types and column names. ObmevexDatabase builds its tables from
 * these column names. A rename here reaches only new databases, because onUpgrade never renames
 * columns.
 */
public class ObmevexContract {

    static final Uri BASE_CONTENT_URI = Uri.parse("content://com.obmevex.ps4daily");

    /**
     * Every value starts with article_, which keeps these names distinct from the meta_ columns
     * when both tables meet in the ARTICLES_AND_META_ARTICLE join; the trailing notes give the
     * Java type, while the schema stores the booleans as INTEGER 0 or 1.
     */
    interface ArticlesColumns {
        /**
         * The join clause in ObmevexDatabase.Tables writes article_post_id as a plain literal, so
         * renaming this value would leave that join pointing at the old column name.
         */
        String ARTICLE_POST_ID = "article_post_id";
        String ARTICLE_POST_DATE_GMT = "article_post_date_gmt";
        String ARTICLE_POST_MOD_DATE_GMT = "article_post_mod_date_gmt";
        String ARTICLE_POST_NAME = "article_post_name";
        String ARTICLE_POST_TITLE = "article_post_title";
        String ARTICLE_POST_CONTENT = "article_post_content";
        String ARTICLE_POST_EXCERPT = "article_post_excerpt";
        String ARTICLE_POST_AUTHOR = "article_post_author";
        String ARTICLE_POST_THUMB = "article_post_thumb"; // String
        /**
         * Databases created before this column existed gain it through the ALTER TABLE step in
         * onUpgrade, so their existing rows read it as NULL.
         */
        String ARTICLE_POST_THUMB_LARGE = "article_post_thumb_large"; // String
        String ARTICLE_POST_DATE_UNIX = "article_post_date_unix"; // long
        String ARTICLE_COMMENT_COUNT = "article_comment_count"; // int
        String ARTICLE_COMMENT_STATUS = "article_comment_status"; // String
        String ARTICLE_IN_ALL_LIST = "article_in_all_list"; // boolean
        String ARTICLE_IN_MAIN_LIST = "article_in_main_list"; // boolean
        /**
         * The schema gives this column DEFAULT 1, making it the only article flag that starts set
         * when an insert leaves it out; the list, featured and favorite flags default to 0.
         */
        String ARTICLE_IS_NEW = "article_is_new"; // boolean (INTEGER)
        String ARTICLE_IS_FEATURED = "article_is_featured"; // boolean (INTEGER)
        String ARTICLE_IS_FAVORITE = "article_is_favorite";
        String ARTICLE_DSQ_POST_ID = "article_dsq_post_id";
        String ARTICLE_PERMALINK = "article_permalink";
        String ARTICLE_DISPLAY_NAME = "article_display_name";
        String ARTICLE_GUID = "article_guid";
    }

    interface GroupsColumns {
        String GROUP_TERM_ID = "group_term_id";
        String GROUP_NAME = "group_name";
        String GROUP_PARENT = "group_parent";
        String GROUP_ITEM_DELETED = "group_item_deleted";
        String GROUP_LAST_DATE = "group_last_date";
    }

    /**
     * These values carry no table prefix, and POST_ID, COMMENT_ID, THREAD_ID and AUTHOR_ID are
     * TEXT columns, so ordering by them sorts as text and puts "10" before "9".
     */
    interface CommentsColumns {
        String POST_ID = "post_id";
        String COMMENT_ID = "comment_id";
        String THREAD_ID = "thread_id";
        String AUTHOR_ID = "author_id";
        String AUTHOR_USERNAME = "author_username";
        String AUTHOR_NAME = "author_name";
        String AUTHOR_URL = "author_url";
        String AUTHOR_AVATAR = "author_avatar";
        String AUTHOR_SCORE_REP = "author_rep";
        String CREATED_AT = "created_at";
        String IS_DELETED = "is_deleted";
        String IS_APPROVED = "is_approved";
        String IS_FLAGGED = "is_flagged";
        String IS_HIGHLIGHTED = "is_highlighted";
        String IS_SPAM = "is_spam";
        String IS_EDITED = "is_edited";
        String NUM_REPORTS = "num_reports";
        String MESSAGE = "message";
        String PARENT_ID = "parent_id";
        String LIKES = "likes";
        String DISLIKES = "dislikes";
        String POINTS = "points";
        String USER_SCORE = "userScore";
        String MEDIA_URL = "media_url";
    }

    /**
     * The cur_ prefix gives THREAD_ID here the column cur_thread_id, while
     * CommentsColumns.THREAD_ID names thread_id; the two constants share a Java name but name
     * different columns.
     */
    interface ComCursorColumns {
        String THREAD_ID = "cur_thread_id";
        String CUR_DATE_UNIX = "cur_date_unix"; // long
        String HAS_NEXT = "cur_has_next";
        String HAS_PREV = "cur_has_prev";
        String HAS_MORE = "cur_more";
        String NEXT = "cur_next";
        String PREV = "cur_prev";
    }

    /**
     * POST_ID is the right-hand key of the ARTICLES_AND_META_ARTICLE join, and the schema makes
     * POST_ID, TERM_ID and META_PARENT_ID NOT NULL, so every insert has to supply all three.
     */
    interface MetaArticleColumns {
        String TYPE = "meta_type";
        String POST_ID = "meta_post_id"; // Article ID
        String TERM_ID = "meta_term_id";
        String META_PARENT_ID = "meta_parent_id"; // Parent ID
        String IS_READ = "meta_is_read"; // bool, article read
        String VIEW_COUNT = "meta_view_count"; // int, view count
        String SHARE_COUNT = "meta_share_count"; // int, share count
        String NAME = "meta_name";
    }

    /**
     * ARTICLE_POST_ID here holds gallery_post_id, a different column from
     * ArticlesColumns.ARTICLE_POST_ID despite the shared Java name.
     */
    interface GalleryColumns {
        String ARTICLE_POST_ID = "gallery_post_id";
        String GALLERY_ID = "gallery_id";
        String IMAGE_ID = "image_id";
        String CAPTION = "caption";
        String FULL_IMAGE_PATH = "full_image_path";
        String THUMBNAIL = "thumbnail";
    }

    /**
     * All seven classes below share this shape; implementing BaseColumns brings in the _ID and
     * _COUNT names, and each MIME type joins the cursor dir or item base type with a vnd.obmevex
     * subtype.
     */
    public static class ComCursor implements BaseColumns {

        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.com_cursors";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.com_cursors";
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("com_cursors").build();

        /**
         * Matches: /com_cursors/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            // appendPath encodes actionId as one segment, so buildUri("17") yields
            // .../com_cursors/17, and getId on that result gives back "17".
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    public static class Comment implements BaseColumns {
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.comments";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.comments";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("comments").build();

        /**
         * Matches: /comments/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    public static class Gallery implements BaseColumns {

        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.gallery";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.gallery";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("gallery").build();

        /**
         * Matches: /gallery/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    public static class Group implements BaseColumns {

        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.groups";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.groups";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("groups").build();

        /**
         * Matches: /groups/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    public static class Article implements BaseColumns {
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.articles";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.articles";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath("articles").build();

        /**
         * Matches: /articles/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    /**
     * Both MIME subtypes and the URI path are built from the full join clause in
     * Tables.ARTICLES_AND_META_ARTICLE, so any edit to that SQL text also changes this URI and
     * these types.
     */
    public static class ArticleMeta implements BaseColumns {
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex." + Tables.ARTICLES_AND_META_ARTICLE;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex." + Tables.ARTICLES_AND_META_ARTICLE;

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.ARTICLES_AND_META_ARTICLE).build();

        /**
         * Returns the item id, the second path segment.
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }

    public static class Meta implements BaseColumns {
        /**
         * The subtype spells meta_article literally, while CONTENT_URI takes its segment from
         * Tables.META_ARTICLE, so renaming that constant changes the URI but not these types.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.obmevex.meta_article";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.obmevex.meta_article";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.META_ARTICLE).build();

        /**
         * Matches: /meta_article/[_id]/
         */
        public static String getId(Uri cursorUri) {
            return cursorUri.getPathSegments().get(1);
        }

        public static Uri buildUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }
    }
}
