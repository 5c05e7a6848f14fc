/*
 * Creates and migrates the app's SQLite database through SQLiteOpenHelper, using the column names
 * from ObmevexContract and the table names in Tables. The helper calls onCreate when the file has
 * no schema and onUpgrade when its stored version is below DATABASE_VERSION. It runs either call
 * inside a transaction, so a failing statement leaves the prior schema and version in place.
 * onCreate builds six tables with CREATE TABLE IF NOT EXISTS, which lets the destructive upgrade
 * branch reuse it after dropping tables.
 */
package com.obmevex.ps4daily.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.obmevex.ps4daily.AppConstants;

public class ObmevexDatabase extends SQLiteOpenHelper {

    /**
     * Table names plus one piece of FROM-clause text: ARTICLES_AND_META_ARTICLE is a join rather
     * than a table, and ObmevexContract also reuses it for the ArticleMeta path and MIME types.
     */
    public interface Tables {
        String ARTICLES = "articles";
        String GROUPS = "groups";
        String SETTINGS = "settings";
        /**
         * The LEFT OUTER JOIN keeps articles that have no meta_article row, with NULL meta
         * columns; since meta_post_id is not unique, an article with two meta rows appears twice.
         */
        String ARTICLES_AND_META_ARTICLE = "articles LEFT OUTER JOIN meta_article ON article_post_id = meta_post_id";
        String META_ARTICLE = "meta_article";
        String GALLERY = "gallery";
        String COMMENTS = "comments";
        String COM_CURSORS = "com_cursors";

    }

    /**
     * The helper compares this with the version stored in the file; raising it to 10 would call
     * onUpgrade with oldVersion 9, which has no case and lands in default, dropping every table.
     */
    private static final int DATABASE_VERSION = 9;

    private static final String DATABASE_NAME = AppConstants.DB_NAME;

    /**
     * The null factory selects the default cursor type; the file is opened only on the first
     * getReadableDatabase or getWritableDatabase call, not here.
     */
    public ObmevexDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // article_post_id is NOT NULL but not UNIQUE, so the schema itself accepts the same post
        // in two rows, told apart only by the autoincrement _id; dates are INTEGER and the list
        // and flag columns hold 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.ARTICLES + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_ID + " INTEGER NOT NULL,"

                + ObmevexContract.ArticlesColumns.ARTICLE_COMMENT_COUNT + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_COMMENT_STATUS + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_DISPLAY_NAME + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_DSQ_POST_ID + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_GUID + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_PERMALINK + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_AUTHOR + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_CONTENT + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_DATE_GMT + " INTEGER,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_EXCERPT + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_MOD_DATE_GMT + " INTEGER,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_NAME + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_THUMB + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_THUMB_LARGE + " TEXT,"
                + ObmevexContract.ArticlesColumns.ARTICLE_POST_TITLE + " TEXT,"

                + ObmevexContract.ArticlesColumns.ARTICLE_POST_DATE_UNIX + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_IN_MAIN_LIST + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_IN_ALL_LIST + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_IS_FEATURED + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_IS_FAVORITE + " INTEGER DEFAULT 0,"
                + ObmevexContract.ArticlesColumns.ARTICLE_IS_NEW + " INTEGER DEFAULT 1"

                + ");");


        // group_term_id is required but, like article_post_id, carries no uniqueness constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GROUPS + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ObmevexContract.GroupsColumns.GROUP_TERM_ID + " INTEGER NOT NULL,"
                + ObmevexContract.GroupsColumns.GROUP_NAME + " TEXT,"
                + ObmevexContract.GroupsColumns.GROUP_PARENT + " INTEGER DEFAULT 0,"
                + ObmevexContract.GroupsColumns.GROUP_ITEM_DELETED + " INTEGER DEFAULT 0,"
                + ObmevexContract.GroupsColumns.GROUP_LAST_DATE + " TEXT"
                + ");");

        // meta_article declares no key, so rows are addressed by their id columns or SQLite's
        // implicit rowid; the post, term and parent ids are required and the counters start at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.META_ARTICLE + " ("
                + ObmevexContract.MetaArticleColumns.TYPE + " TEXT,"
                + ObmevexContract.MetaArticleColumns.POST_ID + " INTEGER NOT NULL,"
                + ObmevexContract.MetaArticleColumns.TERM_ID + " INTEGER NOT NULL,"
                + ObmevexContract.MetaArticleColumns.META_PARENT_ID + " INTEGER NOT NULL,"
                + ObmevexContract.MetaArticleColumns.IS_READ + " INTEGER DEFAULT 0,"
                + ObmevexContract.MetaArticleColumns.VIEW_COUNT + " INTEGER DEFAULT 0,"
                + ObmevexContract.MetaArticleColumns.SHARE_COUNT + " INTEGER DEFAULT 0,"
                + ObmevexContract.MetaArticleColumns.NAME + " TEXT"
                + ");");

        // Gallery rows likewise have no key; each ties an image_id to a post id and a gallery id,
        // all three required.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GALLERY + " ("
                + ObmevexContract.GalleryColumns.ARTICLE_POST_ID + " INTEGER NOT NULL,"
                + ObmevexContract.GalleryColumns.GALLERY_ID + " INTEGER NOT NULL,"

                + ObmevexContract.GalleryColumns.IMAGE_ID + " INTEGER NOT NULL,"
                + ObmevexContract.GalleryColumns.CAPTION + " TEXT,"
                + ObmevexContract.GalleryColumns.FULL_IMAGE_PATH + " TEXT,"
                + ObmevexContract.GalleryColumns.THUMBNAIL + " TEXT"
                + ");");

        // Comment ids are TEXT; BOOLEAN columns get numeric affinity in SQLite, so values written
        // as 1 and 0 read back as integers. The same statement is repeated in the version 4
        // upgrade step, and new and upgraded databases match only while both copies agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.COMMENTS + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"

                + ObmevexContract.CommentsColumns.POST_ID + " TEXT,"
                + ObmevexContract.CommentsColumns.COMMENT_ID + " TEXT,"
                + ObmevexContract.CommentsColumns.THREAD_ID + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_ID + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_USERNAME + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_NAME + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_URL + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_AVATAR + " TEXT,"
                + ObmevexContract.CommentsColumns.AUTHOR_SCORE_REP + " TEXT,"

                + ObmevexContract.CommentsColumns.CREATED_AT + " TEXT,"
                + ObmevexContract.CommentsColumns.IS_DELETED + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.IS_APPROVED + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.IS_FLAGGED + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.IS_HIGHLIGHTED + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.IS_SPAM + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.IS_EDITED + " BOOLEAN,"
                + ObmevexContract.CommentsColumns.NUM_REPORTS + " INTEGER DEFAULT 0,"

                + ObmevexContract.CommentsColumns.MESSAGE + " TEXT,"

                + ObmevexContract.CommentsColumns.PARENT_ID + " INTEGER DEFAULT 0,"
                + ObmevexContract.CommentsColumns.LIKES + " INTEGER DEFAULT 0,"
                + ObmevexContract.CommentsColumns.DISLIKES + " INTEGER DEFAULT 0,"
                + ObmevexContract.CommentsColumns.POINTS + " INTEGER DEFAULT 0,"
                + ObmevexContract.CommentsColumns.USER_SCORE + " INTEGER DEFAULT 0,"

                + ObmevexContract.CommentsColumns.MEDIA_URL + " TEXT"
                + ");");

        // Like comments, this definition is repeated in the version 4 step, so the two copies must
        // change together.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.COM_CURSORS + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + ObmevexContract.ComCursorColumns.THREAD_ID + " TEXT,"
                + ObmevexContract.ComCursorColumns.HAS_NEXT + " BOOLEAN,"
                + ObmevexContract.ComCursorColumns.HAS_PREV + " BOOLEAN,"
                + ObmevexContract.ComCursorColumns.HAS_MORE + " BOOLEAN,"
                + ObmevexContract.ComCursorColumns.NEXT + " TEXT,"
                + ObmevexContract.ComCursorColumns.PREV + " TEXT,"
                + ObmevexContract.ComCursorColumns.CUR_DATE_UNIX + " INTEGER DEFAULT 0"

                + ");");

    }

    /**
     * Trace for oldVersion 4: cases 4 through 8 run in turn and stop at the break; for oldVersion
     * 8 only the ALTER TABLE step runs. newVersion is never read, so the stored version alone
     * picks the entry point.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step falls through to the next so older databases get every later change.
        switch (oldVersion) {

            // A database stored at version 4 gets comments and com_cursors here, and IF NOT EXISTS
            // keeps the step harmless if either is already present.
            case 4:

                db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.COMMENTS + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"

                        + ObmevexContract.CommentsColumns.POST_ID + " TEXT,"
                        + ObmevexContract.CommentsColumns.COMMENT_ID + " TEXT,"
                        + ObmevexContract.CommentsColumns.THREAD_ID + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_ID + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_USERNAME + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_NAME + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_URL + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_AVATAR + " TEXT,"
                        + ObmevexContract.CommentsColumns.AUTHOR_SCORE_REP + " TEXT,"

                        + ObmevexContract.CommentsColumns.CREATED_AT + " TEXT,"
                        + ObmevexContract.CommentsColumns.IS_DELETED + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.IS_APPROVED + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.IS_FLAGGED + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.IS_HIGHLIGHTED + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.IS_SPAM + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.IS_EDITED + " BOOLEAN,"
                        + ObmevexContract.CommentsColumns.NUM_REPORTS + " INTEGER DEFAULT 0,"

                        + ObmevexContract.CommentsColumns.MESSAGE + " TEXT,"

                        + ObmevexContract.CommentsColumns.PARENT_ID + " INTEGER DEFAULT 0,"
                        + ObmevexContract.CommentsColumns.LIKES + " INTEGER DEFAULT 0,"
                        + ObmevexContract.CommentsColumns.DISLIKES + " INTEGER DEFAULT 0,"
                        + ObmevexContract.CommentsColumns.POINTS + " INTEGER DEFAULT 0,"
                        + ObmevexContract.CommentsColumns.USER_SCORE + " INTEGER DEFAULT 0,"

                        + ObmevexContract.CommentsColumns.MEDIA_URL + " TEXT"
                        + ");");

                db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.COM_CURSORS + " ("
                        + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + ObmevexContract.ComCursorColumns.THREAD_ID + " TEXT,"
                        + ObmevexContract.ComCursorColumns.HAS_NEXT + " BOOLEAN,"
                        + ObmevexContract.ComCursorColumns.HAS_PREV + " BOOLEAN,"
                        + ObmevexContract.ComCursorColumns.HAS_MORE + " BOOLEAN,"
                        + ObmevexContract.ComCursorColumns.NEXT + " TEXT,"
                        + ObmevexContract.ComCursorColumns.PREV + " TEXT,"
                        + ObmevexContract.ComCursorColumns.CUR_DATE_UNIX + " INTEGER DEFAULT 0"

                        + ");");

            // Creates gallery for databases stored at version 5, then continues into the version 6
            // step.
            case 5:
                db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GALLERY + " ("
                        + ObmevexContract.GalleryColumns.ARTICLE_POST_ID + " INTEGER NOT NULL,"
                        + ObmevexContract.GalleryColumns.GALLERY_ID + " INTEGER NOT NULL,"

                        + ObmevexContract.GalleryColumns.IMAGE_ID + " INTEGER NOT NULL,"
                        + ObmevexContract.GalleryColumns.CAPTION + " TEXT,"
                        + ObmevexContract.GalleryColumns.FULL_IMAGE_PATH + " TEXT,"
                        + ObmevexContract.GalleryColumns.THUMBNAIL + " TEXT"
                        + ");");

            case 6:
                // Drops search_results, a table onCreate does not build; databases coming from
                // versions 4 and 5 pass through here too.
                db.execSQL("DROP TABLE search_results");

            case 7:

                // For a database that came through case 5 the gallery table already exists and
                // this is a no-op; one starting at version 7 creates it here if absent.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + Tables.GALLERY + " ("
                        + ObmevexContract.GalleryColumns.ARTICLE_POST_ID + " INTEGER NOT NULL,"
                        + ObmevexContract.GalleryColumns.GALLERY_ID + " INTEGER NOT NULL,"

                        + ObmevexContract.GalleryColumns.IMAGE_ID + " INTEGER NOT NULL,"
                        + ObmevexContract.GalleryColumns.CAPTION + " TEXT,"
                        + ObmevexContract.GalleryColumns.FULL_IMAGE_PATH + " TEXT,"
                        + ObmevexContract.GalleryColumns.THUMBNAIL + " TEXT"
                        + ");");

            case 8:
                // Existing article rows get NULL in the new column; onCreate already declares it,
                // so only upgraded databases take this path.
                db.execSQL("ALTER TABLE " + Tables.ARTICLES
                        + " ADD COLUMN "
                        + ObmevexContract.ArticlesColumns.ARTICLE_POST_THUMB_LARGE + " TEXT");
                // Ends the chain here, so the migrated tables never reach default, which would
                // drop them.
                break;

            // Versions before 4 have no step to build on: their tables are dropped and the
            // current schema is created anew.
            default:
                // Any oldVersion without its own case ends up here, not only those below 4; DROP
                // TABLE IF EXISTS tolerates tables the old file never had, and search_results is
                // listed because onCreate does not build it.
                for (String table : new String[] {Tables.ARTICLES, Tables.GROUPS, Tables.META_ARTICLE,
                        Tables.GALLERY, Tables.COMMENTS, Tables.COM_CURSORS, "search_results"}) {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                }
                // Rebuilds the current schema empty, so every row cached before the upgrade is
                // lost on this branch.
                onCreate(db);
        }
    }

}
