/*
 * STAND-IN for the Chartboost ad SDK's delegate, which is not rebuilt here: the callback the SDK
 * calls when a rewarded video completes.
 */
package com.chartboost.sdk;

public class ChartboostDelegate
{
	public void didCompleteRewardedVideo(String location, int reward)
	{
	}
}
