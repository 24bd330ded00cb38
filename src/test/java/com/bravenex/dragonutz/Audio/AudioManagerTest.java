/*
 * Builds an AudioManager on fake sounds and music that log their calls, over a headless Gdx so the
 * preferences work. The logs then show that sounds scale with distance and obey the sound option,
 * and that the music follows the mode and the saved options. JUnit makes a new instance for each
 * test, so each test gets fresh fakes. audio() also clears the GameOptions preferences first, so
 * what one test saved does not carry into the other.
 */
package com.bravenex.dragonutz.Audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.HeadlessGdx;
import com.bravenex.dragonutz.PlatformServicesStandIn;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Preferences.PreferencesManager;

public class AudioManagerTest
{
	/** Keeps each play as "play volume pan" or "loop volume pan", and each stop. */
	static class FakeSound implements Sound
	{
		final List<String> calls = new ArrayList<String>();
		/**
		 * The id returned is the log size after adding, so the first call gets 1 and each later
		 * call a larger id.
		 */
		long play(String kind, float volume, float pan) { calls.add(kind + " " + volume + " " + pan); return calls.size(); }
		/**
		 * The shorter overloads end in the three-argument forms with pitch 1 and pan 0, so every
		 * path logs the same way.
		 */
		@Override public long play() { return play(1); }
		@Override public long play(float volume) { return play(volume, 1, 0); }
		@Override public long play(float volume, float pitch, float pan) { return play("play", volume, pan); }
		@Override public long loop() { return loop(1); }
		@Override public long loop(float volume) { return loop(volume, 1, 0); }
		@Override public long loop(float volume, float pitch, float pan) { return play("loop", volume, pan); }
		@Override public void stop() { calls.add("stop"); }
		@Override public void stop(long soundId) { calls.add("stop " + soundId); }
		@Override public void pause() {}
		@Override public void resume() {}
		@Override public void dispose() {}
		@Override public void pause(long soundId) {}
		@Override public void resume(long soundId) {}
		@Override public void setLooping(long soundId, boolean looping) {}
		@Override public void setPitch(long soundId, float pitch) {}
		@Override public void setVolume(long soundId, float volume) {}
		@Override public void setPan(long soundId, float pan, float volume) {}
	}

	static class FakeMusic implements Music
	{
		/**
		 * Only these two flags are tracked; the other calls do nothing.
		 */
		boolean playing, looping;
		@Override public void play() { playing = true; }
		@Override public void pause() { playing = false; }
		@Override public void stop() { playing = false; }
		@Override public boolean isPlaying() { return playing; }
		@Override public void setLooping(boolean isLooping) { looping = isLooping; }
		@Override public boolean isLooping() { return looping; }
		@Override public void setVolume(float volume) {}
		@Override public float getVolume() { return 1; }
		@Override public void setPan(float pan, float volume) {}
		@Override public void setPosition(float position) {}
		@Override public float getPosition() { return 0; }
		@Override public void dispose() {}
		@Override public void setOnCompletionListener(OnCompletionListener listener) {}
	}

	@BeforeClass
	public static void startGdx()
	{
		// audio() needs Gdx.app for its preferences, so Gdx is started once before any test.
		HeadlessGdx.start();
	}

	FakeSound punch = new FakeSound(), explosion = new FakeSound(), charge = new FakeSound();
	FakeMusic menu = new FakeMusic(), fight = new FakeMusic();
	PreferencesManager prefs;

	AudioManager audio()
	{
		Gdx.app.getPreferences("GameOptions").clear();
		prefs = new PreferencesManager();
		// A real AssetsManager is built, but its sounds and music are replaced before AudioManager
		// reads them.
		AssetsManager assets = new AssetsManager(new DragonRollX(new PlatformServicesStandIn()));
		assets.punch = punch;
		assets.explosion = explosion;
		assets.charge = charge;
		// The other five names share one fake, whose calls are not checked.
		assets.dodge = assets.kiball = assets.Knockback = assets.run = assets.teleport = new FakeSound();
		assets.menuMusic = menu;
		assets.actionMusic = fight;
		return new AudioManager(assets, prefs);
	}

	@Test
	public void soundsPlayByNameFadeWithDistanceAndObeyTheOption()
	{
		AudioManager audio = audio();
		// Volume 0.5 with no position logs "play 0.5 0.0".
		audio.PlaySound("punch", 0.5f, false);
		// 750 px away gives volume 1 - 750/1500 = 0.5 and pan 750/1500 = 0.5.
		audio.PlaySound("explosion", 750, 0, 0, 0);
		// 5000 px away fades to volume 0, so nothing is logged and explosion keeps a single call.
		audio.PlaySound("explosion", 5000, 0, 0, 0);
		assertEquals(List.of("play 0.5 0.0"), punch.calls);
		assertEquals(List.of("play 0.5 0.5"), explosion.calls);

		long id = audio.PlaySound("charge", 0.7f, 1f, 0f, true);
		audio.StopSound("charge", id);
		// An id that was never returned is still passed to stop.
		audio.StopSound("charge", 0);
		assertEquals(List.of("loop 0.7 0.0", "stop " + id, "stop 0"), charge.calls);

		prefs.SoundsOn = false;
		// The save makes the manager stop all sounds, which is the "stop" in punch's log;
		// PlaySound then returns -1.
		prefs.Save();
		assertEquals(-1, audio.PlaySound("punch"));
		assertTrue(punch.calls.contains("stop"));
	}

	@Test
	public void menuAndFightMusicSwitchAndSavedOptionsStartOrStopThem()
	{
		AudioManager audio = audio();
		audio.setMusicMode(true);
		assertTrue(menu.playing && menu.looping);
		// Switching to the fight track stops the menu track.
		audio.setMusicMode(false);
		assertTrue(fight.playing);
		assertFalse(menu.playing);

		// Stopping the sounds leaves the music playing.
		audio.StopAllSounds();
		assertTrue(fight.playing);

		prefs.MusicOn = false;
		// Saving with music off stops the track; saving with it on again restarts it, since it is
		// no longer playing.
		prefs.Save();
		assertFalse(fight.playing);
		prefs.MusicOn = true;
		prefs.Save();
		assertTrue(fight.playing);
	}
}
