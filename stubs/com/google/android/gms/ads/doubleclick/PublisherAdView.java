/*
 * Stand-in for Google Play Services ads (an ad service, not rebuilt): the publisher (DFP) ad view,
 * the same "Ad" placeholder as AdView.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView {

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        setAdSize(adSizes[0]);
    }

    public void loadAd(PublisherAdRequest request) {
        showPlaceholder();
    }
}
