package com.jalnolor.math.numbersystemconverter.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers from the ConnectivityManager's active network; no active network means not connected.
 */
public class Connectivity
{
	/**
	 * The active network if it is connected, else null; each answer reads it once.
	 */
	private static NetworkInfo GetConnectedNetwork(Context _ctx)
	{
		ConnectivityManager _cm = (ConnectivityManager) _ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo _info = _cm.getActiveNetworkInfo();
		return _info != null && _info.isConnected() ? _info : null;
	}

	public static boolean isConnected(Context _ctx)
	{
		return GetConnectedNetwork(_ctx) != null;
	}

	public static boolean isConnectedMobile(Context _ctx)
	{
		NetworkInfo _info = GetConnectedNetwork(_ctx);
		return _info != null && _info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static boolean isConnectedWifi(Context _ctx)
	{
		NetworkInfo _info = GetConnectedNetwork(_ctx);
		return _info != null && _info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
