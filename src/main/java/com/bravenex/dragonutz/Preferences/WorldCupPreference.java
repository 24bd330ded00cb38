/*
 * Keeps a separate record of the most waves passed in its own preferences store and reports each
 * new high to the game's statistics manager. It reuses the parent's observer list but overrides
 * Load and Save so only the record key is read and written.
 */
package com.bravenex.dragonutz.Preferences;

import com.badlogic.gdx.Gdx;
import com.bravenex.dragonutz.DragonRollX;

public class WorldCupPreference extends PreferencesManager 
{

	public int WavesPassedRecord;
	
	DragonRollX m_game;

	public WorldCupPreference(DragonRollX game)
	{
		WavesPassedRecord = 0;
			
		m_game = game;
		
		// The parent constructor has already run this class's Load against the GameOptions store;
		// switching the file and loading again makes the record come from WorldCupPreferences.
		m_PreferenceFile = Gdx.app.getPreferences("WorldCupPreferences");	
		Load();
	}
	
	@Override
	public void Load()
	{		
		// Read record
		WavesPassedRecord = m_PreferenceFile.getInteger("WavesPassedRecord", 0);
	}
	
	@Override
	public void Save()
	{
		// Save record
		m_PreferenceFile.putInteger("WavesPassedRecord", WavesPassedRecord);
		
		m_PreferenceFile.flush();
		
		UpdateObservers();
	}
	
	/**
	 * Overwrites and saves unconditionally, even with a lower value, and reports nothing.
	 */
	public void SaveNewRecord(int Record)
	{
		WavesPassedRecord = Record;
		Save();
	}
	
	/**
	 * Only a strictly greater value counts: with a record of 7, passing 7 does nothing while 8
	 * reports, stores and saves.
	 */
	public void SaveIfRecord(int Record)
	{
		if(Record > WavesPassedRecord)
		{
			WavesPassedRecord = Record;
			m_game.StatisticsManager().ReportEvent("Game", "Record", "", (long)Record);
			Save();
		}		
	}

}
