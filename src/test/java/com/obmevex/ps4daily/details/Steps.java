package com.obmevex.ps4daily.details;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract.ArticleMeta;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** Shared steps of the article and comments tests. */
final class Steps {

    static final String MAIN_LIST = "article_in_all_list = 1 AND article_in_main_list = 1";

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the home screen and waits until its sync has stored the first page of posts. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SiteStandIn.idleUntil(() -> ids(MAIN_LIST).size() >= 9);
        return home;
    }

    /** Post ids of the articles matching selection, newest first (the pager's order). */
    static List<String> ids(String selection) {
        List<String> ids = new ArrayList<>();
        try (Cursor c = ctx().getContentResolver().query(ArticleMeta.CONTENT_URI, new String[]{"article_post_id"},
                selection, null, "article_post_date_gmt DESC")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    static String value(Uri uri, String column, String selection, String... args) {
        try (Cursor c = ctx().getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static void set(Uri uri, String column, String value, String selection, String... args) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        ctx().getContentResolver().update(uri, v, selection, args);
    }

    /** Opens one article by post id ("internal") and waits until its page is shown. */
    static ActivityController<DetailsActivity> open(String postId) {
        Intent intent = new Intent(ctx(), DetailsActivity.class).putExtra("internal", true).putExtra("post_id", postId);
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        SiteStandIn.idleUntil(() -> page(fragment(c.get())) != null);
        return c;
    }

    /** The fragment on screen: the single article's, else the pager's current page. */
    static DetailsFragment fragment(DetailsActivity a) {
        DetailsFragment f = (DetailsFragment) a.getSupportFragmentManager().findFragmentById(R.id.dtl);
        return f != null ? f : (DetailsFragment) DetailsActivity.getPagerAdapter(a).getFragment(a.mPager.getCurrentItem());
    }

    /** The HTML the article's content view was given, or null before it is shown. */
    static String page(DetailsFragment f) {
        if (f == null || f.getView() == null) return null;
        ViewGroup layout = (ViewGroup) f.getView().findViewById(R.id.article_content_text_layout);
        ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) layout.getChildAt(0)).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }
}
