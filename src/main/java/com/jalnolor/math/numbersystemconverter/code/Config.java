/*
 * Constants shared across the app: SharedPreferences file names and keys, AdMob ad unit IDs,
 * database naming values and fragment IDs. AdMobManager reads the unit IDs and the counter key in
 * the admob file. AndroidUtils keeps the locale in the settings file, and DialogManager reads
 * rating_never from the same file.
 */
package com.jalnolor.math.numbersystemconverter.code;

public class Config {
	public static final String SHARED_PREFERENCE_NAME = "TP";
	public static final String DATABASE_NAME = "TP.db";
	public static final String TABLE_NAME = "TP";
	public static final String COLOUMN_TABLE_NAME = "TP";
	public static final int DATABASE_VERSION = 1;
	public static final String SHARED_PREFERENCE_SETTINGS_FIRST = "first";
	public static final String SHARED_PREFERENCE_SETTINGS_COUNT = "count";
	public static final String SHARED_PREFERENCE_SETTINGS_RATING_FIRST = "rating_first";
	public static final String SHARED_PREFERENCE_SETTINGS_RATING_NEVER = "rating_never";
	// Admob Config
	public static final String ADMOB_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Interstitial unit ID, read by StartInterstitialAD; ADMOB_ID above is the banner unit.
	 */
	public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";
	public static final String SHARED_PREFERENCES_ADMOB = "admob";
	public static final String SHARED_PREFERENCES_AUTO_CONVERT = "auto_convert";
	/**
	 * Key of the counter that IsItOK compares with 10 and AdSuccess resets to 0.
	 */
	public static final String SHARED_PREFERENCE_ADMOB_INTERSTITIALS_COUNT = "view_count";
	public static final String ADMOB_INTERSTITIALS = "7";

	public static final String SHARED_PREFERENCES_LOCALE = "locale";
	public static final String SHARED_PREFERENCES_SETTINGS = "settings";
	public static final String SHARED_PREFERENCES_SETTINGS_EMAIL = "default_email";

	public static final String SHARED_PREFERENCES_PREFS = "pref";

	/**
	 * MAIN, CONTACT, TWITTER and FACEBOOK share the value 1, so code that switches on these values
	 * cannot tell them apart.
	 */
	public static final int FRAGMENT_SETTINGS_MAIN = 1;
	public static final int FRAGMENT_SETTINGS_CONTACT = 1;
	public static final int FRAGMENT_SETTINGS_ABOUT = 2;
	public static final int FRAGMENT_SETTINGS_TWITTER = 1;
	public static final int FRAGMENT_SETTINGS_FACEBOOK = 1;
	public static final int FRAGMENT_SETTINGS_HELP = 3;
	public static final int FRAGMENT_SETTINGS_PRIVACY = 4;
	public static final int FRAGMENT_SETTINGS_LANGUAGE = 5;
	public static final int FRAGMENT_SETTINGS_EMAIL = 6;

	public static final String SQL_CREATE_TABLE_NAME = String
			.format("CREATE TABLE %s ( %s integer primary key autoincrement NOT NULL , %s TEXT NOT NULL,%s  TEXT , %s TEXT NOT NULL, %s TEXT, %s DATE NOT NULL, %s DATE NOT NULL)",
					TABLE_NAME, COLOUMN_TABLE_NAME);

}
