/*
 * Runs an endless survival fight in waves that reuses one fixed pool of AI enemies. create builds
 * the pool, then hides all of them as dead, so CheckWinLose sees no living enemy and starts a 4.5
 * s countdown. When it runs out, StartNewWave boosts and heals the player (from wave 2 on) and
 * raises the enemy ki budget by 1.25. It then revives a random number of pool enemies with new
 * behaviour, skin, hair and ki. The wave number is saved as a possible record on every new wave
 * and on exit, and the player's death leads once to onLose.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.WavesFightingScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.AiBehaviors.ECharacterBehaviour;
import com.bravenex.dragonutz.Characters.AiBehaviors.EliteBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.ShooterBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterAttributes;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyle;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyleManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfiguration;
import com.bravenex.dragonutz.Screens.MainMenuScreen;

import java.util.ArrayList;
import java.util.Random;

public class WavesFightingScreen extends FightingScreen {
	
	/**
	 * Pool size and the cap on enemies per wave. Waves only use pool indices below it.
	 */
	int m_nMaxEnemies = 5;
	Random m_random = new Random();
	/**
	 * Filled once by InitializeEnemies; the same actors are revived in every wave.
	 */
	ArrayList<AiCharacter> m_arrEnemies = new ArrayList<AiCharacter>();
	
	/**
	 * Total enemy ki for a wave, shared among that wave's enemies.
	 */
	private double m_KiDifficulty;
	/**
	 * Seconds left before the next wave starts; reset to 4.5 for each wave.
	 */
	private float m_fSecondsForNextWave = 4.5f;
	/**
	 * Number of waves started so far; 0 during the first countdown.
	 */
	private int m_nWave = 0;
	
	/**
	 * m_arrSkins and m_arrColors are parallel lists: skin i goes with aura colour i, so both must
	 * keep the same length and order.
	 */
	ArrayList<String> m_arrSkins = new ArrayList<String>();
	ArrayList<Color> m_arrColors = new ArrayList<Color>();
	
	private float m_enemyKiIncreaseMultiplier;
	private float m_PlayerKiIncreaseMultiplier;
	
	int kiBallCounter;
	int time = 0;
	
	
	
	public WavesFightingScreen(DragonRollX game, String screenName, float fGravity,
			int nRoomLength, int nRoomHeight, TexturesConfiguration TC,
			int nStageIndex, int maxEnemies ) {
		super(game, screenName, fGravity, nRoomLength, nRoomHeight, TC, nStageIndex);
		m_nMaxEnemies = maxEnemies;
		m_arrSkins.add("Brazil"); 				m_arrColors.add(Color.GREEN);
		m_arrSkins.add("Japan"); 				m_arrColors.add(Color.PINK);
		m_arrSkins.add("England"); 				m_arrColors.add(Color.BLUE);
		m_arrSkins.add("Chile"); 				m_arrColors.add(Color.BLUE);
		m_arrSkins.add("France"); 				m_arrColors.add(Color.RED);
		m_arrSkins.add("Spain"); 				m_arrColors.add(Color.YELLOW);
		m_arrSkins.add("Germany"); 				m_arrColors.add(Color.BLACK);
		m_arrSkins.add("USA"); 					m_arrColors.add(Color.BLUE);
		m_arrSkins.add("Mexico"); 				m_arrColors.add(Color.RED);
		m_arrSkins.add("Korea"); 				m_arrColors.add(Color.WHITE);
		m_arrSkins.add("Italy"); 				m_arrColors.add(Color.GREEN);
		m_arrSkins.add("Columbia"); 			m_arrColors.add(Color.YELLOW);
		m_arrSkins.add("Argentina"); 			m_arrColors.add(Color.BLUE);
		m_HairStyleManager = new HairStyleManager();
	}
	
	public WavesFightingScreen(DragonRollX game, String screenName, float fGravity,
			int nRoomLength, int nRoomHeight, TexturesConfiguration TC,
			int nStageIndex) {
		this(game, screenName, fGravity, nRoomLength, nRoomHeight, TC, nStageIndex, 5);
		
	}
	

	@Override
	public void create() {
		InitializeEnemies();
		super.create();
		// If the player wears one of the listed skins, the player's aura takes that skin's colour.
		if(m_arrSkins.contains(GetMainCharacter().getCharacterAnimation().m_skeleton.getSkin().getName()))
			GetMainCharacter().getCharacterEffects().getAuraEffect().setColor(m_arrColors.get(m_arrSkins.indexOf(GetMainCharacter().getCharacterAnimation().m_skeleton.getSkin().getName())));
		// Example: a base ki of 230 gives 100, which becomes 125 before wave 1 is generated.
		m_KiDifficulty = GetMainCharacter().getCharacterAttributes().m_nBaseKiLevel/2.3;
		m_enemyKiIncreaseMultiplier = 1.25f;
		// Example: 2 owned soccer outfits give (2*0.1+1)*1.07 = 1.284 per wave.
		m_PlayerKiIncreaseMultiplier = (((DragonRollX)getGame()).m_OutfitsMgr.GetNumOfSoccerOwnedOutfits() * 0.1f + 1)*1.07f;
		// Every pool enemy is now dead, which starts the first countdown.
		ResetEnemies();
		
	}
	
	
	
	
	@Override
	protected void exitGame() {
		((DragonRollX) getGame()).m_worldCupPrefMgr.SaveIfRecord(m_nWave);
        ((DragonRollX) getGame()).m_audioMgr.StopAllSounds();
		getGame().setScreen(new MainMenuScreen((DragonRollX)getGame(), "Main Menu Screen"));
	}
	
	@Override
	public void render() {
		super.render();
		m_SpriteBatch.begin();
		m_font.draw(m_SpriteBatch,"Wave: "+m_nWave, 200,50);
		m_SpriteBatch.end();
	}
	
	
	@Override
	protected void CheckWinLose() {
		if(GetMainCharacter().GetCharacterStatus().GetStatus() == ECharacterStatus.DEAD)
		{			
			HandleLoss();
		}
		else
		{
			int nEnemies =0;
			for(AiCharacter enemy: m_arrEnemies)
			{
				if(enemy.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD)
				{
					nEnemies++;
				}
			}
			// With every enemy dead, the messages are shown and the timer runs down. Once it
			// reaches 0 or below, the next wave starts.
			if(nEnemies == 0)
			{
				if(m_fSecondsForNextWave > 0)
				{
					// Skipped before the first wave, when no wave has been completed.
					if(m_nWave > 0)
					{
						m_font.draw(m_SpriteBatch,"Wave number "+m_nWave+" done!", Gdx.graphics.getWidth()/3.0f, Gdx.graphics.getHeight()/1.2f-70);
					}
					m_font.draw(m_SpriteBatch,"Next wave in "+String.format("%.1f",m_fSecondsForNextWave), Gdx.graphics.getWidth()/3.0f, Gdx.graphics.getHeight()/1.2f-100);
					// Example: at 60 fps, 4.5 s takes about 270 frames to run out.
					m_fSecondsForNextWave-=GetTimeDelta();
				}
				else
				{
					StartNewWave();
				}
			}
		}
		
	}
	
	private void StartNewWave()
	{
		// The player gets no boost or heal before the first wave.
		if(m_nWave >0)
		{
			PreparePlayerForNewWave();
		}
		m_nWave++;
		m_KiDifficulty *=m_enemyKiIncreaseMultiplier;
		m_fSecondsForNextWave = 4.5f;
		GenerateNewWaveEnemies();
		((DragonRollX) getGame()).m_worldCupPrefMgr.SaveIfRecord(m_nWave);
	}
	
	private void PreparePlayerForNewWave()
	{
		CharacterAttributes attributes = GetMainCharacter().getCharacterAttributes();
		// Ki grows only while the base ki is below 100000000. Example: 1000 with multiplier 1.284
		// becomes 1284.
		if(attributes.m_nBaseKiLevel < 100000000)
			attributes.RecalculateKi(attributes.m_nBaseKiLevel * m_PlayerKiIncreaseMultiplier);
		// Example: current 50 with max 100 gives 57.5. Current 80 with max 90 would reach 92, so
		// it is set to 90.
		if(attributes.m_nCurrentHP+attributes.m_nCurrentHP * 0.15>attributes.m_nMaxHP) // heal by 15% of current hp, capped at max hp
			attributes.m_nCurrentHP = attributes.m_nMaxHP;
		else
			attributes.m_nCurrentHP += (attributes.m_nCurrentHP * 0.15);
	}
	
	private void ResetEnemies()
	{
		for(AiCharacter enemy: m_arrEnemies)
		{
			// Parks each enemy at -200,-200 pixels, converted to meters, marks it dead and locks
			// its status.
			enemy.getCharacterAnimation().m_body.setTransform(Box2dGlobals.PixelsToMeters(-200), Box2dGlobals.PixelsToMeters(-200),0);
			enemy.GetCharacterStatus().SetStatus(ECharacterStatus.DEAD);
			enemy.GetCharacterStatus().LockStatus(true);
		}
	}
	
	protected void GenerateNewWaveEnemies()
	{
		ResetEnemies();
		
		// This yields 1 to m_nMaxEnemies enemies (1–5 for 5).
		int nNumOfEnemies = m_random.nextInt(m_nMaxEnemies)+1;
		// Example: a budget of 125 split over 3 enemies gives about 41.7 each. The factor below
		// scales each one to between 0.8 and 1.2 times that, about 33.3 to 50.
		double ApproximateBaseEnemyKi = m_KiDifficulty/nNumOfEnemies;
		// The skin rotates with the wave: wave 1 uses index 0, and with 13 skins wave 14 uses it
		// again. If it matches the player's skin, the next one is used instead.
		int currentSkinIndex = ((m_nWave-1) % m_arrSkins.size());
		if(m_arrSkins.get(currentSkinIndex).equals(GetMainCharacter().getCharacterAnimation().m_skeleton.getSkin().getName()))
				currentSkinIndex = (currentSkinIndex+1) % m_arrSkins.size();
		for(int i = 0; i<nNumOfEnemies; i++)
		{
			AiCharacter enemy = m_arrEnemies.get(i);
			double baseKi = ApproximateBaseEnemyKi * (0.8+(m_random.nextFloat()*0.4));
						
			// Example: a room length of 3 and a camera width of 800 give x from 50 to 1600. y
			// falls between 50 and 250.
			float xMax = (m_nRoomLength-1)*m_nCamWidth;
			float xMin = 50;
			float x = m_random.nextFloat() * (xMax-xMin) + xMin;
			float yMax = 250;
			float yMin = 50;
			float y = m_random.nextFloat() * (yMax-yMin) + yMin;
			
			// Any declared behaviour may be drawn. Anything other than SHOOTER or ELITE gets
			// WarriorBehavior.
			ECharacterBehaviour aiBehavior = ECharacterBehaviour.values()[m_random.nextInt(ECharacterBehaviour.values().length)];
			switch(aiBehavior)
			{
			    case SHOOTER:
			    	enemy.m_Behavior = new ShooterBehavior();
			    	break;
			    case ELITE:
			    	enemy.m_Behavior = new EliteBehavior();
			    	break;
			    default:
			    	enemy.m_Behavior = new WarriorBehavior();
			    	break;
		    }
			// Aura colour and skin come from the same index. The skeleton is reset to its setup
			// pose and refreshed so the new skin shows at once.
			enemy.getCharacterEffects().getAuraEffect().setColor(m_arrColors.get(currentSkinIndex));
			enemy.getCharacterAnimation().m_skeleton.setSkin(m_arrSkins.get(currentSkinIndex));
			enemy.getCharacterAnimation().m_skeleton.setToSetupPose();
			enemy.getCharacterAnimation().m_skeleton.updateWorldTransform();
			HairStyle ht = m_HairStyleManager.GetRandomHair();
			enemy.ReviveAndChangeAppearance(x, y, baseKi, null,null, null, ht);
			// Revived enemies start each wave at full ki.
			enemy.getCharacterAttributes().m_nCurrentKiLevel = enemy.getCharacterAttributes().m_nMaxKiLevel;
		}
		
		
	}
	
	
	protected void InitializeEnemies()
	{
		for(int i = 0; i<m_nMaxEnemies; i++)
		{
			// Every pool actor starts with the same arguments. Its behaviour, skin, hair, ki and
			// position are replaced whenever a wave revives it.
			AiCharacter enemy = new AiCharacter(new EliteBehavior(), 10, 0.5f, new Vector2(1000,100), null,null, null,null, new Color(Color.ORANGE), new Color(Color.BLACK), "Goku");
			getStage().addActor(enemy);
			m_arrEnemies.add(enemy);
			
			
		}
	}
	
	protected void HandleLoss()
	{
		// CheckWinLose calls this on every frame while the player is dead. The flag makes the loss
		// handling run only once.
		if(!_isGameFinished)
		{
			_isGameFinished = true;

			m_font.setColor(Color.WHITE);
			m_font.getData().setScale(1);
			if(m_MainCharacter.GetCharacterStatus().GetStatus() == ECharacterStatus.DEAD)
				onLose();
           
        }
	}

}
