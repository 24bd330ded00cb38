/*
 * Loads and holds the textures, atlases, sounds and music the game uses, in two phases over one
 * libGDX AssetManager. The constructor only queues file paths; nothing is read until load() is
 * called repeatedly, each call advancing the manager a step and returning progress. When the
 * manager reports the queue finished, setUpAfterLoad() copies the loaded assets into public
 * fields, cuts regions from the atlases, builds fonts and the skin, and then tells the game
 * through AfterAssetsInit(). Until then every asset field is null and every texture array is
 * empty. The path string is the shared key between the queueing and fetching halves.
 */
package com.bravenex.dragonutz.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DragonRollX;

/**
 * Acts as the shared asset holder: other code reads its public fields directly after loading has
 * finished, so a field read before then is null.
 */
public class AssetsManager
{
	
    /**
     * Sound effects fetched from the manager in setUp(); they stay null until the queue has fully
     * loaded.
     */
    public Sound punch;
    public Sound charge;
    public Sound dodge;
    public Sound explosion;
    public Sound kiball;
    public Sound Knockback;
    public Sound run;
    public Sound teleport;
    /**
     * actionMusic is fetched from CoolMusic.mp3 and menuMusic from DST-Everstar.mp3; both are
     * loaded as Music rather than Sound.
     */
    public Music actionMusic;
    public Music menuMusic;


	/**
	 * Single textures fetched by path in setUp(); each holds the same object the manager owns, so
	 * disposing the manager also disposes these.
	 */
	public Texture m_tKiBall;
    public Texture m_tSoccer;
	public Texture m_tArrow;


    /**
     * Each stage group (Earth hills, city, Maz, John, Lena, soccer, Guz) has a close-terrain
     * texture and a back-land texture filled in setUp(); only Earth hills and city also have a
     * front or extra land field.
     */
    public Texture m_tCloseTerrain;
    public Texture m_tBackLand;
    public Texture m_tFrontLand;

    public Texture m_tCityCloseTerrain;
    public Texture m_tCityBackLand;
    public Texture m_tCityFrontLand;

    public Texture m_tMazCloseTerrain;
    public Texture m_tMazBackLand;

    public Texture m_tJohnCloseTerrain;
    public Texture m_tJohnBackLand;

    public Texture m_tLenaCloseTerrain;
    public Texture m_tLenaBackLand;

    public Texture m_tSoccerCloseTerrain;
    public Texture m_tSoccerBackLand;

    public Texture m_tGuzCloseTerrain;
    public Texture m_tGuzLand;

    /**
     * Created empty at construction so they are never null, and setUp() appends to them with
     * add(); running setUp() a second time would list each texture twice. The three Guz arrays are
     * the exception: setUp() replaces them with new instances.
     */
    public Array<Texture> m_tCloudTextures = new Array<Texture>();
    public Array<Texture> m_tPurpleCloudTextures = new Array<Texture>();
    public Array<Texture> m_tWeirdCloudTextures = new Array<Texture>();
    public Array<Texture> m_tCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tRocksTextures = new Array<Texture>();
    public Array<Texture> m_tFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tCityCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tCityRocksTextures = new Array<Texture>();
    public Array<Texture> m_tCityFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tMazCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tMazRocksTextures = new Array<Texture>();
    public Array<Texture> m_tMazFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tJohnCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tJohnRocksTextures = new Array<Texture>();
    public Array<Texture> m_tJohnFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tLenaCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tLenaRocksTextures = new Array<Texture>();
    public Array<Texture> m_tLenaFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tSoccerCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tSoccerRocksTextures = new Array<Texture>();
    public Array<Texture> m_tSoccerFarMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tGuzCollisionMountainsTextures = new Array<Texture>();
    public Array<Texture> m_tGuzRocksTextures = new Array<Texture>();
    public Array<Texture> m_tGuzFarMountainsTextures = new Array<Texture>();




    /**
     * Built in setUpFonts() outside the manager, so they stay null until setUpAfterLoad() runs,
     * and dispose() must release them itself.
     */
    public BitmapFont font30;
    public BitmapFont font40;
    public BitmapFont font50;
    public BitmapFont font66b;
	
	/**
	 * uiSkinAtlas comes from the manager, while uiSkin is built in setUp() from a JSON file that
	 * draws on that atlas; the atlas has to be loaded first.
	 */
	public TextureAtlas uiSkinAtlas;
	public Skin uiSkin;
	
	/**
	 * Used only to call AfterAssetsInit() once the assets are in place.
	 */
	public DragonRollX m_game;
	
	/**
	 * Owns every queued asset and keys each by its path string; a lookup needs the exact same path
	 * and type that were queued.
	 */
	public AssetManager manager;
	
	/**
	 * Fetched in setUp(); setUpImages() and setUpButtons() cut their regions from the first two,
	 * so they must be assigned before those run.
	 */
	public TextureAtlas imageMainMenuAtlas;
    public TextureAtlas imageSpaceAtlas;
    public TextureAtlas fighterAtlas;


    /**
     * imgMainMenuTitle comes from the main menu atlas; the other background regions are cut in
     * setUp() as fixed rectangles from standalone textures.
     */
    public TextureRegion imgMainMenuTitle;
    public TextureRegion imgMainMenuBg;
    public TextureRegion imgSpaceBg;
    public TextureRegion imgMapBg;
    public TextureRegion imgMazMapBg;
    public TextureRegion imgJohnMapBg;
    public TextureRegion imgLenaMapBg;
    public TextureRegion imgGuzionMapBg;
	
	/**
	 * Regions looked up by name in setUpButtons(); findRegion() returns null for a name missing
	 * from the atlas, so a mistyped name gives a null field rather than an error.
	 */
	public TextureRegion btnMainMenuNormal;
    public TextureRegion btnMainMenuPressed;
    public TextureRegion btnMainMenuNormalSmall;
    public TextureRegion btnMainMenuPressedSmall;

    public TextureRegion btnCharNormal;
    public TextureRegion btnCharPressed;

    public TextureRegion imgItemBack;
    public TextureRegion imgDragonOutfit;
    public TextureRegion imgBlackDragon;
    public TextureRegion imgKarate;
    public TextureRegion imgRockStar;
    public TextureRegion imgBattleSuit;
    public TextureRegion imgNiceSuit;
    public TextureRegion imgSweetSuit;
    public TextureRegion imgIronManSuit;
    public TextureRegion btnHelpNormal;
    public TextureRegion btnHelpPressed;
    public TextureRegion btnRocketNormal;
    public TextureRegion btnRocketPressed;
    public TextureRegion btnStoreNormal;
    public TextureRegion btnStorePressed;

    /**
     * Flag images looked up by region name in the main menu atlas; the field names follow the
     * region names, including their spelling.
     */
    public TextureRegion imgArgentina;
    public TextureRegion imgBrazil;
    public TextureRegion imgItaly;
    public TextureRegion imgKorea;
    public TextureRegion imgJapan;
    public TextureRegion imgUSA;
    public TextureRegion imgGermany;
    public TextureRegion imgColumbia;
    public TextureRegion imgSpain;
    public TextureRegion imgFrance;
    public TextureRegion imgEngland;
    public TextureRegion imgMexico;
    public TextureRegion imgChille;
    /**
     * These three read the regions named "OneLife", "ThreeLife" and "MultiLife", so the field
     * names and the region names differ.
     */
    public TextureRegion imgFewLives;
    public TextureRegion imgSomeLives;
    public TextureRegion imgManyLives;

    public TextureRegion imgModalBlackBtn;
    public TextureRegion imgModalRedBtn;
    public TextureRegion imgModalBlackClickBtn;
    public TextureRegion imgModalRedClickBtn;
    public TextureRegion imgModalLoveIcon;
    public TextureRegion imgModalFrame;
    public TextureRegion btnStoreItemNormal;
    public TextureRegion ItemRibbonFreeNormal;
    public TextureRegion ItemRibbonRemAdsNormal;
    public TextureRegion imgStoreUpperFrame;

    public TextureRegion btnSquareNoColorNormal;
    public TextureRegion btnSquareNoColorPressed;

    /**
     * Normal and pressed images for five star buttons, taken from the space atlas rather than the
     * main menu atlas.
     */
    public TextureRegion btnStar1Normal;
    public TextureRegion btnStar1Pressed;
    public TextureRegion btnStar2Normal;
    public TextureRegion btnStar2Pressed;
    public TextureRegion btnStar3Normal;
    public TextureRegion btnStar3Pressed;
    public TextureRegion btnStar4Normal;
    public TextureRegion btnStar4Pressed;
    public TextureRegion btnStar5Normal;
    public TextureRegion btnStar5Pressed;

    public Texture evostarLogo;
    public Texture spartaniaLogo;

    public Texture m_ColorPicker;
    public Texture m_loader;


    public Texture imgPauseButtonNormal;
    public Texture imgPauseButtonPressed;


    /**
     * Whole map textures; setUp() wraps each one in a 1280 by 720 region stored in the matching
     * img...MapBg field.
     */
    public Texture imgTMapBg;
    public Texture imgTMazMapBg;
    public Texture imgTJohnMapBg;
    public Texture imgTLenaMapBg;
    public Texture imgTGuzionMapBg;

    /**
     * Sky textures named by colour: day is the Earth sky, red is Maz, green is John, pink is Lena,
     * yellow is Guz and night is the space background.
     */
    public Texture m_tRedBg;
    public Texture m_tNightBg;
    public Texture m_tDayBg;
    public Texture m_tGreenBg;
    public Texture m_tPinkBg;
    public Texture m_tYellowBg;

    /**
     * Creates the manager and queues every asset at once, so the caller only has to call load()
     * until it returns 1.
     */
    public AssetsManager(DragonRollX game)
	{
		this.m_game = game;
		this.manager = new AssetManager();
		
		// Only queues; no file is read here, so construction is cheap and the first load() call
		// starts the real work.
		setUpBeforeLoad();
	}

    /**
     * Each path queued here must be fetched later in setUp() with the identical string and type.
     * Queueing a path that is never fetched still costs load time and memory, and fetching one
     * that was never queued throws.
     */
    public void setUpBeforeLoad()
	{
        loadTexture("data/FightingScreen/Common/Arrow1.png");

        loadTexture("data/FightingScreen/Common/pauseBtnNormal.png");
        loadTexture("data/FightingScreen/Common/pauseBtnPressed.png");

        loadTexture("data/FightingScreen/Earth/General/Cloud1.png");
        loadTexture("data/FightingScreen/Earth/General/Cloud2.png");
        loadTexture("data/FightingScreen/Earth/General/Cloud3.png");

        loadTexture("data/FightingScreen/Johndoria/General/Cloud1.png");
        loadTexture("data/FightingScreen/Johndoria/General/Cloud2.png");
        loadTexture("data/FightingScreen/Johndoria/General/Cloud3.png");

        loadTexture("data/FightingScreen/Guzion/Hills/Cloud1.png");
        loadTexture("data/FightingScreen/Guzion/Hills/Cloud2.png");

        loadTexture("data/FightingScreen/Common/KiBall.png");
        loadTexture("data/FightingScreen/Common/Soccer.png");

        loadTexture("data/FightingScreen/Earth/Hills/CloseTerrain.png");
        loadTexture("data/FightingScreen/Earth/Hills/BackLand.png");
        loadTexture("data/FightingScreen/Earth/Hills/FrontLand.png");
        loadTexture("data/FightingScreen/Earth/Hills/Mountain1.png");
        loadTexture("data/FightingScreen/Earth/Hills/Rock1.png");
        loadTexture("data/FightingScreen/Earth/Hills/Rock2.png");
        loadTexture("data/FightingScreen/Earth/Hills/FarMountain1.png");
        loadTexture("data/FightingScreen/Earth/Hills/FarMountain2.png");

        loadTexture("data/FightingScreen/Earth/City/CloseTerrain.png");
        loadTexture("data/FightingScreen/Earth/City/BackLand.png");
        loadTexture("data/FightingScreen/Earth/City/Mountain1.png");
        loadTexture("data/FightingScreen/Earth/City/Rock1.png");
        loadTexture("data/FightingScreen/Earth/City/Rock2.png");
        loadTexture("data/FightingScreen/Earth/City/FarMountain1.png");

        loadTexture("data/FightingScreen/Maziarikon/Hills/CloseTerrain.png");
        loadTexture("data/FightingScreen/Maziarikon/Hills/BackLand.png");
        loadTexture("data/FightingScreen/Maziarikon/Hills/Rock1.png");
        loadTexture("data/FightingScreen/Maziarikon/Hills/Rock2.png");
        loadTexture("data/FightingScreen/Maziarikon/Hills/FarMountain1.png");
        loadTexture("data/FightingScreen/Maziarikon/Hills/FarMountain2.png");

        loadTexture("data/FightingScreen/Johndoria/Hills/CloseTerrain.png");
        loadTexture("data/FightingScreen/Johndoria/Hills/BackLand.png");
        loadTexture("data/FightingScreen/Johndoria/Hills/Rock1.png");
        loadTexture("data/FightingScreen/Johndoria/Hills/Rock2.png");
        loadTexture("data/FightingScreen/Johndoria/Hills/FarMountain1.png");
        loadTexture("data/FightingScreen/Johndoria/Hills/FarMountain2.png");

        loadTexture("data/FightingScreen/Lenaria/Hills/CloseTerrain.png");
        loadTexture("data/FightingScreen/Lenaria/Hills/BackLand.png");
        loadTexture("data/FightingScreen/Lenaria/Hills/Rock1.png");
        loadTexture("data/FightingScreen/Lenaria/Hills/Rock2.png");
        loadTexture("data/FightingScreen/Lenaria/Hills/FarMountain1.png");
        loadTexture("data/FightingScreen/Lenaria/Hills/FarMountain2.png");

        // Mountain1.png is queued on both this line and the one two below, and setUp() fetches it
        // once for m_tGuzCloseTerrain and once into the Guz far-mountain array.
        loadTexture("data/FightingScreen/Guzion/Hills/Mountain1.png");
        loadTexture("data/FightingScreen/Guzion/Hills/land.png");
        loadTexture("data/FightingScreen/Guzion/Hills/Mountain1.png");
        loadTexture("data/FightingScreen/Guzion/Hills/Mountain2.png");
        loadTexture("data/FightingScreen/Guzion/Hills/collision.png");
        loadTexture("data/FightingScreen/Guzion/Hills/Rock1.png");
        loadTexture("data/FightingScreen/Guzion/Hills/Rock2.png");

        loadTexture("data/FightingScreen/SoccerField/Crowd.png");
        loadTexture("data/FightingScreen/SoccerField/BackLand.png");
        loadTexture("data/FightingScreen/SoccerField/Cup.png");
        loadTexture("data/FightingScreen/SoccerField/Collision.png");
        loadTexture("data/FightingScreen/SoccerField/Lights.png");

        // Atlases are queued as TextureAtlas, so the manager also loads their page images; setUp()
        // reads them back with the same paths and class.
        manager.load("data/WindowControls/WindowControls.pack", TextureAtlas.class);
        manager.load("data/SpaceScreen/Space.pack", TextureAtlas.class);
        manager.load("data/WidgetSkin/uiskin.atlas", TextureAtlas.class);
        manager.load("animations/Fighter.atlas", TextureAtlas.class);

        loadTexture("data/FightingScreen/Earth/General/BlueSky.png");
        loadTexture("data/FightingScreen/Maziarikon/General/Sky.png");
        loadTexture("data/FightingScreen/Johndoria/General/Sky.png");
        loadTexture("data/FightingScreen/Lenaria/General/Sky.png");
        loadTexture("data/FightingScreen/Guzion/Hills/sky.png");
        loadTexture("data/SpaceScreen/SpaceBG.png");

        loadTexture("data/FightingScreen/Earth/Map/EarthMap.png");
        loadTexture("data/FightingScreen/Maziarikon/Map/MazMap.png");
        loadTexture("data/FightingScreen/Johndoria/Map/Map.png");
        loadTexture("data/FightingScreen/Lenaria/Map/Map.png");
        loadTexture("data/FightingScreen/Guzion/Map/Map.png");

        loadTexture("data/CrossPromo/evostar.png");
        loadTexture("data/CrossPromo/spartania.png");

        loadTexture("data/Tools/Colors.png");
        loadTexture("data/Tools/LoaderMain.png");

        // Music is queued as Music and effects as Sound; fetching a path with a different class
        // than it was queued with fails.
        manager.load("Audio/DST-Everstar.mp3", Music.class);
        manager.load("Audio/CoolMusic.mp3", Music.class);
        manager.load("Audio/punch.mp3", Sound.class);
        manager.load("Audio/charge.mp3", Sound.class);
        manager.load("Audio/dodge.mp3", Sound.class);
        manager.load("Audio/explosion.mp3", Sound.class);
        manager.load("Audio/kiball.mp3", Sound.class);
        manager.load("Audio/Knockback.mp3", Sound.class);
        manager.load("Audio/run.mp3", Sound.class);
        manager.load("Audio/teleport.mp3", Sound.class);


		
	}
	
	/**
	 * Runs only after manager.update() has returned true: manager.get() throws for an asset that
	 * is not yet loaded. It pulls each queued asset into its field and groups stage layers into
	 * the arrays.
	 */
	public void setUp()
	{
        m_tArrow = getTexture("data/FightingScreen/Common/Arrow1.png");

        imgPauseButtonNormal = getTexture("data/FightingScreen/Common/pauseBtnNormal.png");
        imgPauseButtonPressed = getTexture("data/FightingScreen/Common/pauseBtnPressed.png");

		// The Earth sky clouds go in as three entries, in the order 1, 2, 3, which is the index
		// order other code sees.
		m_tCloudTextures.add(getTexture("data/FightingScreen/Earth/General/Cloud1.png"));
		m_tCloudTextures.add(getTexture("data/FightingScreen/Earth/General/Cloud2.png"));
        m_tCloudTextures.add(getTexture("data/FightingScreen/Earth/General/Cloud3.png"));

        m_tPurpleCloudTextures.add(getTexture("data/FightingScreen/Johndoria/General/Cloud1.png"));
        m_tPurpleCloudTextures.add(getTexture("data/FightingScreen/Johndoria/General/Cloud2.png"));
        m_tPurpleCloudTextures.add(getTexture("data/FightingScreen/Johndoria/General/Cloud3.png"));

        // The Guz cloud array gets only two entries, unlike the three-entry Earth and John arrays.
        m_tWeirdCloudTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Cloud1.png"));
        m_tWeirdCloudTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Cloud2.png"));

        m_tKiBall = getTexture("data/FightingScreen/Common/KiBall.png");
        m_tSoccer = getTexture("data/FightingScreen/Common/Soccer.png");

        m_tCloseTerrain = getTexture("data/FightingScreen/Earth/Hills/CloseTerrain.png");
        m_tBackLand = getTexture("data/FightingScreen/Earth/Hills/BackLand.png");
        m_tFrontLand = getTexture("data/FightingScreen/Earth/Hills/FrontLand.png");
        m_tCollisionMountainsTextures.add(getTexture("data/FightingScreen/Earth/Hills/Mountain1.png"));
        m_tRocksTextures.add(getTexture("data/FightingScreen/Earth/Hills/Rock1.png"));
        m_tRocksTextures.add(getTexture("data/FightingScreen/Earth/Hills/Rock2.png"));
        m_tFarMountainsTextures.add(getTexture("data/FightingScreen/Earth/Hills/FarMountain1.png"));
        m_tFarMountainsTextures.add(getTexture("data/FightingScreen/Earth/Hills/FarMountain2.png"));

        m_tCityCloseTerrain = getTexture("data/FightingScreen/Earth/City/CloseTerrain.png");
        m_tCityBackLand = getTexture("data/FightingScreen/Earth/City/BackLand.png");
        m_tCityCollisionMountainsTextures.add(getTexture("data/FightingScreen/Earth/City/Mountain1.png"));
        m_tCityRocksTextures.add(getTexture("data/FightingScreen/Earth/City/Rock1.png"));
        m_tCityRocksTextures.add(getTexture("data/FightingScreen/Earth/City/Rock2.png"));
        m_tCityFarMountainsTextures.add(getTexture("data/FightingScreen/Earth/City/FarMountain1.png"));

        m_tMazCloseTerrain = getTexture("data/FightingScreen/Maziarikon/Hills/CloseTerrain.png");
        m_tMazBackLand = getTexture("data/FightingScreen/Maziarikon/Hills/BackLand.png");
        m_tMazRocksTextures.add(getTexture("data/FightingScreen/Maziarikon/Hills/Rock1.png"));
        m_tMazRocksTextures.add(getTexture("data/FightingScreen/Maziarikon/Hills/Rock2.png"));
        // For Maz, John and Lena the collision array and the far-mountain array both receive
        // FarMountain1.png, so index 0 of each holds the very same Texture object.
        m_tMazCollisionMountainsTextures.add(getTexture("data/FightingScreen/Maziarikon/Hills/FarMountain1.png"));
        m_tMazFarMountainsTextures.add(getTexture("data/FightingScreen/Maziarikon/Hills/FarMountain1.png"));
        m_tMazFarMountainsTextures.add(getTexture("data/FightingScreen/Maziarikon/Hills/FarMountain2.png"));

        m_tJohnCloseTerrain = getTexture("data/FightingScreen/Johndoria/Hills/CloseTerrain.png");
        m_tJohnBackLand = getTexture("data/FightingScreen/Johndoria/Hills/BackLand.png");
        m_tJohnRocksTextures.add(getTexture("data/FightingScreen/Johndoria/Hills/Rock1.png"));
        m_tJohnRocksTextures.add(getTexture("data/FightingScreen/Johndoria/Hills/Rock2.png"));
        m_tJohnCollisionMountainsTextures.add(getTexture("data/FightingScreen/Johndoria/Hills/FarMountain1.png"));
        m_tJohnFarMountainsTextures.add(getTexture("data/FightingScreen/Johndoria/Hills/FarMountain1.png"));
        m_tJohnFarMountainsTextures.add(getTexture("data/FightingScreen/Johndoria/Hills/FarMountain2.png"));

        m_tLenaCloseTerrain = getTexture("data/FightingScreen/Lenaria/Hills/CloseTerrain.png");
        m_tLenaBackLand = getTexture("data/FightingScreen/Lenaria/Hills/BackLand.png");
        m_tLenaRocksTextures.add(getTexture("data/FightingScreen/Lenaria/Hills/Rock1.png"));
        m_tLenaRocksTextures.add(getTexture("data/FightingScreen/Lenaria/Hills/Rock2.png"));
        m_tLenaCollisionMountainsTextures.add(getTexture("data/FightingScreen/Lenaria/Hills/FarMountain1.png"));
        m_tLenaFarMountainsTextures.add(getTexture("data/FightingScreen/Lenaria/Hills/FarMountain1.png"));
        m_tLenaFarMountainsTextures.add(getTexture("data/FightingScreen/Lenaria/Hills/FarMountain2.png"));

        // The soccer stage reuses the generic slots: Crowd fills the close-terrain slot, Collision
        // the collision array, Cup the rocks array and Lights the far-mountain array.
        m_tSoccerCloseTerrain = getTexture("data/FightingScreen/SoccerField/Crowd.png");
        m_tSoccerBackLand = getTexture("data/FightingScreen/SoccerField/BackLand.png");
        m_tSoccerCollisionMountainsTextures.add(getTexture("data/FightingScreen/SoccerField/Collision.png"));
        m_tSoccerRocksTextures.add(getTexture("data/FightingScreen/SoccerField/Cup.png"));
        m_tSoccerFarMountainsTextures.add(getTexture("data/FightingScreen/SoccerField/Lights.png"));

        // Mountain1.png fills the Guz close-terrain slot and also index 0 of the Guz far-mountain
        // array, so both refer to one Texture.
        m_tGuzCloseTerrain = getTexture("data/FightingScreen/Guzion/Hills/Mountain1.png");
        m_tGuzLand = getTexture("data/FightingScreen/Guzion/Hills/land.png");
        // Replaces the arrays created at declaration; any reference to the old Guz arrays taken
        // before this point keeps seeing the empty originals.
        m_tGuzCollisionMountainsTextures = new Array<Texture>();
        m_tGuzRocksTextures = new Array<Texture>();
        m_tGuzFarMountainsTextures = new Array<Texture>();
        m_tGuzFarMountainsTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Mountain1.png"));
        m_tGuzFarMountainsTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Mountain2.png"));
        m_tGuzCollisionMountainsTextures.add(getTexture("data/FightingScreen/Guzion/Hills/collision.png"));
        m_tGuzRocksTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Rock1.png"));
        m_tGuzRocksTextures.add(getTexture("data/FightingScreen/Guzion/Hills/Rock2.png"));


        // These atlases must be assigned before setUpImages() and setUpButtons(), which read them
        // through the getters.
        imageMainMenuAtlas = manager.get("data/WindowControls/WindowControls.pack", TextureAtlas.class);
        imageSpaceAtlas = manager.get("data/SpaceScreen/Space.pack", TextureAtlas.class);
        uiSkinAtlas = manager.get("data/WidgetSkin/uiskin.atlas",TextureAtlas.class);
		// The Skin is built from a JSON file read straight from internal storage, not through the
		// manager, and takes its drawables from uiSkinAtlas.
		uiSkin = new Skin(Gdx.files.internal("data/WidgetSkin/uiskin.json"), uiSkinAtlas);
        fighterAtlas = manager.get("animations/Fighter.atlas", TextureAtlas.class);

        // The Earth sky doubles as the main menu background: imgMainMenuBg below is cut from
        // m_tDayBg.
        m_tDayBg = getTexture("data/FightingScreen/Earth/General/BlueSky.png");
        m_tRedBg = getTexture("data/FightingScreen/Maziarikon/General/Sky.png");
        m_tGreenBg = getTexture("data/FightingScreen/Johndoria/General/Sky.png");
        m_tPinkBg = getTexture("data/FightingScreen/Lenaria/General/Sky.png");
        m_tYellowBg = getTexture("data/FightingScreen/Guzion/Hills/sky.png");
        m_tNightBg = getTexture("data/SpaceScreen/SpaceBG.png");

        imgTMapBg = getTexture("data/FightingScreen/Earth/Map/EarthMap.png");
        imgTMazMapBg = getTexture("data/FightingScreen/Maziarikon/Map/MazMap.png");
        imgTJohnMapBg = getTexture("data/FightingScreen/Johndoria/Map/Map.png");
        imgTLenaMapBg = getTexture("data/FightingScreen/Lenaria/Map/Map.png");
        imgTGuzionMapBg = getTexture("data/FightingScreen/Guzion/Map/Map.png");

        spartaniaLogo = getTexture("data/CrossPromo/spartania.png");
        evostarLogo = getTexture("data/CrossPromo/evostar.png");

        // Each region starts at the top-left corner, (0, 0), and spans a fixed size in texels,
        // 1024 by 512 for the two skies and 1280 by 720 for the maps; only that rectangle of each
        // texture is shown through the region.
        imgMainMenuBg = new TextureRegion(m_tDayBg, 0, 0, 1024, 512);
        imgSpaceBg = new TextureRegion(m_tNightBg, 0, 0, 1024, 512);
        imgMapBg = new TextureRegion(imgTMapBg, 0, 0, 1280, 720);
        imgMazMapBg = new TextureRegion(imgTMazMapBg, 0, 0, 1280, 720);
        imgJohnMapBg = new TextureRegion(imgTJohnMapBg, 0, 0, 1280, 720);
        imgLenaMapBg = new TextureRegion(imgTLenaMapBg, 0, 0, 1280, 720);
        imgGuzionMapBg = new TextureRegion(imgTGuzionMapBg, 0, 0, 1280, 720);

        m_ColorPicker = getTexture("data/Tools/Colors.png");
        m_loader = getTexture("data/Tools/LoaderMain.png");

        // Fetched last; nothing earlier in setUp() depends on the audio, so this order only
        // matters in that get() needs each asset loaded.
        actionMusic = manager.get("Audio/CoolMusic.mp3", Music.class);
        menuMusic = manager.get("Audio/DST-Everstar.mp3", Music.class);
        punch = manager.get("Audio/punch.mp3", Sound.class);
        charge = manager.get("Audio/charge.mp3", Sound.class);
        dodge = manager.get("Audio/dodge.mp3", Sound.class);
        explosion = manager.get("Audio/explosion.mp3", Sound.class);
        kiball = manager.get("Audio/kiball.mp3", Sound.class);
        Knockback = manager.get("Audio/Knockback.mp3", Sound.class);
        run = manager.get("Audio/run.mp3", Sound.class);
        teleport = manager.get("Audio/teleport.mp3", Sound.class);
		
	}

    /**
     * Returns null until setUp() has run; setUpImages() and setUpButtons() depend on it returning
     * the loaded atlas.
     */
    public TextureAtlas getMainMenuAtlas()
    {
        return imageMainMenuAtlas;
    }

    public TextureAtlas getSpaceAtlas()
    {
        return imageSpaceAtlas;
    }
	
	// Steps the asset loading; returns the progress, or 1 once everything is loaded and set up.
	public float load()
	{
		// Holds the value returned to the caller: a fraction while loading, then exactly 1.
		float progress;
		
		// update() does a slice of loading work per call and returns true once every queued asset
		// is loaded, so load() is meant to be called repeatedly, for example once per frame.
		if(manager.update())
		{
			// Fills the fields before the game is told, so code run from AfterAssetsInit() can
			// already read them.
			setUpAfterLoad();
			// The game is notified inside the same call that populated the fields, before 1 is
			// returned.
			m_game.AfterAssetsInit();
			// Set to 1 outright rather than read from getProgress(), so the caller sees exact
			// completion on the call where setup happened.
			progress = 1;
		}else
		{
			// getProgress() is the fraction of queued work finished, from 0 to 1; for example,
			// halfway through the queue it reports about 0.5.
			progress = manager.getProgress();
		}
		
		return progress;
	}
	 /**
	  * The order matters: setUp() assigns the two atlases that setUpImages() and setUpButtons()
	  * read, so running those two first would dereference a null atlas.
	  */
	 public void setUpAfterLoad()
	 {
        // Copies the loaded assets out of the manager; everything after it relies on the atlas
        // fields it sets.
        setUp();
        setUpImages();
	 	setUpButtons();
	 	setUpFonts();
	 }

    /**
     * Runs after setUp(), since it needs imageMainMenuAtlas.
     */
    public void setUpImages()
    {
        imgMainMenuTitle = getMainMenuAtlas().findRegion("Title");
    }
	
	/**
	 * Looks up every button and store image by region name; each lookup is a name search in the
	 * atlas, and a name not found leaves that field null.
	 */
	public void setUpButtons()
	{
		// Main menu and store regions come from the WindowControls atlas; the star buttons at the
		// end come from the space atlas.
		btnMainMenuNormal = getMainMenuAtlas().findRegion("ButtonNormal");
		btnMainMenuPressed = getMainMenuAtlas().findRegion("ButtonPressed");
        btnMainMenuNormalSmall = getMainMenuAtlas().findRegion("ButtonNormalSmall");
        btnMainMenuPressedSmall = getMainMenuAtlas().findRegion("ButtonPressedSmall");

        btnCharNormal = getMainMenuAtlas().findRegion("CharBtnNormal");
        btnCharPressed = getMainMenuAtlas().findRegion("CharBtnPressed");

        btnHelpNormal = getMainMenuAtlas().findRegion("helpBtnNormal");
        btnHelpPressed = getMainMenuAtlas().findRegion("helpBtnPressed");

        btnRocketNormal = getMainMenuAtlas().findRegion("rocketBtnNormal");
        btnRocketPressed = getMainMenuAtlas().findRegion("rocketBtnPressed");

        btnStoreNormal = getMainMenuAtlas().findRegion("storeBtnNormal");
        btnStorePressed = getMainMenuAtlas().findRegion("storeBtnPressed");

        imgItemBack = getMainMenuAtlas().findRegion("StoreItemImage");
        imgDragonOutfit = getMainMenuAtlas().findRegion("DragonOutfitImage");
        imgBlackDragon =getMainMenuAtlas().findRegion("BlackDragon");
        imgKarate = getMainMenuAtlas().findRegion("KarateImage");
        imgRockStar = getMainMenuAtlas().findRegion("RockStarImage");
        imgBattleSuit = getMainMenuAtlas().findRegion("BattleSuitImage");
        imgNiceSuit = getMainMenuAtlas().findRegion("NiceSuitImage");
        imgSweetSuit = getMainMenuAtlas().findRegion("SweetSuitImage");
        imgIronManSuit =  getMainMenuAtlas().findRegion("IronMan");

        imgArgentina = getMainMenuAtlas().findRegion("Argentina");
        imgBrazil= getMainMenuAtlas().findRegion("Brazil");
        imgItaly= getMainMenuAtlas().findRegion("Italy");
        imgKorea= getMainMenuAtlas().findRegion("Korea");
        imgJapan= getMainMenuAtlas().findRegion("Japan");
        imgUSA= getMainMenuAtlas().findRegion("USA");
        imgGermany = getMainMenuAtlas().findRegion("Germany");
        imgColumbia= getMainMenuAtlas().findRegion("Columbia");
        imgSpain= getMainMenuAtlas().findRegion("Spain");
        imgFrance= getMainMenuAtlas().findRegion("France");
        imgEngland = getMainMenuAtlas().findRegion("England");
        imgMexico= getMainMenuAtlas().findRegion("Mexico");
        imgChille= getMainMenuAtlas().findRegion("Chille");
        // The lives images map One, Three and Multi in the region names to Few, Some and Many in
        // the fields.
        imgFewLives = getMainMenuAtlas().findRegion("OneLife");
        imgSomeLives = getMainMenuAtlas().findRegion("ThreeLife");
        imgManyLives = getMainMenuAtlas().findRegion("MultiLife");

        imgModalBlackBtn = getMainMenuAtlas().findRegion("BlackButton");
        imgModalRedBtn = getMainMenuAtlas().findRegion("BigRedButton");
        imgModalBlackClickBtn = getMainMenuAtlas().findRegion("BlackButtonClick");
        imgModalRedClickBtn = getMainMenuAtlas().findRegion("BigRedButtonClick");
        imgModalLoveIcon = getMainMenuAtlas().findRegion("LoveIcon");
        imgModalFrame = getMainMenuAtlas().findRegion("ModalFrame");

        btnStoreItemNormal = getMainMenuAtlas().findRegion("StoreItemBlock");
        ItemRibbonFreeNormal = getMainMenuAtlas().findRegion("StoreItemRibbonFree");
        ItemRibbonRemAdsNormal = getMainMenuAtlas().findRegion("StoreItemRibbonRemAds");

        imgStoreUpperFrame = getMainMenuAtlas().findRegion("upperTitleFrame");

        btnSquareNoColorNormal = getMainMenuAtlas().findRegion("ColorLessBtnNormal");
        btnSquareNoColorPressed = getMainMenuAtlas().findRegion("ColorLessBtnpPressed");

        // These come from the Space atlas, so they depend on imageSpaceAtlas being set in setUp().
        btnStar1Normal= getSpaceAtlas().findRegion("Star1Normal");
        btnStar1Pressed= getSpaceAtlas().findRegion("Star1Pressed");
        btnStar2Normal= getSpaceAtlas().findRegion("Star2Normal");
        btnStar2Pressed= getSpaceAtlas().findRegion("Star2Pressed");
        btnStar3Normal= getSpaceAtlas().findRegion("Star3Normal");
        btnStar3Pressed= getSpaceAtlas().findRegion("Star3Pressed");
        btnStar4Normal= getSpaceAtlas().findRegion("Star4Normal");
        btnStar4Pressed= getSpaceAtlas().findRegion("Star4Pressed");
        btnStar5Normal= getSpaceAtlas().findRegion("Star5Normal");
        btnStar5Pressed= getSpaceAtlas().findRegion("Star5Pressed");


	}
	
	/**
	 * These fonts are built directly from internal files, outside the manager. They are not part
	 * of the load progress, and manager.dispose() does not release them: dispose() does that itself.
	 */
	public void setUpFonts()
	{
		font30 = new BitmapFont(Gdx.files.internal("fonts/gilsans30.fnt"), false);
		font40 = new BitmapFont(Gdx.files.internal("fonts/gilsans40.fnt"), false);
		font50 = new BitmapFont(Gdx.files.internal("fonts/gilsans50.fnt"), false);
		font66b = new BitmapFont(Gdx.files.internal("fonts/gilsans66Bold.fnt"), false);
	}
	
	/**
	 * The path string is the manager's key. getTexture() must be given the identical string, or
	 * get() fails.
	 */
	public void loadTexture(String path)
	{
		this.manager.load(path, Texture.class);
		
	}
	
	/**
	 * Throws if the path was not queued or has not finished loading, so call it only from the
	 * setup that follows a completed update().
	 */
	public Texture getTexture(String path)
	{
		return this.manager.get(path, Texture.class);
	}
	
	/**
	 * The manager owns every Texture, Sound, Music and atlas it loaded, and its dispose() releases
	 * them all. The fonts and the skin were built outside it, so they are released here too. After
	 * this call, any field still holding one of those assets refers to a disposed object.
	 */
	public void dispose()
	{
		// Releases every asset the manager loaded; the fonts and skin below are released
		// separately because they were built outside it.
		this.manager.dispose();
		font30.dispose();
		font40.dispose();
		font50.dispose();
		font66b.dispose();
		uiSkin.dispose();

        // clear() empties the Earth cloud, Earth hills and city arrays here; the purple and weird
        // cloud arrays and the Maz, John, Lena, soccer and Guz arrays keep their entries.
        m_tCloudTextures.clear();
        m_tCollisionMountainsTextures.clear();
        m_tRocksTextures.clear();
        m_tFarMountainsTextures.clear();
        m_tCityCollisionMountainsTextures.clear();
        m_tCityRocksTextures.clear();
        m_tCityFarMountainsTextures.clear();
	}
	
	
}
