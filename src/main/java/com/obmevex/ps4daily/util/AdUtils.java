package com.obmevex.ps4daily.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

/**
 * Fills a pair of ad frames with the site's ad units (the comment units for the comments layer's
 * frames, else the article units) when the site's settings enable ads
 * (obmevex_ads_enabled == 1): a banner in the first frame, a medium rectangle in the second. A unit
 * id starting with "/" is a publisher (DoubleClick) unit. Frames without an ad are hidden.
 */
public class AdUtils {

    private final Context context;

    public AdUtils(Context context) {
        this.context = context;
    }

    /**
     * Loads the ads into the frames and adds their views to adViews. The rectangle only comes on
     * screens at least minRectHeightDp tall. Returns {top ad shown, ads enabled}.
     */
    public boolean[] load(List<ViewGroup> adViews, ViewGroup topFrame, ViewGroup rectFrame, int minRectHeightDp) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getInt(PrefKeys.OBMEVEX_ADS_ENABLED, 0) == 1;
        boolean tall = context.getResources().getConfiguration().screenHeightDp >= minRectHeightDp;
        boolean comments = topFrame.getId() == R.id.comment_ad_banner;
        boolean topShown = enabled && fill(adViews, topFrame, sp.getString(comments ? PrefKeys.AD_UNIT_COMMENTS_TOP
                : PrefKeys.AD_UNIT_ARTICLE_VIEW_TOP, null), AdSize.BANNER);
        if (!fill(adViews, rectFrame, enabled && tall ? sp.getString(comments ? PrefKeys.AD_UNIT_COMMENTS_BOTTOM
                : PrefKeys.AD_UNIT_ARTICLE_VIEW_BOTTOM, null) : null, AdSize.MEDIUM_RECTANGLE)) {
            rectFrame.setVisibility(View.GONE);
        }
        if (!topShown) {
            topFrame.setVisibility(View.GONE);
        }
        if (!comments) sp.edit().putBoolean(PrefKeys.AD_UNIT_ARTICLE_VIEW_TOP_USE, topShown).apply();
        return new boolean[]{topShown, enabled};
    }

    private boolean fill(List<ViewGroup> adViews, ViewGroup frame, String unitId, AdSize size) {
        if (frame == null || unitId == null || unitId.isEmpty()) {
            return false;
        }
        AdView adView;
        if (unitId.startsWith("/")) {
            PublisherAdView publisherAdView = new PublisherAdView(context);
            publisherAdView.setAdUnitId(unitId);
            publisherAdView.setAdSize(size);
            publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
            adView = publisherAdView;
        } else {
            adView = new AdView(context);
            adView.setAdUnitId(unitId);
            adView.setAdSize(size);
            adView.loadAd(new AdRequest.Builder().build());
        }
        frame.removeAllViews();
        frame.addView(adView);
        frame.setVisibility(View.VISIBLE);
        adViews.add(adView);
        return true;
    }
}
