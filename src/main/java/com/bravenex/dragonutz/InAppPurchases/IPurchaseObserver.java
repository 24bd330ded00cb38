/*
 * Observer with no arguments; PurchasesManager calls Update after each successful inventory query.
 */
package com.bravenex.dragonutz.InAppPurchases;

public interface IPurchaseObserver 
{
	void Update();
}
