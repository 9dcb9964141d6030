/*
 * Static helpers over Android services that share no state. Locale changes are applied to
 * resources and stored in the settings preferences. Other helpers check connectivity, Bluetooth
 * and external storage state and show toasts. The two file writers save under an external-storage
 * folder named after the package from GetPackageInfo. They report failures with a toast or, for
 * most screenshot failures, not at all.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

public class AndroidUtils {

	public static int GetCurrentAndroidAPI() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static void SetDefaultLocale(Context context, String _local) {
		// Changes both the JVM default locale and the resources' configuration, so later string
		// lookups through this context use the new language; the print only logs the language
		// code.
		Locale locale = new Locale(_local);
		Locale.setDefault(locale);
		Configuration appConfig = new Configuration();
		appConfig.locale = locale;
		context.getResources().updateConfiguration(appConfig,
				context.getResources().getDisplayMetrics());
		System.out.println("trad" + locale.getLanguage());
	}

	/**
	 * Uses the same settings file and key that LoadSavedLocale reads, so the two work as a pair.
	 */
	public static void SaveCurrentLocale(Context context, String _local) {
		SharedPreferenceManager.AddStringPreference(context,
				Config.SHARED_PREFERENCES_SETTINGS, Config.SHARED_PREFERENCES_LOCALE,
				_local);
	}

	public static String LoadSavedLocale(Context context) {
		return SharedPreferenceManager.GetStringPreference(context,
				Config.SHARED_PREFERENCES_SETTINGS, Config.SHARED_PREFERENCES_LOCALE);
	}

	public static boolean isValidEmail(CharSequence target) {
		// null and empty input both return false before the email pattern is tried.
		if (TextUtils.isEmpty(target)) {
			return false;
		} else {
			return android.util.Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	public static void ShowLongToast(Activity _ctx, String _text) {
		Toast.makeText(_ctx, _text, Toast.LENGTH_LONG).show();
	}

	public static void ShowShortToast(Activity _ctx, String _text) {
		Toast.makeText(_ctx, _text, Toast.LENGTH_SHORT).show();
	}

	public static boolean GetInternetStatus(Context _ctx) {
		return Connectivity.isConnected(_ctx);
	}

	public static boolean GetInternetStatusMobile(Context _ctx) {
		return Connectivity.isConnectedMobile(_ctx);
	}

	public static boolean GetInternetStatusWifi(Context _ctx) {
		return Connectivity.isConnectedWifi(_ctx);
	}

	public static boolean GetBluetoothStatus(Activity _ctx) {

		// getDefaultAdapter returns null on a device without Bluetooth, and that case is reported
		// as off.
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			return false;
		} else {
			return mBluetoothAdapter.isEnabled();
		}
	}

	public static boolean IsExernalStorageMounted() {
		// A read-only mount is a separate state, so this returns false for it;
		// IsExernalStorageReadOnly covers that case.
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}

	public static boolean IsExernalStorageReadOnly() {
		return android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED_READ_ONLY);
	}

	public static String GetResourceString(Activity _ctx, int _Id) {
		return _ctx.getResources().getString(_Id);
	}

	public static void SaveScreenShot(Activity _ctx, int _layoutID,
			String _fileName) {
		try {
			// The layout must already be measured, since a width or height of 0 makes
			// Bitmap.createBitmap throw. That exception, a missing ID or a view that isn't a
			// LinearLayout all end in the outer catch with no message.
			LinearLayout imagevw = (LinearLayout) _ctx.findViewById(_layoutID);

			Bitmap image = null;
			Bitmap sourceBitmap = Bitmap.createBitmap(imagevw.getWidth(),
					imagevw.getHeight(), Bitmap.Config.ARGB_8888);
			int w = imagevw.getWidth();
			int h = imagevw.getHeight();
			image = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(image);

			// The blank source bitmap is drawn first, then the view renders itself onto the same
			// canvas, so image holds the layout as drawn on screen.
			c.drawBitmap(sourceBitmap, 0f, 0f, null);
			imagevw.draw(c);

			// GetPackageInfo returns null on failure, which throws here and is swallowed by the
			// outer catch.
			String pathToMyAttachedFile = android.os.Environment
					.getExternalStorageDirectory()
					+ "/Android/Data"
					+ "/"
					+ GetPackageInfo(_ctx).packageName;

			File file = new File(pathToMyAttachedFile);
			file.mkdirs();

			pathToMyAttachedFile += "/" + _fileName + ".png";
			File fileWithinMyDir = new File(pathToMyAttachedFile);
			try {
				FileOutputStream fos = new FileOutputStream(fileWithinMyDir);
				if (fos != null) {
					// PNG is lossless, so the quality value 90 has no effect; an existing file
					// with the same name is overwritten.
					image.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.close();
				}
			} catch (Exception ex) {
				// Only errors while opening or writing the file show this toast.
				Toast.makeText(_ctx, "Failed", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Any exception leaves the result null, so callers that read packageName directly throw in
	 * that case.
	 */
	public static PackageInfo GetPackageInfo(Activity _ctx) {
		PackageInfo _packageInfo = null;
		try {
			PackageManager _manager = _ctx.getPackageManager();
			_packageInfo = _manager.getPackageInfo(_ctx.getPackageName(), 0);
		} catch (Exception e) {

		}

		return _packageInfo;
	}

	public static void WriteToFile(Activity _ctx, String _text, String _fileName) {
		try {
			String pathToMyAttachedFile = android.os.Environment
					.getExternalStorageDirectory()
					+ "/Android/Data"
					+ "/"
					+ GetPackageInfo(_ctx).packageName;
			File file = new File(pathToMyAttachedFile);
			file.mkdirs();

			pathToMyAttachedFile += "/" + _fileName;
			File myFile = new File(pathToMyAttachedFile);
			// createNewFile does nothing if the file exists, and FileOutputStream then truncates
			// it, so the text replaces any old content.
			myFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(myFile);
			// Uses the platform default charset; closing the writer flushes its buffer into fOut.
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(_text);
			myOutWriter.close();
			fOut.close();
		} catch (Exception _ex) {
			// Every failure, including a null package info, is reported by showing the exception
			// message in a long toast.
			Toast.makeText(_ctx, _ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
