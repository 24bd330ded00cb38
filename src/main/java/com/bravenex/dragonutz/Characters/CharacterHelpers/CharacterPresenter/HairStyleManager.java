/*
 * Holds a fixed list of six hair styles. It looks them up by attachment name or by full attachment
 * path, or picks a random colorable one with a random color.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

//Note: This class stores all the hair styles for the game
public class HairStyleManager 
{
	public HairStyleManager()
	{
		// Two styles are not colorable and carry fixed eyebrow colors; the other four accept
		// tinting.
		m_HairStyles.add(new HairStyle("Hair", "Style 1", false, new Color(.095f, 0.075f, 0.68f, 1)));
		m_HairStyles.add(new HairStyle("RegularWhite", "Style 2", true));
		m_HairStyles.add(new HairStyle("Gihatsu", "Style 3", true));
		m_HairStyles.add(new HairStyle("Goku", "Style 4", false,new Color(Color.BLACK)));
		m_HairStyles.add(new HairStyle("GokuWhite", "Style 5", true));
		m_HairStyles.add(new HairStyle("SuperHairWhite", "Style 6", true));
	}
	
	public HairStyle getByName(String strName)
	{
		for (HairStyle hs : m_HairStyles) 
		{
	        if (hs.m_strActualName.equals(strName)) 
	        {
	            return hs;
	        }
		}
		
		return null;
	}
	
	public HairStyle getByLongName(String strName)
	{
		for (HairStyle hs : m_HairStyles) 
		{
			// Matches names like "Hair Styles/Goku", the path form CharacterPresenter passes to
			// the skeleton.
			String longName = "Hair Styles/" + hs.m_strActualName;
			if (longName.equals(strName)) 
			{
				return hs;
			}
		}
		
		return null;
	}
	
	public HairStyle GetRandomHair()
	{
		// Any style may be drawn. The loop ends only if a colorable style is among those drawn.
		HairStyle hs = m_HairStyles.get(m_random.nextInt(m_HairStyles.size));		
		while(!hs.m_bIsColorable)
		{
			hs = m_HairStyles.get(m_random.nextInt(m_HairStyles.size));	
		}
		
		// Returns a new HairStyle, so the listed style is left unchanged; each color channel falls
		// in [0, 1), with alpha fixed at 1.
		return new HairStyle(hs.m_strActualName,hs.m_strPresentationName,true,new Color(m_random.nextFloat(),m_random.nextFloat(), m_random.nextFloat(),1));
	}
	
	public Array<HairStyle> m_HairStyles = new Array<HairStyle>();
	Random m_random = new Random();
	
}
