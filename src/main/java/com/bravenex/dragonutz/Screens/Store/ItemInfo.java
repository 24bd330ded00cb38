/*
 * Holds one store entry's display text, price label, image and ownership flag. ItemsManager fills
 * it, and StoreItem reads it to pick its image, button text and click path.
 */
package com.bravenex.dragonutz.Screens.Store;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ItemInfo {
	public String m_strID ;
	public String m_strTitle ;
	public String m_strDescription ;
	public String m_strPrice;
	public boolean m_bIsPurchased  = false;
	TextureRegion m_texImg = null;
	public ItemInfo(String strTitle,String strID,String strDesc,String strPrice,boolean bIsPurchased,TextureRegion img){
		
		m_strTitle = strTitle;
		m_strID = strID;
		m_strDescription = strDesc;
		m_strPrice = strPrice;
		m_bIsPurchased = bIsPurchased;
		m_texImg = img;
	}
}
