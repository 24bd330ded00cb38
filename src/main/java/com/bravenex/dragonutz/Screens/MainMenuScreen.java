package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.Store.StoreScreen;

/**
 * Main menu with the title, Play, Options, Quit, the world cup entry and two cross-promotion
 * buttons.
 */
public class MainMenuScreen extends AbstractScreen {
	private Sprite sprite;

	private ButtonGame btnTitle;
	private ButtonGame btnWorldCup;
	private ButtonGame btnPlay;
	private ButtonGame btnOptions;
	private ButtonGame btnQuit;
	private ButtonGame btnSpartaniaLink;
	private ButtonGame btnEvostarLink;

	private AssetsManager assets;
	

	public MainMenuScreen(DragonRollX game, String screenName) {
		super(game, screenName);
		_game = game;
		
		//show or hide the ads according to purchases
		if(!((DragonRollX) getGame()).PurchasesManager().CheckIfAnythingBought())
		{
			((DragonRollX) getGame()).AdvertManager().ShowAdvert();
		}
		else
		{
			((DragonRollX) getGame()).AdvertManager().HideAdvert();
		}	
		
		// Used to easily get the assets
		assets = game.m_assetsMgr;
		// The screen viewport's world size will be 1280 x 720
		{	

			//Setup the camera
			getStage().getViewport().setCamera(new OrthographicCamera(1280, 720));

			// Center the camera and set the viewport world size
			getStage().getCamera().position.set(640, 360, 0);
			// The world size matches the camera, so the button coordinates below are in 1280x720
			// units.
			getStage().getViewport().setWorldSize(1280, 720);

		}

		// Set the screen elements and the buttons
		setUpScreenElements();
		// Both setup steps read from assets, so they must run after it is assigned above.
		setUpButtons();
		
		// Coming back to the menu clears world cup mode and the chosen character, so a later game
		// starts with neither set. The world cup button sets the flag again.
		game._isWorldCup = false;
		game.m_charaDetails = null;
	}

	/**
	 * Set the screen elements, which will be the screen's background image
	 */
	public void setUpScreenElements() {
		// Set the default seconds time
		setSecondsTime(0);
		// Set the background image
		setBackgroundTexture(assets.imgMainMenuBg);
		// Set screen to show back button
		setBackButtonActive(true);
	}

	/**
	 * Add the buttons to the stage. A lot of the effects can be done using the
	 * MenuCreator class.
	 */
	private void setUpButtons() {
		btnTitle = MenuCreator
				.createCustomGameButton(assets.font50,
						assets.imgMainMenuTitle, assets.getMainMenuAtlas()
								.findRegion("Title"));
		btnTitle.setX(390);
		btnTitle.setY(465);
		
		
		//Create the spartania link button
		btnSpartaniaLink = MenuCreator.createCustomGameButton(assets.font30,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnSpartaniaLink.setX(70);
		btnSpartaniaLink.setY(250);
		btnSpartaniaLink.setText("Spartania" , true);
		
		//Create and add logo image to the button
		Image logo = new Image(assets.spartaniaLogo);
		logo.setPosition(110, -10);
		// The logo is a child of the button. Its position (110, -10) is relative to the button,
		// and it moves with the button.
		btnSpartaniaLink.addActor(logo);
		btnSpartaniaLink.setTextPosXY(85, 95);
		
		//Add listener to button
		btnSpartaniaLink.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				Gdx.net.openURI("http://promo1.example/link?pid=CROSS_PROMOTION&c=TINY_WARRIOR");
				((DragonRollX) getGame()).StatisticsManager().ReportEvent("Spartania", "SpartaniaButtonClicked");
			};
		});

		
		//Evostar
		//Create the evostar link button
		btnEvostarLink = MenuCreator.createCustomGameButton(assets.font30,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnEvostarLink.setX(70);
		btnEvostarLink.setY(50);
		btnEvostarLink.setText("Evostar: Legendary Warrior" , true);
		
		//Create and add logo image to the button
		Image evoImage = new Image(assets.evostarLogo);
		evoImage.setPosition(110, -10);
		btnEvostarLink.addActor(evoImage);
		btnEvostarLink.setTextPosXY(0, 95);
		
		//Add listener to button
		btnEvostarLink.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				Gdx.net.openURI("http://promo2.example/link?pid=Cross_Promotion&c=Tiny_Warrior");
				((DragonRollX) getGame()).StatisticsManager().ReportEvent("Evostar", "EvostarButtonClicked");
			};
		});

		
		//Create world cup button
		btnWorldCup = MenuCreator.createCustomGameButton(assets.font50,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnWorldCup.setX(900);
		btnWorldCup.setY(365);
		btnWorldCup.setText("World Cup 2014" , true);
		btnWorldCup.setTextPosXY(-15, 80);
		
		//Add listener to button
		btnWorldCup.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);

				((DragonRollX) getGame())._isWorldCup = true;
				
				// The flag is set before switching, so it is already true when StoreScreen is
				// built.
				getGame().setScreen(new StoreScreen((DragonRollX) getGame(), "StoreScreen Screen"));
				
			}
		});
		
		btnPlay = MenuCreator.createCustomGameButton(assets.font50,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnPlay.setX(490);
		btnPlay.setY(365);
		btnPlay.setText("Play", true);
		btnPlay.setTextPosXY(100, 80);
		btnPlay.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				
				// A player with no saved character goes to the tutorial instead of the game
				// picker.
				if( isNewPlayer() ){
					((DragonRollX) getGame()).startTutorial();
				} else{
					getGame().setScreen(new GamePickerScreen((DragonRollX) getGame(),
							"GamePicker Screen"));
				}
				
			}
		});
		btnOptions = MenuCreator.createCustomGameButton(assets.font50,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnOptions.setX(490);
		btnOptions.setY(230);
		btnOptions.setText("Options" , true);
		btnOptions.setTextPosXY(70, 80);
		btnOptions.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				getGame().setScreen(new OptionsScreen((DragonRollX) getGame(),
						"Options Screen"));
			}
		});
		btnQuit = MenuCreator.createCustomGameButton(assets.font50,
				assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnQuit.setX(490);
		btnQuit.setY(95);
		btnQuit.setText("Quit" , true);
		btnQuit.setTextPosXY(100, 80);
		btnQuit.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				// Exit the game
				Gdx.app.exit();
			}
		});
		// Add all the buttons to the stage
		getStage().addActor(btnEvostarLink);
		
		getStage().addActor(btnSpartaniaLink);
		getStage().addActor(btnWorldCup);
		getStage().addActor(btnPlay);
		getStage().addActor(btnOptions);
		getStage().addActor(btnQuit);
		// Added last so the title is drawn above the other buttons.
		getStage().addActor(btnTitle);
	}
	
	/**
	 * True only when none of the three character files exist in local storage. A single file is
	 * enough to count as a returning player.
	 */
	private boolean isNewPlayer(){
		return !Gdx.files.local("Character1").exists() && !Gdx.files.local("Character2").exists() && !Gdx.files.local("Character3").exists();
	}

	/**
	 * setUpScreenElements starts the timer at 0. Back presses before it passes 0.03 are ignored,
	 * so the menu does not exit right after opening.
	 */
	@Override
	public void keyBackPressed() {
		// Only allow to exit the app if the back key was pressed after a while
		if (getSecondsTime() > 0.03)
			Gdx.app.exit();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The labels go in a second batch after super.render, so they are drawn over the stage.
		getStage().getBatch().begin();
		
		//Draw the "new game", "special event" and cross promotion labels
		
		assets.font50.setColor(Color.ORANGE);
		
		assets.font50.draw(getStage().getBatch(), "Special Event!", btnWorldCup.getX() + 18, btnWorldCup.getY() + 160);
		
		assets.font50.draw(getStage().getBatch(), "New Game!", btnEvostarLink.getX() + 18, btnEvostarLink.getY() + 160);
		
		// x comes from btnEvostarLink and y from btnSpartaniaLink. Both buttons sit at x 70, so
		// the heading lands at (23, 470).
		assets.font50.draw(getStage().getBatch(), "More by MAPLEWORKS", btnEvostarLink.getX() - 47, btnSpartaniaLink.getY() + 220);
		assets.font50.draw(getStage().getBatch(), "New Game!", btnSpartaniaLink.getX() + 18, btnSpartaniaLink.getY() + 160);
		
		int record = ((DragonRollX) getGame()).m_worldCupPrefMgr.WavesPassedRecord;
		
		// A record of 0 means no wave has been passed yet, and then nothing is shown.
		if (record > 0) {
			assets.font50.draw(getStage().getBatch(), "Record : " + record, btnWorldCup.getX() + 50, btnWorldCup.getY() - 2);
		}
		
		// font50 is shared through assets, so it is set back to white. Otherwise other users of
		// the font would draw in orange.
		assets.font50.setColor(Color.WHITE);
		
		getStage().getBatch().end();
	}

	@Override
	public void resume() {
		super.resume();

	}

	private DragonRollX _game;
}
