/*
 * Persists three game options, music, sound and lives, in the libGDX preferences store named
 * GameOptions, and tells registered observers when they are saved. The constructor opens the store
 * and loads at once, so the public fields hold stored or default values before any caller reads
 * them. Callers change the fields, then call Save to write, flush and notify.
 */
package com.bravenex.dragonutz.Preferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

public class PreferencesManager 
{
	public boolean SoundsOn;		
	public boolean MusicOn;
	public int Lives;
	
	protected Preferences m_PreferenceFile;		// Preferences file reference
	protected Array<IPreferencesObserver> m_observers = new Array<IPreferencesObserver>();
	
	public PreferencesManager()
	{
		m_PreferenceFile = Gdx.app.getPreferences("GameOptions");	
		Load();
	}
	
	public void Load()
	{		
		// Sound states
		MusicOn = m_PreferenceFile.getBoolean("MusicOn", true);
		SoundsOn = m_PreferenceFile.getBoolean("SoundsOn", true);
		// Defaults apply when a key is missing, so a first run gives music on, sounds on and three
		// lives.
		Lives = m_PreferenceFile.getInteger("Lives", 3);
	}
	
	public void Save()
	{
		Save(true);
	}
	
	/**
	 * Passing false still writes and flushes but skips the observer callbacks.
	 */
	public void Save(boolean bUpdateObservers)
	{
		// Sounds states
		m_PreferenceFile.putBoolean("MusicOn", MusicOn);
		m_PreferenceFile.putBoolean("SoundsOn", SoundsOn);
		m_PreferenceFile.putInteger("Lives", Lives);
		
		m_PreferenceFile.flush();		
		
		if(bUpdateObservers)
			UpdateObservers();
	}
	
	/**
	 * No duplicate check, so an observer registered twice gets two callbacks per save.
	 */
	public void RegisterForUpdates(IPreferencesObserver observer)
	{
		m_observers.add(observer);		
	}		
	
	
	protected void UpdateObservers()
	{
		for (int i = 0; i < m_observers.size; i++) 
		{
			m_observers.get(i).PreferencesChanged();
		}	
	}	
}
