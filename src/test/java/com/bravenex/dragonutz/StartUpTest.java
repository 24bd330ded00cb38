/*
 * Starts the real desktop game and checks where startup ends. The main menu must be current,
 * DragonRollX.instance must be the started game, the first save slot must be selected and the
 * outfits manager must exist. Calling AfterAssetsInit again must leave the same menu in place.
 * pixel reads colours back from the drawn frame to show that the background and the Play button
 * were both drawn.
 */
package com.bravenex.dragonutz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ScreenUtils;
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

		// The menu draws its background under its buttons: a corner shows the sky, Play its button.
		assertEquals(Color.valueOf("4fc3f7ff"), pixel(1250, 20));
		assertEquals(Color.valueOf("1e88e5ff"), pixel(680, 415));
	}

	/** The colour drawn at (x, y), counted from the window's bottom-left corner. */
	static Color pixel(int x, int y) throws Exception
	{
		// Frames are run first so the colour read comes from a finished frame.
		DesktopGame.frames(3);
		return DesktopGame.onGdx(() -> {
			// getFrameBufferPixels gives signed bytes in RGBA order. Masking with 0xff maps each
			// byte to 0..255 before dividing, so a byte of -1 becomes 255 and then 1.0. Alpha is
			// fixed at 1, so only the colour is compared.
			byte[] rgba = ScreenUtils.getFrameBufferPixels(x, y, 1, 1, false);
			return new Color((rgba[0] & 0xff) / 255f, (rgba[1] & 0xff) / 255f, (rgba[2] & 0xff) / 255f, 1);
		});
	}
}
