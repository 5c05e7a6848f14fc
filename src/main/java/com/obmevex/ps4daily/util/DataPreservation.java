package com.obmevex.ps4daily.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Before a group's list is fetched again from the start, marks that group ("0" = all articles);
 * once the site answers, its articles are taken out of the main list and the fetch puts the
 * current ones back. A failed fetch keeps the articles shown. The rows stay, with their favourite,
 * read and gallery data.
 */
public class DataPreservation {

    /** Groups whose fetch from the start has not been answered yet. */
    private static final Set<String> pending = new HashSet<>();

    public DataPreservation(BaseActivity activity, String termId) {
        pending.add(termId);
    }

    /** The fetch of termId answered; when it succeeded and the group was marked, takes its articles out. */
    public static void onAnswer(Context context, String termId, boolean success) {
        if (!pending.remove(termId) || !success) return;
        ContentResolver resolver = context.getContentResolver();
        ContentValues out = new ContentValues();
        out.put("article_in_main_list", 0);
        if (termId.equals("0")) {
            resolver.update(ObmevexContract.Article.CONTENT_URI, out, null, null);
            return;
        }
        Cursor cursor = resolver.query(ObmevexContract.Meta.CONTENT_URI, new String[] {"meta_post_id"},
                "meta_term_id = ? OR meta_parent_id = ?", new String[] {termId, termId}, null);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            resolver.update(ObmevexContract.Article.CONTENT_URI, out, "article_post_id = ?",
                    new String[] {cursor.getString(0)});
        }
        cursor.close();
    }
}
