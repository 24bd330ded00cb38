/*
 * Tracks a character's current and previous status, how long each has lasted, and an air flag, and
 * it ends timed states. SetStatus records the outgoing state whenever the status or the air flag
 * changes, unless the status is locked, as it is on death. render advances the timer by the
 * character's frame delta and calls Normal on the character once an attack, hit, guard or dodge
 * has run its time.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter;

import com.bravenex.dragonutz.Characters.UserCharacter;

public class CharacterStatus {

	public static enum ECharacterStatus {
		NORMAL,		
		CHARGE,		
		FAST_FLIGHT,
		ATTACK,
		GUARD,
		DODGE,
		GET_HIT,		
		SHOOT_KI_BALL,
		KNOCKED_BACK,
		DEAD,
	};	

	Character m_attachedCharacter;
	
	float m_fCurrentStatusTime = 0f;
	ECharacterStatus m_CurrentStatus = ECharacterStatus.NORMAL;
	boolean m_bCurrentAirStatus = false;
		
	float m_fPreviousStatusTime = 0f;
	ECharacterStatus m_PreviousStatus = ECharacterStatus.NORMAL;
	boolean m_bPreviousAirStatus = false;
		
	/**
	 * Stays true through the first render after a change, because the timer is still 0 then, and
	 * the next render clears it.
	 */
	boolean m_bDidStatusChanged = true;
	
	boolean m_bLockStatus = false;
	
	public void create(Character ownerCharacter) {
		m_attachedCharacter = ownerCharacter;
	}

	public void resize(int width, int height) {

	}

	public void render() {
		if(m_fCurrentStatusTime != 0f)			
			m_bDidStatusChanged = false;	
	
		m_fCurrentStatusTime += m_attachedCharacter.GetTimeDelta();

		if((m_CurrentStatus == ECharacterStatus.ATTACK || m_CurrentStatus == ECharacterStatus.SHOOT_KI_BALL) &&
				m_fCurrentStatusTime > m_attachedCharacter.getCharacterAttributes().m_nAttackDelay){
			m_attachedCharacter.Normal();
		}
		
		// Characters that are not a UserCharacter stay in GET_HIT for twice the attack delay,
		// while user characters recover after one.
		float fGetHitDelay = (m_attachedCharacter instanceof UserCharacter?
					(float)m_attachedCharacter.getCharacterAttributes().m_nAttackDelay		:
					(float)m_attachedCharacter.getCharacterAttributes().m_nAttackDelay*2f	);
		
		if((m_CurrentStatus == ECharacterStatus.GET_HIT) &&
				m_fCurrentStatusTime > fGetHitDelay){
			m_attachedCharacter.Normal();
		}

		if((m_CurrentStatus == ECharacterStatus.GUARD || m_CurrentStatus == ECharacterStatus.DODGE) &&
				m_fCurrentStatusTime > 0.15){
			m_attachedCharacter.Normal();
		}
		
	}

	public void dispose() {

	}


	public ECharacterStatus GetStatus()  { return m_CurrentStatus;}
	public float GetCurrentStatusTime() { return m_fCurrentStatusTime; }
	public boolean GetAirStatus() { return m_bCurrentAirStatus; }

	public ECharacterStatus GetPreviousStatus()  { return m_PreviousStatus;}
	public float GetPreviousStatusTime() {return m_fPreviousStatusTime;}

	public boolean GetStatusChanged() {return m_bDidStatusChanged;}

	public void SetStatus(ECharacterStatus newStatus) {
		SetStatus(newStatus, m_bCurrentAirStatus);
	}
	public void SetStatus(ECharacterStatus newStatus, boolean btAirStatus) {
		// While locked, every change is dropped, including the GET_HIT that follows a killing
		// blow.
		if(!m_bLockStatus)
		{
			// Setting the same status and air flag again does nothing, so the timer keeps running
			// instead of restarting.
			if((newStatus != m_CurrentStatus)||
					(m_bCurrentAirStatus != btAirStatus))
			{
				m_PreviousStatus = m_CurrentStatus;
				m_fPreviousStatusTime = m_fCurrentStatusTime;
				
				m_bPreviousAirStatus = m_bCurrentAirStatus;
	
				m_CurrentStatus = newStatus;
				m_fCurrentStatusTime = 0f;
				m_bCurrentAirStatus = btAirStatus;	
				
				m_bDidStatusChanged = true;
			}
		}
	}
	
	public void LockStatus(boolean bLock) { this.m_bLockStatus = bLock; }

}
