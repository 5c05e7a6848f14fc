/*
 * Builds the notification settings screen from R.xml.pref_notifications and wires each preference
 * to a listener object that receives this activity. onCreate reads the two on/off switches into
 * public fields and shows the current interval title as its summary. It drops the Tesla section
 * when that unread-count app is absent, then calls updateEnabledStates. That method derives which
 * dependent preferences are enabled from those two fields.
 */
package com.obmevex.ps4daily.prefs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.MenuItem;
import android.widget.ListView;

import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.service.ArticleService;
import com.obmevex.ps4daily.ui.widget.SwitchCompatPreference;

import java.util.Arrays;
import java.util.List;

import unnamed.CommentIntervalChangeListener;
import unnamed.LedChangeListener;
import unnamed.OnOffFinishedListener;
import unnamed.SoundChangeListener;
import unnamed.TeslaUnreadFinishedListener;
import unnamed.VibrateChangeListener;

public class NotificationsActivity extends BasePreferenceActivity {

	Preference clearCountPref;
	public boolean notificationsOn;

	Preference intervalPref;
	public boolean teslaUnreadOn;

	/**
	 * Builds an explicit intent for ArticleService and starts it through the given context.
	 */
	public static void startArticleService(Context context) {
		Intent intent = new Intent(context.getApplicationContext(),
				ArticleService.class);
		context.startService(intent);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitle("Notifications");
		super.onCreate(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		addPreferencesFromResource(R.xml.pref_notifications);
		ListView list = getListView();
		list.setPadding(0, 0, 0, 0);
		// prefs comes from BasePreferenceActivity. Both switches count as on when nothing has been
		// stored yet.
		notificationsOn = prefs.getBoolean(PrefKeys.NOTIFICATIONS_ON_OFF, true);
		teslaUnreadOn = prefs.getBoolean(PrefKeys.TESLAUNREAD_ON_OFF, true);
		// update interval preference
		Preference timeframe = findPreference(PrefKeys.NOTIFICATIONS_INTERVAL);
		intervalPref = timeframe;
		clearCountPref = findPreference(PrefKeys.CLEAR_WITH_NOTIFCATION);
		String storedInterval = prefs.getString(PrefKeys.NOTIFICATIONS_INTERVAL,
				AppConstants.DEFAULT_NOTIFICATION_INTERVAL);
		// pref_timeframe_keys and pref_timefram_titles are parallel arrays: the position of the
		// stored key picks the title. The stored interval must therefore be one of the keys for
		// the lookup to succeed.
		List<String> timeFrameKeys = Arrays.asList(getResources()
				.getStringArray(R.array.pref_timeframe_keys));
		int index = timeFrameKeys.indexOf(storedInterval);
		String summValue = getResources().getStringArray(
				R.array.pref_timefram_titles)[index];
		timeframe.setSummary(summValue);
		timeframe.setOnPreferenceChangeListener(new CommentIntervalChangeListener(this));

		findPreference(PrefKeys.NOTIFICATIONS_VIBRATE)
				.setOnPreferenceChangeListener(new VibrateChangeListener(this));
		findPreference(PrefKeys.NOTIFICATIONS_LED)
				.setOnPreferenceChangeListener(new LedChangeListener(this));
		findPreference(PrefKeys.NOTIFICATIONS_SOUND)
				.setOnPreferenceChangeListener(new SoundChangeListener(this));
		// The on/off switches use the finished-change listener of SwitchCompatPreference rather
		// than the standard change listener.
		SwitchCompatPreference notificationsSwitch = (SwitchCompatPreference) findPreference(PrefKeys.NOTIFICATIONS_ON_OFF);
		notificationsSwitch.setOnPreferenceFinishedChangeListener(new OnOffFinishedListener(this));
		SwitchCompatPreference teslaUnreadSwitch = (SwitchCompatPreference) findPreference(PrefKeys.TESLAUNREAD_ON_OFF);
		teslaUnreadSwitch.setOnPreferenceFinishedChangeListener(new TeslaUnreadFinishedListener(this));
		PreferenceScreen screen = getPreferenceScreen();
		Preference teslaPref = findPreference(PrefKeys.TESLA_NOTIFICATIONS);
		boolean installed = Utilities.isTeslaUnreadCountInstalled(this);
		// The Tesla preference is removed from the screen only when the unread-count app is not
		// installed. The listener on its switch was attached above regardless.
		if (!installed) {
			screen.removePreference(teslaPref);
		}
		updateEnabledStates();

	}

	/**
	 * Recomputes enabled states from notificationsOn and teslaUnreadOn. With notifications on and
	 * Tesla off, the interval stays enabled but clearing is disabled. Without the Tesla app,
	 * clearCountPref keeps whatever state it already had.
	 */
	public final void updateEnabledStates() {
		if (!Utilities.isTeslaUnreadCountInstalled(NotificationsActivity.this)) {
			// Timeframe depends only on notificationsOn setting
			intervalPref.setEnabled(notificationsOn);
		} else {
			// Timeframe depends on either notification type
			intervalPref.setEnabled(notificationsOn || teslaUnreadOn);

			// Clear depends on both notification types
			clearCountPref.setEnabled(notificationsOn && teslaUnreadOn);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean superVal = false;
		switch (item.getItemId()) {
		// The action-bar up button just finishes the activity and reports the event as handled.
		case android.R.id.home:
			finish();
			superVal = true;
			break;
		default:
			superVal = super.onOptionsItemSelected(item);
			break;
		}
		return superVal;
	}

	@Override
	public void onStart() {
		super.onStart();
		((MyApp) getApplicationContext()).sendBothAnalyticsScreen(getString(R.string.menu_settings)
				+ " - " + getString(R.string.notifications));
	}

}
