/*
 * Analytics reporting interface: screen views, events with optional label and value, and purchases
 * given in cents with a currency code.
 */
package com.bravenex.dragonutz.Statistics;

public interface IStatisticsManager
{
	void		ReportScreen						(String Name);
	void		ReportEvent							(String category, String action, String label, Long value);
	void		ReportEvent							(String category, String action, String label);
	void		ReportEvent							(String category, String action);
	
	//param: Amount in cents
	//param: Currency code
	void		ReportPurchase						(int cents, String currency);
}
