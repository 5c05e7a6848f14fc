package com.obmevex.ps4daily.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.HomeActivity;
import com.obmevex.ps4daily.util.DataPreservation;
import com.obmevex.ps4daily.util.DataUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import unnamed.GroupsCallback;

/** The client's jobs against the running site and Disqus stand-in, each ending in the provider. */
@RunWith(RobolectricTestRunner.class)
public class ClientAsynchronousTest {

    private SiteStandIn stand;
    private HomeActivity home;
    private ClientAsynchronous client;

    @Before
    public void setUp() throws Exception {
        // The activity is only built, not created, yet it serves as the Context for the provider,
        // preferences and dialogs.
        home = Robolectric.buildActivity(HomeActivity.class).get();
        stand = SiteStandIn.start(home);
        client = new ClientAsynchronous(home);
    }

    @After
    public void tearDown() {
        stand.stop();
        // Resetting the default handler keeps a cookie manager from one test from sending its
        // login cookie in the next.
        CookieHandler.setDefault(null);
    }

    /**
     * where may be null to count every row; the cursor is closed before returning.
     */
    private int count(Uri uri, String where, String... args) {
        Cursor c = home.getContentResolver().query(uri, null, where, args, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Reads one int column of the article with the given post id, or -1 when no row matches, so -1
     * means missing rather than a stored value.
     */
    private int articleInt(String postId, String column) {
        Cursor c = home.getContentResolver().query(ObmevexContract.Article.CONTENT_URI, new String[] {column},
                "article_post_id = ?", new String[] {postId}, null);
        int v = c.moveToFirst() ? c.getInt(0) : -1;
        c.close();
        return v;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(home);
    }

    /**
     * The wait ends as soon as any ArticleMeta row matches doneWhere, including rows that were
     * already there before the request.
     */
    private void posts(String offset, String term, String doneWhere, String... args) {
        client.getPosts(home, new String[] {offset, term}, true);
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.ArticleMeta.CONTENT_URI, doneWhere, args) > 0));
    }

    /** Records what a comment call hands back. */
    static final class Result implements Callback<CommentObj> {
        /**
         * Whichever callback runs fills its field; done() turns true after either one, unless
         * success delivers null.
         */
        CommentObj comment;
        RetrofitError error;

        @Override
        public void success(CommentObj c, Response response) {
            comment = c;
        }

        @Override
        public void failure(RetrofitError e) {
            error = e;
        }

        boolean done() {
            return comment != null || error != null;
        }
    }

    private String disqusToken() throws Exception {
        String code = ClientSynchronousTest.authorize(stand, home, "ritar", "disqus-pass");
        new ClientSynchronous(home).getDisqusToken(home, code);
        return home.getSharedPreferences(AppVariables.DISQUS_PREF, Context.MODE_PRIVATE)
                .getString("disqus_access_token", null);
    }

    @Test
    public void syncStoresSettingsGroupsAndPostsWithFeaturedFavouritesAndTerms() {
        // The test treats first_run_complete as the sign that settings, groups and the first page
        // of posts are all stored, and asserts all three after it.
        client.syncGroups(home);
        assertTrue(SiteStandIn.idleUntil(() -> prefs().getBoolean("first_run_complete", false)));

        // settings, typed as the screens read them
        assertEquals(12, prefs().getInt("featured_group", 0));
        // disqus_enabled is stored as an int; the -1 default shows whether the key was written at
        // all.
        assertEquals(0, prefs().getInt("disqus_enabled", -1));
        assertEquals("open", prefs().getString("wp_comments_allowed", null));
        assertEquals("#1E4C8C", prefs().getString("obmevex_light_theme_titlebar_bg", null));
        // groups, the deleted one flagged
        assertTrue(client.groupsFetched);
        // The five group rows include the deleted group 14, which stays stored and is flagged
        // rather than removed.
        assertEquals(5, count(ObmevexContract.Group.CONTENT_URI, null));
        assertEquals(1, count(ObmevexContract.Group.CONTENT_URI, "group_item_deleted = 1 AND group_term_id = 14"));
        // first page of all posts, with featured flags, group terms and gallery rows
        assertEquals(10, count(ObmevexContract.Article.CONTENT_URI, "article_in_all_list = 1 AND article_in_main_list = 1"));
        assertEquals(1, articleInt("101", "article_is_featured"));
        assertEquals(0, articleInt("102", "article_is_featured"));
        // Post 104's term 13 is stored with parent 10, so it belongs to group 10 through
        // meta_parent_id, as the group10 query below relies on.
        assertEquals(1, count(ObmevexContract.Meta.CONTENT_URI, "meta_post_id = 104 AND meta_term_id = 13 AND meta_parent_id = 10"));
        assertEquals(1, count(ObmevexContract.Meta.CONTENT_URI, "meta_post_id = 101 AND meta_term_id = 11"));
        PostObj gallery = DataUtils.getArticleFromDatabase(home, 102, null);
        assertEquals(3, gallery.image_gallery.size());
        // A post without gallery images reads back with a null list, not an empty one.
        assertNull(DataUtils.getArticleFromDatabase(home, 103, null).image_gallery);

        // a favourite survives the next fetch; a group's list is preserved and fetched again
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).get();
        // The flag is set on the object and written by FavAsyncTask; the wait checks the stored
        // column, not the task.
        gallery.isFavorite = 1;
        new DataUtils.FavAsyncTask(details, gallery).execute();
        assertTrue(SiteStandIn.idleUntil(() -> articleInt("102", "article_is_favorite") == 1));
        new DataPreservation(home, "10");
        String group10 = "(meta_term_id = 10 OR meta_parent_id = 10) AND article_in_main_list = 1";
        // listed until the site answers
        assertEquals(5, count(ObmevexContract.ArticleMeta.CONTENT_URI, group10));
        // Fetching group 10 again keeps its count at five and leaves 102's favourite flag in
        // place.
        posts("0", "10", group10);
        assertEquals(5, count(ObmevexContract.ArticleMeta.CONTENT_URI, group10));
        assertEquals(1, articleInt("102", "article_is_favorite"));

        // the featured group brings the older featured post; the next page lists it under all
        posts("0", "12", "article_post_id = 111");
        assertEquals(1, articleInt("111", "article_is_featured"));
        assertEquals(0, articleInt("111", "article_in_all_list"));
        posts("10", "0", "article_post_id = 111 AND article_in_all_list = 1");
    }

    @Test
    public void singlePostIsStoredWithoutJoiningTheLists() {
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class).get();
        // A separate client bound to the DetailsActivity fetches post 103 by id.
        new ClientAsynchronous(details).getSinglePost(details, new String[] {"103"}, true);
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.Article.CONTENT_URI, "article_post_id = 103") == 1));
        PostObj post = DataUtils.getArticleFromDatabase(details, 103, null);
        assertTrue(post.contentBody.contains("[polldaddy poll=8517783]"));
        assertEquals(stand.server.getBase() + "/poll-launch-title/", post.permalink);
        // Fetched alone, the post is stored but article_in_main_list stays 0.
        assertEquals(0, articleInt("103", "article_in_main_list"));
    }

    @Test
    public void searchResultsReplaceThePreviousSearch() {
        // Search results use term 0 and are told apart by meta_name.
        String results = "meta_term_id = 0 AND meta_name = 'SearchResult'";
        client.searchPosts(home, "review");
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.ArticleMeta.CONTENT_URI, results) > 0));
        // 'review' matches six posts; after the 'firmware' search only post 105 is left, so the
        // earlier six are removed rather than added to.
        assertEquals(6, count(ObmevexContract.ArticleMeta.CONTENT_URI, results));
        client.searchPosts(home, "firmware");
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.ArticleMeta.CONTENT_URI, results) == 1));
        assertEquals(1, count(ObmevexContract.ArticleMeta.CONTENT_URI, results + " AND article_post_id = 105"));
    }

    private static List<String> ids(List<CommentObj> comments) {
        List<String> ids = new ArrayList<>();
        for (CommentObj c : comments) ids.add(c.getId());
        return ids;
    }

    @Test
    public void wordPressCommentsAreStoredAsAThread() {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", "102");
        client.getWordPressComments(home, "102", params);
        // The wait ends at four stored comments for post 102; top level holds 301 and 304, 302
        // replies to 301, and the deepest reply sits under 302.
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.Comment.CONTENT_URI, "post_id = 102") == 4));
        assertEquals(List.of("301", "304"), ids(DataUtils.getCommentsFromDatabase(home, "102", null)));
        assertEquals(List.of("302"), ids(DataUtils.getCommentsFromDatabase(home, "102", "301")));
        List<CommentObj> deepest = DataUtils.getCommentsFromDatabase(home, "102", "302");
        assertEquals("Ed Itor", deepest.get(0).getAuthorName());
        assertEquals("The composer did the sequel too.", deepest.get(0).getMessage());
    }

    @Test
    public void disqusCommentsArePagedWithTheStoredCursor() throws Exception {
        // storeSettings puts the Disqus keys in preferences; before any fetch, field 2 of the
        // stored cursor reads 0.
        SiteStandIn.storeSettings(home);
        assertEquals("0", DataUtils.getCommentCursor(home, "102")[2]);
        Map<String, String> params = new HashMap<>();
        params.put("api_key", prefs().getString("disqus_app_api_key", null));
        params.put("forum", prefs().getString("disqus_forum_url", null));
        params.put("thread", "ident:102 " + stand.server.getBase() + "/?p=102");
        params.put("order", "asc");
        params.put("limit", "2");
        // With limit 2 in ascending order, the first page leaves one cursor row with fields 2 and
        // 3 at 1, and only 401 at the top level.
        client.getDisqusComments(home, "102", params);
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.ComCursor.CONTENT_URI, null) == 1));
        String[] cursor = DataUtils.getCommentCursor(home, "102");
        assertEquals("1", cursor[2]);
        assertEquals("1", cursor[3]);
        assertEquals(List.of("401"), ids(DataUtils.getCommentsFromDatabase(home, "102", null)));

        // Field 0 of the stored cursor is sent back as the cursor parameter for the second page.
        params.put("cursor", cursor[0]);
        client.getDisqusComments(home, "102", params);
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.Comment.CONTENT_URI, "post_id = 102") == 4));
        cursor = DataUtils.getCommentCursor(home, "102");
        // After the second page, field 3 drops to 0 and field 1 holds the newest comment's time in
        // epoch seconds as a decimal string.
        assertEquals("0", cursor[3]);
        assertEquals(String.valueOf(1796834400L), cursor[1]); // 2026-12-09T16:40:00Z, the newest
        assertEquals(List.of("401", "403"), ids(DataUtils.getCommentsFromDatabase(home, "102", null)));
        assertEquals(List.of("402"), ids(DataUtils.getCommentsFromDatabase(home, "102", "401")));
        CommentObj withMedia = DataUtils.getCommentsFromDatabase(home, "102", null).get(1);
        // Media URLs keep their scheme-relative form, starting with //.
        assertTrue(withMedia.media.get(0).url.startsWith("//127.0.0.1:"));
    }

    private PostObj post102() {
        PostObj post = new PostObj();
        post.id = "102";
        post.guid = stand.server.getBase() + "/?p=102";
        return post;
    }

    @Test
    public void commentsArePostedToWordPressAsCommenterOrLoggedInAndToDisqus() throws Exception {
        SiteStandIn.storeSettings(home);
        // With a stored name and email, the first comment goes out as a commenter replying to 301.
        home.getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE).edit()
                .putString("wp_name", "Tess").putString("wp_email", "tess@mail.test").commit();
        Result reply = new Result();
        client.postComment(home, post102(), "301", "Agreed!", reply);
        assertTrue(SiteStandIn.idleUntil(reply::done));
        assertEquals("Tess", reply.comment.getAuthorName());
        // The returned comment has a non-null children list and is stored under parent 301 with
        // its own id.
        assertNotNull(reply.comment.children);
        assertEquals(List.of(reply.comment.getId()), ids(DataUtils.getCommentsFromDatabase(home, "102", "301")));

        // logged in: the site takes the account from the login cookie
        CookieHandler.setDefault(new CookieManager());
        // Clearing the name and email leaves the login cookie as the only identity sent.
        home.getSharedPreferences(AppVariables.WORDPRESS_PREF, Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(new ClientSynchronous(home).loginWordPress(ClientSynchronousTest.base64("reader:lighthouse")));
        Result loggedIn = new Result();
        client.postComment(home, post102(), null, "Top level from my account", loggedIn);
        assertTrue(SiteStandIn.idleUntil(loggedIn::done));
        assertEquals("Rita Reader", loggedIn.comment.getAuthorName());

        stand.server.setSetting("disqus_enabled", 1);
        SiteStandIn.storeSettings(home);
        assertNotNull(disqusToken());
        Result disqus = new Result();
        client.postComment(home, post102(), "401", "Thanks Joe", disqus);
        assertTrue(SiteStandIn.idleUntil(disqus::done));
        assertEquals("Rita R", disqus.comment.getAuthorName());
        assertEquals("401", disqus.comment.getParent());
        assertEquals(1, count(ObmevexContract.Comment.CONTENT_URI, "comment_id = ? AND parent_id = 401",
                disqus.comment.getId()));
    }

    @Test
    public void disqusVotesChangeCountsAndScore() throws Exception {
        SiteStandIn.storeSettings(home);
        disqusToken();
        CommentObj comment = new CommentObj();
        comment.id = "401";
        Result up = new Result();
        client.voteComment(home, comment, 1, up);
        assertTrue(SiteStandIn.idleUntil(up::done));
        // Voting up on 401 returns 3 likes and a score of 1.
        assertEquals(3, up.comment.likes);
        assertEquals(1, up.comment.userScore);

        Result down = new Result();
        client.voteComment(home, comment, -1, down);
        assertTrue(SiteStandIn.idleUntil(down::done));
        // The second vote is checked on the comment passed in rather than on the result, so
        // voteComment updates that object in place: 2 likes, 2 dislikes, score -1.
        assertEquals(2, comment.likes);
        assertEquals(2, comment.dislikes);
        assertEquals(-1, comment.userScore);
    }

    /**
     * Returns the newest alert dialog's message, or null if no alert dialog has been shown.
     */
    private String latestDialogMessage() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aFailedRequestShowsTheClientServerDialog() {
        stand.stop();
        client.getPosts(home, new String[] {"0", "0"}, true);
        assertTrue(SiteStandIn.idleUntil(() -> latestDialogMessage() != null));
        assertEquals(home.getString(R.string.dialog_error_generic), latestDialogMessage());
    }

    @Test
    public void aGroupResponseWithoutSuccessShowsTheDialogAndStillAsksForPosts() {
        // A response with nothing set counts as failed: the dialog is shown and groupsFetched
        // stays false, yet posts are still requested and ten articles stored.
        GroupResponse response = new GroupResponse();
        new GroupsCallback(client, home).success(response, null);
        assertEquals(home.getString(R.string.dialog_error_generic), latestDialogMessage());
        assertFalse(client.groupsFetched);
        assertTrue(SiteStandIn.idleUntil(() -> count(ObmevexContract.Article.CONTENT_URI, null) == 10));
    }

    @Test
    public void aNonNumericGroupTotalStopsTheSync() throws Exception {
        GroupResponse response = new GroupResponse();
        response.success = true;
        response.value = new GroupResponse.Value();
        response.value.total = "five";
        response.value.items = new ArrayList<>();
        // A total that is not a number makes success throw NumberFormatException out of the
        // callback.
        assertThrows(NumberFormatException.class, () -> new GroupsCallback(client, home).success(response, null));
        assertFalse(client.groupsFetched);
        // 25 rounds of idling with 20 ms sleeps, about half a second, give any request started by
        // mistake time to store rows; no article and no dialog may appear.
        for (int i = 0; i < 25; i++) {
            SiteStandIn.idleUntil(() -> true);
            Thread.sleep(20);
        }
        assertEquals(0, count(ObmevexContract.Article.CONTENT_URI, null));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
