/*
 * Checks game rules that need only a headless libGDX application: number formatting, saving and
 * loading a character slot file, progress flags kept in preferences, outfit ownership read from
 * the platform inventory, collision filters and random looks. Each test builds the objects it
 * needs directly, and game() assembles a DragonRollX with fresh preference managers over platform
 * services that return a given inventory and record reported events. Tests that read progress
 * first clear the "WorldCupPreferences" and "GameOptions" stores, because stored values outlive a
 * test.
 */
package com.bravenex.dragonutz.Characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.HeadlessGdx;
import com.bravenex.dragonutz.PlatformServicesStandIn;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyle;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyleManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.Outfits.OutfitsManager;
import com.bravenex.dragonutz.Preferences.PreferencesManager;
import com.bravenex.dragonutz.Preferences.WorldCupPreference;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;

/** The character rules that need no screen: numbers, slot files, progress flags, outfits, looks. */
public class CharacterRulesTest
{
	@BeforeClass
	public static void startGdx()
	{
		// Gdx.files and Gdx.app.getPreferences, which every test here uses, need a running
		// application.
		HeadlessGdx.start();
	}

	/** The game as the launcher makes it, before any screen: its services list these items as owned. */
	static DragonRollX game(List<ItemInfo> inventory, List<String> events)
	{
		// Events are recorded as "category/action/value", without the label, so the record test
		// can match "Game/Record/50" exactly.
		DragonRollX game = new DragonRollX(new PlatformServicesStandIn() {
			@Override
			public List<ItemInfo> GetInventory() { return inventory; }
			@Override
			public void ReportEvent(String category, String action, String label, Long value) { events.add(category + "/" + action + "/" + value); }
		});
		game.m_prefMgr = new PreferencesManager();
		game.m_worldCupPrefMgr = new WorldCupPreference(game);
		return game;
	}

	@Test
	public void hugeNumbersGetAThousandsSuffixUpToADoublesLargestPower()
	{
		// Below a million no suffix is added; above it the value is scaled down by thousands, so
		// 1234567 becomes 1234.567, shown to two decimals as "1,234.57K", and 5e12 becomes 5000
		// with B.
		assertEquals("9,999.5", HugeNum.toString(9999.5));
		assertEquals("123,456", HugeNum.toString(123456.0));
		assertEquals("1,234.57K", HugeNum.toString(1234567.0));
		assertEquals("45,600K", HugeNum.toString(45600000.0));
		assertEquals("5,000B", HugeNum.toString(5e12));
		// The largest double must still end in a suffix letter, and 1e300 and 1e303 must not
		// format alike, so the suffixes reach that far.
		String largest = HugeNum.toString(Double.MAX_VALUE);
		assertTrue(largest, Character.isLetter(largest.charAt(largest.length() - 1)));
		assertFalse(HugeNum.toString(1e300).equals(HugeNum.toString(1e303)));
	}

	@Test
	public void aSlotFileKeepsEveryFieldAndAPartlyBrokenFileKeepsWhatWasRead()
	{
		CharacterDetails saved = new CharacterDetails("CharacterRulesSlot");
		saved.m_strCharacterName = "Vegeta";
		saved.m_dKi = 5e12;
		saved.m_strSkin = "Karate";
		saved.m_strHairStyle = "Goku";
		saved.m_nStage = 58;
		saved.m_auraColor.set(Color.GREEN);
		// The slot file is named by the constructor argument, so a second CharacterDetails with
		// the same name reads what this one saved.
		saved.SaveNewCharacter();

		CharacterDetails loaded = new CharacterDetails("CharacterRulesSlot");
		loaded.load();
		assertEquals("Vegeta", loaded.m_strCharacterName);
		assertEquals(5e12, loaded.m_dKi, 0);
		assertEquals("Karate", loaded.m_strSkin);
		assertEquals("Goku", loaded.m_strHairStyle);
		assertEquals(58, loaded.m_nStage);
		assertEquals(Color.GREEN, loaded.m_auraColor);

		// addKi writes the slot at once: a fresh load sees 5e12 plus 1e12.
		loaded.addKi(1e12);
		CharacterDetails reloaded = new CharacterDetails("CharacterRulesSlot");
		reloaded.load();
		assertEquals(6e12, reloaded.m_dKi, 0);

		// The Ki field is empty and the stage field is not a number; the test expects Ki 300 and
		// stage 0 for those, the name after the bad Ki field still read, and a red aura.
		Gdx.files.local("CharacterRulesSlot").writeString(",Karate,Krillin,Goku,notANumber,00ff00ff", false);
		CharacterDetails broken = new CharacterDetails("CharacterRulesSlot");
		broken.load();
		assertEquals(300, broken.m_dKi, 0);
		assertEquals("Krillin", broken.m_strCharacterName);
		assertEquals(0, broken.m_nStage);
		assertEquals(Color.RED, broken.m_auraColor);
		Gdx.files.local("CharacterRulesSlot").delete();
	}

	@Test
	public void progressFlagsFollowStageRecordAndShare()
	{
		List<String> events = new ArrayList<String>();
		// Both stores are cleared so no stage, record or share flag from an earlier test remains.
		Gdx.app.getPreferences("WorldCupPreferences").clear();
		Gdx.app.getPreferences("GameOptions").clear();
		DragonRollX game = game(new ArrayList<ItemInfo>(), events);

		assertFalse(game.DidFinishEarth());
		game.m_charaDetails = new CharacterDetails("unused");
		// Earth counts as finished from stage 29 on; 28 is not enough.
		game.m_charaDetails.m_nStage = 28;
		assertFalse(game.DidFinishEarth());
		game.m_charaDetails.m_nStage = 29;
		assertTrue(game.DidFinishEarth());

		game.m_worldCupPrefMgr.SaveIfRecord(50);
		// Only a new best is reported: 12 after 50 adds no event.
		game.m_worldCupPrefMgr.SaveIfRecord(12);
		assertEquals(List.of("Game/Record/50"), events);
		assertFalse(game.DidFinishSoccer());
		game.m_worldCupPrefMgr.SaveIfRecord(51);
		assertTrue(game.DidFinishSoccer());
		assertEquals(51, new WorldCupPreference(game).WavesPassedRecord);

		assertFalse(game.DidShare());
		game.OnSuccess();
		// The share flag is stored, so a newly built game over the same preferences still sees it.
		assertTrue(game(new ArrayList<ItemInfo>(), events).DidShare());
	}

	@Test
	public void ownedOutfitsRaiseTheKiBonusAndOwnedUniformsTheWaveCount()
	{
		Gdx.app.getPreferences("WorldCupPreferences").clear();
		Gdx.app.getPreferences("GameOptions").clear();
		List<ItemInfo> inventory = new ArrayList<ItemInfo>();
		// Rock, whose fifth argument is false, is not counted, which leaves Karate as the one
		// owned suit.
		inventory.add(new ItemInfo("Karate", "suit_3", "", "", true, null));
		inventory.add(new ItemInfo("Rock", "suit_1", "", "", false, null));
		inventory.add(new ItemInfo("Chile", "wc_2", "", "", true, null));
		inventory.add(new ItemInfo("USA", "wc_5", "", "", true, null));
		DragonRollX game = game(inventory, new ArrayList<String>());
		game.m_assetsMgr = new AssetsManager(game);
		OutfitsManager outfits = new OutfitsManager(game);

		// Two bought uniforms and the free Brazil one.
		assertEquals(3, outfits.GetNumOfSoccerOwnedOutfits());
		assertEquals(1, outfits.GetNumOfOwnedOutfits());
		// One owned suit gives a bonus of 2.0.
		assertEquals(2.0f, outfits.GetCurrentCharKiBonus(), 1e-5f);
		assertEquals("Chile", outfits.GetOutfitByCode("wc_2").m_actualSkinName);
	}

	@Test
	public void eachPairOfBodiesThatOneSideCollidesWithCollidesBothWays()
	{
		short[] categories = { Box2dGlobals.CF_BOUNDARIES, Box2dGlobals.CF_USER_CHARACTER, Box2dGlobals.CF_AI_ENEMY_CHARACTER,
				Box2dGlobals.CF_AI_ALLY_CHARACTER, Box2dGlobals.CF_ROCK, Box2dGlobals.CF_MOUNTAIN };
		short[] masks = { Box2dGlobals.CM_BOUNDARIES, Box2dGlobals.CM_USER_CHARACTER, Box2dGlobals.CM_AI_ENEMY_CHARACTER,
				Box2dGlobals.CM_AI_ALLY_CHARACTER, Box2dGlobals.CM_ROCK, Box2dGlobals.CM_MOUNTAIN };
		for (int a = 0; a < categories.length; a++)
			for (int b = 0; b < categories.length; b++)
				assertEquals(a + " and " + b, (masks[a] & categories[b]) != 0, (masks[b] & categories[a]) != 0);
	}

	@Test
	public void randomHairIsAnyColourableStyleAndEveryEnemyStyleHasAnAura()
	{
		HairStyleManager styles = new HairStyleManager();
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 2000; i++)
		{
			HairStyle hair = styles.GetRandomHair();
			assertTrue(hair.m_bIsColorable);
			drawn.add(hair.m_strActualName);
		}
		// The drawn names must equal these four exactly, so over 2000 draws each must appear and
		// no other may.
		assertEquals(Set.of("RegularWhite", "Gihatsu", "GokuWhite", "SuperHairWhite"), drawn);

		CharacterStyleManager looks = new CharacterStyleManager();
		for (CharacterStyleManager.ECharStyles style : CharacterStyleManager.ECharStyles.values())
			assertNotNull(style.name(), looks.get(style).m_auraColor);
	}
}
