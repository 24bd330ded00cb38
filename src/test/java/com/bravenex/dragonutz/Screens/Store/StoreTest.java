/*
 * Exercises the store screen as opened from a map and from the World Cup. Cards are counted by the
 * text of their price buttons, and card taps equip, share or buy. For a purchase, buyingEndsUnpaid
 * scrolls the card into view and presses where its buy button is drawn. It then checks the last
 * product id logged, that the private purchasing flag is clear again, and that the store is still
 * shown. The stage lookups and the flag read run on the game's thread.
 */
package com.bravenex.dragonutz.Screens.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.bravenex.dragonutz.DesktopGame;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.MainMenuScreen;
import com.bravenex.dragonutz.Screens.MapScreens.MapScreen;

/** The store on the desktop start, where billing lists every product unbought and nothing is paid. */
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
		// isCurrentlyPurchasing is private, so it is read by reflection. The read happens on the
		// game's thread, where the unpaid answer is delivered.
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
		// Opening the store must hide the banner advert.
		assertTrue(DesktopGame.services.adverts.contains("HideAdvert"));

		// Earth is finished (stage 29), nothing was shared, no wave record: one suit earned, one
		// to like, one locked; five suits for sale, with their pictures; three lives packs.
		assertEquals(1, DesktopGame.count("Equip"));
		assertEquals(1, DesktopGame.count("Like"));
		assertEquals(1, DesktopGame.count("Locked"));
		assertEquals(5, DesktopGame.count("N/A"));
		assertTrue(card("N/A").m_ItemImg == game.m_assetsMgr.imgRockStar);
		assertEquals(3, DesktopGame.count("Buy"));

		// Equipping the earned suit must set the skin to NiceSuit and relabel that card's button
		// as Equipped.
		DesktopGame.tap(card("Equip"));
		assertEquals("NiceSuit", game.m_charaDetails.m_strSkin);
		assertEquals(1, DesktopGame.count("Equipped"));

		// Like must record the share in DidShare and report share_suit.
		DesktopGame.tap(card("Like"));
		assertTrue(game.DidShare());
		assertTrue(DesktopGame.services.events.contains("Examine Like/share_suit/null/null"));

		// A suit is bought through the N/A card and a lives pack through a Buy card. Both must end
		// unpaid along the same path.
		buyingEndsUnpaid(store, "N/A", "suit_1");
		assertTrue(DesktopGame.services.events.contains("Examine Purchase/suit_1/null/null"));
		buyingEndsUnpaid(store, "Buy", "life_few");

		// Back must return to the map the store was opened from.
		DesktopGame.key(Keys.ESCAPE);
		assertTrue(DesktopGame.screen() instanceof MapScreen);
	}

	@Test
	public void theWorldCupStoreListsTheTwelveUniformsForSale() throws Exception
	{
		DesktopGame.show(() -> new MainMenuScreen(game, "MainMenu Screen"));
		DesktopGame.tap("World Cup 2014");
		StoreScreen store = (StoreScreen) DesktopGame.screen();
		// The World Cup inventory has twelve products, wc_1 to wc_12, each priced N/A.
		assertEquals(12, DesktopGame.count("N/A"));
		assertTrue(card("N/A").m_ItemImg == game.m_assetsMgr.imgColumbia);
		buyingEndsUnpaid(store, "N/A", "wc_1");
	}

	/**
	 * Scrolled to the first card whose price button reads that text, a tap where the button is
	 * drawn asks the store for that product, whose unpaid answer stops the spinner.
	 */
	static void buyingEndsUnpaid(StoreScreen store, String buttonText, String id) throws Exception
	{
		StoreItem item = card(buttonText);
		DesktopGame.run(() -> {
			// The card sits two levels below its ScrollPane. scrollTo brings the card into view,
			// and updateVisualScroll skips the scroll animation so the drawn position is final
			// once frames run.
			ScrollPane pane = (ScrollPane) item.getParent().getParent();
			pane.scrollTo(item.getX(), item.getY(), item.getWidth(), item.getHeight());
			pane.updateVisualScroll();
		});
		DesktopGame.frames(2);
		int[] point = DesktopGame.onGdx(() -> {
			// The buy button is taken to sit at (80, 30) inside the card, and the press aims at
			// its centre. For example, a 100 by 40 button gives (130, 50) in card coordinates,
			// which is then turned into screen coordinates with y counted from the top.
			Vector2 drawn = item.localToStageCoordinates(new Vector2(80 + item.m_buyButton.getWidth() / 2, 30 + item.m_buyButton.getHeight() / 2));
			item.getStage().stageToScreenCoordinates(drawn);
			return new int[] { (int) drawn.x, (int) drawn.y };
		});
		DesktopGame.press(point, 0);
		DesktopGame.release(point, 0);
		DesktopGame.frames(3);
		// The unpaid answer is posted with postRunnable, so it arrives on a later frame. By then
		// the spinner flag must be clear again.
		assertEquals(id, DesktopGame.services.purchases.get(DesktopGame.services.purchases.size() - 1));
		assertFalse(purchasing(store));
		assertTrue(DesktopGame.screen() == store);
	}
}
