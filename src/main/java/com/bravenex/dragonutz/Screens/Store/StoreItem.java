/*
 * Draws a store tile: a framed card with the item's background, image, ribbon, title and
 * description, and a buy button whose label shows ownership and equip state. Owned tiles send
 * clicks to equipping a suit or buying lives, and unowned ones to a purchase or a share, through
 * ItemClickStrategy. The tile is also the listener for its own purchases: it credits lives, saves
 * preferences and leaves the store on success. setFather must be called before any click, because
 * the purchase, equip and loader paths all call into the owning StoreScreen.
 */
package com.bravenex.dragonutz.Screens.Store;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager;
import com.bravenex.dragonutz.Screens.FigthingScreens.WavesFightingScreen.Soccer;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

public class StoreItem extends Group implements IPurchaseListener {
	TextureRegion m_specialOffer = null ;
	TextureRegion m_ItemBackImg  = null ;
	TextureRegion m_ItemImg  = null ;
	TextureRegion m_ItemRibbon  = null ;
	
	
	/**
	 * Null until setFather runs; StoreScreen sets it while adding the tile to its table.
	 */
	StoreScreen m_father = null ; 
	public EItemType m_type  = null ;
	ItemInfo m_info ;
	DragonRollX m_game ;
	BitmapFont m_font,m_fontBig ;
	ButtonGame m_frameButton,m_buyButton ;
	StoreItem(DragonRollX game , ItemInfo info , EItemType Type) {
		this.setTouchable(Touchable.enabled);
		m_info = info ;
		m_game = game;
		m_font = m_game.m_assetsMgr.font40 ;
		m_fontBig = m_game.m_assetsMgr.font50;
		m_ItemBackImg = m_game.m_assetsMgr.imgItemBack ;
		m_ItemImg = m_game.m_OutfitsMgr.GetOutfitImgByCode(info.m_strID) ;
		m_frameButton = MenuCreator.createCustomGameButton(m_font, 
				game.m_assetsMgr.btnStoreItemNormal, game.m_assetsMgr.btnStoreItemNormal) ;
		m_type = Type ; 
		// An image from the outfit manager takes priority over the ItemInfo image. A ribbon is
		// only chosen when the outfit manager supplied an image, so lives tiles draw none.
		if (m_ItemImg == null ) m_ItemImg = m_info.m_texImg;
		else {
		 if (Type ==  EItemType.PURCHASE) m_ItemRibbon = m_game.m_assetsMgr.ItemRibbonRemAdsNormal ;
		 else m_ItemRibbon = m_game.m_assetsMgr.ItemRibbonFreeNormal;
		}
		
		// The frame button is not added as a child. draw positions and draws it each frame, while
		// the buy button is a child so that it can receive touches.
		setWidth(m_frameButton.getWidth()+50) ;
		setHeight(m_frameButton.getHeight());
		m_buyButton = MenuCreator.createCustomGameButton(m_fontBig, 
				game.m_assetsMgr.btnSquareNoColorNormal, game.m_assetsMgr.btnSquareNoColorPressed);
		this.addActor(m_buyButton);
		
		initiateItemVisuals() ;
		
		
		
	}
	/**
	 * Sets the button label and colours from the ownership flag and attaches the matching click
	 * listener. Lives packs read Buy. A suit reads Equipped when its skin matches the character's
	 * current skin, otherwise Equip. World Cup mode overrides both with Play.
	 */
	private void initiateItemVisuals(){
		if (m_info.m_bIsPurchased ) {
			if (m_info.m_strID.contains("life_")){
				m_buyButton.setText("Buy" , true);
			}else {
			if (m_game.m_charaDetails.m_strSkin.equals(m_game.m_OutfitsMgr.GetOutfitByCode(m_info.m_strID).m_actualSkinName)
					)
				m_buyButton.setText("Equipped" , true);
			else m_buyButton.setText("Equip" , true);
			if (m_game._isWorldCup) m_buyButton.setText("Play" , true);
			}
			
			final StoreItem item = this;
			this.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					ItemClickStrategy.ClickWhenAvailable(item);
					// BuyLives does not show the loader itself, so it is started here once the
					// click strategy has run.
					if (m_info.m_strID.contains("life_")){
						m_father.startPurchasing();
					}
				}
			});
			m_buyButton.setColor(new Color(.35f ,.99f ,.12f,.95f)); // For Now Leave For Green
			m_frameButton.setColor(new Color(.35f ,.99f ,.12f,.95f));
		} else {
			m_buyButton.setText(m_info.m_strPrice , true);
			final StoreItem item = this;
			this.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					ItemClickStrategy.ClickWhenUnAvailable(item);
				}
			});
			m_buyButton.setColor(new Color(.25f ,.05f ,.02f,.95f));
			m_frameButton.setColor(new Color(.99f ,.35f ,.12f,.95f));
			
		}
		
		
	} // end of function
	
	public void setFather(StoreScreen father){
		m_father = father ;
	}
	/**
	 * This tile is passed as the purchase listener, so the outcome comes back to Update or
	 * NoPurchaseMade here. The loader is shown right after the request.
	 */
	public void Purchase (){
		m_game.PurchasesManager().Buy(m_info.m_strID, m_info.m_strDescription, this);
		m_game.StatisticsManager().ReportEvent("Examine Purchase",m_info.m_strID);
		m_father.startPurchasing();
	}
	
	/**
	 * Opens the page through the platform's URI handler and logs the event before the reward call
	 * below.
	 */
	public void Share(){
		String url = "https://page.example/ExampleGamePage";
		Gdx.net.openURI(url);
		m_game.StatisticsManager().ReportEvent("Examine Like",m_info.m_strID);	
		// Give the Benefits of Share Here:
		m_game.OnSuccess();
	}
	
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Every part is positioned from the tile's own x and y each frame, so scrolling the table
		// moves the whole card together.
		float downY = 20 ;
		m_frameButton.setPosition(getX(), getY()+downY);
		 if (m_info != null && m_info.m_strTitle != null ) ;
		 else  m_frameButton.setPosition(getX(), getY()+downY);
		 // One fixed phrase and any empty parentheses are removed from the title before it is
		 // shown.
		 m_frameButton.setText(m_info.m_strTitle.replace("Tiny Warrior","").
					 replace("()", ""), true);
		
		 float xpos = 50 , ypos = 590 ;
		 m_frameButton.setTextPosXY( xpos ,  ypos );

		 // We Set Popup Position Under Purchase Button:
		 m_buyButton.setPosition(getX()+80, getY()+30);
		 // Shifts the label left by 12 per character to roughly centre it. For example, "Play" has
		 // 4 letters, so x = 190 - 48 = 142.
		 m_buyButton.setTextPosXY(190 - (m_buyButton.getText().length() * 12), 70 );
		   
		 // The font is shared with the buttons, so yellow applies only while they draw, and white
		 // is restored for the description.
		 m_font.setColor(Color.YELLOW );

		m_frameButton.draw(batch, parentAlpha);
	 	m_buyButton.draw(batch, parentAlpha);
	 
		 m_font.setColor(Color.WHITE) ;
		 batch.setColor(Color.WHITE);
	     // Background, item image and ribbon share one anchor and are drawn in that order, so each
	     // layer covers the one before it.
	     batch.draw(m_ItemBackImg , getX()+ 33 , getY()+ 132  );
	     if (m_ItemImg != null)  batch.draw(m_ItemImg , getX()+ 33 , getY()+ 132  );
	     if (m_ItemRibbon != null) batch.draw(m_ItemRibbon , getX()+ 33 , getY()+ 132  );
	     float rightElementsPadding = 15 ;
		 // The wrap width is the frame width minus 15 padding on each side plus 20, which is frame
		 // width - 10.
		 m_font.draw(batch, m_info.m_strDescription , getX()+rightElementsPadding+2, getY()+550,
		 		m_frameButton.getWidth()-2*rightElementsPadding +20, Align.left, true ) ;
	} // end of Draw
	/**
	 * Success callback. It adds 5, 10 or 20 lives for the matching pack ID; any other ID credits
	 * nothing. It then saves, refreshes the visuals and leaves the store: to the main menu in
	 * World Cup mode, otherwise to the last map. After that it hides the loader.
	 */
	@Override
	public void Update(String itemID) {
		if (m_info.m_strID.equals("life_few")){
			m_game.m_prefMgr.Lives +=5 ;
		}else if (m_info.m_strID.equals("life_some")){
			m_game.m_prefMgr.Lives +=10 ;
		}else if (m_info.m_strID.equals("life_many")){
			m_game.m_prefMgr.Lives +=20 ;
		}
		m_game.m_prefMgr.Save(false);
		initiateItemVisuals();
		if (m_game._isWorldCup) m_game.setScreen(new MainMenuScreen(m_game, "Main Menu Screen"));
		else MapsManager.GoToMap(m_game.m_lastMap , m_game);
		m_father.stopPurchasing();
	}
	@Override
	public void NoPurchaseMade() {
		m_father.stopPurchasing();
		
	}
	/**
	 * Works as a toggle. An Equipped tile goes back to the default skin name and reads Equip.
	 * Otherwise every tile is first reset through the screen, so at most one reads Equipped, and
	 * then this suit's skin is applied. Any exception thrown here is caught and ignored.
	 */
	public void equipSuit() {
		try{
			if (m_buyButton.getText().equals("Equipped")){
				m_game.m_charaDetails.m_strSkin = "RippedPants";
				m_buyButton.setText("Equip" , true);
			}else{
				// We have Equip
				m_father.UnEquipAllSuits();
				m_game.m_charaDetails.m_strSkin = m_game.m_OutfitsMgr.GetOutfitByCode(m_info.m_strID).
						m_actualSkinName;
				m_buyButton.setText("Equipped" , true);	
			}
		StartSoccerChallenge();
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Acts only in World Cup mode: it switches to a new soccer fight and calls create after
	 * setScreen.
	 */
	public void StartSoccerChallenge() {
		if (m_game._isWorldCup )        {
                FightingScreen    fightScreen =
                        new Soccer( m_game, "Soccer Level", 1,
                                        15, 4,
                                m_game.m_TextureConfMgr.get(TexturesConfigurationManager.ETexturesConfig.SOCCER_FIELD) , 0);
                m_game.setScreen(fightScreen);
                fightScreen.create();
		}
		
	}
	/**
	 * Calls the four-argument Buy overload with true. Unlike Purchase, it neither reports a
	 * statistics event nor starts the loader itself.
	 */
	public void BuyLives(){
		m_game.PurchasesManager().Buy(m_info.m_strID, m_info.m_strDescription, this,true);
	}
	/**
	 * Changes only the label; the character skin is set by equipSuit.
	 */
	public void UnEquip(){
		if (m_buyButton.getText().equals("Equipped")){
			m_buyButton.setText("Equip" , true);
		}
	}
}
