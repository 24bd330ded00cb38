/*
 * Checks that Escape on the main menu ends the game's loop within 20 seconds.
 */
package com.bravenex.dragonutz.Screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.bravenex.dragonutz.DesktopGame;

public class BackKeyQuitTest
{
	@Test
	public void backOnTheMainMenuClosesTheGame() throws Exception
	{
		DesktopGame.start();
		DesktopGame.frames(5);
		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.hasExited(20));
	}
}
