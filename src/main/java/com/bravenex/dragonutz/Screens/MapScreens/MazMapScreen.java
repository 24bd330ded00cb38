/*
 * Sets up one map screen: it picks the map's backdrop and back button, then places 29 level
 * buttons, a store button and a rocket button. Every level is built the same way. Enemy
 * AiCharacter objects are added to one shared Array, CreateButtonLevel is called with that Array,
 * and the Array is cleared before the next level starts. setUpLevels reads the game's
 * CharacterStyleManager once at its start, and every enemy takes its look from it. Both setup
 * methods override MapScreen methods, and nothing in this class calls them itself.
 */
package com.bravenex.dragonutz.Screens.MapScreens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Characters.AiBehaviors.ShooterBehavior;
import com.bravenex.dragonutz.Characters.AiBehaviors.WarriorBehavior;
import com.bravenex.dragonutz.Characters.AiCharacter;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager.ETexturesConfig;

/**
 * Declares no fields of its own. Everything it touches (assets, m_nStageIndex, m_fGravity) is
 * inherited from the MapScreen hierarchy.
 */
public class MazMapScreen extends MapScreen
{
    /**
     * Convenience constructor that delegates to the three-argument form with a gravity of 5f, so
     * 5f is what reaches MapScreen.
     */
    public MazMapScreen(final DragonRollX game,String screenName)
    {
        this(game, screenName, 5f);
    }

    /**
     * Hands all three values straight to MapScreen. The class keeps no copy of the gravity, and
     * setUpLevels reads gravity only through the inherited m_fGravity.
     */
    public MazMapScreen(final DragonRollX game, String screenName,float gravity)
    {
        super(game,screenName,gravity);
    }

    @Override
    public void setUpScreenElements()
    {
        // Sets the inherited seconds time to zero each time this setup runs.
        setSecondsTime(0.f);

        // The backdrop comes from the inherited assets holder. imgMazMapBg is the map-specific
        // choice made here.
        setBackgroundTexture(assets.imgMazMapBg);

        setBackButtonActive(true);
    }

    /**
     * Creates the buttons in the order their calls appear: 29 level buttons ending with Gravity
     * X10.0, then the store button, then the rocket button.
     */
    @Override
    protected void setUpLevels()
    {
        // m_nStageIndex is assigned before the first CreateButtonLevel call, so every
        // getStageIndex() argument below is evaluated after this assignment.
        m_nStageIndex = 29;
        // The cast to DragonRollX is needed to reach m_CharStyleMgr through getGame(). If
        // getGame() returned another type, the cast would throw ClassCastException. The manager is
        // fetched once and reused for every styleMgr.get call below.
        CharacterStyleManager styleMgr = ((DragonRollX)getGame()).m_CharStyleMgr;

        // This one Array is reused for every level. Enemies are appended, the button is created,
        // then the Array is cleared, so at each CreateButtonLevel call it holds only the enemies
        // added since the last clear.
        Array<Character> enemyArray = new Array<Character>();

        // Each AiCharacter gets a behavior, two floats, a Vector2, a string that is either null or
        // "DragonOutfit", a style from the manager and a name string. Across this map the first
        // float grows from 300f here to 6000f on the last level. The second float stays between
        // 0.5f and 0.75f, and the Vector2's y is 100 in every entry.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 300f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        // Every level button takes, in order: label, two integers, a texture config
        // (MAZ_MOUNTAINS_RED or MAZ_MOUNTAINS_NIGHT), 25, 5, a gravity, the enemy list and the
        // stage index. The 25 and 5 are the same in every call.
        CreateButtonLevel("Level 28", 95, 560,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        // Clearing right after the call is what keeps this Gihatsu enemy out of Level 29's list.
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 500f, 0.5f, new Vector2(5000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "RegularWhite"));
        CreateButtonLevel("Level 29", 240, 580,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 600f, 0.5f, new Vector2(8000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3),"GokuWhite"));
        CreateButtonLevel("Level 30", 260, 440,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1000f, 0.55f, new Vector2(8000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "Gihatsu"));
        CreateButtonLevel("Level 31", 140, 410,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // Level 32 is the first level with two enemies. Both are added before the single
        // CreateButtonLevel call below, so they end up in the same list.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 600f, 0.6f, new Vector2(2000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "RegularWhite"));

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 600f, 0.5f, new Vector2(15000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        CreateButtonLevel("Level 32", 80, 290,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // Level 33 is the first to use ShooterBehavior. From here on the map mixes WarriorBehavior
        // and ShooterBehavior.
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 800f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "RegularWhite"));
        CreateButtonLevel("Level 33", 70, 150,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1000f, 0.6f, new Vector2(10000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "RegularWhite"));
        CreateButtonLevel("Level 34", 200, 135,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 500f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 600f, 0.55f, new Vector2(12000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "GokuWhite"));

        CreateButtonLevel("Level 35", 360, 140,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 800f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "RegularWhite"));
        // The second and third enemies of Level 36 are built with identical arguments, but they
        // are still two separate AiCharacter objects, so the list holds three entries.
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 600f, 0.5f, new Vector2(12000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 600f, 0.5f, new Vector2(12000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));

        CreateButtonLevel("Level 36", 250, 295,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1200f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1000f, 0.6f, new Vector2(11000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "GokuWhite"));
        CreateButtonLevel("Level 37", 445, 370,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1300f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "SuperHairWhite"));
        CreateButtonLevel("Level 38", 500, 215,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 800f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "RegularWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 800f, 0.5f, new Vector2(10100, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 800f, 0.6f, new Vector2(10700, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        CreateButtonLevel("Level 39", 660, 325,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 900f, 0.5f, new Vector2(12000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "GokuWhite"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 700f, 0.55f, new Vector2(13000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 700f, 0.5f, new Vector2(13500, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "RegularWhite"));
        CreateButtonLevel("Level 40", 560, 415,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1000f, 0.55f, new Vector2(10100, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 800f, 0.5f, new Vector2(13200, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "GokuWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 800f, 0.55f, new Vector2(15300, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "SuperHairWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1000f, 0.5f, new Vector2(18400, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "RegularWhite"));
        CreateButtonLevel("Level 41", 535, 540,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // Level 42 uses the DEMON2 style instead of MAZ1 to MAZ5. DEMON1 and DEMON2 appear only on
        // levels with a single enemy or on the final level.
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1500f, 0.5f, new Vector2(16000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON2), "Gihatsu"));
        CreateButtonLevel("Level 42", 670, 530,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1100f, 0.5f, new Vector2(10000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1100f, 0.5f, new Vector2(16000, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "SuperHairWhite"));
        CreateButtonLevel("Level 43", 800, 540,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // Level 44's five enemies are not added in order of their x values (15100, 12200, 18300,
        // 14400, 10500), so list order and x order differ here.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 750f, 0.55f, new Vector2(15100, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "RegularWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 750f, 0.5f, new Vector2(12200, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "SuperHairWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 750f, 0.55f, new Vector2(18300, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 750f, 0.5f, new Vector2(14400, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "GokuWhite"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 750f, 0.55f, new Vector2(10500, 100), null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));
        CreateButtonLevel("Level 44", 920, 480,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1100f, 0.5f, new Vector2(13000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        CreateButtonLevel("Level 45", 745, 427,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 2000f, 0.65f, new Vector2(15000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "SuperHairWhite"));
        // This button is labelled by its gravity where "Level 46" would sit. It passes the literal
        // 7f rather than m_fGravity, so its gravity does not depend on the inherited field.
        CreateButtonLevel("Gravity X7.0", 800, 305,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,7f,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 900f, 0.5f, new Vector2(13000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "RegularWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 900f, 0.5f, new Vector2(14000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 900f, 0.6f, new Vector2(15000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "GokuWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 900f, 0.5f, new Vector2(15500, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        CreateButtonLevel("Level 47", 650, 210,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1700f, 0.65f, new Vector2(14000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "Gihatsu"));
        CreateButtonLevel("Level 48", 618, 80,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 2200f, 0.65f, new Vector2(15000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "SuperHairWhite"));
        CreateButtonLevel("Level 49", 740, 80,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // Level 50 holds six warriors, all with "DragonOutfit". The first float steps 1250f,
        // 1200f, 1150f, 1100f, 1100f, 1100f while x rises from 8100 to 18600.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1250f, 0.5f, new Vector2(8100, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1200f, 0.5f, new Vector2(11200, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1150f, 0.6f, new Vector2(15300, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "RegularWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1100f, 0.5f, new Vector2(16400, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "GokuWhite"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1100f, 0.6f, new Vector2(17500, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(),  1100f, 0.5f, new Vector2(18600, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "RegularWhite"));
        CreateButtonLevel("Level 50", 795, 190,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1500f, 0.55f, new Vector2(11000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(),  1500f, 0.5f, new Vector2(16100, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 1500f, 0.5f, new Vector2(10000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "RegularWhite"));
        CreateButtonLevel("Level 51", 865, 80,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new WarriorBehavior(), 2600f, 0.65f, new Vector2(15000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "Gihatsu"));
        CreateButtonLevel("Level 52", 915, 230,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // These three shooters' x values are 15000, 15010 and 15030, all within 30 units of one
        // another.
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1800f, 0.5f, new Vector2(15000, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "SuperHairWhite"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1800f, 0.6f, new Vector2(15010, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ2), "GokuWhite"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1800f, 0.5f, new Vector2(15030, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ3), "Gihatsu"));
        CreateButtonLevel("Level 53", 1000, 80,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        enemyArray.add(new AiCharacter(new ShooterBehavior(), 1800f, 0.5f, new Vector2(10100, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ4), "Gihatsu"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(),  1800f, 0.5f, new Vector2(10200, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ5), "RegularWhite"));
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 2000f, 0.5f, new Vector2(10300, 100),null, styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));
        // This warrior reuses MAZ1, the same style as the shooter added just before it, so two
        // enemies in Level 54 share a style.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 2200f, 0.6f, new Vector2(15000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.MAZ1), "Gihatsu"));

        CreateButtonLevel("Level 54", 970, 350,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // At 4000f, this single warrior has the highest first float of any level that passes
        // m_fGravity.
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 4000f, 0.65f, new Vector2(15000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "GokuWhite"));
        CreateButtonLevel("Level 55", 1050, 245,ETexturesConfig.MAZ_MOUNTAINS_RED,25,5,m_fGravity,enemyArray,getStageIndex());
        enemyArray.clear();

        // The final level holds the only "GokuSS" name on this map and the largest values used
        // here: 6000f, 0.75f and an x of 19000.
        enemyArray.add(new AiCharacter(new ShooterBehavior(), 6000f, 0.75f, new Vector2(19000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON2), "GokuSS"));
        enemyArray.add(new AiCharacter(new WarriorBehavior(), 4000f, 0.65f, new Vector2(15000, 100),"DragonOutfit", styleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "GokuWhite"));
        // Like Gravity X7.0, this label names its gravity and passes the literal 10f instead of
        // m_fGravity.
        CreateButtonLevel("Gravity X10.0", 1130, 570,ETexturesConfig.MAZ_MOUNTAINS_NIGHT,25,5,10f,enemyArray,getStageIndex());
        // Cleared after the last level as after every other one, so the shared Array is empty when
        // the method returns.
        enemyArray.clear();
        // The store and rocket buttons come after all level buttons and take three integers each.
        // Both use 1150 as the first value, with 435 and 320 as the second, and their third values
        // are 58 and 0.
        CreateStoreButton(1150,435,58);
        CreateRocketButton(1150,320,0);
    }
}
