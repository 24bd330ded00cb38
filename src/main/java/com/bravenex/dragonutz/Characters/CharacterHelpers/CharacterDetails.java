/*
 * Keeps one character's look and Ki, and stores them as a single comma-separated line in a local
 * file. The constructor sets defaults, and load overwrites them from the file if it exists. Every
 * change method ends by calling Save, which rewrites the whole file. Save writes the fields in the
 * same order load reads them, with colors as the hex strings that Color.valueOf parses back.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

public class CharacterDetails {	
	public CharacterDetails(String strFileName)
	{
		m_strFileName = strFileName;
		m_strCharacterName = "Ori";
		m_dKi = 100;		
		m_strSkin = "RippedPants";
		m_strHairStyle = "Hair";
		m_nStage = 0;
		m_bodyColor = new Color(Color.WHITE);
		m_eyesInColor = new Color(Color.BLACK);
		m_eyesOutColor = new Color(Color.WHITE);
		m_hairColor = new Color(.095f, 0.075f, 0.68f, 1);
		m_auraColor = new Color(Color.RED);
	}
	
	public void load()
	{
		try
		{
			// With no file, the constructor defaults stay. If parsing fails partway, fields read
			// before the failure keep their new values and the rest keep their old ones.
			if(Gdx.files.local(m_strFileName).exists())		
			{
				FileHandle file = Gdx.files.local(m_strFileName);
				//file format Ki,SkinName,CharacterName,HairStyle,Stage,HairColor,BodyColor,AuraColor,EyesOutColor,EyesInColor		
				String strValues [] = file.readString().split("[,]");
				// An empty first field, as in a line starting ",RippedPants", gives 300 Ki rather
				// than the constructor's 100.
				if(strValues[0].isEmpty())
				{
					m_dKi = 300;
				}
				else
				{
					m_dKi = Double.parseDouble(strValues[0]);
				}
				m_strSkin = strValues[1];
				m_strCharacterName = strValues[2];
				m_strHairStyle = strValues[3];
				m_nStage = Integer.parseInt(strValues[4]);
				// set copies into the existing Color objects, so code already holding these
				// references sees the loaded values.
				m_hairColor.set(Color.valueOf(strValues[5]));
				m_bodyColor.set(Color.valueOf(strValues[6]));
				m_auraColor.set(Color.valueOf(strValues[7]));
				m_eyesOutColor.set(Color.valueOf(strValues[8]));
				m_eyesInColor.set(Color.valueOf(strValues[9]));
				
				ValidateValues();
			}		
		}
		catch(Exception ex)
		{
			
		}
	}	
	
	public void ValidateValues()
	{
	}
	
	public void Save()
	{
		FileHandle file = Gdx.files.local(m_strFileName);		
		ValidateValues();
		// Commas are stripped so the Ki value cannot add a field; a Ki of 100 is written as
		// "100.0".
		String strKi = (m_dKi+"").replace(",", "");		
		file.writeString(strKi + "," + m_strSkin + "," + m_strCharacterName + "," + m_strHairStyle + "," + m_nStage + "," +
				m_hairColor.toString() + "," + m_bodyColor.toString() + "," + m_auraColor.toString() + "," +
				m_eyesOutColor.toString() + "," + m_eyesInColor.toString(),false);		
	}
	
	public void SaveNewCharacter()
	{
		Save();
	}
	
	public void SaveCharacter(com.bravenex.dragonutz.Characters.BasicCharacter.Character charToSave)
	{
		SaveCharacter(charToSave, 0);
	}
	
	public void SaveCharacter(com.bravenex.dragonutz.Characters.BasicCharacter.Character charToSave,int nStageIndex)
	{
		m_dKi = charToSave.getCharacterAttributes().m_nBaseKiLevel;
		m_strSkin = charToSave.getCharacterAnimation().m_skeleton.getSkin().getName();
		// The stage only rises: a stored 2 with index 1 stays 2, while index 3 makes it 3.
		if(nStageIndex > m_nStage)
		{
			m_nStage = nStageIndex;
		}
		Save();
	}
	
	public void addKi(double additionalKi)
	{
		m_dKi+=additionalKi;
		Save();
	}
	
		
	public String m_strCharacterName;
	TextureAtlas m_atlas;
	public Skeleton m_skeleton;
	SkeletonData m_skeletonData;
	public double m_dKi;
	public String m_strSkin;
	public String m_strHairStyle;
	public int m_nStage;
	private String m_strFileName;
	public Color m_bodyColor;
	public Color m_eyesInColor;
	public Color m_eyesOutColor;
	public Color m_hairColor;
	public Color m_auraColor;
	
}
