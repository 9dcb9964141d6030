/*
 * Runs a settings screen where six fragments share one container and only one is shown at a time,
 * swapped by hide and show transactions rather than replaced. Button handlers switch screens, set
 * the action bar title and record the shown screen in _state. Back and the Up arrow both go
 * through BackTest, which uses _state to return to the main list or close the activity. _state and
 * the title are saved across recreation so the same screen comes back. Picking a language stores
 * the locale, then schedules the main activity through AlarmManager and finishes this one, so the
 * app starts again in that language.
 */
package com.jalnolor.math.numbersystemconverter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolor.math.numbersystemconverter.code.AndroidUtils;
import com.jalnolor.math.numbersystemconverter.code.Config;
import com.jalnolor.math.numbersystemconverter.code.IntentManager;
import com.jalnolor.math.numbersystemconverter.code.SharedPreferenceManager;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Calendar;
import java.util.Date;

public class SettingsActivity extends ActionBarActivity
{
	AboutFragment _about;
	SettingsFragment _main;
	PrivacyFragment _privacy;
	LanguageFragment _lang;
	PackageInfo _app;
	FragmentManager _fragmentManager;
	/**
	 * Screen code that BackTest reads, one of the Config.FRAGMENT_SETTINGS_ codes from MAIN (1) to
	 * EMAIL (6). Every screen method must set its own code, or Back will hide the wrong fragment.
	 */
	int _state = Config.FRAGMENT_SETTINGS_MAIN;
	HelpFragment _help;
	int _appYear = 2013;
	/**
	 * About appends to the text already in its views, so this flag keeps a second visit from
	 * appending the years and version again.
	 */
	boolean _aboutSet = false;
	EmailFragment _email;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The language chosen here is applied before any view is inflated.
		String _locale = AndroidUtils.LoadSavedLocale(this);
		// A null means no locale was saved yet, so the system locale stays in effect.
		if (_locale != null)
		{
			AndroidUtils.SetDefaultLocale(this, _locale);
		}
		setContentView(R.layout.activity_settings);
		
		getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.as_titlebarbg));
	    getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
		
		// On a fresh start each fragment is added once under a fixed tag, and only the main list
		// is left visible; the restore branch looks fragments up by these tags.
		if (savedInstanceState == null) 
		{
			_about = new AboutFragment();
			_main = new SettingsFragment();
			_lang = new LanguageFragment();
			_privacy = new PrivacyFragment();
			_email = new EmailFragment();
			_help = new HelpFragment();
			
			getSupportFragmentManager().beginTransaction().add(R.id.container, _main, "main").commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _about, "about").hide(_about).commit();
			
			getSupportFragmentManager().beginTransaction().add(R.id.container, _lang, "lang").hide(_lang).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _privacy, "privacy").hide(_privacy).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _email, "email").hide(_email).commit();
			getSupportFragmentManager().beginTransaction().add(R.id.container, _help, "help").hide(_help).commit();
		}
		else
		{
			// Restored fragments come back all shown and the fields unset, so they are found by tag
			// and only the saved screen is shown again.
			_main = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("main");
			_about = (AboutFragment) getSupportFragmentManager().findFragmentByTag("about");
			_lang = (LanguageFragment) getSupportFragmentManager().findFragmentByTag("lang");
			_privacy = (PrivacyFragment) getSupportFragmentManager().findFragmentByTag("privacy");
			_email = (EmailFragment) getSupportFragmentManager().findFragmentByTag("email");
			_help = (HelpFragment) getSupportFragmentManager().findFragmentByTag("help");
			_state = savedInstanceState.getInt("state");
			// Indexes by _state - 1, so this array must follow the numbering of the Config screen
			// codes; MAIN at 1 picks index 0 and EMAIL at 6 picks index 5.
			Fragment _shown = new Fragment[] { _main, _about, _help, _privacy, _lang, _email }[_state - 1];
			getSupportFragmentManager().beginTransaction().hide(_main).hide(_about).hide(_lang).hide(_privacy)
					.hide(_email).hide(_help).show(_shown).commit();
			// The saved title is put back as it was rather than looked up again, since it already
			// names the screen being shown.
			getSupportActionBar().setTitle(savedInstanceState.getCharSequence("title"));
		}
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Every screen method and BackTest use this manager, so it is set after both branches.
		_fragmentManager = getSupportFragmentManager();
		
		// Package info supplies the version shown in About and the package name used in the store
		// link in RateUs.
		_app = AndroidUtils.GetPackageInfo(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Read back in onCreate to choose which fragment to show again.
		outState.putInt("state", _state);
		outState.putCharSequence("title", getSupportActionBar().getTitle());
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Paired with reportActivityStart in onStart, so analytics records the span while this
		// screen is visible.
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class SettingsFragment extends Fragment
	{
		/**
		 * Fragments need a public no-argument constructor so the system can rebuild them by class
		 * when the activity is recreated.
		 */
		public SettingsFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// Passes false for attachToRoot because the fragment manager adds the returned view to
			// the container itself.
			View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
			return rootView;
		}
	}
	
	public static class AboutFragment extends Fragment
	{
		public AboutFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_about, container, false);
			return rootView;
		}
	}
	
	public static class LanguageFragment extends Fragment
	{
		public LanguageFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_language, container, false);
			return rootView;
		}
	}
	
	public static class HelpFragment extends Fragment
	{
		public HelpFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_help, container, false);
			return rootView;
		}
	}
	
	public static class EmailFragment extends Fragment
	{
		public EmailFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_email, container, false);
			return rootView;
		}
	}
	
	public static class PrivacyFragment extends Fragment
	{
		public PrivacyFragment()
		{	
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_privacypolicy, container, false);
			return rootView;
		}
	}
	
	public void DO(View v)
	{
		AndroidUtils.ShowLongToast(this, "Do");
	}
	
	public void ContactUs(View view)
	{
		IntentManager.SendEmail(this, "feedback@mail.example", "Feedback about Age Calculator", "", false, null);
	}
	
	/**
	 * Starts a fresh instance of this activity and finishes the current one, so the new onCreate
	 * applies whatever locale is saved.
	 */
	public void ChangeLanguage()
	{
		Intent i = new Intent(this, SettingsActivity.class);
    	startActivity(i);
		finish();
	}
	
	/**
	 * Sets the locale for the running context and saves it so later onCreate calls load it, then
	 * Restart relaunches the app. Spanish, German, French and Japanese do the same with their own
	 * codes, and each saved code must match the one Language checks.
	 */
	public void English(View v)
	{
		AndroidUtils.SetDefaultLocale(getBaseContext(), "en");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "en");
		
       	Restart(2);
	}
	
	public void Spanish(View v)
	{
		AndroidUtils.SetDefaultLocale(getBaseContext(), "es");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "es");
		
       	Restart(2);
	}
	
	public void German(View v)
	{
		AndroidUtils.SetDefaultLocale(getBaseContext(), "de");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "de");
		
       	Restart(2);
	}
	
	public void French(View v)
	{
		AndroidUtils.SetDefaultLocale(getBaseContext(), "fr");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "fr");
		
       	Restart(2);
	}
	
	public void Japanese(View v)
	{
		AndroidUtils.SetDefaultLocale(getBaseContext(), "jp");
		AndroidUtils.SaveCurrentLocale(getBaseContext(), "jp");
		
       	Restart(2);
	}
	
	/**
	 * Checks the typed address and, only if it is valid, saves it under "default_email", the key
	 * Email reads, then returns to the main list the same way BackTest does. An invalid address
	 * shows a short toast and leaves the email screen open; any exception is ignored.
	 */
	public void SaveDefaultEmail(View v)
	{
		try
		{
			EditText _txt = (EditText) findViewById(R.id.editTextEmail);
			
			if (AndroidUtils.isValidEmail(_txt.getText().toString()))
			{
				SharedPreferenceManager.AddStringPreference(this, "default_email", _txt.getText().toString());

				_fragmentManager.beginTransaction().show(_main).hide(_email).commit();
				_state = Config.FRAGMENT_SETTINGS_MAIN;
				
	        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
			}
			else 
			{
				Toast.makeText(this, getResources().getString(R.string.alert_valid_email), Toast.LENGTH_SHORT).show();
			}
		} 
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Switches to About and, on the first visit only, fills in the app name, version and years.
	 * Views of hidden fragments stay in the activity's hierarchy, so findViewById can reach them
	 * from here.
	 */
	public void About(View v)
	{
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_about_title));
		_fragmentManager.beginTransaction().show(_about).hide(_main).commit();
		_state = Config.FRAGMENT_SETTINGS_ABOUT;
		
		if (!_aboutSet)
		{
			TextView _tv = (TextView) findViewById(R.id.textViewApp);
			_tv.setText(AndroidUtils.GetResourceString(this, R.string.app_name));
			
			TextView _tv1 = (TextView) findViewById(R.id.textViewVersion);
			_tv1.setText(_app.versionName);
	
			Date date = new Date();
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int year = cal.get(Calendar.YEAR);
			
			// With _appYear 2013, the text gets "2013" appended during 2013 and "2013 - 2015"
			// appended during 2015.
			if (_appYear == year)
			{
				TextView _tv2 = (TextView) findViewById(R.id.textViewAppYear);
				_tv2.setText("" + _tv2.getText() + year);
			}
			else 
			{				
				TextView _tv2 = (TextView) findViewById(R.id.textViewAppYear);
				_tv2.setText("" + _tv2.getText() + _appYear + " - " + year);
			}
			
			// This second year line always gets the current year alone.
			TextView _tv2 = (TextView) findViewById(R.id.textViewASYear);
			_tv2.setText("" + _tv2.getText() + year);
			
			_aboutSet = true;
		}
	}
	
	public void RateUs(View v)
	{
		// Builds the store page link from this app's own package name, so the link follows
		// whatever package the build uses.
		String _url = "https://play.google.com/store/apps/details?id=" + _app.packageName;
		IntentManager.OpenWebURL(this, _url);
	}
	
	public void Facebook(View v)
	{
		IntentManager.OpenWebURL(this, "http://www.facebook.com/sampledev");
	}
	
	public void Twitter(View v)
	{
		IntentManager.OpenWebURL(this, "http://www.twitter.com/sampledev");
	}
	
	/**
	 * Shows the language list and marks the row of the saved language with the selected
	 * background.
	 */
	public void Language(View v)
	{
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_language_title));
		_fragmentManager.beginTransaction().show(_lang).hide(_main).commit();
		_state = Config.FRAGMENT_SETTINGS_LANGUAGE;
		
		// Concatenating with "" turns a null saved locale into the string "null", and trim removes
		// stray spaces before the comparisons.
		String _locale = ("" + AndroidUtils.LoadSavedLocale(this)).trim();
		LinearLayout _ll;
		
		// Highlights only the row matching the saved code. These strings must match what the
		// language buttons save, including "jp". Any other value, or "null" when nothing is saved
		// yet, leaves no row highlighted.
		if (_locale.equals("en"))
		{
			_ll =(LinearLayout) findViewById(R.id.LayoutEn);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if (_locale.equals("fr"))
		{
			_ll = (LinearLayout) findViewById(R.id.LayoutFr);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if (_locale.equals("de"))
		{
			_ll = (LinearLayout) findViewById(R.id.LayoutDe);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if (_locale.equals("jp"))
		{
			_ll = (LinearLayout) findViewById(R.id.LayoutJp);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
		else if (_locale.equals("es"))
		{
			_ll = (LinearLayout) findViewById(R.id.LayoutEs);
			_ll.setBackground(getResources().getDrawable(R.drawable.as_settings_button_selected));
		}
	}
	
	public void Policy(View v)
	{		
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_privacypolicy_title));
		_fragmentManager.beginTransaction().show(_privacy).hide(_main).commit();
		_state = Config.FRAGMENT_SETTINGS_PRIVACY;
	}
	
	/**
	 * Opens the email screen filled with the saved default, so the user edits the current value
	 * instead of typing it again.
	 */
	public void Email(View v)
	{
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_email_title));
		_fragmentManager.beginTransaction().show(_email).hide(_main).commit();
		_state = Config.FRAGMENT_SETTINGS_EMAIL;
		
		EditText _txt = (EditText) findViewById(R.id.editTextEmail);
		String _emailTxt = SharedPreferenceManager.GetStringPreference(this, "default_email");
		_txt.setText(_emailTxt);
	}
	
	public void Help(View v)
	{
		getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings_help_title));
		_fragmentManager.beginTransaction().show(_help).hide(_main).commit();
		_state = Config.FRAGMENT_SETTINGS_HELP;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = false;
		
		switch (item.getItemId())
		{
			// The Up arrow enabled in onCreate arrives as android.R.id.home and is handled the
			// same way as the hardware Back key; returning true marks the event consumed.
			case android.R.id.home:
			{
				BackTest();
				result = true;
				break;
			}
	
			default:
			{
				result = super.onOptionsItemSelected(item);
			}
		}
		
		return result;
	}
	
	@Override
	public void onBackPressed()
	{
		// Replaces the default Back behavior, so Back on a sub-screen goes to the main list
		// instead of closing the activity.
		BackTest();
	}
	
	/**
	 * Undoes one screen switch. On a sub-screen it shows main, hides that screen, and resets
	 * _state and the title; on main it finishes the activity. A _state value with no matching case
	 * does nothing, and an exception is shown as a long toast with its message.
	 */
	public void BackTest()
	{
		try 
		{
			switch (_state)
			{
				case Config.FRAGMENT_SETTINGS_MAIN:
				{
					finish();
					break;
				}
				
				case Config.FRAGMENT_SETTINGS_ABOUT:
				{
					_fragmentManager.beginTransaction().show(_main).hide(_about).commit();
					_state = Config.FRAGMENT_SETTINGS_MAIN;
		        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
					break;
				}
				
				case Config.FRAGMENT_SETTINGS_HELP:
				{
					_fragmentManager.beginTransaction().show(_main).hide(_help).commit();
					_state = Config.FRAGMENT_SETTINGS_MAIN;
		        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
					break;
				}
				
				case Config.FRAGMENT_SETTINGS_PRIVACY:
				{
					_fragmentManager.beginTransaction().show(_main).hide(_privacy).commit();
					_state = Config.FRAGMENT_SETTINGS_MAIN;
		        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
					break;
				}
				
				case Config.FRAGMENT_SETTINGS_LANGUAGE:
				{
					_fragmentManager.beginTransaction().show(_main).hide(_lang).commit();
					_state = Config.FRAGMENT_SETTINGS_MAIN;
		        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
					break;
				}
				
				case Config.FRAGMENT_SETTINGS_EMAIL:
				{
					_fragmentManager.beginTransaction().show(_main).hide(_email).commit();
					_state = Config.FRAGMENT_SETTINGS_MAIN;
		        	getSupportActionBar().setTitle(AndroidUtils.GetResourceString(this, R.string.settings));
					break;
				}
			}
		} 
		catch (Exception ex) 
		{
			AndroidUtils.ShowLongToast(this, ex.getMessage());
		}
	}
	
	/**
	 * Schedules MainActivity to launch delay milliseconds from now in wall-clock time, then
	 * finishes this activity; with Restart(2) the alarm is set 2 ms ahead. If scheduling fails,
	 * the exception message is shown in a long toast and the activity stays open.
	 */
	public void Restart(int delay)
	{
		try
		{
			Intent launchIntent = new Intent(this, MainActivity.class);

			// Schedule the main activity to relaunch shortly after this one finishes
			PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, 0);
			AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// RTC measures the trigger time against System.currentTimeMillis and does not wake a
			// sleeping device.
			manager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, intent);
			
			finish();
		} 
		catch (Exception ex)
		{
			AndroidUtils.ShowLongToast(this, ex.getMessage());
		}
	}
}
