/*
 * Runs a guided tutorial fight that shows one of four tips at a time and moves to the next step
 * when the main character reaches a given status. Each frame, render lets enemy AI act only from
 * the flying step on. It draws the current tip next to the camera and checks the step's condition,
 * then clears the tip once no enemy is alive. Winning or losing stops all sounds and opens a
 * fading-text screen. The back key opens a confirm dialog that returns to the main menu.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FadingTextScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfiguration;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips.Tip;
import com.bravenex.dragonutz.Screens.MainMenuScreen;

public class TutorialFightingScreen extends FightingScreen{
	
	/**
	 * Non-null while a quit dialog is open, so repeated back presses don't stack dialogs; canceled
	 * resets it.
	 */
	MyTextInputListener listener;
	
	/**
	 * Holds steps 0 to 3 in order. The positions given here are overwritten in render every frame.
	 */
	Array<Tip> m_tips = new Array<Tip>();
	int time = 0;
	/**
	 * Current step. It only rises by one per condition and nothing advances past 3, so m_tips.get
	 * never goes out of range.
	 */
	int m_nTipIndex = 0;
	/**
	 * Counts frames spent in SHOOT_KI_BALL during step 1. With a threshold of 1, the first such
	 * frame advances the step.
	 */
	int kiBallCounter = 0;
	

	public TutorialFightingScreen(DragonRollX game, String screenName, float fGravity,
			int nRoomLength, int nRoomHeight, TexturesConfiguration TC,
			int nStageIndex) {
		super(game, screenName, fGravity, nRoomLength, nRoomHeight, TC, nStageIndex);
		m_tips.add(new Tip("Click on your warrior to charge", Color.GREEN, m_AssetsMgr.font40,m_Camera.position.x-500,m_Camera.position.y+200,Align.left,550));
		m_tips.add(new Tip("while holding your warrior tap the screen to shoot ki balls", Color.GREEN, m_AssetsMgr.font40,m_Camera.position.x-500,m_Camera.position.y+200,Align.left,550));
		m_tips.add(new Tip("Release your warrior and Click the edges of the screen to fly", Color.GREEN, m_AssetsMgr.font40,m_Camera.position.x-500,m_Camera.position.y+200,Align.left,550));
		m_tips.add(new Tip("Follow the arrow to the enemy, \n when close tap anywhere on the screen to hit him", Color.GREEN, m_AssetsMgr.font40,m_Camera.position.x-500,m_Camera.position.y+200,Align.left,550));
	}


	@Override
	protected void onLose()
	{
		ExitTutorial();
	}
	
	
	@Override
	protected void onWin()
	{
		ExitTutorial();
	}

	/**
	 * Stops every sound before leaving the fight, then shows two story lines on a
	 * FadingTextScreen.
	 */
	private void ExitTutorial() {
        ((DragonRollX) getGame()).m_audioMgr.StopAllSounds();
		Array<String> arr = new Array<String>();
		arr.add("That's what happened a thousand years ago, Now the Universe needs a new savior");
		arr.add("Become the strongest warrior, and save the Universe, Your journey starts now");
		getGame().setScreen(new FadingTextScreen(getGame(),  arr, 1));
	}
	
	
	
	@Override
	public void render() {
		// The fight is rendered first, so the tip and arrow are drawn over it.
		super.render();
		
		
		for( com.badlogic.gdx.scenes.scene2d.Actor actor: getStage().getActors())
		{
			if(actor instanceof AiCharacter)
			{
				AiCharacter chara = (AiCharacter)actor;
				
				
				// Reassigned every frame. Enemies stay idle during the charge and ki-ball steps (0
				// and 1) and start acting at step 2.
				chara.m_bBehave = m_nTipIndex > 1;
					
			}
		}
		

		ECharacterStatus status = GetMainCharacter().GetCharacterStatus().GetStatus();
		float statusTime= GetMainCharacter().GetCharacterStatus().GetCurrentStatusTime();
		time += Gdx.graphics.getDeltaTime();
		

		Batch batch = getBatch();
		batch.begin();
		// draw tips
		SetNormalProjection();
		// Re-anchored every frame, so the tip follows the camera at 200 left of and 150 above its
		// centre.
		m_tips.get(m_nTipIndex).m_x = m_Camera.position.x-200;
		m_tips.get(m_nTipIndex).m_y = m_Camera.position.y+150;
		m_tips.get(m_nTipIndex).Draw(batch);
		
		// draw arrow
		if(m_nTipIndex == 0) {
			m_Arrow.setColor(Color.GREEN);
			// During step 0, the arrow is placed 100 above the main character's centre and rotated
			// 270 degrees.
			m_Arrow.setPosition(GetMainCharacter().GetCenterX()-35,GetMainCharacter().GetCenterY()+100);
			m_Arrow.setRotation(270);
			m_Arrow.draw(batch);
		}
		batch.end();
		
		// check for charge
		if(m_nTipIndex == 0 && status == ECharacterStatus.CHARGE) // Charge
		{
			// Example: while charging for 1.5 s, the text changes to praise. Once 2.0 s is
			// reached, the step advances to 1. The changed text stays on tip 0, which is no longer
			// shown.
			if(statusTime < 2.0f)
			{
				m_tips.get(m_nTipIndex).m_Text = "Great!!! Keep Going!";
			}
			else
			{
				m_nTipIndex++;
			}
		}
		
		// check for ki ball
		if(m_nTipIndex == 1 && status == ECharacterStatus.SHOOT_KI_BALL) // Shoot ki ball
		{
			kiBallCounter++;
			if(kiBallCounter >= 1)
			{
				m_nTipIndex++;
			}
		}
		
		// check for flying
		if(m_nTipIndex == 2 && status == ECharacterStatus.FAST_FLIGHT) // flying 
		{
			// Also true for NaN, otherwise the same as statusTime >= 2.0. Fast flight must last at
			// least 2 seconds.
			if(!(statusTime < 2.0f))
			{
				m_nTipIndex++;
			}
		}
		
		
		// check hit
		if(m_nTipIndex == 3)
		{
			// On the last step, the main character's m_nDetection is set to 999999 on every frame.
			GetMainCharacter().getCharacterAttributes().m_nDetection = 999999;
		}
		
		
		// count the enemies still alive
		int nEnemys =0;
		// Counts characters that are not dead, leaving out the main character.
		for( com.badlogic.gdx.scenes.scene2d.Actor actor: getStage().getActors())
		{
			if(actor instanceof com.bravenex.dragonutz.Characters.BasicCharacter.Character)
			{
				com.bravenex.dragonutz.Characters.BasicCharacter.Character chara = (com.bravenex.dragonutz.Characters.BasicCharacter.Character)actor;
				if(chara.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD && chara != GetMainCharacter())
				{
					nEnemys++;
				}
			}
		}
		
		if(nEnemys == 0)
		{
			// With no enemy left alive, the current tip is blanked so no instruction stays on
			// screen.
			m_tips.get(m_nTipIndex).m_Text = "";
		}
	}
	
	
	@Override
	public void keyBackPressed() {
		// Back presses are ignored until getSecondsTime exceeds 0.3.
		if(getSecondsTime() > 0.3)
		{
			if(listener == null)
			{
				listener = new MyTextInputListener();
				// The platform's text-input dialog serves as a yes/no prompt. Any submission, even
				// empty, confirms quitting.
				Gdx.input.getTextInput(listener, "You sure you want to quit?", "You dont have to write anything :P", "");
			}
		}
	}
	
	
	
	public class MyTextInputListener implements Input.TextInputListener {
		@Override
		public void input (final String text) {
			// postRunnable runs the screen change on the render thread instead of inside the
			// dialog callback.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run () {
					getGame().setScreen(new MainMenuScreen((DragonRollX)getGame(), "MainMenuScreen"));
				}
			});
		}

		@Override
		public void canceled () {
			// Clearing it lets the next back press open a new dialog.
			listener = null;
		}
	}
	
	

}
