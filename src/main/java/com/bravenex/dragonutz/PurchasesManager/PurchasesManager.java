/*
 * Implements the billing contract over an IabHelper for seventeen product ids, wc_1 to wc_12 and
 * suit_1 to suit_5. Connect rebuilds the key with Encryption.Decrypt, creates the helper and
 * starts asynchronous setup, whose callback queries the inventory. Each successful query replaces
 * the cached Inventory and notifies observers; GetInventory, addItem, WasItemBought and
 * CheckIfAnythingBought read only that cache, so they report nothing owned or listed before the
 * first query returns. Buy launches the purchase flow and, for consumable items, consumes on the
 * UI thread before telling the listener on the libGDX thread. handleActivityResult passes activity
 * results to the helper.
 */
package com.bravenex.dragonutz.PurchasesManager;

import android.content.Intent;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Encriptor.Encryption;
import com.bravenex.dragonutz.InAppPurchases.IPurchaseObserver;
import com.bravenex.dragonutz.InAppPurchases.IPurchasesManager;
import com.bravenex.dragonutz.Screens.Store.IPurchaseListener;
import com.bravenex.dragonutz.Screens.Store.ItemInfo;
import com.bravenex.dragonutz.util.IabHelper;
import com.bravenex.dragonutz.util.IabResult;
import com.bravenex.dragonutz.util.Inventory;
import com.bravenex.dragonutz.util.Purchase;
import com.bravenex.dragonutz.util.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class PurchasesManager implements IPurchasesManager
{

	static final String TAG = "Dragonutz Purchases";
	AndroidApplication _androidApplication;
	/**
	 * Null until Connect creates it and again after onDestroy disposes it.
	 */
	private IabHelper mHelper;

	private Array<IPurchaseObserver> m_observers = new Array<IPurchaseObserver>();

	/**
	 * Last successfully queried inventory; null until the first query succeeds.
	 */
	Inventory m_inventory;

	/**
	 * Holds the listener of the purchase in progress and is cleared when its result arrives.
	 */
	private IPurchaseListener _purchaseListener;	

	/**
	 * Ids queried for details and purchases, also used to filter GetInventory.
	 */
	private List<String> _suitsIds = new ArrayList<String>();

	/**
	 * Request code handed to launchPurchaseFlow for the purchase activity.
	 */
	static final int RC_REQUEST = 10001;


	private DragonRollX _game;

	public PurchasesManager(AndroidApplication androidApplication, DragonRollX game)
	{
		_androidApplication = androidApplication;		
		_game = game;

		int i;
		// Fills wc_1 through wc_12, then suit_1 through suit_5, giving 17 ids in that order, which
		// GetInventory keeps.
		for(i=1; i<=12; i++)
			_suitsIds.add("wc_" + i);

		for(i=1; i<=5; i++)
			_suitsIds.add("suit_" + i);
	}

	@Override
	public void Connect()
	{
		try
		{
			// Obfuscated public key, decoded before use
			String s = "!@@B@jANBgkqhkiG9w0BAQEFAAOCAQ8A!@@BCgKCAQEAqwmZVwOEqSL1JV+/nR/rDy7AWvz/PnOJL48zmXLB21WfUw8/n@Z3HvVibhRq0+OjL57NGkyjXP8ZsuuWUTlf6EoxzSRCO6n+xJlsyO4OX!i@Qq1Dmr4tp7fW0Q3oVfOjFizXRT7TdAjFgCr4GFmHCX@nmES16mGWK7hrECmb5erjRFazR9F/3ZO5k402sV1w@!tZe!nxOP+1QhGduf8LAtEL@@xCDRtnrJfvurLkpGl8blHEeB78PBaqErq4JrOl5rnnzJQWmEuY7q5FZ/yO5xOs2guWojq8u8t6fD/o72AwRvzzSt+OuN2vPLoqrgLmHaJV2qVLXK/tm2RjJGxvFQ@DAQAB";
			String base64EncodedPublicKey = Encryption.Decrypt(s);

			// Create the helper, passing it our context and the public key to verify signatures with
			mHelper = new IabHelper(_androidApplication, base64EncodedPublicKey);

			// Start setup. This is asynchronous and the specified listener
			// will be called once setup completes.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
			{
				public void onIabSetupFinished(IabResult result) 
				{
					if (!result.isSuccess())
					{
						// Oh noes, there was a problem.
						Log.d(TAG, "Problem setting up In-app Billing: " + result);
					}

					// The inventory query runs after setup whether or not setup succeeded, unless
					// onDestroy has already cleared the helper.
					if(mHelper != null)
					{
						UpdateInventory();
						Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					}
				}
			});
		}		
		catch(Exception ex)
		{			
		}
	}

	@Override
	public void onResume()
	{
		try
		{
			// Refreshes the cache on every resume; an IllegalStateException is only logged.
			UpdateInventory();
		}
		catch(IllegalStateException e)
		{
			Log.d(TAG, e.getMessage());
		}
	}

	public void onDestroy()
	{
		Log.d(TAG, "Destroying helper.");
		// After this, pending callbacks see a null helper: a query result is dropped and a
		// purchase result counts as no purchase.
		if (mHelper != null) 
		{
			mHelper.dispose();
			mHelper = null;
		}
	}

	@Override
	public void Buy(String sku, String extraData, IPurchaseListener listener, boolean isToConsume)
	{	
		_purchaseListener = listener;

		if(mHelper != null)
			mHelper.flagEndAsync();

		Log.d("PurchaseManager", "buy");
		// callback for when a purchase is finished
		IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
		{
			// Runs when the helper reports the result, using the listener and isToConsume captured
			// from this Buy call rather than the field.
			public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) 
			{
				Log.d("PurchaseManager", "onIabPurchaseFinished");
				_purchaseListener = null;
				// A disposed helper or a failed result counts as no purchase
				if (mHelper == null || result.isFailure())
				{
					Log.d(TAG, "No purchase made: " + result);
					if(listener != null)
						listener.NoPurchaseMade();
				}
				else 
				{
					// Reports a fixed purchase value
					_game.StatisticsManager().ReportPurchase(100, "USD");

					// Non-consumable path: the listener gets the SKU directly and the inventory is
					// queried again so observers see the new ownership; any exception here is
					// swallowed.
					if (!isToConsume)
					{
						try
						{
							if(listener != null)
								listener.Update(purchase.getSku());	

							UpdateInventory();
						}
						catch(Exception e)
						{
						}
					}
					else
					{
						Log.d("PurchaseManager", "isToConsume");
						// Consumption is started from the Android UI thread.
						_androidApplication.runOnUiThread(new Runnable() 
						{
							@Override
							public void run() 
							{
								Log.d("PurchaseManager", "consume current item runOnUiThread");
								if(mHelper != null)
									mHelper.flagEndAsync();

								mHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() 
								{
									public void onConsumeFinished(Purchase purchase, IabResult result) 
									{
										try
										{
											Log.d("PurchaseManager", "onConsumeFinished new item");
											// The consume result is not inspected; with a listener
											// the SKU is reported and erased from the cache, with
											// a null listener neither happens.
											if(listener != null)
											{
												// Posts the listener call to the libGDX thread
												// instead of calling it from the consume callback.
												Gdx.app.postRunnable(new Runnable() {
													public void run() {
														listener.Update(purchase.getSku());
													}
												});
												// Remove the confirmed purchase
												m_inventory.erasePurchase(purchase.getSku());
											}
										}
										catch(Exception e)
										{
										}
									}
								});
							}									
						});
					}
				}
			}
		};

		try
		{
			// With a null or busy helper no purchase can start, and the listener is told so.
			mHelper.launchPurchaseFlow(_androidApplication, sku, RC_REQUEST, mPurchaseFinishedListener, extraData);
		}
		catch(IllegalStateException e)
		{
			// Reached when the helper refuses to start the flow; the listener hears NoPurchaseMade
			// just as for a failed purchase.
			if(listener != null)
				listener.NoPurchaseMade();
		}
		catch(NullPointerException npe)
		{
			if(listener != null)
				listener.NoPurchaseMade();
		}
	}		

	@Override
	public void Buy(String sku, String extraData, IPurchaseListener listener)
	{		
		// Defaults to not consuming, so the item stays owned after purchase.
		Buy(sku, extraData, listener, false);
	}		

	@Override
	public void Consume(String sku)
	{
		// Precondition: Connect has created the helper and an inventory has been cached, since
		// both are used below without checks.
		if(mHelper != null)
			mHelper.flagEndAsync();

		IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
		{
			public void onConsumeFinished(Purchase purchase, IabResult result) 
			{
				// Success and failure are both ignored; the cached inventory keeps the purchase
				// until the next successful query.
				if (result.isSuccess()) 
				{
				}
			}
		};
		// Consume the purchase in order to allow multiple purchases
		mHelper.consumeAsync(m_inventory.getPurchase(sku), mConsumeFinishedListener);
	}		

	/**
	 * Queries all 17 ids; only a successful result while the helper is live replaces the cache, so
	 * a failure keeps the old one.
	 */
	public void UpdateInventory()
	{  
		try
		{
			if(mHelper != null)
				mHelper.flagEndAsync();

			IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() 
			{
				public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
				{
					if (mHelper == null) 
						return;
					else if(result.isFailure())
					{
					}
					else 
					{
						// update the data in the UI
						m_inventory = inventory;
						UpdateObservers();
					}
				}
			};

			mHelper.queryInventoryAsync(true, _suitsIds, mQueryFinishedListener);		
		}
		catch(IllegalStateException e)
		{				
		}

	}

	@Override
	public boolean CheckIfAnythingBought()
	{
		// Stops at the first owned id; with no cache yet every check is false, so the result is
		// false.
		return  WasItemBought("suit_1") ||
				WasItemBought("suit_2") ||
				WasItemBought("suit_3") ||
				WasItemBought("suit_4") ||
				WasItemBought("suit_5") ||
				WasItemBought("wc_1") ||
				WasItemBought("wc_2") ||
				WasItemBought("wc_3") ||
				WasItemBought("wc_4") ||
				WasItemBought("wc_5") ||
				WasItemBought("wc_6") ||
				WasItemBought("wc_7") ||
				WasItemBought("wc_8") ||
				WasItemBought("wc_9") ||
				WasItemBought("wc_10")||
				WasItemBought("wc_11")||
				WasItemBought("wc_12");
	}
	

	@Override
	public void restoreTransactions(IPurchaseListener listener)
	{
		// Empty intentionally
	}

	public void handleActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// The result is handed to the helper on the libGDX thread rather than the calling thread.
		Gdx.app.postRunnable(new Runnable() 
		{
			@Override
			public void run() 
			{
				mHelper.handleActivityResult(requestCode, resultCode, data);
			}
		});
	}

	@Override
	public List<ItemInfo> GetInventory() 
	{
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		// Splits by prefix: in world cup mode only the 12 wc_ ids, otherwise the 5 suit_ ids; ids
		// missing from the cache are left out, so the list is empty before the first query.
		for (int i = 0; i < _suitsIds.size(); i++)
		{
			// If it s world cup
			if(_game._isWorldCup)
			{
				// Then add only world cup suits
				if(_suitsIds.get(i).contains("wc_"))
					addItem(_suitsIds.get(i), items);
			}
			else
			{
				// If it is not world cup
				// then only add none-world cup 
				if(!_suitsIds.get(i).contains("wc_"))			
					addItem(_suitsIds.get(i), items);
			}
		}

		return items;   
	}

	/**
	 * Appends nothing without a cache or without details for id; the item counts as purchased when
	 * a purchase record exists, and its title loses the fixed postfix.
	 */
	public void addItem(String id, ArrayList<ItemInfo> items)
	{
		if(m_inventory != null)
		{
			if(m_inventory.getSkuDetails(id) != null)
			{
				SkuDetails detail = m_inventory.getSkuDetails(id);		

				boolean isPurchased = false;
				if(m_inventory.getPurchase(id) != null){ isPurchased = true;}

				// Remove the postfix 
				String description = detail.getTitle().replace("(DragonutZ Beta)", "");

				items.add(new ItemInfo(description, detail.getSku(), detail.getDescription(), detail.getPrice(), isPurchased, null));
			}
		}
	}

	/**
	 * True only when the cache holds both details and a purchase for id, so an owned id without
	 * details counts as not bought.
	 */
	public boolean WasItemBought(String id)
	{
		if(m_inventory != null)
		{
			if(m_inventory.getSkuDetails(id) != null)
			{
				SkuDetails detail = m_inventory.getSkuDetails(id);
				if(m_inventory.getPurchase(id) != null)
					return true;
			}		
		}

		return false;
	}

	@Override
	public void addObserver(IPurchaseObserver observer)
	{
		// No duplicate check, so an observer added twice is notified twice per query.
		m_observers.add(observer);
	}		

	private void UpdateObservers()
	{
		try
		{
			// Null entries are skipped, and an exception from any observer ends the loop, so later
			// observers miss that update.
			for (int i = 0; i < m_observers.size; i++) 
			{
				// Avoid updating dead observers
				if(m_observers.get(i) != null)
					m_observers.get(i).Update();
			}	
		}
		catch(Exception ex)
		{
		}
	}
}
