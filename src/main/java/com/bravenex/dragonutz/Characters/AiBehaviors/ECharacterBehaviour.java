package com.bravenex.dragonutz.Characters.AiBehaviors;

/**
 * 
 * @brief Contains behaviors - move in a certain way. one of  the following
 */
public enum ECharacterBehaviour {
	/**
	 * Fly towards the enemy and attack him in combat.
	 */
	WARRIOR,
	/**
	 * Shoot at enemy
	 */
	SHOOTER,
	/**
	 * Advanced Movement Pattern
	 */
	ELITE
}
