package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterAttributes;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.CharacterPresenter;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

/**
 * Shows the character's max ki, speed and power climbing from the values at oldBaseKi to the
 * current ones, with a back button and an optional video reward button.
 */
public class CharacterProgressScreen extends AbstractScreen
{
	private ButtonGame btnBack;
	// The video button now on the stage, and whether its reward has been paid.
	private ButtonGame btnVideo;
	private boolean m_bVideoKiPaid;
	private CharacterPresenter presenter = new CharacterPresenter();
	
	DragonRollX m_game;
	
	private CharacterDetails m_detailsFile;
	private AssetsManager assets;

	private CharacterAttributes m_newBaseAttributes;
	private CharacterAttributes m_newMaxAttributes;
	private CharacterAttributes m_oldBaseAttributes;
	private CharacterAttributes m_oldMaxAttributes;

	/**
	 * Constructor of Character Progress screen
	 * 
	 * @param game DragonRollX
	 * @param screenName Name of the screen
	 * @param oldBaseKi Base ki before the progress
	 */
	public CharacterProgressScreen(DragonRollX game, String screenName, double oldBaseKi)
	{
		super(game, screenName);
		m_game = game;
		// Show or hide the banner advert
		if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought())
			((DragonRollX)getGame()).AdvertManager().ShowAdvert();
		else
			((DragonRollX)getGame()).AdvertManager().HideAdvert();
			
		m_detailsFile = game.m_charaDetails;

		if(Gdx.app.getType() != Application.ApplicationType.iOS)
		{
			// On non-iOS platforms, roughly half of the visits also show a full-screen advert, and
			// only when nothing has been bought.
			float chance = ((DragonRollX)getGame()).m_rand.nextFloat();
			if(chance <= 0.5)
			{
				if(!((DragonRollX)getGame()).PurchasesManager().CheckIfAnythingBought())
					((DragonRollX)getGame()).AdvertManager().ShowFullAdvert();
			}
		}
	
		// Get assets manager
		assets = game.m_assetsMgr;
		
		// Calculate new stats infos
		m_newBaseAttributes = new CharacterAttributes(m_detailsFile.m_dKi);
		// The base object must be recalculated first, because the max object is built from the max
		// ki level it reports.
		m_newBaseAttributes.RecalculateKi(m_newBaseAttributes.m_nBaseKiLevel);
		m_newMaxAttributes = new CharacterAttributes(m_newBaseAttributes.m_nMaxKiLevel);
		m_newMaxAttributes.RecalculateKi(m_newBaseAttributes.m_nBaseKiLevel);
		
		// Same two-step build for the values before the progress, taken from the oldBaseKi
		// argument.
		m_oldBaseAttributes = new CharacterAttributes(oldBaseKi);
		m_oldBaseAttributes.RecalculateKi(m_oldBaseAttributes.m_nBaseKiLevel);
		m_oldMaxAttributes = new CharacterAttributes(m_oldBaseAttributes.m_nMaxKiLevel);
		m_oldMaxAttributes.RecalculateKi(m_oldBaseAttributes.m_nBaseKiLevel);
		
		// 1280x720 virtual world with the camera centred, so stage coordinates run 0..1280 by
		// 0..720.
		getStage().getViewport().setCamera(new OrthographicCamera(1280.0f, 720.0f));
		getStage().getCamera().position.set(640.0f, 360.0f, 0.0f);		
		getStage().getViewport().setWorldSize(1280.0f, 720.0f);
		
		setUpScreenElements();
		setUpButtons();		
	}

	public void setUpScreenElements()
	{
		setSecondsTime(0.0f);
		
		setBackgroundTexture(assets.imgSpaceBg);
		setBackButtonActive(true);
	}
	
	private void setUpButtons()
	{		
		// Set up back button
		btnBack = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnBack.setX(30.0f);
		btnBack.setY(75.0f);
		btnBack.setText("Map", true);
		btnBack.setTextPosXY(100.0f, 80.0f);
		btnBack.addListener(new ActorGestureListener(){// Return to the last map
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
								
				MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap, (DragonRollX)getGame());
			}		
		});
		getStage().addActor(btnBack);

		// full advert button - extra ki for watching a video
		final ButtonGame videoBtn = MenuCreator.createCustomGameButton(assets.font40, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnVideo = videoBtn;
		// The reward is 10% of the old base ki level, but at least 5. A level of 200 gives 20, and
		// a level of 30 gives 3, raised to 5.
		double kiToAddForAdvert = Math.max(5, (m_oldMaxAttributes.m_nBaseKiLevel*0.1f));
		videoBtn.setPosition(getStage().getWidth() - 30.0f, 75.0f, Align.bottomRight);
		videoBtn.setText("Get "+HugeNum.toString(kiToAddForAdvert)+"\n more ki", true);
		videoBtn.setTextPosXY(70.0f, 85.0f);
		videoBtn.addListener(new ActorGestureListener(){// Gain more KI - video ad watching
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
		
				((DragonRollX) getGame()).ChartboostHelper().showInterstitial(new Runnable()
				{
					// Runs after the interstitial. It grants the ki and swaps the button shown now
					// (a resume may have built it anew) for a label at the same spot, so the reward
					// is paid only once.
					public void run() 
					{
						// Grant the ki reward
						m_bVideoKiPaid = true;
						m_detailsFile.addKi(kiToAddForAdvert);
						
						Label label = new Label("Got "+HugeNum.toString(kiToAddForAdvert)+"\n more ki!", new Label.LabelStyle(assets.font40, Color.YELLOW));
						label.setPosition(getStage().getWidth() - 30.0f, 75.0f, Align.bottomRight);
						getStage().addActor(label);
						
						btnVideo.remove();
					}
				});				
			}					
		});		
		// The button is added only when an interstitial is ready, or always on desktop, and only
		// until its reward has been paid.
		if(!m_bVideoKiPaid && (((DragonRollX) getGame()).ChartboostHelper().hasInterstitial() || Gdx.app.getType() == Application.ApplicationType.Desktop))
		{
			getStage().addActor(videoBtn);
		}		
	}

	@Override
	public void keyBackPressed() {
		// setUpScreenElements resets the timer to zero, so back is ignored for the first 0.03 s
		// after the screen is (re)built.
		if(getSecondsTime() > 0.03)
		{
			MapsManager.GoToMap(((DragonRollX)getGame()).m_lastMap, (DragonRollX)getGame());
		}
	}

	/**
	 * Resetting the timer here also restarts the 3-second stat animation. The buttons are built
	 * anew, so the old ones leave the stage first; a paid reward's label stays.
	 */
	@Override
	public void resume() {
		super.resume();
		btnBack.remove();
		btnVideo.remove();
		setUpScreenElements();
		setUpButtons();
	}	
	
	@Override
	public void dispose() {
		super.dispose();
		presenter.dispose();
	}
	
	@Override
	public void render(float delta)
	{
		super.render(delta);	
		
		final Batch batch = getStage().getBatch();
		
		double MaxKiChange = m_newMaxAttributes.m_nMaxKiLevel - m_oldMaxAttributes.m_nMaxKiLevel;
		double MaxSpeedChange = m_newMaxAttributes.m_nSpeed - m_oldMaxAttributes.m_nSpeed;
		double MaxPowerChange = m_newMaxAttributes.m_nPower - m_oldMaxAttributes.m_nPower;
		
		// Animate the stats from old to new values over 3 seconds
		float fProgressStep = getSecondsTime()/3.0f;
		// Clamped, so after 3 s the new values hold. At 1.5 s the step is 0.5 and half of each
		// change is shown.
		if(fProgressStep > 1.0f)
			fProgressStep = 1.0f;
		double fKiStep = fProgressStep*MaxKiChange;
		double fSpeedStep = fProgressStep*MaxSpeedChange;
		double fPowerStep = fProgressStep*MaxPowerChange;
		
		getStage().getBatch().begin();
			
		// Roughly centres the name on x=180, assuming about 23 px per character. A 10-character
		// name starts at 65.
		assets.font66b.draw(batch, m_detailsFile.m_strCharacterName, 180.0f - m_detailsFile.m_strCharacterName.length()*11.5f, 245.0f);
		
		// Font colour persists between draws, so each block sets its own colour before drawing.
		assets.font66b.setColor(Color.RED);
		float fKiBonus = m_game.m_OutfitsMgr.GetCurrentCharKiBonus();
		int nOutfitNum = m_game.m_OutfitsMgr.GetNumOfOwnedOutfits();
		
		// The outfit line is drawn only when at least one outfit is owned and the bonus is not
		// exactly 1.
		if(fKiBonus != 1.0f && nOutfitNum != 0)
		{
			String outfitsNum = "Suits: "+nOutfitNum;
			String outfitsBonus = "Bonus: X" + fKiBonus;
			String complete = outfitsNum+"  "+outfitsBonus;
			assets.font66b.draw(batch, complete, 212.0f - (outfitsBonus.length()*11.5f), 712.0f);
		}
			
		assets.font66b.setColor(Color.YELLOW);
		assets.font66b.draw(batch, "Max Ki: "+HugeNum.toString(m_oldMaxAttributes.m_nMaxKiLevel + fKiStep), 450.0f, 650.0f);
		assets.font66b.setColor(Color.GREEN);
		assets.font66b.draw(batch, "(+"+HugeNum.toString(MaxKiChange)+")", 450.0f, 570.0f);
		assets.font66b.setColor(Color.WHITE);
			
		assets.font66b.setColor(Color.YELLOW);
		// Speed is displayed divided by 100, so 250 shows as 2.5.
		assets.font66b.draw(batch, "Max Speed: "+HugeNum.toString((m_oldMaxAttributes.m_nSpeed + fSpeedStep) / 100.0), 450.0f, 420.0f);
		assets.font66b.setColor(Color.GREEN);
		assets.font66b.draw(batch, "(+"+HugeNum.toString(MaxSpeedChange / 100.0)+")", 450.0f, 370.0f);
		assets.font66b.setColor(Color.WHITE);
		
		assets.font66b.setColor(Color.YELLOW);
		assets.font66b.draw(batch, "Max Power: "+HugeNum.toString(m_oldMaxAttributes.m_nPower + fPowerStep), 450.0f, 220.0f);
		assets.font66b.setColor(Color.GREEN);
		assets.font66b.draw(batch, "(+"+HugeNum.toString(MaxPowerChange)+")", 450.0f, 170.0f);
		assets.font66b.setColor(Color.WHITE);
			
		// Draw character
		presenter.Draw(getStage().getBatch(), 180, 275, m_detailsFile, true);
		
		getStage().getBatch().end();
	}
}
