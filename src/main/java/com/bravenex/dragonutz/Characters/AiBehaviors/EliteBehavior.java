/*
 * Each frame, runs the base helpers as a priority chain: charge when safe, then, if the enemy is
 * detected, a low-HP shot, a dodge, then closing to melee.
 */
package com.bravenex.dragonutz.Characters.AiBehaviors;

public class EliteBehavior extends AiBasicBehavior {

	boolean m_bShoot = false;


	@Override
	public void Reset() {
		super.Reset();
		m_bShoot = false;
	}
	@Override
	public void Behave() {
		super.Behave();

		if (isAbleAndShouldMakeMove())
			if(!chargeIfSafeAndNeeded()){
				if(canDetectEnemy()) {
					if (!shootKiBallIfCloseToEnemyAndAboutToDie()) {
						if (!dodgeKiBallIfNearEnemy()) {
							if (!flyTowardsAndAttackEnemy()) {

							}
						}
					}

				}
			}
	}
}
