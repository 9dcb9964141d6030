/*
 * Builds AdMob banner and interstitial ads and keeps a counter in shared preferences that decides
 * when an interstitial may be shown. Each loader builds its own AdRequest, marking the emulator
 * and a fixed list of device IDs as test devices, then starts loading. IsItOK advances the stored
 * count on each call until it reaches 10, and AdSuccess sets it back to 0. Ad unit IDs and
 * preference names come from Config.
 */
package com.jalnolor.math.numbersystemconverter.code;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdMobManager {

	/**
	 * Creates a new smart-banner view in code; it must be added to a layout before it can appear.
	 */
	public static AdView StartAD(Context _ctx) {

		AdView _adView = new AdView(_ctx);
		_adView.setAdUnitId(Config.ADMOB_ID);
		_adView.setAdSize(AdSize.SMART_BANNER);

		AdRequest _adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("34CC6CA420C496A4397C200D3206E176")
				.addTestDevice("0D71A02380696B4FC5F68F302B04679E")
				.addTestDevice("226E05EB07494AD456BFE906768DA744")
				.addTestDevice("2CB2A8B0F65DEF692987F84847DA87CA")
				.addTestDevice("AE123A498F0103FCA5375A2738B1A4B4")
				.addTestDevice("9CC937CEFB33F1AD0603FA1E6C44D2D3")
				.build();

		_adView.loadAd(_adRequest);
		return _adView;
	}

	/**
	 * Uses an AdView already inflated under the given view. If the ID is missing or the view is
	 * not an AdView, the lookup, cast or loadAd throws and null is returned instead.
	 */
	public static AdView StartAD(View _ctx, int _Id) {

		AdView _adView = null;
		try {
			_adView = (AdView) _ctx.findViewById(_Id);
			AdRequest _adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("34CC6CA420C496A4397C200D3206E176")
					.addTestDevice("0D71A02380696B4FC5F68F302B04679E")
					.addTestDevice("226E05EB07494AD456BFE906768DA744")
					.addTestDevice("2CB2A8B0F65DEF692987F84847DA87CA")
					.addTestDevice("AE123A498F0103FCA5375A2738B1A4B4")
					.addTestDevice("9CC937CEFB33F1AD0603FA1E6C44D2D3")
					.build();

			_adView.loadAd(_adRequest);
		} catch (Exception ex) {
			_adView = null;
		}
		return _adView;
	}

	/**
	 * loadAd only starts the request, so the returned interstitial may not have loaded yet.
	 */
	public static InterstitialAd StartInterstitialAD(Context _ctx) {

		InterstitialAd _ad = new InterstitialAd(_ctx);
		_ad.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);
		AdRequest _adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("34CC6CA420C496A4397C200D3206E176")
				.addTestDevice("0D71A02380696B4FC5F68F302B04679E")
				.addTestDevice("226E05EB07494AD456BFE906768DA744")
				.addTestDevice("2CB2A8B0F65DEF692987F84847DA87CA")
				.addTestDevice("AE123A498F0103FCA5375A2738B1A4B4")
				.addTestDevice("9CC937CEFB33F1AD0603FA1E6C44D2D3")
				.build();

		_ad.loadAd(_adRequest);
		return _ad;
	}

	/**
	 * Returns true only when the stored count is exactly 10. Below that, each call stores count+1
	 * and returns false. From 0, ten calls return false and the eleventh returns true, and later
	 * calls keep returning true until AdSuccess resets the count.
	 */
	public static boolean IsItOK(Context _ctx) {
		int _currentVal = SharedPreferenceManager.GetIntegerPreference(_ctx,
				Config.SHARED_PREFERENCES_ADMOB,
				Config.SHARED_PREFERENCE_ADMOB_INTERSTITIALS_COUNT);
		if (_currentVal != 10) {
			SharedPreferenceManager.AddIntegerPreference(_ctx,
					Config.SHARED_PREFERENCES_ADMOB,
					Config.SHARED_PREFERENCE_ADMOB_INTERSTITIALS_COUNT,
					_currentVal + 1);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Resets the counter, so IsItOK starts its run of ten false calls again.
	 */
	public static void AdSuccess(Context _ctx) {
		SharedPreferenceManager.AddIntegerPreference(_ctx,
				Config.SHARED_PREFERENCES_ADMOB,
				Config.SHARED_PREFERENCE_ADMOB_INTERSTITIALS_COUNT, 0);
	}

	/**
	 * Hashes the string's bytes in the platform default charset and writes each digest byte as two
	 * lowercase hex digits, padding with a leading zero, for 32 characters. If MD5 is unavailable,
	 * an empty string is returned.
	 */
	private static final String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		return "";
	}

}
