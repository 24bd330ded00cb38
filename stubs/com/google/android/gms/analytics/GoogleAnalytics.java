/*
 * STAND-IN for Google Analytics, which is not rebuilt here: it hands out trackers that keep and
 * log their hits and send nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context)
	{
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	/** configResId names the tracker's XML settings, which the stand-in does not read. */
	public Tracker newTracker(int configResId)
	{
		return new Tracker();
	}
}
