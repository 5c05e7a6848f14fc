package unnamed;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmevex.ps4daily.api.ClientSynchronous;

/**
 * The WebViewClient of the Disqus sign-in page. When the page redirects to the redirect URI (the
 * site's AppConstants.AUTH_REDIRECT) with a code, the code is exchanged for a token on a
 * DisqusLoginThread instead of loading the redirect.
 */
public final class LoginHost extends WebViewClient {
    final Fragment fragment;

    public LoginHost(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String code = Uri.parse(url).getQueryParameter("code");
        if (url.startsWith(ClientSynchronous.getDisqusRedirectUri(fragment.getActivity())) && code != null) {
            new DisqusLoginThread(this, code).start();
            return true;
        }
        return false;
    }
}
