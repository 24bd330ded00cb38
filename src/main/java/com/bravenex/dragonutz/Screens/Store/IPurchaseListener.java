package com.bravenex.dragonutz.Screens.Store;

/**
 * Update receives the bought item's ID; NoPurchaseMade ends a flow without a purchase.
 */
public interface IPurchaseListener {
	public abstract void Update(String itemID);
	public abstract void NoPurchaseMade();
}
