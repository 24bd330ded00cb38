/*
 * create builds the managers that need no assets, sets the static instance and shows the
 * LoadingScreen. AfterAssetsInit then builds the texture, outfit and audio managers, starts the
 * menu music and opens the main menu. The five service getters forward to the container the
 * launcher passed in, so the game and the launcher return the same objects. A successful share is
 * kept as the Shared flag in the GameOptions preferences, which DidShare reads back.
 */
package com.bravenex.dragonutz;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Adverts.IAdvertManager;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Audio.AudioManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.Outfits.OutfitsManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.Transformations.TransformationManager;
import com.bravenex.dragonutz.Chartboost.IChartboostHelper;
import com.bravenex.dragonutz.FacebookManager.IFacebookManager;
import com.bravenex.dragonutz.FacebookManager.IShareListener;
import com.bravenex.dragonutz.InAppPurchases.IPurchasesManager;
import com.bravenex.dragonutz.ManagersContainer.IManagersContainer;
import com.bravenex.dragonutz.Preferences.PreferencesManager;
import com.bravenex.dragonutz.Preferences.WorldCupPreference;
import com.bravenex.dragonutz.Screens.FadingTextScreen;
import com.bravenex.dragonutz.Screens.LoadingScreen;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;
import com.bravenex.dragonutz.Statistics.IStatisticsManager;

import java.util.Random;

/**
 * The game. Platform services come from the launcher's managers container; everything that needs
 * the loaded assets is built in AfterAssetsInit, once the loading screen has finished.
 */
public class DragonRollX extends Game implements IManagersContainer, IShareListener
{
	/**
	 * Set in create, not in the constructor, so it is null until the backend has called create.
	 */
	public static DragonRollX instance;

	public Random m_rand;
	public PreferencesManager m_prefMgr;
	public WorldCupPreference m_worldCupPrefMgr;
	public AssetsManager m_assetsMgr;
	public AudioManager m_audioMgr;
	public CharacterStyleManager m_CharStyleMgr;
	public OutfitsManager m_OutfitsMgr;
	public TexturesConfigurationManager m_TextureConfMgr;
	public TransformationManager m_transMgr;

	// The chosen character; null in the tutorial and after the main menu.
	public CharacterDetails m_charaDetails;
	// The slot file a new character is saved to: "Character1" to "Character3".
	public String m_characterFile;
	public MapsManager.EMap m_lastMap;
	/**
	 * While this is true, PurchasesManager.GetInventory lists the wc_ uniforms instead of the
	 * suits, as the launcher test checks.
	 */
	public boolean _isWorldCup = false;

	private final IManagersContainer m_managers;

	public DragonRollX(IManagersContainer managers)
	{
		m_managers = managers;
	}

	@Override
	public void create()
	{
		instance = this;
		m_rand = new Random();
		m_prefMgr = new PreferencesManager();
		m_worldCupPrefMgr = new WorldCupPreference(this);
		m_CharStyleMgr = new CharacterStyleManager();
		m_transMgr = new TransformationManager();
		m_assetsMgr = new AssetsManager(this);
		// A new player's first character goes to the first slot.
		m_characterFile = "Character1";
		// The loading screen is shown last, once everything it may reach is built.
		setScreen(new LoadingScreen(this));
	}

	/**
	 * Called by AssetsManager.load once loading ends, and again on every later load() call; only
	 * the first call builds the asset-dependent managers and opens the main menu.
	 */
	public void AfterAssetsInit()
	{
		if (m_audioMgr != null)
			return;
		m_TextureConfMgr = new TexturesConfigurationManager(m_assetsMgr);
		m_OutfitsMgr = new OutfitsManager(this);
		// Its being non-null is the guard checked at the top of this method.
		m_audioMgr = new AudioManager(m_assetsMgr, m_prefMgr);
		// Starts the menu track, if the music option is on.
		m_audioMgr.setMusicMode(true);
		// The main menu needs the managers above, so it opens last.
		setScreen(new MainMenuScreen(this, "MainMenu Screen"));
	}

	/**
	 * A screen that is left is never shown again, so it is disposed once the frame that left it
	 * has ended.
	 */
	@Override
	public void setScreen(Screen screen)
	{
		// Read before super.setScreen replaces it.
		final Screen left = getScreen();
		super.setScreen(screen);
		// Setting the screen that is already shown disposes nothing.
		if (left != null && left != screen)
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run()
				{
					left.dispose();
				}
			});
	}

	/** The story prologue, then the tutorial fight. */
	public void startTutorial()
	{
		Array<String> prologue = new Array<String>();
		prologue.add("A thousand years ago,\ndemons fell from the sky.");
		prologue.add("Only one young warrior\nstood in their way...");
		setScreen(new FadingTextScreen(this, prologue, 0));
	}

	/** Earth's last stage is 29. */
	public boolean DidFinishEarth()
	{
		// With no character chosen the answer is false.
		return m_charaDetails != null && m_charaDetails.m_nStage >= 29;
	}

	/** The record is the wave that started, so beating wave 50 means a record above 50. */
	public boolean DidFinishSoccer()
	{
		return m_worldCupPrefMgr.WavesPassedRecord > 50;
	}

	public boolean DidShare()
	{
		// false until OnSuccess has stored the flag.
		return Gdx.app.getPreferences("GameOptions").getBoolean("Shared", false);
	}

	public boolean WasAnythingBought()
	{
		return PurchasesManager().CheckIfAnythingBought();
	}

	/** The share reward lasts: it is kept in the game's preferences. */
	@Override
	public void OnSuccess()
	{
		Preferences prefs = Gdx.app.getPreferences("GameOptions");
		prefs.putBoolean("Shared", true);
		// flush writes the flag out at once, so it survives the app being closed.
		prefs.flush();
	}

	@Override
	public void OnFailure()
	{
		// Nothing was granted, so there is nothing to undo.
	}

	@Override
	public IAdvertManager AdvertManager()
	{
		// All five getters forward unchanged, so the launcher's tests see the launcher's own
		// objects here.
		return m_managers.AdvertManager();
	}

	@Override
	public IChartboostHelper ChartboostHelper()
	{
		return m_managers.ChartboostHelper();
	}

	@Override
	public IFacebookManager FacebookManager()
	{
		return m_managers.FacebookManager();
	}

	@Override
	public IStatisticsManager StatisticsManager()
	{
		return m_managers.StatisticsManager();
	}

	@Override
	public IPurchasesManager PurchasesManager()
	{
		return m_managers.PurchasesManager();
	}
}
