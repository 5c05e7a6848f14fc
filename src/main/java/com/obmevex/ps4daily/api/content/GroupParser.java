/*
 * Replaces the stored group list with the list just fetched. All rows are built first; then every
 * stored group is deleted and the new rows are bulk inserted, so a group absent from the new list
 * is gone afterwards.
 */
package com.obmevex.ps4daily.api.content;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.obmevex.ps4daily.api.GroupObj;
import com.obmevex.ps4daily.provider.ObmevexContract;

import java.util.List;

/**
 * Writes the groups the site sends into the groups table, replacing the stored ones.
 */
public class GroupParser {

    public void parseGroupsToDB(Context context, List<GroupObj> groups) {
        // An empty list still deletes all stored groups and inserts nothing.
        ContentValues[] rows = new ContentValues[groups.size()];
        for (int i = 0; i < rows.length; i++) {
            GroupObj group = groups.get(i);
            ContentValues values = new ContentValues();
            values.put("group_term_id", group.term_id);
            values.put("group_name", group.name);
            values.put("group_parent", group.parent);
            values.put("group_item_deleted", group.deleted);
            values.put("group_last_date", group.last_date);
            rows[i] = values;
        }
        ContentResolver resolver = context.getContentResolver();
        // A null selection deletes every row. The provider runs the bulk insert in one
        // transaction, but this delete is a separate call.
        resolver.delete(ObmevexContract.Group.CONTENT_URI, null, null);
        resolver.bulkInsert(ObmevexContract.Group.CONTENT_URI, rows);
    }
}
