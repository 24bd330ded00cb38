/*
 * Contract for checking ad availability, showing one with a completion runnable, and setting a
 * listener.
 */
package com.bravenex.dragonutz.Chartboost;

public interface IChartboostHelper 
{
	void showInterstitial(Runnable r);
	boolean hasInterstitial();
	void setListener(IChartboostListener listener);
}
