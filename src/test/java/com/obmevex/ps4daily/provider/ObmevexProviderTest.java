/*
 * Checks the app's content provider through a ContentResolver, and the ObmevexDatabase helper
 * directly, under Robolectric. The CRUD test runs one fixed sequence against every table URI,
 * driven by a small table of URI, key column, text column and id column. Other tests cover the
 * article–meta join view, MIME types and refused URIs. The last two open the helper on a fresh
 * file and on hand-built older files and inspect the schema they end up with. The helpers values
 * and column build ContentValues and read back one column in sorted order, so assertions can
 * compare plain lists.
 */
package com.obmevex.ps4daily.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obmevex.ps4daily.provider.ObmevexContract.ArticleMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The content provider over ObmevexDatabase, and the database's creation and upgrades. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObmevexProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Pairs must alternate String key and value; an Integer value is stored as an integer and
     * anything else is cast to String. An odd count fails on pairs[i + 1]. For example,
     * values("a", "11", "b", 5) puts a as the text "11" and b as the integer 5.
     */
    private static ContentValues values(Object... pairs) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Integer) {
                v.put((String) pairs[i], (Integer) value);
            } else {
                v.put((String) pairs[i], (String) value);
            }
        }
        return v;
    }

    /**
     * Returns every row's value of one column as strings, sorted ascending by that column, so
     * results compare as fixed lists. With no args it passes null selection args.
     */
    private List<String> column(Uri uri, String column, String selection, String... args) {
        List<String> out = new ArrayList<>();
        // Sorting on the read column makes order depend only on the data: "changed" comes before
        // "one" because c sorts before o. The try block closes the cursor even when an assertion
        // inside fails.
        try (Cursor c = resolver.query(uri, null, selection, args.length == 0 ? null : args, column + " ASC")) {
            while (c.moveToNext()) {
                out.add(c.getString(c.getColumnIndexOrThrow(column)));
            }
        }
        return out;
    }

    @Test
    public void eachTableIsQueriedInsertedUpdatedAndDeletedByListAndIdUris() {
        // Meta and Gallery name their post-id column as the id column, so their item URIs end in
        // the post id ("12") rather than an _id.
        Object[][] tables = {
                {ObmevexContract.Article.CONTENT_URI, "article_post_id", "article_post_title", "_id"},
                {ObmevexContract.Group.CONTENT_URI, "group_term_id", "group_name", "_id"},
                {ObmevexContract.Comment.CONTENT_URI, "comment_id", "message", "_id"},
                {ObmevexContract.ComCursor.CONTENT_URI, "cur_thread_id", "cur_next", "_id"},
                {ObmevexContract.Meta.CONTENT_URI, "meta_post_id", "meta_name", "meta_post_id"},
                {ObmevexContract.Gallery.CONTENT_URI, "gallery_post_id", "caption", "gallery_post_id"},
        };
        for (Object[] t : tables) {
            Uri uri = (Uri) t[0];
            String key = (String) t[1];
            String text = (String) t[2];
            String idColumn = (String) t[3];
            ContentValues first = values(key, "11", text, "one");
            ContentValues second = values(key, "12", text, "two");
            // Meta rows get a term id and a parent id. The two gallery rows share gallery_id and
            // differ in image_id.
            if (uri.equals(ObmevexContract.Meta.CONTENT_URI)) {
                first.put("meta_term_id", 5);
                first.put("meta_parent_id", 0);
                second.put("meta_term_id", 5);
                second.put("meta_parent_id", 0);
            } else if (uri.equals(ObmevexContract.Gallery.CONTENT_URI)) {
                first.put("gallery_id", 1);
                first.put("image_id", 1);
                second.put("gallery_id", 1);
                second.put("image_id", 2);
            }
            resolver.insert(uri, first);
            // bulkInsert reports how many rows it wrote, here the single second row. The first row
            // went in through plain insert, so both insert paths are covered.
            assertEquals(1, resolver.bulkInsert(uri, new ContentValues[]{second}));
            // The URI is the assertion message, so a failure names the table.
            assertEquals(uri.toString(), List.of("one", "two"), column(uri, text, null));

            // The id of the "two" row is found by its key. For the _id tables this is the
            // generated row id.
            String secondId = column(uri, idColumn, key + " = ?", "12").get(0);
            // Appends the id as a last path segment to make the single-item URI, e.g. the list URI
            // plus "/12".
            Uri item = uri.buildUpon().appendPath(secondId).build();
            assertEquals(List.of("two"), column(item, text, null));

            // An item-URI update with no selection touches just that row. The list then sorts as
            // "changed", "one".
            assertEquals(1, resolver.update(item, values(text, "changed"), null, null));
            assertEquals(List.of("changed", "one"), column(uri, text, null));
            // A list-URI update is limited by the selection, so only key 11 changes: "one" becomes
            // "again".
            assertEquals(1, resolver.update(uri, values(text, "again"), key + " = ?", new String[]{"11"}));

            // Deleting by item URI removes "changed" and leaves "again". The delete with no
            // selection below then clears the one remaining row.
            assertEquals(1, resolver.delete(item, null, null));
            assertEquals(List.of("again"), column(uri, text, null));
            assertEquals(1, resolver.delete(uri, null, null));
            assertTrue(column(uri, text, null).isEmpty());
        }
    }

    @Test
    public void joinKeepsArticlesWithoutMetaAndListsEachArticleOnce() {
        // Article 1 gets no meta rows and article 2 gets two, for terms 7 and 8. This covers both
        // a missing match and a duplicate match in the join.
        resolver.insert(ObmevexContract.Article.CONTENT_URI, values("article_post_id", "1", "article_post_title", "lonely"));
        resolver.insert(ObmevexContract.Article.CONTENT_URI, values("article_post_id", "2", "article_post_title", "grouped"));
        for (int term : new int[]{7, 8}) {
            ContentValues meta = values("meta_post_id", "2", "meta_parent_id", "0");
            meta.put("meta_term_id", term);
            resolver.insert(ObmevexContract.Meta.CONTENT_URI, meta);
        }
        // No selection: "lonely" still appears although it has no meta, and "grouped" appears once
        // despite two meta rows.
        assertEquals(List.of("grouped", "lonely"),
                column(ArticleMeta.CONTENT_URI, "article_post_title", null));
        // A term filter still reaches meta columns through the join and returns the one matching
        // row for each term.
        assertEquals(List.of("8"), column(ArticleMeta.CONTENT_URI, "meta_term_id", "meta_term_id = ?", "8"));
        assertEquals(List.of("7"), column(ArticleMeta.CONTENT_URI, "meta_term_id", "meta_term_id = ?", "7"));
        // The selection carries its value inline, so column passes null args.
        String articleId = column(ObmevexContract.Article.CONTENT_URI, "_id", "article_post_id = 1").get(0);
        // ArticleMeta.buildUri addresses the join by article _id and returns only that article.
        assertEquals(List.of("lonely"), column(ArticleMeta.buildUri(articleId), "article_post_title", null));
    }

    @Test
    public void typesFollowTheContractAndUnknownUrisAreRefused() {
        // List URIs map to the contract's directory type and buildUri URIs to its item type.
        assertEquals(ObmevexContract.Article.CONTENT_TYPE, resolver.getType(ObmevexContract.Article.CONTENT_URI));
        assertEquals(ObmevexContract.Group.CONTENT_ITEM_TYPE, resolver.getType(ObmevexContract.Group.buildUri("3")));
        assertEquals(ArticleMeta.CONTENT_TYPE, resolver.getType(ArticleMeta.CONTENT_URI));
        assertEquals(ObmevexContract.Meta.CONTENT_ITEM_TYPE, resolver.getType(ObmevexContract.Meta.buildUri("3")));
        assertEquals(ObmevexContract.ComCursor.CONTENT_TYPE, resolver.getType(ObmevexContract.ComCursor.CONTENT_URI));
        try {
            // If query returned, the AssertionError thrown next is not caught by the
            // IllegalArgumentException catch, so the test fails.
            resolver.query(Uri.parse("content://com.obmevex.ps4daily/nothing"), null, null, null, null);
            throw new AssertionError("unknown uri answered");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The join view accepts no writes: insert must throw UnsupportedOperationException.
            resolver.insert(ArticleMeta.CONTENT_URI, values("article_post_id", "1"));
            throw new AssertionError("join written");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void freshDatabaseHasEveryTable() {
        // A new helper on a missing file builds the schema straight at version 9.
        SQLiteDatabase db = new ObmevexDatabase(app).getReadableDatabase();
        assertEquals(9, db.getVersion());
        for (String table : new String[]{"articles", "groups", "meta_article", "gallery", "comments", "com_cursors"}) {
            assertTrue(table, hasTable(db, table));
        }
        // The newest articles column is checked by name.
        assertTrue(hasColumn(db, "articles", "article_post_thumb_large"));
    }

    @Test
    public void upgradesFromEachHandledVersion() {
        // Each pass deletes the file and writes a minimal older articles table holding one row.
        // Versions 6 and below also get a search_results table. The helper then upgrades from that
        // version to 9.
        for (int version = 4; version <= 8; version++) {
            File file = app.getDatabasePath("obmevex.db");
            app.deleteDatabase("obmevex.db");
            // Creates the databases directory, which may not exist yet in a fresh test app;
            // openOrCreateDatabase needs it.
            file.getParentFile().mkdirs();
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
            old.execSQL("CREATE TABLE articles (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_post_id INTEGER NOT NULL, article_post_title TEXT)");
            old.execSQL("INSERT INTO articles (article_post_id, article_post_title) VALUES (1, 'kept')");
            if (version <= 6) {
                old.execSQL("CREATE TABLE search_results (id INTEGER)");
            }
            // setVersion writes SQLite's user_version, which the helper reads to decide where
            // upgrading starts.
            old.setVersion(version);
            old.close();

            SQLiteDatabase db = new ObmevexDatabase(app).getWritableDatabase();
            assertEquals(9, db.getVersion());
            // Each assertion reads as "if starting here, then this must exist". comments is
            // required only from 4, gallery from every version but 8, and search_results must be
            // gone from 6 or lower. So a version 8 file need only gain the thumb column.
            assertTrue("comments from " + version, version > 4 || hasTable(db, "comments"));
            assertTrue("gallery from " + version, version == 8 || hasTable(db, "gallery"));
            assertTrue("search_results from " + version, version > 6 || !hasTable(db, "search_results"));
            assertTrue("thumb from " + version, hasColumn(db, "articles", "article_post_thumb_large"));
            // The old row survives the upgrade with its title, and the added thumb column reads
            // NULL for it.
            try (Cursor c = db.rawQuery("SELECT article_post_title, article_post_thumb_large FROM articles", null)) {
                c.moveToFirst();
                assertEquals("kept", c.getString(0));
                assertNull(c.getString(1));
            }
            db.close();
        }
        // an older file has no step to build on: it gets the whole current schema
        app.deleteDatabase("obmevex.db");
        // The articles table is the only table in this version 3 file.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("obmevex.db"), null);
        old.execSQL("CREATE TABLE articles (_id INTEGER PRIMARY KEY AUTOINCREMENT, article_post_id INTEGER NOT NULL)");
        old.setVersion(3);
        old.close();
        SQLiteDatabase db = new ObmevexDatabase(app).getWritableDatabase();
        assertEquals(9, db.getVersion());
        // articles is left out because the file already had it; its added column is checked below.
        for (String table : new String[]{"groups", "meta_article", "gallery", "comments", "com_cursors"}) {
            assertTrue(table + " from 3", hasTable(db, table));
        }
        assertTrue(hasColumn(db, "articles", "article_post_thumb_large"));
        db.close();
    }

    private static boolean hasTable(SQLiteDatabase db, String table) {
        // Looks the name up in sqlite_master and requires exactly one table row.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.getCount() == 1;
        }
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // LIMIT 0 returns no rows, but the cursor still carries the column names, so
        // getColumnIndex gives -1 only for a missing column. The table name is concatenated, so
        // only fixed names are passed.
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return c.getColumnIndex(column) >= 0;
        }
    }
}
