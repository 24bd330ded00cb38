package com.bravenex.dragonutz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.bravenex.dragonutz.Screens.MainMenuScreen;

/** The real start: create, the loading screen, AfterAssetsInit, then the main menu. */
public class StartUpTest
{
	@Test
	public void loadingEndsInTheMainMenuWhichAfterAssetsInitOpensOnlyOnce() throws Exception
	{
		DragonRollX game = DesktopGame.start();
		Screen menu = DesktopGame.screen();
		assertTrue(menu instanceof MainMenuScreen);
		assertSame(game, DragonRollX.instance);
		assertEquals("Character1", game.m_characterFile);
		assertNotNull(game.m_OutfitsMgr);

		DesktopGame.run(game::AfterAssetsInit);
		assertSame(menu, DesktopGame.screen());
	}
}
