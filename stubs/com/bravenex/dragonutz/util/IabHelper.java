/*
 * STAND-IN for the in-app billing helper, which is not rebuilt here: no store is reached and
 * nothing is paid. Setup succeeds; an inventory query lists details for each queried product and
 * no purchase; a purchase flow ends in a failed (cancelled) result, which arrives on the game's
 * thread after the call, where the real result would come back. Only a test's own call
 * to recordPurchase makes a product owned; consuming removes it again.
 */
package com.bravenex.dragonutz.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;

public class IabHelper
{
	public interface OnIabSetupFinishedListener { void onIabSetupFinished(IabResult result); }
	public interface OnIabPurchaseFinishedListener { void onIabPurchaseFinished(IabResult result, Purchase info); }
	public interface OnConsumeFinishedListener { void onConsumeFinished(Purchase purchase, IabResult result); }
	public interface QueryInventoryFinishedListener { void onQueryInventoryFinished(IabResult result, Inventory inv); }

	static final int RESULT_OK = 0;
	static final int RESULT_USER_CANCELED = 1;

	/** Every call made, in order, such as "queryInventoryAsync" or "handleActivityResult 10001". */
	public static final List<String> calls = new ArrayList<String>();

	private static final Set<String> recordedPurchases = new HashSet<String>();

	private boolean setupDone;

	/** The key is kept by the real helper to verify purchases; the stand-in verifies nothing. */
	public IabHelper(Context context, String base64PublicKey)
	{
		log("new IabHelper");
	}

	/** For tests only: the product counts as bought until it is consumed. */
	public static synchronized void recordPurchase(String sku)
	{
		recordedPurchases.add(sku);
	}

	private static synchronized boolean isRecorded(String sku)
	{
		return recordedPurchases.contains(sku);
	}

	private static void log(String call)
	{
		calls.add(call);
		System.out.println("[billing stand-in] " + call);
	}

	private void checkSetupDone(String operation)
	{
		if (!setupDone)
			throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		log("startSetup");
		setupDone = true;
		// The listener runs before startSetup returns. The real helper reports only later, once
		// the billing service has connected.
		listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
	}

	public void dispose()
	{
		log("dispose");
		setupDone = false;
	}

	/**
	 * Empty, because no operation here is marked as running. The real helper uses this call to
	 * clear that mark, and it refuses to start a second query, consume or purchase while one is
	 * still running, so that refusal never happens here.
	 */
	public void flagEndAsync()
	{
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData)
	{
		checkSetupDone("launchPurchaseFlow");
		log("launchPurchaseFlow " + sku);
		final boolean bought = isRecorded(sku);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run()
			{
				if (bought)
					listener.onIabPurchaseFinished(new IabResult(RESULT_OK, "Success"), new Purchase(sku));
				else
					listener.onIabPurchaseFinished(new IabResult(RESULT_USER_CANCELED, "User canceled."), null);
			}
		});
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		checkSetupDone("consume");
		log("consumeAsync " + purchase.getSku());
		synchronized (IabHelper.class)
		{
			recordedPurchases.remove(purchase.getSku());
		}
		// The listener runs on the caller's thread before this call returns. The real helper
		// consumes on a worker thread and calls back later through a handler.
		listener.onConsumeFinished(purchase, new IabResult(RESULT_OK, "Successful consume of sku " + purchase.getSku()));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener)
	{
		checkSetupDone("queryInventory");
		log("queryInventoryAsync");
		Inventory inventory = new Inventory();
		for (String sku : moreSkus)
		{
			if (querySkuDetails)
				inventory.addSkuDetails(new SkuDetails(sku, sku, "Stand-in product " + sku, "N/A"));
			if (isRecorded(sku))
				inventory.addPurchase(new Purchase(sku));
		}
		// The listener runs on the caller's thread before this call returns. The real helper
		// queries on a worker thread and calls back later through a handler.
		listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful."), inventory);
	}

	/** No purchase flow waits for an activity here, so no result is handled. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		log("handleActivityResult " + requestCode);
		return false;
	}
}
