/*
 * Tests the comments layer of DetailsFragment against a SiteStandIn server: threaded WordPress
 * comments, or Disqus comments when the server's disqus_enabled setting is 1, with indents,
 * colours, votes and inline media; the comment-count header; posting comments and replies; the
 * credential rules that choose between posting and opening LoginWindow; and Disqus voting. The
 * helpers open the layer and read its rows from comment_container, where each row carries its
 * CommentObj and its indent as view tags. Loads and posts are asynchronous, so the tests wait with
 * SiteStandIn.idleUntil. The server is started in setUp, and each test calls Steps.home() before
 * it opens an article.
 */
package com.obmevex.ps4daily.details;

import static com.obmevex.ps4daily.details.Steps.ctx;
import static com.obmevex.ps4daily.details.Steps.fragment;
import static com.obmevex.ps4daily.details.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.ClientSynchronous;
import com.obmevex.ps4daily.api.CommentObj;
import com.obmevex.ps4daily.prefs.LoginWindow;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.BaseActivity;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.DetailsFragment;
import com.obmevex.ps4daily.util.DateTimeUtils;
import com.obmevex.stub.SiteServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7, 8 and 9: the comments layer of an article against the site and Disqus stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private SiteStandIn stand;

    @Before
    public void setUp() throws Exception {
        stand = SiteStandIn.start(ctx());
    }

    @After
    public void tearDown() {
        stand.stop();
    }

    /** Opens the article's comments layer and waits until at least count rows are loaded. */
    private static DetailsFragment openComments(DetailsActivity a, int count) {
        DetailsFragment f = fragment(a);
        // The layer opens at once on click, but the comments load later.
        f.getView().findViewById(R.id.text_comment_open).performClick();
        assertTrue(f.getCommentsSlidingLayer().isOpened());
        // A visible empty_view is required even when rows are expected, so it marks the end of
        // loading; the row count guards against a partial load.
        SiteStandIn.idleUntil(() -> f.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && rows(f).size() >= count);
        return f;
    }

    private static List<View> rows(DetailsFragment f) {
        ViewGroup container = (ViewGroup) f.getView().findViewById(R.id.comment_container);
        List<View> rows = new ArrayList<>();
        // Child order is display order, so replies follow their parents.
        for (int i = 0; i < container.getChildCount(); i++) rows.add(container.getChildAt(i));
        return rows;
    }

    private static String id(View row) {
        // The comment_child tag holds the row's CommentObj.
        return ((CommentObj) row.getTag(R.id.comment_child)).getId();
    }

    private static TextView body(View row) {
        // The comment text is the first child of the comment_text container.
        return (TextView) ((ViewGroup) row.findViewById(R.id.comment_text)).getChildAt(0);
    }

    private static String header(String postId) {
        // Opens a new activity for the post on every call and reads the header without opening the
        // layer.
        return ((TextView) fragment(open(postId).get()).getView().findViewById(R.id.bezel_title_text)).getText().toString();
    }

    @Test
    public void wordPressCommentsLoadThreaded() {
        Steps.home();
        List<View> rows = rows(openComments(open("102").get(), 4));
        List<String> ids = new ArrayList<>();
        List<Object> indents = new ArrayList<>();
        for (View row : rows) {
            ids.add(id(row));
            indents.add(row.getTag(R.id.comment_indent));
        }
        assertEquals(Arrays.asList("301", "302", "303", "304"), ids);
        // Indents rise by 20 per level: the reply to a reply gets 40, and 304 is back at the top
        // level with 0.
        assertEquals(Arrays.asList((Object) 0, 20, 40, 0), indents);
        // The indent tag matches the left margin actually applied, 40 for the third row.
        assertEquals(40, ((LinearLayout.LayoutParams) rows.get(2).getLayoutParams()).leftMargin);
        int[] colors = ctx().getResources().getIntArray(R.array.indent_colors);
        // Rows 1 and 2 sit at depths 1 and 2, so their backgrounds are tinted with the colours at
        // those indexes of indent_colors.
        for (int depth = 1; depth <= 2; depth++) {
            assertEquals(new PorterDuffColorFilter(colors[depth], PorterDuff.Mode.SRC_ATOP),
                    rows.get(depth).findViewById(R.id.comment_body).getBackground().getColorFilter());
        }
        long created = Instant.parse("2026-12-09T16:00:00Z").toEpochMilli();
        // The author line is the name, a newline, then the creation time formatted in style 4.
        assertEquals("Rita Reader\n" + DateTimeUtils.getFormattedDate(created, 4),
                ((TextView) rows.get(0).findViewById(R.id.comment_author)).getText().toString());
        assertEquals("Loved the storm level.", body(rows.get(0)).getText().toString().trim());
        // WordPress comments show no vote buttons.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.up_vote).getVisibility());
    }

    @Test
    public void disqusCommentsLoadThreadedWithVotesAndMedia() {
        // The switch to Disqus is made on the server before the home screen and the article are
        // opened.
        stand.server.setSetting("disqus_enabled", 1);
        Steps.home();
        List<View> rows = rows(openComments(open("102").get(), 4));
        List<String> ids = new ArrayList<>();
        for (View row : rows) ids.add(id(row));
        assertEquals(Arrays.asList("401", "402", "403", "404"), ids);
        // Comment 404 is a reply one level deep, so its indent is 20.
        assertEquals(20, rows.get(3).getTag(R.id.comment_indent));
        assertTrue(((TextView) rows.get(1).findViewById(R.id.comment_author)).getText().toString().startsWith("Rita R\n"));
        assertEquals("2", ((TextView) rows.get(0).findViewById(R.id.vote_count)).getText().toString());
        // Disqus rows show the vote count and the vote buttons.
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.up_vote).getVisibility());
        for (int row = 2; row <= 3; row++) { // media URLs without and with a scheme
            // Each of these bodies holds one image span, whose source is an absolute http URL on
            // the local server, whether or not the media URL had a scheme.
            Spanned media = (Spanned) body(rows.get(row)).getText();
            ImageSpan[] images = media.getSpans(0, media.length(), ImageSpan.class);
            assertEquals(1, images.length);
            assertTrue(images[0].getSource(), images[0].getSource().startsWith("http://127.0.0.1:"));
        }
        DetailsFragment f = openComments(open("101").get(), 2); // 2 on Disqus, 1 on WordPress
        // The header counts the Disqus comments that were loaded, not the single WordPress one.
        assertEquals(rows(f).size() + " Comments", ((TextView) f.getView().findViewById(R.id.bezel_title_text)).getText().toString());
    }

    @Test
    public void anArticleWithoutCommentsShowsTheEmptyMessage() {
        Steps.home();
        // With a count of 0, only the empty view has to appear.
        DetailsFragment f = openComments(open("105").get(), 0);
        assertEquals(0, rows(f).size());
        assertEquals(View.GONE, f.getView().findViewById(R.id.loading_view).getVisibility());
        assertEquals(ctx().getString(R.string.comments_loaded_text),
                ((TextView) f.getView().findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void countHeaderRules() {
        Steps.home();
        // One comment takes the singular form, none gives a prompt, and post 104 adds a
        // commenting-closed marker.
        assertEquals("4 Comments", header("102"));
        assertEquals("1 Comment", header("101"));
        assertEquals("Be the first to comment!", header("105"));
        assertEquals("Be the first to comment! [commenting closed]", header("104"));
        // With counts hidden, a post that has comments shows just "Comments", but a post with none
        // still shows the prompt.
        PreferenceManager.getDefaultSharedPreferences(ctx()).edit().putInt("obmevex_show_comment_count", 0).commit();
        assertEquals("Comments", header("102"));
        assertEquals("Be the first to comment!", header("105"));
    }

    @Test
    public void postingACommentAndAReplyPutsThemInPlaceAndOnTheSite() throws Exception {
        Steps.home();
        // A stored name and email let the comment be posted instead of sending the user to log in.
        ctx().getSharedPreferences("com.obmevex.ps4daily_wordpress_preferences", 0).edit()
                .putString("wp_name", "Tess").putString("wp_email", "tess@example.test").commit();
        DetailsFragment f = openComments(open("105").get(), 0);
        View footer = f.getView().findViewById(R.id.bezel_footer);
        ((EditText) footer.findViewById(R.id.comment_edit)).setText("Nice update.");
        footer.findViewById(R.id.comment_post_button).performClick();
        // Waits for the row and for its body view, because the row may appear before its text is
        // filled in.
        SiteStandIn.idleUntil(() -> rows(f).size() == 1 && body(rows(f).get(0)) != null);
        View first = rows(f).get(0);
        assertEquals("Nice update.", body(first).getText().toString().trim());

        // The reply button shows a form inside the row itself, with its own edit box and post
        // button.
        first.findViewById(R.id.comment_reply_button).performClick();
        View form = first.findViewById(R.id.reply_form_container);
        assertEquals(View.VISIBLE, form.getVisibility());
        ((EditText) form.findViewById(R.id.comment_edit)).setText("Thanks!");
        form.findViewById(R.id.comment_post_button).performClick();
        SiteStandIn.idleUntil(() -> rows(f).size() == 2 && body(rows(f).get(1)) != null);
        View reply = rows(f).get(1);
        assertEquals("Thanks!", body(reply).getText().toString().trim());
        // The reply is placed one level in and points at the first comment as its parent.
        assertEquals(20, reply.getTag(R.id.comment_indent));
        assertEquals(id(rows(f).get(0)), ((CommentObj) reply.getTag(R.id.comment_child)).getParent());

        // Reads the post's comments back from the server to confirm that both were stored there,
        // not only shown.
        String json = siteComments("105");
        assertTrue(json, json.contains("Nice update.") && json.contains("Thanks!"));
    }

    /** The post's WordPress comments as the stand-in answers them. */
    private String siteComments(String postId) throws Exception {
        // A plain GET on the plugin's comments endpoint, filtered by post id.
        HttpURLConnection c = (HttpURLConnection) new URL(stand.server.getBase() + SiteServer.PLUGIN + "/comments?post_id=" + postId).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void commentCredentialsDecideBetweenPostingAndLogin() throws Exception {
        // Per-case requirements are set in the app's preferences in the loop below; this server
        // setting is set to 0 before the article loads.
        stand.server.setSetting("wp_comment_req_name_email", 0);
        Steps.home();
        DetailsActivity a = open("105").get();
        DetailsFragment f = openComments(a, 0);
        View footer = f.getView().findViewById(R.id.bezel_footer);
        SharedPreferences site = PreferenceManager.getDefaultSharedPreferences(ctx());
        SharedPreferences wp = ctx().getSharedPreferences("com.obmevex.ps4daily_wordpress_preferences", 0);
        // registration required, name and email required, name, email, logged in, login asked for
        Object[][] cases = {
                {0, 0, "N", "e@x.test", true, false},
                {0, 0, null, null, false, false},
                {1, 0, null, null, true, false},
                {1, 0, "N", "e@x.test", false, true},
                {0, 1, "N", "e@x.test", false, false},
                {0, 1, "N", null, false, true},
                {0, 1, null, null, true, false},
        };
        // Counts the cases that must post, so the server's total can be checked at the end.
        int posted = 0;
        for (Object[] k : cases) {
            site.edit().putInt("wp_commenting_reg_reqd", (Integer) k[0]).putInt("wp_comment_req_name_email", (Integer) k[1]).commit();
            // putString with null removes the key, so a null name or email means none is stored.
            wp.edit().putString("wp_name", (String) k[2]).putString("wp_email", (String) k[3]).putBoolean("wp_logged_in", (Boolean) k[4]).commit();
            ((EditText) footer.findViewById(R.id.comment_edit)).setText("Hello");
            footer.findViewById(R.id.comment_post_button).performClick();
            // A case counts as asking for login only when the next started activity is
            // LoginWindow; the case array is the failure message.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Arrays.toString(k), k[5], next != null && next.getComponent().getClassName().equals(LoginWindow.class.getName()));
            if (!(Boolean) k[5]) {
                // Rows add up because the layer stays open; n is a final copy of the count for the
                // lambda.
                int n = ++posted;
                SiteStandIn.idleUntil(() -> rows(f).size() == n && body(rows(f).get(n - 1)) != null);
            }
            // The post button is re-enabled before the next case, so the next click is not lost.
            SiteStandIn.idleUntil(() -> footer.findViewById(R.id.comment_post_button).isEnabled());
        }
        // Splitting with limit -1 keeps empty trailing parts, so the number of parts minus one is
        // how often "Hello" occurs; 3 posts give 4 parts.
        assertEquals(posted, siteComments("105").split("\"Hello\"", -1).length - 1);
    }

    /** Signs in as the stand-in's Disqus user gamerjoe (Joe Gamer): authorize page, then the code exchange. */
    private static void signInToDisqus(DetailsActivity a) throws Exception {
        // The authorize URL already has a query, so the credentials are appended with an
        // ampersand.
        HttpURLConnection c = (HttpURLConnection) new URL(ClientSynchronous.getDisqusAuthorizeUrl(ctx())
                + "&username=gamerjoe&password=joe-pass").openConnection();
        c.setInstanceFollowRedirects(false);
        String code = Uri.parse(c.getHeaderField("Location")).getQueryParameter("code");
        // The blocking token exchange runs on its own thread and is joined, so the token is stored
        // before the comments open.
        Thread signIn = new Thread(() -> a.clientSynchronous.getDisqusToken(a, code));
        signIn.start();
        signIn.join();
    }

    @Test
    public void postingAsDisqusUser() throws Exception {
        stand.server.setSetting("disqus_enabled", 1);
        Steps.home();
        DetailsActivity a = open("105").get();
        signInToDisqus(a);
        DetailsFragment f = openComments(a, 0);
        View footer = f.getView().findViewById(R.id.bezel_footer);
        ((EditText) footer.findViewById(R.id.comment_edit)).setText("Posted through Disqus.");
        footer.findViewById(R.id.comment_post_button).performClick();
        SiteStandIn.idleUntil(() -> rows(f).size() == 1 && body(rows(f).get(0)) != null);
        assertEquals("Posted through Disqus.", body(rows(f).get(0)).getText().toString().trim());
        assertTrue(((TextView) rows(f).get(0).findViewById(R.id.comment_author)).getText().toString().startsWith("Joe Gamer\n"));
    }

    @Test
    public void votingUpAndDownChangesCountAndArrows() throws Exception {
        stand.server.setSetting("disqus_enabled", 1);
        Steps.home();
        DetailsActivity a = open("102").get();
        signInToDisqus(a);
        // Row 2 is comment 403, the one whose votes are changed.
        View row = rows(openComments(a, 4)).get(2);
        assertEquals("403", id(row));
        TextView count = (TextView) row.findViewById(R.id.vote_count);
        ImageButton up = (ImageButton) row.findViewById(R.id.up_vote), down = (ImageButton) row.findViewById(R.id.down_vote);
        // Voting up makes the count 6, and voting down afterwards makes it 5; each change arrives
        // asynchronously.
        up.performClick();
        SiteStandIn.idleUntil(() -> "6".equals(count.getText().toString()));
        // assertSame checks that the buttons show the exact drawable instances held in
        // BaseActivity's static fields.
        assertSame(BaseActivity.upSel, up.getDrawable());
        assertSame(BaseActivity.dnNorm, down.getDrawable());
        down.performClick();
        SiteStandIn.idleUntil(() -> "5".equals(count.getText().toString()));
        assertSame(BaseActivity.upNorm, up.getDrawable());
        assertSame(BaseActivity.dnSel, down.getDrawable());
    }
}
