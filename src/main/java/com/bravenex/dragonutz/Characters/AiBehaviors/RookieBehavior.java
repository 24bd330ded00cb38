/*
 * Alternates charging ki with flights to a random point in a 10000 by 1000 area.
 */
package com.bravenex.dragonutz.Characters.AiBehaviors;

import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;

import java.util.Random;

public class RookieBehavior extends AiBasicBehavior {

	Random r = new Random();

	
	@Override
	public void Behave() {
		super.Behave();
		
		if (m_Time > 10) {
			m_Character.StartMoving(true,new Vector2(r.nextFloat()*10000, r.nextFloat()*1000));
			// Restarting at 2 rather than 0 skips the charge branch, so later cycles wait 8 time
			// units between flights.
			m_Time = 2;
		} else if (m_Time < 2) 
			m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
	}

}
