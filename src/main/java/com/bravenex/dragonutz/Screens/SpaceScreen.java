/*
 * Builds the star map: five star buttons on a 1280x720 stage, each of which stores its map in the
 * game's m_lastMap and then calls MapsManager.GoToMap. Earth is always open. The other four unlock
 * when m_charaDetails.m_nStage reaches 29, 58, 87 and 116; until then a star shows
 * "**UNDISCOVERED**" in dark grey and has no listener, so touching it does nothing. render draws
 * gravity captions and a heading over the stage every frame, and resume rebuilds all buttons so
 * the unlocks are checked again. Both the Back button and the back key open GamePickerScreen.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

public class SpaceScreen extends AbstractScreen {

	private ButtonGame btnStar1, btnStar2, btnStar3, btnStar4, btnStar5;
	private AssetsManager assets;
	
	public SpaceScreen(DragonRollX pGame, String pScreenName) {
		super(pGame, pScreenName);
				
		// Adverts are shown unless a purchase has been made.
		if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought()){
			((DragonRollX)getGame()).AdvertManager().ShowAdvert();
		}
		else{
			((DragonRollX)getGame()).AdvertManager().HideAdvert();
		}
		
		this.assets = pGame.m_assetsMgr;
		
		// Same fixed 1280x720 camera setup as the other menu screens; every button coordinate
		// below is in this space.
		getStage().getViewport().setCamera(new OrthographicCamera(1280f, 720f));		
		getStage().getCamera().position.set(640f, 360f, 0);
		getStage().getViewport().setWorldSize(1280f, 720f);
		
		setUpScreenElements();
		setUpButtons();
	}
	
	public void setUpScreenElements() {
		
		// Reset the screen timer
		setSecondsTime(0f);
		// Set my background texture for this screen
		setBackgroundTexture(assets.imgSpaceBg);				
		// Show the back button
		setBackButtonActive(true);
	}
	
	private void setUpButtons(){
		
		btnStar1 = MenuCreator.createCustomGameButton(assets.font40, assets.btnStar1Normal, assets.btnStar1Pressed);		
		btnStar1.setX(185);
		btnStar1.setY(480);
		btnStar1.setText("Earth",  true);			
		// Roughly centres the label above the button: half the width minus 9 units per character.
		// "Earth" has 5 characters, so the text starts 45 units left of the centre, 35 units above
		// the top edge.
		btnStar1.setTextPosXY(btnStar1.getWidth() / 2f - (btnStar1.getText().length() * 9),btnStar1.getHeight() + 35); 
		
		btnStar1.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);	
				((DragonRollX)getGame()).m_lastMap = MapsManager.EMap.MAP_EARTH;
				MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , ((DragonRollX)getGame()));
			}
		});
		
		btnStar2 = MenuCreator.createCustomGameButton(assets.font40, assets.btnStar2Normal, assets.btnStar2Pressed);		
		btnStar2.setX(230);
		btnStar2.setY(120);		
		// Scaling to 70% of the preferred size has to happen before setTextPosXY below, which
		// reads getWidth and getHeight.
		btnStar2.setSize(btnStar2.getPrefWidth() * 0.7f, btnStar2.getPrefHeight() * 0.7f);
		
		// First unlock threshold; each later star needs 29 more stages (58, 87, 116).
		if(((DragonRollX)getGame()).m_charaDetails.m_nStage >= 29){
			btnStar2.setText("Mazyarikon",  true);			
			btnStar2.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);	
					((DragonRollX)getGame()).m_lastMap = MapsManager.EMap.MAP_MAZ;
					MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , ((DragonRollX)getGame()));					
				}
			});
		}
		else{
			// A locked star gets no listener, so touches are ignored; the longer placeholder text
			// also shifts its label further left.
			btnStar2.setText("**UNDISCOVERED**",  true);	
			btnStar2.setColor(Color.DARK_GRAY);
		}
				
		// Uses 10 units per character. "Mazyarikon" (10 characters) starts 100 units left of the
		// centre, and "**UNDISCOVERED**" (16 characters) starts 160 units left.
		btnStar2.setTextPosXY(btnStar2.getWidth() / 2f - (btnStar2.getText().length() * 10), btnStar2.getHeight() + 35); 
		
		btnStar3 = MenuCreator.createCustomGameButton(assets.font40, assets.btnStar3Normal, assets.btnStar3Pressed);		
		btnStar3.setX(950);
		btnStar3.setY(120);
		btnStar3.setSize(btnStar3.getPrefWidth() * 1f, btnStar3.getPrefHeight() * 1f);
		
		if(((DragonRollX)getGame()).m_charaDetails.m_nStage >= 58){
			btnStar3.setText("Johndoria",  true);			
			btnStar3.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);	
					((DragonRollX)getGame()).m_lastMap = MapsManager.EMap.MAP_JOHN;
					MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , ((DragonRollX)getGame()));
				}
			});
		}
		else{
			btnStar3.setText("**UNDISCOVERED**",  true);			
			btnStar3.setColor(Color.DARK_GRAY);
		}
		
		btnStar3.setTextPosXY(btnStar3.getWidth() / 2f - (btnStar3.getText().length() * 10), btnStar3.getHeight() + 35); 		
		
		btnStar4 = MenuCreator.createCustomGameButton(assets.font40, assets.btnStar4Normal, assets.btnStar4Pressed);		
		btnStar4.setX(950);
		btnStar4.setY(430);
		btnStar4.setSize(btnStar4.getPrefWidth() * 1.6f, btnStar4.getPrefHeight() * 1.6f);
		
		if(((DragonRollX)getGame()).m_charaDetails.m_nStage >= 87){
			btnStar4.setText("Lenaria",  true);			
			btnStar4.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);	
					((DragonRollX)getGame()).m_lastMap = MapsManager.EMap.MAP_LENA;
					MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , ((DragonRollX)getGame()));
				}
			});
		}
		else{
			btnStar4.setText("**UNDISCOVERED**",  true);			
			btnStar4.setColor(Color.DARK_GRAY);
		}
		
		// This label sits only 25 units above its 1.6x-scaled button, compared with 35 units for
		// the others.
		btnStar4.setTextPosXY(btnStar4.getWidth() / 2f - (btnStar4.getText().length() * 10), btnStar4.getHeight() + 25); 	
		
		btnStar5 = MenuCreator.createCustomGameButton(assets.font40, assets.btnStar5Normal, assets.btnStar5Pressed);		
		btnStar5.setX(580);
		btnStar5.setY(315);
		btnStar5.setSize(btnStar5.getPrefWidth() * 1.3f, btnStar5.getPrefHeight() * 1.3f);
		
		if(((DragonRollX)getGame()).m_charaDetails.m_nStage >= 116){
			btnStar5.setText("Guzion",  true);			
			btnStar5.addListener(new ActorGestureListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);	
					((DragonRollX)getGame()).m_lastMap = MapsManager.EMap.MAP_GUZION;
					MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap , ((DragonRollX)getGame()));
				}
			});
		}
		else{
			btnStar5.setText("**UNDISCOVERED**",  true);			
			btnStar5.setColor(Color.DARK_GRAY);
		}
		
		btnStar5.setTextPosXY(btnStar5.getWidth() / 2f - (btnStar5.getText().length() * 10), btnStar5.getHeight() + 35); 
		
		// Back button
		ButtonGame backButton = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall);
		backButton.setX(580);
		backButton.setY(80);		
		backButton.setTextPosXY(50, 80); 
		backButton.setText("Back",  true);
		
		backButton.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);				
				
				// Opens the game picker, the same destination as keyBackPressed.
				getGame().setScreen( new GamePickerScreen( (DragonRollX)getGame(), "MainScreen" ));
			}
		});
		
		// Add my actors to the stage
		getStage().addActor(backButton);		
		getStage().addActor(btnStar1);
		getStage().addActor(btnStar2);		
		getStage().addActor(btnStar3);		
		getStage().addActor(btnStar4);			
		getStage().addActor(btnStar5);
	}

	@Override
	public void render(float deltaTime) {
		
		super.render(deltaTime);
		
		// Captions are drawn after super.render so they appear over the stage; the batch is given
		// its own begin/end pair here.
		assets.font40.setColor(Color.RED);		
		getStage().getBatch().begin();
		// Each gravity caption is anchored at its star's current bottom-left corner with a
		// hand-tuned left shift, so moving a star in setUpButtons also moves its caption.
		assets.font40.draw(getStage().getBatch(), "Gravity: X1.0", btnStar1.getX()  - 44, btnStar1.getY());
		assets.font40.draw(getStage().getBatch(), "Gravity: X5.0", btnStar2.getX() - 60, btnStar2.getY());
		assets.font40.draw(getStage().getBatch(), "Gravity: X20.0", btnStar3.getX() - 48, btnStar3.getY());
		assets.font40.draw(getStage().getBatch(), "Gravity: X150.0", btnStar4.getX() - 12, btnStar4.getY());
		assets.font40.draw(getStage().getBatch(), "Gravity: X10000.0", btnStar5.getX() - 52, btnStar5.getY());
		// These fonts belong to the shared AssetsManager, so their colours and the font40 scale
		// are reset to white and 1 after drawing; otherwise other code using them would keep the
		// red or yellow.
		assets.font40.setColor(Color.WHITE);
		assets.font40.getData().setScale(1f);
		assets.font66b.setColor(Color.YELLOW);
		assets.font66b.draw(getStage().getBatch(), "Galaxy A113", 480, 700);
		assets.font66b.setColor(Color.WHITE);
		getStage().getBatch().end();
	}

	@Override
	public void resume() {
		
		super.resume();
		
		// Resume rebuilds the background and buttons in place of the old ones, which re-reads
		// m_nStage for each lock.
		getStage().getRoot().clearChildren();
		// This also resets the seconds timer to 0, which restarts the back-key delay.
		setUpScreenElements();
		setUpButtons();
	}

	@Override
	public void keyBackPressed() {
		
		// The timer counts from the zero set in setUpScreenElements, so back presses in the first
		// 0.3 seconds after the screen is built or resumed are ignored.
		if(getSecondsTime() > 0.3)
			getGame().setScreen( new GamePickerScreen( (DragonRollX)getGame(), "GamePickerScreen" ));
	}
}
