package com.bravenex.dragonutz.Screens.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.MapScreens.MapScreen;

/** The store opened from a map, on the desktop start, where billing lists nothing and nothing is paid. */
public class StoreTest
{
	static DragonRollX game;

	@BeforeClass
	public static void start() throws Exception
	{
		game = DesktopGame.start();
	}

	/** The card whose price button reads that text; a card takes taps anywhere on it. */
	static StoreItem card(String buttonText) throws Exception
	{
		return DesktopGame.onGdx(() -> {
			com.badlogic.gdx.scenes.scene2d.Actor button = DesktopGame.button(buttonText);
			return (StoreItem) button.getParent();
		});
	}

	static boolean purchasing(StoreScreen store) throws Exception
	{
		java.lang.reflect.Field flag = StoreScreen.class.getDeclaredField("isCurrentlyPurchasing");
		flag.setAccessible(true);
		return (Boolean) DesktopGame.onGdx(() -> flag.get(store));
	}

	@Test
	public void theStoreListsProgressSuitsAndLivesEquipsEarnedSuitsAndBuysNothing() throws Exception
	{
		DesktopGame.playSlot("5000.0,RippedPants,Tester,Goku,29,000000ff,ffffffff,00ff00ff,ffffffff,000000ff");
		DesktopGame.tap("Earth");
		DesktopGame.tap(DesktopGame.button(game.m_assetsMgr.btnStoreNormal));
		StoreScreen store = (StoreScreen) DesktopGame.screen();
		assertTrue(DesktopGame.services.adverts.contains("HideAdvert"));

		// Earth is finished (stage 29), nothing was shared, no wave record: one suit earned, one
		// to like, one locked; billing lists no suit for sale; three lives packs.
		assertEquals(1, DesktopGame.count("Equip"));
		assertEquals(1, DesktopGame.count("Like"));
		assertEquals(1, DesktopGame.count("Locked"));
		assertEquals(3, DesktopGame.count("Buy"));

		DesktopGame.tap(card("Equip"));
		assertEquals("NiceSuit", game.m_charaDetails.m_strSkin);
		assertEquals(1, DesktopGame.count("Equipped"));

		DesktopGame.tap(card("Buy"));
		DesktopGame.frames(3);
		assertFalse(purchasing(store));
		assertTrue(DesktopGame.screen() == store);

		DesktopGame.tap(card("Like"));
		assertTrue(game.DidShare());
		assertTrue(DesktopGame.services.events.contains("Examine Like/share_suit/null/null"));

		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.screen() instanceof MapScreen);
	}
}
