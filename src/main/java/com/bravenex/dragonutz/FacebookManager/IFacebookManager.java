/*
 * Contract for a share action that takes no arguments and returns nothing.
 */
package com.bravenex.dragonutz.FacebookManager;

public interface IFacebookManager 
{
	void Share();
}
