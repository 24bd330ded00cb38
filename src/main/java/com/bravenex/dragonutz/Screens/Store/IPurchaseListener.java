/*
 * Callbacks for a purchase outcome: an item ID on success, or none made.
 */
package com.bravenex.dragonutz.Screens.Store;

public interface IPurchaseListener {
	void Update(String itemID);
	void NoPurchaseMade();
}
