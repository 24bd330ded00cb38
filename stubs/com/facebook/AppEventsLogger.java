/*
 * STAND-IN for Facebook's app events logger, which is not rebuilt here: it keeps and logs each
 * purchase and sends nothing.
 */
package com.facebook;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import android.content.Context;

public class AppEventsLogger
{
	private final List<String> purchases = new ArrayList<String>();

	public static AppEventsLogger newLogger(Context context)
	{
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal amount, Currency currency)
	{
		String purchase = amount.toPlainString() + " " + currency.getCurrencyCode();
		purchases.add(purchase);
		System.out.println("[Facebook stand-in] purchase " + purchase);
	}

	/** Each purchase as "amount currency", such as "19.99 USD". */
	public List<String> getPurchases()
	{
		return purchases;
	}
}
