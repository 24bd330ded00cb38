/*
 * Plays Earth's first level on the one desktop game that DesktopGame runs, each test reaching a
 * new fight from a freshly written slot through the main menu. Tests send touches, mouse buttons
 * and keys, then read the fighter's status, Ki and position and the saved slot file on the game's
 * thread. Wins and losses are forced by calling GetHit with a huge amount, and dialogs are
 * answered by queuing replies before the key that opens them.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Screens.CharacterProgressScreen;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawable;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawableManager;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.RandomSpritesGenerator;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.KiBall;
import com.bravenex.dragonutz.Screens.MapScreens.MapScreen;

/** A map level's fight on the desktop start: the controls, pause, winning and losing. */
public class FightTest
{
	static DragonRollX game;

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	/** Earth's first level, for a fighter of 1000 Ki who has won no stage yet. */
	static FightingScreen firstLevel() throws Exception
	{
		// Ki 1000, skin Karate, name Tester, hair Goku, stage 0 and five colours, in the order
		// DesktopGame.slot describes.
		DesktopGame.playSlot("1000.0,Karate,Tester,Goku,0,000000ff,ffffffff,00ff00ff,ffffffff,000000ff");
		DesktopGame.tap("Earth");
		DesktopGame.tap("Level 0");
		FightingScreen fight = (FightingScreen) DesktopGame.screen();
		// Thirty frames let the fighters appear and settle before the test acts.
		DesktopGame.frames(30);
		return fight;
	}

	static AiCharacter enemy(FightingScreen fight) throws Exception
	{
		return DesktopGame.onGdx(() -> {
			// The first AiCharacter among the stage's top-level actors, or null if there is none.
			for (Actor actor : fight.getStage().getActors())
				if (actor instanceof AiCharacter)
					return (AiCharacter) actor;
			return null;
		});
	}

	static ECharacterStatus status(Character character) throws Exception
	{
		return DesktopGame.onGdx(() -> character.GetCharacterStatus().GetStatus());
	}

	@Test
	public void touchesMoveFlyChargeShootAndAttack() throws Exception
	{
		FightingScreen fight = firstLevel();
		Character me = fight.GetMainCharacter();

		// The fighter's centre is its torso, at its own position (not twice the skeleton's).
		assertEquals(me.getX(), DesktopGame.onGdx(() -> me.getCharacterAnimation().GetCenterX()), 20);
		assertEquals(Box2dGlobals.MetersToPixels(me.getCharacterAnimation().m_skeleton.getX()), me.getX(), 20);

		float x = me.getX();
		// A touch held at (800, 360) must move the fighter right by more than 20 px in 0.8 s
		// without fast flight, while one at (1250, 360) must reach FAST_FLIGHT within 5 s.
		DesktopGame.press(new int[] { 800, 360 }, 0);
		Thread.sleep(800);
		assertTrue(me.getX() > x + 20);
		assertNotEquals(ECharacterStatus.FAST_FLIGHT, status(me));
		DesktopGame.release(new int[] { 800, 360 }, 0);

		DesktopGame.press(new int[] { 1250, 360 }, 0);
		DesktopGame.waitFor(() -> me.GetCharacterStatus().GetStatus() == ECharacterStatus.FAST_FLIGHT, 5);
		DesktopGame.release(new int[] { 1250, 360 }, 0);
		DesktopGame.frames(30);

		double ki = me.getCharacterAttributes().m_nCurrentKiLevel;
		// The touch lands on the fighter, 60 px above its centre, which starts a charge; Ki must
		// grow over 1.5 s.
		int[] warrior = DesktopGame.screenPoint(me, 60);
		DesktopGame.press(warrior, 0);
		assertEquals(ECharacterStatus.CHARGE, status(me));
		Thread.sleep(1500);
		assertTrue(me.getCharacterAttributes().m_nCurrentKiLevel > ki);
		double charged = me.getCharacterAttributes().m_nCurrentKiLevel;
		// With a mouse the second touch is the right button, on the same pointer as the held left one.
		DesktopGame.run(() -> Gdx.input.getInputProcessor().touchDown(700, 200, 0, Buttons.RIGHT));
		assertEquals(ECharacterStatus.SHOOT_KI_BALL, status(me));
		assertTrue(me.getCharacterAttributes().m_nCurrentKiLevel < charged);
		DesktopGame.run(() -> Gdx.input.getInputProcessor().touchUp(700, 200, 0, Buttons.RIGHT));
		assertTrue(me.IsCharacterPressed());
		DesktopGame.release(warrior, 0);

		// Fly into the enemy, then tap anywhere to hit it.
		AiCharacter enemy = enemy(fight);
		// The body moves in metres, so the enemy's pixel position is converted; the test then
		// waits for a contact and for any GET_HIT state to end, after which a tap must start
		// ATTACK.
		DesktopGame.run(() -> me.getCharacterAnimation().m_body.setTransform(
				Box2dGlobals.PixelsToMeters(enemy.getX()), Box2dGlobals.PixelsToMeters(enemy.getY()), 0));
		DesktopGame.waitFor(() -> me.GetContacts().size > 0, 5);
		DesktopGame.waitFor(() -> me.GetCharacterStatus().GetStatus() != ECharacterStatus.GET_HIT, 5);
		DesktopGame.press(new int[] { 640, 40 }, 0);
		assertEquals(ECharacterStatus.ATTACK, status(me));
		DesktopGame.release(new int[] { 640, 40 }, 0);

		// A ball with no shooter is drawn like any other.
		DesktopGame.run(() -> {
			// The null last argument is the shooter; drawing it must work between the batch's
			// begin and end.
			KiBall ball = new KiBall(fight, new Sprite(game.m_assetsMgr.m_tArrow), 1f, 1f, null);
			fight.getBatch().begin();
			ball.Draw(fight.getBatch());
			fight.getBatch().end();
		});
	}

	@Test
	public void evenlySpacedLayersSpanTheRoomAndEqualDistancesSortAsEqual() throws Exception
	{
		FightingScreen fight = firstLevel();
		List<Float> xs = new ArrayList<Float>();
		// The manager subclass records each drawable's x as Generate adds it, then passes it on.
		DesktopGame.run(() -> RandomSpritesGenerator.Generate(new BasicDrawableManager(fight.getBatch()) {
			@Override public void add(BasicDrawable drawable) { xs.add(drawable.getX()); super.add(drawable); }
		}, Array.with(game.m_assetsMgr.m_tArrow), fight, false, false, 150, 2, 0.25f, 0.5f, 1.2f, 1.2f, 1f, true));
		// These arguments must give two drawables per room unit, each half a camera width after
		// the one before.
		assertEquals(fight.m_nRoomLength * 2, xs.size());
		for (int i = 1; i < xs.size(); i++)
			assertEquals(fight.m_nCamWidth / 2f, xs.get(i) - xs.get(i - 1), 0.01f);
		assertEquals(0, new BasicDrawable(null, 0, 0, 1f).compareTo(new BasicDrawable(null, 50, 0, 1f)));
	}

	@Test
	public void pauseAsksToQuitCancelResumesAndOkLeavesToTheMap() throws Exception
	{
		FightingScreen fight = firstLevel();
		int asked = DesktopGame.questions.size();
		// The reply is queued before the key so the dialog finds it waiting; empty means Cancel.
		DesktopGame.answers.add(Optional.empty());
		DesktopGame.key(Keys.ESCAPE);
		DesktopGame.frames(10);
		assertEquals(asked + 1, DesktopGame.questions.size());
		assertSame(fight, DesktopGame.screen());
		// After Cancel the fight stays on screen with its listener null, and a positive time delta
		// shows it runs again.
		assertNull(fight.listener);
		assertTrue(DesktopGame.onGdx(() -> fight.GetTimeDelta()) > 0);

		// An empty text is OK with nothing typed, unlike Optional.empty, and leaves for the map.
		DesktopGame.answers.add(Optional.of(""));
		DesktopGame.key(Keys.ESCAPE);
		DesktopGame.frames(10);
		assertTrue(DesktopGame.screen() instanceof MapScreen);
	}

	@Test
	public void aWonFightSavesTheFighterAndTheVideoRewardAddsKi() throws Exception
	{
		FightingScreen fight = firstLevel();
		Character me = fight.GetMainCharacter();
		AiCharacter enemy = enemy(fight);
		// A hit of 1e9 from the fighter ends the fight as a win without playing it.
		DesktopGame.run(() -> enemy.getCharacterAttributes().GetHit(me.getCharacterAttributes(), 1e9));
		DesktopGame.waitFor(() -> game.getScreen() instanceof CharacterProgressScreen, 15);
		// The fighter is drawn with its aura, and the batch keeps the stage's projection.
		Stage progress = ((CharacterProgressScreen) DesktopGame.screen()).getStage();
		DesktopGame.frames(2);
		// After two frames the progress stage's batch must hold its camera's combined matrix.
		assertArrayEquals(progress.getCamera().combined.val, DesktopGame.onGdx(() -> progress.getBatch().getProjectionMatrix().val), 1e-5f);

		String[] saved = DesktopGame.onGdx(() -> Gdx.files.local("Character1").readString().split(","));
		double ki = Double.parseDouble(saved[0]);
		assertTrue(ki > 1000);
		// Field 4 is the stage, raised from 0 to 1 by the win.
		assertEquals("1", saved[4]);
		assertTrue(DesktopGame.services.events.stream().anyMatch(e -> e.startsWith("Level 0/Win/Max Ki/")));

		DesktopGame.tap("Get 100\n more ki");
		DesktopGame.frames(5);
		String[] rewarded = DesktopGame.onGdx(() -> Gdx.files.local("Character1").readString().split(","));
		// The reward adds exactly 100 Ki to the saved slot, and its button disappears.
		assertEquals(ki + 100, Double.parseDouble(rewarded[0]), 0.01);
		assertEquals(0, DesktopGame.count("Get 100\n more ki"));
		// Pausing and resuming rebuilds the buttons in place of the old ones, without the paid reward.
		DesktopGame.run(() -> { game.pause(); game.resume(); });
		assertEquals(0, DesktopGame.count("Get 100\n more ki"));
		assertEquals(1, DesktopGame.count("Map"));
		DesktopGame.tap("Map");
		assertTrue(DesktopGame.screen() instanceof MapScreen);
	}

	@Test
	public void aLostFightOffersRetryForALifeAndWithoutLivesTheUnpaidPurchaseLeaves() throws Exception
	{
		// One life, saved before the level, so the first loss can be retried and the second
		// cannot.
		DesktopGame.run(() -> { game.m_prefMgr.Lives = 1; game.m_prefMgr.Save(); });
		FightingScreen fight = firstLevel();
		Character me = fight.GetMainCharacter();
		AiCharacter enemy = enemy(fight);

		DesktopGame.run(() -> me.getCharacterAttributes().GetHit(enemy.getCharacterAttributes(), 1e9));
		DesktopGame.waitFor(() -> DesktopGame.count("Retry") == 1, 15);
		DesktopGame.tap("Retry");
		// The retry spends the life, revives the fighter and keeps the same fight screen.
		assertEquals(0, game.m_prefMgr.Lives);
		assertNotEquals(ECharacterStatus.DEAD, status(me));
		assertSame(fight, DesktopGame.screen());

		DesktopGame.run(() -> me.getCharacterAttributes().GetHit(enemy.getCharacterAttributes(), 1e9));
		DesktopGame.waitFor(() -> DesktopGame.count("Retry") == 1, 15);
		DesktopGame.tap("Retry");
		// With no lives left, Retry goes to the map, lives stay at 0, and the loss is reported
		// with one enemy alive.
		assertTrue(DesktopGame.screen() instanceof MapScreen);
		assertEquals(0, game.m_prefMgr.Lives);
		assertTrue(DesktopGame.services.events.stream().anyMatch(e -> e.startsWith("Level 0/Lose/Enemies alive/1")));
	}
}
