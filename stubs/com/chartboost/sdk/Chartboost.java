/*
 * STAND-IN for the Chartboost ad SDK, which is not rebuilt here. It shows no ads: it keeps the
 * delegate, caches a rewarded video per location when asked, reports it cached, and "shows" a cached
 * video by telling the delegate at once that it completed. Every call is logged and kept in calls.
 */
package com.chartboost.sdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost
{
	/** Every call made, in order, such as "onStart" or "showRewardedVideo Default". */
	public static final List<String> calls = new ArrayList<String>();

	private static ChartboostDelegate delegate;
	private static final Set<String> cachedRewardedVideos = new HashSet<String>();

	private static void log(String call)
	{
		calls.add(call);
		System.out.println("[Chartboost stand-in] " + call);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) { log("startWithAppId " + appId); }
	public static void setLoggingLevel(CBLogging.Level level) { log("setLoggingLevel " + level); }
	/**
	 * The flag is only logged. With auto-caching on, the real SDK caches another ad after one is
	 * shown, but here a shown video stays gone until cacheRewardedVideo is called again.
	 */
	public static void setAutoCacheAds(boolean autoCache) { log("setAutoCacheAds " + autoCache); }

	public static void setDelegate(ChartboostDelegate chartboostDelegate)
	{
		log("setDelegate");
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) { log("onCreate"); }
	public static void onStart(Activity activity) { log("onStart"); }
	public static void onResume(Activity activity) { log("onResume"); }
	public static void onPause(Activity activity) { log("onPause"); }
	public static void onStop(Activity activity) { log("onStop"); }
	public static void onDestroy(Activity activity) { log("onDestroy"); }

	/** No ad is ever on screen here, so Back is never used up. */
	public static boolean onBackPressed()
	{
		log("onBackPressed");
		return false;
	}

	public static void cacheRewardedVideo(String location)
	{
		log("cacheRewardedVideo " + location);
		cachedRewardedVideos.add(location);
	}

	public static boolean hasRewardedVideo(String location)
	{
		return cachedRewardedVideos.contains(location);
	}

	/** A cached video is used up and completes at once; without one nothing happens. */
	public static void showRewardedVideo(String location)
	{
		log("showRewardedVideo " + location);
		if (cachedRewardedVideos.remove(location) && delegate != null)
			delegate.didCompleteRewardedVideo(location, 1);
	}
}
