/*
 * Searches the site and shows the stored results. A query from the search button or the keyboard's
 * search action goes to clientAsynchronous.searchPosts. Once the results are stored, the client
 * calls completeRefresh, which restarts loader 99 over the meta rows named "SearchResult" and
 * hands the cursor to the adapter. A tapped row opens DetailsActivity by position. The stored
 * results are deleted when the screen finishes for good.
 */
package com.obmevex.ps4daily.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract.ArticleMeta;
import com.obmevex.ps4daily.provider.ObmevexContract.Meta;
import com.obmevex.ps4daily.ui.widget.ArticleCursorAdapter;

/**
 * Sends a query to the site, lists the stored search results (loader 99, as DetailsActivity
 * reads them) and opens a tapped one in DetailsActivity in search mode.
 */
public class SearchActivity extends BaseActivity implements LoaderCallbacks<Cursor>,
        View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

    private EditText queryView;
    private ArticleCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.title_search));
        changeColor();

        queryView = (EditText) findViewById(R.id.search_query);
        queryView.setOnEditorActionListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);

        adapter = new ArticleCursorAdapter(this, null);
        ListView list = (ListView) findViewById(R.id.search_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The first load may find no rows; the list fills after completeRefresh restarts the
        // loader.
        getSupportLoaderManager().initLoader(99, null, this);
    }

    @Override
    public void onClick(View v) {
        search();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private void search() {
        // Trimmed, so a query of only spaces sends nothing.
        String query = queryView.getText().toString().trim();
        if (query.length() > 0) {
            // The answer arrives later, through completeRefresh.
            clientAsynchronous.searchPosts(this, query);
        }
    }

    /** The client calls this once the results are stored: the list reads them again. */
    @Override
    public void completeRefresh(boolean updateContent) {
        if (updateContent) {
            // A restart, not initLoader, because initLoader would reuse the existing loader's data
            // instead of querying again.
            getSupportLoaderManager().restartLoader(99, null, this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DetailsActivity.class);
        // isSearch tells DetailsActivity to page through these search rows, in the same
        // newest-first order, so the position indexes its cursor too.
        intent.putExtra("isSearch", true);
        intent.putExtra("selectedArticleIndex", position);
        intent.putExtra("selectedArticle", true);
        // Unlike HomeActivity, no result is expected back.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme change from the settings is applied by rebuilding the screen once it is shown
        // again.
        if (resetSearchMainTheme) {
            resetSearchMainTheme = false;
            recreate();
        }
    }

    /** The stored search results go with the screen. */
    @Override
    protected void onDestroy() {
        // Only when the screen is finishing. When it is destroyed for recreate(), isFinishing is
        // false, so the results survive the rebuild.
        if (isFinishing()) {
            getContentResolver().delete(Meta.CONTENT_URI, "meta_term_id = ? AND meta_name = ?", new String[] {"0", "SearchResult"});
        }
        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The same rows that onDestroy deletes: meta rows with term id "0" named "SearchResult",
        // newest first.
        return new CursorLoader(this, ArticleMeta.CONTENT_URI, null, "meta_term_id = ? AND meta_name = ?",
                new String[] {"0", "SearchResult"}, "article_post_date_gmt DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.swapCursor(null);
    }
}
