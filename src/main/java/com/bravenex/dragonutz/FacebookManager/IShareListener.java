/*
 * Callback pair reporting whether a share finished with success or failure.
 */
package com.bravenex.dragonutz.FacebookManager;

public interface IShareListener 
{
	void OnSuccess();
	void OnFailure();
}
