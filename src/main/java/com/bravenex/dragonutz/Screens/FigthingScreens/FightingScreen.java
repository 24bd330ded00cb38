/*
 * Runs one side-scrolling fight: it builds layered parallax scenery, Box2D rocks and mountains,
 * and the player's character. Each frame it draws everything back to front, counts living enemies
 * and moves toward a win or loss redirect. The constructor sets up cameras, input and scenery, and
 * create() must run after it to build physics, characters and the HUD. Game time passed to the
 * countdown comes from GetTimeDelta. That delta is slowed while any character holds slow motion
 * and is zero while the quit dialog is open. Win and loss end in onWin or onLose, and both leave
 * the fight through the game's screen or map manager.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Audio.AudioManager;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Camera.OrthoCamController;
import com.bravenex.dragonutz.Camera.ParallaxCamera;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyleManager;
import com.bravenex.dragonutz.Characters.UserCharacter;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DManager;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawable;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicDrawableManager;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.RandomSpritesGenerator;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.SequentalSpritesGenerator;
import com.bravenex.dragonutz.Screens.CharacterProgressScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Mountains.MountainGenerator;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Rocks.RockGenerator;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfiguration;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;
import com.bravenex.dragonutz.Screens.ModalActor;
import com.bravenex.dragonutz.Screens.Store.IPurchaseListener;

public class FightingScreen extends AbstractScreen{
	
	/**
	 * Game-over dialog. It is non-null only while it is shown, and render re-centres it on the
	 * camera every frame.
	 */
	private ModalActor _modalActor;
	/**
	 * Non-null while the quit text prompt is open; GetTimeDelta returns 0 for as long as it is
	 * set.
	 */
	MyTextInputListener listener;
	protected HairStyleManager m_HairStyleManager;
	protected ButtonGame m_pauseButton;
	
	private Texture m_tClouds;
	private Texture m_tFarTerrain;
	private Texture m_tBackground;
	private Texture m_tCloseTerrain;
	private Texture m_tBackLand;
	private Texture m_tFrontLand;
	
	private Array<Texture> m_RocksTextures				= new Array<Texture>();
	private Array<Texture> m_CollisionMountainsTextures	= new Array<Texture>();
	BasicBox2DManager m_Mountains, m_Rocks;

	/**
	 * Horizontal offset of the camera from the main character, changed by 6 units per frame in
	 * UpdateCamera.
	 */
	private int m_nCameraDiff = 0;
	public int m_nCamWidth = 1024;
	/**
	 * Half the camera width, so 512 with the default width of 1024.
	 */
	public int m_nCamHeight = m_nCamWidth / 2;
	
	public int m_nRoomLength = 25;
	public int m_nRoomHeight = 5;

	ScreenBox2d m_screenBox2d = new ScreenBox2d();
	
	/**
	 * Number of characters currently asking for slow motion. Each StartSlowMotion must be matched
	 * by one StopSlowMotion, or time stays slowed.
	 */
	int m_nSlowMotionCharacters = 0;
	
	//Rock spawning params
	public float m_fRocksMaxScale = 6.0f;
	public float m_fRocksMinScale = 1.0f;
	public int m_nRocksMinFromExplosion = 4;
	public int m_nRocksMaxFromExplosion = 8;
	public boolean m_bGenerateRocksOnStart = true;

	protected final float SECONDS_FOR_REDIRECTION = 4.5f;
	/**
	 * Seconds left before the win or loss redirect fires. It counts down only while a win or loss
	 * message is shown.
	 */
	protected float secondsForRedirection = SECONDS_FOR_REDIRECTION;
	/**
	 * Living enemies counted during the current render pass. It is reset to 0 at the start of each
	 * render.
	 */
	protected int nEnemies = 0;
	
	public AudioManager m_audioMgr = null;
	private int m_nStageIndex = 0;
	
	protected boolean _isGameFinished = false;
	private DragonRollX _game;
	
	public float m_fGravity;

	public AssetsManager m_AssetsMgr;
	protected UserCharacter m_MainCharacter;
	public double m_fBaseKiFromTheStart;
	
	protected Sprite m_Arrow;

	protected ParallaxCamera m_Camera;

	private OrthoCamController m_controller;

	private final Stage m_hudStage;
	private InputMultiplexer m_InputMultiplexer;
	
	protected Batch m_SpriteBatch;
	
	BasicDrawableManager m_FrontLand;
	BasicDrawableManager m_BackLand;
	BasicDrawableManager m_FarTerrain;
	BasicDrawableManager m_BackgroundClouds;
	BasicDrawableManager m_ForegroundClouds;
	
	protected BitmapFont m_font;
	
	public FightingScreen(final DragonRollX game, String screenName, 
			float fGravity,
			int nRoomLength,
			int nRoomHeight,
			TexturesConfiguration TC,
			int nStageIndex) {

		// Copies the level's texture and rock-spawn settings out of TC; the arrays are stored as
		// given.
		super(game, screenName);
		
		_game = game;
		m_nStageIndex = nStageIndex;
		
		m_fGravity = fGravity;
		
		m_AssetsMgr = game.m_assetsMgr;
		m_audioMgr = game.m_audioMgr;
		
		// Uses saved character details when the game has them, otherwise a fresh default
		// character.
		if (game.m_charaDetails != null)
			m_MainCharacter = new UserCharacter(game.m_charaDetails);
		else
			m_MainCharacter = new UserCharacter();
		
		// Ki level at the start of the fight, later handed to the progress screen in onWin.
		m_fBaseKiFromTheStart = m_MainCharacter.getCharacterAttributes().m_nBaseKiLevel;
		
		m_nRoomLength = nRoomLength;
		m_nRoomHeight = nRoomHeight;
		
		m_fRocksMaxScale = TC.m_fRocksMaxScale;
		m_fRocksMinScale = TC.m_fRocksMinScale;
		m_nRocksMinFromExplosion = TC.m_nRocksMinFromExplosion;
		m_nRocksMaxFromExplosion = TC.m_nRocksMaxFromExplosion;
		m_bGenerateRocksOnStart = TC.m_bGenerateRocksOnStart;
		
		m_tBackground	 = TC.m_tBg;
		m_tCloseTerrain	 = TC.m_tCloseTerrain;
		m_tBackLand		 = TC.m_tBackLand;
		m_tFrontLand	 = TC.m_tFrontLand;

		m_Arrow = new Sprite(m_AssetsMgr.m_tArrow);
		m_Arrow.setOrigin(m_Arrow.getWidth()/2, m_Arrow.getHeight()/2);
		m_Arrow.setScale(0.5f);
		
		m_RocksTextures					 = TC.m_RocksTextures;
		m_CollisionMountainsTextures	 = TC.m_CollisionMountainsTextures;

		// The world stage is redirected to the parallax camera, while the HUD stage keeps its own
		// 1024x512 extend viewport.
		m_Camera = new ParallaxCamera(m_nCamWidth, m_nCamHeight);
		
		m_controller = new OrthoCamController(m_Camera, this);

		getStage().getViewport().setCamera(m_Camera);

		m_hudStage = new Stage(new ExtendViewport(m_nCamWidth, m_nCamHeight));
		
		// HUD comes first so the pause button takes touches before the world stage and the camera
		// controller see them.
		m_InputMultiplexer = new InputMultiplexer();
		m_InputMultiplexer.addProcessor(m_hudStage);
		m_InputMultiplexer.addProcessor(getStage());
		m_InputMultiplexer.addProcessor(m_controller);
		Gdx.input.setInputProcessor(m_InputMultiplexer);
		
		//SpriteBatch is shared with the stage
		m_SpriteBatch =  getStage().getBatch();
		
		// The back land sits 60 units up when a front land strip exists, and on the ground line
		// (0) when the level has none.
		int BackLandY = 60;
		//GenerateBackgrounds
		m_FrontLand 		= new BasicDrawableManager(this, m_Camera);
		if (TC.m_tFrontLand != null)
			SequentalSpritesGenerator.Generate(m_FrontLand, TC.m_tFrontLand, this, -20);
		else
			BackLandY = 0;
		
		m_BackLand 			= new BasicDrawableManager(this, m_Camera);
		SequentalSpritesGenerator.Generate(m_BackLand, TC.m_tBackLand, this, BackLandY);
		
		m_FarTerrain 		= new BasicDrawableManager(this, m_Camera);
		RandomSpritesGenerator.Generate(m_FarTerrain, 	TC.m_FarMountainTextures, 	this,
				false, false, 150,  2,  
				0.25f, 0.5f, 
				1.2f, 1.2f, 
				1.0f, 
				true);
		
		m_BackgroundClouds 	= new BasicDrawableManager(this, m_Camera);
		m_ForegroundClouds 	= new BasicDrawableManager(this, m_Camera);
		RandomSpritesGenerator.Generate(m_BackgroundClouds, TC.m_CloudTextures, this,
				true, true, (int)m_Camera.viewportHeight, 20,
				0.01f, 0.23f, 
				1.0f, 1.0f, 
				1.0f, 
				false);
		RandomSpritesGenerator.Generate(m_ForegroundClouds,	TC.m_CloudTextures, this,
				true, true, (int)m_Camera.viewportHeight, 2, 
				1.5f, 1.7f, 
				0.7f, 1.0f, 
				0.25f, 
				true);

		m_font = m_AssetsMgr.font30;
	}
	
	/**
	 * Must run after the constructor. The Box2D world is created first, so it exists before the
	 * main character, rocks, mountains and other characters are set up.
	 */
	public void create() {
		((DragonRollX) getGame()).StatisticsManager().ReportEvent(getScreenName(), "Enter", "Max Ki", (long)m_MainCharacter.getCharacterAttributes().m_nMaxKiLevel);
		
		((DragonRollX) getGame()).AdvertManager()				.HideAdvert();
		
		m_screenBox2d.create(this);
		
		setBackButtonActive(true);//Activate clicking on the back button
		// The main character is added to the stage before the loop below, which skips it so it is
		// created only once.
		getStage().addActor(m_MainCharacter);
		m_MainCharacter.create(this);

		// Assigned before rock generation so GetRocksMgr already returns this manager while the
		// generator runs.
		m_Rocks 	= new BasicBox2DManager(m_SpriteBatch);
		if (m_bGenerateRocksOnStart)
			RockGenerator.GenerateLevelStart(this, false,
					20, 
					1,
					m_fRocksMinScale, m_fRocksMaxScale,
					1.0f, true);
		m_Mountains = new BasicBox2DManager(m_SpriteBatch);
		MountainGenerator.GenerateLevelStart(m_Mountains, m_CollisionMountainsTextures, this,
				10,
				0.25f,
				0.9f, 1.1f,
				1.0f);
		
		// Creates every other Character already on the stage.
		for (Actor actor : getStage().getActors()) {
			if (actor instanceof Character){
				Character chara = (Character) actor;
				if (chara != m_MainCharacter)
					chara.create(this);
			}
		}

		m_pauseButton = MenuCreator.createCustomGameButton(m_AssetsMgr.font40,
				new TextureRegion(m_AssetsMgr.imgPauseButtonNormal),
				new TextureRegion(m_AssetsMgr.imgPauseButtonPressed));
		m_pauseButton.setPosition(m_hudStage.getWidth() - 10, m_hudStage.getHeight() - 10, Align.topRight);
		m_pauseButton.getColor().a = 0.4f;
		
		// Runs every frame with no end, because act always returns true. A character facing right
		// (skeleton not flipped) moves the button to the top-left corner, otherwise to the
		// top-right.
		m_pauseButton.addAction(Actions.forever(new Action() {
			@Override
			public boolean act(float delta) {
				if (m_MainCharacter != null &&
						m_MainCharacter.getCharacterAnimation() != null &&
						m_MainCharacter.getCharacterAnimation().m_skeleton != null){

					if (!m_MainCharacter.getCharacterAnimation().m_skeleton.getFlipX())
						//If the character is facing right
						m_pauseButton.setPosition(10, m_hudStage.getHeight() - 10, Align.topLeft);
					else
						m_pauseButton.setPosition(m_hudStage.getWidth() - 10, m_hudStage.getHeight() - 10, Align.topRight);
				}
				
				return true;
			}
		}
				));

		// Tapping pause goes through the same checks as the back key.
		m_pauseButton.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				keyBackPressed();
			}
		});
		m_hudStage.addActor(m_pauseButton);
		
		// Both stages start fully transparent and fade in over a quarter second.
		m_hudStage.addAction(Actions.
				sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.25f)));

		getStage().addAction(Actions.
				sequence(
						Actions.alpha(0),
						Actions.fadeIn(0.25f)));
	}

	/**
	 * Sounds are stopped before the characters are disposed, then the HUD stage, the physics and
	 * finally the base screen are released.
	 */
	@Override
	public void dispose() {
		m_MainCharacter.StopSounds();
		for (Actor actor : getStage().getActors()) {
			if (actor instanceof Character){
				Character chara = (Character) actor;
				chara.dispose();
			}
		}
		m_hudStage.dispose();
		m_screenBox2d.dispose();
		super.dispose();
	}

	/**
	 * World drawing happens in render(), after the base screen has run; the HUD stage is acted and
	 * drawn last so it stays on top.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);

		render();

		m_hudStage.act(delta);
		m_hudStage.draw();
	}

	/**
	 * Draws one frame back to front inside a single batch begin/end. Each layer gets a parallax
	 * matrix: 0 for the sky, 0.2 for the clouds, 0.3 for the far terrain, 0.7 for the close
	 * terrain and 1 for gameplay. Changing the projection inside begin flushes what was drawn so
	 * far, so each layer keeps its own transform.
	 */
	public void render() {
		UpdateCamera();

		nEnemies = 0;

		//Draw background
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(0.0f, 0));
		// The background is drawn opaque, centred on the origin; blending is turned back on for
		// every later layer.
		m_SpriteBatch.disableBlending();
		m_SpriteBatch.begin();
				m_SpriteBatch.draw(m_tBackground,
						-(m_tBackground.getWidth()/2),
						-(m_tBackground.getHeight()/2));
		m_SpriteBatch.enableBlending();

		//Draw background clouds
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(0.2f, 1.0f));
		m_BackgroundClouds.	draw();

		//Draw far terrain
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(0.3f, 1.0f));
		m_FarTerrain.		draw();

		//Draw far ground
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(0.7f, 1.0f));
		// Tiles the close terrain once per room width, each copy shifted left by half a texture
		// width.
		for (int i = 0; i < m_nRoomLength; i++){
			m_SpriteBatch.draw(m_tCloseTerrain, m_tCloseTerrain.getWidth()*i - m_tCloseTerrain.getWidth()/2, 0);
		}

		// Draw back land
		m_BackLand.			draw();

		//Draw characters, mountains and rocks
		try{
		// Physics and gameplay drawing sit in a try block, so an exception there skips the rest of
		// that layer and the frame goes on with the front land.
		m_screenBox2d.render();
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(1, 1));
		m_Mountains.draw();
		m_Rocks.draw();

		// Only characters with m_isInitialized set are drawn.
		for (Actor actor : getStage().getActors()) {
			if (actor instanceof Character){
				Character chara = (Character) actor;
				if (chara.m_isInitialized)
					chara.render();
			}
		}
		m_Mountains.draw();

		}
		catch (Exception e){}
		
		//Draw front land
		m_FrontLand.		draw();
		
		//Draw foreground clouds
		m_ForegroundClouds.	draw();

		// Second pass over the actors: counts living enemies for CheckWinLose and prints each
		// character's HP and Ki below it.
		for (Actor actor : getStage().getActors()) {
			m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(1, 1));
			if (actor instanceof Character){
				Character chara = (Character) actor;

				if (chara.GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD && chara != m_MainCharacter)
					nEnemies++;

				// Blends the HP text colour from red to green by remaining health. For example,
				// 75% HP gives green*0.75 + red*0.25 = (0.25, 0.75, 0). A max HP of 0 would divide
				// by zero.
				float lifePrecent = (float)chara.getCharacterAttributes().m_nCurrentHP / (float)chara.getCharacterAttributes().m_nMaxHP;

				Color green = Color.GREEN, red = Color.RED;
				float Gr = green.r * lifePrecent, Gg = green.g * lifePrecent, Gb = green.b * lifePrecent;
				float Rr = red.r * (1-lifePrecent), Rg = red.g * (1-lifePrecent), Rb = red.b * (1-lifePrecent);
				m_font.setColor(Gr + Rr, Gg + Rg, Gb + Rb, 1);

				m_font.draw(m_SpriteBatch, "HP: " + HugeNum.toString(chara.getCharacterAttributes().m_nCurrentHP),
						chara.getX()-120,
						chara.getY()-30);

				m_font.setColor(chara.m_clrKiColor);

				m_font.draw(m_SpriteBatch, "Ki: " + HugeNum.toString(chara.getCharacterAttributes().GetCurrentKiLevel()),
						chara.getX()-120,
						chara.getY());
			}
		}

		DrawArrows();

		// The modal is drawn here by hand at the camera centre, inside the world batch.
		if (_modalActor != null) {
			_modalActor.setPosition(m_Camera.position.x - _modalActor.getWidth() / 2,
				m_Camera.position.y - _modalActor.getHeight() / 2);
			_modalActor.draw(m_SpriteBatch, 1);
		}

		m_SpriteBatch.end();

		//Draw HUD text
		m_font.setColor(Color.WHITE);
		// Switches to window-pixel coordinates so the win/lose text is placed relative to the
		// screen and not the world.
		m_SpriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		m_SpriteBatch.begin();
		CheckWinLose();
		m_SpriteBatch.end();
		m_font.setColor(Color.WHITE);
	}
	/**
	 * Runs once per frame in screen coordinates. A dead main character is checked before the enemy
	 * count, so dying while all enemies are dead counts as a loss. Once the countdown drops below
	 * 0, the finished flag stops further checks and the outcome is chosen from the character's
	 * status at that moment.
	 */
	protected void CheckWinLose() {
		if (!this._isGameFinished) {
			if (secondsForRedirection < 0) {
				_isGameFinished = true;
				m_font.setColor(Color.WHITE);
				m_font.getData().setScale(1.0f);
				if (m_MainCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.DEAD)
					onLose();
				else
					onWin();
			} else {
				if (m_MainCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.DEAD) {
					m_font.setColor(Color.RED);
					m_font.draw(m_SpriteBatch, "YOU'VE LOST...", Gdx.graphics.getWidth() / 3f, Gdx.graphics.getHeight() / 1.2f);
					m_font.draw(m_SpriteBatch, getScreenName(), Gdx.graphics.getWidth() / 3f, Gdx.graphics.getHeight() / 1.2f - 50);
					m_font.draw(m_SpriteBatch, "Redirecting To Map in " + String.format("%.1f", secondsForRedirection), Gdx.graphics.getWidth() / 3f, Gdx.graphics.getHeight() / 1.2f - 100);
					// The countdown uses GetTimeDelta, so it runs six times slower in slow motion
					// and stops while the quit prompt is open.
					secondsForRedirection -= GetTimeDelta();
				} else if (nEnemies == 0) {
					// The save call runs on every frame of the win countdown, not just once.
					if (((DragonRollX)getGame()).m_charaDetails != null)
						((DragonRollX)getGame()).
						m_charaDetails.
						SaveCharacter(GetMainCharacter(), m_nStageIndex);

					m_font.setColor(Color.YELLOW);
					m_font.draw(m_SpriteBatch, "YOU WON!", Gdx.graphics.getWidth() / 3f, Gdx.graphics.getHeight() / 1.2f);
					m_font.draw(m_SpriteBatch, getScreenName(), Gdx.graphics.getWidth() / 3, Gdx.graphics.getHeight() / 1.2f - 50);
					m_font.draw(m_SpriteBatch, "Redirecting in " + String.format("%.1f", secondsForRedirection), Gdx.graphics.getWidth() / 3f, Gdx.graphics.getHeight() / 1.2f - 100);
					secondsForRedirection -= GetTimeDelta();
				}
			}
		}
	}
	/**
	 * Shows a Retry/Quit dialog with the remaining lives. Retry spends one life if any are left,
	 * otherwise it starts a purchase. Either way a successful retry revives the character,
	 * restarts the 4.5-second countdown and clears the finished flag, so CheckWinLose starts over.
	 */
	protected void onLose() {
		_modalActor = new ModalActor("Game over...",_game.m_prefMgr.Lives + " left", "Retry"
				, new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (_game.m_prefMgr.Lives > 0) {

					_game.m_prefMgr.Lives--;
					_game.m_prefMgr.Save();

					m_MainCharacter.Revive();

					secondsForRedirection = SECONDS_FOR_REDIRECTION;

					_isGameFinished = false;
					getStage().getActors().removeValue(_modalActor, true);
					_modalActor = null;
				}
				else {
					// When the purchase reports an update, 4 lives are added and the fight resumes
					// without spending one; when no purchase is made, the player is sent back to
					// the map.
					_game.PurchasesManager().Buy("life_few", "", new IPurchaseListener(){
						@Override
						public void Update(String itemID) {
							Gdx.app.log("PurchaseManager", "Update");
							_game.m_prefMgr.Lives += 4;
							_game.m_prefMgr.Save();

							m_MainCharacter.Revive();

							secondsForRedirection = SECONDS_FOR_REDIRECTION;

							_isGameFinished = false;
							getStage().getActors().removeValue(_modalActor, true);
							_modalActor = null;
						}

						@Override
						public void NoPurchaseMade() {
							Gdx.app.log("PurchaseManager", "NoPurchaseMade");
							exitGame();
						}
					}, true);
				}
			}
		}
				, "Quit", new ActorGestureListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						exitGame();
					}
				}, m_AssetsMgr.imgModalLoveIcon);
		_modalActor.setWidth(500);
		_modalActor.setHeight(400);
		_modalActor.init(m_AssetsMgr);
		getStage().addActor(_modalActor);
	}
	/**
	 * Stops all sounds and returns to the last map, then reports the loss with the enemy count
	 * from the last frame.
	 */
	protected void exitGame() {
		((DragonRollX)getGame()).m_audioMgr.StopAllSounds();

		MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap,	(DragonRollX)getGame());
		((DragonRollX)getGame()).StatisticsManager().ReportEvent(getScreenName(), "Lose", "Enemies alive", (long)nEnemies);
		((DragonRollX)getGame()).StatisticsManager().ReportEvent(getScreenName(), "Lose", "Max Ki", (long)m_MainCharacter.getCharacterAttributes().m_nMaxKiLevel);
	}
	/**
	 * Replaces this screen with the progress screen, passing the Ki level recorded when the fight
	 * was constructed, then reports the win.
	 */
	protected void onWin() {
		((DragonRollX)getGame()).m_audioMgr.StopAllSounds();
		getGame().setScreen(
				new CharacterProgressScreen(
						(DragonRollX)getGame(),
						"CharacterProgressScreen",
						m_fBaseKiFromTheStart
						));

		((DragonRollX)getGame()).StatisticsManager().ReportEvent(getScreenName(), "Win", "HP", (long)m_MainCharacter.getCharacterAttributes().m_nCurrentHP);
		((DragonRollX)getGame()).StatisticsManager().ReportEvent(getScreenName(), "Win", "Max Ki", (long)m_MainCharacter.getCharacterAttributes().m_nMaxKiLevel);
	}
	/**
	 * Follows the main character. During fast flight (after 0.2 s in it), while shooting a Ki
	 * ball, or within 0.2 s after a shot, the offset grows 6 units per frame toward the facing
	 * side until the camera is more than width/3.5 (about 292) ahead. Otherwise it moves back by 6
	 * per frame. Every step is 6 from a start of 0, so the offset always returns to exactly 0.
	 */
	public void UpdateCamera() {
		int nCameraChangeSpeed = 6;

		if (
				((	m_MainCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.FAST_FLIGHT)
				&& (m_MainCharacter.GetCharacterStatus().GetCurrentStatusTime() > 0.2))

				|| m_MainCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.SHOOT_KI_BALL
				|| 	(m_MainCharacter.GetCharacterStatus().GetPreviousStatus() == CharacterStatus.ECharacterStatus.SHOOT_KI_BALL
				&& (m_MainCharacter.GetCharacterStatus().GetCurrentStatusTime() < 0.2))
				)
		{
			if (m_MainCharacter.getFlipX()) {
				if (m_Camera.position.x > m_MainCharacter.getX() - (m_nCamWidth / 3.5))
					m_nCameraDiff -= nCameraChangeSpeed;
			} else {
				if (m_Camera.position.x < m_MainCharacter.getX() + (m_nCamWidth / 3.5))
					m_nCameraDiff += nCameraChangeSpeed;
			}
		}
		else if (m_nCameraDiff > 0)
			m_nCameraDiff -= nCameraChangeSpeed;
		else if (m_nCameraDiff < 0)
			m_nCameraDiff += nCameraChangeSpeed;

		// The camera aims 60 units above the character's y.
		m_Camera.position.set(
				m_MainCharacter.getX() + m_nCameraDiff,
				m_MainCharacter.getY() + 60,
				0);

		// Clamps the centre inside the level. With a 1024x512 viewport and 25x5 rooms, x stays
		// within 512..24576 and y within 256..2048.
		if (m_Camera.position.x < m_Camera.viewportWidth/2)
			m_Camera.position.x = (int) (m_Camera.viewportWidth/2);
		if (m_Camera.position.x > m_Camera.viewportWidth * (m_nRoomLength-1))
			m_Camera.position.x = (int) (m_Camera.viewportWidth * (m_nRoomLength-1));
		if (m_Camera.position.y < m_Camera.viewportHeight/2)
			m_Camera.position.y = m_Camera.viewportHeight/2;
		if (m_Camera.position.y > m_Camera.viewportHeight * (m_nRoomHeight-1))
			m_Camera.position.y = m_Camera.viewportHeight * (m_nRoomHeight-1);
	}
	/**
	 * Draws an arrow and a distance label for each live, detectable enemy that is outside about
	 * 95% of the window around the camera centre (width/2.1 and height/2.1). The arrow is kept
	 * near the main character: within viewportWidth/6 (about 171) horizontally and
	 * viewportHeight/4 (128) vertically, minus the scaled arrow size.
	 */
	public void DrawArrows() {
		for (Actor actor : getStage().getActors()) {
			m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(1, 1));
			if (actor instanceof Character){
				Character chara = (Character) actor;
				if (chara.m_isInitialized){
					float xDistance 			= Math.abs(chara.GetCenterX() - m_Camera.position.x);
					float yDistance 			= Math.abs(chara.GetCenterY() - m_Camera.position.y);
					boolean bIsInViewport 		= xDistance < (Gdx.graphics.getWidth()  / 2.1) && yDistance < (Gdx.graphics.getHeight() / 2.1);
					
					if (!bIsInViewport && chara != m_MainCharacter
									   && chara.GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD
									   && m_MainCharacter.getCharacterAttributes().CanDetect(chara)){
						
						float x 		= chara.GetCenterX();
						float xMin 		= m_MainCharacter.GetCenterX() -  m_Camera.viewportWidth/6;
						float xMax 		= m_MainCharacter.GetCenterX() +  m_Camera.viewportWidth/6 -
											m_Arrow.getWidth() * m_Arrow.getScaleX();
						float y 		= chara.GetCenterY();
						float yMin 		= m_MainCharacter.GetCenterY() -  m_Camera.viewportHeight/4;
						float yMax 		= m_MainCharacter.GetCenterY() +  m_Camera.viewportHeight/4 -
											m_Arrow.getHeight() * m_Arrow.getScaleY();
						
						if (x > xMax)
							x = xMax;
						else if (x < xMin)
							x = xMin;
						
						if (y > yMax)
							y = yMax;
						else if (y < yMin)
							y = yMin;
						
						m_Arrow.setPosition(x, y);
						m_Arrow.setColor(chara.m_clrKiColor);
						m_font.setColor(chara.m_clrKiColor);
						// The arrow points from the main character to the enemy; atan2 gives
						// radians and 57.2957795 turns them into degrees.
						float fAngle		= 57.2957795f * MathUtils.atan2(	chara.GetCenterY() - m_MainCharacter.GetCenterY(),
																				chara.GetCenterX() - m_MainCharacter.GetCenterX());
						m_Arrow.setRotation(fAngle);
						
						// An enemy being hit gets a full-size arrow for this draw only; the scale
						// goes back to 0.5 right after.
						if (chara.GetCharacterStatus().GetStatus() ==  CharacterStatus.ECharacterStatus.GET_HIT)
							m_Arrow.setScale(1f);
						//Draw the distance and the arrow
						int Distance = (int) Math.sqrt( Math.pow(chara.getX() - m_MainCharacter.getX(), 2) + Math.pow(chara.getY() - m_MainCharacter.getY(), 2));
						m_font.draw(m_SpriteBatch, String.valueOf(Distance) , x, y);
						m_Arrow.draw(m_SpriteBatch);
						m_Arrow.setScale(0.5f);
					}
				}
			}
		}
		
		// Resets the shared font so later text starts unscaled and white.
		m_font.getData().setScale(1.0f);
		m_font.setColor(Color.WHITE);
	}

	/**
	 * Turns music mode off while the fight is shown and back on when it is hidden.
	 */
	@Override
	public void show() {
		_game.m_audioMgr.setMusicMode(false);
	}
	
	@Override
	public void hide() {
		_game.m_audioMgr.setMusicMode(true);
		_game.m_audioMgr.StopAllSounds();
	}
	
	public Character GetMainCharacter() {
		return m_MainCharacter;
	}
	
	/**
	 * Throws NullPointerException if there is no Box2D helper, instead of returning null.
	 */
	public World getBox2dWorld() {
		if (m_screenBox2d == null)
			throw new java.lang.NullPointerException();
		return m_screenBox2d.getWorld();
	}
	
	public Batch getBatch(){
		if (m_SpriteBatch == null)
			throw new java.lang.NullPointerException();
		return m_SpriteBatch;
	}
	
	/**
	 * Level width plus half a camera width, so 1024*25 + 512 = 26112 with the defaults.
	 */
	public float GetStageWidth() {
		return m_nCamWidth*m_nRoomLength + m_nCamWidth/2;
	}
	
	/**
	 * Level height plus half a camera height, so 512*5 + 256 = 2816 with the defaults.
	 */
	public float GetStageHeight() {
		return m_nCamHeight*m_nRoomHeight + m_nCamHeight/2;
	}
	
	public void SetBox2dProjection(){
		// Box2D coordinates are scaled so each physics unit covers METERS_TO_PIXELS drawing units.
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(1, 1).scale(Box2dGlobals.METERS_TO_PIXELS, Box2dGlobals.METERS_TO_PIXELS, 1));
	}
	
	/**
	 * Resets the batch to plain world coordinates after drawing in Box2D scale.
	 */
	public void SetNormalProjection(){
		m_SpriteBatch.setProjectionMatrix(m_Camera.calculateParallaxMatrix(1, 1));
	}
	
	public Array<Texture> GetRocksTextures(){
		return m_RocksTextures;
	}
	
	public BasicBox2DManager GetRocksMgr(){
		return m_Rocks;
	}
	
	public void StartSlowMotion(){
		m_nSlowMotionCharacters += 1;
	}
	
	public void StopSlowMotion(){
		m_nSlowMotionCharacters -= 1;
	}
	
	/**
	 * Frame time for gameplay. It is 0 while the quit prompt is open, and a sixth of the real
	 * delta while any slow-motion request is active, so 1/60 s becomes 1/360 s.
	 */
	public float GetTimeDelta() {
		float deltaTime = 0f;
		if(listener == null){
			deltaTime = Gdx.graphics.getDeltaTime();
			if (m_nSlowMotionCharacters > 0)
				deltaTime /= 6f;
		}
		return deltaTime;
	}

	/**
	 * Bodies are queued on the Box2D helper rather than destroyed here.
	 */
	public void RemoveBody(BasicBox2DObject Box2DObj) {
		m_screenBox2d.entitiesToRemove.add(Box2DObj);
	}

	/**
	 * Builds bodies for rocks that were added without one.
	 */
	public void CreateNewBodies() {
		m_Rocks.CreateUncreatedModels();
	}
	
	public boolean IsRelevantToDraw(BasicDrawable drawable){
		return IsRelevantToDraw(drawable.getX(), drawable.getY(), drawable.getWidth(), drawable.getHeight(), drawable.getParallaxDistance());
	}
	
	/**
	 * Visibility test against a window 1.5 viewports on each side of the camera. Only x is scaled
	 * by the parallax factor. For example, with the camera at x=2000 and parallax 0.3, the centre
	 * is 600 and x must fall in -936..2136. An object passes only if, on each axis, its start or
	 * its end lies strictly inside the window.
	 */
	public boolean IsRelevantToDraw(float x, float y, float width, float height, float parallax){
		float currentX		= m_Camera.position.x * parallax;
		float currentY		= m_Camera.position.y;
		float viewportWidth	= m_Camera.viewportWidth;
		float viewportHeight= m_Camera.viewportHeight;

		float xViewportsToDraw = 1.5f;
		float yViewportsToDraw = 1.5f;

		float minXToDraw	= currentX - xViewportsToDraw * viewportWidth;
		float maxXToDraw	= currentX + xViewportsToDraw * viewportWidth;
		float minYToDraw	= currentY - yViewportsToDraw * viewportHeight;
		float maxYToDraw	= currentY + yViewportsToDraw * viewportHeight;
		
		float minXToCheck	= x;
		float maxXToCheck	= minXToCheck	+ width;
		float minYToCheck	= y;
		float maxYToCheck	= minYToCheck	+ height;
		
		return	((	(minXToDraw < minXToCheck && minXToCheck < maxXToDraw) ||
					(minXToDraw < maxXToCheck && maxXToCheck < maxXToDraw) )
				&&
				(	(minYToDraw < minYToCheck && minYToCheck < maxYToDraw) ||
					(minYToDraw < maxYToCheck && maxYToCheck < maxYToDraw) )
				);
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}
	
	/**
	 * Stops every sound before the base pause runs.
	 */
	@Override
	public void pause() {
		((DragonRollX)getGame()).m_audioMgr.StopAllSounds();
		super.pause();
	}
	@Override
	public void resume() {
		super.resume();
	}
	
	/**
	 * Handles the quit prompt. The text is compared in upper case against two fixed codes: the
	 * first sets a skin and saves, the second writes fixed Ki and stage values. Any entry then
	 * leaves the fight, to the main menu in world-cup mode and to the last map otherwise. The
	 * screen change is posted so it runs on the render thread after the callback returns.
	 */
	public class MyTextInputListener implements Input.TextInputListener{
		@Override
		public void input(String text) {
			String devcode = "JORDANISSUPERCUTE";
			String devcode2 = "MORGANHELPME";
			if (text.toUpperCase().equals(devcode)){
				if (((DragonRollX)getGame()).m_charaDetails != null) {
					GetMainCharacter().getCharacterAnimation().m_skeleton.setSkin("BlackDragon");
					((DragonRollX)getGame()).m_charaDetails.SaveCharacter(GetMainCharacter(),m_nStageIndex - 1);
				}
			}else if (text.toUpperCase().equals(devcode2)){
				if (((DragonRollX) getGame()).m_charaDetails != null) {
					((DragonRollX) getGame()).m_charaDetails.m_dKi = 5000000000000d;
					((DragonRollX) getGame()).m_charaDetails.m_nStage = 114;
					((DragonRollX) getGame()).m_charaDetails.Save();
				}
			}
			m_MainCharacter.StopSounds();
			if( ((DragonRollX)getGame())._isWorldCup )
			{
				Gdx.app.postRunnable( new Runnable() {
					@Override
					public void run() {
						_game.setScreen(new MainMenuScreen(_game,"Main Menu Screen"));
					}
				});
			}
			else
			{
				Gdx.app.postRunnable( new Runnable() {

					@Override
					public void run() {
						MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap,	(DragonRollX)getGame());
					}
				});
			}
		}
		/**
		 * Cancelling clears the listener, so GetTimeDelta returns real time again and the fight
		 * goes on.
		 */
		@Override
		public void canceled() {
			m_MainCharacter.StopSounds();
			listener = null;
		}
	}

	/**
	 * Opens the quit prompt only after 0.3 s on screen, while enemies remain from the last count,
	 * while the main character is alive, and when no prompt is already open.
	 */
	@Override
	public void keyBackPressed() {
		if(getSecondsTime() > 0.3 && nEnemies != 0 && m_MainCharacter.GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD && listener == null){
			listener = new MyTextInputListener();
			Gdx.input.getTextInput(listener, "You sure you want to quit?", "You dont have to write anything :P", "");
		}
	}
}
