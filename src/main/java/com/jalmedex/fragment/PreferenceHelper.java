/*
 * Holds one static pass-through: load gives back the same SharedPreferences object it was handed,
 * unchanged.
 */
package com.jalmedex.fragment;

import android.content.SharedPreferences;

/**
 * Preferences of the sound editor (stats/error-report opt-ins and counters).
 */
public class PreferenceHelper {

	/** Returns the given preferences for the editor to keep; nothing needs converting. */
	public static SharedPreferences load(SharedPreferences preferences) {
		return preferences;
	}
}
