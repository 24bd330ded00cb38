/*
 * STAND-IN for a Google Analytics tracker, which is not rebuilt here: it keeps and logs each hit
 * with its fields, and the screen name set last, and sends nothing.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker
{
	private String screenName;
	private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();

	public void setScreenName(String screenName)
	{
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit)
	{
		Map<String, String> kept = new HashMap<String, String>(hit);
		if (screenName != null)
			kept.put("screenName", screenName);
		sentHits.add(kept);
		System.out.println("[Analytics stand-in] " + kept);
	}

	public List<Map<String, String>> getSentHits()
	{
		return sentHits;
	}
}
