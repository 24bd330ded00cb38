package com.bravenex.dragonutz.ChartBoost;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.bravenex.dragonutz.Chartboost.IChartboostHelper;
import com.bravenex.dragonutz.Chartboost.IChartboostListener;
import com.bravenex.dragonutz.R;

/**
 * Wraps the Chartboost SDK for the game; every "interstitial" call here actually uses the rewarded
 * video cached under the "Default" location.
 */
public class ChartboostHelper implements IChartboostHelper
{
	AndroidApplication m_mainActivity;
	/**
	 * Callback for the next completed video; each show replaces it and nothing ever clears it.
	 */
	Runnable runnable;

	public ChartboostHelper(AndroidApplication mainActivity)
	{				
		m_mainActivity = mainActivity;	
		
		// Configure ChartBoost with appID and appSignature
		Chartboost.startWithAppId(mainActivity, m_mainActivity.getResources().getString(R.string.cbAppId), m_mainActivity.getResources().getString(R.string.cbAppSignature));
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setAutoCacheAds(true);
		Chartboost.setDelegate(new ChartboostDelegate() {
			
					 
	        /**
	         * Called after a rewarded video has completed; runs the pending reward runnable on the GDX thread.
	         *
	         * @param view The location associated with the video view that completed.
	         * @param reward The reward associated with the video view that completed.
	         */
	        @Override
	        public void didCompleteRewardedVideo(String view, int reward) 
	        {
				super.didCompleteRewardedVideo(view, reward);
				// Run the runnable
				if(runnable != null)
					Gdx.app.postRunnable(runnable);
			}
		});

		Chartboost.onCreate(m_mainActivity);
	}

	public void onStart()	
	{
		Chartboost.onStart(m_mainActivity);
		// Caches a "Default" video so that hasInterstitial can report one as ready.
		Chartboost.cacheRewardedVideo("Default");
	}

	public void onResume()	
	{
		Chartboost.onResume(m_mainActivity);
	}

	public void onPause()	
	{
		Chartboost.onPause(m_mainActivity);
	}

	public void onStop()	
	{
		Chartboost.onStop(m_mainActivity);
	}

	public void onDestroy()	
	{
		Chartboost.onDestroy(m_mainActivity);
	}

	public boolean onBackPressed()	
	{
		return Chartboost.onBackPressed();
	}

	/**
	 * Listeners are ignored; completion is signalled only through the runnable given to
	 * showInterstitial.
	 */
	@Override
	public void setListener(IChartboostListener listener) 
	{
	}
	
	@Override
	public boolean hasInterstitial()
	{
		// Availability is read first, then another cache is requested, so every check also
		// prepares the next video.
		boolean result = Chartboost.hasRewardedVideo("Default");
		Chartboost.cacheRewardedVideo("Default");
		return result;
	}
	
	@Override
	public void showInterstitial(Runnable runnable)
	{
		if(hasInterstitial())
		{
			// The runnable is stored only when a video is ready; otherwise it is dropped and never
			// runs.
			this.runnable = runnable;
			Chartboost.showRewardedVideo("Default");
		}
	}
}
