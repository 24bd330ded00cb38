/*
 * Checks the main menu on the desktop game. Cross-promotion buttons must report events of the form
 * category/action/label/value, with null for the parts not given, and the banner advert must be
 * shown. The options screen must store preferences only through Save And Return. A fresh
 * PreferencesManager, read on the game's thread, shows what was stored; game.m_prefMgr shows what
 * the running game uses.
 */
package com.bravenex.dragonutz.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Preferences.PreferencesManager;

/** The main menu and the options, on the desktop start. */
public class MainMenuTest
{
	static DragonRollX game;

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	@Test
	public void crossPromotionButtonsReportTheirClicksAndTheBannerShows() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("Spartania");
		DesktopGame.tap("Evostar: Legendary Warrior");
		assertTrue(DesktopGame.services.events.contains("Spartania/SpartaniaButtonClicked/null/null"));
		assertTrue(DesktopGame.services.events.contains("Evostar/EvostarButtonClicked/null/null"));
		assertTrue(DesktopGame.services.adverts.contains("ShowAdvert"));
	}

	@Test
	public void optionsAreStoredOnSaveAndLeftAsTheyWereOnBack() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("Options");
		DesktopGame.tap("Music On");
		// Tapping Music On relabels the same button as Music Off.
		assertEquals("Music Off", DesktopGame.button("Music Off").getText());
		DesktopGame.frames(5);
		// Back leaves without saving, so a fresh PreferencesManager must still read music as on.
		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.screen() instanceof MainMenuScreen);
		assertTrue(DesktopGame.onGdx(() -> new PreferencesManager().MusicOn));

		DesktopGame.tap("Options");
		DesktopGame.tap("Music On");
		// Sounds is tapped twice, off and back on, so only the music setting changes when saved.
		DesktopGame.tap("Sounds On");
		DesktopGame.tap("Sounds Off");
		DesktopGame.tap("Save And Return");
		assertTrue(DesktopGame.screen() instanceof MainMenuScreen);
		assertFalse(game.m_prefMgr.MusicOn);
		assertFalse(DesktopGame.onGdx(() -> new PreferencesManager().MusicOn));
		assertTrue(DesktopGame.onGdx(() -> new PreferencesManager().SoundsOn));
		// Saving with music off must also report the change as an event.
		assertTrue(DesktopGame.services.events.contains("Game/Music/false/null"));
	}
}
