/*
 * Main screen of a number-base converter. A navigation drawer picks one of four sections, and each
 * section swaps in a fragment that inflates its own keypad layout. Keypad handlers take a View,
 * the signature Android uses for onClick methods declared in layouts. They append characters to
 * that section's EditText. A Calc method per section validates the text, converts it through
 * NumberConverter and reveals the result TextViews. Non-decimal input is first converted to
 * decimal, and that decimal string feeds the other two conversions. The static _act, set in
 * onCreate, lets the static ShowFullAd reach the activity for ad loading.
 */
package com.jalnolor.math.numbersystemconverter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolor.math.numbersystemconverter.calc.NumberConverter;
import com.jalnolor.math.numbersystemconverter.code.AdMobManager;
import com.jalnolor.math.numbersystemconverter.code.AndroidUtils;
import com.jalnolor.math.numbersystemconverter.code.SharedPreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in
	 * {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;
	/**
	 * Holds the most recently created instance; it is assigned at the end of onCreate and stays
	 * null until then, and ShowFullAd passes it to AdMobManager, so ShowFullAd must not run
	 * earlier.
	 */
	public static MainActivity _act;

	// GA- Get default tracker object

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The language chosen in Settings is applied before any view is inflated.
		String _locale = AndroidUtils.LoadSavedLocale(this);
		// A null result means no language was saved, so the system default stays in effect.
		if (_locale != null) {
			AndroidUtils.SetDefaultLocale(this, _locale);
		}
		setContentView(R.layout.activity_main);

		getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.drawable.as_titlebarbg));

		// The drawer fragment is declared inside activity_main, so this lookup only works after
		// setContentView above.
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		mTitle = getTitle();

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));

		// Any nonzero value from IsFirstRun triggers StartUp; zero skips it.
		if (SharedPreferenceManager.IsFirstRun(this) != 0) {
			SharedPreferenceManager.StartUp(this);

		}

		// Stored only after the drawer is set up, so ShowFullAd can reach a fully built activity.
		_act = this;
		((App) getApplication())
				.getTracker(App.TrackerName.APP_TRACKER);
	}

	// GA - Stop activity

	@Override
	protected void onStop() {

		// Paired with reportActivityStart in onStart so analytics sees each visible period of the
		// activity.
		super.onStop();
		// Stop the analytics tracking
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	// GA - Start acitivity
	@Override
	protected void onStart() {
		super.onStart();
		// Report app open to Google Analytics
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

	}

	/**
	 * Drawer positions are zero-based while section numbers start at 1, so position 0 becomes
	 * section 1. This keeps the numbers in line with the 1 to 4 cases in onSectionAttached and
	 * PlaceholderFragment.onCreateView.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// update the main content by replacing fragments
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager
				.beginTransaction()
				.replace(R.id.container,
						PlaceholderFragment.newInstance(position + 1)).commit();

	}

	/**
	 * Called from PlaceholderFragment.onAttach. A number outside 1 to 4 leaves mTitle unchanged,
	 * and restoreActionBar later shows whatever mTitle holds.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			mTitle = getString(R.string.title_section1);
			break;
		case 2:
			mTitle = getString(R.string.title_section2);
			break;
		case 3:
			mTitle = getString(R.string.title_section3);
			break;
		case 4:
			mTitle = getString(R.string.title_section4);
			break;
		}
	}

	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// While the drawer is open the main menu is not inflated and the section title is not
		// restored, so the drawer controls the action bar.
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			getMenuInflater().inflate(R.menu.main, menu);
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml
		int id = item.getItemId();

		// The settings item opens SettingsActivity, but control still falls through to the
		// superclass, whose return value is passed back.
		if (id == R.id.action_settings) {
			Intent _int = new Intent(this, SettingsActivity.class);
			startActivity(_int);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {
		/**
		 * The fragment argument representing the section number for a fragment.
		 */
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * Static, so it holds the section number of the last fragment created by newInstance
		 * across all instances. onCreateView reads the arguments bundle instead, which is kept per
		 * fragment.
		 */
		static int _num;

		/**
		 * Returns a new instance of this fragment for the given section number.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			// The section number goes into the arguments bundle because the framework restores
			// arguments when it recreates a fragment through the no-argument constructor below.
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			_num = sectionNumber;
			fragment.setArguments(args);
			return fragment;
		}

		/**
		 * An empty public constructor is required for the framework to recreate the fragment after
		 * a configuration change or process restart.
		 */
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = null;

			// Each section number picks its own layout; any other number leaves rootView null, so
			// the fragment has no view.
			switch (getArguments().getInt(ARG_SECTION_NUMBER)) {
			case 1:
				rootView = inflater.inflate(R.layout.fragment_main, container,
						false);
				break;

			case 2:
				rootView = inflater.inflate(R.layout.fragment_binary,
						container, false);
				break;

			case 3:
				rootView = inflater.inflate(R.layout.frgament_octal, container,
						false);
				break;

			case 4:
				rootView = inflater.inflate(R.layout.fragment_hexa, container,
						false);
				break;

			}

			return rootView;
		}

		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			((MainActivity) activity).onSectionAttached(getArguments().getInt(
					ARG_SECTION_NUMBER));
		}

	}

	/**
	 * Once AdMobManager.IsItOK has counted ten conversions, each call loads an interstitial and
	 * shows it once it has loaded; a shown ad resets the count.
	 */
	public static void ShowFullAd() {
		// AdMobManager.IsItOK decides whether an ad is due. When it is, a new interstitial is
		// created on this call, and the anonymous listener captures it through the final local.
		if (AdMobManager.IsItOK(_act)) {
			final InterstitialAd _ad = AdMobManager.StartInterstitialAD(_act);
			_ad.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					_ad.show();
					AdMobManager.AdSuccess(_act);
				}
			});
		}
	}

	/**
	 * Re-fetched with findViewById in every handler rather than cached once, because the current
	 * fragment's view can be replaced when the drawer selection changes.
	 */
	EditText _Binput;

	/**
	 * BOne appends the digit 0 and BTwo appends 1, so the binary keypad can only type 0, 1 and a
	 * point.
	 */
	public void BOne(View v) {
		_Binput = (EditText) findViewById(R.id.BeditTextInput);
		_Binput.setText(_Binput.getText().toString() + "0");

	}

	public void BTwo(View v) {
		_Binput = (EditText) findViewById(R.id.BeditTextInput);
		_Binput.setText(_Binput.getText().toString() + "1");
	}

	/**
	 * A point is added only if the text has none yet, so the input holds at most one point.
	 */
	public void BThree(View v) {

		_Binput = (EditText) findViewById(R.id.BeditTextInput);

		if (!_Binput.getText().toString().contains(".")) {

			_Binput.setText(_Binput.getText().toString() + ".");
		}
	}

	/**
	 * Empty text is left as is; otherwise the last character is dropped, e.g. "10." becomes "10".
	 */
	public void BDel(View v) {

		_Binput = (EditText) findViewById(R.id.BeditTextInput);

		if (_Binput.getText().toString().length() == 0) {
		} else {
			_Binput.setText(_Binput.getText().toString()
					.substring(0, _Binput.getText().toString().length() - 1));
		}
	}

	/**
	 * Shared scratch fields for the Calc methods. Bout, Oout and Hout each first hold the decimal
	 * form, then are overwritten with a later conversion.
	 */
	String Bin, Bout, Oin, Oout, Hout, Hin, Bout1;

	/**
	 * Checks run in this order: empty text, text exactly "0", text exactly ".", text ending in a
	 * point; each failure shows its own toast. Only the exact string "0" is rejected, so "00" or
	 * "0.0" still pass on to conversion.
	 */
	public void BCalc(View v) {

		_Binput = (EditText) findViewById(R.id.BeditTextInput);

		if (_Binput.getText().toString().length() != 0) {

			Bin = _Binput.getText().toString();

			if (!Bin.equals("0")) {

				if (!Bin.equals(".")) {

					if (!Bin.endsWith(".")) {

						// Ad handling runs before the conversion, and only for input that passed
						// validation.
						ShowFullAd();

						// The binary input becomes a decimal string here, and that decimal string,
						// not the binary text, feeds decitooct and decitohex below.
						Bout = NumberConverter.bintodeci(Bin);
						TextView _tv = (TextView) findViewById(R.id.BtextView3);
						_tv.setText("Number in Decimal System : " + Bout);
						_tv.setVisibility(View.VISIBLE);

						Bout1 = NumberConverter.decitooct(Bout);
						TextView _tv1 = (TextView) findViewById(R.id.BtextView4);
						_tv1.setText("Number in Octal System : " + Bout1);
						_tv1.setVisibility(View.VISIBLE);

						// Bout is reused for the hex result, so this line must stay after
						// decitooct; swapping them would pass a hex string to decitooct.
						Bout = NumberConverter.decitohex(Bout);
						TextView _tv2 = (TextView) findViewById(R.id.BtextView5);
						_tv2.setText("Number in Hexa decimal System : " + Bout);
						_tv2.setVisibility(View.VISIBLE);

						// Nothing is written to this view; it is only made visible alongside the
						// results, keeping whatever text its layout gives it.
						TextView _tv3 = (TextView) findViewById(R.id.BtextView2);
						_tv3.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this,
								"Number format incorrect. Should not end with '.'",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(this, "'.' is not a valid number",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "Number cannot be Zero",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "Please Enter a number", Toast.LENGTH_SHORT)
					.show();
		}

	}

	EditText _Dinput;

	/**
	 * Reads the field through a local _txt rather than _Dinput, with the same four validation
	 * checks as BCalc. The input is already decimal, so each conversion takes it directly and
	 * their order does not matter.
	 */
	public void DCalculate(View v) {
		EditText _txt = (EditText) findViewById(R.id.DeditTextInput);

		if (_txt.getText().toString().length() != 0) {

			String in = _txt.getText().toString();
			if (!in.equals("0")) {
				if (!in.equals(".")) {

					if (!in.endsWith(".")) {

						ShowFullAd();

						String out = NumberConverter.decitohex(in);// hexa
						TextView _tv = (TextView) findViewById(R.id.DtextView3);
						_tv.setText("Number in Hexa decimal System : " + out);
						_tv.setVisibility(View.VISIBLE);

						out = NumberConverter.decitobin(in);// bin
						TextView _tv1 = (TextView) findViewById(R.id.DtextView4);
						_tv1.setText("Number in Binary System : " + out);
						_tv1.setVisibility(View.VISIBLE);

						out = NumberConverter.decitooct(in);// oct
						TextView _tv2 = (TextView) findViewById(R.id.DtextView5);
						_tv2.setText("Number in Octal System : " + out);
						_tv2.setVisibility(View.VISIBLE);
						TextView _tv3 = (TextView) findViewById(R.id.DtextView2);
						_tv3.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this,
								"Number format incorrect. Should not end with '.'",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(this, "'.' is not a valid number",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "Number cannot be Zero",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "Please Enter a number", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Each decimal digit handler from here to DZero appends its own digit to the decimal input,
	 * re-finding the field each time.
	 */
	public void DOne(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "1");

	}

	public void DTwo(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "2");

	}

	public void DThree(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "3");

	}

	public void DFour(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "4");

	}

	public void DFive(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "5");

	}

	public void DSix(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "6");

	}

	public void DSeven(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "7");

	}

	public void DEight(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "8");

	}

	public void DNine(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "9");

	}

	public void DZero(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);
		_Dinput.setText(_Dinput.getText().toString() + "0");

	}

	/**
	 * Same one-point rule as BThree: a second point is ignored.
	 */
	public void Ddot(View v) {
		_Dinput = (EditText) findViewById(R.id.DeditTextInput);

		if (!_Dinput.getText().toString().contains(".")) {

			_Dinput.setText(_Dinput.getText().toString() + ".");

		}
	}

	/**
	 * Removes the last character; empty input is left unchanged.
	 */
	public void DDel(View v) {

		_Dinput = (EditText) findViewById(R.id.DeditTextInput);

		if (_Dinput.getText().toString().length() == 0) {
		} else {
			_Dinput.setText(_Dinput.getText().toString()
					.substring(0, _Dinput.getText().toString().length() - 1));
		}
	}

	EditText _Oinput;

	/**
	 * The octal handlers only offer digits 0 to 7 plus a point, so 8 and 9 cannot be typed from
	 * this keypad.
	 */
	public void OOne(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "1");

	}

	public void OTwo(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "2");

	}

	public void OThree(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "3");

	}

	public void OFour(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "4");

	}

	public void OFive(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "5");

	}

	public void OSix(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "6");

	}

	public void OSeven(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "7");

	}

	public void OZero(View v) {
		_Oinput = (EditText) findViewById(R.id.OeditTextInput);
		_Oinput.setText(_Oinput.getText().toString() + "0");

	}

	public void Odot(View v) {

		_Oinput = (EditText) findViewById(R.id.OeditTextInput);

		if (!_Oinput.getText().toString().contains(".")) {

			_Oinput.setText(_Oinput.getText().toString() + ".");
		}

	}

	/**
	 * Drops the last character of the octal input if there is one.
	 */
	public void ODel(View v) {

		_Oinput = (EditText) findViewById(R.id.OeditTextInput);

		if (_Oinput.getText().toString().length() == 0) {
		} else {
			_Oinput.setText(_Oinput.getText().toString()
					.substring(0, _Oinput.getText().toString().length() - 1));
		}
	}

	/**
	 * Same validation chain as BCalc. Oout first holds the decimal form, which the binary and hex
	 * conversions both read from.
	 */
	public void OCalc(View v) {

		_Oinput = (EditText) findViewById(R.id.OeditTextInput);

		if (_Oinput.getText().toString().length() != 0) {

			Oin = _Oinput.getText().toString();

			if (!Oin.equals("0")) {

				if (!Oin.equals(".")) {

					if (!Oin.endsWith(".")) {

						ShowFullAd();

						Oout = NumberConverter.octtodeci(Oin);
						TextView _tv = (TextView) findViewById(R.id.OtextView3);
						_tv.setText("Number in Decimal System : " + Oout);
						_tv.setVisibility(View.VISIBLE);

						String out1 = NumberConverter.decitobin(Oout);
						TextView _tv1 = (TextView) findViewById(R.id.OtextView4);
						_tv1.setText("Number in Binary System : " + out1);
						_tv1.setVisibility(View.VISIBLE);

						// Oout is overwritten with the hex result only after out1 has used the
						// decimal value, so the binary conversion must come first.
						Oout = NumberConverter.decitohex(Oout);
						TextView _tv2 = (TextView) findViewById(R.id.OtextView5);
						_tv2.setText("Number in Hexa decimal System : " + Oout);
						_tv2.setVisibility(View.VISIBLE);

						TextView _tv3 = (TextView) findViewById(R.id.OtextView2);
						_tv3.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this,
								"Number format incorrect. Should not end with '.'",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(this, "'.' is not a valid number",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "Number cannot be Zero",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "Please Enter a number", Toast.LENGTH_SHORT)
					.show();
		}

	}

	EditText _Hinput;

	/**
	 * The hex handlers append digits 0 to 9 and the uppercase letters A to F; no lowercase letters
	 * are produced by the keypad.
	 */
	public void HOne(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "1");

	}

	public void HTwo(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "2");

	}

	public void HThree(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "3");

	}

	public void HFour(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "4");

	}

	public void HFive(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "5");

	}

	public void HSix(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "6");

	}

	public void HSeven(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "7");

	}

	public void HEight(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "8");

	}

	public void HNine(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "9");

	}

	public void HZero(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "0");

	}

	public void HA(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "A");

	}

	public void HB(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "B");

	}

	public void HC(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "C");

	}

	public void HD(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "D");

	}

	public void HE(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "E");

	}

	public void HF(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		_Hinput.setText(_Hinput.getText().toString() + "F");

	}

	/**
	 * As with the other keypads, only the first point press adds a point.
	 */
	public void Hdot(View v) {

		_Hinput = (EditText) findViewById(R.id.HeditTextInput);

		if (!_Hinput.getText().toString().contains(".")) {

			_Hinput.setText(_Hinput.getText().toString() + ".");
		}

	}

	/**
	 * Drops the last character of the hex input if there is one.
	 */
	public void HDel(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);
		if (_Hinput.getText().toString().length() == 0) {
		} else {
			_Hinput.setText(_Hinput.getText().toString()
					.substring(0, _Hinput.getText().toString().length() - 1));
		}
	}

	/**
	 * Same validation chain as the other Calc methods. The hex text becomes a decimal string in
	 * Hout, which then feeds both the binary and octal conversions.
	 */
	public void HCalc(View v) {
		_Hinput = (EditText) findViewById(R.id.HeditTextInput);

		if (_Hinput.getText().toString().length() != 0) {

			Hin = _Hinput.getText().toString();

			if (!Hin.equals("0")) {

				if (!Hin.equals(".")) {

					if (!Hin.endsWith(".")) {

						ShowFullAd();

						Hout = NumberConverter.hextodeci(Hin);

						TextView _tv = (TextView) findViewById(R.id.HtextView3);
						_tv.setText("Number in Decimal System : " + Hout);
						_tv.setVisibility(View.VISIBLE);

						String out1 = NumberConverter.decitobin(Hout);
						TextView _tv1 = (TextView) findViewById(R.id.HtextView4);
						_tv1.setText("Number in Binary System : " + out1);
						_tv1.setVisibility(View.VISIBLE);

						// Hout changes from decimal to octal here, so decitobin above must read it
						// first; after this line the decimal form is no longer stored.
						Hout = NumberConverter.decitooct(Hout);
						TextView _tv2 = (TextView) findViewById(R.id.HtextView5);
						_tv2.setText("Number in Octal System : " + Hout);
						_tv2.setVisibility(View.VISIBLE);

						TextView _tv3 = (TextView) findViewById(R.id.HtextView2);
						_tv3.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(this,
								"Number format incorrect. Should not end with '.'",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					Toast.makeText(this, "'.' is not a valid number",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this, "Number cannot be Zero",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "Please Enter a number", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
