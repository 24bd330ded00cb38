/*
 * Each test builds a fresh AndroidLauncher with Robolectric and drives it by hand, because nothing
 * renders. runPosted plays the game loop's part by running what was posted to the backend's
 * runnable queue, which is how callbacks reach listeners. The first test checks that the launcher
 * and the game hand out the same service objects, and that lifecycle, result and back events reach
 * Chartboost and IabHelper. The second walks purchases through failure, a recorded purchase,
 * inventory and consumption. The third checks that a rewarded video pays out only once an advert
 * is cached.
 */
package com.bravenex.dragonutz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;

import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.PurchasesManager.PurchasesManager;
import com.bravenex.dragonutz.Screens.Store.IPurchaseListener;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;
import com.bravenex.dragonutz.util.IabHelper;
import com.chartboost.sdk.Chartboost;

/**
 * The Android start under Robolectric, and the services it builds, through their stand-ins. The
 * stand-ins keep their state for the whole run, so the tests run in name order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AndroidLauncherTest
{
	/**
	 * Records each callback as text, so a test can compare what was heard, in order, with List.of.
	 */
	static class Listener implements IPurchaseListener
	{
		final List<String> heard = new ArrayList<String>();
		@Override public void Update(String itemID) { heard.add("Update " + itemID); }
		@Override public void NoPurchaseMade() { heard.add("NoPurchaseMade"); }
	}

	/** What the game's thread would run next; nothing renders under Robolectric. */
	static void runPosted(AndroidLauncher launcher)
	{
		// The queue is copied and cleared before running, so any runnable posted while these run
		// waits for the next runPosted call.
		Array<Runnable> posted = new Array<Runnable>(launcher.getRunnables());
		launcher.getRunnables().clear();
		for (Runnable runnable : posted)
			runnable.run();
	}

	@Test
	public void startBuildsTheGameAndServicesAndHandsOnTheActivityEvents()
	{
		// setup() takes the activity through create, start and resume, so onStart and onResume
		// have already reached Chartboost.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

		assertNotNull(launcher.m_game);
		assertSame(launcher.m_purchasesManager, launcher.m_game.PurchasesManager());
		assertSame(launcher.m_chartboostHelper, launcher.m_game.ChartboostHelper());
		assertSame(launcher.m_statisticsManager, launcher.m_game.StatisticsManager());
		assertNotNull(launcher.m_game.AdvertManager());
		assertTrue(Chartboost.calls.contains("startWithAppId placeholder-chartboost-app-id"));
		assertTrue(Chartboost.calls.contains("onStart"));
		assertTrue(Chartboost.calls.contains("onResume"));
		assertTrue(IabHelper.calls.contains("startSetup"));
		assertTrue(IabHelper.calls.contains("queryInventoryAsync"));

		// The result is handed on through the game's queue, so the IabHelper call is seen only
		// after runPosted.
		launcher.onActivityResult(10001, Activity.RESULT_OK, null);
		runPosted(launcher);
		assertTrue(IabHelper.calls.contains("handleActivityResult 10001"));

		// No advert is showing, so the default back handling runs and finishes the activity.
		launcher.onBackPressed();
		assertTrue(Chartboost.calls.contains("onBackPressed"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void purchasesEndUnpaidUnlessRecordedAndAConsumablePurchaseIsConsumed()
	{
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		PurchasesManager purchases = launcher.m_purchasesManager;

		Listener attempt = new Listener();
		// Nothing is recorded for suit_1, so the attempt fails, but the listener hears of it only
		// once the queue runs.
		purchases.Buy("suit_1", "Rock suit", attempt);
		assertTrue(attempt.heard.isEmpty());
		runPosted(launcher);
		assertEquals(List.of("NoPurchaseMade"), attempt.heard);
		assertFalse(purchases.CheckIfAnythingBought());

		// Bought outside the game (recorded by the test), seen at the next resume.
		IabHelper.recordPurchase("suit_2");
		purchases.onResume();
		assertTrue(purchases.CheckIfAnythingBought());
		List<ItemInfo> suits = purchases.GetInventory();
		assertEquals(5, suits.size());
		// The message is the item's id, so a failure names the item whose bought flag is wrong.
		for (ItemInfo item : suits)
			assertEquals(item.m_strID, item.m_strID.equals("suit_2"), item.m_bIsPurchased);
		// The flag is set back afterwards, so the later steps see the suits again.
		launcher.m_game._isWorldCup = true;
		List<ItemInfo> uniforms = purchases.GetInventory();
		assertEquals(12, uniforms.size());
		assertTrue(uniforms.get(0).m_strID.startsWith("wc_"));
		launcher.m_game._isWorldCup = false;

		IabHelper.recordPurchase("life_few");
		Listener lives = new Listener();
		// The trailing true asks for the purchase to be consumed, which is why the same buy fails
		// afterwards.
		purchases.Buy("life_few", "", lives, true);
		assertTrue(lives.heard.isEmpty());
		// Two rounds are needed because a runnable run in the first round posts another before the
		// listener hears.
		runPosted(launcher);
		runPosted(launcher);
		assertEquals(List.of("Update life_few"), lives.heard);
		Listener again = new Listener();
		purchases.Buy("life_few", "", again, true);
		runPosted(launcher);
		assertEquals(List.of("NoPurchaseMade"), again.heard);

		// Without a billing helper no purchase can start, and the listener hears so at once.
		Listener noHelper = new Listener();
		// Connect is never called on this manager.
		new PurchasesManager(launcher, launcher.m_game).Buy("suit_3", "", noHelper);
		assertEquals(List.of("NoPurchaseMade"), noHelper.heard);
	}

	@Test
	public void aRewardedVideoRunsItsRewardOnlyWhenOneWasCached()
	{
		// create() alone leaves onStart uncalled, so nothing is cached yet.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		// A one-element array, because a lambda can only capture effectively final locals but can
		// change an element.
		int[] rewards = {0};

		// Nothing cached before the activity starts: the reward is dropped.
		launcher.m_chartboostHelper.showInterstitial(() -> rewards[0]++);
		runPosted(launcher);
		assertEquals(0, rewards[0]);

		// onStart caches an advert, as hasInterstitial confirms.
		launcher.m_chartboostHelper.onStart();
		assertTrue(launcher.m_chartboostHelper.hasInterstitial());
		launcher.m_chartboostHelper.showInterstitial(() -> rewards[0]++);
		runPosted(launcher);
		assertEquals(1, rewards[0]);
	}
}
