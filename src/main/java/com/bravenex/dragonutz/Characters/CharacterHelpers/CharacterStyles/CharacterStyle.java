/*
 * Holds five colours in public fields; the constructor stores the given Color objects themselves,
 * so a later change to one of them changes this style too.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles;

import com.badlogic.gdx.graphics.Color;

/**
 * The colours of a look; a null colour leaves that part as it is.
 */
public class CharacterStyle
{
	public Color m_bodyColor;
	public Color m_eyesOutColor;
	public Color m_eyesInColor;
	public Color m_auraColor;
	public Color m_hairColor;

	public CharacterStyle(Color body, Color eyesOut, Color eyesIn, Color aura, Color hair)
	{
		m_bodyColor = body;
		m_eyesOutColor = eyesOut;
		m_eyesInColor = eyesIn;
		m_auraColor = aura;
		m_hairColor = hair;
	}
}
