/*
 * Routes content uris to SQLite tables of ObmevexDatabase. Each table is registered with two
 * codes: a multiple of 100 for its base path and that plus 1 for the path with one more segment.
 * So code - code % 100 names the table and code % 100 tells whether an id is present. An id uri
 * adds "column = ?" to the caller's selection and appends the segment as the last argument. The
 * join is read-only and grouped by post id; writes notify the table and, for articles and meta,
 * the join as well.
 */
package com.obmevex.ps4daily.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.obmevex.ps4daily.provider.ObmevexDatabase.Tables;

/**
 * Serves every URI of ObmevexContract over ObmevexDatabase. A URI with an id segment selects the
 * rows of that id: _id where the table has one, otherwise the post id the row belongs to.
 */
public class ObmevexProvider extends ContentProvider {

    private static final String AUTHORITY = ObmevexContract.BASE_CONTENT_URI.getAuthority();

    /**
     * Codes follow the hundreds layout that table(), withId and notifyChange rely on; a new table
     * needs its own hundred and the base + 1 id code.
     */
    private static final int ARTICLES = 100;
    private static final int ARTICLES_ID = 101;
    private static final int GROUPS = 200;
    private static final int GROUPS_ID = 201;
    private static final int META = 300;
    private static final int META_ID = 301;
    private static final int ARTICLE_META = 400;
    private static final int ARTICLE_META_ID = 401;
    private static final int GALLERY = 500;
    private static final int GALLERY_ID = 501;
    private static final int COMMENTS = 600;
    private static final int COMMENTS_ID = 601;
    private static final int COM_CURSORS = 700;
    private static final int COM_CURSORS_ID = 701;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        addTable(Tables.ARTICLES, ARTICLES);
        addTable(Tables.GROUPS, GROUPS);
        addTable(Tables.META_ARTICLE, META);
        addTable(Tables.ARTICLES_AND_META_ARTICLE, ARTICLE_META);
        addTable(Tables.GALLERY, GALLERY);
        addTable(Tables.COMMENTS, COMMENTS);
        addTable(Tables.COM_CURSORS, COM_CURSORS);
    }

    private static void addTable(String path, int code) {
        MATCHER.addURI(AUTHORITY, path, code);
        MATCHER.addURI(AUTHORITY, path + "/*", code + 1);
    }

    private ObmevexDatabase database;

    @Override
    public boolean onCreate() {
        // Only the helper is made here; the database is opened by the first getReadableDatabase or
        // getWritableDatabase call.
        database = new ObmevexDatabase(getContext());
        return true;
    }

    /**
     * An unknown uri throws IllegalArgumentException instead of returning NO_MATCH to the caller.
     */
    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return code;
    }

    /** The table (or, for the join, the FROM clause) that a matched code reads and writes. */
    private static String table(int code) {
        // Example: 501 - 501 % 100 = 500, the gallery. The default covers 700 and 701; match only
        // yields registered codes.
        switch (code - code % 100) {
            case ARTICLES: return Tables.ARTICLES;
            case GROUPS: return Tables.GROUPS;
            case META: return Tables.META_ARTICLE;
            case ARTICLE_META: return Tables.ARTICLES_AND_META_ARTICLE;
            case GALLERY: return Tables.GALLERY;
            case COMMENTS: return Tables.COMMENTS;
            default: return Tables.COM_CURSORS;
        }
    }

    /** The column that an id segment selects on. */
    private static String idColumn(int code) {
        // Example: meta/42 selects meta_post_id = '42', and articles/42 selects _id = '42'.
        // Groups, comments and cursors use _id. The join's _id is qualified with the articles
        // table name, so it names the articles' column.
        switch (code) {
            case META_ID: return ObmevexContract.MetaArticleColumns.POST_ID;
            case GALLERY_ID: return ObmevexContract.GalleryColumns.ARTICLE_POST_ID;
            case ARTICLE_META_ID: return Tables.ARTICLES + "." + BaseColumns._ID;
            default: return BaseColumns._ID;
        }
    }

    /**
     * Example: a selection "a = ? OR b = ?" on meta/42 becomes "(a = ? OR b = ?) AND meta_post_id
     * = ?"; the parentheses stop the OR from binding to the id test.
     */
    private static String withId(int code, Uri uri, String selection) {
        if (code % 100 == 0) {
            return selection;
        }
        String byId = idColumn(code) + " = ?";
        return TextUtils.isEmpty(selection) ? byId : "(" + selection + ") AND " + byId;
    }

    /**
     * The id goes last, matching its placeholder, which withId puts after the caller's selection.
     * Segment 1 is the one after the table path.
     */
    private static String[] withIdArg(int code, Uri uri, String[] selectionArgs) {
        if (code % 100 == 0) {
            return selectionArgs;
        }
        String id = uri.getPathSegments().get(1);
        if (selectionArgs == null) {
            return new String[]{id};
        }
        String[] args = new String[selectionArgs.length + 1];
        System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
        args[selectionArgs.length] = id;
        return args;
    }

    @Override
    public String getType(Uri uri) {
        switch (match(uri)) {
            case ARTICLES: return ObmevexContract.Article.CONTENT_TYPE;
            case ARTICLES_ID: return ObmevexContract.Article.CONTENT_ITEM_TYPE;
            case GROUPS: return ObmevexContract.Group.CONTENT_TYPE;
            case GROUPS_ID: return ObmevexContract.Group.CONTENT_ITEM_TYPE;
            case META: return ObmevexContract.Meta.CONTENT_TYPE;
            case META_ID: return ObmevexContract.Meta.CONTENT_ITEM_TYPE;
            case ARTICLE_META: return ObmevexContract.ArticleMeta.CONTENT_TYPE;
            case ARTICLE_META_ID: return ObmevexContract.ArticleMeta.CONTENT_ITEM_TYPE;
            case GALLERY: return ObmevexContract.Gallery.CONTENT_TYPE;
            case GALLERY_ID: return ObmevexContract.Gallery.CONTENT_ITEM_TYPE;
            case COMMENTS: return ObmevexContract.Comment.CONTENT_TYPE;
            case COMMENTS_ID: return ObmevexContract.Comment.CONTENT_ITEM_TYPE;
            case COM_CURSORS: return ObmevexContract.ComCursor.CONTENT_TYPE;
            default: return ObmevexContract.ComCursor.CONTENT_ITEM_TYPE;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        // The join has a row per meta row of an article (a row per group): it lists each article once.
        String groupBy = code - code % 100 == ARTICLE_META ? ObmevexContract.ArticlesColumns.ARTICLE_POST_ID : null;
        Cursor cursor = database.getReadableDatabase().query(table(code), projection,
                withId(code, uri, selection), withIdArg(code, uri, selectionArgs), groupBy, null, sortOrder);
        // The cursor is registered for change notifications on the uri it was asked with.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** Writes go to real tables only: the join is read-only. */
    private static String writableTable(int code, Uri uri) {
        if (code - code % 100 == ARTICLE_META) {
            throw new UnsupportedOperationException("Read-only uri: " + uri);
        }
        return table(code);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        // insertOrThrow throws on failure instead of returning -1, so a failed insert sends no
        // notification. The returned uri is the table's base uri with the new row id.
        long rowId = database.getWritableDatabase().insertOrThrow(writableTable(code, uri), null, values);
        notifyChange(code);
        return ContentUris.withAppendedId(baseUri(code), rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int code = match(uri);
        // All rows go in one transaction: a failing row throws, endTransaction then rolls back
        // every row, and nothing is notified. The result is the number of rows given.
        String table = writableTable(code, uri);
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                db.insertOrThrow(table, null, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification covers the whole batch.
        notifyChange(code);
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = database.getWritableDatabase().update(writableTable(code, uri), values,
                withId(code, uri, selection), withIdArg(code, uri, selectionArgs));
        // Only a change of at least one row notifies; the parsers treat 0 as "insert instead", and
        // that insert notifies.
        if (count > 0) {
            notifyChange(code);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        // A null selection on a base uri deletes every row of the table.
        int count = database.getWritableDatabase().delete(writableTable(code, uri),
                withId(code, uri, selection), withIdArg(code, uri, selectionArgs));
        if (count > 0) {
            notifyChange(code);
        }
        return count;
    }

    /**
     * Built from the same table path that addTable registers, so it matches the table's base code.
     */
    private static Uri baseUri(int code) {
        return ObmevexContract.BASE_CONTENT_URI.buildUpon().appendPath(table(code)).build();
    }

    /** Tells the table's observers, and for articles and their meta rows also the join's. */
    private void notifyChange(int code) {
        getContext().getContentResolver().notifyChange(baseUri(code), null);
        int table = code - code % 100;
        // Group, gallery, comment and cursor writes do not notify the join.
        if (table == ARTICLES || table == META) {
            getContext().getContentResolver().notifyChange(ObmevexContract.ArticleMeta.CONTENT_URI, null);
        }
    }
}
