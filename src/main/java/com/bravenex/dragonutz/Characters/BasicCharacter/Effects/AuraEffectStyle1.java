/*
 * Keeps the base pulse of 0, so its alpha stays at 0.45.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter.Effects;

import com.badlogic.gdx.graphics.Color;

/** A steady aura. */
public class AuraEffectStyle1 extends AbstractEffect
{
	public AuraEffectStyle1(Color color)
	{
		setColor(color);
	}
}
