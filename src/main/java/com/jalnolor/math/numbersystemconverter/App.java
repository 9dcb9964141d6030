package com.jalnolor.math.numbersystemconverter;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Holds the analytics trackers, one per name, made on first request.
 */
public class App extends Application
{
	// Placeholder property id, like the AdMob ids in Config.
	private static final String PROPERTY_ID = "UA-00000000-0";

	public enum TrackerName
	{
		APP_TRACKER
	}

	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	public synchronized Tracker getTracker(TrackerName trackerId)
	{
		if (!mTrackers.containsKey(trackerId))
		{
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
		}
		return mTrackers.get(trackerId);
	}
}
