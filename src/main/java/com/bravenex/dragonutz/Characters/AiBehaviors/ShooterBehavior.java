/*
 * Charges ki, then, while not hit or attacking, acts every 7 time units: it flies toward a
 * detected enemy more than 1200 units away with no contact. Otherwise, in NORMAL status, it melees
 * on contact or shoots a ki ball; in FAST_FLIGHT it stops.
 */
package com.bravenex.dragonutz.Characters.AiBehaviors;

import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;

public class ShooterBehavior extends AiBasicBehavior {

	boolean m_bShoot = false;


	@Override
	public void Reset() {
		super.Reset();
		m_bShoot = false;
	}
	@Override
	public void Behave() {
		super.Behave();

		if (m_Character.GetCharacterStatus().GetStatus() != ECharacterStatus.GET_HIT
				&& m_Character.GetCharacterStatus().GetStatus() != ECharacterStatus.ATTACK) {

			if (m_Time > 7) {
				float invader_enemy_distance = (float) Math.sqrt(Math.pow(
						(m_Character.getX() - m_ScreenMainCharacter.getX()), 2)
						+ Math.pow((m_Character.getY() - m_ScreenMainCharacter
								.getY()), 2));
				if (m_Character.getCharacterAttributes().CanDetect(
						m_ScreenMainCharacter)
						&& m_Character.GetContacts().size == 0 && invader_enemy_distance > 1200) {// can detect but can't reach enemy
					m_Character.StartMoving(true,new Vector2(m_ScreenMainCharacter.getX(),m_ScreenMainCharacter.getY()));
				}

				else					
					if (m_Character.GetCharacterStatus().GetStatus() == ECharacterStatus.NORMAL)
					{						
						if (m_Character.GetContacts().size >0)
							m_Character.Attack(m_ScreenMainCharacter);

						else{
							// The aim point rises with distance: at 800 units it is 100 above the
							// enemy's center.
							m_bShoot = m_Character.ShootKiBall(new Vector2(m_ScreenMainCharacter.GetCenterX(),m_ScreenMainCharacter.GetCenterY()+invader_enemy_distance/8));

							// A failed shot resets m_Time to 0, so the character charges again for
							// 6 units before retrying.
							if (!m_bShoot) {
								m_Time = 0 ;
								return;
							}
						}

					}

					else
						if (m_Character.GetCharacterStatus().GetStatus() == ECharacterStatus.FAST_FLIGHT) {
							m_Character.StopMove();
						}
				// Setting 6.9 makes the next action come 0.1 later and skips the charge branch.
				m_Time = 6.9f;
			} else if (m_Time < 6) 
				m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
		}
	}
}
