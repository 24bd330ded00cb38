/*
 * Contract for in-app billing: connect, follow the activity lifecycle, buy with optional
 * consumption, list store items, consume, and notify observers; PurchasesManager implements it.
 */
package com.bravenex.dragonutz.InAppPurchases;

import com.bravenex.dragonutz.Screens.Store.IPurchaseListener;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;

import java.util.List;

public interface IPurchasesManager 
{
	void Connect();	
	void onResume();
	void onDestroy();
	/**
	 * Three-argument form; PurchasesManager forwards it with consume set to false.
	 */
	void Buy(String id, String consumeId, IPurchaseListener listener);
	void Buy(String id, String consumeId, IPurchaseListener listener, boolean consume);
	List<ItemInfo> GetInventory();
	void Consume(String productId);
	void restoreTransactions(IPurchaseListener listener);
	void addObserver(IPurchaseObserver observer);
	boolean CheckIfAnythingBought();
}
