package com.obmevex.ps4daily.ui.widget;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/**
 * A switch preference that also reports a change after the new state has been stored, so a
 * listener can read the preferences it depends on.
 */
public class SwitchCompatPreference extends SwitchPreference {

	public interface OnPreferenceFinishedChangeListener {
		void onPreferenceFinishedChange(SwitchCompatPreference preference, boolean checked);
	}

	private OnPreferenceFinishedChangeListener finishedListener;

	public SwitchCompatPreference(Context context) {
		super(context);
	}

	public SwitchCompatPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPreferenceFinishedChangeListener(OnPreferenceFinishedChangeListener listener) {
		finishedListener = listener;
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = isChecked() != checked;
		super.setChecked(checked);
		if (changed && finishedListener != null) {
			finishedListener.onPreferenceFinishedChange(this, checked);
		}
	}
}
