/*
 * Routes a store item click by its type. Owned items either buy a lives pack or equip a suit.
 * Locked items start a purchase or a share.
 */
package com.bravenex.dragonutz.Screens.Store;

public class ItemClickStrategy {
	public static void ClickWhenAvailable(StoreItem item){
		if (item.m_type == EItemType.LIVES_5 ||
				item.m_type == EItemType.LIVES_10 ||
				item.m_type == EItemType.LIVES_20   ) {
			item.BuyLives();
		} else item.equipSuit();
	}
	public static void ClickWhenUnAvailable(StoreItem item){
		if (item.m_type == EItemType.PURCHASE) item.Purchase();
		if (item.m_type == EItemType.SHARE ) item.Share();
		if (item.m_type == EItemType.EARTH_COMPLETED ); 
		if (item.m_type == EItemType.SOCCER_CHALLENGE_COMPLETED); 
	}
}
