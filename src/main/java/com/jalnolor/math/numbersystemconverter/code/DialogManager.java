/*
 * Returns, unchanged, the boolean stored under rating_never in the settings preferences.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.content.Context;

public class DialogManager {
	public static boolean ShowRatingDialog(Context _ctx) {
		return SharedPreferenceManager.GetBooleanPreference(_ctx,
				Config.SHARED_PREFERENCES_SETTINGS,
				Config.SHARED_PREFERENCE_SETTINGS_RATING_NEVER);
		
	}
}
