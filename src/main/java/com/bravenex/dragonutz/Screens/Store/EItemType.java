/*
 * Kinds of store entry; each kind decides what a click does.
 */
package com.bravenex.dragonutz.Screens.Store;

public enum EItemType {
	PURCHASE ,
	SHARE ,
	EARTH_COMPLETED ,
	SOCCER_CHALLENGE_COMPLETED ,
	BRAZIL,
	LIVES_5,
	LIVES_10,
	LIVES_20;
	
}
