/*
 * Shows a help page with four topic toggles, a Map button and a tip text drawn over the stage each
 * frame. A topic press goes through HandleBtnPress, which makes every toggle active and then flips
 * the pressed one. The listener then picks the tip text from that button's new state: inactive
 * shows the topic text, and active brings back the greeting. The Map button and the back key both
 * return to the game's last map through MapsManager. Entering the screen logs a statistics event
 * and shows or hides adverts depending on purchases.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.ButtonToggle;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips.Tip;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

public class HelpScreen extends AbstractScreen
{
	private ButtonGame btnBack;
	/**
	 * After any topic press, HandleBtnPress leaves at most one of these toggles inactive, and that
	 * one marks the topic whose text is shown.
	 */
	private ButtonToggle btnKi;
	private ButtonToggle btnFlying;
	private ButtonToggle btnShooting;
	private ButtonToggle btnFighting;
	
	/**
	 * The greeting plus one text per topic; the topic listeners swap them into m_tip.m_Text.
	 */
	private final String STR_DEFAULT = "Hello great warrior, Welcome to Tiny Warriors World! \nIn need of any tips?";
	private final String STR_KI = "Charge your Ki (Power Level) to your Max Ki by HOLDING DOWN YOUR WARRIOR to increase your stats: Power, Speed, Agility, Special attacks.\nAnytime, your power level (ki) raises, all your stats raise along with it, you become stronger and faster! \n \nYour Base Ki increases every time you kill an enemy and along with it the Max Ki you can charge!. ";
	private final String STR_FLYING = "To fly just CLICK AND HOLD THE EDGE OF THE SCREEN, you can go wherever you want.";
	private final String STR_FIGHTING = "To Attack an enemy just FLY TOWARDS IT and CLICK THE SCREEN REPEATEDLY.";
	private final String STR_SHOOTING = "You can use your ki to shoot Energy balls, just CLICK AND HOLD YOUR WARRIOR and PRESS ANOTHER SPOT ON THE SCREEN!\nyou will be able to shoot until your ki drops to its minimum.";
	
	private AssetsManager assets;
	private Tip m_tip;
	
	public HelpScreen(DragonRollX game, String screenName) 
	{
		super(game, screenName);
		
		((DragonRollX)this.getGame()).StatisticsManager().ReportEvent("Game", "Help Screen Enter");
		
		// Adverts are shown unless something has been bought, in which case they are hidden.
		if(!((DragonRollX)this.getGame()).PurchasesManager().CheckIfAnythingBought())
		{
			((DragonRollX)this.getGame()).AdvertManager().ShowAdvert();
		}
		else
		{
			((DragonRollX)this.getGame()).AdvertManager().HideAdvert();
		}
		
		assets = game.m_assetsMgr;
		
		// The tip starts with the greeting; x works out to 363 and y to 650, left aligned, with
		// 875 as the last argument.
		m_tip = new Tip(STR_DEFAULT, Color.YELLOW, assets.font40, 1280/2 - 277, 650, Align.left, 1280 - 405);
		
		// Same fixed 1280 by 720 world as the other menus, origin at the bottom-left, so the
		// button positions below are in these units.
		getStage().getViewport().setCamera(new OrthographicCamera(1280, 720));
		getStage().getCamera().position.set(1280 / 2, 720 / 2, 0);
		getStage().getViewport().setWorldSize(1280, 720);
		
		setUpScreenElements();
		
		setUpButtons();
	}
	
	public void setUpScreenElements()
	{
		// Restarts the timer that keyBackPressed checks against 0.03.
		setSecondsTime(0);
		
		// Draw background
		setBackgroundTexture(assets.imgSpaceBg);
		setBackButtonActive(true);
	}
	
	private void setUpButtons()
	{
		// The topic buttons stack downward 150 apart, with y values of 530, 380, 230 and 80.
		btnKi = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, true);
		btnKi.setX(50);
		btnKi.setY(1280 - 750);
		btnKi.setText("Ki", true);
		btnKi.setTextPosXY(120, 80);
		
		btnKi.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    		
    			// HandleBtnPress runs first, so the text is chosen from the state after the flip.
    			// Pressing Ki while all are active leaves Ki inactive and shows STR_KI, and
    			// pressing it again makes all active and brings back the greeting.
    			HandleBtnPress(btnKi);
    			
    			m_tip.m_Text = btnKi.isToggleActive()? STR_DEFAULT : STR_KI;
    		}
    	});
	
		getStage().addActor(btnKi);
		
		btnFlying = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, true);
		btnFlying.setX(50);
		btnFlying.setY(1280 - 900);
		btnFlying.setText("Flying", true);
		btnFlying.setTextPosXY(72, 80);
		
		btnFlying.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			
    			HandleBtnPress(btnFlying);
    			
    			m_tip.m_Text = btnFlying.isToggleActive()? STR_DEFAULT : STR_FLYING;
    		}
    	});
	
		getStage().addActor(btnFlying);
		
		btnShooting = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, true);
		btnShooting.setX(50);
		btnShooting.setY(1280 - 1050);
		btnShooting.setText("Shot Ki Balls", true);
		btnShooting.setTextPosXY(10, 80);
		
		btnShooting.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			
    			HandleBtnPress(btnShooting);
    			
    			m_tip.m_Text = btnShooting.isToggleActive()? STR_DEFAULT : STR_SHOOTING;
    		}
    	});
	
		getStage().addActor(btnShooting);
		
		btnFighting = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, true);
		btnFighting.setX(50);
		btnFighting.setY(1280 - 1200);
		btnFighting.setText("Fighting", true);
		btnFighting.setTextPosXY(70, 80);
		
		btnFighting.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			
    			HandleBtnPress(btnFighting);
    			
    			m_tip.m_Text = btnFighting.isToggleActive()? STR_DEFAULT : STR_FIGHTING;
    		}
    	});
	
		getStage().addActor(btnFighting);
		
		btnBack = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		// Labelled Map and placed at 970, 80.
		btnBack.setX(1280 - 310);
		btnBack.setY(720 - 640);
		btnBack.setText("Map", true);
		btnBack.setTextPosXY(100, 80);
    	btnBack.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap, ((DragonRollX)getGame()));
    		}
	    });
		
		getStage().addActor(btnBack);
	}
	
	@Override
	public void keyBackPressed() 
	{
		// Ignores the back key until the timer passes 0.03, then goes to the last map like the Map
		// button.
		if (getSecondsTime() > 0.03) 
		{
			MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap, ((DragonRollX)getGame()));
		}
	}
	
	@Override
	public void resume() 
	{
		super.resume();
		
		// The buttons are built anew, so the old ones leave the stage first.
		getStage().getRoot().clearChildren();
		setUpScreenElements();
		
		setUpButtons();
	}

	@Override
	public void render (float delta) 
	{
		super.render(delta);
		
		// draw the current tip
		Batch batch = getStage().getBatch();

		// The tip is drawn with the batch's own begin and end pair after the stage, so a text
		// change from a press shows on the next frame.
		this.getStage().getBatch().begin();
		
		m_tip.Draw(batch);
		
		this.getStage().getBatch().end();
	}
	
	public void ColorChanged()
	{
	}
	
	/**
	 * The loop sets every ButtonToggle on the stage active, then btn is flipped from the state it
	 * had, so a selected topic is switched off again and all the others are active.
	 */
	public void HandleBtnPress(ButtonToggle btn)
	{
		// The pressed button's state is read before the loop overwrites it; a null button counts
		// as having been active.
		boolean bWasActive = btn == null || btn.isToggleActive();
		// reset every toggle, then flip the pressed one
		for (Actor  element : this.getStage().getActors())
        {
            if (element instanceof ButtonToggle)
            {
                ButtonToggle elementCheck = (ButtonToggle)(element);

                elementCheck.setToggleActive(true);
            }
        }

        // With null only the reset happens, so every toggle is left active.
        if (btn != null)
        {
        	btn.setToggleActive(!bWasActive);
        }
	}
    
}
