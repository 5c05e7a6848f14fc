/*
 * Drives HomeActivity under Robolectric against a SiteServer started fresh by SiteStandIn before
 * each test and stopped after it. Most tests go through startHome, which idles until the first
 * page is listed and the swipe refresh has ended. Helpers read the list titles from the fragment's
 * cursor adapter, the action-bar title, the drawer labels and the current_term_id preference.
 * Tests that stop the server before building the activity exercise the failed-sync and offline
 * paths. The tests read the fields articleFragment and mSwipeRefreshLayout directly.
 */
package com.obmevex.ps4daily.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.SettingsActivity;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.testsupport.SiteStandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 1, 2, 3 and 20 from the launcher: HomeActivity against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeActivityTest {

    /**
     * Set in startSite before every test, so each test gets its own server and seed data.
     */
    private SiteStandIn stand;

    @Before
    public void startSite() throws Exception {
        stand = SiteStandIn.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopSite() {
        stand.stop();
    }

    /** Starts the launcher and waits until the first page is listed and the refresh has ended. */
    private HomeActivity startHome() {
        // setup() takes the activity through create, start and resume, which begins the first
        // sync.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Ten is the first page in the seed data: the scrolling test sees ten rows, then an
        // eleventh after the next page loads.
        SiteStandIn.idleUntil(() -> titles(home).size() >= 10 && !refreshing(home));
        return home;
    }

    /**
     * Package-visible so SearchActivityTest can reuse it. Each adapter item is the cursor moved to
     * that row, so the title is read in place.
     */
    static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Cursor c = (Cursor) list.getAdapter().getItem(i);
            out.add(c.getString(c.getColumnIndexOrThrow("article_post_title")));
        }
        return out;
    }

    private static List<String> titles(HomeActivity home) {
        return titles(home.articleFragment.getListView());
    }

    private static boolean refreshing(HomeActivity home) {
        return home.articleFragment.mSwipeRefreshLayout.isRefreshing();
    }

    private static String title(HomeActivity home) {
        // String.valueOf turns a null title into "null", and trim drops surrounding whitespace
        // before comparing.
        return String.valueOf(home.getSupportActionBar().getTitle()).trim();
    }

    /** The drawer's entry views, in order, with their titles ("" for separators). */
    private static List<String> drawerTitles(HomeActivity home, int containerId) {
        // Separator children have no navdrawer_item_title view, so they are listed as "" and keep
        // the indexes aligned with the child views.
        ViewGroup container = (ViewGroup) home.findViewById(containerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView t = (TextView) container.getChildAt(i).findViewById(R.id.navdrawer_item_title);
            out.add(t == null ? "" : t.getText().toString().trim());
        }
        return out;
    }

    private static void clickDrawer(HomeActivity home, String entry) {
        ViewGroup container = (ViewGroup) home.findViewById(R.id.navdrawer_items_container);
        // A label not in the drawer gives index -1, and getChildAt(-1) returns null, so the click
        // throws.
        int index = drawerTitles(home, R.id.navdrawer_items_container).indexOf(entry);
        container.getChildAt(index).performClick();
    }

    private static String termId(HomeActivity home) {
        // The selected drawer entry's id as stored in default preferences; null before any
        // selection.
        return PreferenceManager.getDefaultSharedPreferences(home).getString("current_term_id", null);
    }

    @Test
    public void startListsTheSitesGroupsInTheDrawerAndItsPostsNewestFirst() {
        // Set before startHome so the first sync stores it, and the title reads "All Stories"
        // instead of the "All News" seen in other tests.
        stand.server.setSetting("content_type", "Stories");
        HomeActivity home = startHome();

        // The title takes the content type once the sync stored it.
        assertEquals("All Stories", title(home));
        // Featured (12) has its own fixed entry and Old Rumours (14) is deleted on the site.
        assertEquals(List.of("Featured", "Favorites", "", "All Stories", "Indie Reviews", "Previews", "Reviews"),
                drawerTitles(home, R.id.navdrawer_items_container));
        // The fixed area holds a separator and then Settings.
        assertEquals(List.of("", "Settings"), drawerTitles(home, R.id.fixed_items_container));
        // Newest first: these two are the newest posts in the seed data.
        assertEquals("Winter sale starts today", titles(home).get(0));
        assertEquals("Review: Harbour Lights", titles(home).get(1));
        // White icons (the default) on the toolbar's colour.
        assertEquals(R.drawable.ic_nav_white, shadowOf(shadowOf(home).getOptionsMenu()
                .findItem(R.id.action_search).getIcon()).getCreatedFromResId());
        // Site settings were stored under the keys the screens read.
        assertEquals(12, PreferenceManager.getDefaultSharedPreferences(home).getInt("featured_group", -1));

        // The site enables WordPress comments: the account row shows, and a tap expands its panel.
        View row = home.findViewById(R.id.navdrawer_comments);
        // The row shows only because the site setting enables WordPress comments.
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("Log in to WordPress",
                ((TextView) row.findViewById(R.id.navdrawer_comments_title)).getText().toString());
        row.performClick();
        // Advances the main looper clock one second so delayed work queued by the tap runs before
        // the checks.
        shadowOf(home.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.comments_container).getVisibility());
        // While the account panel is open, the group entries are INVISIBLE. The second tap hides
        // the panel with GONE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.navdrawer_items_container).getVisibility());
        row.performClick();
        shadowOf(home.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, home.findViewById(R.id.comments_container).getVisibility());

        // A tapped article opens in DetailsActivity at its place in the list.
        ListView list = home.articleFragment.getListView();
        // The item at position 2 is clicked with its row view and adapter id, as a real tap would
        // pass them.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("selectedArticleIndex", -1));
        // The default here is true, so passing requires an explicit false in the intent.
        assertFalse(details.getBooleanExtra("isSearch", true));
    }

    @Test
    public void toolbarRefreshAndSwipeRefreshFetchThePostsAgain() {
        HomeActivity home = startHome();

        // Round 0 refreshes from the toolbar item and round 1 through the fragment's swipe
        // callback. Clearing the table first means only a fresh fetch can refill the list.
        for (int round = 0; round < 2; round++) {
            home.getContentResolver().delete(ObmevexContract.Article.CONTENT_URI, null, null);
            if (round == 0) {
                home.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
            } else {
                home.articleFragment.onRefresh();
            }
            // Refreshing must be on at once, before any idling.
            assertTrue(refreshing(home));
            SiteStandIn.idleUntil(() -> titles(home).size() >= 10 && !refreshing(home));
            assertEquals("Winter sale starts today", titles(home).get(0));
            assertFalse(refreshing(home));
        }

        // A failed refresh keeps the articles shown, while its dialog shows and after OK.
        stand.stop();
        // With the server stopped, this refresh fails and ends in an error dialog.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_refresh));
        SiteStandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The ten rows from the last successful refresh are still listed while the dialog shows.
        assertEquals(10, titles(home).size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the click's queued work before checking that the list is kept and the refresh is
        // off.
        shadowOf(home.getMainLooper()).idle();
        assertEquals(10, titles(home).size());
        assertFalse(refreshing(home));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        HomeActivity home = startHome();
        assertEquals(10, titles(home).size());

        ListView list = home.articleFragment.getListView();
        // Selecting the last loaded row, index 9, reaches the list's end, which loads the next
        // page; the page adds one row here.
        list.setSelection(9);
        SiteStandIn.idleUntil(() -> titles(home).size() == 11);
        assertEquals("Week in review", titles(home).get(10));
    }

    @Test
    public void eachDrawerEntryFiltersTheListAndSetsTheTitle() {
        HomeActivity home = startHome();
        // Post 106 is marked favourite locally only, so Favorites must list exactly that one post.
        ContentValues fav = new ContentValues();
        fav.put("article_is_favorite", 1);
        home.getContentResolver().update(ObmevexContract.Article.CONTENT_URI, fav, "article_post_id = ?",
                new String[] {"106"});

        clickDrawer(home, "Featured");
        // Featured lists the two posts of group 12, newest first.
        SiteStandIn.idleUntil(() -> titles(home).size() == 2 && !refreshing(home));
        assertEquals("Featured", title(home));
        assertEquals(List.of("Winter sale starts today", "Week in review"), titles(home));

        clickDrawer(home, "Favorites");
        SiteStandIn.idleUntil(() -> titles(home).size() == 1);
        assertEquals("Favorites", title(home));
        assertEquals(List.of("Review: Neon Drift"), titles(home));

        // Tiny Orchard is in Previews and in Indie Reviews, a child of Reviews: it shows under both.
        clickDrawer(home, "Reviews");
        // Every listed title must start with "Review:", including Tiny Orchard, which reaches
        // Reviews through its child group.
        SiteStandIn.idleUntil(() -> titles(home).size() >= 5 && !refreshing(home));
        assertEquals("Reviews", title(home));
        for (String t : titles(home)) {
            assertTrue(t, t.startsWith("Review:"));
        }
        assertTrue(titles(home).contains("Review: Tiny Orchard"));
        clickDrawer(home, "Previews");
        // Switching to Previews must list Tiny Orchard again, so a post in two groups appears
        // under each.
        SiteStandIn.idleUntil(() -> titles(home).contains("Review: Tiny Orchard") && !refreshing(home));

        // Without a content_type setting, the all-posts entry is labelled "All News".
        clickDrawer(home, "All News");
        SiteStandIn.idleUntil(() -> titles(home).size() >= 10 && !refreshing(home));
        assertEquals("All News", title(home));
        // The all-posts entry stores term id "0".
        assertEquals("0", termId(home));
        // Set size equals list size, so a post in several groups is listed once.
        assertEquals(titles(home).size(), new java.util.HashSet<>(titles(home)).size());
    }

    @Test
    public void drawerLeavesOutDeletedFeaturedAndZeroGroupsAndUsesFixedIds() {
        // The server is stopped, so the drawer comes only from the group rows inserted below and
        // featured_group 7.
        stand.stop();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("featured_group", 7).commit();
        // Each row is term id, name and deleted flag. Gone is deleted, Top is group 7 (the
        // featured group) and Zero has id 0, which leaves Alpha as the only listed group.
        Object[][] groups = {{5, "Alpha", 0}, {6, "Gone", 1}, {7, "Top", 0}, {0, "Zero", 0}};
        for (Object[] g : groups) {
            ContentValues v = new ContentValues();
            v.put("group_term_id", (Integer) g[0]);
            v.put("group_name", (String) g[1]);
            v.put("group_item_deleted", (Integer) g[2]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ObmevexContract.Group.CONTENT_URI, v);
        }
        // No idling: the drawer is read as built from the local rows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(List.of("Featured", "Favorites", "", "All News", "Alpha"),
                drawerTitles(home, R.id.navdrawer_items_container));
        clickDrawer(home, "Featured");
        // Featured and Favorites store the fixed ids "1000" and "2000", not the featured group's
        // 7; Alpha stores its own term id.
        assertEquals("1000", termId(home));
        clickDrawer(home, "Favorites");
        assertEquals("2000", termId(home));
        clickDrawer(home, "Alpha");
        assertEquals("5", termId(home));

        ViewGroup fixed = (ViewGroup) home.findViewById(R.id.fixed_items_container);
        // Child 0 of the fixed area is the separator, so child 1 is Settings.
        fixed.getChildAt(1).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void aFailedSyncShowsTheErrorDialogWhoseButtonEndsTheRefresh() {
        // The activity starts with no server, so its first sync fails and shows the
        // verification_failed dialog.
        stand.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SiteStandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.verification_failed),
                shadowOf(dialog).getTitle().toString());

        // Refresh is switched on by hand so the button's effect on it can be seen.
        home.articleFragment.mSwipeRefreshLayout.setRefreshing(true);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(home.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(refreshing(home));
    }

    @Test
    public void theVerificationDialogsButtonClosesTheScreen() {
        stand.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called directly with a message; the dialog must show that text, and its neutral button
        // must finish the activity.
        home.onVerificationFail("The app could not be verified.");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The app could not be verified.", shadowOf(dialog).getMessage().toString());
        View button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertNotNull(button);
        button.performClick();
        shadowOf(home.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }
}
