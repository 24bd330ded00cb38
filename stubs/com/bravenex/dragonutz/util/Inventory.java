/*
 * STAND-IN for the in-app billing helper's inventory, which is not rebuilt here: product details
 * and owned purchases by product id.
 */
package com.bravenex.dragonutz.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The real inventory also has hasPurchase and hasDetails; here, check getPurchase or getSkuDetails
 * against null instead.
 */
public class Inventory
{
	private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** null for an unknown product. */
	public SkuDetails getSkuDetails(String sku)
	{
		return skuDetails.get(sku);
	}

	/** null when the product is not owned. */
	public Purchase getPurchase(String sku)
	{
		return purchases.get(sku);
	}

	public void erasePurchase(String sku)
	{
		purchases.remove(sku);
	}

	void addSkuDetails(SkuDetails details)
	{
		skuDetails.put(details.getSku(), details);
	}

	void addPurchase(Purchase purchase)
	{
		purchases.put(purchase.getSku(), purchase);
	}
}
