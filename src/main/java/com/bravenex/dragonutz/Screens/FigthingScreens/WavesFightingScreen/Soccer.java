/*
 * A waves fight that flags the game as world-cup mode, with the default pool of five enemies.
 * Before the parent's setup, it initialises the hero's stats with 300. After setup, it scales the
 * ki-ball cost to 30%.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.WavesFightingScreen;

import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterAttributes;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfiguration;

public class Soccer extends WavesFightingScreen {
	

	public Soccer(DragonRollX game, String screenName, float fGravity,
			int nRoomLength, int nRoomHeight, TexturesConfiguration TC,
			int nStageIndex) {
		super(game, screenName, fGravity, nRoomLength, nRoomHeight, TC, nStageIndex);
	}
	
	

	@Override
	public void create() {
		
		((DragonRollX)getGame())._isWorldCup = true;
		// Initialize Main Character
		CharacterAttributes heroStats = GetMainCharacter().getCharacterAttributes();
		heroStats.InitStats(300);
		super.create();
		// Applied after super.create. Example: a cost of 100 becomes 30.
		heroStats.m_nKiBallCost *=0.30f;
	}
	
	
	
}
