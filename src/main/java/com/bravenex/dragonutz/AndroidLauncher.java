/*
 * Creates the services before the game, because DragonRollX is given this activity as its managers
 * container and its getters come straight back here. It then connects billing, and only last hands
 * the game to the libGDX backend with a default configuration. Each lifecycle call is passed on to
 * the Chartboost helper, and resume and destroy also go to the purchases manager. Billing results
 * reach the purchases manager through onActivityResult.
 */
package com.bravenex.dragonutz;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bravenex.dragonutz.Adverts.IAdvertManager;
import com.bravenex.dragonutz.ChartBoost.ChartboostHelper;
import com.bravenex.dragonutz.Chartboost.IChartboostHelper;
import com.bravenex.dragonutz.FacebookManager.IFacebookManager;
import com.bravenex.dragonutz.InAppPurchases.IPurchasesManager;
import com.bravenex.dragonutz.ManagersContainer.IManagersContainer;
import com.bravenex.dragonutz.PurchasesManager.PurchasesManager;
import com.bravenex.dragonutz.Statistics.IStatisticsManager;
import com.bravenex.dragonutz.Statistics.StatisticsManager;
import com.facebook.AppEventsLogger;

/**
 * The Android start: builds the platform services and the game, and hands the activity's
 * lifecycle and results on to them. Adverts and sharing have no Android class, so they are the
 * plain stand-in.
 */
public class AndroidLauncher extends AndroidApplication implements IManagersContainer
{
	ChartboostHelper m_chartboostHelper;
	StatisticsManager m_statisticsManager;
	PurchasesManager m_purchasesManager;
	/**
	 * One object answers both AdvertManager() and FacebookManager().
	 */
	PlatformServicesStandIn m_otherServices = new PlatformServicesStandIn();
	DragonRollX m_game;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m_chartboostHelper = new ChartboostHelper(this);
		m_statisticsManager = new StatisticsManager(this, AppEventsLogger.newLogger(this));
		m_game = new DragonRollX(this);
		// Needs the game, so it is built after it; Connect starts billing setup at once.
		m_purchasesManager = new PurchasesManager(this, m_game);
		m_purchasesManager.Connect();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// initialize comes last, once every service the game may ask for exists.
		initialize(m_game, config);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		m_chartboostHelper.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_chartboostHelper.onResume();
		m_purchasesManager.onResume();
	}

	@Override
	protected void onPause()
	{
		// Chartboost hears of the pause before the superclass handles it; on resume it hears
		// after.
		m_chartboostHelper.onPause();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		m_chartboostHelper.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		m_chartboostHelper.onDestroy();
		m_purchasesManager.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// Back closes an advert first, if one is showing.
		if (!m_chartboostHelper.onBackPressed())
			super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on, whatever its request code.
		m_purchasesManager.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	public IAdvertManager AdvertManager()
	{
		return m_otherServices;
	}

	@Override
	public IChartboostHelper ChartboostHelper()
	{
		return m_chartboostHelper;
	}

	@Override
	public IFacebookManager FacebookManager()
	{
		return m_otherServices;
	}

	@Override
	public IStatisticsManager StatisticsManager()
	{
		return m_statisticsManager;
	}

	@Override
	public IPurchasesManager PurchasesManager()
	{
		return m_purchasesManager;
	}
}
