package com.bravenex.dragonutz.Characters.AiBehaviors;

import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

/**
 * Base AI. Behave advances the timer and refreshes the cached status, distance, HP and ki.
 * Subclasses call super.Behave() first. Helpers return true when they acted, so callers chain them
 * by priority.
 */
public class AiBasicBehavior {

	/**
	 * The character this AI controls
	 */
	AiCharacter m_Character;
	/**
	 * The main character on this character's screen.
	 */
	Character m_ScreenMainCharacter;
	FightingScreen m_fatherScreen;
	/**
	 * time since last move.
	 */
	float m_Time = 0 ;
	/**
	 * this character's current status
	 */
	protected ECharacterStatus m_eStatus;
	/**
	 * the enemy's current status
	 */
	protected ECharacterStatus m_eEnemyStatus;
	/**
	 * the current distance from the enemy character
	 */
	protected float m_distanceFromEnemy;
	/**
	 * the percent of how much hit points left
	 */
	protected float m_fCurrentHPPercent;
	/**
	 * the current ki percentage
	 */
	protected double m_fCurrentKiPercent;
	/**
	 * if ki ball shoot has started this is true. otherwise false.
	 */
	protected boolean bStartedShooing = false;
	
	/**
	 * if in middle of a certain action - than don't change for a while
	 */
	protected boolean m_bIsLocked = false;


	public void Behave() {
		// The timer advances only once SetCharacter has linked the character, its screen and the
		// main character.
		if (m_Character != null && m_fatherScreen != null && m_ScreenMainCharacter != null){
			m_Time += m_Character.GetTimeDelta();
		}

		//update vars
		UpdateVars();
	}

	/**
	 * Must run before Behave. Keeps the main character returned at this call.
	 */
	public void SetCharacter(AiCharacter chara){
		m_Character = chara;
		m_fatherScreen = m_Character.getFatherScreen();
		m_ScreenMainCharacter=m_Character.getFatherScreen().GetMainCharacter();
	}

	public void UpdateVars() {
		m_eStatus = m_Character.GetCharacterStatus().GetStatus();
		m_eEnemyStatus = m_ScreenMainCharacter.GetCharacterStatus().GetStatus();
		m_distanceFromEnemy = (float) Math.sqrt(Math.pow(
				(m_Character.getX() - m_ScreenMainCharacter.getX()), 2)
				+ Math.pow((m_Character.getY() - m_ScreenMainCharacter
						.getY()), 2));
		// Both sides are cast to float so the ratio keeps its fraction, e.g. 30 of 200 HP gives
		// 0.15.
		m_fCurrentHPPercent = (float)m_Character.getCharacterAttributes().m_nCurrentHP/(float)m_Character.getCharacterAttributes().m_nMaxHP;
		m_fCurrentKiPercent = m_Character.getCharacterAttributes().m_nCurrentKiPercentage;
	}

	//UTILITY FUNCTIONS:
	public boolean isAbleAndShouldMakeMove() {
		// False while hit, attacking, shooting or dead. If the enemy is dead it also stops moving
		// and returns false.
		boolean result =false;
		if (m_eStatus==ECharacterStatus.GET_HIT || m_eStatus==ECharacterStatus.ATTACK
				|| m_eStatus == ECharacterStatus.SHOOT_KI_BALL || m_eStatus==ECharacterStatus.DEAD)
			result = false;
		else if (m_eEnemyStatus==ECharacterStatus.DEAD)
			m_Character.StopMove();
		else result = true;
		
		return result;
	}
	
	public boolean isInMiddleOfMove() {
		// True when no action lock is held.
		return !m_bIsLocked;
	}
	
	public boolean chargeIfSafeAndNeeded() {
		boolean result =false;
		// Charges only while ki is below 1 and the enemy is more than 7000 away.
		if (isInMiddleOfMove() && m_fCurrentKiPercent<1 && m_distanceFromEnemy>7000) {
			m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
			result = true;
		}
		return result;
	}

	/**
	 * returns true if the enemy is detected.
	 */
	public boolean canDetectEnemy() {
		return m_Character.getCharacterAttributes().CanDetect(m_ScreenMainCharacter);
	}
	
	/**
	 * if the enemy is shooting a ki ball from medium range - dodge upwards and return true.
	 */
	public boolean dodgeKiBallIfNearEnemy() {
		boolean result = false;
		// Dodges only between 200 and 2000 away, both exclusive. Keeping x and targeting y 10000
		// sends it straight up.
		if (isInMiddleOfMove() && m_distanceFromEnemy<2000&& m_distanceFromEnemy>200 && m_eEnemyStatus == ECharacterStatus.SHOOT_KI_BALL) {
			m_Character.StartMoving(true,new Vector2(m_Character.getX(),10000));
			result = true;
		}
		return result;
	}
	
	/**
	 * if not touching the enemy than fly towards him, else if the enemy isn't dead do combat attack.
	 * @return - returns true if action was done.
	 */
	public boolean flyTowardsAndAttackEnemy() {
		boolean result = false;
		
		if (isInMiddleOfMove()) {
			// No contacts means not touching the enemy, so it closes in first.
			if (m_Character.GetContacts().size == 0) {
				m_Character.StartMoving(true,new Vector2(m_ScreenMainCharacter.getX(),m_ScreenMainCharacter.getY()));
				result = true;
			}
			else if(m_eEnemyStatus != ECharacterStatus.DEAD) {
				m_Character.Attack(m_ScreenMainCharacter);
				result = true;
			}
		}
		return result;
		
		
	}
	
	public boolean shootKiBallIfCloseToEnemyAndAboutToDie() {
		boolean result = false;
		// Below 17% HP and within 3000 it stops first, then aims above center by distance/5, e.g.
		// 1500 away aims 300 higher. This check ignores the lock.
		if (m_fCurrentHPPercent<0.17f && m_distanceFromEnemy<3000) {
			
			if (m_Character.m_bIsMoving)
				m_Character.StopMove();
			result = m_Character.ShootKiBall(new Vector2(m_ScreenMainCharacter.GetCenterX(),m_ScreenMainCharacter.GetCenterY()+m_distanceFromEnemy/5));
			bStartedShooing = result;
			// A successful shot sets the lock, which makes the other helpers return false until
			// Reset.
			m_bIsLocked = result;
		} else
			bStartedShooing = false;

		return result;
	}
	
	public boolean chargeIfNeeded() {
		boolean result =false;
		if (isInMiddleOfMove() && m_fCurrentKiPercent<1) {
			m_Character.GetCharacterStatus().SetStatus(ECharacterStatus.CHARGE);
			result = true;
		}
		return result;
	}
	
	/**
	 * Resets the behavior state.
	 */
	public void Reset() {
		m_Time = 0;
		bStartedShooing = false;
		// Within these classes, only Reset releases the lock set by a shot.
		m_bIsLocked = false;
	}

}
