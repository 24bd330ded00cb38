/*
 * Builds the ordered list of store tiles that StoreScreen lays out left to right. UpdateInventory
 * clears the list and then refills it in a fixed order. First come the challenge suits, or a
 * single free uniform in World Cup mode. Next comes each inventory item from the purchases manager
 * as a PURCHASE entry. The three lives packs come last. Whether a challenge suit counts as owned
 * comes from the game's progress flags, so locked suits take the unavailable click path.
 */
package com.bravenex.dragonutz.Screens.Store;

import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DragonRollX;

import java.util.List;

public class ItemsManager {

	public Array<StoreItem> m_StoreItems = new Array<>() ;
	DragonRollX m_game ;
	
	public ItemsManager(DragonRollX game){
		m_game = game ;
		UpdateInventory();
	}
	/**
	 * Clearing first means a repeat call replaces the entries instead of appending duplicates.
	 */
	public void UpdateInventory(){
		List<ItemInfo> items = m_game.PurchasesManager().GetInventory();
		m_StoreItems.clear();
		// First We add the Goal Challenges
		
		if (!m_game._isWorldCup){
			m_StoreItems.add( new StoreItem(m_game,
					new ItemInfo("Nice Suit" , "earth_suit" , "Finish Earth \n to get this \n 5% More Ki!" , "Locked" , m_game.DidFinishEarth() , null) ,
					EItemType.EARTH_COMPLETED
					) ) ;
			
			m_StoreItems.add(new StoreItem(m_game,
					new ItemInfo("Sweet Suit" , "share_suit" , "Please like us on Facebook \n to get this \n 10% More Ki!" , "Like" , m_game.DidShare() , null) ,
					EItemType.SHARE
					) ) ;
			m_StoreItems.add( new StoreItem(m_game,
					new ItemInfo("Iron Suit" , "iron_suit" , "Beat wave 50 in World Cup \n to get this \n 20% More Ki!" , "Locked" , m_game.DidFinishSoccer()  , null) ,
					EItemType.SOCCER_CHALLENGE_COMPLETED
					) );
			
			
		} // end If
		else{
			m_StoreItems.add(new StoreItem(m_game,
					new ItemInfo("Brazil Uniform" , "wc_brazil" , "Have a fun World Cup!" , "FREE" , true , null) ,
					EItemType.BRAZIL
					) ) ;
			
		}
		// Now We add the Actual Items For Sale
			for (int i=0; items != null && i < items.size(); i++)
				m_StoreItems.add( new StoreItem(m_game , items.get(i) , EItemType.PURCHASE)) ;
				
				// The lives packs are added even when the inventory is null. Their description
				// includes the lives count read at the moment of this call.
				m_StoreItems.add(new StoreItem(m_game, new ItemInfo("5 Lives", "life_few", "Get 5 Extra Revives! \n You currently have:"+
						m_game.m_prefMgr.Lives, "FREE", true, m_game.m_assetsMgr.imgFewLives),EItemType.LIVES_5));
				
				m_StoreItems.add(new StoreItem(m_game, new ItemInfo("10 Lives", "life_some", "Get 10 Extra Revives! \n You currently have:"+
						m_game.m_prefMgr.Lives, "FREE", true, m_game.m_assetsMgr.imgSomeLives),EItemType.LIVES_10));
				
				m_StoreItems.add(new StoreItem(m_game, new ItemInfo("20 Lives", "life_many", "Get 20 Extra Revives! \n You currently have:"+
						m_game.m_prefMgr.Lives, "FREE", true, m_game.m_assetsMgr.imgManyLives),EItemType.LIVES_20));

		}
		
		
}
