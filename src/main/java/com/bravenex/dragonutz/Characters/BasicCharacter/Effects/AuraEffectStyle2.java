/*
 * Sets the pulse to 0.12, so its alpha swings between 0.33 and 0.57.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter.Effects;

import com.badlogic.gdx.graphics.Color;

/** A pulsing aura; without a colour it is white until setColor. */
public class AuraEffectStyle2 extends AbstractEffect
{
	public AuraEffectStyle2()
	{
		m_fPulse = 0.12f;
	}

	public AuraEffectStyle2(Color color)
	{
		// this() runs first, so the pulse is set whichever constructor is used.
		this();
		setColor(color);
	}
}
