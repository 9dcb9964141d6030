package com.jalnolor.math.numbersystemconverter.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers from the ConnectivityManager's active network; no active network means not connected.
 */
public class Connectivity
{
	private static NetworkInfo GetActiveNetwork(Context _ctx)
	{
		ConnectivityManager _cm = (ConnectivityManager) _ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		return _cm.getActiveNetworkInfo();
	}

	public static boolean isConnected(Context _ctx)
	{
		NetworkInfo _info = GetActiveNetwork(_ctx);
		return _info != null && _info.isConnected();
	}

	public static boolean isConnectedMobile(Context _ctx)
	{
		return isConnected(_ctx) && GetActiveNetwork(_ctx).getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static boolean isConnectedWifi(Context _ctx)
	{
		return isConnected(_ctx) && GetActiveNetwork(_ctx).getType() == ConnectivityManager.TYPE_WIFI;
	}
}
