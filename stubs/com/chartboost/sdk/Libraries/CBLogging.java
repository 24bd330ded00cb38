/*
 * STAND-IN for the Chartboost ad SDK's logging levels, which are not rebuilt here.
 */
package com.chartboost.sdk.Libraries;

public class CBLogging
{
	public enum Level { NONE, INTEGRATION, ALL }
}
