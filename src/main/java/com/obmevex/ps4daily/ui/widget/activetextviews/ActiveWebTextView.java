/*
 * A WebView that enables JavaScript in both constructors, shows an HTML string resolved against a
 * base URL through setContent, and passes each scroll position change on to one optional callback.
 * The callback sees the change only after WebView has handled it.
 */
package com.obmevex.ps4daily.ui.widget.activetextviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * Shows the article's processed HTML and reports its scrolling to a callback.
 */
public class ActiveWebTextView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedCallback scrollChangedCallback;
    private BaseActivity activity;

    public ActiveWebTextView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public ActiveWebTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        scrollChangedCallback = callback;
    }

    /** Shows the HTML, relative links resolved against baseUrl. */
    public void setContent(String baseUrl, String html) {
        // The HTML is loaded as utf-8 text/html, and the last argument leaves the history URL
        // unset.
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The callback runs after super, so WebView has already applied the new offsets when it is
        // called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }
}
