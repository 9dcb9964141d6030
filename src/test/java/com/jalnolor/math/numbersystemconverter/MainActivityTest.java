/*
 * Drives MainActivity under Robolectric the way a user would. Sections are picked by opening the
 * drawer with the home button and clicking a list row. Keypad buttons are found by their label and
 * clicked, and the tests then check result views, toasts and stored preferences. The main looper
 * is idled after each step because drawer motion and fragment work are queued. The static find and
 * idle helpers are reused by SettingsActivityTest.
 */
package com.jalnolor.math.numbersystemconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolor.math.numbersystemconverter.code.SharedPreferenceManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void launch() {
		// setupActivity takes the activity through create, start and resume, so the drawer
		// fragment has already reported section 0.
		activity = Robolectric.setupActivity(MainActivity.class);
		idle();
	}

	static void idle() {
		// Runs every task queued on the main looper, such as the posted syncState and pending
		// fragment transactions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the drawer finish sliding. */
	private void settle() {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		// Forty steps of 20 ms give 800 ms of simulated time; computeScroll at each step advances
		// the drawer's slide animation.
		for (int i = 0; i < 40; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(20));
			drawer.computeScroll();
			idle();
		}
	}

	private boolean drawerOpen() {
		// The same id finds the fragment here and its list view in pick.
		return ((NavigationDrawerFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer)).isDrawerOpen();
	}

	/** Opens the drawer with the home button and picks a section. */
	private void pick(int position) {
		// The home button reaches the drawer toggle through the fragment's onOptionsItemSelected,
		// which opens the drawer.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		settle();
		assertTrue(drawerOpen());
		// performItemClick calls the list's item listener with this position, which runs
		// selectItem and closes the drawer.
		shadowOf((ListView) activity.findViewById(R.id.navigation_drawer)).performItemClick(position);
		settle();
		assertFalse(drawerOpen());
	}

	/** The first view of this type, in layout order, that shows this text. */
	static <T extends TextView> T find(View view, Class<T> type, String text) {
		// Checks the view itself before its children in order, so the first match in layout order
		// wins; the result is null when nothing matches.
		if (type.isInstance(view) && ((TextView) view).getText().toString().equals(text)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Presses the keypad buttons with these labels. */
	private void press(String... labels) {
		for (String label : labels) {
			// Only the container's subtree is searched, and assertNotNull puts the missing label
			// into the failure message.
			Button key = find(activity.findViewById(R.id.container), Button.class, label);
			assertNotNull(label, key);
			key.performClick();
		}
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startsOnDecimalAndRunsStartUpOnFirstRunOnly() {
		assertEquals("Decimal", activity.getSupportActionBar().getTitle());
		assertNotNull(activity.findViewById(R.id.DeditTextInput));
		// IsFirstRun reads 0 once the first launch has run start-up; HelpersTest shows -1 before
		// StartUp.
		assertEquals(0, SharedPreferenceManager.IsFirstRun(activity));

		SharedPreferenceManager.AddBooleanPreference(activity, "settings", "rating_first", true);
		// A second launch must leave the flag set above, so start-up defaults are not written
		// again.
		Robolectric.setupActivity(MainActivity.class);
		assertTrue(SharedPreferenceManager.GetBooleanPreference(activity, "settings", "rating_first"));

		App app = (App) activity.getApplication();
		assertNotNull(app.getTracker(App.TrackerName.APP_TRACKER));
		// The App map returns the same tracker on every request for one name.
		assertSame(app.getTracker(App.TrackerName.APP_TRACKER), app.getTracker(App.TrackerName.APP_TRACKER));
	}

	@Test
	public void drawerPicksEachSectionAndTheTitleFollows() {
		String[] titles = { "Decimal", "Binary", "Octal", "Hexadecimal" };
		int[] inputs = { R.id.DeditTextInput, R.id.BeditTextInput, R.id.OeditTextInput, R.id.HeditTextInput };
		// Going 3, 2, 1, 0 changes the section on each pick, so every title check follows an
		// actual switch.
		for (int section : new int[] { 3, 2, 1, 0 }) {
			pick(section);
			assertEquals(titles[section], activity.getSupportActionBar().getTitle());
			assertNotNull(activity.findViewById(inputs[section]));
		}
	}

	@Test
	public void eachKeypadConverts() {
		assertEquals(View.GONE, activity.findViewById(R.id.DtextView3).getVisibility());
		// 26 is 1·16+10 = 1A in hex, 16+8+2 = 11010 in binary and 3·8+2 = 32 in octal.
		press("2", "6", "Calculate");
		assertEquals("Number in Hexa decimal System : 1A", text(R.id.DtextView3));
		assertEquals("Number in Binary System : 11010", text(R.id.DtextView4));
		assertEquals("Number in Octal System : 32", text(R.id.DtextView5));
		// DtextView2 starts hidden like DtextView3 and is shown once a result exists.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.DtextView2).getVisibility());

		pick(1);
		// 101.1 in binary is 4+1+0.5 = 5.5; 0.5·8 = 4 and 0.5·16 = 8 give the fractions .4 and .8,
		// padded to eight digits.
		press("1", "0", "1", ".", "1", "Calculate");
		assertEquals("Number in Decimal System : 5.5", text(R.id.BtextView3));
		assertEquals("Number in Octal System : 5.40000000", text(R.id.BtextView4));
		assertEquals("Number in Hexa decimal System : 5.80000000", text(R.id.BtextView5));

		pick(2);
		press("3", "2", "Calculate");
		assertEquals("Number in Decimal System : 26", text(R.id.OtextView3));
		assertEquals("Number in Binary System : 11010", text(R.id.OtextView4));
		assertEquals("Number in Hexa decimal System : 1A", text(R.id.OtextView5));

		pick(3);
		press("1", "A", "Calculate");
		assertEquals("Number in Decimal System : 26", text(R.id.HtextView3));
		assertEquals("Number in Binary System : 11010", text(R.id.HtextView4));
		assertEquals("Number in Octal System : 32", text(R.id.HtextView5));
	}

	@Test
	public void eachKeypadConvertsWholeNumbersPast32Bits() {
		// 4294967295 is 2^32−1, beyond the int range, and the expected outputs are still exact.
		press("4", "2", "9", "4", "9", "6", "7", "2", "9", "5", "Calculate");
		assertEquals("Number in Hexa decimal System : FFFFFFFF", text(R.id.DtextView3));
		assertEquals("Number in Octal System : 37777777777", text(R.id.DtextView5));

		String[] ones = new String[32];
		Arrays.fill(ones, "1");
		pick(1);
		press(ones);
		press("Calculate");
		assertEquals("Number in Decimal System : 4294967295", text(R.id.BtextView3));

		pick(2);
		// Octal 37777777777 is a 3 (two 1 bits) and ten 7s (thirty 1 bits), so all 32 bits are
		// set.
		press("3", "7", "7", "7", "7", "7", "7", "7", "7", "7", "7", "Calculate");
		assertEquals("Number in Decimal System : 4294967295", text(R.id.OtextView3));

		pick(3);
		press("F", "F", "F", "F", "F", "F", "F", "F", "Calculate");
		assertEquals("Number in Decimal System : 4294967295", text(R.id.HtextView3));
		assertEquals("Number in Binary System : " + String.join("", ones), text(R.id.HtextView4));
		assertEquals("Number in Octal System : 37777777777", text(R.id.HtextView5));
	}

	@Test
	public void eachKeypadRefusesBadInputAndDeletes() {
		int[] inputs = { R.id.DeditTextInput, R.id.BeditTextInput, R.id.OeditTextInput, R.id.HeditTextInput };
		int[] results = { R.id.DtextView3, R.id.BtextView3, R.id.OtextView3, R.id.HtextView3 };
		// Empty, zero, a lone dot and a trailing dot, each matched to the toast at the same index.
		String[][] cases = { {}, { "0" }, { "." }, { "1", "." } };
		String[] toasts = { "Please Enter a number", "Number cannot be Zero", "'.' is not a valid number",
				"Number format incorrect. Should not end with '.'" };
		for (int section = 0; section < 4; section++) {
			pick(section);
			for (int c = 0; c < cases.length; c++) {
				press(cases[c]);
				press("Calculate");
				assertEquals(toasts[c], ShadowToast.getTextOfLatestToast());
				// Two Del presses clear at most two characters; a Del on empty input has to do
				// nothing, since this runs for the empty case too.
				press("Del", "Del");
			}
			// None of the refused inputs may reveal the result view.
			assertEquals(View.GONE, activity.findViewById(results[section]).getVisibility());

			// The second dot is ignored, so four presses give 1.1.
			press("1", ".", ".", "1");
			assertEquals("1.1", text(inputs[section]));
			press("Del");
			assertEquals("1.", text(inputs[section]));
			press("Del", "Del", "Del");
			assertEquals("", text(inputs[section]));
		}
	}

	@Test
	public void menuSettingsOpensSettingsScreen() {
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void conversionsCountTowardsTheInterstitial() {
		press("5", "Calculate");
		// Each conversion adds one to the admob view_count preference.
		assertEquals(1, SharedPreferenceManager.GetIntegerPreference(activity, "admob", "view_count"));

		// At ten an interstitial is requested; offline none loads, so the count waits at ten.
		SharedPreferenceManager.AddIntegerPreference(activity, "admob", "view_count", 10);
		press("Calculate");
		assertEquals(10, SharedPreferenceManager.GetIntegerPreference(activity, "admob", "view_count"));
	}
}
