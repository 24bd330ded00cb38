/*
 * STAND-IN for the in-app billing helper's result, which is not rebuilt here.
 */
package com.bravenex.dragonutz.util;

public class IabResult
{
	/**
	 * Unlike the real result, there is no getResponse or getMessage here.
	 */
	private final int response;
	private final String message;

	public IabResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess()
	{
		return response == IabHelper.RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	@Override
	public String toString()
	{
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
