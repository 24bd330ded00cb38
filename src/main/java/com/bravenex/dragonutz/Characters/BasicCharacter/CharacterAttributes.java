/*
 * Holds a fighter's combat numbers and updates them each frame from its ki level. The constructor
 * sets base ki, HP, defense and the guard dividers. create attaches the owning Character and calls
 * RecalculateKi, which derives ki limits, ki rates and ki-ball stats from base ki, then calls
 * RecalculateAttributes, which derives speed, power and attack delay from current ki. render moves
 * current ki toward base, or up toward the maximum while charging, or down in slow motion, then
 * re-derives the percentage and the attributes. Hits pass through dodge and guard rolls before HP
 * is lost, and a killing blow raises the attacker's base ki through Kill.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter;

import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.KiBall;

import java.util.Random;

public class CharacterAttributes {

	Character m_attachedCharacter;
	
	/**
	 * Maximum ki is base ki times this, and minimum is base ki divided by MIN_KI_DIVISER, so base
	 * 100 gives a range of 33.3 to 300.
	 */
	float MAX_KI_MULTIPILER = 3.0f;
	float MIN_KI_DIVISER = 3.0f;
	
	/**
	 * The charge rate per second is base ki over this, e.g. 50 per second for base 100.
	 */
	float KI_CHARGE_DIVISER = 2.0f;
	
	// TUNING
	float KI_REGENRATION_PER_SECOND_DIVISER = 200.0f;
	float KI_LOSS_PER_SECOND_DIVISER = 200.0f;
	/**
	 * Slow motion drains ten times faster than normal decay: base 100 gives 0.5 per second of
	 * normal loss but 5 per second in slow motion.
	 */
	float SLOW_MOTION_KI_LOSS_PER_SECOND_DIVISER = 20.0f;
	
	float KI_TO_SPEED_PRECENTAGE = 3.0f;
	float FAST_SPEED_MULTIPILER = 2.0f;
	
	/**
	 * CanDetect sees a target within this many pixels per point of the target's current ki.
	 */
	float DETECTION_KI_FOR_PIXEL = 30.0f;
	float MIN_SPEED = 700.0f;
	
	float KI_TO_POWER_DIVISER = 50.0f;
	
	public double m_nSpeed;
	public double m_nFastSpeed;
	public double m_nPower;
	public double m_nAttackDelay;
	public double m_nDefense;
	public double m_nDodge;
	public double m_nGuard;
	public double m_nDetection;
	public double m_nDetectionProtection;
	
	public double m_nGuardHpLossDivider;
	public double m_nGuardKiLossDivider;
	
	public double m_nMaxHP;	
	public double m_nCurrentHP;
	
	public double m_nKiBallCost;
	public double m_nKiBallSpeed;
	public double m_nKiBallPower;
	
	public int m_nKills;

	public double m_nBaseKiLevel;
	public double m_nMinKiLevel;
	public double m_nMaxKiLevel;
	public double m_nCurrentKiPercentage;
	public double m_nCurrentKiLevel;
	public double m_nKiChargePerSecond;
	public double m_nNormalKiRegeneration;
	public double m_nNormalKiLoss;
	public double m_nSlowMotionKiLoss;	
	
	Random rand = new Random();
	
	/**
	 * Only InitStats runs here, so the limits, rates and attributes set in RecalculateKi stay at
	 * zero until create is called.
	 */
	public CharacterAttributes(double dl_nBaseKiLevel) {
		InitStats(dl_nBaseKiLevel);
	}
	
	public CharacterAttributes() {
		this(100.0);
	}
	
	public void InitStats(double dl_nBaseKiLevel) {
		m_nBaseKiLevel = dl_nBaseKiLevel;		
		
		m_nCurrentKiLevel = dl_nBaseKiLevel;
		
		// Base ki 100 gives 60 + 75 = 135 HP.
		m_nMaxHP = 60 + (m_nBaseKiLevel * 0.75);
		m_nCurrentHP = m_nMaxHP;
		
		m_nDefense = 0.1f; //10%
		// RecalculateKi later replaces this with 1 / gravity.
		m_nDetection = 1f;
		m_nDetectionProtection = 1f;
		
		m_nGuardHpLossDivider = 3f;
		m_nGuardKiLossDivider = 1.5f;
		
		m_nKills = 0;
	}
	
	/**
	 * Rebuilds every value derived from base ki; for base 100 and gravity 1 it gives max 300, min
	 * 33.3, charge 50/s, regen and loss 0.5/s, slow-motion loss 5/s, ki-ball power about 4.44,
	 * speed 92 and cost about 7.36. Current ki is left as it is and only its percentage is
	 * refreshed.
	 */
	public void RecalculateKi(double dl_nNewBaseKiLevel) {
		
		m_nBaseKiLevel = dl_nNewBaseKiLevel;
		
		m_nMaxKiLevel = m_nBaseKiLevel * MAX_KI_MULTIPILER;
		
		m_nMinKiLevel = m_nBaseKiLevel / MIN_KI_DIVISER;
		
		m_nKiChargePerSecond = m_nBaseKiLevel / KI_CHARGE_DIVISER;
		
		m_nNormalKiRegeneration = m_nBaseKiLevel / KI_REGENRATION_PER_SECOND_DIVISER;
		
		m_nNormalKiLoss = m_nBaseKiLevel / KI_LOSS_PER_SECOND_DIVISER;
		
		m_nSlowMotionKiLoss = m_nBaseKiLevel / SLOW_MOTION_KI_LOSS_PER_SECOND_DIVISER;
		
		m_nCurrentKiPercentage = m_nCurrentKiLevel / (float)m_nMaxKiLevel;
		
		float Gravity = 1f;
		// Gravity stays 1 when no character or screen is attached, as happens before create.
		if(m_attachedCharacter != null && m_attachedCharacter.getFatherScreen() != null)
			Gravity = m_attachedCharacter.getFatherScreen().m_fGravity;
		
		// Stronger gravity shrinks detection range, since CanDetect multiplies by this value.
		m_nDetection = (1f / Gravity);
		
		m_nKiBallPower = 3 + (m_nBaseKiLevel / 70) + (m_nBaseKiLevel / 10000);		
		m_nKiBallSpeed = 80 + (m_nBaseKiLevel* 0.12f / Gravity);		
		m_nKiBallCost = (m_nBaseKiLevel/13 - (m_nBaseKiLevel/300));

		RecalculateAttributes();
	}
	
	/**
	 * Uses current ki, so render calls it every frame; with current ki 100 and gravity 1 it gives
	 * speed 700 + 300 = 1000, fast speed 2000, power 2 and attack delay 0.125 + 0.15 = 0.275 s.
	 */
	public void RecalculateAttributes() {
		
		float Gravity = 1f;
		if(m_attachedCharacter != null && m_attachedCharacter.getFatherScreen() != null)
			Gravity = m_attachedCharacter.getFatherScreen().m_fGravity;
		
		m_nSpeed = MIN_SPEED + (KI_TO_SPEED_PRECENTAGE * m_nCurrentKiLevel / Gravity);
		
		m_nFastSpeed = m_nSpeed * FAST_SPEED_MULTIPILER;
		
		m_nPower = m_nCurrentKiLevel / KI_TO_POWER_DIVISER;				
		
		// Higher Ki shortens the delay between attacks; stronger gravity lengthens it.
		m_nAttackDelay = 0.125 + (15f * Gravity / m_nCurrentKiLevel);
		
		// Dodge and guard both mirror speed, so TryDodge and TryGuard compare the two fighters'
		// speeds.
		m_nDodge = m_nSpeed;
		m_nGuard = m_nSpeed;
				
	}
	
	/**
	 * Must run before render or any hit method, because those dereference the attached character.
	 */
	public void create(Character ownerCharacter) {
		m_attachedCharacter = ownerCharacter;
		
		RecalculateKi(m_nBaseKiLevel);		
	}

	public void resize(float width, float height) {

	}

	public void render() {		
		float delta = m_attachedCharacter.GetTimeDelta();
		
		// A dead character's ki is set to zero and the attributes are not re-derived.
		if(m_attachedCharacter.GetCharacterStatus().GetStatus() == ECharacterStatus.DEAD)
			m_nCurrentKiLevel = 0 ;
		else {
			// Outside CHARGE, ki drifts back toward base; while charging, it climbs toward the
			// maximum.
			if(m_attachedCharacter.GetCharacterStatus().GetStatus() != ECharacterStatus.CHARGE) {
				NormalKiAdjustment(delta);				
			} else {
				ChargeKi(delta);
			}
			
			RecalculateKiPrecentage();
			RecalculateAttributes();		
		}
	}
	
	public void RecalculateKiPrecentage() {
		m_nCurrentKiPercentage = m_nCurrentKiLevel / m_nMaxKiLevel;
	}
	private void ChargeKi(float fDeltaTime) {
		// At 50 per second and a 0.02 s frame ki gains 1, clamped so it never passes the maximum.
		if(m_nCurrentKiLevel + fDeltaTime * m_nKiChargePerSecond > m_nMaxKiLevel)
			m_nCurrentKiLevel = m_nMaxKiLevel;
		else
			m_nCurrentKiLevel += fDeltaTime * m_nKiChargePerSecond;				
	}
	
	/**
	 * Moves ki toward base by regeneration or loss, clamped to stop exactly at base; the
	 * slow-motion drain then applies on top and can pull ki below base.
	 */
	private void NormalKiAdjustment(float fDeltaTime) {
		if(m_nCurrentKiLevel < m_nBaseKiLevel){
			if(m_nCurrentKiLevel + fDeltaTime * m_nNormalKiRegeneration> m_nBaseKiLevel)
				m_nCurrentKiLevel = m_nBaseKiLevel;
			else
				m_nCurrentKiLevel += fDeltaTime * m_nNormalKiRegeneration;
		}else if(m_nCurrentKiLevel > m_nBaseKiLevel){
			if(m_nCurrentKiLevel - fDeltaTime * m_nNormalKiLoss < m_nBaseKiLevel)
				m_nCurrentKiLevel = m_nBaseKiLevel;
			else
				m_nCurrentKiLevel -= fDeltaTime * m_nNormalKiLoss;
		}
		
		if(m_attachedCharacter.m_bIsInSlowMotion) {
			SlowMotionKiLoss(fDeltaTime);
		}
	}	
	
	private void SlowMotionKiLoss(float fDeltaTime) {
		// Reaching the minimum clamps ki there and ends slow motion, so slow motion lasts only
		// while ki is above the minimum.
		if(m_nCurrentKiLevel - fDeltaTime * m_nSlowMotionKiLoss < m_nMinKiLevel)	{
			m_nCurrentKiLevel = m_nMinKiLevel;
			m_attachedCharacter.StopSlowMotion();
		}
		else
			m_nCurrentKiLevel -= fDeltaTime * m_nSlowMotionKiLoss;
	}

	public void dispose() {

	}
	
	public void GetHit(KiBall kiBall) {					
		// Ki-ball hits skip the dodge and guard rolls and use the ball's power.
		GetHit(kiBall.getAttachedCharacter().getCharacterAttributes(), kiBall.getPower());
	}
	
	/**
	 * On the melee path the dodge roll comes first, then the guard roll, and the attacker's full
	 * power lands only if both fail.
	 */
	public void GetHit(CharacterAttributes attaker) {					
		
		if(TryDodge(attaker)) {
			Dodge();			
		} else {	
			if(TryGuard(attaker)) {
				Guard(attaker);				
			} else {
				GetHit(attaker, attaker.m_nPower);				
			}
		}

	}
	
	public void GetHit(CharacterAttributes attaker, double power) {								
		if(m_attachedCharacter.m_statusCharacter.GetStatus() != ECharacterStatus.DEAD) {
			
			// 10% Reduce from the hit power.
			double fHitPower = power - (m_nDefense * power);
			// Defense 0.1 turns a power-10 hit into 9 HP lost.
			m_nCurrentHP -= fHitPower;
			
			if(m_nCurrentHP <= 0) {
				m_attachedCharacter.m_statusCharacter.SetStatus(ECharacterStatus.DEAD);			
				// The lock turns the GET_HIT SetStatus below into a no-op, so the character stays
				// DEAD, though the punch sound still plays.
				m_attachedCharacter.m_statusCharacter.LockStatus(true);
				
				// The killer gains base ki scaled by the victim's base ki.
				attaker.Kill(m_nBaseKiLevel);
			}
			
			// Play a hit sound;
			m_attachedCharacter.m_audioMgr.PlaySound("punch", 0.5f, false);
			m_attachedCharacter.m_statusCharacter.SetStatus(ECharacterStatus.GET_HIT);
			
		}		
	}
		
	public void Guard(CharacterAttributes attaker) {							
		if(m_attachedCharacter.m_statusCharacter.GetStatus() != ECharacterStatus.DEAD) {
			
			// % Reduce from the hit power.
			double fHitPower = (attaker.m_nPower - (m_nDefense * attaker.m_nPower)) / m_nGuardHpLossDivider;			
			m_nCurrentHP -= fHitPower;
			m_nCurrentKiLevel -= fHitPower / m_nGuardKiLossDivider;
			
			if(m_nCurrentHP <= 0) {
				m_attachedCharacter.m_statusCharacter.SetStatus(ECharacterStatus.DEAD);			
				m_attachedCharacter.m_statusCharacter.LockStatus(true);
				
				attaker.Kill(m_nBaseKiLevel);				
			}				
			else {
				m_attachedCharacter.m_statusCharacter.SetStatus(ECharacterStatus.GUARD);			
				m_attachedCharacter.m_audioMgr.PlaySound("dodge");				
			}
			
		}		
	}
	
	public void Dodge() {							
		if(m_attachedCharacter.m_statusCharacter.GetStatus() != ECharacterStatus.DEAD) {
						
			// Play a dodge sound;
			m_attachedCharacter.m_statusCharacter.SetStatus(ECharacterStatus.DODGE);
			m_attachedCharacter.m_audioMgr.PlaySound("dodge");
		}		
	}


	// TRUE if can!
	public boolean CanDetect(Character toDetect) {

		// Distance between the two characters
		float fDistance = (float) Math.sqrt((Math.pow(toDetect.getX()-m_attachedCharacter.getX(),2) + Math.pow(toDetect.getY() -  m_attachedCharacter.getY(), 2 )));
		double fKiLevelToDetect = toDetect.m_attrCharacter.GetCurrentKiLevel();
		fKiLevelToDetect = DETECTION_KI_FOR_PIXEL * fKiLevelToDetect * toDetect.m_attrCharacter.m_nDetectionProtection * m_nDetection;
		// With both detection factors at 1, a target with current ki 100 is seen up to 3000 pixels
		// away, and a distance exactly at the limit counts as detected.
		return !(fDistance > fKiLevelToDetect);
	}

	
	public void Kill(double killBaseKi) {
		m_nKills++;
		float fExperienceBonus = m_attachedCharacter.GetKiBonus();
		
		// The += stores the new base before RecalculateKi assigns it again; base 100 killing base
		// 100 with bonus 1 gains 1.75 + 0.2 = 1.95, giving 101.95.
		RecalculateKi(
				m_nBaseKiLevel +=
					(( killBaseKi/m_nBaseKiLevel * (killBaseKi / 20)*0.35)+(20/m_nBaseKiLevel))*fExperienceBonus		
				);
	}
	
	public boolean ShootKiBall() {
		boolean bShot = false;
		
		// A shot must leave ki at or above the minimum, so base 100 needs about 33.3 + 7.36 = 40.7
		// current ki; otherwise it returns false and costs nothing.
		if(m_nCurrentKiLevel >= m_nMinKiLevel + m_nKiBallCost) {
			m_nCurrentKiLevel -= m_nKiBallCost;
			bShot = true;
		}		
		
		return bShot;
	}
	
	public double GetCurrentKiLevel() {
		return m_nCurrentKiLevel;
	}
	
	public boolean IsCharged() {
		// Charged means above 120% of base, e.g. over 120 for base 100, and CharacterEffects draws
		// the aura while this holds.
		return m_nCurrentKiLevel > m_nBaseKiLevel + (m_nBaseKiLevel * 0.2);
	}
	
	public double GetAttribute(double fAttribute) {
		// Scales a value by current ki over maximum ki, so at 100 of 300 a value of 9 becomes 3.
		return m_nCurrentKiPercentage * fAttribute;
	}	
	
	public double GetCurrentSpeed() {
		return m_nSpeed;
	}
	
	public double GetCurrentFastSpeed() {
		return m_nFastSpeed;
	}

	public boolean TryDodge(CharacterAttributes attaker) {
		float random = rand.nextFloat(); // Random float between 0.0 and 1.0    
		// nextFloat lies in [0,1), so the dodge chance is the speed ratio times 0.1: 10% at equal
		// speed and 20% against an attacker half as fast.
		double fDodgeChance = (m_nDodge/attaker.m_nDodge) * 0.1f;
		
		return fDodgeChance > random;
	}
	
public boolean TryGuard(CharacterAttributes attaker) {
		float random = rand.nextFloat(); // Random float between 0.0 and 1.0    
		// Uses the same speed ratio as TryDodge but scaled by 0.2, so 20% at equal speed; it is
		// rolled only after a failed dodge.
		double fGuardChance = (m_nDodge/attaker.m_nDodge) * 0.2f;
		
		return fGuardChance > random;
	}
	
}
