/*
 * Checks the SettingsActivity screens under Robolectric. Each entry shows a fragment tagged by its
 * own name while the "main" fragment is hidden, and back or up returns to main. Other tests cover
 * recreation, the About texts, language choice with its restart alarm, default email checking and
 * the outgoing intents. tap finds a TextView by its text with MainActivityTest.find, then climbs
 * to the nearest ancestor that has a click listener, so both labels and clickable rows can be
 * tapped.
 */
package com.jalnolor.math.numbersystemconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnolor.math.numbersystemconverter.code.AndroidUtils;
import com.jalnolor.math.numbersystemconverter.code.SharedPreferenceManager;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private SettingsActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(SettingsActivity.class);
		MainActivityTest.idle();
	}

	/** Taps the visible entry or row that shows this text. */
	private void tap(String text) {
		// The text must exist and some ancestor must carry a click listener, or the loop below
		// fails.
		View view = MainActivityTest.find(activity.findViewById(R.id.container), TextView.class, text);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		MainActivityTest.idle();
	}

	private String title() {
		return activity.getSupportActionBar().getTitle().toString();
	}

	private boolean showing(String tag) {
		// The tag must belong to an added fragment, or findFragmentByTag returns null and this
		// throws.
		return !activity.getSupportFragmentManager().findFragmentByTag(tag).isHidden();
	}

	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachEntryOpensAndComesBackWithBackOrUp() {
		String[][] entries = { { "About", "about" }, { "Help", "help" }, { "Privacy policy", "privacy" },
				{ "Language", "lang" }, { "Default email", "email" } };
		// Alternating between back and up across the five entries covers both ways of returning.
		boolean useUp = false;
		for (String[] entry : entries) {
			tap(entry[0]);
			assertEquals(entry[0], title());
			assertTrue(showing(entry[1]) && !showing("main"));
			if (useUp) {
				shadowOf(activity).clickMenuItem(android.R.id.home);
			} else {
				activity.onBackPressed();
			}
			MainActivityTest.idle();
			useUp = !useUp;
			assertEquals("Settings", title());
			assertTrue(showing("main") && !showing(entry[1]));
		}
		// Back on the main screen finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void subScreenStaysOpenAndOthersOpenAfterRecreation() {
		// A controller is kept so recreate can save and restore the activity's state.
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		activity = controller.get();
		tap("About");
		activity = controller.recreate().get();
		MainActivityTest.idle();
		// The open sub-screen and hidden main screen survive recreation.
		assertTrue(showing("about") && !showing("main"));
		activity.onBackPressed();
		MainActivityTest.idle();
		assertTrue(showing("main") && !showing("about"));
		// Entries still open after recreation, so the restored screens are wired up again.
		tap("Help");
		assertTrue(showing("help") && !showing("main"));
	}

	@Test
	public void aboutShowsNameVersionAndYearsOnce() {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		tap("About");
		// Opening About twice checks that its texts are set, not appended, on each visit.
		activity.onBackPressed();
		tap("About");
		assertEquals("Number System Converter", ((TextView) activity.findViewById(R.id.textViewApp)).getText());
		assertEquals("1.0", ((TextView) activity.findViewById(R.id.textViewVersion)).getText());
		assertEquals("© 2013 - " + year, ((TextView) activity.findViewById(R.id.textViewAppYear)).getText().toString());
		assertEquals("© " + year, ((TextView) activity.findViewById(R.id.textViewASYear)).getText().toString());
	}

	@Test
	public void languageHighlightsSavedChoiceSavesRestartsAndRelaunchShowsIt() {
		// Saving "jp" first must make the Language screen highlight the Japanese row alone.
		AndroidUtils.SaveCurrentLocale(activity, "jp");
		tap("Language");
		assertEquals(R.drawable.as_settings_button_selected,
				shadowOf(activity.findViewById(R.id.LayoutJp).getBackground()).getCreatedFromResId());
		assertNull(activity.findViewById(R.id.LayoutEn).getBackground());

		// Choosing French saves "fr", finishes the activity and schedules an alarm whose pending
		// intent starts MainActivity again.
		tap("Français");
		assertEquals("fr", AndroidUtils.LoadSavedLocale(activity));
		assertTrue(activity.isFinishing());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		assertEquals(MainActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// A later launch starts in the device's language, with only the saved choice left.
		RuntimeEnvironment.setQualifiers("en");
		MainActivity relaunched = Robolectric.setupActivity(MainActivity.class);
		MainActivityTest.idle();
		assertEquals("Décimal", relaunched.getSupportActionBar().getTitle());

		// Settings opened from the menu follows the choice too.
		shadowOf(relaunched).clickMenuItem(R.id.action_settings);
		// The settings activity is built from the intent MainActivity started, as the menu would
		// launch it.
		activity = Robolectric.buildActivity(SettingsActivity.class,
				shadowOf(relaunched).getNextStartedActivity()).setup().get();
		MainActivityTest.idle();
		assertEquals("Paramètres", title());
		assertTrue(MainActivityTest.find(activity.findViewById(R.id.container), TextView.class, "Langue") != null);
	}

	@Test
	public void defaultEmailIsCheckedSavedAndShownAgain() {
		tap("Default email");
		EditText field = (EditText) activity.findViewById(R.id.editTextEmail);
		field.setText("not an address");
		// An invalid address gives a toast, keeps the email screen open and stores nothing.
		tap("Save");
		assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
		assertTrue(showing("email"));
		assertNull(SharedPreferenceManager.GetStringPreference(activity, "default_email"));

		field.setText("me@mail.example");
		tap("Save");
		assertEquals("me@mail.example", SharedPreferenceManager.GetStringPreference(activity, "default_email"));
		assertEquals("Settings", title());
		assertTrue(showing("main"));

		// Clearing the field and reopening the screen refills it from the stored preference.
		field.setText("");
		tap("Default email");
		assertEquals("me@mail.example", field.getText().toString());
	}

	@Test
	public void contactRateAndSocialOpenTheirTargets() {
		tap("Contact us");
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Contact us starts a chooser that wraps a mailto intent.
		assertEquals("mailto:feedback@mail.example",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

		tap("Rate us");
		assertEquals("https://play.google.com/store/apps/details?id=com.jalnolor.math.numbersystemconverter",
				started().getDataString());
		tap("Facebook");
		assertEquals("http://www.facebook.com/sampledev", started().getDataString());
		tap("Twitter");
		assertEquals("http://www.twitter.com/sampledev", started().getDataString());
	}
}
