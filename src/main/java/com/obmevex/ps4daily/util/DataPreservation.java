package com.obmevex.ps4daily.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Before a group's list is fetched again from the start, takes that group's articles out of the
 * main list ("0" = all articles). The rows stay, with their favourite, read and gallery data; the
 * fetch puts the current ones back.
 */
public class DataPreservation {

    public DataPreservation(BaseActivity activity, String termId) {
        ContentResolver resolver = activity.getContentResolver();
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
