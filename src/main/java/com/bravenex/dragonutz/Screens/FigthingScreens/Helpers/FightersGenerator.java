/*
 * Builds AI fighters for the fighting screens, using the game object passed at construction.
 * GenerateFighter returns a new AiCharacter with a warrior behaviour, the given base ki, scale and
 * position, and the MAZ1 style taken from the game's style manager.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Helpers;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Characters.AiBehaviors.ECharacterBehaviour;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.DragonRollX;

import java.util.Random;

public class FightersGenerator {

	/**
	 * GenerateFighter reads the character style manager through this game object.
	 */
	DragonRollX m_game;
	
	public FightersGenerator(DragonRollX game)
	{
		m_game = game;
	}
	
	public Array<Character> Generate(DragonRollX game,int numOfCharacters,float fMinBaseKi,float fMaxBaseKi)
	{
		Random rand = new Random();
		
		Array<Character> listCharacters = new Array<>();
		
		for (int i = 0; i < numOfCharacters; i++)
		{
				
		}
		
		return null;
	}
	
	/**
	 * The position is wrapped in a new Vector2 on each call, so callers can reuse their own x and
	 * y values freely.
	 */
	public AiCharacter GenerateFighter(Array<CharacterStyleManager.ECharStyles> styles,ECharacterBehaviour behaviour,float scale,float baseKi,float x,float y)
	{
		return new AiCharacter(new WarriorBehavior(),baseKi,scale,new Vector2(x,y),
				null,m_game.m_CharStyleMgr.get(CharacterStyleManager.ECharStyles.MAZ1),"Gihatsu");
	}
}
