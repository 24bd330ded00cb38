/*
 * Builds every style once in the constructor from hex strings and hands them out by enum key. add
 * parses each string with Color.valueOf and gives every style its own white outer eye colour. get
 * returns the shared object, so a caller that changes its colours changes them for every later
 * caller.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The enemies' looks: one colour family per planet (humans on Earth, Maz, John, Lena, Guz) and the
 * demon bosses. Every style has an aura colour.
 */
public class CharacterStyleManager
{
	/**
	 * Five looks for each planet group and three for the demon bosses; the constructor adds every
	 * value.
	 */
	public enum ECharStyles
	{
		HUMAN1, HUMAN2, HUMAN3, HUMAN4, HUMAN5,
		MAZ1, MAZ2, MAZ3, MAZ4, MAZ5,
		JOHN1, JOHN2, JOHN3, JOHN4, JOHN5,
		LENA1, LENA2, LENA3, LENA4, LENA5,
		GUZ1, GUZ2, GUZ3, GUZ4, GUZ5,
		DEMON1, DEMON2, DEMON3
	}

	/**
	 * Filled once in the constructor and not changed afterwards by this class.
	 */
	ObjectMap<ECharStyles, CharacterStyle> m_styles = new ObjectMap<ECharStyles, CharacterStyle>();

	public CharacterStyleManager()
	{
		// Humans: skin tones, dark hair, calm auras.
		add(ECharStyles.HUMAN1, "f1c27dff", "3b2a1aff", "4fc3f7ff", "1c1c1cff");
		add(ECharStyles.HUMAN2, "e0ac69ff", "2e7d32ff", "81c784ff", "5d4037ff");
		add(ECharStyles.HUMAN3, "c68642ff", "1565c0ff", "ffffffff", "212121ff");
		add(ECharStyles.HUMAN4, "8d5524ff", "4e342eff", "ffb74dff", "000000ff");
		add(ECharStyles.HUMAN5, "ffdbacff", "0277bdff", "e57373ff", "fdd835ff");
		// Maz: red skins.
		add(ECharStyles.MAZ1, "e53935ff", "ffeb3bff", "ff7043ff", "212121ff");
		add(ECharStyles.MAZ2, "c62828ff", "ffffffff", "ffa726ff", "4e0000ff");
		add(ECharStyles.MAZ3, "ef9a9aff", "000000ff", "d50000ff", "b71c1cff");
		add(ECharStyles.MAZ4, "b71c1cff", "ffc107ff", "ff5252ff", "ffffffff");
		add(ECharStyles.MAZ5, "ff8a80ff", "3e2723ff", "ff3d00ff", "880e4fff");
		// John: green skins.
		add(ECharStyles.JOHN1, "43a047ff", "ffeb3bff", "69f0aeff", "1b5e20ff");
		add(ECharStyles.JOHN2, "66bb6aff", "d50000ff", "b2ff59ff", "000000ff");
		add(ECharStyles.JOHN3, "2e7d32ff", "ffffffff", "00e676ff", "827717ff");
		add(ECharStyles.JOHN4, "a5d6a7ff", "4a148cff", "76ff03ff", "33691eff");
		add(ECharStyles.JOHN5, "1b5e20ff", "ff6f00ff", "c6ff00ff", "ffffffff");
		// Lena: pink and violet skins.
		add(ECharStyles.LENA1, "f48fb1ff", "4a148cff", "ea80fcff", "880e4fff");
		add(ECharStyles.LENA2, "ce93d8ff", "000000ff", "ff80abff", "4a148cff");
		add(ECharStyles.LENA3, "ec407aff", "ffffffff", "e040fbff", "311b92ff");
		add(ECharStyles.LENA4, "ba68c8ff", "ffeb3bff", "f50057ff", "ffffffff");
		add(ECharStyles.LENA5, "f8bbd0ff", "1a237eff", "d500f9ff", "ad1457ff");
		// Guz: yellow and golden skins.
		add(ECharStyles.GUZ1, "fdd835ff", "000000ff", "ffff00ff", "5d4037ff");
		add(ECharStyles.GUZ2, "fbc02dff", "d50000ff", "ffd740ff", "212121ff");
		add(ECharStyles.GUZ3, "fff176ff", "1565c0ff", "ffab00ff", "e65100ff");
		add(ECharStyles.GUZ4, "f9a825ff", "ffffffff", "ffea00ff", "3e2723ff");
		add(ECharStyles.GUZ5, "ffe082ff", "4a148cff", "ffc400ff", "000000ff");
		// Demons: dark skins, glowing eyes, dark auras.
		add(ECharStyles.DEMON1, "4a148cff", "ff1744ff", "7c4dffff", "000000ff");
		add(ECharStyles.DEMON2, "212121ff", "ffea00ff", "d50000ff", "b0bec5ff");
		add(ECharStyles.DEMON3, "37474fff", "ff3d00ff", "651fffff", "ffffffff");
	}

	/**
	 * The arguments come in the order body, inner eyes, aura, hair; the outer eye colour is not an
	 * argument.
	 */
	void add(ECharStyles style, String body, String eyesIn, String aura, String hair)
	{
		// A new white Color is made for each style, so no two styles share their outer eye colour.
		m_styles.put(style, new CharacterStyle(Color.valueOf(body), new Color(Color.WHITE), Color.valueOf(eyesIn),
				Color.valueOf(aura), Color.valueOf(hair)));
	}

	/**
	 * Returns the same instance on every call, and finds one for every enum value, since the
	 * constructor adds them all.
	 */
	public CharacterStyle get(ECharStyles style)
	{
		return m_styles.get(style);
	}
}
