/*
 * Keeps the fixed catalogue of outfits and answers lookups and ownership questions by combining
 * that catalogue with the purchase inventory and three game progress flags. The constructor
 * registers with the purchases manager as an observer, takes the current inventory, then fills the
 * catalogue. Update replaces the inventory whenever purchases change, so the bonus and count
 * methods read the list from the most recent Update. Lookups scan the catalogue linearly and
 * return the first match or null.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.Outfits;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.InAppPurchases.IPurchaseObserver;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;

import java.util.List;

public class OutfitsManager implements IPurchaseObserver {
    public Array<Outfit> m_Outfits = new Array<Outfit>();
    /**
     * Null until the inventory is fetched; each method that reads it checks for null first.
     */
    List<ItemInfo> m_items = null;
    DragonRollX m_game = null;


    public OutfitsManager(DragonRollX game){
        m_game = game;
        // Registered before the inventory is read, so later purchase changes reach Update.
        m_game.PurchasesManager().addObserver(this);

        m_items = game.PurchasesManager().GetInventory();

        // These codes are what inventory item IDs are matched against; the five suit tiers raise
        // the experience multiplier from 1.2 up to 5.0.
        m_Outfits.add(new Outfit("RockStar","suit_1",1.05f,1.2f,game.m_assetsMgr.imgRockStar));
        m_Outfits.add(new Outfit("BattleSuit","suit_2",1.1f,1.5f,game.m_assetsMgr.imgBattleSuit));
        m_Outfits.add(new Outfit("Karate","suit_3",1.15f,2.0f,game.m_assetsMgr.imgKarate));
        m_Outfits.add(new Outfit("DragonOutfit","suit_4",1.2f,2.5f,game.m_assetsMgr.imgDragonOutfit));
        m_Outfits.add(new Outfit("BlackDragon","suit_5",1.5f,5.0f,game.m_assetsMgr.imgBlackDragon));
        // Every code containing "wc_" is left out of the Ki bonus and the general owned count and
        // is counted only by GetNumOfSoccerOwnedOutfits; these entries carry neutral 1.0 bonuses.
        m_Outfits.add(new Outfit("Brazil","wc_brazil",1f,1f,game.m_assetsMgr.imgBrazil));
        m_Outfits.add(new Outfit("Columbia","wc_1",1f,1f,game.m_assetsMgr.imgColumbia));
        m_Outfits.add(new Outfit("Chile","wc_2",1f,1f,game.m_assetsMgr.imgChille));
        m_Outfits.add(new Outfit("Mexico","wc_3",1f,1f,game.m_assetsMgr.imgMexico));
        m_Outfits.add(new Outfit("Argentina","wc_4",1f,1f,game.m_assetsMgr.imgArgentina));
        m_Outfits.add(new Outfit("USA","wc_5",1f,1f,game.m_assetsMgr.imgUSA));
        m_Outfits.add(new Outfit("Italy","wc_6",1f,1f,game.m_assetsMgr.imgItaly));
        m_Outfits.add(new Outfit("France","wc_7",1f,1f,game.m_assetsMgr.imgFrance));
        m_Outfits.add(new Outfit("England","wc_8",1f,1f,game.m_assetsMgr.imgEngland));
        m_Outfits.add(new Outfit("Korea","wc_9",1f,1f,game.m_assetsMgr.imgKorea));
        m_Outfits.add(new Outfit("Japan","wc_10",1f,1f,game.m_assetsMgr.imgJapan));
        m_Outfits.add(new Outfit("Germany","wc_11",1f,1f,game.m_assetsMgr.imgGermany));
        m_Outfits.add(new Outfit("Spain","wc_12",1f,1f,game.m_assetsMgr.imgSpain));

        // These three are granted by game progress flags rather than by purchase, and the bonus
        // and count methods match them by code.
        m_Outfits.add(new Outfit("SweetSuit","share_suit",1f,1.1f,game.m_assetsMgr.imgSweetSuit));
        m_Outfits.add(new Outfit("NiceSuit","earth_suit",1f,1.05f,game.m_assetsMgr.imgNiceSuit));
        m_Outfits.add(new Outfit("IronMan","iron_suit",1f,1.2f,game.m_assetsMgr.imgIronManSuit));
    }

    public Outfit GetOutfitByName(String strName){
        for (Outfit o : m_Outfits){
            if (o.m_actualSkinName.equals(strName)){
                return o;
            }
        }

        return null;
    }

    public Outfit GetOutfitByCode(String strCode){
        for (Outfit o : m_Outfits){
            if (o.m_code.equals(strCode)){
                return o;
            }
        }

        return null;
    }

    public TextureRegion GetOutfitImgByCode(String strCode){
        for (Outfit o : m_Outfits){
            if (o.m_code.equals(strCode))
                return o.m_storeImg;
        }
        return null;
    }

    /**
     * Starts at 1 and adds each owned outfit's experience bonus minus 1, so bonuses stack
     * additively: owning suit_1 and suit_2 gives 1 + 0.2 + 0.5 = 1.7.
     */
    public float GetCurrentCharKiBonus(){
        float fKiBonus = 1f;
        if(m_items != null) {
            for (int i = 0; i < m_items.size(); i++) {
                if (m_items.get(i).m_bIsPurchased && !m_items.get(i).m_strID.contains("wc_")) {
                    // Don't care about owned soccer outfits
                    if (GetOutfitByCode(m_items.get(i).m_strID) != null){
                        // Inventory IDs with no catalogue entry are skipped rather than
                        // dereferencing a null lookup result.
                        fKiBonus += GetOutfitByCode(m_items.get(i).m_strID).m_expBonus - 1f;
                    }
                }
            }
        }

        // Flag-granted outfits add their bonus independently of the inventory, and these checks
        // run even when the inventory is null; with Earth finished and sharing done they add 0.05
        // and 0.1.
        if (m_game.DidFinishEarth() && GetOutfitByCode("earth_suit") != null){
            fKiBonus += GetOutfitByCode("earth_suit").m_expBonus - 1f;
        }

        if (m_game.DidShare() && GetOutfitByCode("share_suit") != null){
            fKiBonus += GetOutfitByCode("share_suit").m_expBonus - 1f;
        }

        if (m_game.DidFinishSoccer() && GetOutfitByCode("iron_suit") != null){
            fKiBonus += GetOutfitByCode("iron_suit").m_expBonus - 1f;
        }

        return fKiBonus;
    }

    /**
     * Counts purchased non-soccer inventory entries plus one per progress flag set; unlike the
     * bonus method, the flag checks sit inside the null test, so a null inventory yields 0.
     */
    public int  GetNumOfOwnedOutfits(){
        int iOutfitsCount = 0;

        if(m_items != null) {
            for (int i = 0; i < m_items.size(); i++) {
                if (m_items.get(i).m_bIsPurchased && !m_items.get(i).m_strID.contains("wc_")) {
                    // Don't care about owned soccer outfits
                    iOutfitsCount++;
                }
            }

            if (m_game.DidFinishEarth()){
                iOutfitsCount++;
            }

            if (m_game.DidShare()){
                iOutfitsCount++;
            }

            if (m_game.DidFinishSoccer()){
                iOutfitsCount++;
            }
        }

        return iOutfitsCount;
    }

    /**
     * Counts purchased IDs containing "wc_" and adds one for the free Brazil uniform, but only
     * once an inventory exists; with no inventory the result is 0.
     */
    public int  GetNumOfSoccerOwnedOutfits(){
        int iOutfitsCount = 0;

        if(m_items != null) {
            for (int i = 0; i < m_items.size(); i++) {
                if (m_items.get(i).m_bIsPurchased && m_items.get(i).m_strID.contains("wc_")) {
                    iOutfitsCount++;
                }
            }
            // The free Brazil uniform counts as owned too.
            iOutfitsCount += 1;
        }

        return iOutfitsCount;
    }

    @Override
    public void Update() {
        // Observer callback: replaces the held inventory list with the purchases manager's current
        // one.
        m_items = m_game.PurchasesManager().GetInventory();
    }
}
