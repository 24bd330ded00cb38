/*
 * Builds the options menu on a 1280x720 stage: a title image, music and sounds toggles that start
 * from the preferences manager, and a Save And Return button. Touching a toggle only changes the
 * button itself. The preferences fields are written from the toggles, and saved with prefs.Save(),
 * only when Save And Return is touched; that button also reports both values to the statistics
 * manager and opens the main menu. The hardware back key opens the main menu without saving, so
 * any toggle changes are dropped.
 */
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

public class OptionsScreen extends AbstractScreen {

	// Buttons
	private ButtonToggle btnMusic, btnSounds;
	private ButtonGame btnSaveAndReturn, btnTitle;
	private AssetsManager assets;
	/**
	 * Shared preferences object from the game; it is read when the toggles are created and written
	 * only by the Save And Return listener.
	 */
	PreferencesManager prefs;
	
	public OptionsScreen(DragonRollX game, String pScreenName) {
		super(game, pScreenName);
		
		// Adverts are shown unless the purchases manager reports that something was bought;
		// otherwise they are hidden.
		if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought()){
			((DragonRollX)getGame()).AdvertManager().ShowAdvert();
		}
		else{
			((DragonRollX)getGame()).AdvertManager().HideAdvert();
		}
		
		this.prefs = game.m_prefMgr;
		this.assets = game.m_assetsMgr;
		
		// A fixed 1280x720 orthographic camera centred at (640, 360) puts the world origin at the
		// bottom-left corner, so the positions used in setUpButtons are in this virtual space
		// whatever the real screen size.
		getStage().getViewport().setCamera(new OrthographicCamera(1280f, 720f));		
		getStage().getCamera().position.set(640f, 360f, 0);
		getStage().getViewport().setWorldSize(1280f, 720f);
		
		// prefs and assets must be assigned before these calls, because both methods read them.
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
		btnMusic = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed, prefs.MusicOn);
		btnMusic.setX(490);
		btnMusic.setY(350);
		// The label matches the saved state the toggle starts in; for example, MusicOn false gives
		// "Music Off".
		btnMusic.setText(prefs.MusicOn == true ? "Music On" : "Music Off",  true);			
		btnMusic.setTextPosXY(50, 80); 
		
		btnMusic.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);	
				// The label is chosen from the state read before setToggleSwitch is called, so an
				// active toggle gets "Music Off"; calling setToggleSwitch first would make this
				// branch read the new state instead.
				if(btnMusic.isToggleActive()){
					btnMusic.setTextChange("Music Off");				
				}
				else{
					btnMusic.setTextChange("Music On");				
				}	
				
				btnMusic.setToggleSwitch();
			}
		});
		
		// Sounds button
		btnSounds = MenuCreator.createCustomToggleButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed,  prefs.SoundsOn);
		btnSounds.setX(490);
		btnSounds.setY(220);
		btnSounds.setText(prefs.SoundsOn == true ? "Sounds On" : "Sounds Off",  true);			
		btnSounds.setTextPosXY(50, 80); 
		
		btnSounds.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);	
				// Same ordering rule as the music toggle: the text is chosen before the switch.
				if(btnSounds.isToggleActive()){
					btnSounds.setTextChange("Sounds Off");				
				}
				else{
					btnSounds.setTextChange("Sounds On");				
				}	
				
				btnSounds.setToggleSwitch();
			}
		});
		
		// Save and return button
		btnSaveAndReturn = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnSaveAndReturn.setX(490);
		btnSaveAndReturn.setY(80);
		btnSaveAndReturn.setText("Save And Return",  true);			
		btnSaveAndReturn.setTextPosXY(-25, 80); 
		
		btnSaveAndReturn.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);						
				
				// Save the data
				prefs.MusicOn = btnMusic.isToggleActive();
				prefs.SoundsOn = btnSounds.isToggleActive();
				((DragonRollX)getGame()).StatisticsManager().ReportEvent("Game", "Music", String.valueOf(prefs.MusicOn));
				((DragonRollX)getGame()).StatisticsManager().ReportEvent("Game", "Sound", String.valueOf(prefs.SoundsOn));
				prefs.Save();
				
				getGame().setScreen( new MainMenuScreen( (DragonRollX)getGame(), "MainMenuScreen" ));
			}
		});
		
		// Adds Actors to the screen Stage
		getStage().addActor(btnMusic);
		getStage().addActor(btnSounds);	
		getStage().addActor(btnSaveAndReturn);	
		getStage().addActor(btnTitle);	
	}
	@Override
	public void keyBackPressed() {	
		// Leaves without writing prefs, so unsaved toggle changes are lost.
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
