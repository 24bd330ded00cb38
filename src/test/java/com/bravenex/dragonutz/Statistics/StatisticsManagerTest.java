/*
 * Builds the Android launcher under Robolectric and passes a StatisticsManager one screen, two
 * events and a purchase. It then reads the hits the manager's tracker recorded and the purchases
 * its event logger received. The event overloads differ. An empty label is still sent together
 * with a value, while the two-argument event sends neither a label nor a value. Hits are read by
 * index in the order the calls were made.
 */
package com.bravenex.dragonutz.Statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.bravenex.dragonutz.AndroidLauncher;
import com.facebook.AppEventsLogger;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest
{
	@Test
	public void screensEventsAndPurchasesReachTheAnalyticsWithTheirFields()
	{
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
		AppEventsLogger logger = AppEventsLogger.newLogger(launcher);
		StatisticsManager statistics = new StatisticsManager(launcher, logger);

		statistics.ReportScreen("Main Menu");
		statistics.ReportEvent("Game", "Record", "", 12L);
		statistics.ReportEvent("Spartania", "SpartaniaButtonClicked");
		// 1999 cents must reach the logger as "19.99 USD", that is, the amount divided by 100.
		statistics.ReportPurchase(1999, "USD");

		List<Map<String, String>> hits = statistics._googleAnalyticsTracker.getSentHits();
		assertEquals("appview", hits.get(0).get("type"));
		assertEquals("Main Menu", hits.get(0).get("screenName"));
		assertEquals("Record", hits.get(1).get("action"));
		assertEquals("", hits.get(1).get("label"));
		assertEquals("12", hits.get(1).get("value"));
		assertEquals("Spartania", hits.get(2).get("category"));
		assertFalse(hits.get(2).containsKey("label"));
		assertFalse(hits.get(2).containsKey("value"));
		assertEquals(List.of("19.99 USD"), logger.getPurchases());
	}
}
