/*
 * STAND-IN for the platform services that are not rebuilt here: adverts, rewarded videos, sharing,
 * statistics and in-app purchases. It only logs what it is asked. Purchases answer unpaid: the
 * inventory lists the products for sale (wc_1..wc_12 in the World Cup, suit_1..suit_5 otherwise)
 * with plain stand-in details and none bought, a purchase or restore ends in NoPurchaseMade, which
 * arrives on the game's thread after the call, as a store's answer would. A rewarded
 * video completes at once by posting its runnable. The desktop start hands it to the game; the
 * Android start uses it for the adverts and sharing, which have no Android class.
 */
package com.bravenex.dragonutz;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Gdx;
import com.bravenex.dragonutz.Adverts.IAdvertManager;
import com.bravenex.dragonutz.Chartboost.IChartboostHelper;
import com.bravenex.dragonutz.Chartboost.IChartboostListener;
import com.bravenex.dragonutz.FacebookManager.IFacebookManager;
import com.bravenex.dragonutz.InAppPurchases.IPurchaseObserver;
import com.bravenex.dragonutz.InAppPurchases.IPurchasesManager;
import com.bravenex.dragonutz.ManagersContainer.IManagersContainer;
import com.bravenex.dragonutz.Screens.Store.IPurchaseListener;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;
import com.bravenex.dragonutz.Statistics.IStatisticsManager;

public class PlatformServicesStandIn implements IManagersContainer, IAdvertManager, IChartboostHelper,
		IFacebookManager, IStatisticsManager, IPurchasesManager
{
	private static void log(String message)
	{
		System.out.println("[platform stand-in] " + message);
	}

	@Override public IAdvertManager AdvertManager() { return this; }
	@Override public IChartboostHelper ChartboostHelper() { return this; }
	@Override public IFacebookManager FacebookManager() { return this; }
	@Override public IStatisticsManager StatisticsManager() { return this; }
	@Override public IPurchasesManager PurchasesManager() { return this; }

	@Override public void ShowAdvert() { log("ShowAdvert"); }
	@Override public void HideAdvert() { log("HideAdvert"); }
	@Override public void ShowFullAdvert() { log("ShowFullAdvert"); }

	@Override
	public void showInterstitial(Runnable r)
	{
		log("showInterstitial: the video completes at once");
		Gdx.app.postRunnable(r);
	}

	@Override public boolean hasInterstitial() { return true; }
	@Override public void setListener(IChartboostListener listener) { log("setListener"); }

	@Override public void Share() { log("Share"); }

	@Override public void ReportScreen(String name) { log("ReportScreen " + name); }
	@Override public void ReportEvent(String category, String action, String label, Long value) { log("ReportEvent " + category + " / " + action + " / " + label + " / " + value); }
	@Override public void ReportEvent(String category, String action, String label) { ReportEvent(category, action, label, null); }
	@Override public void ReportEvent(String category, String action) { ReportEvent(category, action, null, null); }
	@Override public void ReportPurchase(int cents, String currency) { log("ReportPurchase " + cents + " " + currency); }

	@Override public void Connect() { log("Connect"); }
	@Override public void onResume() { log("onResume"); }
	@Override public void onDestroy() { log("onDestroy"); }

	@Override
	public void Buy(String id, String consumeId, IPurchaseListener listener)
	{
		Buy(id, consumeId, listener, false);
	}

	@Override
	public void Buy(String id, String consumeId, IPurchaseListener listener, boolean consume)
	{
		log("Buy " + id + ": unpaid");
		answerUnpaid(listener);
	}

	@Override
	public List<ItemInfo> GetInventory()
	{
		boolean isWorldCup = DragonRollX.instance._isWorldCup;
		String prefix = isWorldCup ? "wc_" : "suit_";
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		for (int i = 1; i <= (isWorldCup ? 12 : 5); i++)
			items.add(new ItemInfo(prefix + i, prefix + i, "Stand-in product " + prefix + i, "N/A", false, null));
		return items;
	}

	@Override public void Consume(String productId) { log("Consume " + productId); }

	@Override
	public void restoreTransactions(IPurchaseListener listener)
	{
		log("restoreTransactions: nothing was bought");
		answerUnpaid(listener);
	}

	private static void answerUnpaid(final IPurchaseListener listener)
	{
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run()
			{
				listener.NoPurchaseMade();
			}
		});
	}

	@Override public void addObserver(IPurchaseObserver observer) { log("addObserver"); }
	@Override public boolean CheckIfAnythingBought() { return false; }
}
