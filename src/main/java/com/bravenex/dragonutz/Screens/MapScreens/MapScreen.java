/*
 * Builds the level-select map: a 1280x720 screen of target buttons, one per fight, plus store,
 * rocket, help and character-details buttons down the right edge. The constructor sets ad
 * visibility from the purchase state, loads the target textures and fixes the camera. It then runs
 * setUpScreenElements, setUpLevels and setUpButtons in that order and fades the stage in.
 * setUpLevels passes each fight's title, map position, texture set, gravity and enemy list to
 * CreateButtonLevel, and getStageIndex numbers the fights. CreateButtonLevel compares that number
 * with the saved stage to colour the target and decide whether to show it; tapping a target builds
 * a FightingScreen and switches to it.
 */
package com.bravenex.dragonutz.Screens.MapScreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.AiBehaviors.ShooterBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager.ECharStyles;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.CharacterDetailsScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager.ETexturesConfig;
import com.bravenex.dragonutz.Screens.HelpScreen;
import com.bravenex.dragonutz.Screens.SpaceScreen;
import com.bravenex.dragonutz.Screens.Store.StoreScreen;

public class MapScreen extends AbstractScreen {

	private ButtonGame btnRocket;	
	private ButtonGame btnHelp;
	private ButtonGame btnDetails;
	private ButtonGame btnStore;
    /**
     * Target images for stages not yet cleared. Each region wraps its own Texture, which the
     * constructor loads and dispose frees.
     */
    protected TextureRegion imgTarget;
	protected TextureRegion imgTargetPressed;

	/**
	 * Used instead of the plain pair when nStage is at or below the saved stage in m_charaDetails.
	 */
	protected TextureRegion imgTargetGreen;
	protected TextureRegion imgTargetGreenPressed;
	/**
	 * Taken from the game in the constructor and read only when a target is tapped, to turn the
	 * level's ETexturesConfig into the texture set passed to FightingScreen.
	 */
	protected TexturesConfigurationManager m_texturesCfgMgr;
    /**
     * Gravity for every level except the two gravity rooms, which pass 2.0f and 4.0f directly; it
     * is 1.0f when the two-argument constructor is used.
     */
    protected float m_fGravity;
    /**
     * Counter behind getStageIndex. The constructor resets it to 0 before setUpLevels, so the
     * first fight is stage 1.
     */
    protected int m_nStageIndex;
	
	private Array<ButtonGame> m_arrButtons;
	protected AssetsManager assets;
	
    /**
     * Delegates with gravity 1.0f.
     */
    public MapScreen(DragonRollX game, String screenName) {
        this(game, screenName, 1.0f);
    }
    
    public MapScreen(DragonRollX game, String screenName, float gravity) {
        super(game, screenName);
        
        // Ads are shown while no purchase has been made and hidden once anything has been bought.
        // The check runs each time a map screen is constructed.
        if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought())
        {
            ((DragonRollX)getGame()).AdvertManager().ShowAdvert();
        }
        else
        {
        	((DragonRollX)getGame()).AdvertManager().HideAdvert();
        }
        
        // Both managers must be set before setUpScreenElements and setUpLevels run: those read
        // assets, and the level listeners read m_texturesCfgMgr.
        m_texturesCfgMgr = game.m_TextureConfMgr;
        m_arrButtons = new Array<ButtonGame>();
        
        m_fGravity = gravity;
        
        // Must be zero before setUpLevels runs. Otherwise every stage number would shift and the
        // unlock checks in CreateButtonLevel would compare the wrong values.
        m_nStageIndex = 0;

        // Loaded before setUpLevels because CreateButtonLevel chooses among these four regions for
        // every target.
        imgTarget = new TextureRegion(new Texture(Gdx.files.internal("data/FightingScreen/Earth/Map/Target.png")));
		imgTargetPressed = new TextureRegion(new Texture(Gdx.files.internal("data/FightingScreen/Earth/Map/TargetPressed.png")));
		imgTargetGreen = new TextureRegion(new Texture(Gdx.files.internal("data/FightingScreen/Earth/Map/TargetGreen.png")));
		imgTargetGreenPressed = new TextureRegion(new Texture(Gdx.files.internal("data/FightingScreen/Earth/Map/TargetGreenPressed.png")));
		
		assets = game.m_assetsMgr;
		
        // A fixed 1280x720 world centred on (640, 360) puts (0, 0) at the bottom-left. Every x/y
        // given to the buttons below is in this space; the right-hand column, for example, sits at
        // x = 1150.
        getStage().getViewport().setCamera(new OrthographicCamera(1280.0f, 720.0f));
        getStage().getCamera().position.set(640.0f, 360.f, 0);
        getStage().getViewport().setWorldSize(1280.0f, 720.0f);
        // Order matters: the background goes on first, then the targets, then the side buttons.
        // Later actors are added to the stage after earlier ones.
        setUpScreenElements();
        setUpLevels();
        setUpButtons();
        
        // Starts the whole stage fully transparent, then fades it in over half a second.
        getStage().addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.5f)));
    }
	
    public void setUpScreenElements()
    {
        // Zeroes the seconds counter that keyBackPressed checks, so a back press is ignored until
        // the counter passes 0.3.
        setSecondsTime(0.0f);
        
        setBackgroundTexture(assets.imgMapBg);
        setBackButtonActive(true);
    }
    
    /**
     * Declares the 29 fights in unlock order. One array is reused for every enemy list:
     * CreateButtonLevel copies it into its own Array, so arr.clear() after each call leaves the
     * button's list intact. Each getStageIndex() call takes the next number, so numbering follows
     * call order, not the title. "Level 0" is stage 1, "Gravity X2.0 Room" is 19, "Level 18" is 20
     * and "Gravity X4.0 Room" is 29. Inserting or moving a call renumbers every later stage
     * against saved progress.
     */
    protected void setUpLevels()
    {
    	CharacterStyleManager styleManager = ((DragonRollX)getGame()).m_CharStyleMgr;
    	
    	Array<Character> arr = new Array<Character>();  	
    	
    	// The enemy actors are built once, when the map is constructed. The same instances are
    	// later added to the FightingScreen when the target is tapped.
    	arr.add(new AiCharacter(new WarriorBehavior(), 30.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	CreateButtonLevel("Level 0", 125.0f, 550.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 50.0f, 0.5f, new Vector2(5000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "RegularWhite"));
    	CreateButtonLevel("Level 1", 110.0f, 440.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(8000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "GokuWhite"));
    	CreateButtonLevel( "Level 2", 180.0f, 330.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 160.0f, 0.55f, new Vector2(8000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN4), "Gihatsu"));
    	CreateButtonLevel( "Level 3", 120.0f, 230.0f, ETexturesConfig.EARTH_CITY_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	// A list may hold several enemies, and all of them are put on the fight's stage.
    	arr.add(new AiCharacter(new WarriorBehavior(), 70.0f, 0.6f, new Vector2(2000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "RegularWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 50.0f, 0.5f, new Vector2(15000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	CreateButtonLevel( "Level 4", 245.0f, 120.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "RegularWhite"));
    	CreateButtonLevel( "Level 5", 350.0f, 200.0f, ETexturesConfig.EARTH_CITY_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 180.0f, 0.6f, new Vector2(10000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN3), "RegularWhite"));
    	CreateButtonLevel( "Level 6", 335.0f, 300.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.55f, new Vector2(12000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "GokuWhite"));
    	CreateButtonLevel( "Level 7", 310.0f, 400.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "RegularWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(12000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "Gihatsu"));
    	CreateButtonLevel( "Level 8", 260.0f, 520.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 150.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 150.0f, 0.6f, new Vector2(11000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "GokuWhite"));
    	CreateButtonLevel( "Level 9", 370.0f, 570.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 180.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "SuperHairWhite"));
    	CreateButtonLevel( "Level 10", 420.0f, 460.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "RegularWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(10100.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 140.0f, 0.6f, new Vector2(10700.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	CreateButtonLevel( "Level 11", 435.0f, 350.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(12000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "GokuWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.55f, new Vector2(13000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(13500.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "RegularWhite"));
    	CreateButtonLevel( "Level 12", 535.0f, 400.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.55f, new Vector2(10100.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(12200.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "GokuWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.55f, new Vector2(14300.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "SuperHairWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(16400.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "RegularWhite"));
    	CreateButtonLevel( "Level 13", 535.0f, 540.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 250.0f, 0.5f, new Vector2(16000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.DEMON2), "Gihatsu"));
    	CreateButtonLevel( "Level 14", 650.0f, 520.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(11000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "SuperHairWhite"));
    	CreateButtonLevel( "Level 15", 650.0f, 410.0f, ETexturesConfig.EARTH_CITY_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 160.0f, 0.55f, new Vector2(15100.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "RegularWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 160.0f, 0.5f, new Vector2(12200.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "SuperHairWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 160.0f, 0.55f, new Vector2(18300.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 160.0f, 0.5f, new Vector2(14400.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "GokuWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 160.0f, 0.55f, new Vector2(10500.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "Gihatsu"));
    	CreateButtonLevel( "Level 16", 770.0f, 437.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 300.0f, 0.5f, new Vector2(13000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	CreateButtonLevel( "Level 17", 720.0f, 320.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 450.0f, 0.65f, new Vector2(15000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.DEMON1), "SuperHairWhite"));
    	// This room and the X4.0 room pass a fixed gravity instead of m_fGravity, so they keep
    	// 2.0f and 4.0f whatever gravity the map was built with.
    	CreateButtonLevel( "Gravity X2.0 Room", 880.0f, 550.0f, ETexturesConfig.EARTH_CITY_NIGHT, 25, 5, 2.0f, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(13000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "RegularWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(14000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.6f, new Vector2(15000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "GokuWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(15500.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	CreateButtonLevel( "Level 18", 650.0f, 200.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 400.0f, 0.65f, new Vector2(14000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN4), "Gihatsu"));
    	CreateButtonLevel( "Level 19", 610.0f, 80.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 500.0f, 0.65f, new Vector2(15000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.DEMON1), "SuperHairWhite"));
    	CreateButtonLevel( "Level 20", 730.0f, 80.0f, ETexturesConfig.EARTH_CITY_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.5f, new Vector2(13100.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.5f, new Vector2(14200.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN2), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.6f, new Vector2(15300.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN3), "RegularWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.5f, new Vector2(16400.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN4), "GokuWhite"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.6f, new Vector2(17500.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN5), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 90.0f, 0.5f, new Vector2(17600.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN1), "RegularWhite"));
    	CreateButtonLevel( "Level 21", 780.0f, 180.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 500.0f, 0.55f, new Vector2(15000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN2), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 100.0f, 0.5f, new Vector2(10100.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 200.0f, 0.5f, new Vector2(10000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "RegularWhite"));
    	CreateButtonLevel( "Level 22", 850.0f, 80.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new WarriorBehavior(), 600.0f, 0.65f, new Vector2(15000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "Gihatsu"));
    	CreateButtonLevel( "Level 23", 900.0f, 180.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(15000.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "SuperHairWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.6f, new Vector2(15010.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN2), "GokuWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(15030.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN3), "Gihatsu"));
    	CreateButtonLevel( "Level 24", 1000.0f, 80.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();
    	
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(10100.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN4), "Gihatsu"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(10200.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN5), "RegularWhite"));
    	arr.add(new AiCharacter(new ShooterBehavior(), 100.0f, 0.5f, new Vector2(10300.0f, 100.0f), null, styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	arr.add(new AiCharacter(new WarriorBehavior(), 600.0f, 0.6f, new Vector2(15000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.HUMAN1), "Gihatsu"));
    	CreateButtonLevel( "Level 25", 1055.0f, 190.0f, ETexturesConfig.EARTH_CITY_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();

    	arr.add(new AiCharacter(new WarriorBehavior(), 850.0f, 0.65f, new Vector2(15000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.DEMON1), "GokuWhite"));
    	CreateButtonLevel( "Level 26", 950.0f, 290.0f, ETexturesConfig.EARTH_MOUNTAINS_DAY, 25, 5, m_fGravity, arr, getStageIndex());
    	arr.clear();

    	arr.add(new AiCharacter(new ShooterBehavior(), 1000.0f, 0.75f, new Vector2(16000.0f, 100.0f), "DragonOutfit", styleManager.get(ECharStyles.DEMON2), "GokuSS"));
    	CreateButtonLevel( "Gravity X4.0 Room", 1100.0f, 370.0f, ETexturesConfig.EARTH_MOUNTAINS_NIGHT, 25, 5, 4.0f, arr, getStageIndex());
    	arr.clear();
    	
    	// Store and rocket sit in the right-hand column at y 600 and 485. setUpButtons later adds
    	// help at y 205 and details at y 90 in the same column.
    	CreateStoreButton(1150, 600, 29);
    	CreateRocketButton(1150, 485, 0);
    }
    
    /**
     * Adds the character-details and help buttons at x 1150; each opens its screen on touch up. It
     * runs after setUpLevels, so these actors follow the targets on the stage.
     */
    public void setUpButtons()
    {
    	btnDetails = MenuCreator.createCustomGameButton(assets.font40, assets.btnCharNormal, assets.btnCharPressed);
    	btnDetails.setX(1150.0f);
    	btnDetails.setY(90.0f);
		btnDetails.setTextPosXY(40.0f, 80.0f);

		btnDetails.addListener(new ActorGestureListener(){
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                getGame().setScreen(new CharacterDetailsScreen((DragonRollX)getGame(), "CharacterDetails Screen"));
    		}
		});
		getStage().addActor(btnDetails);
		
		btnHelp = MenuCreator.createCustomGameButton(assets.font40, assets.btnHelpNormal, assets.btnHelpPressed);
    	btnHelp.setX(1150.0f);
    	btnHelp.setY(205.0f);
		btnHelp.setTextPosXY(40.0f, 80.0f);

		btnHelp.addListener(new ActorGestureListener(){
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                getGame().setScreen(new HelpScreen((DragonRollX)getGame(), "HelpScreen"));
    		}
		});
		getStage().addActor(btnHelp);
    }
    
	@Override
	public void render(float delta) {
		super.render(delta);    
	}
	
	@Override
    public void resume()
    {
    	super.resume();
    }
	
	/**
	 * The four target textures were made by this screen, so they are freed with it.
	 */
	@Override
	public void dispose()
	{
		super.dispose();
		// Only these four textures are freed here; textures reached through assets are left alone.
		imgTarget.getTexture().dispose();
		imgTargetPressed.getTexture().dispose();
		imgTargetGreen.getTexture().dispose();
		imgTargetGreenPressed.getTexture().dispose();
	}
	
	@Override
	public void keyBackPressed()
	{
		// Back leads to SpaceScreen, the same screen the rocket button opens. It only works once
		// the counter zeroed in setUpScreenElements is above 0.3; earlier presses do nothing.
		if(getSecondsTime() > 0.3){
            getGame().setScreen(new SpaceScreen((DragonRollX)getGame(), "SpaceScreen"));
        }
	}
    
	/**
	 * Builds one level target at (x, y) and wires it to start the fight. nStage comes from
	 * getStageIndex and is compared with m_charaDetails.m_nStage. With a saved value of 3, stages
	 * 1 to 3 get the green target and stage 4 the plain one. Stages 5 onward are built but never
	 * added to the stage, so they cannot be tapped.
	 */
	public void CreateButtonLevel(final String title, float x, float y, 
			final ETexturesConfig texturesConfiguration, final int levelXLength
    		, final int levelYLength, final float levelGravity, final Array<Character> Enemies, final int nStage)
	{
	    // Copies the caller's list so the caller can clear and reuse its array. Only the list is
	    // new; the Character objects are the same ones.
	    final Array<Character> arrEnemies = new Array<Character>(Enemies);
			
	    ButtonGame button;
	    
	    // font30 is a shared asset object, so setting it to white here also holds for every other
	    // user of that font.
	    assets.font30.setColor(Color.WHITE);
	    	
	    // cleared stages get the green target
	    if(nStage - 1 < ((DragonRollX)getGame()).m_charaDetails.m_nStage)
	    {
	    	button = MenuCreator.createCustomGameButton(assets.font30, imgTargetGreen, imgTargetGreenPressed);
	    }
	    else
	    {
			button = MenuCreator.createCustomGameButton(assets.font30, imgTarget, imgTargetPressed);
	    }
	    
		button.setX(x);
		button.setY(y);
		
		// Puts the origin at the button's top-right corner, the pivot for any scaling or rotation
		// of it.
		button.setOrigin(button.getWidth(), button.getHeight());
		
		button.setText(title, true);
		
		// The x offset is half the button width less 5.5 per character, and y is one and a half
		// button heights, above the target. For "Level 0" (7 characters) x is width/2 - 38.5.
		button.setTextPosXY(button.getWidth()/2.0f - button.getText().length()*5.5f, button.getHeight()*1.5f);

		button.addListener(new ActorGestureListener(){
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {    
    			
    			// The fight screen is built only on tap. It uses the texture set looked up at that
    			// moment and the captured title, gravity, lengths and stage number.
    			FightingScreen fightScreen = new FightingScreen((DragonRollX)getGame(), title, levelGravity, levelXLength, levelYLength, m_texturesCfgMgr.get(texturesConfiguration), nStage);
    			
    			// Every enemy from the copied list goes onto the fight's stage. This happens
    			// before create() runs and before the screen is shown.
    			for(int i=0; i < arrEnemies.size; i++)
    				fightScreen.getStage().addActor(arrEnemies.get(i));
    			
    			super.touchUp(event, x, y, pointer, button);
       
    			fightScreen.create();
    			
                getGame().setScreen(fightScreen);
    		}
		});
		
		// only cleared stages and the next one are shown
		if(nStage - 1 <= ((DragonRollX)getGame()).m_charaDetails.m_nStage)
		{
			getStage().addActor(button);
		}
	}
	
	/**
	 * Adds the rocket button at (x, y) at any progress. Touching it opens SpaceScreen, the same
	 * screen the back key opens.
	 */
	public void CreateRocketButton(int x, int y, int nMinStage)
	{
        btnRocket = MenuCreator.createCustomGameButton(assets.font40, assets.btnRocketNormal, assets.btnRocketPressed);	
		btnRocket.setX(x);
		btnRocket.setY(y);
		
		btnRocket.addListener(new ActorGestureListener(){
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                getGame().setScreen(new SpaceScreen((DragonRollX)getGame(), "SpaceScreen"));
    		}
		});
		getStage().addActor(btnRocket);
	}
    
	/**
	 * Adds the store button at (x, y) at any progress. Touching it opens StoreScreen.
	 */
	public void CreateStoreButton(int x, int y, int nMinStage)
	{
        btnStore = MenuCreator.createCustomGameButton(assets.font40, assets.btnStoreNormal, assets.btnStorePressed);	
		btnStore.setX(x);
		btnStore.setY(y);
		
		btnStore.addListener(new ActorGestureListener(){
    		@Override
    		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                getGame().setScreen(new StoreScreen((DragonRollX)getGame(), "StoreScreen Screen"));
    		}
		});
		getStage().addActor(btnStore);
	}
	
	/**
	 * Pre-increments, so the first call after the constructor's reset returns 1 and each later
	 * call returns one more. Any extra call advances the counter and shifts every number handed
	 * out after it.
	 */
	public int getStageIndex()
	{
		m_nStageIndex++;
		
		return m_nStageIndex;
	}
}
