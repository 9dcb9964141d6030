/*
 * Wraps Android SharedPreferences with typed save and load helpers. Each call opens the named file
 * in private mode. Writes use commit, so they finish before returning and report success.
 * Overloads without a file name use the file "pref", and the others take it explicitly, such as
 * "settings" and "admob". No helper throws: on any exception a write returns false and a read
 * returns its default, which is null for strings, false for booleans and -1 for numbers.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.content.Context;
import android.content.SharedPreferences;

/*
Constants are here:

settings:
	first
	rating_never
	rating_first
	count
	
admob:
	view_count
*/
	
public class SharedPreferenceManager
{
	/**
	 * Writes the initial values listed above and overwrites any existing ones: first becomes 0,
	 * both rating flags become false and view_count becomes 0. A second call therefore resets the
	 * user's rating choices.
	 */
	public static void StartUp(Context _ctx)
	{
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("settings",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putInt("first", 0);
			_edi.putBoolean("rating_never", false);
			_edi.putBoolean("rating_first", false);
			// The settings edits must be committed before _prefs and _edi are reused for the admob
			// file.
			_edi.commit();
			
			_prefs = _ctx.getSharedPreferences("admob", _ctx.MODE_PRIVATE);
			_edi = _prefs.edit();
			_edi.putInt("view_count", 0);
			_edi.commit();
		}
		
		catch (Exception e)
		{
			
		}
		
		return;
	}

	/**
	 * An absent count reads as -1, so the first call stores 0, and a stored 4 becomes 5. Returns
	 * whether that write committed.
	 */
	public static boolean AddViewCount(Context _ctx)
	{
		return AddIntegerPreference(_ctx,
				"settings",
				"count", 
				GetIntegerPreference(_ctx,
				"settings",
				"count") + 1);
	}
	
	/**
	 * Returns -1 while no "first" value exists, and 0 right after StartUp.
	 */
	public static int IsFirstRun(Context _ctx)
	{
		return GetIntegerPreference(_ctx, "settings", "first");
	}
	
	/**
	 * A false return means either that commit failed or that an exception was caught before the
	 * write.
	 */
	public static boolean AddStringPreference(Context _ctx, String _fileName, String _name, String _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences(_fileName,
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putString(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddBooleanPreference(Context _ctx, String _fileName, String _name, boolean _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences(_fileName,
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putBoolean(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	/**
	 * getSharedPreferences supplies the file on first use, so a new file name needs no setup.
	 */
	public static boolean AddIntegerPreference(Context _ctx, String _fileName, String _name, int _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences(_fileName,
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putInt(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddLongPreference(Context _ctx, String _fileName, String _name, long _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences(_fileName,
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putLong(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddFloatPreference(Context _ctx, String _fileName, String _name, float _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences(_fileName,
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putFloat(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	/**
	 * These overloads always target "pref", so a key written here is invisible to readers given
	 * "settings" or any other file.
	 */
	public static boolean AddStringPreference(Context _ctx, String _name, String _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("pref",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putString(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddBooleanPreference(Context _ctx, String _name, boolean _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("pref",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putBoolean(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddIntegerPreference(Context _ctx, String _name, int _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("pref",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putInt(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddLongPreference(Context _ctx, String _name, long _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("pref",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putLong(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	public static boolean AddFloatPreference(Context _ctx, String _name, float _value)
	{
		boolean _done = false;
		
		try
		{
			SharedPreferences _prefs = _ctx.getSharedPreferences("pref",
					_ctx.MODE_PRIVATE);
			
			SharedPreferences.Editor _edi = _prefs.edit();
			
			_edi.putFloat(_name, _value);

			_done = _edi.commit();
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _done;
	}
	
	/**
	 * A missing key returns null, not an empty string, so callers must check for null before using
	 * the result.
	 */
	public static String GetStringPreference(Context _ctx, String _fileName, String _name)
	{
		String _value = null;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					_fileName,
					_ctx.MODE_PRIVATE)
					.getString(_name, null);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	/**
	 * If the key holds another type, the underlying getter throws ClassCastException, which lands
	 * in the catch and yields the default.
	 */
	public static boolean GetBooleanPreference(Context _ctx, String _fileName, String _name)
	{
		boolean _value = false;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					_fileName,
					_ctx.MODE_PRIVATE)
					.getBoolean(_name, false);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	/**
	 * The default -1 cannot be told apart from a stored -1; AddViewCount relies on it to start
	 * counting at 0.
	 */
	public static int GetIntegerPreference(Context _ctx, String _fileName, String _name)
	{
		int _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					_fileName,
					_ctx.MODE_PRIVATE)
					.getInt(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	public static long GetLongPreference(Context _ctx, String _fileName, String _name)
	{
		long _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					_fileName,
					_ctx.MODE_PRIVATE)
					.getLong(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	public static float GetFloatPreference(Context _ctx, String _fileName, String _name)
	{
		float _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					_fileName,
					_ctx.MODE_PRIVATE)
					.getFloat(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	/**
	 * EmailDialog reads "default_email" through this overload, so that address lives in the "pref"
	 * file.
	 */
	public static String GetStringPreference(Context _ctx, String _name)
	{
		String _value = null;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					"pref",
					_ctx.MODE_PRIVATE)
					.getString(_name, null);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	public static boolean GetBooleanPreference(Context _ctx, String _name)
	{
		boolean _value = false;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					"pref",
					_ctx.MODE_PRIVATE)
					.getBoolean(_name, false);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	/**
	 * Returns -1 both for a missing key and for a read that fails inside the try.
	 */
	public static int GetIntegerPreference(Context _ctx, String _name)
	{
		int _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					"pref",
					_ctx.MODE_PRIVATE)
					.getInt(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	public static long GetLongPreference(Context _ctx, String _name)
	{
		long _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					"pref",
					_ctx.MODE_PRIVATE)
					.getLong(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
	
	public static float GetFloatPreference(Context _ctx, String _name)
	{
		float _value = -1;
		
		try
		{
			_value = _ctx.getSharedPreferences(
					"pref",
					_ctx.MODE_PRIVATE)
					.getFloat(_name, -1);
		}
		
		catch (Exception e)
		{
			// Catching Exception
		}
		
		return _value;
	}
}
