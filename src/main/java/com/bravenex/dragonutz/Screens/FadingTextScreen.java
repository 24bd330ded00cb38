/*
 * Shows a list of strings one at a time as yellow text on a 1280x720 view, each fading in, holding
 * and fading out, then opens the next screen. The constructor wraps every string in a Tip and sets
 * the camera. render advances a single timer, derives the text alpha from which phase of the cycle
 * it is in, and moves to the next tip when a cycle ends. After the last tip, NextScreen picks the
 * follow-up screen from the constructor's int.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.AbstractScreen;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips.Tip;
import com.bravenex.dragonutz.Screens.FigthingScreens.Tutorial.TutorialFightingScreen;

public class FadingTextScreen extends AbstractScreen
{
	Array<Tip> m_tips = new Array<Tip>();
	/**
	 * One tip's cycle is fade in 1.5s, full alpha 1.5s, fade out 1.5s, so 4.5s of drawing plus a
	 * 1.2s blank gap before it.
	 */
	float SHOW_STRING_TIME = 1.5F; // TIME TO SHOW STRING (FULL ALPHA TIME)
	float FADE_IN_OUT_TIME = 1.5F; // TIME TO FADE IN AND TIME TO FADE OUT
	float BETWEEN_FADE_TIME = 1.2F; // WAIT TIME BETWEEN 2 FADES
	
	/**
	 * Seconds into the current tip's cycle; it is negative during the blank gap, and m_index is
	 * the tip being drawn.
	 */
	float m_time = 0;
	int m_index = 0;
	
	/**
	 * 0 leads to the tutorial fight; any other value leads to the character creator.
	 */
	int m_nextScreen = 0;
	
	public FadingTextScreen(Game game, Array<String> arr, int NextScreen)
	{
		super(game, "FadingTextScreen");
		m_nextScreen = NextScreen;
		
		for(String str : arr)
		{
			m_tips.add(new Tip(str, Color.YELLOW, ((DragonRollX)getGame()).m_assetsMgr.font66b, 200.0f, 500.0f, Align.left, 1000.0f));
		}
		
		// Starting at -1.2 makes the first tip also wait through the blank gap before fading in.
		m_time = BETWEEN_FADE_TIME * (-1.0f);
		
		getStage().getViewport().setCamera(new OrthographicCamera(1280.0f, 720.0f));
		getStage().getCamera().position.set(640.0f, 360.0f, 0.0f);		
		getStage().getViewport().setWorldSize(1280.0f, 720.0f);
	}
	
	@Override
	public void render(float delta)
	{
		super.render(delta);
	
		float alpha;
		m_time += delta;
		
		Batch batch = getStage().getBatch();
		
		if(m_time < 0.0f)// nothing is shown -> wait for fade in
			alpha = 0.0f;
		else if(m_time >= (FADE_IN_OUT_TIME * 2 + SHOW_STRING_TIME))
		{
			// At 4.5s the cycle is over, so the timer goes back into the gap and the index moves
			// on; this frame draws nothing.
			m_time = BETWEEN_FADE_TIME * (-1.0f);
			m_index++;
			if(m_tips.size == m_index)
				NextScreen();
			
			return;
		}
		else if(m_time >= (FADE_IN_OUT_TIME + SHOW_STRING_TIME)) // fade out
		{
			// Example: at m_time 3.75, alpha = 1 - (3.75 - 3.0)/1.5 = 0.5, reaching 0 at 4.5.
			alpha = (1.0f - (m_time - (FADE_IN_OUT_TIME + SHOW_STRING_TIME))/FADE_IN_OUT_TIME);
			
			// check for alpha edge cases
			if(alpha > 1.0f)
				alpha = 1.0f;
			else if(alpha < 0.0f)
				alpha = 0.0f;
		}
		else // fade in
		{
			// This branch also covers the hold phase: at m_time 0.75 alpha is 0.5, and from 1.5 up
			// to 3.0 the clamp keeps it at 1.
			alpha = m_time/FADE_IN_OUT_TIME;
			
			if(alpha > 1.0f)
				alpha = 1.0f;
		}
		
		// Alpha is written into the tip's own colour, so Draw picks it up without taking it as an
		// argument.
		m_tips.get(m_index).m_TextColor.a = alpha;		
		batch.begin();
		m_tips.get(m_index).Draw(batch);
		batch.end();
	}
	
	private void NextScreen()
	{
		DragonRollX game = (DragonRollX)getGame();
		if(m_nextScreen == 0)
		{
			CharacterStyleManager styleManager = game.m_CharStyleMgr;
			// The tutorial fight gets six warrior AI characters placed from x 20000 to 25000
			// before create() is called.
			FightingScreen fightScreen = new TutorialFightingScreen(game, "Tutorial", 1.0f, 25, 5, game.m_TextureConfMgr.get(TexturesConfigurationManager.ETexturesConfig.MAZ_MOUNTAINS_RED), 1);
			com.bravenex.dragonutz.Characters.BasicCharacter.Character Char = fightScreen.GetMainCharacter();
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 200.0f, 0.6f, new Vector2(21000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "SuperHairWhite"));
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 200.0f, 0.7f, new Vector2(22000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "RegularWhite"));
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 200.0f, 0.6f, new Vector2(23000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "Gihatsu"));
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 200.0f, 0.7f, new Vector2(24000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "SuperHairWhite"));
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 350.0f, 0.6f, new Vector2(25000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "Gihatsu"));			
			fightScreen.getStage().addActor(new AiCharacter(new WarriorBehavior(), 200.0f, 0.7f, new Vector2(20000.0f, 100.0f), null, styleManager.get(CharacterStyleManager.ECharStyles.DEMON3), "RegularWhite"));			
			fightScreen.create();
			// The main character's ki, HP and ki-ball settings are overwritten only after
			// create(), giving it fixed tutorial values.
			Char.getCharacterAttributes().RecalculateKi(2000.0);
			Char.getCharacterAttributes().m_nCurrentKiLevel = 2000.0;
			Char.getCharacterAttributes().m_nMaxHP = 20000.0;
			Char.getCharacterAttributes().m_nCurrentHP = 20000.0;
			Char.getCharacterAttributes().m_nKiBallCost = 3.0;
			Char.getCharacterAttributes().m_nKiBallSpeed *= 0.7;
			game.setScreen(fightScreen);
		}
		else
		{
			game.setScreen(new CharacterCreatorScreen((DragonRollX)getGame(), 
					"CharacterCreator Screen", ((DragonRollX)getGame()).m_characterFile));
		}
	}
}
