/*
 * Checks that PreferencesManager writes options to the "GameOptions" store and that a new instance
 * reads them back, and that Save() notifies registered observers while Save(false) does not. The
 * store is cleared first so the default of 3 lives shows.
 */
package com.bravenex.dragonutz.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.bravenex.dragonutz.HeadlessGdx;

public class PreferencesManagerTest
{
	@BeforeClass
	public static void startGdx()
	{
		HeadlessGdx.start();
	}

	@Test
	public void savedOptionsAreReadBackAndObserversHearOnlyANotifyingSave()
	{
		Gdx.app.getPreferences("GameOptions").clear();
		PreferencesManager prefs = new PreferencesManager();
		assertEquals(3, prefs.Lives);

		final int[] heard = {0};
		prefs.RegisterForUpdates(() -> heard[0]++);
		prefs.MusicOn = false;
		prefs.Lives = 7;
		prefs.Save(false);
		assertEquals(0, heard[0]);
		prefs.Save();
		assertEquals(1, heard[0]);

		PreferencesManager reloaded = new PreferencesManager();
		assertFalse(reloaded.MusicOn);
		assertEquals(7, reloaded.Lives);
	}
}
