package com.obmevex.ps4daily.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.NotificationsActivity;

/**
 * The launcher: the article list of the chosen drawer entry, under the toolbar, with the
 * navigation drawer. A fresh start syncs the site's groups, then its posts.
 */
public class HomeActivity extends BaseActivity {

    /** The drawer's "All" entry: featured 0, favourites 1, separator 2, all 3. */
    private static final int ALL_ITEM_INDEX = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read in setAppTheme during super.onCreate, which picks the drawer theme by it.
        isDrawerActivity = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        changeColor();

        articleFragment = (ArticleFragment) getSupportFragmentManager().findFragmentByTag("ArticleFragment");
        if (articleFragment == null) {
            articleFragment = new ArticleFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_content, articleFragment, "ArticleFragment").commit();
        }

        setTitle(PreferenceManager.getDefaultSharedPreferences(this).getString("current_term_name",
                "All " + mContentType));

        if (savedInstanceState == null) {
            clientAsynchronous.syncGroups(this);
            // The new-article checks; ArticleService ends at once while both its switches are off.
            NotificationsActivity.startArticleService(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The list starts below the toolbar, which lies over the content.
        updateTopMargin(true, true, this);
    }

    @Override
    protected int getSelectedNavDrawerItem() {
        return ALL_ITEM_INDEX;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        setIconTheme(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme change in the settings rebuilds the screen once it is shown again.
        if (resetMainTheme) {
            resetMainTheme = false;
            recreate();
        }
    }

    /** Pages through the list's articles in DetailsActivity, starting at the tapped one. */
    public void openArticle(int position) {
        Intent intent = new Intent(this, DetailsActivity.class);
        intent.putExtra("selectedArticleIndex", position);
        intent.putExtra("selectedArticle", true);
        intent.putExtra("isSearch", false);
        startActivityForResult(intent, DetailsActivity.request_code);
    }
}
