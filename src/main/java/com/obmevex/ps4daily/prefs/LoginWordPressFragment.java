/*
 * Lets the user either log in with a WordPress account or enter a commenter name and email,
 * depending on two flags in the default shared preferences. onCreateView fills the form from the
 * WordPress preferences file and hands the inputs to click listener objects, which receive this
 * fragment and can call the static helpers. saveCredentials stores the username, and optionally
 * the cache id, then starts a background login request. saveLoginAndFinish stores the resulting
 * name and email, marks the user logged in and closes the host activity. Both helpers go through
 * getActivity(), so the fragment must still be attached when they run.
 */
package com.obmevex.ps4daily.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obmevex.ps4daily.AppVariables;
import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.util.SecUtils;
import com.google.android.gms.analytics.HitBuilders;

import unnamed.CancelLoginListener;
import unnamed.CommenterInfoClickListener;
import unnamed.LoginRequestTask;
import unnamed.SaveLoginClickListener;
import unnamed.ShowCommentFormListener;
import unnamed.ShowLoginFormListener;

public class LoginWordPressFragment extends Fragment {

	/**
	 * Optional callbacks for the host activity. Only onFragmentViewCreated is invoked in this
	 * class, at the start of onCreateView, and only when the activity implements this interface.
	 */
	public interface Listener {

		void onFragmentAttached(LoginWordPressFragment fragment);

		void onFragmentViewCreated(LoginWordPressFragment fragment);

		void onFragmentDetached(LoginWordPressFragment fragment);

	}

	public int commentMode;

	boolean saving = false;

	ViewGroup container;
	WebView webView;

	/**
	 * Always writes the username, each value passed through SecUtils.enFav. The cache id is
	 * written only when remember is true; otherwise any earlier cache id is cleared. The commit is
	 * synchronous, so both values are on disk before the login thread starts.
	 */
	public static void saveCredentials(LoginWordPressFragment fragment, String un,
			String cacheId, boolean remember) {
		SharedPreferences prefs = fragment.getActivity()
				.getSharedPreferences(AppVariables.WORDPRESS_PREF,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// The task gets this raw pair, not the stored values. For un "ann" and cacheId "pw", the
		// string "ann:pw" encodes to "YW5uOnB3", and Base64.DEFAULT wraps its output, ending it
		// with a newline. getBytes uses the platform default charset.
		String cred = un + ":" + cacheId;
		String inputEnc = Base64.encodeToString(
				cred.getBytes(), Base64.DEFAULT);
		String encUN = SecUtils.enFav(un);
		String encCacheId = SecUtils.enFav(cacheId);
		edit.putString(PrefKeys.WP_USERNAME, encUN);
		if (remember) {
			edit.putString(PrefKeys.WP_CACHE_ID, encCacheId);
		} else {
			edit.remove(PrefKeys.WP_CACHE_ID);
		}
		edit.commit();
		// run the login request on a background thread
		Runnable loginTask = new LoginRequestTask(fragment, inputEnc);
		new Thread(loginTask).start();
	}

	/**
	 * Must run while the fragment is attached. It uses the activity for preferences, the
	 * application for analytics, and finally finishes that activity, so the login screen closes
	 * only after the logged-in flag is committed.
	 */
	public static void saveLoginAndFinish(LoginWordPressFragment fragment,
			String name, String email) {
		SharedPreferences prefs = fragment.getActivity()
				.getSharedPreferences(AppVariables.WORDPRESS_PREF,
						Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(PrefKeys.WP_NAME, name);
		edit.putString(PrefKeys.WP_EMAIL, email);
		edit.putBoolean(PrefKeys.WP_LOGGED_IN, true);
		edit.commit();
		((MyApp) fragment.getActivity().getApplication())
				.sendBothAnalyticsEvent(new String[] {
						fragment.getString(R.string.wordpress_user),
						"Drawer" }, new HitBuilders.EventBuilder()
				.setCategory(fragment.getString(R.string.category_user))
				.setAction(fragment.getString(R.string.log_in))
				.setLabel("WordPress").setValue(1));
		fragment.getActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment instance survives configuration changes. onCreateView still runs again and
		// reassigns container and webView to the new views.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		if (getActivity() instanceof Listener) {
			((Listener) getActivity()).onFragmentViewCreated(this);
		}
		ViewGroup vg;
		boolean commentingRegReqd;
		boolean commentNameEmailReqd;
		SharedPreferences defSharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// These flags live in the default preferences, not in the WordPress file. Only a stored
		// int of 1 counts as true, so a missing key or any other value means not required.
		commentingRegReqd = defSharedPrefs.getInt(
				PrefKeys.WP_COMMENTING_REG_REQD, 0) == 1;
		commentNameEmailReqd = defSharedPrefs.getInt(
				PrefKeys.WP_COMMENT_REQ_NAME_EMAIL, 0) == 1;
		SharedPreferences prefs = getActivity()
				.getSharedPreferences(AppVariables.WORDPRESS_PREF,
						Context.MODE_PRIVATE);

		String loginName = prefs.getString(PrefKeys.WP_USERNAME, "");
		String password = prefs.getString(PrefKeys.WP_CACHE_ID, "");
		String name = prefs.getString(PrefKeys.WP_NAME, "");
		String email = prefs.getString(PrefKeys.WP_EMAIL, "");
		boolean checked = prefs.getBoolean(PrefKeys.WP_CHECK_SAVE_PW, false);
		vg = (ViewGroup) inflater.inflate(R.layout.frag_wp_login, parent,
				false);
		container = (ViewGroup) vg.findViewById(R.id.wp_login_container);
		webView = (WebView) vg.findViewById(R.id.wp_login_webview);
		CheckBox check = (CheckBox) vg.findViewById(R.id.wp_check_save_pw);
		check.setChecked(checked);
		TextView showLogin = (TextView) vg.findViewById(R.id.show_login_form);
		TextView showComment = (TextView) vg
				.findViewById(R.id.show_commenter_info);
		TextView infoTxt = (TextView) vg.findViewById(R.id.wp_information);
		final EditText usernameInput = (EditText) vg.findViewById(R.id.wp_username);
		final EditText passwordInput = (EditText) vg.findViewById(R.id.wp_password);
		final EditText commenterName = (EditText) vg
				.findViewById(R.id.commenter_name);
		final EditText commenterEmail = (EditText) vg
				.findViewById(R.id.commenter_email);
		// The stored username is decoded with SecUtils.deFav. The password field is filled only
		// when the save-password flag is set, even if a cache id is stored.
		usernameInput.setText(SecUtils.deFav(loginName));
		if (checked) {
			passwordInput.setText(SecUtils.deFav(password));
		}
		commenterName.setText(name);
		commenterEmail.setText(email);

		// set listeners
		final Button cancel = (Button) vg.findViewById(R.id.cancel_wp_login);
		final Button save = (Button) vg.findViewById(R.id.save_wp_login);
		final Button registerCommenter = (Button) vg
				.findViewById(R.id.register_commenter);
		cancel.setOnClickListener(new CancelLoginListener(this));
		save.setOnClickListener(new SaveLoginClickListener(this, usernameInput, passwordInput, check));
		registerCommenter.setOnClickListener(new CommenterInfoClickListener(
				this, commenterName, commenterEmail));
		// Registration-required wins over name/email-required: with both flags at 1 the
		// registered-account text is shown, and with both at 0 the optional text stays.
		String loginText = "A name and email is optional to comment.  Please enter below.";
		if (commentingRegReqd) {
			loginText = "A registered account is required to comment.  Please login below.";
		} else if (commentNameEmailReqd) {
			loginText = "A name and email is required to comment.  Please enter below.";
		}
		// The links that switch between the login form and the commenter form are only shown and
		// wired when registration is not required.
		if (!commentingRegReqd) {
			showLogin.setVisibility(View.VISIBLE);
			showLogin.setOnClickListener(new ShowLoginFormListener(this, vg,
					showLogin, showComment));
			showComment.setOnClickListener(new ShowCommentFormListener(this, vg,
					showLogin, showComment));
		}
		infoTxt.setText(loginText);
		// Passing commentingRegReqd makes the login fields the first form shown when an account is
		// required, and the commenter fields otherwise.
		setupFields(vg, commentingRegReqd);
		return vg;

	}

	/**
	 * Shows one of two groups that never appear together. The login group (username, password,
	 * save check, save button) is shown when loginChecked is true; otherwise the commenter group
	 * (name, email, register button) is shown.
	 */
	public void setupFields(ViewGroup vg, boolean loginChecked) {
		vg.findViewById(R.id.wp_username).setVisibility(
				loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.wp_password).setVisibility(
				loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.wp_check_save_pw).setVisibility(
				loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.save_wp_login).setVisibility(
				loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.commenter_name).setVisibility(
				!loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.commenter_email).setVisibility(
				!loginChecked ? View.VISIBLE : View.GONE);
		vg.findViewById(R.id.register_commenter).setVisibility(
				loginChecked ? View.GONE : View.VISIBLE);

	}

	public static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target)
				&& android.util.Patterns.EMAIL_ADDRESS.matcher(target)
						.matches();
	}

	@Override
	public void onStart() {
		// The application context is cast to MyApp, so the app must run with that Application
		// class.
		super.onStart();
		((MyApp) getActivity().getApplicationContext())
				.sendBothAnalyticsScreen(getString(R.string.drawer) + " - "
						+ getString(R.string.log_in_with_wordpress));
	}

}
