/*
 * Accessor contract returning one instance of each of five service interfaces: adverts, the ad
 * helper, sharing, statistics and in-app purchases, so callers reach them through interfaces.
 */
package com.bravenex.dragonutz.ManagersContainer;

import com.bravenex.dragonutz.Adverts.IAdvertManager;
import com.bravenex.dragonutz.Chartboost.IChartboostHelper;
import com.bravenex.dragonutz.FacebookManager.IFacebookManager;
import com.bravenex.dragonutz.InAppPurchases.IPurchasesManager;
import com.bravenex.dragonutz.Statistics.IStatisticsManager;

public interface IManagersContainer 
{
	IAdvertManager AdvertManager();
	IChartboostHelper ChartboostHelper();
	IFacebookManager FacebookManager();
	IStatisticsManager StatisticsManager();
	IPurchasesManager PurchasesManager();
}
