/*
 * Observer called by PreferencesManager after a save that asks for notification.
 */
package com.bravenex.dragonutz.Preferences;

public interface IPreferencesObserver 
{
	void PreferencesChanged();
}
