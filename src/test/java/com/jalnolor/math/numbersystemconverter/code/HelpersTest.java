/*
 * Tests the static helpers of the code package under Robolectric, with a SettingsActivity as
 * context. They cover notifications, ad views and the interstitial count, locale, email checks,
 * connectivity through the shadow's active network, bluetooth and storage state, files and
 * screenshots under an external storage folder, preferences with and without a file name, and
 * email and web intents.
 */
package com.jalnolor.math.numbersystemconverter.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalnolor.math.numbersystemconverter.MainActivity;
import com.jalnolor.math.numbersystemconverter.R;
import com.jalnolor.math.numbersystemconverter.SettingsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	private SettingsActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(SettingsActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent sentEmail() {
		// The started intent is a chooser, and its EXTRA_INTENT extra is the email itself.
		return (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private static File appFolder() {
		// WriteToFile and SaveScreenShot write under this folder, and SendEmail attaches files
		// from it.
		return new File(Environment.getExternalStorageDirectory(),
				"Android/Data/com.jalnolor.math.numbersystemconverter");
	}

	@Test
	public void notifyPostsATitledNotificationOpeningTheIntent() {
		// The posted notification is expected under id 0.
		NotificationsManager.Notify(activity, new Intent(activity, MainActivity.class), "Title", "Text");
		Notification posted = shadowOf((NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("Title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Text", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MainActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void adsLoadAndInterstitialsWaitForTenViews() {
		// The banner built from the activity uses the configured banner unit id.
		AdView banner = AdMobManager.StartAD(activity);
		assertEquals(Config.ADMOB_ID, banner.getAdUnitId());

		FrameLayout holder = new FrameLayout(activity);
		AdView held = new AdView(activity);
		held.setId(7);
		held.setAdUnitId(Config.ADMOB_ID);
		held.setAdSize(AdSize.BANNER);
		holder.addView(held);
		// StartAD with a parent returns the child that has this id, and null when no child has it.
		assertSame(held, AdMobManager.StartAD(holder, 7));
		assertNull(AdMobManager.StartAD(holder, 8));
		assertEquals(Config.ADMOB_INTERSTITIAL_ID, AdMobManager.StartInterstitialAD(activity).getAdUnitId());

		// After AdSuccess the first ten IsItOK calls are false; the eleventh and the twelfth are
		// true, and the next AdSuccess starts the count again.
		AdMobManager.AdSuccess(activity);
		for (int i = 0; i < 10; i++) {
			assertFalse(AdMobManager.IsItOK(activity));
		}
		assertTrue(AdMobManager.IsItOK(activity));
		assertTrue(AdMobManager.IsItOK(activity));
		AdMobManager.AdSuccess(activity);
		assertFalse(AdMobManager.IsItOK(activity));
	}

	@Test
	public void localeIsSetSavedAndLoaded() {
		// SetDefaultLocale changes resources at once but saves nothing, so LoadSavedLocale stays
		// null until SaveCurrentLocale.
		AndroidUtils.SetDefaultLocale(activity, "fr");
		assertEquals("Paramètres", activity.getString(R.string.settings));
		assertNull(AndroidUtils.LoadSavedLocale(activity));
		AndroidUtils.SaveCurrentLocale(activity, "de");
		assertEquals("de", AndroidUtils.LoadSavedLocale(activity));
	}

	@Test
	public void emailAddressesAreChecked() {
		// Null, empty and an address without a domain are all refused.
		assertFalse(AndroidUtils.isValidEmail(null));
		assertFalse(AndroidUtils.isValidEmail(""));
		assertFalse(AndroidUtils.isValidEmail("me@"));
		assertTrue(AndroidUtils.isValidEmail("me@mail.example"));
	}

	@Test
	public void internetStatusFollowsTheActiveNetwork() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network makes the general and Wi-Fi answers true and the mobile answer
		// false.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(AndroidUtils.GetInternetStatus(activity) && AndroidUtils.GetInternetStatusWifi(activity));
		assertFalse(AndroidUtils.GetInternetStatusMobile(activity));

		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(AndroidUtils.GetInternetStatusMobile(activity));
		assertFalse(AndroidUtils.GetInternetStatusWifi(activity));

		// With no active network every status reads false.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(AndroidUtils.GetInternetStatus(activity) || AndroidUtils.GetInternetStatusMobile(activity)
				|| AndroidUtils.GetInternetStatusWifi(activity));
	}

	@Test
	public void bluetoothAndStorageStates() {
		// The bluetooth status follows the default adapter's enabled flag.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		assertTrue(AndroidUtils.GetBluetoothStatus(activity));
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		assertFalse(AndroidUtils.GetBluetoothStatus(activity));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(AndroidUtils.IsExernalStorageMounted());
		assertFalse(AndroidUtils.IsExernalStorageReadOnly());
		// A read-only mount does not count as mounted here; only the read-only check is true.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertFalse(AndroidUtils.IsExernalStorageMounted());
		assertTrue(AndroidUtils.IsExernalStorageReadOnly());
	}

	@Test
	public void filesAndScreenShotsAreWrittenUnderExternalStorage() throws Exception {
		// The second write replaces the file's content rather than appending to it.
		AndroidUtils.WriteToFile(activity, "first", "notes.txt");
		AndroidUtils.WriteToFile(activity, "second", "notes.txt");
		assertEquals("second", new String(Files.readAllBytes(new File(appFolder(), "notes.txt").toPath())));

		// Language(null) opens the language screen, so LayoutEn exists to be captured.
		activity.Language(null);
		shadowOf(Looper.getMainLooper()).idle();
		AndroidUtils.SaveScreenShot(activity, R.id.LayoutEn, "shot");
		byte[] png = Files.readAllBytes(new File(appFolder(), "shot.png").toPath());
		// Bytes 1 to 3 of the PNG file signature spell "PNG".
		assertEquals("PNG", new String(png, 1, 3));
	}

	@Test
	public void preferencesWithAFileAndWithout() {
		// -1 before StartUp has run, 0 after.
		assertEquals(-1, SharedPreferenceManager.IsFirstRun(activity));
		SharedPreferenceManager.AddBooleanPreference(activity, "settings", "rating_never", true);
		SharedPreferenceManager.AddIntegerPreference(activity, "admob", "view_count", 9);
		// After StartUp, with rating_never set before it, no rating dialog is due and view_count
		// is back to 0.
		SharedPreferenceManager.StartUp(activity);
		assertEquals(0, SharedPreferenceManager.IsFirstRun(activity));
		assertFalse(DialogManager.ShowRatingDialog(activity));
		assertEquals(0, SharedPreferenceManager.GetIntegerPreference(activity, "admob", "view_count"));

		// Two AddViewCount calls leave settings/count at 1, not 2.
		SharedPreferenceManager.AddViewCount(activity);
		SharedPreferenceManager.AddViewCount(activity);
		assertEquals(1, SharedPreferenceManager.GetIntegerPreference(activity, "settings", "count"));

		// Each Add returns true when the write succeeds; these forms store into the named file
		// "f".
		assertTrue(SharedPreferenceManager.AddStringPreference(activity, "f", "s", "text")
				&& SharedPreferenceManager.AddBooleanPreference(activity, "f", "b", true)
				&& SharedPreferenceManager.AddIntegerPreference(activity, "f", "i", 3)
				&& SharedPreferenceManager.AddLongPreference(activity, "f", "l", 4L)
				&& SharedPreferenceManager.AddFloatPreference(activity, "f", "x", 1.5f));
		assertEquals("text", SharedPreferenceManager.GetStringPreference(activity, "f", "s"));
		assertTrue(SharedPreferenceManager.GetBooleanPreference(activity, "f", "b"));
		assertEquals(3, SharedPreferenceManager.GetIntegerPreference(activity, "f", "i"));
		assertEquals(4L, SharedPreferenceManager.GetLongPreference(activity, "f", "l"));
		assertEquals(1.5f, SharedPreferenceManager.GetFloatPreference(activity, "f", "x"), 0f);
		// A key stored under another type reads as missing.
		assertEquals(-1, SharedPreferenceManager.GetIntegerPreference(activity, "f", "s"));

		// The two-argument forms use a separate default store, which is why "f"/"s" still reads
		// "text" below.
		assertTrue(SharedPreferenceManager.AddStringPreference(activity, "s", "pref")
				&& SharedPreferenceManager.AddBooleanPreference(activity, "b", true)
				&& SharedPreferenceManager.AddIntegerPreference(activity, "i", 5)
				&& SharedPreferenceManager.AddLongPreference(activity, "l", 6L)
				&& SharedPreferenceManager.AddFloatPreference(activity, "x", 2.5f));
		assertEquals("pref", SharedPreferenceManager.GetStringPreference(activity, "s"));
		assertTrue(SharedPreferenceManager.GetBooleanPreference(activity, "b"));
		assertEquals(5, SharedPreferenceManager.GetIntegerPreference(activity, "i"));
		assertEquals(6L, SharedPreferenceManager.GetLongPreference(activity, "l"));
		assertEquals(2.5f, SharedPreferenceManager.GetFloatPreference(activity, "x"), 0f);
		assertEquals("text", SharedPreferenceManager.GetStringPreference(activity, "f", "s"));
		// A missing string key reads as null.
		assertNull(SharedPreferenceManager.GetStringPreference(activity, "missing"));
	}

	@Test
	public void intentsForEmailAndWeb() {
		// With no address the data is a bare mailto, the HTML body reaches EXTRA_TEXT as "Body",
		// and the attachment is a file URI under the app folder.
		IntentManager.SendEmail(activity, "Subject", "<b>Body</b>", true, "notes.txt");
		Intent email = sentEmail();
		assertEquals("mailto:", email.getDataString());
		assertEquals("Subject", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
		assertEquals(Uri.fromFile(new File(appFolder(), "notes.txt")), email.getParcelableExtra(Intent.EXTRA_STREAM));

		// With an address it goes into the mailto data, and passing false adds no attachment.
		IntentManager.SendEmail(activity, "me@mail.example", "Subject", "Body", false, null);
		email = sentEmail();
		assertEquals("mailto:me@mail.example", email.getDataString());
		assertNull(email.getParcelableExtra(Intent.EXTRA_STREAM));

		// A web URL opens through an ACTION_VIEW intent carrying the URL as its data.
		IntentManager.OpenWebURL(activity, "https://mail.example/");
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://mail.example/", web.getDataString());
	}
}
