/*
 * Drives DetailsActivity through Robolectric against a SiteStandIn server: opening an article from
 * the home list and paging through it, the toolbar actions, rendering of gallery and poll
 * shortcodes, the ad frames that a preference switches on or off, and saved state. The Steps
 * helpers read and write the content provider and return the page HTML that the fragment renders.
 * Loading, read-marking and favourite changes finish asynchronously, so tests wait with
 * SiteStandIn.idleUntil instead of asserting at once. setUp starts a fresh server and builds the
 * home screen, whose list the details pager is checked against.
 */
package com.obmevex.ps4daily.details;

import static com.obmevex.ps4daily.details.Steps.ctx;
import static com.obmevex.ps4daily.details.Steps.fragment;
import static com.obmevex.ps4daily.details.Steps.ids;
import static com.obmevex.ps4daily.details.Steps.open;
import static com.obmevex.ps4daily.details.Steps.page;
import static com.obmevex.ps4daily.details.Steps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.provider.ObmevexContract.Article;
import com.obmevex.ps4daily.provider.ObmevexContract.Gallery;
import com.obmevex.ps4daily.provider.ObmevexContract.Meta;
import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.DetailsActivity;
import com.obmevex.ps4daily.ui.HomeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Jobs 4, 5, 6 and 17: the article screen against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreenTest {

    private SiteStandIn stand;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        stand = SiteStandIn.start(ctx());
        home = Steps.home();
    }

    @After
    public void tearDown() {
        stand.stop();
    }

    /**
     * A post with no meta row gives null, and this counts as unread.
     */
    private static boolean isRead(String postId) {
        return "1".equals(value(Meta.CONTENT_URI, "meta_is_read", "meta_post_id = ?", postId));
    }

    @Test
    public void tappingAnArticleOpensItAndPagingMovesOnMarkingEachRead() {
        // The list ids are taken before the click, so pager count and positions can be compared
        // with them.
        List<String> list = ids(Steps.MAIN_LIST);
        ListView listView = home.articleFragment.getListView();
        // Clicks position 1, the second row, with no row view passed.
        listView.performItemClick(null, 1, 0);
        // Robolectric records the started intent without launching it, so the test builds
        // DetailsActivity itself from that intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Waits for both the bound post and its read flag, because the flag is written after the
        // article is shown.
        SiteStandIn.idleUntil(() -> details.postObj != null && isRead(details.postObj.id));
        assertEquals(list.size(), DetailsActivity.getPagerAdapter(details).getCount());
        // The pager opens at the clicked position, 1, and binds the post with the list's second
        // id.
        assertEquals(1, details.mPager.getCurrentItem());
        assertEquals(list.get(1), details.postObj.id);
        assertEquals("All News", String.valueOf(details.getSupportActionBar().getTitle()));

        // Paging without smooth scroll makes the switch immediate, so postObj is already the third
        // post on the next line, while its read flag arrives later.
        details.mPager.setCurrentItem(2, false);
        assertEquals(list.get(2), details.postObj.id);
        SiteStandIn.idleUntil(() -> isRead(list.get(2)));
        // The fourth post was never the current page, so it must still be unread.
        assertFalse(isRead(list.get(3)));
    }

    @Test
    public void withNoArticleBoundTheActionsDoNothing() {
        // With every article deleted there is nothing to bind, and postObj stays null.
        ctx().getContentResolver().delete(Article.CONTENT_URI, null, null);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(ctx(), DetailsActivity.class)).setup().get();
        // Running the pending main-looper work first makes sure any load has finished before
        // postObj is checked.
        shadowOf(details.getMainLooper()).idle();
        assertNull(details.postObj);
        // Each action must report itself handled (true) even with no article, and none may start
        // an activity.
        for (int id : new int[] {R.id.action_copy, R.id.action_share, R.id.action_fav}) {
            assertTrue(details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(id)));
        }
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void internalStartShowsOneArticleByPostIdInTheChosenFontSize() {
        // The font size is stored as a string; 1.3 shows up in the page CSS as font-size:130%.
        PreferenceManager.getDefaultSharedPreferences(ctx()).edit().putString("font_size", "1.3").commit();
        DetailsActivity details = open("105").get();
        // Opening by post id shows a single article, so the pager is hidden.
        assertEquals(View.GONE, details.mPager.getVisibility());
        assertEquals("105", fragment(details).getPostObject().id);
        assertTrue(page(fragment(details)).contains("Stability fixes and a new party screen."));
        assertTrue(page(fragment(details)).contains("font-size:130%"));
    }

    @Test
    public void theTopArticlesFavouriteCopyShareAndRefresh() {
        // The list's top row, a favourite, stored stale: the site has another title and body.
        Steps.set(Article.CONTENT_URI, "article_is_favorite", "1", "article_post_id = 101");
        // The stale title and body let the later refresh be detected by the page content changing.
        Steps.set(Article.CONTENT_URI, "article_post_title", "stale", "article_post_id = 101");
        Steps.set(Article.CONTENT_URI, "article_post_content", "stale body", "article_post_id = 101");
        // selectedArticleIndex 0 opens the list's top row, which is post 101.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(ctx(), DetailsActivity.class).putExtra("selectedArticleIndex", 0)).setup().get();
        SiteStandIn.idleUntil(() -> page(fragment(details)) != null);
        assertEquals("101", details.postObj.id);
        // The shadow's resource id shows that the favourite icon reflects the stored favourite
        // flag of 1.
        assertEquals(R.drawable.ic_action_favorite_white, shadowOf(details.mActionBarToolbar.getMenu()
                .findItem(R.id.action_fav).getIcon()).getCreatedFromResId());
        String permalink = details.postObj.permalink;

        // The first tap clears the favourite and the second sets it again; each change is written
        // asynchronously, hence the waits before the favourites query is checked.
        details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(R.id.action_fav));
        SiteStandIn.idleUntil(() -> "0".equals(value(Article.CONTENT_URI, "article_is_favorite", "article_post_id = 101")));
        assertFalse(ids("article_is_favorite = 1").contains("101"));
        details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(R.id.action_fav));
        SiteStandIn.idleUntil(() -> "1".equals(value(Article.CONTENT_URI, "article_is_favorite", "article_post_id = 101")));
        assertTrue(ids("article_is_favorite = 1").contains("101"));

        // Copy puts the article's permalink on the clipboard as plain text.
        details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(R.id.action_copy));
        ClipboardManager clipboard = (ClipboardManager) ctx().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(permalink, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Refresh shows the post as the site has it, and Share then sends its title.
        assertTrue(page(fragment(details)).contains("stale body"));
        // Refresh reloads the post from the server and replaces the stale body, while the
        // favourite flag stays 1.
        details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(R.id.action_refresh));
        SiteStandIn.idleUntil(() -> page(fragment(details)) != null
                && page(fragment(details)).contains("Hundreds of games are discounted"));
        assertEquals(1, details.postObj.isFavorite);
        // Share starts a chooser that wraps the send intent, and the subject is the refreshed
        // title, not "stale".
        details.onOptionsItemSelected(details.mActionBarToolbar.getMenu().findItem(R.id.action_share));
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(permalink, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Winter sale starts today", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aPostWithAGalleryShowsItsImages() {
        String page = page(fragment(open("102").get()));
        // Post 102's gallery is expanded into image URLs for media 201, 202 and 203, and no raw
        // gallery markup remains.
        assertTrue(page.contains("/media/201") && page.contains("/media/202") && page.contains("/media/203"));
        assertFalse(page.contains("<gallery id"));
    }

    @Test
    public void processContentNumbersGalleriesInOrderAndEmbedsPolls() {
        // Two gallery shortcodes and a poll shortcode between plain words, so their rendered
        // positions can be checked against the text around them.
        Steps.set(Article.CONTENT_URI, "article_post_content",
                "Alpha[gallery ids=\"1\"]Bravo[gallery ids=\"2\"]Charlie[polldaddy poll=777]Delta", "article_post_id = 102");
        // Adds a second gallery, id 5, to post 102; the test expects it to fill the second
        // shortcode, after Bravo and before Charlie, and the post's existing gallery to fill the
        // first.
        android.content.ContentValues v = new android.content.ContentValues();
        v.put("gallery_post_id", 102);
        v.put("gallery_id", 5);
        v.put("image_id", 900);
        v.put("full_image_path", "http://x.test/second.png");
        v.put("thumbnail", "http://x.test/second.png");
        ctx().getContentResolver().insert(Gallery.CONTENT_URI, v);

        String page = page(fragment(open("102").get()));
        int first = page.indexOf("/media/201"), b = page.indexOf("Bravo"), second = page.indexOf("second.png");
        // The page itself is the failure message; first > 0 also makes sure the first gallery
        // appears at all.
        assertTrue(page, first > 0 && first < b && b < second && second < page.indexOf("Charlie"));
        // The poll shortcode becomes a script tag that loads poll 777's JavaScript.
        assertTrue(page.contains("src=\"https://static.polldaddy.com/p/777.js\""));
        assertFalse(page.contains("[polldaddy") || page.contains("[gallery"));

        // shortcodes left open stay as text
        Steps.set(Article.CONTENT_URI, "article_post_content", "Echo[polldaddy poll=9 [gallery ids=\"3\"", "article_post_id = 103");
        // Neither opener has a closing bracket, so both are left in the text unchanged.
        assertTrue(page(fragment(open("103").get())).contains("Echo[polldaddy poll=9 [gallery ids="));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void adsAreShownWhenTheSiteEnablesThemAndNotOtherwise() {
        DetailsActivity details = open("101").get();
        ViewGroup top = (ViewGroup) details.findViewById(R.id.ad_frame_top);
        ViewGroup rec = (ViewGroup) details.findViewById(R.id.ad_frame_recommended);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertTrue(((PublisherAdView) top.getChildAt(0)).isLoaded());
        // Both the ad being loaded and its unit id come from the server's settings for the top
        // slot.
        assertEquals("/1000/article-top", ((PublisherAdView) top.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, rec.getVisibility());

        // Opening the comments layer loads the comments banner ad and hides the top ad frame;
        // closing the layer shows the top frame again.
        fragment(details).getView().findViewById(R.id.text_comment_open).performClick();
        ViewGroup banner = (ViewGroup) fragment(details).getView().findViewById(R.id.comment_ad_banner);
        assertTrue(((PublisherAdView) banner.getChildAt(0)).isLoaded());
        assertEquals("/1000/comments-top", ((PublisherAdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, top.getVisibility());
        fragment(details).getCommentsSlidingLayer().closeLayer(false);
        assertEquals(View.VISIBLE, top.getVisibility());

        // With ads switched off, a new activity hides both frames and never adds an ad view to the
        // top one.
        PreferenceManager.getDefaultSharedPreferences(ctx()).edit().putInt("obmevex_ads_enabled", 0).commit();
        DetailsActivity noAds = open("101").get();
        assertEquals(View.GONE, noAds.findViewById(R.id.ad_frame_top).getVisibility());
        assertEquals(0, ((ViewGroup) noAds.findViewById(R.id.ad_frame_top)).getChildCount());
        assertEquals(View.GONE, noAds.findViewById(R.id.ad_frame_recommended).getVisibility());
    }

    @Test
    public void savedStateKeepsTheArticle() {
        // Index 2 opens the third article in the list.
        Intent intent = new Intent(ctx(), DetailsActivity.class).putExtra("selectedArticleIndex", 2);
        ActivityController<DetailsActivity> c = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        SiteStandIn.idleUntil(() -> c.get().postObj != null);
        String id = c.get().postObj.id;
        Bundle saved = new Bundle();
        // The bound post's id is saved as an int under articleObjectId.
        c.saveInstanceState(saved);
        assertEquals(Integer.parseInt(id), saved.getInt("articleObjectId"));

        // After recreation the same post is bound at once, with no wait, while the pager returns
        // to position 2 only later.
        c.recreate();
        assertNotNull(c.get().postObj);
        assertEquals(id, c.get().postObj.id);
        SiteStandIn.idleUntil(() -> c.get().mPager.getCurrentItem() == 2);
    }
}
