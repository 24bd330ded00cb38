/*
 * Sets up one map screen of the game: it picks a background and enables the back button, then
 * builds a fixed set of level buttons, each with its own roster of AI enemies, and finally a store
 * button and a rocket button. In setUpLevels, the stage index is set first. Then, for each level,
 * one shared enemy Array is filled and handed to CreateButtonLevel with a label, map position,
 * texture set, gravity and stage index, and the Array is cleared before the next level. Gravity
 * comes from the constructor and defaults to 20. All levels use m_fGravity except the two labelled
 * "Gravity X25.0" and "Gravity X35.0", which pass 25 and 35 directly.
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
 * Declares no fields. Every level, enemy and gravity value comes from literals in setUpLevels or
 * from the gravity handed to the constructor.
 */
public class JohnMapScreen extends MapScreen
{

    /**
     * Delegates to the three-argument constructor with gravity 20f, which is the value MapScreen
     * receives whenever the caller gives no gravity of its own.
     */
    public JohnMapScreen(DragonRollX game, String sMapName)
    {
        this(game, sMapName, 20f);
    }

    /**
     * Passes game, map name and gravity straight to MapScreen. This class adds no state at
     * construction; its level data is produced only in setUpLevels.
     */
    public JohnMapScreen(DragonRollX game, String sMapName, float gravity)
    {
        super(game, sMapName, gravity);
    }

    /**
     * Screen-wide settings independent of any level: the seconds time is set to 0, the background
     * is the John map image from assets, and the back button is turned on.
     */
    @Override
    public void setUpScreenElements()
    {
        setSecondsTime (0f);
        setBackgroundTexture(assets.imgJohnMapBg);
        setBackButtonActive(true);
    }

    /**
     * Builds every level button of this map. Each block adds one or more AiCharacter objects to
     * the shared enemies Array and calls CreateButtonLevel, then clears the Array.
     * CreateButtonLevel receives a label, an x and y position, a texture set, the constants 25 and
     * 5, a gravity and the stage index. AiCharacter takes, in order: a behavior object, two
     * numbers, a start position, an outfit name or null, a style from the style manager, and a
     * name string.
     */
    @Override
    protected void setUpLevels()
    {
        // Set before any button is created, because every CreateButtonLevel call below reads
        // getStageIndex(). Changing this value changes the index handed to all 29 level buttons at
        // once.
        m_nStageIndex = 58;
        // getGame() is cast to DragonRollX to reach its m_CharStyleMgr field. If the game object
        // were of another type, the cast would throw ClassCastException before any level is built.
        // The manager then supplies each enemy's style by ECharStyles key.
        CharacterStyleManager charStyleMgr = ((DragonRollX) getGame()).m_CharStyleMgr;
        // One Array is reused for every level rather than one per level. The clear() after each
        // CreateButtonLevel call is what keeps rosters separate.
        Array<Character> enemies = new Array<Character>();

        // Level 57 has a single WarriorBehavior enemy. Its second argument, 3000, is the lowest in
        // this method; the same argument reaches 25000 on the first enemy of the last level. The
        // third argument ranges from 0.5 to 0.75 across all enemies.
        enemies.add(new AiCharacter(new WarriorBehavior(), 3000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        CreateButtonLevel("Level 57", 110, 560, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        // Without this clear, Level 58 would receive both the Level 57 enemy and its own, since
        // add() appends to the same Array.
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 4000, 0.5f, new Vector2(5000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "RegularWhite"));
        CreateButtonLevel("Level 58", 240, 560, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 5000, 0.5f, new Vector2(8000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "GokuWhite"));
        CreateButtonLevel("Level 59", 280, 440, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // First enemy given the outfit string "DragonOutfit"; the enemies before it pass null in
        // that position.
        enemies.add(new AiCharacter(new WarriorBehavior(), 7000, 0.55f, new Vector2(8000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "Gihatsu"));
        CreateButtonLevel("Level 60", 90, 425, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // Level 61 is the first level with two enemies, starting at x 2000 and 15000. Every enemy
        // in this method uses y = 100, so only x differs between start positions.
        enemies.add(new AiCharacter(new WarriorBehavior(), 5000, 0.6f, new Vector2(2000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 5000, 0.5f, new Vector2(15000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        CreateButtonLevel("Level 61", 115, 320, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // First ShooterBehavior enemy. From here on, levels use either behavior, and later ones
        // mix both within a single roster.
        enemies.add(new AiCharacter(new ShooterBehavior(), 9000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "RegularWhite"));
        CreateButtonLevel("Level 62", 250, 310, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 10000, 0.6f, new Vector2(10000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "RegularWhite"));
        CreateButtonLevel("Level 63", 200, 135, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 5000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 6000, 0.55f, new Vector2(12000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "GokuWhite"));
        CreateButtonLevel("Level 64", 80, 140, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "RegularWhite"));
        // This enemy and the next are built with identical arguments. Level 65 therefore gets
        // three enemies: one warrior and two matching shooters.
        enemies.add(new AiCharacter(new ShooterBehavior(), 6000, 0.5f, new Vector2(12000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 6000, 0.5f, new Vector2(12000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        CreateButtonLevel("Level 65", 500, 300, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 10000, 0.6f, new Vector2(11000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "GokuWhite"));
        CreateButtonLevel("Level 66", 500, 195, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 13000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "SuperHairWhite"));
        CreateButtonLevel("Level 67", 505, 90, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 5500, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 5500, 0.5f, new Vector2(10100, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 8000, 0.6f, new Vector2(10700, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        CreateButtonLevel("Level 68", 660, 325, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 9000, 0.5f, new Vector2(12000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 7000, 0.55f, new Vector2(13000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 7000, 0.5f, new Vector2(13500, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "RegularWhite"));
        CreateButtonLevel("Level 69", 560, 415, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 7000, 0.55f, new Vector2(10100, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 7000, 0.5f, new Vector2(13200, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "GokuWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 7000, 0.55f, new Vector2(15300, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "SuperHairWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 7000, 0.5f, new Vector2(18400, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "RegularWhite"));
        CreateButtonLevel("Level 70", 660, 510, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // First use of the DEMON2 style. The other styles in this method are JOHN1 to JOHN5 and
        // DEMON1.
        enemies.add(new AiCharacter(new ShooterBehavior(), 15000, 0.5f, new Vector2(16000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON2), "Gihatsu"));
        CreateButtonLevel("Level 71", 800, 540, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 4000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(16000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "SuperHairWhite"));
        CreateButtonLevel("Level 72", 950, 510, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // Five enemies whose start x values (15100, 12200, 18300, 14400, 10500) are listed in
        // insertion order, not sorted by position.
        enemies.add(new AiCharacter(new WarriorBehavior(), 7500, 0.55f, new Vector2(15100, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 7500, 0.5f, new Vector2(12200, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "SuperHairWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 7500, 0.55f, new Vector2(18300, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 7500, 0.5f, new Vector2(14400, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 7500, 0.55f, new Vector2(10500, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        CreateButtonLevel("Level 73", 950, 400, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 15000, 0.5f, new Vector2(13000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        CreateButtonLevel("Level 74", 745, 427, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 14000, 0.65f, new Vector2(15000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "SuperHairWhite"));
        // Special level whose label matches the gravity it passes: the literal 25f instead of
        // m_fGravity. With the short constructor, this level uses 25 where the numbered levels use
        // 20. It sits between Level 74 and Level 75 in the code, but like every button it is
        // placed only by its own x and y.
        CreateButtonLevel("Gravity X25.0", 800, 305, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, 25f, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 9000, 0.5f, new Vector2(13000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 9000, 0.5f, new Vector2(14000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 9000, 0.6f, new Vector2(15000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "GokuWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 9000, 0.5f, new Vector2(15500, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        CreateButtonLevel("Level 75", 650, 210, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 16000, 0.65f, new Vector2(14000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "Gihatsu"));
        CreateButtonLevel("Level 76", 618, 80, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 20000, 0.65f, new Vector2(15000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "SuperHairWhite"));
        CreateButtonLevel("Level 77", 740, 80, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // Level 78 has six WarriorBehavior enemies, the largest roster in this method, and every
        // one carries "DragonOutfit".
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(8100, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(11200, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.6f, new Vector2(15300, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(16400, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "GokuWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.6f, new Vector2(17500, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 8000, 0.5f, new Vector2(18600, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "RegularWhite"));
        CreateButtonLevel("Level 78", 795, 190, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 15000, 0.55f, new Vector2(11000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 10000, 0.5f, new Vector2(16100, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        // This third enemy starts at x = 10000, to the left of both enemies listed before it, so
        // array order again does not follow position.
        enemies.add(new AiCharacter(new WarriorBehavior(), 10000, 0.5f, new Vector2(10000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "RegularWhite"));
        CreateButtonLevel("Level 79", 865, 80, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 14000, 0.65f, new Vector2(15000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "Gihatsu"));
        CreateButtonLevel("Level 80", 915, 230, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // Three shooters with the same second argument start only 10 and 20 units apart in x
        // (15000, 15010, 15030).
        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.5f, new Vector2(15000, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "SuperHairWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.6f, new Vector2(15010, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN2), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.5f, new Vector2(15030, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN3), "Gihatsu"));
        CreateButtonLevel("Level 81", 1000, 80, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.5f, new Vector2(10100, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN4), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.5f, new Vector2(10200, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN5), "RegularWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 14000, 0.5f, new Vector2(10300, 100), null, charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 14000, 0.6f, new Vector2(15000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.JOHN1), "Gihatsu"));
        CreateButtonLevel("Level 82", 1030, 220, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        enemies.add(new AiCharacter(new WarriorBehavior(), 22000, 0.65f, new Vector2(15000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "GokuWhite"));
        CreateButtonLevel("Level 83", 1050, 325, ETexturesConfig.JOHN_MOUNTAINS, 25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();

        // The last level's three enemies all use "DragonOutfit" and demon styles. This first one
        // has the highest second and third arguments in the method, 25000 and 0.75, and the only
        // "GokuSS" name string.
        enemies.add(new AiCharacter(new ShooterBehavior(), 25000, 0.75f, new Vector2(19000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON2), "GokuSS"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 22000, 0.65f, new Vector2(20000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "GokuWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 12000, 0.65f, new Vector2(9000, 100), "DragonOutfit", charStyleMgr.get(CharacterStyleManager.ECharStyles.DEMON1), "GokuWhite"));
        // Passes 35f directly, matching its label, so this level, like the Gravity X25.0 one, does
        // not use m_fGravity.
        CreateButtonLevel("Gravity X35.0", 1070, 485, ETexturesConfig.JOHN_MOUNTAINS_NIGHT, 25, 5, 35f, enemies, getStageIndex());
        enemies.clear();

        // Takes 58 as a literal rather than reading getStageIndex(). It matches the stage index
        // only while m_nStageIndex stays 58, so the two values must be edited together.
        CreateStoreButton(1150, 435, 58);
        // Rocket button at the same x as the store button, 1150, but at y 320 instead of 435. It
        // takes 0 as its last argument.
        CreateRocketButton(1150, 320, 0);
    }

}
