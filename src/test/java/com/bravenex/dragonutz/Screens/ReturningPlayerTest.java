/*
 * Replays a player who already has a save. pickSlot2 fills only slot Character2 and opens the game
 * picker from the main menu. The tests then check deleting and choosing slots, which planets open
 * in space for a given stage, and what the Earth map's buttons open. A save line holds
 * comma-separated fields, and these tests rely on field 2 being the name and field 4 the stage.
 * Every test rewrites the slots first, so no test depends on what an earlier one left behind.
 */
package com.bravenex.dragonutz.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Optional;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.MapScreens.JohnMapScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;
import com.bravenex.dragonutz.Screens.MapScreens.MazMapScreen;
import com.bravenex.dragonutz.Screens.Store.StoreScreen;

/** A returning player: the game picker, space, the maps and the screens a map opens. */
public class ReturningPlayerTest
{
	static DragonRollX game;
	/**
	 * These are the five colour fields, 5 to 9, of a save line. Each starts with its comma so the
	 * string can follow the stage field directly.
	 */
	static final String COLOURS = ",000000ff,ffffffff,00ff00ff,ffffffff,000000ff";

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	static void pickSlot2(String line) throws Exception
	{
		// Passing null leaves slots 1 and 3 empty, which the picker shows as two New Character
		// buttons.
		DesktopGame.slot("Character1", null);
		DesktopGame.slot("Character2", line);
		DesktopGame.slot("Character3", null);
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("Play");
		assertTrue(DesktopGame.screen() instanceof GamePickerScreen);
	}

	@Test
	public void thePickerShowsTheSlotsAndDeleteAsksEachTime() throws Exception
	{
		pickSlot2("5000.0,Karate,Tester,Goku,3" + COLOURS);
		assertEquals(1, DesktopGame.count("Tester"));
		assertEquals(2, DesktopGame.count("New Character"));

		int asked = DesktopGame.questions.size();
		// The first Delete is cancelled and must keep the save. The second, confirmed with an
		// empty string, removes Character2. Both must ask, so two more questions are expected.
		DesktopGame.answers.add(Optional.empty());
		DesktopGame.tap("Delete");
		DesktopGame.frames(10);
		DesktopGame.answers.add(Optional.of(""));
		DesktopGame.tap("Delete");
		DesktopGame.frames(10);
		assertEquals(asked + 2, DesktopGame.questions.size());
		assertFalse(DesktopGame.onGdx(() -> Gdx.files.local("Character2").exists()));
		assertEquals(3, DesktopGame.count("New Character"));

		// The slot is written again because the deletion above emptied it.
		pickSlot2("5000.0,Karate,Tester,Goku,3" + COLOURS);
		DesktopGame.tap("Tester");
		assertTrue(DesktopGame.screen() instanceof SpaceScreen);
		assertEquals("Tester", game.m_charaDetails.m_strCharacterName);
		DesktopGame.tap("Back");
		assertTrue(DesktopGame.screen() instanceof GamePickerScreen);
		// With every slot empty again, a new character must start the prologue in the first slot,
		// Character1.
		DesktopGame.tap("New Character");
		assertTrue(DesktopGame.screen() instanceof FadingTextScreen);
		assertEquals("Character1", game.m_characterFile);
	}

	@Test
	public void planetsUnlockByStageAndEachOpensItsMapThatBackLeaves() throws Exception
	{
		// Stage 58 in field 4 leaves two planets undiscovered. The three that are open are tapped
		// in the order of MapsManager.EMap, and the i-th value of that enum must become m_lastMap.
		pickSlot2("5000.0,Karate,Tester,Goku,58" + COLOURS);
		DesktopGame.tap("Tester");
		assertEquals(2, DesktopGame.count("**UNDISCOVERED**"));
		String[] planets = { "Earth", "Mazyarikon", "Johndoria" };
		Class<?>[] maps = { MapScreen.class, MazMapScreen.class, JohnMapScreen.class };
		for (int i = 0; i < planets.length; i++)
		{
			DesktopGame.tap(planets[i]);
			assertSame(maps[i], DesktopGame.screen().getClass());
			assertEquals(MapsManager.EMap.values()[i], game.m_lastMap);
			DesktopGame.frames(30);
			DesktopGame.key(Keys.ESCAPE);
			assertTrue(DesktopGame.screen() instanceof SpaceScreen);
		}
	}

	@Test
	public void aMapShowsTargetsUpToTheStageAndOpensFightsStoreHelpDetailsAndSpace() throws Exception
	{
		pickSlot2("5000.0,Karate,Tester,Goku,3" + COLOURS);
		DesktopGame.tap("Tester");
		DesktopGame.tap("Earth");
		AssetsManager assets = game.m_assetsMgr;
		// At stage 3 the Earth map must show targets up to Level 3 and none beyond.
		assertEquals(1, DesktopGame.count("Level 3"));
		assertEquals(0, DesktopGame.count("Level 4"));

		// The store, help, details and rocket buttons are found by the AssetsManager drawable they
		// use, not by a label.
		DesktopGame.tap(DesktopGame.button(assets.btnStoreNormal));
		assertTrue(DesktopGame.screen() instanceof StoreScreen);
		DesktopGame.frames(10);
		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.screen() instanceof MapScreen);

		DesktopGame.tap(DesktopGame.button(assets.btnHelpNormal));
		assertTrue(DesktopGame.screen() instanceof HelpScreen);
		// The Ki toggle starts active: one tap must turn it off and a second must turn it back on.
		DesktopGame.tap("Ki");
		assertFalse(((com.moribitotech.mtx.ButtonToggle) DesktopGame.button("Ki")).isToggleActive());
		DesktopGame.tap("Ki");
		assertTrue(((com.moribitotech.mtx.ButtonToggle) DesktopGame.button("Ki")).isToggleActive());
		DesktopGame.tap("Map");
		assertTrue(DesktopGame.screen() instanceof MapScreen);

		DesktopGame.tap(DesktopGame.button(assets.btnCharNormal));
		assertTrue(DesktopGame.screen() instanceof CharacterDetailsScreen);
		DesktopGame.tap("Map");
		assertTrue(DesktopGame.screen() instanceof MapScreen);
		assertTrue(DesktopGame.services.events.contains("Game/Details Screen Enter/null/null"));
		assertTrue(DesktopGame.services.events.contains("Game/Help Screen Enter/null/null"));

		// The target's texture is kept before the map is left, so its handle can be checked
		// afterwards. libGDX sets a disposed texture's handle to 0.
		Texture target = ((TextureRegionDrawable) DesktopGame.button("Level 3").getStyle().up).getRegion().getTexture();
		DesktopGame.tap(DesktopGame.button(assets.btnRocketNormal));
		assertTrue(DesktopGame.screen() instanceof SpaceScreen);
		// The map that was left is disposed with the target textures it made.
		assertEquals(0, (int) DesktopGame.onGdx(() -> target.getTextureObjectHandle()));
		// Coming back through space, tapping Level 3 must open a FightingScreen named after that
		// target.
		DesktopGame.tap("Earth");
		DesktopGame.tap("Level 3");
		assertTrue(DesktopGame.screen() instanceof FightingScreen);
		assertEquals("Level 3", ((FightingScreen) DesktopGame.screen()).getScreenName());
	}
}
