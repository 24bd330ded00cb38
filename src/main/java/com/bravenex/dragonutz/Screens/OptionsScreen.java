package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.ButtonToggle;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Preferences.PreferencesManager;

/**
 * Options screen with music and sound toggles. Toggle changes stay on the buttons until Save And
 * Return copies them into the preferences. The back key leaves without saving them.
 */
public class OptionsScreen extends AbstractScreen {

	// Buttons
	private ButtonToggle btnGame1, btnGame2;
	private ButtonGame btnGame3, btnGame4, btnTitle;
	private AssetsManager assets;
	PreferencesManager prefs;
	
	public OptionsScreen(DragonRollX game, String pScreenName) {
		super(game, pScreenName);
		
		// An advert is shown only while nothing has been bought; otherwise it is hidden.
		if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought()){
			((DragonRollX)getGame()).AdvertManager().ShowAdvert();
		}
		else{
			((DragonRollX)getGame()).AdvertManager().HideAdvert();
		}
		
		this.prefs = game.m_prefMgr;
		this.assets = game.m_assetsMgr;
		
		// A 1280x720 world with the camera centred at (640, 360) puts the origin at the
		// bottom-left corner, so the button coordinates below are in that space.
		getStage().getViewport().setCamera(new OrthographicCamera(1280f, 720f));		
		getStage().getCamera().position.set(640f, 360f, 0);
		getStage().getViewport().setWorldSize(1280f, 720f);
		
		setUpScreenElements();
		setUpButtons();
	}
	
	public void setUpScreenElements(){
		
		// Reset the screen timer
		setSecondsTime(0f);
		// Set my background texture for this screen
		setBackgroundTexture(assets.imgMainMenuBg);				
		// Show the back button
		setBackButtonActive(true);
	}
		
	private void setUpButtons(){
						
		// Game Title
		btnTitle = MenuCreator.createCustomGameButton(assets.font50, assets.imgMainMenuTitle, assets.getMainMenuAtlas().findRegion("Title"));
		btnTitle.setX(390);
		btnTitle.setY(465);
		
		// Music button
		btnGame1 = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, prefs.MusicOn);
		btnGame1.setX(490);
		btnGame1.setY(350);
		btnGame1.setText(prefs.MusicOn == true ? "Music On" : "Music Off",  true);			
		btnGame1.setTextPosXY(50, 80); 
		
		btnGame1.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);	
				// The label is set for the state after the flip below, so an active toggle about
				// to switch off reads "Music Off". Keep the text change before setToggleSwitch.
				if(btnGame1.isToggleActive()){
					btnGame1.setTextChange("Music Off");				
				}
				else{
					btnGame1.setTextChange("Music On");				
				}	
				
				btnGame1.setToggleSwitch();
			}
		});
		
		// Sounds button
		btnGame2 = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed,  prefs.SoundsOn);
		btnGame2.setX(490);
		btnGame2.setY(220);
		btnGame2.setText(prefs.SoundsOn == true ? "Sounds On" : "Sounds Off",  true);			
		btnGame2.setTextPosXY(50, 80); 
		
		btnGame2.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);	
				// Same rule as the music button: set the label first, then flip.
				if(btnGame2.isToggleActive()){
					btnGame2.setTextChange("Sounds Off");				
				}
				else{
					btnGame2.setTextChange("Sounds On");				
				}	
				
				btnGame2.setToggleSwitch();
			}
		});
		
		// Save and return button
		btnGame4 = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnGame4.setX(490);
		btnGame4.setY(80);
		btnGame4.setText("Save And Return",  true);			
		btnGame4.setTextPosXY(-25, 80); 
		
		btnGame4.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);						
				
				// Save the data
				prefs.MusicOn = btnGame1.isToggleActive();
				prefs.SoundsOn = btnGame2.isToggleActive();
				((DragonRollX)getGame()).StatisticsManager().ReportEvent("Game", "Music", String.valueOf(prefs.MusicOn));
				((DragonRollX)getGame()).StatisticsManager().ReportEvent("Game", "Sound", String.valueOf(prefs.SoundsOn));
				prefs.Save();
				
				getGame().setScreen( new MainMenuScreen( (DragonRollX)getGame(), "MainMenuScreen" ));
			}
		});
		
		// Adds Actors to the screen Stage
		getStage().addActor(btnGame1);
		getStage().addActor(btnGame2);	
		getStage().addActor(btnGame4);	
		getStage().addActor(btnTitle);	
	}
	@Override
	public void keyBackPressed() {	
		getGame().setScreen( new MainMenuScreen( (DragonRollX)getGame(), "MainMenuScreen" ));
	}
	
	@Override
	public void render(float deltaTime) {	
		
		super.render(deltaTime);
	}

	@Override
	public void resume() {
	
		super.resume();
	}
}
