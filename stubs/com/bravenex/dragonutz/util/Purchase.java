/*
 * STAND-IN for the in-app billing helper's purchase, which is not rebuilt here.
 */
package com.bravenex.dragonutz.util;

public class Purchase
{
	/**
	 * Only the product id is kept, with no order id, token or payload.
	 */
	private final String sku;

	public Purchase(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}
}
