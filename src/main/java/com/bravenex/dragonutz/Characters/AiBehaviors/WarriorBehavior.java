/*
 * Charges ki while m_Time is under 6. Once it passes 7, and while not hit or attacking, it flies
 * toward a detected enemy it isn't touching, or stops fast flight, and then melees on contact in
 * NORMAL status.
 */
package com.bravenex.dragonutz.Characters.AiBehaviors;

import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;

public class WarriorBehavior extends AiBasicBehavior {

	
	@Override
	public void Behave() {
		super.Behave();
		
		if (m_Character.GetCharacterStatus().GetStatus() != ECharacterStatus.GET_HIT
				&& m_Character.GetCharacterStatus().GetStatus() != ECharacterStatus.ATTACK) {
			
			if (m_Time > 7) {
				if (m_Character.getCharacterAttributes().CanDetect(m_ScreenMainCharacter)
						&& m_Character.GetContacts().size == 0)// received info about enemy
					m_Character.StartMoving(true,new Vector2(m_ScreenMainCharacter.getX(),m_ScreenMainCharacter.getY()));
				else {
					if (m_Character.GetCharacterStatus().GetStatus() == ECharacterStatus.FAST_FLIGHT)
						m_Character.StopMove();
				}
				// This check runs in the same frame as the move branch, so both a move and an
				// attack can happen in one call.
				if (m_Character.GetContacts().size >0 && m_Character.GetCharacterStatus().GetStatus() == ECharacterStatus.NORMAL) 
					m_Character.Attack(m_ScreenMainCharacter);
				// Setting 6.9 repeats the action 0.1 later and keeps charging from restarting.
				m_Time = 6.9f;
			} else if (m_Time < 6) {
				m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
				
			}
		}
	}
}
