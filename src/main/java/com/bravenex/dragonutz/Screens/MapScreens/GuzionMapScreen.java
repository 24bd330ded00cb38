/*
 * Builds one map screen entirely from fixed configuration. The constructors fix the gravity value,
 * setUpScreenElements sets the timer, background and back button, and setUpLevels fills the map
 * with level buttons. setUpLevels repeats one pattern: add one or more AiCharacter opponents to a
 * shared list, pass that list to CreateButtonLevel with a label, a number pair, the GUZION texture
 * set, a gravity value and getStageIndex(), then clear the list for the next block. Stage labels
 * count on from m_nStageIndex = 116, and two buttons scale the gravity by 2 and 4. The method
 * finishes by adding a store button and a rocket button.
 */
package com.bravenex.dragonutz.Screens.MapScreens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Characters.AiBehaviors.EliteBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.ShooterBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager.ETexturesConfig;

/**
 * Map screen for the Guzion area. It has 27 numbered levels, counted on from the planets before, and two rooms with heavier
 * gravity, all drawn with ETexturesConfig.GUZION, plus a store button and a rocket button.
 */
public class GuzionMapScreen extends MapScreen  { 

	/**
	 * Fixes gravity at 10000 and delegates to the three-argument constructor. With this value the
	 * two rooms in setUpLevels get 2 × 10000 = 20000 and 4 × 10000 = 40000.
	 */
	public GuzionMapScreen ( DragonRollX a_gameObj, String a_strScreeName ) {
		this ( a_gameObj, a_strScreeName, 10000.f );
	}// end constructor

	/**
	 * Hands gravity to MapScreen, and setUpLevels reads it back as m_fGravity. The value chosen
	 * here therefore sets the gravity of every level button on this map, and the base of the two
	 * multiplied rooms.
	 */
	public GuzionMapScreen ( DragonRollX a_gameObj, String a_strScreeName, float a_fGravity ) {
		super( a_gameObj, a_strScreeName, a_fGravity );
	}// end constructor

	/**
	 * Only resets the seconds counter to zero, picks the Guzion map image from the shared assets
	 * as background and enables the back button. The level buttons are all made in setUpLevels,
	 * not here.
	 */
	@Override
	public void setUpScreenElements() {
		
        setSecondsTime ( 0.f );
        setBackgroundTexture( assets.imgGuzionMapBg );
        setBackButtonActive( true );
    }

	@Override	protected void setUpLevels() {        
       
        // Labels read m_nStageIndex-1, so the first button reads "Level 115". Later labels depend
        // on whatever getStageIndex() does to this field between calls.
        m_nStageIndex = 116;
        
        // Four named values for the third AiCharacter argument, rising from 0.5 to 0.65 in steps
        // of 0.05. A few calls pass a literal instead: 0.55f, which equals fSOStronger, and 0.9f
        // on the final room, which is above fSOHardest.
        final float fSORegular = 0.5f;
        final float fSOStronger = 0.55f;
        final float fSOHarder = 0.6f;
        final float fSOHardest = 0.65f;
        // Looked up once through a cast of getGame() to DragonRollX and reused for every style
        // lookup below. The cast throws ClassCastException if the game object is of any other
        // type.
        CharacterStyleManager charStyleMgr = ((DragonRollX)(getGame())).m_CharStyleMgr;
		
		// One list is reused by every block. Each block fills it, passes it to CreateButtonLevel
		// and then clears it.
		Array<Character> stageChars = new Array<Character>();		
        // The second argument is written as a count times 10000, here 69 × 10000 = 690000. Every
        // Vector2 in this method has y = 100 and differs only in x, here 10000.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 69.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
        // Java evaluates arguments left to right, so the label string is built from m_nStageIndex
        // before getStageIndex() runs in the same call. Any change that call makes to the field
        // appears only in the next label. Ordinary levels all pass ETexturesConfig.GUZION, 25, 5
        // and the unscaled m_fGravity.
        CreateButtonLevel( "Level "+ (m_nStageIndex-1), 125, 550, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        // Without this clear, the next block's list would also hold this level's opponent, and
        // each later level would gain every earlier opponent.
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 92.f * 10000.f, fSORegular, new Vector2( 5000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2  ), "RegularWhite" ) );
        CreateButtonLevel( "Level "+ (m_nStageIndex-1), 110, 440, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 138.f * 10000.f, fSORegular, new Vector2( 8000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "GokuWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 180, 330, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Passes the literal 0.55f, the same value as fSOStronger, and uses the "BlackDragon"
        // string instead of "IronMan".
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 230.f * 10000.f, 0.55f, new Vector2( 8000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 120, 230, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Unlike the other calls, the value is a plain literal rather than N * 10000.f. As a float
        // it lies just above 84 × 10000.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 840000.06f, fSOHarder, new Vector2( 2000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "RegularWhite" ) );
        // A block may hold several opponents. This one adds a second, at x 15000, before the
        // button is created, so both go into the same level.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 60.f * 10000.f, fSORegular, new Vector2( 15000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 245, 120, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
 
        stageChars.add ( new AiCharacter( new EliteBehavior(), 120.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 350, 200, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 216.f * 10000.f, fSOHarder, new Vector2( 10000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 335, 300, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Behaviours can be mixed inside one level; here a ShooterBehavior opponent is paired with
        // an EliteBehavior one.
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 156.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 247.f * 10000.f, fSOStronger, new Vector2( 12000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "GokuWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 310, 400, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 238.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 238.f * 10000.f, fSORegular, new Vector2( 12000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 260, 520, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 308.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 308.f * 10000.f, fSOHarder, new Vector2( 11000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "GokuWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 370, 570, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 560.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "SuperHairWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 420, 460, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Three opponents, placed at x 10000, 10100 and 10700, with values 280, 490 and 336 times
        // 10000.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 280.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 490.f * 10000.f, fSORegular, new Vector2( 10100, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 336.f * 10000.f, fSOHarder, new Vector2( 10700, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 435, 350, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 150.f * 10000.f, fSORegular, new Vector2( 12000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 600.f * 10000.f, fSOStronger, new Vector2( 13000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 150.f * 10000.f, fSORegular, new Vector2( 13500, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 535, 400, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Four opponents all share the value 450 × 10000 = 4500000. Elite and warrior behaviours
        // alternate, as do fSOStronger and fSORegular, and x steps by 2100 from 10100 to 16400.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 450.f * 10000.f, fSOStronger, new Vector2( 10100, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 450.f * 10000.f, fSORegular, new Vector2( 12200, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 450.f * 10000.f, fSOStronger, new Vector2( 14300, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "SuperHairWhite" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 450.f * 10000.f, fSORegular, new Vector2( 16400, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 535, 540, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        stageChars.add ( new AiCharacter( new EliteBehavior(), 900.f * 10000.f, fSORegular, new Vector2( 16000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 650, 520, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 825.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 825.f * 10000.f, fSORegular, new Vector2( 11000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "SuperHairWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 650, 410, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Five opponents all share 640 × 10000 = 6400000, with x values spread between 10500 and
        // 18300 in no set order.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 640.f * 10000.f, fSOStronger, new Vector2( 15100, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 640.f * 10000.f, fSORegular, new Vector2( 12200, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "SuperHairWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 640.f * 10000.f, fSOStronger, new Vector2( 18300, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 640.f * 10000.f, fSORegular, new Vector2( 14400, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 640.f * 10000.f, fSOStronger, new Vector2( 10500, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 770, 437, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        stageChars.add ( new AiCharacter( new EliteBehavior(), 1120.f * 10000.f, fSORegular, new Vector2( 13000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 720, 320, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // The only opponent for the first room, using fSOHardest and 1800 × 10000 = 18000000.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 1800.f * 10000.f, fSOHardest, new Vector2( 15000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "SuperHairWhite" ) );
		// The label here is fixed text, while gravity is 2 * m_fGravity. Through the default
		// constructor that gives 20000, so unlike the numbered levels the room's label does not
		// read m_nStageIndex.
		CreateButtonLevel( "Gravity X20000 Room", 880, 550, ETexturesConfig.GUZION, 25, 5, 2*m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Four opponents, two at 850 × 10000 and two at 680 × 10000, with x from 13000 to 15500.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 850.f * 10000.f, fSORegular, new Vector2( 13000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 850.f * 10000.f, fSORegular, new Vector2( 14000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 680.f * 10000.f, fSOHarder, new Vector2( 15000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 680.f * 10000.f, fSORegular, new Vector2( 15500, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 650, 200, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // Single fSOHardest opponent at 1425 × 10000 = 14250000. The next block raises this to
        // 1500 × 10000 at the same third argument.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 1425.f * 10000.f, fSOHardest, new Vector2( 14000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 610, 80, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        stageChars.add ( new AiCharacter( new EliteBehavior(), 1500.f * 10000.f, fSOHardest, new Vector2( 15000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "SuperHairWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 730, 80, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // Six opponents, the largest group on this map, all using the "BlackDragon" string. Their
        // x values run from 13100 to 17600.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 135.f * 10000.f, fSORegular, new Vector2( 13100, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 275.f * 10000.f, fSORegular, new Vector2( 14200, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 135.f * 10000.f, fSOHarder, new Vector2( 15300, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 135.f * 10000.f, fSORegular, new Vector2( 16400, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 385.f * 10000.f, fSOHarder, new Vector2( 17500, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 135.f * 10000.f, fSORegular, new Vector2( 17600, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 780, 180, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // First opponent at 1750 × 10000 = 17500000, joined by two lower ones at 350 and 900 times
        // 10000.
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 1750.f * 10000.f, fSOStronger, new Vector2( 15000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new WarriorBehavior(), 350.f * 10000.f, fSORegular, new Vector2( 10100, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 900.f * 10000.f, fSORegular, new Vector2( 10000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "RegularWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 850, 80, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
		
        // 3300 × 10000 = 33000000 is the largest value passed in any block up to this point.
        stageChars.add ( new AiCharacter( new WarriorBehavior(), 3300.f * 10000.f, fSOHardest, new Vector2( 15000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 900, 180, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // Three opponents share 350 × 10000, and their x values differ by only 10 and 20 units
        // (15000, 15010, 15030).
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 350.f * 10000.f, fSORegular, new Vector2( 15000, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "SuperHairWhite" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 350.f * 10000.f, fSOHarder, new Vector2( 15010, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "GokuWhite" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 350.f * 10000.f, fSORegular, new Vector2( 15030, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ3 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 1000, 80, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // Three matching opponents at 450 × 10000, then a fourth much higher at 2700 × 10000 =
        // 27000000.
        stageChars.add ( new AiCharacter( new ShooterBehavior(), 450.f * 10000.f, fSORegular, new Vector2( 10100, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ4 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 450.f * 10000.f, fSORegular, new Vector2( 10200, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ5 ), "RegularWhite" ) );
		stageChars.add ( new AiCharacter( new ShooterBehavior(), 450.f * 10000.f, fSORegular, new Vector2( 10300, 100 ), "IronMan", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		stageChars.add ( new AiCharacter( new EliteBehavior(), 2700.f * 10000.f, fSOHarder, new Vector2( 15000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "Gihatsu" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 1055, 190, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // 4675 × 10000 = 46750000, the highest value among the numbered levels.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 4675.f * 10000.f, fSOHardest, new Vector2( 15000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ1 ), "GokuWhite" ) );
		CreateButtonLevel( "Level "+ (m_nStageIndex-1), 950, 290, ETexturesConfig.GUZION, 25, 5, m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();

        // The final room's opponent has the largest value on the map, 15000 × 10000 = 150000000,
        // together with 0.9f and the "GokuSS" string.
        stageChars.add ( new AiCharacter( new EliteBehavior(), 15000.f * 10000.f, 0.9f, new Vector2( 16000, 100 ), "BlackDragon", 
				charStyleMgr.get( CharacterStyleManager.ECharStyles.GUZ2 ), "GokuSS" ) );
		// Gravity here is 4 * m_fGravity, which gives 40000 through the default constructor. Like
		// the first room, the label is fixed text rather than a stage number.
		CreateButtonLevel( "X40000 Room", 1000, 400, ETexturesConfig.GUZION, 25, 5, 4*m_fGravity, stageChars, getStageIndex() );
        stageChars.clear();
        
        // Created only after every level button. Unlike the level buttons, these two take just
        // three numbers each, with no gravity, characters or stage index.
        CreateStoreButton( 1150, 435, 58 );
        CreateRocketButton( 1150, 320, 0 );
    }
    
}// end class GuzionMapScreen
