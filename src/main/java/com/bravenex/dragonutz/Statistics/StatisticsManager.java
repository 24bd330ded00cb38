/*
 * Reports screen views and events to Google Analytics and purchases to the Facebook app events
 * logger passed in at construction. The analytics tracker is created lazily on first use from the
 * global_tracker XML resource and then reused by every report method. The shorter ReportEvent
 * overloads forward to the four-argument form, passing null for the missing label and value.
 */
package com.bravenex.dragonutz.Statistics;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.facebook.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.bravenex.dragonutz.R;

import java.math.BigDecimal;
import java.util.Currency;

public class StatisticsManager implements IStatisticsManager
{
	//**************************************************************************************************************************
	Tracker _googleAnalyticsTracker;
	
	//**************************************************************************************************************************
	AndroidApplication	_androidApplication;
	AppEventsLogger		_appEventsLogger;
	
	//**************************************************************************************************************************
	public		StatisticsManager											(AndroidApplication androidApplication, AppEventsLogger appEventsLogger)
	{
		_androidApplication	= androidApplication;
		_appEventsLogger	= appEventsLogger;
	}
	
	//**********************************************************************************************************************
	private synchronized Tracker			getTracker							()
	{
		// The method is synchronized, so two threads reaching this check first at the same time
		// still build a single tracker.
		if (_googleAnalyticsTracker == null)
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(_androidApplication);
			
			_googleAnalyticsTracker = analytics.newTracker(R.xml.global_tracker);
		}
		
		return _googleAnalyticsTracker;
	}

	@Override
	public void		ReportScreen										(String screen)
	{
		Tracker tracker = getTracker();
		
		// The screen name is set on the shared tracker, so it stays attached to later hits sent
		// through it.
		tracker.setScreenName(screen);
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}
	
	@Override
	public void		ReportEvent											(String category, String action, String label, Long value)
	{
		Tracker tracker = getTracker();
		HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category).setAction(action);
		
		// A null label or value is simply left off the hit.
		if (label != null)
		{
			eventBuilder.setLabel(label);
		}
		
		if (value != null)
		{
			eventBuilder.setValue(value);
		}
		
		tracker.send(eventBuilder.build());
	}
	
	@Override
	public void		ReportEvent											(String category, String action, String label)
	{
		ReportEvent(category, action, label, null);
	}
	
	@Override
	public void		ReportEvent											(String category, String action)
	{
		ReportEvent(category, action, null, null);
	}
	
	@Override
	public void		ReportPurchase										(int cents, String currency)
	{
		// BigDecimal.valueOf with scale 2 turns cents into currency units, e.g. 1999 becomes
		// 19.99; Currency.getInstance throws for a null or unrecognized ISO 4217 code.
		_appEventsLogger.logPurchase( BigDecimal.valueOf(cents, 2), Currency.getInstance(currency) );
	}
}
