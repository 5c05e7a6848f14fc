package com.obmevex.ps4daily.prefs;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.api.ClientSynchronous;
import com.obmevex.ps4daily.ui.BaseActivity;

import unnamed.LoginHost;

/**
 * The login window, opened from the drawer's account panel. When the site uses Disqus comments
 * (disqus_enabled 1) it shows the Disqus sign-in page; otherwise the WordPress login or commenter
 * form. currentMode is the Disqus login method DisqusLoginThread stores with the token (0 or 1
 * Disqus, 2 Google+, 3 Facebook, 4 Twitter).
 */
public class LoginWindow extends BaseActivity {

	public int currentMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_window);
		boolean disqus = PreferenceManager.getDefaultSharedPreferences(this)
				.getInt(PrefKeys.DISQUS_ENABLED, 0) == 1;
		setToolbarTitle(getString(disqus ? R.string.disqus_title : R.string.login_title));
		changeColor();
		if (savedInstanceState == null) {
			Fragment fragment = disqus ? new DisqusLoginFragment() : new LoginWordPressFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.login_fragment_container, fragment).commit();
		}
	}

	/**
	 * Opens the Disqus authorize page; LoginHost catches the redirect that carries the code.
	 */
	public static class DisqusLoginFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			WebView webView = new WebView(getActivity());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new LoginHost(this));
			webView.loadUrl(ClientSynchronous.getDisqusAuthorizeUrl(getActivity()));
			return webView;
		}
	}
}
