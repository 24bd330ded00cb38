/*
 * Drives the real game for end-to-end tests: start() launches it once per JVM on a daemon thread
 * running the desktop backend, with slot files and preferences wiped, and waits for the main menu.
 * Every read or change of game state goes through onGdx, which posts the work to the game's thread
 * and blocks until it has run, so frames(), tap(), key() and show() advance the game in step with
 * the test. Buttons are found by their text or image in the current screen's actor tree, and
 * touches go to the current input processor at an actor's on-screen centre. Text dialogs take
 * their replies from the answers queue, which a test fills before triggering them.
 */
package com.bravenex.dragonutz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;

/**
 * Runs the real game on the desktop backend (under Xvfb in CI) in a thread of its own, and drives
 * it from the tests as a player would: taps go through the current input processor at the screen
 * position of an actor, keys likewise.
 */
public final class DesktopGame
{
	/**
	 * The platform stand-in, also keeping each event reported, as "category/action/label/value",
	 * each advert asked for and each product id that Buy is asked for.
	 */
	public static class RecordingServices extends PlatformServicesStandIn
	{
		/**
		 * Copy-on-write lists, because the game's thread adds to them while test threads read and
		 * stream them.
		 */
		public final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<String>();
		public final List<String> adverts = new java.util.concurrent.CopyOnWriteArrayList<String>();
		public final List<String> purchases = new java.util.concurrent.CopyOnWriteArrayList<String>();

		@Override public void ShowAdvert() { adverts.add("ShowAdvert"); }
		@Override public void HideAdvert() { adverts.add("HideAdvert"); }
		@Override public void ShowFullAdvert() { adverts.add("ShowFullAdvert"); }

		@Override
		public void Buy(String id, String consumeId, com.bravenex.dragonutz.Screens.Store.IPurchaseListener listener, boolean consume)
		{
			// The id is recorded before the parent's Buy runs.
			purchases.add(id);
			super.Buy(id, consumeId, listener, consume);
		}

		@Override
		public synchronized void ReportEvent(String category, String action, String label, Long value)
		{
			// The label is kept here, so tests can match prefixes such as "Level 0/Win/Max Ki/".
			events.add(category + "/" + action + "/" + label + "/" + value);
			super.ReportEvent(category, action, label, value);
		}
	}

	/** The titles of the text dialogs the game opened, in order. */
	public static final List<String> questions = new java.util.concurrent.CopyOnWriteArrayList<String>();
	/** The answers the dialogs give, in order: a text, or empty for Cancel. */
	public static final java.util.concurrent.BlockingQueue<java.util.Optional<String>> answers = new java.util.concurrent.LinkedBlockingQueue<>();

	public static DragonRollX game;
	public static RecordingServices services;
	static Thread loop;
	static final String PREFS = ".prefs/dragonutz-desktop-test/";

	private DesktopGame() {}

	/** Starts the game once per test JVM and waits for the main menu. */
	public static synchronized DragonRollX start() throws Exception
	{
		if (game == null)
		{
			// A fresh player: no character slots, default preferences.
			for (String slot : new String[] { "Character1", "Character2", "Character3", "wc" })
				new File(slot).delete();
			// The desktop app keeps its preferences under this directory in the user's home, so
			// deleting its files resets every stored option.
			File prefs = new File(System.getProperty("user.home"), PREFS);
			if (prefs.isDirectory())
				for (File file : prefs.listFiles())
					file.delete();
			services = new RecordingServices();
			game = new DragonRollX(services);
			// The game object is built on the test thread but run on its own, leaving the test
			// thread free to post work and wait; the daemon flag lets the JVM end while the loop
			// still runs.
			loop = new Thread(() -> {
				Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
				config.setForegroundFPS(60);
				config.setPreferencesConfig(PREFS, Files.FileType.External);
				new Lwjgl3Application(game, config) {
					@Override
					public Lwjgl3Input createInput(Lwjgl3Window window)
					{
						// A dialog blocks the game's thread until a reply arrives or 60 s pass;
						// Optional.empty and a timeout both give null, the Cancel answer.
						return new DesktopLauncher.TextDialogInput(window) {
							@Override
							protected String ask(String title, String text, String hint)
							{
								questions.add(title);
								try
								{
									java.util.Optional<String> answer = answers.poll(60, TimeUnit.SECONDS);
									return answer == null ? null : answer.orElse(null);
								}
								catch (InterruptedException e) { return null; }
							}
						};
					}
				};
			}, "desktop-game");
			loop.setDaemon(true);
			loop.start();
			waitFor(() -> game.getScreen() != null && game.getScreen().getClass().getSimpleName().equals("MainMenuScreen"), 60);
		}
		return game;
	}

	public static boolean hasExited(int seconds) throws InterruptedException
	{
		loop.join(seconds * 1000L);
		return !loop.isAlive();
	}

	public interface Condition { boolean holds() throws Exception; }

	/** Checks the condition on the game's thread, once per frame, until it holds. */
	public static void waitFor(Condition condition, int seconds) throws Exception
	{
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end)
		{
			// Gdx.app is null until the application is created; onGdx returns null once the loop
			// has died, which Boolean.TRUE.equals treats as not met.
			if (Gdx.app != null && Boolean.TRUE.equals(onGdx(condition::holds)))
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("condition not met within " + seconds + " s");
	}

	/** Runs the call on the game's thread and returns its result. */
	public static <T> T onGdx(Callable<T> call) throws Exception
	{
		// On the game's own thread the call runs at once, since posting it and waiting would block
		// the very thread that must run it.
		if (Thread.currentThread() == loop)
			return call.call();
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		CountDownLatch done = new CountDownLatch(1);
		// The latch is released whether the call returned or threw.
		Gdx.app.postRunnable(() -> {
			try { result.set(call.call()); }
			catch (Throwable e) { failure.set(e); }
			finally { done.countDown(); }
		});
		long end = System.currentTimeMillis() + 30000;
		// Waiting in 100 ms steps lets a dead loop be noticed, returning null instead of waiting
		// the full 30 s.
		while (!done.await(100, TimeUnit.MILLISECONDS))
		{
			if (!loop.isAlive())
				return null;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game's thread did not answer");
		}
		// A failure on the game's thread is rethrown here, so the test sees it instead of a
		// timeout.
		if (failure.get() instanceof Exception)
			throw (Exception) failure.get();
		if (failure.get() != null)
			throw (Error) failure.get();
		return result.get();
	}

	public static void run(Runnable runnable) throws Exception
	{
		onGdx(() -> { runnable.run(); return null; });
	}

	/** Lets the game render a few frames. */
	public static void frames(int count) throws Exception
	{
		// Each empty call returns only after the loop has come round to run it, so count calls let
		// the game go round count times.
		for (int i = 0; i < count; i++)
			run(() -> {});
	}

	public static Screen screen() throws Exception
	{
		return onGdx(() -> game.getScreen());
	}

	/** The first ButtonGame on the current screen's stage (or inside its groups) with that text. */
	public static ButtonGame button(String text) throws Exception
	{
		return onGdx(() -> {
			// The search is depth-first in child order, so with duplicate texts the first reached
			// wins; count() shows whether a text is unique.
			ButtonGame found = find(((AbstractScreen) game.getScreen()).getStage().getRoot().getChildren(), text);
			if (found == null)
				throw new AssertionError("no button \"" + text + "\" on " + game.getScreen().getClass().getSimpleName());
			return found;
		});
	}

	/** How many buttons on the current screen's stage, or inside its groups, have that text. */
	public static int count(String text) throws Exception
	{
		return onGdx(() -> count(((AbstractScreen) game.getScreen()).getStage().getRoot().getChildren(), text));
	}

	private static int count(Iterable<Actor> actors, String text)
	{
		int found = 0;
		for (Actor actor : actors)
		{
			if (actor instanceof ButtonGame && text.equals(((ButtonGame) actor).getText()))
				found++;
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group)
				found += count(((com.badlogic.gdx.scenes.scene2d.Group) actor).getChildren(), text);
		}
		return found;
	}

	/** The button on the current screen drawn from that region (for buttons with no text). */
	public static ButtonGame button(com.badlogic.gdx.graphics.g2d.TextureRegion up) throws Exception
	{
		return onGdx(() -> {
			// Only the stage's top-level actors are searched, and the region is compared by
			// identity, so it must be the very TextureRegion the button was made with.
			for (Actor actor : ((AbstractScreen) game.getScreen()).getStage().getActors())
				if (actor instanceof ButtonGame && ((com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable)
						((ButtonGame) actor).getStyle().up).getRegion() == up)
					return (ButtonGame) actor;
			throw new AssertionError("no such button on " + game.getScreen().getClass().getSimpleName());
		});
	}

	/** Writes a character slot file as the game does: Ki,Skin,Name,Hair,Stage and five colours. */
	public static void slot(String file, String line) throws Exception
	{
		run(() -> {
			// A null line deletes the slot, leaving no character there.
			if (line == null)
				Gdx.files.local(file).delete();
			else
				Gdx.files.local(file).writeString(line, false);
		});
	}

	/**
	 * A returning player with only this fighter, in the first slot, picks it from the main menu:
	 * space opens.
	 */
	public static void playSlot(String line) throws Exception
	{
		slot("Character1", line);
		// With the other slots cleared only one character is offered; its button text is the
		// line's third field, so for "1000.0,Karate,Tester,..." the second tap is on "Tester".
		slot("Character2", null);
		slot("Character3", null);
		show(() -> new com.bravenex.dragonutz.Screens.MainMenuScreen(game, "MainMenu Screen"));
		tap("Play");
		tap(line.split(",")[2]);
	}

	private static ButtonGame find(Iterable<Actor> actors, String text)
	{
		for (Actor actor : actors)
		{
			if (actor instanceof ButtonGame && text.equals(((ButtonGame) actor).getText()))
				return (ButtonGame) actor;
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group)
			{
				ButtonGame inner = find(((com.badlogic.gdx.scenes.scene2d.Group) actor).getChildren(), text);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}

	/** A touch pressed and released at the middle of the actor, through the input processor. */
	public static void tap(Actor actor) throws Exception
	{
		run(() -> {
			Stage stage = actor.getStage();
			// The centre is taken in the actor's own coordinates and mapped through the stage to
			// screen coordinates, whose y points down as input events expect.
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(point);
			InputProcessor input = Gdx.input.getInputProcessor();
			// Pointer 0, button 0; down and up run in one posted call, so the screen sees a tap,
			// not a hold.
			input.touchDown((int) point.x, (int) point.y, 0, 0);
			input.touchUp((int) point.x, (int) point.y, 0, 0);
		});
		// Two frames let the screen act on the tap, such as changing screens, before the test
		// looks.
		frames(2);
	}

	/** Where the middle of the actor (raised by dy) is on the screen, in input coordinates. */
	public static int[] screenPoint(Actor actor, float dy) throws Exception
	{
		return onGdx(() -> {
			// dy is added in the actor's own coordinates before mapping, so a positive value moves
			// the point up on the actor.
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2 + dy));
			actor.getStage().stageToScreenCoordinates(point);
			return new int[] { (int) point.x, (int) point.y };
		});
	}

	/** A touch that stays down until release. */
	public static void press(int[] point, int pointer) throws Exception
	{
		// The touch stays down until release is sent for the same pointer, so holds can be timed
		// with sleeps between.
		run(() -> Gdx.input.getInputProcessor().touchDown(point[0], point[1], pointer, 0));
	}

	public static void release(int[] point, int pointer) throws Exception
	{
		run(() -> Gdx.input.getInputProcessor().touchUp(point[0], point[1], pointer, 0));
	}

	/** Makes the screen on the game's thread (it needs GL) and shows it. */
	public static void show(Callable<Screen> screen) throws Exception
	{
		// Making and setting the screen in two posted calls means its constructor has finished on
		// the GL thread before setScreen shows it.
		Screen made = onGdx(screen);
		run(() -> game.setScreen(made));
		frames(2);
	}

	public static void tap(String buttonText) throws Exception
	{
		tap(button(buttonText));
	}

	public static void key(int keycode) throws Exception
	{
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
		frames(2);
	}
}
