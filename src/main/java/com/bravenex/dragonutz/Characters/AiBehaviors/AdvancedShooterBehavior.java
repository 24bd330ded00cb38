/*
 * Runs an AI character through three modes held in two flags: charging, closing in and shooting,
 * each timed by m_Time, which the base Behave advances by the frame delta. It charges until m_Time
 * passes 5, then shoots if the enemy is closer than 20 units and otherwise starts closing in.
 * Shooting repeats every 0.5 until ShootKiBall returns false, which drops it back to charging.
 */
package com.bravenex.dragonutz.Characters.AiBehaviors;

import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;

public class AdvancedShooterBehavior extends AiBasicBehavior{

	boolean m_bShoot = false;
	boolean m_bGetCloser = false;

	@Override
	public void Behave() {
		super.Behave();
		
		if (m_bShoot) {
			m_bGetCloser = false;
			if (m_Time > 0.5) {
				// A false return clears m_bShoot, so the next frame takes the charge branch
				// instead.
				m_bShoot = m_Character.ShootKiBall(new Vector2(m_ScreenMainCharacter.getX(),m_ScreenMainCharacter.getY()+60));
				m_Time = 0;
			}
		}
		else if (m_bGetCloser) {
			if (m_Time > 5) {
				m_Character.StartMoving(true,new Vector2(m_ScreenMainCharacter.getX(),m_ScreenMainCharacter.getY()));
				m_Time = 0;
				// The distance is measured right after StartMoving, before the character has moved
				// any closer.
				float invader_enemy_distance = (float) Math.sqrt(Math.pow(
						(m_Character.getX() - m_ScreenMainCharacter.getX()), 2)
						+ Math.pow((m_Character.getY() - m_ScreenMainCharacter
								.getY()), 2));
				if (invader_enemy_distance < 20) 
					m_bShoot = true;
			}
		}
		else {
			m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
			// m_Time is not reset here, so when the get-closer flag is set, the next frame's
			// m_Time is still above 5 and the first move starts at once.
			if (m_Time > 5) {
				float invader_enemy_distance = (float) Math.sqrt(Math.pow(
						(m_Character.getX() - m_ScreenMainCharacter.getX()), 2)
						+ Math.pow((m_Character.getY() - m_ScreenMainCharacter
								.getY()), 2));
				if (invader_enemy_distance < 20) 
					m_bShoot = true;
				else m_bGetCloser = true;
			}
		}
	}

}
