/*
 * Holds one hair style: its attachment name, a display label, whether slot tinting applies, and an
 * optional eyebrow color.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter;

import com.badlogic.gdx.graphics.Color;

public class HairStyle 
{
	public HairStyle(String strActualName, String strPresentationName, boolean isColorable)
	{
		// Eyebrow color is null when not given.
		this(strActualName, strPresentationName, isColorable,null);
	}
	
	public HairStyle(String strActualName, String strPresentationName, boolean isColorable, Color eyeBrowsColors)
	{	
		m_strActualName = strActualName;
		m_strPresentationName = strPresentationName;
		m_bIsColorable = isColorable;
		m_clrForEyeBrows = eyeBrowsColors;
	}
	public String m_strActualName;
	public String m_strPresentationName;	
	public boolean m_bIsColorable;
	public Color m_clrForEyeBrows;
}
