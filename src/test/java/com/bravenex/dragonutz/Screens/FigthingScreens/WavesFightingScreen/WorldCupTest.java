/*
 * Plays the World Cup mode from the main menu. Its store shows one Play card and three Buy cards,
 * and the Play card opens the Soccer screen with _isWorldCup set. The first test checks the team
 * skins and the wave record in m_worldCupPrefMgr, and that the record survives leaving. The second
 * forces many waves through GenerateNewWaveEnemies and checks how many enemies they bring to life.
 * Both tests share one game started once, and each opens the main menu itself.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.WavesFightingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Optional;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Characters.AiBehaviors.EliteBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.Store.StoreScreen;

/** The World Cup: its store, the soccer waves, the record. */
public class WorldCupTest
{
	static DragonRollX game;

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	@Test
	public void theWorldCupStartsWavesOfTeamsAndKeepsTheRecord() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("World Cup 2014");
		assertTrue(DesktopGame.screen() instanceof StoreScreen);
		assertEquals(1, DesktopGame.count("Play"));
		assertEquals(3, DesktopGame.count("Buy"));

		// The tap goes to the whole StoreItem card around the Play button rather than to the
		// button.
		DesktopGame.tap(((com.bravenex.dragonutz.Screens.Store.StoreItem) DesktopGame.button("Play").getParent()));
		Soccer soccer = (Soccer) DesktopGame.screen();
		assertTrue(game._isWorldCup);
		// The main character must wear the Brazil skin. Every name in m_arrSkins must exist as a
		// skin in that skeleton's data, and a missing team fails with its own name as the message.
		assertEquals("Brazil", soccer.GetMainCharacter().getCharacterAnimation().m_skeleton.getSkin().getName());
		for (String team : soccer.m_arrSkins)
			assertNotNull(team, soccer.GetMainCharacter().getCharacterAnimation().m_skeleton.getData().findSkin(team));

		// Passing the first wave must raise the stored record to 1. The empty-string answer then
		// confirms the question raised by Back, which must clear _isWorldCup and keep the record.
		DesktopGame.waitFor(() -> game.m_worldCupPrefMgr.WavesPassedRecord == 1, 15);
		DesktopGame.frames(5);
		DesktopGame.answers.add(Optional.of(""));
		DesktopGame.key(Keys.ESCAPE);
		DesktopGame.frames(5);
		assertTrue(DesktopGame.screen() instanceof MainMenuScreen);
		assertFalse(game._isWorldCup);
		assertEquals(1, game.m_worldCupPrefMgr.WavesPassedRecord);
	}

	@Test
	public void wavesFillTheWholePoolAndDrawEveryBehaviour() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("World Cup 2014");
		DesktopGame.tap(((com.bravenex.dragonutz.Screens.Store.StoreItem) DesktopGame.button("Play").getParent()));
		Soccer soccer = (Soccer) DesktopGame.screen();
		// The test waits until some enemy is alive, so the first wave exists before more waves are
		// forced.
		DesktopGame.waitFor(() -> soccer.m_arrEnemies.stream().anyMatch(e -> e.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD), 15);
		// One-element arrays let the lambda below write results, because captured locals must be
		// effectively final.
		int[] most = { 0 };
		boolean[] elite = { false };
		// Two hundred waves are forced on the game's thread. Behaviours are cleared first, so any
		// EliteBehavior seen was set by that wave. The largest count of live enemies must reach
		// m_nMaxEnemies.
		DesktopGame.run(() -> {
			for (int wave = 0; wave < 200; wave++)
			{
				for (AiCharacter enemy : soccer.m_arrEnemies)
					enemy.m_Behavior = null;
				soccer.GenerateNewWaveEnemies();
				int alive = 0;
				for (AiCharacter enemy : soccer.m_arrEnemies)
					if (enemy.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD)
					{
						alive++;
						elite[0] |= enemy.m_Behavior instanceof EliteBehavior;
					}
				most[0] = Math.max(most[0], alive);
			}
		});
		assertEquals(soccer.m_nMaxEnemies, most[0]);
		assertTrue(elite[0]);
	}
}
