/*
 * Runs SearchActivity against a fresh SiteServer: it types a query, taps search, waits for the
 * results and opens the one that matches. The opened intent must target DetailsActivity in search
 * mode at the tapped position. After the activity is destroyed, no meta rows named SearchResult
 * may remain in the provider.
 */
package com.obmevex.ps4daily.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract.Meta;
import com.obmevex.ps4daily.testsupport.SiteStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A query reaches the site, its results are listed and one opens in search mode. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SiteStandIn stand;

    @Before
    public void startSite() throws Exception {
        stand = SiteStandIn.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopSite() {
        stand.stop();
    }

    @Test
    public void searchListsTheResultsAndOpensOne() {
        // The controller is kept so the test can destroy the activity at the end.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        ListView list = (ListView) search.findViewById(R.id.search_list);

        ((EditText) search.findViewById(R.id.search_query)).setText("Orchard");
        search.findViewById(R.id.search_button).performClick();
        // Waits until the adapter has any rows; one title is expected.
        SiteStandIn.idleUntil(() -> list.getAdapter().getCount() > 0);
        assertEquals(List.of("Review: Tiny Orchard"), HomeActivityTest.titles(list));

        // Position 0 is passed with its row view and adapter id, as a tap would pass them.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The default is false, so the intent must set isSearch explicitly.
        assertTrue(details.getBooleanExtra("isSearch", false));
        assertEquals(0, details.getIntExtra("selectedArticleIndex", -1));

        search.finish();
        controller.destroy();
        // Destroying the activity must leave no SearchResult meta rows; the selection is inline,
        // so args are null.
        try (Cursor c = search.getContentResolver().query(Meta.CONTENT_URI, null, "meta_name = 'SearchResult'", null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
