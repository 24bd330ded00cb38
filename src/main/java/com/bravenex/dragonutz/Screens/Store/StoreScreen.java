/*
 * Store screen. It lays out every StoreItem from an ItemsManager in a single horizontally
 * scrolling row, under a tinted header strip and a title, with a Back button. On iOS and desktop
 * it also shows a Restore button. A flag records whether a purchase is in progress; while it is
 * set, render draws a spinning loader over the stage. Items call startPurchasing and
 * stopPurchasing on this screen. The screen also listens for restore results, then leaves to the
 * main menu in World Cup mode or to the last map otherwise.
 */
package com.bravenex.dragonutz.Screens.Store;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.InAppPurchases.IPurchaseObserver;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips.Tip;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

public class StoreScreen extends AbstractScreen implements IPurchaseObserver,IPurchaseListener {
    private ButtonGame backButton;
    private Table container;
    Table table = new Table();
	 /**
	  * Set by startPurchasing and cleared by stopPurchasing. render draws the loader only while it
	  * is true.
	  */
	 private boolean isCurrentlyPurchasing = false;
	 private DragonRollX _game;
	
	 private AssetsManager assets ;
	 TextureRegion m_tUpperFrame ;
	 Color m_clrUpperFrameColor ;
	 private ItemsManager itemsManager;
	 private Image purchasingActor;
	 Tip m_title;
	public StoreScreen(DragonRollX game, String screenName) {
		 super(game, screenName);
		 _game = game ;
		 // World Cup mode replaces the character details before ItemsManager is built. The tiles
		 // then compare against the new skin when choosing between Equip and Equipped.
		 if (game._isWorldCup) {
			game.m_charaDetails = new CharacterDetails("wc");
		 }
		 ((DragonRollX)getGame()).AdvertManager().HideAdvert();
		 assets = game.m_assetsMgr;
		 m_tUpperFrame = assets.imgStoreUpperFrame  ;
		 m_clrUpperFrameColor = new Color(.35f ,.99f ,.12f,.95f) ;
		 itemsManager = new ItemsManager(game);
		 // The stage uses a fixed 1280 by 720 world with the camera centred at 640, 360, so every
		 // position here and in the tiles is in those units.
		 getStage().getViewport().setCamera(new OrthographicCamera(1280, 720));
		 getStage().getCamera().position.set(1280/2,720/2, 0);
		 getStage().getViewport().setWorldSize(1280, 720);
		 // The loader turns a full circle every 0.2 seconds around its centre. It is never added
		 // to the stage, so render advances it and draws it by hand.
		 this.purchasingActor = new Image(assets.m_loader);
		 purchasingActor.setPosition(getStage().getWidth() / 2, getStage().getHeight() / 2, Align.center);
		 purchasingActor.setOrigin(Align.center);
		 purchasingActor.addAction(Actions.forever(Actions.rotateBy(360, 0.2f)));
		 
		 setUpScreenElements();
	     setUpButtons();
	     if (game._isWorldCup) m_title = new Tip( "More uniforms gives you more Ki after each wave!" ,
	    		  Color.YELLOW, assets.font50, 50, 715 , Align.center , 1280);
	     else m_title = new Tip( "The more suits you have - the more Ki you earn!!" ,
	    		 Color.YELLOW, assets.font50, 50, 715 , Align.center , 1280);
	}
	/**
	 * Resets the screen's seconds timer, which keyBackPressed checks, and passes true to the base
	 * screen's back-button setting.
	 */
	public void setUpScreenElements(){
		setSecondsTime(0);
		setBackButtonActive(true);
	}
    private void setUpButtons(){
    	final Stage stage = getStage();
    	final Skin skin = assets.uiSkin ;
    	  
        container = new Table();
        stage.addActor(container);
        container.setFillParent(true);

       
        final ScrollPane scroll = new ScrollPane(table, skin);
        // Vertical scrolling is disabled, so the pane only scrolls sideways through the item row.
        scroll.setScrollingDisabled(false, true);
        InputListener stopTouchDown = new InputListener() {
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                event.stop();
                return false;
            }
        };

		table.pad(10).defaults().expandX().space(4);
		float down = -100;
		// defaults() returns the same cell defaults object, so this line overrides the one above
		// and adds a bottom padding of -100.
		table.pad(10).defaults().expandX().space(4).padBottom(down);

        // No row() call is made, so every item lands in one row. setFather is set here, before any
        // click can reach an item.
        for (int i = 0; i < itemsManager.m_StoreItems.size; i++) {
        	StoreItem item = itemsManager.m_StoreItems.get(i);
            table.add(item);
            item.setFather(this);
        }

        final TextButton flickButton = new TextButton("Flick Scroll", skin.get("toggle", TextButton.TextButtonStyle.class));
        flickButton.setChecked(true);
        flickButton.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                scroll.setFlickScroll(flickButton.isChecked());
            }
        });

        final TextButton fadeButton = new TextButton("Fade Scrollbars", skin.get("toggle", TextButton.TextButtonStyle.class));
        fadeButton.setChecked(true);
        fadeButton.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
                scroll.setFadeScrollBars(fadeButton.isChecked());
            }
        });

       
        // The scroll pane fills the container, and the container fills the stage.
        container.add(scroll).expand().fill().colspan(2);
        container.row().space(20).padBottom(20);
        backButton = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormalSmall,
				assets.btnMainMenuPressedSmall);
		// The button is shrunk by a factor of 1.35 and pinned 4 units from the left edge and 3
		// below the top.
		backButton.setSize(backButton.getWidth()/1.35f,backButton.getHeight()/1.35f);
		backButton.setPosition(4, getStage().getHeight() - backButton.getHeight() - 3);
		
		float lDown = 17;
		float lLeft = 30;
		backButton.setTextPosXY(lLeft, 40 + (lDown));
		backButton.setText("Back" , true);
		// Fires on release and goes through keyBackPressed, the same path as the base screen's
		// back handling.
		backButton.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                keyBackPressed();
            }
        });
		getStage().addActor(backButton);
		
		// The Restore button is only created on iOS and desktop.
		if (Gdx.app.getType() == Application.ApplicationType.iOS 
				|| Gdx.app.getType() == Application.ApplicationType.Desktop){
			setRestoreButton();
		}
    }
	private void setRestoreButton(){

		ButtonGame btnRestore = MenuCreator.createCustomGameButton(assets.font50,
				assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall);
		btnRestore.setPosition(4,5);

		float lDown = 40;
		float lLeft = 30;
		btnRestore.setTextPosXY(lLeft, 40 + (lDown));
		btnRestore.setText("Restore" , true);
		
		// The screen, not an item, is the listener, so restore results leave the store through
		// this class's Update.
		final IPurchaseListener screen = this ;
		btnRestore.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                startPurchasing();
                DragonRollX.instance.PurchasesManager().restoreTransactions(screen);
            }
        });

		getStage().addActor(btnRestore);
	}
    /**
     * Resets every tile's label to Equip; equipSuit calls this before marking its own suit.
     */
    public void UnEquipAllSuits (){
    	for(int i = 0 ; i < itemsManager.m_StoreItems.size;i++ ){
    		itemsManager.m_StoreItems.get(i).UnEquip();
    	}
    }

    @Override
    public void keyBackPressed() {
    	// Back is ignored until the seconds timer, reset to zero in setUpScreenElements, exceeds
    	// 0.003. In World Cup mode the flag is cleared only after the main menu has been set.
    	if (this.getSecondsTime() > 0.003){
    		if (_game._isWorldCup ){
    			getGame().setScreen(new MainMenuScreen((DragonRollX)getGame(), "MainMenu Screen"));	
    			((DragonRollX)getGame())._isWorldCup = false ;
    		}else MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , (DragonRollX)getGame());
    	}
    }
    
    @Override
	public void render(float delta) {
    	// The stage draws first. The header strip, the title and a second draw of Back then go on
    	// top, so Back stays above the strip.
    	super.render(delta);
    	Batch batch = getStage().getBatch();
    	batch.begin();
        // A copy: the batch's own colour object is overwritten by the tint below.
        Color before = batch.getColor().cpy();
    	batch.setColor(m_clrUpperFrameColor);
    	// Tile starts run from x = 0 to 19 * 140 = 2660, well past the 1280 world width.
    	for(int i =0;i < 20;i++)
    		batch.draw(m_tUpperFrame, i*140, 645);
    	batch.setColor(before);
    	m_title.Draw(batch);
    	backButton.draw(batch, super.getStage().getRoot().getColor().a);
		batch.end();
		
		// The loader gets its own begin/end pair, because the main batch is already closed here.
		if (this.isCurrentlyPurchasing)
			this.drawPurchaseLoader();
	
		// The rotation advances every frame, even while the loader is hidden.
		purchasingActor.act(delta);
        
	}
    private void drawPurchaseLoader() {
        this.getStage().getBatch().begin();
        this.purchasingActor.draw(getStage().getBatch(), getStage().getRoot().getColor().a);
        this.getStage().getBatch().end();
    }
	/**
	 * Draws the loader once straight away, outside render. The flag keeps it drawn on later
	 * frames.
	 */
	public void startPurchasing() {
        this.isCurrentlyPurchasing = true;
        this.drawPurchaseLoader();
    }
    public void stopPurchasing() {
        this.isCurrentlyPurchasing = false;
    }
    @Override
    public void resume() {
        super.resume();
    }
	/**
	 * Restore and purchase success both leave the store here: the main menu in World Cup mode,
	 * otherwise the last map. Update(String) forwards to this method.
	 */
	@Override
	public void Update() {
		if (_game._isWorldCup ){
			_game.setScreen(new MainMenuScreen(_game, "Main Menu Screen"));	
		}else MapsManager.GoToMap(_game.m_lastMap , _game);
		this.stopPurchasing();
		
	}
	@Override
	public void Update(String itemID) {
		Update();
	}
	@Override
	public void NoPurchaseMade() {
		this.stopPurchasing();
	}
}
