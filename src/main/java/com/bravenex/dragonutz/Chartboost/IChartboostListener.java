/*
 * Callback interface with one notification method taking no arguments and returning nothing.
 */
package com.bravenex.dragonutz.Chartboost;

public interface  IChartboostListener
{
	void onStutyHappend();
}
