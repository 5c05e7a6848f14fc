package com.obmevex.ps4daily.prefs;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.obmevex.ps4daily.MyApp;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.ui.BaseActivity;

/**
 * The user settings: theme, navigation bar colour, font size and the way to the notification
 * settings. A change of the look marks the other screens for a rebuild and rebuilds this one, so
 * the new theme applies at once.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends BasePreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTitle(R.string.menu_settings);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref_settings);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		if (PrefKeys.DARK_THEME.equals(key) || PrefKeys.NAVBAR_THEME.equals(key)
				|| PrefKeys.FONT_SIZE.equals(key)) {
			BaseActivity.resetMainTheme = true;
			BaseActivity.resetDetailsTheme = true;
			BaseActivity.resetSearchMainTheme = true;
			if (PrefKeys.DARK_THEME.equals(key)) {
				recreate();
			}
		}
	}

	@Override
	protected void onDestroy() {
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		((MyApp) getApplicationContext()).sendBothAnalyticsScreen(getString(R.string.menu_settings));
	}
}
