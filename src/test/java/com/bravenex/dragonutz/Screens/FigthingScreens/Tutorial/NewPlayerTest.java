/*
 * Drives a first run through the real desktop game. Play on the main menu leads through a fading
 * text screen into the tutorial fight, and the test moves the tutorial's m_nTipIndex forward with
 * touches. Downing every enemy then leads to the character creator, whose saved slot and reported
 * edit time are checked once LETS GO!! opens space. Both tests share the one game built in start,
 * so each test shows its own first screen. Each answer in DesktopGame.answers is queued before the
 * tap or key that raises its question.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Optional;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Screens.CharacterCreatorScreen;
import com.bravenex.dragonutz.Screens.FadingTextScreen;
import com.bravenex.dragonutz.Screens.GamePickerScreen;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.SpaceScreen;
import com.bravenex.dragonutz.Screens.Tools.ColorPicker;

/** A new player: the prologue, the tutorial's tips, the character creator, then space. */
public class NewPlayerTest
{
	static DragonRollX game;

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	@Test
	public void theTutorialLeadsThroughItsTipsToTheCreatorWhichSavesTheNewCharacter() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("Play");
		assertTrue(DesktopGame.screen() instanceof FadingTextScreen);
		// The fading text hands over to the tutorial only after a while, so the test polls for it
		// instead of asserting at once.
		DesktopGame.waitFor(() -> game.getScreen() instanceof TutorialFightingScreen, 20);
		TutorialFightingScreen tutorial = (TutorialFightingScreen) DesktopGame.screen();
		Character me = tutorial.GetMainCharacter();
		DesktopGame.frames(20);

		// Hold the warrior to charge, then touch elsewhere to shoot a ki ball.
		int[] warrior = DesktopGame.screenPoint(me, 60);
		// Pointer 0 keeps holding the warrior while pointer 1 touches elsewhere, and both pointers
		// are released only after tip 2 shows.
		DesktopGame.press(warrior, 0);
		DesktopGame.waitFor(() -> tutorial.m_nTipIndex == 1, 10);
		DesktopGame.press(new int[] { 900, 300 }, 1);
		DesktopGame.waitFor(() -> tutorial.m_nTipIndex == 2, 5);
		DesktopGame.release(new int[] { 900, 300 }, 1);
		DesktopGame.release(warrior, 0);

		// Hold an outer quarter of the screen to fly fast.
		float startX = me.getX();
		// Holding at (1250, 360) until tip 3 shows must carry the character more than 500 units to
		// the right of startX.
		DesktopGame.press(new int[] { 1250, 360 }, 0);
		DesktopGame.waitFor(() -> tutorial.m_nTipIndex == 3, 10);
		DesktopGame.release(new int[] { 1250, 360 }, 0);
		assertTrue(me.getX() > startX + 500);

		// Back asks once whether to quit; Cancel goes on with the fight.
		int asked = DesktopGame.questions.size();
		// An empty answer cancels. The question count must rise by exactly one, and the tutorial
		// must still be the screen.
		DesktopGame.answers.add(Optional.empty());
		DesktopGame.key(Keys.ESCAPE);
		DesktopGame.frames(10);
		assertEquals(asked + 1, DesktopGame.questions.size());
		assertTrue(DesktopGame.screen() == tutorial);

		// Every enemy is hit down; the fight is won and the story goes on to the creator.
		DesktopGame.answers.add(Optional.of("Kakarot,Son of Bardock"));
		// This runs on the game's thread because it touches stage actors. Every AiCharacter takes
		// a hit of 1e9 from the main character, so the fight can end at once.
		DesktopGame.run(() -> {
			for (Actor actor : tutorial.getStage().getActors())
				if (actor instanceof AiCharacter)
					((AiCharacter) actor).getCharacterAttributes().GetHit(me.getCharacterAttributes(), 1e9);
		});
		DesktopGame.waitFor(() -> game.getScreen() instanceof CharacterCreatorScreen, 30);
		DesktopGame.frames(10);
		// Pausing and resuming rebuilds the buttons in place of the old ones, under the picker.
		DesktopGame.run(() -> { game.pause(); game.resume(); });
		// After the rebuild there must be exactly one Hair Style button. The ColorPicker must
		// still be last among the stage's actors, because peek gives the last one, which is drawn
		// on top.
		assertEquals(1, DesktopGame.count("Hair Style"));
		assertTrue(DesktopGame.onGdx(() -> ((CharacterCreatorScreen) game.getScreen()).getStage().getActors().peek() instanceof ColorPicker));

		// Hair Style is tapped twice, and the save later shows the result as Gihatsu in field 3.
		DesktopGame.tap("Hair Style");
		DesktopGame.tap("Hair Style");
		DesktopGame.tap("Body Color");
		ColorPicker picker = DesktopGame.onGdx(() -> {
			for (Actor actor : ((CharacterCreatorScreen) game.getScreen()).getStage().getActors())
				if (actor instanceof ColorPicker)
					return (ColorPicker) actor;
			return null;
		});
		// Point (210, 350) in the picker's own coordinates is turned into stage and then screen
		// coordinates, with y counted from the top as for input. The press then lands on the
		// swatch whose colour field 6 checks.
		int[] redSwatch = DesktopGame.onGdx(() -> {
			Vector2 point = picker.localToStageCoordinates(new Vector2(210, 350));
			picker.getStage().stageToScreenCoordinates(point);
			return new int[] { (int) point.x, (int) point.y };
		});
		DesktopGame.press(redSwatch, 0);
		DesktopGame.release(redSwatch, 0);
		DesktopGame.tap("LETS GO!!");

		assertTrue(DesktopGame.screen() instanceof SpaceScreen);
		// The creator that was left is disposed with its picker.
		assertEquals(0, (int) DesktopGame.onGdx(() -> picker.m_Selector.getTexture().getTextureObjectHandle()));
		// The save is one comma-separated line. Field 2 holds the name with its comma dropped and
		// cut to 15 characters: "Kakarot" (7) plus "Son of B" (8).
		String[] saved = DesktopGame.onGdx(() -> Gdx.files.local("Character1").readString().split(","));
		assertEquals("KakarotSon of B", saved[2]);
		assertEquals("Gihatsu", saved[3]);
		assertEquals("f44336ff", saved[6]);
		// Only the prefix of the event is fixed; the edit time follows it.
		assertTrue(DesktopGame.services.events.stream().anyMatch(e -> e.startsWith("Game/Character Edit Time/")));
	}

	@Test
	public void backInTheCreatorReturnsToThePickerWithoutSaving() throws Exception
	{
		// The name answer is queued before the creator is shown, so any question the creator
		// raises is answered. Back must then return to the picker without writing Character3.
		DesktopGame.answers.add(Optional.of("Bulma"));
		DesktopGame.show(() -> new CharacterCreatorScreen(game, "CharacterCreator Screen", "Character3"));
		DesktopGame.frames(10);
		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.screen() instanceof GamePickerScreen);
		assertFalse(DesktopGame.onGdx(() -> Gdx.files.local("Character3").exists()));
	}
}
