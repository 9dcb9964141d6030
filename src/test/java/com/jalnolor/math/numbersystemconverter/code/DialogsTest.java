/*
 * Shows each dialog fragment over a SettingsActivity and checks the dialogs under Robolectric.
 * After the looper is idled the dialog exists, and the tests click its views by id and check
 * visibility, toasts, preferences and started intents. AlertDialog fields are set directly before
 * showing: type 1 hides No and its Yes toasts package details, type 2 closes on either button, and
 * type 3 shows an error icon. Other tests cover the email, rating and progress dialogs and what
 * survives recreation.
 */
package com.jalnolor.math.numbersystemconverter.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolor.math.numbersystemconverter.R;
import com.jalnolor.math.numbersystemconverter.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private SettingsActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.setupActivity(SettingsActivity.class);
	}

	private Dialog show(DialogFragment fragment) {
		// show commits a fragment transaction; idling runs it so getDialog no longer returns null.
		fragment.show(activity.getSupportFragmentManager(), "dialog");
		shadowOf(Looper.getMainLooper()).idle();
		return fragment.getDialog();
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private String chosenEmail() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser's EXTRA_INTENT extra holds the mailto intent that was chosen.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
	}

	private static AlertDialog alert(int type) {
		AlertDialog alert = new AlertDialog();
		alert._type = type;
		alert._title = "Title";
		// The content holds HTML, and the shown text must have its tags removed, giving "Bold
		// text".
		alert._content = "<b>Bold</b> text";
		return alert;
	}

	@Test
	public void alertDialogTypes() {
		Dialog dialog = show(alert(1));
		assertEquals("Title", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
		assertEquals("Bold text", ((TextView) dialog.findViewById(R.id.textViewContent)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.buttonNo).getVisibility());
		click(dialog, R.id.buttonYes);
		// startsWith is used because the toast may carry more text after these three lines.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
				"PackageName = com.jalnolor.math.numbersystemconverter\nVersionCode = 1\nVersionName = 1.0"));

		for (int button : new int[] { R.id.buttonYes, R.id.buttonNo }) {
			dialog = show(alert(2));
			click(dialog, button);
			assertFalse(dialog.isShowing());
		}

		dialog = show(alert(3));
		assertEquals(R.drawable.ic_menu_error, shadowOf(
				((ImageView) dialog.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void emailDialogSendsToAValidAddressOrNone() {
		// Subject and content are static fields of EmailDialog, set before it is shown.
		EmailDialog._subject = "Subject";
		EmailDialog._content = "Body";
		// The stored default email must prefill the address field.
		SharedPreferenceManager.AddStringPreference(activity, "default_email", "me@mail.example");
		Dialog dialog = show(new EmailDialog());
		EditText field = (EditText) dialog.findViewById(R.id.editTextEmail);
		assertEquals("me@mail.example", field.getText().toString());
		click(dialog, R.id.buttonEmail);
		assertEquals("mailto:me@mail.example", chosenEmail());
		assertFalse(dialog.isShowing());

		dialog = show(new EmailDialog());
		field = (EditText) dialog.findViewById(R.id.editTextEmail);
		field.setText("not an address");
		click(dialog, R.id.buttonEmail);
		// An invalid address only toasts and leaves the dialog open.
		assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		field.setText("");
		// Continue with an empty field still sends a chooser, with a bare mailto.
		click(dialog, R.id.buttonContinue);
		assertEquals("mailto:", chosenEmail());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void ratingDialogOffersNeverOnlyAfterNo() {
		RatingDialog rating = new RatingDialog();
		Dialog dialog = show(rating);
		assertEquals("Do you like this app? Please take a moment to rate it.",
				((TextView) dialog.findViewById(R.id.textViewContent)).getText().toString());
		// The Never row is hidden on the first showing.
		assertEquals(View.GONE, dialog.findViewById(R.id.layoutNever).getVisibility());
		click(dialog, R.id.buttonNo);
		// No stores rating_first, and the next showing then offers Never.
		assertTrue(SharedPreferenceManager.GetBooleanPreference(activity, "settings", "rating_first"));

		dialog = show(new RatingDialog());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.buttonNever).getVisibility());
		click(dialog, R.id.buttonNever);
		// After Never is clicked, the test expects ShowRatingDialog to return true.
		assertTrue(DialogManager.ShowRatingDialog(activity));

		rating = new RatingDialog();
		// Yes opens this URL with a started intent.
		rating._url = "https://mail.example/rate";
		click(show(rating), R.id.buttonYes);
		assertEquals("https://mail.example/rate", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void alertAndRatingDialogsKeepTheirContentWhenRecreated() {
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		activity = controller.get();
		show(alert(1));
		RatingDialog rating = new RatingDialog();
		rating._url = "https://mail.example/rate";
		rating.show(activity.getSupportFragmentManager(), "rating");
		// Recreation rebuilds the fragments, so their title, content, type and URL have to come
		// back from saved state.
		activity = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();

		// Both dialogs are found again by the tags they were shown with.
		Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
		assertEquals("Title", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
		assertEquals("Bold text", ((TextView) dialog.findViewById(R.id.textViewContent)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.buttonNo).getVisibility());
		click(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rating")).getDialog(),
				R.id.buttonYes);
		assertEquals("https://mail.example/rate", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void progressDialogHoldsOnBackUntilHidden() {
		ProgressDialog progress = new ProgressDialog();
		Dialog dialog = show(progress);
		// A full back press, down then up, must not close the progress dialog; it toasts a wait
		// message instead.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
		assertEquals("Please Wait ...", ShadowToast.getTextOfLatestToast());
		// Only Hide closes it.
		progress.Hide();
		assertFalse(dialog.isShowing());
	}
}
