package com.obmevex.ps4daily.prefs;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.view.MenuItem;

/**
 * Base of the settings screens: applies the light or dark theme that dark_theme selects, shows
 * the up button and holds the default preferences in prefs.
 */
public class BasePreferenceActivity extends PreferenceActivity {

	protected SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The theme must be set before super.onCreate builds the window.
		setTheme(prefs.getBoolean(PrefKeys.DARK_THEME, false)
				? android.R.style.Theme_Holo : android.R.style.Theme_Holo_Light);
		super.onCreate(savedInstanceState);
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
