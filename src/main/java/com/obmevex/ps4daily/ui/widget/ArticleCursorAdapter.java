/*
 * Turns each row of an article cursor into a list row. newView inflates the layout, and bindView
 * fills the title, an info line and an optional thumbnail from the cursor's current position. The
 * fonts and colours come from the owning BaseActivity, so the adapter must be created by one.
 */
package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.util.DateTimeUtils;
import com.obmevex.ps4daily.util.TextUtils;
import com.squareup.picasso.Picasso;

/**
 * The rows of an article list (articles joined with their meta rows): thumbnail, title, and a line
 * with author, date and comment count.
 */
public class ArticleCursorAdapter extends CursorAdapter {

    private final BaseActivity activity;

    public ArticleCursorAdapter(BaseActivity activity, Cursor cursor) {
        // Flag 0 registers no content observer and does no automatic requery; the owning loader
        // delivers new cursors instead.
        super(activity, cursor, 0);
        this.activity = activity;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflated unattached; bindView fills the row, also when the list reuses it for another
        // row.
        return LayoutInflater.from(context).inflate(R.layout.article_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView title = (TextView) view.findViewById(R.id.article_title);
        TextView info = (TextView) view.findViewById(R.id.article_info);
        ImageView thumb = (ImageView) view.findViewById(R.id.article_thumb);

        // Titles are parsed as HTML, so entities and tags in them show as text.
        title.setText(Html.fromHtml(String.valueOf(cursor.getString(cursor.getColumnIndex("article_post_title")))));
        TextUtils.setFontText(context, title, BaseActivity.BLD, BaseActivity.MED, activity.mFgPrimaryColor);

        String author = cursor.getString(cursor.getColumnIndex("article_display_name"));
        long date = cursor.getLong(cursor.getColumnIndex("article_post_date_unix"));
        int comments = cursor.getInt(cursor.getColumnIndex("article_comment_count"));
        // With an author: "author · date · 5". Without one, the first part is dropped: "date · 5".
        info.setText((author != null ? author + " · " : "")
                + DateTimeUtils.getFormattedDate(date, 3) + " · " + comments);
        TextUtils.setFontText(context, info, BaseActivity.REG, BaseActivity.XSML, activity.mFgSecondaryColor);

        String thumbUrl = cursor.getString(cursor.getColumnIndex("article_post_thumb"));
        // A null or empty URL hides the thumbnail instead of loading nothing.
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            thumb.setVisibility(View.VISIBLE);
            // Picasso fetches the image off the main thread and sets it when it is ready.
            Picasso.with(context).load(thumbUrl).into(thumb);
        } else {
            // GONE rather than INVISIBLE, so the row takes back the thumbnail's space.
            thumb.setVisibility(View.GONE);
        }
    }
}
