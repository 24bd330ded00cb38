/*
 * Keeps a name-to-Sound map filled from the asset manager, plus two Music tracks. Every PlaySound
 * overload ends in the five-argument one, which checks the sound option on each call; positioned
 * sounds first turn a world position into volume and pan. The music's state is the menu flag plus
 * the MusicOn option, and both setMusicMode and every preferences save run UpdateMusic, which
 * leaves the wanted track as the only one playing.
 */
package com.bravenex.dragonutz.Audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Preferences.IPreferencesObserver;
import com.bravenex.dragonutz.Preferences.PreferencesManager;

/**
 * Plays the loaded sounds by name and the menu or fight music, as the options allow. It observes
 * the preferences, so saving the options starts or stops the music at once.
 */
public class AudioManager implements IPreferencesObserver
{
	// Beyond this distance (in world pixels) a positioned sound is silent.
	static final float HEARING_DISTANCE = 1500f;

	/**
	 * Keys are case-sensitive, so "Knockback" must be asked for with its capital.
	 */
	ObjectMap<String, Sound> m_sounds = new ObjectMap<String, Sound>();
	Music m_menuMusic;
	Music m_actionMusic;
	PreferencesManager m_prefs;
	/**
	 * Starts in menu mode, but no music plays until setMusicMode or a preferences save calls
	 * UpdateMusic.
	 */
	boolean m_bMenuMode = true;

	public AudioManager(AssetsManager assets, PreferencesManager prefs)
	{
		m_sounds.put("punch", assets.punch);
		m_sounds.put("charge", assets.charge);
		m_sounds.put("dodge", assets.dodge);
		m_sounds.put("explosion", assets.explosion);
		m_sounds.put("kiball", assets.kiball);
		m_sounds.put("Knockback", assets.Knockback);
		m_sounds.put("run", assets.run);
		m_sounds.put("teleport", assets.teleport);
		m_menuMusic = assets.menuMusic;
		m_actionMusic = assets.actionMusic;
		m_prefs = prefs;
		// From here on, saving the preferences calls PreferencesChanged.
		m_prefs.RegisterForUpdates(this);
	}

	public long PlaySound(String name)
	{
		return PlaySound(name, 1f, 1f, 0f, false);
	}

	public long PlaySound(String name, float volume, boolean loop)
	{
		return PlaySound(name, volume, 1f, 0f, loop);
	}

	/** Returns the id of the playing instance (for StopSound), or -1 when nothing plays. */
	public long PlaySound(String name, float volume, float pitch, float pan, boolean loop)
	{
		Sound sound = m_sounds.get(name);
		// An unknown name, sounds switched off, or no volume left after fading all return -1
		// without playing.
		if (sound == null || !m_prefs.SoundsOn || volume <= 0)
			return -1;
		return loop ? sound.loop(volume, pitch, pan) : sound.play(volume, pitch, pan);
	}

	public long PlaySound(String name, float x, float y, float refX, float refY)
	{
		return PlaySound(name, x, y, refX, refY, 1f);
	}

	/** The volume falls with the distance from the reference point; the pan follows the side. */
	public long PlaySound(String name, float x, float y, float refX, float refY, float volume)
	{
		// Example: 750 px away at volume 1 gives 1 - 750/1500 = 0.5; at 1500 px or more it gives
		// 0, which plays nothing.
		float fScaledVolume = volume * Math.max(0f, 1f - Vector2.dst(x, y, refX, refY) / HEARING_DISTANCE);
		// Only the horizontal offset counts: 750 px to the right gives 0.5, and past 1500 px the
		// value is clamped to 1.
		float fPan = MathUtils.clamp((x - refX) / HEARING_DISTANCE, -1f, 1f);
		return PlaySound(name, fScaledVolume, 1f, fPan, false);
	}

	/** A stale or unknown id stops nothing. */
	public void StopSound(String name, long id)
	{
		Sound sound = m_sounds.get(name);
		if (sound != null)
			sound.stop(id);
	}

	/** Stops the sound effects; the music goes on. */
	public void StopAllSounds()
	{
		// Sound.stop() with no id stops every instance of the sound, looped ones included.
		for (Sound sound : m_sounds.values())
			sound.stop();
	}

	/** true plays the menu music, false the fight music. */
	public void setMusicMode(boolean bMenu)
	{
		m_bMenuMode = bMenu;
		UpdateMusic();
	}

	@Override
	public void PreferencesChanged()
	{
		// Switching sounds off also cuts sounds already playing, such as loops.
		if (!m_prefs.SoundsOn)
			StopAllSounds();
		UpdateMusic();
	}

	void UpdateMusic()
	{
		Music wanted = m_bMenuMode ? m_menuMusic : m_actionMusic;
		Music other = m_bMenuMode ? m_actionMusic : m_menuMusic;
		// The other track is stopped first, so a change of mode never leaves both tracks playing.
		other.stop();
		if (!m_prefs.MusicOn)
		{
			wanted.stop();
			return;
		}
		wanted.setLooping(true);
		// A track that is already playing is left alone, so a repeated call or a save does not
		// restart it.
		if (!wanted.isPlaying())
			wanted.play();
	}
}
