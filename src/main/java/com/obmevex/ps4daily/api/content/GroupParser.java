package com.obmevex.ps4daily.api.content;

import android.content.Context;

import com.obmevex.ps4daily.api.GroupObj;

import java.util.List;

/**
 * Writes the groups the site sends into the groups table.
 */
public class GroupParser {

    public void parseGroupsToDB(Context context, List<GroupObj> groups) {
    }
}
