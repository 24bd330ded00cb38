/*
 * Starts its own desktop game, taps Quit, and expects the game to have exited within the helper's
 * wait.
 */
package com.bravenex.dragonutz.Screens;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.bravenex.dragonutz.DesktopGame;

public class QuitButtonTest
{
	@Test
	public void quitClosesTheGame() throws Exception
	{
		DesktopGame.start();
		DesktopGame.tap("Quit");
		assertTrue(DesktopGame.hasExited(20));
	}
}
