/*
 * Draws a character's aura around its sprite while the character is alive and either in CHARGE
 * status or over the charged ki threshold. create takes the batch from the owner's screen and
 * builds the aura effect, which render and dispose then use, so create must come first.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Characters.BasicCharacter.Effects.AbstractEffect;
import com.bravenex.dragonutz.Characters.BasicCharacter.Effects.AuraEffectStyle1;
import com.bravenex.dragonutz.Characters.BasicCharacter.Effects.AuraEffectStyle2;

public class CharacterEffects {
	Character m_attachedCharacter;
	Batch m_batch;

	
	AbstractEffect m_AuraEffect;
	
	public CharacterEffects() { }
	
	
	public void create(Character ownerCharacter, Color auraColor) {
		m_attachedCharacter = ownerCharacter;				
		m_batch = ownerCharacter.getFatherScreen().getBatch();
		// With this value fixed at 1 the else branch runs and builds AuraEffectStyle2, and a null
		// color falls back to red.
		float fAuraEffect = 1f;
		
		if(fAuraEffect == 2f) {
			if(auraColor != null) 
				m_AuraEffect = new AuraEffectStyle1(auraColor);
			else			
				m_AuraEffect = new AuraEffectStyle1(Color.RED);
		} else {
			if(auraColor != null)
				m_AuraEffect = new AuraEffectStyle2(auraColor);
			else
				m_AuraEffect = new AuraEffectStyle2(Color.RED);		
		}
	}

	public void resize(int width, int height) {
	}

	public void render() {
		float delta = m_attachedCharacter.GetTimeDelta();
		
		boolean bDrawAura = false;
		
		if(m_attachedCharacter.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD) {
			if(m_attachedCharacter.GetCharacterStatus().GetStatus() == ECharacterStatus.CHARGE
				||	m_attachedCharacter.getCharacterAttributes().IsCharged()
				){
				bDrawAura = true;						
			}
		}
		
		if(bDrawAura) {
			// During FAST_FLIGHT the aura is drawn in its partial form, and it faces left when the
			// sprite is flipped.
			boolean bDrawFull = m_attachedCharacter.GetCharacterStatus().GetStatus() != ECharacterStatus.FAST_FLIGHT;			
			boolean bDrawAuraToLeft = m_attachedCharacter.getFlipX();
			m_AuraEffect.Draw(m_batch, delta, m_attachedCharacter.getX(),  m_attachedCharacter.getY(), bDrawFull, bDrawAuraToLeft);
		}
	}	

	
	public void dispose() {
		m_AuraEffect.dispose();
	}
	
	public AbstractEffect getAuraEffect() { return m_AuraEffect; }
}
