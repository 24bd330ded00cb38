/*
 * Builds one world map of level buttons on top of MapScreen. The constructors forward a gravity
 * value (150 by default) to MapScreen, setUpScreenElements sets the map's seconds value,
 * background and back button, and setUpLevels creates the buttons. setUpLevels starts the stage
 * counter at 87 and then repeats one pattern per button: fill a single shared enemy list with
 * AiCharacter opponents, pass it to CreateButtonLevel with a label, a map position, an arena
 * texture set and a gravity, then clear it. It makes 29 level buttons, two of which use a fixed
 * label and a literal gravity of 200 or 400 instead of the inherited one, and ends with a store
 * button and a rocket button at x 1150.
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
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyleManager.ECharStyles;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.TexturesConfigurationManager.ETexturesConfig;

/**
 * Declares no fields of its own; the stage counter, gravity, asset handles and game it uses all
 * come from its superclasses.
 */
public class LenaMapScreen extends MapScreen
{
    /**
     * Convenience constructor that delegates to the three-argument form with gravity fixed at 150.
     */
    public LenaMapScreen(final DragonRollX game, String screenName) { this(game, screenName, 150); }
    /**
     * Passes the gravity straight to MapScreen and does nothing else, so no level buttons exist
     * until setUpLevels runs.
     */
    public LenaMapScreen(final DragonRollX game, String screenName, float gravity) {
        super(game, screenName, gravity);
    }

    /**
     * Gives this map its own background image from the shared assets, a seconds value of zero and
     * an active back button; nothing here depends on the level data.
     */
    @Override
    public void setUpScreenElements()
    {
        setSecondsTime(0);
        setBackgroundTexture(assets.imgLenaMapBg);
        setBackButtonActive(true);
    }

    @Override
    protected void setUpLevels() {
        // Base for the label numbers: each label shows m_nStageIndex minus one, so the first
        // button reads "Level 86". Changing this value shifts every label that follows.
        m_nStageIndex = 87;

        // The style manager is fetched once and reused for every enemy's look. The cast throws
        // ClassCastException if getGame() returns a Game that is not a DragonRollX.
        CharacterStyleManager styleManager = ((DragonRollX)this.getGame()).m_CharStyleMgr;
        // A single list serves every level. Each block adds its enemies, passes the list to
        // CreateButtonLevel and then clears it. Keep the order add, create, clear, or a level will
        // receive the previous group's enemies as well as its own.
        Array<Character> enemies = new Array<Character>();
        // Every AiCharacter gets the same kinds of arguments in the same order: a behavior object;
        // a whole number that ranges from 50000 to 1000000 across the map; a float from 0.5 to
        // 0.75; a Vector2 whose y is always 100 while x runs from 2000 to 20000; either null or
        // "DragonOutfit"; a style from the manager; and a trailing name string.
        enemies.add(new AiCharacter(new EliteBehavior(), 60000, 0.5f, new Vector2(10000, 100), null, styleManager.get(ECharStyles.LENA1), "Gihatsu"
        ));
        // Every level call passes the same 25 and 5, and all but two pass m_fGravity. The x,y pair
        // (100,545 here) places the button on the map. Java evaluates arguments left to right, so
        // the label reads m_nStageIndex before getStageIndex() runs in the same call.
        CreateButtonLevel("Level "+ (m_nStageIndex-1),100,545, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies,  getStageIndex());
        enemies.clear();
        // The two entries below are separately constructed AiCharacter objects with identical
        // settings, so this level gets two independent enemies of the same kind.
        enemies.add(new AiCharacter(new WarriorBehavior(), 50000, 0.5f, new Vector2(5000, 100), null,
                styleManager.get(ECharStyles.LENA2), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 50000, 0.5f, new Vector2(5000, 100), null,
                styleManager.get(ECharStyles.LENA2), "RegularWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 290,560, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 50000, 0.5f, new Vector2(8000, 100), null,
                styleManager.get(ECharStyles.LENA3), "GokuWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 50000, 0.5f, new Vector2(8000, 100), null,
                styleManager.get(ECharStyles.LENA3), "GokuWhite"));
        // First level to use the LENA_MOUNTAINS_NIGHT texture set. The two sets are chosen level
        // by level with no fixed pattern.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 280,440, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        // First enemy given "DragonOutfit" instead of null. This single enemy also gets a higher
        // number (90000) and float (0.55) than the pairs before it, which used 50000 and 0.5.
        enemies.add(new AiCharacter(new EliteBehavior(), 90000, 0.55f, new Vector2(8000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA4), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 250,315, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        // Enemies in one level can differ in nearly every setting. Here the behavior type and
        // number match, but the float (0.6 vs 0.5), the x position (2000 vs 15000), the style and
        // the name differ.
        enemies.add(new AiCharacter(new WarriorBehavior(), 90000, 0.6f, new Vector2(2000, 100), null,
                styleManager.get(ECharStyles.LENA5), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 90000, 0.5f, new Vector2(15000, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 115,320, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 120000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA2), "RegularWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 100000, 0.5f, new Vector2(15000, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 200,210, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 130000, 0.6f, new Vector2(10000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA3), "RegularWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 280,135, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 150000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA4), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 126000, 0.55f, new Vector2(12000, 100), null,
                styleManager.get(ECharStyles.LENA5), "GokuWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 70,100, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new WarriorBehavior(), 150000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA1), "RegularWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 150000, 0.5f, new Vector2(12000, 100), null,
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 150000, 0.5f, new Vector2(12000, 100), null,
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        // First level with three enemies. From here on, group size varies from one to six for the
        // rest of the map.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 400,375, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new WarriorBehavior(), 180000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 150000, 0.6f, new Vector2(11000, 100), null,
                styleManager.get(ECharStyles.LENA4), "GokuWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 500,195, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 200000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA5), "SuperHairWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 505,90, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 180000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA1), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 180000, 0.5f, new Vector2(10100, 100), null,
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 180000, 0.6f, new Vector2(10700, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 670,310, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 200000, 0.5f, new Vector2(12000, 100), null,
                styleManager.get(ECharStyles.LENA4), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 200000, 0.55f, new Vector2(13000, 100), null,
                styleManager.get(ECharStyles.LENA5), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 200000, 0.5f, new Vector2(13500, 100), null,
                styleManager.get(ECharStyles.LENA1), "RegularWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 540,445, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 180000, 0.55f, new Vector2(10100, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 180000, 0.5f, new Vector2(13200, 100), null,
                styleManager.get(ECharStyles.LENA2), "GokuWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 180000, 0.55f, new Vector2(15300, 100), null,
                styleManager.get(ECharStyles.LENA3), "SuperHairWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 180000, 0.5f, new Vector2(18400, 100), null,
                styleManager.get(ECharStyles.LENA4), "RegularWhite"));
        // Four enemies share one behavior type and number and are spread out in x at 10100, 13200,
        // 15300 and 18400.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 660,510, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        // DEMON styles appear only in single-enemy levels like this one and in the final level's
        // group. Every other enemy uses LENA1 to LENA5.
        enemies.add(new AiCharacter(new EliteBehavior(), 250000, 0.5f, new Vector2(16000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON2), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 800,540, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new WarriorBehavior(), 200000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 200000, 0.5f, new Vector2(16000, 100), null,
                styleManager.get(ECharStyles.LENA2), "SuperHairWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 950,510, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 190000, 0.55f, new Vector2(15100, 100), null,
                styleManager.get(ECharStyles.LENA3), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 190000, 0.5f, new Vector2(12200, 100), null,
                styleManager.get(ECharStyles.LENA4), "SuperHairWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 190000, 0.55f, new Vector2(18300, 100), null,
                styleManager.get(ECharStyles.LENA5), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 190000, 0.5f, new Vector2(14400, 100), null,
                styleManager.get(ECharStyles.LENA1), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 190000, 0.55f, new Vector2(10500, 100), null,
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        // Five enemies, the largest group so far, mixing all three behavior types with x positions
        // between 10500 and 18300.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 945,400, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 250000, 0.5f, new Vector2(13000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 745,427, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        // Boss level at gravity 200
        enemies.add(new AiCharacter(new EliteBehavior(), 300000, 0.65f, new Vector2(15000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON1), "SuperHairWhite"));
        // Uses a fixed label instead of a level number and passes a literal 200 where other levels
        // pass m_fGravity, so this level ignores the gravity given to the constructor. It still
        // calls getStageIndex() like every other level.
        CreateButtonLevel("Gravity X200", 800, 295, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, 200, enemies,  getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new WarriorBehavior(), 220000, 0.5f, new Vector2(13000, 100), null,
                styleManager.get(ECharStyles.LENA5), "RegularWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 220000, 0.5f, new Vector2(14000, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 220000, 0.6f, new Vector2(15000, 100), null,
                styleManager.get(ECharStyles.LENA2), "GokuWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 220000, 0.5f, new Vector2(15500, 100), null,
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 650,200, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 300000, 0.65f, new Vector2(14000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA4), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 618,80, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 330000, 0.65f, new Vector2(15000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON1), "SuperHairWhite"));
        // Same enemy setup as the fixed-gravity level above except the number, 330000 instead of
        // 300000, and this level uses the inherited gravity.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 740,80, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies,  getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 250000, 0.5f, new Vector2(8100, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 250000, 0.5f, new Vector2(11200, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 250000, 0.6f, new Vector2(15300, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA3), "RegularWhite"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 250000, 0.5f, new Vector2(16400, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA4), "GokuWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 250000, 0.6f, new Vector2(17500, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA5), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 250000, 0.5f, new Vector2(18600, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA1), "RegularWhite"));
        // Six enemies, the largest group on the map. All carry "DragonOutfit" and start at x
        // positions from 8100 to 18600.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 795,190, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 330000, 0.55f, new Vector2(11000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA2), "Gihatsu"));
        enemies.add(new AiCharacter(new WarriorBehavior(), 330000, 0.5f, new Vector2(16100, 100), null,
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 330000, 0.5f, new Vector2(10000, 100), null,
                styleManager.get(ECharStyles.LENA4), "RegularWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 865,80, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new EliteBehavior(), 380000, 0.65f, new Vector2(15000, 100), null,
                styleManager.get(ECharStyles.LENA5), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 915,230, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 350000, 0.5f, new Vector2(15000, 100), null,
                styleManager.get(ECharStyles.LENA1), "SuperHairWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 350000, 0.6f, new Vector2(15010, 100), null,
                styleManager.get(ECharStyles.LENA2), "GokuWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 350000, 0.5f, new Vector2(15030, 100), null,
                styleManager.get(ECharStyles.LENA3), "Gihatsu"));
        // The three enemies here start within 30 units of each other in x (15000, 15010, 15030),
        // almost on top of one another.
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 1000,80, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        enemies.add(new AiCharacter(new ShooterBehavior(), 400000, 0.5f, new Vector2(10100, 100), null,
                styleManager.get(ECharStyles.LENA4), "Gihatsu"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 400000, 0.5f, new Vector2(10200, 100), null,
                styleManager.get(ECharStyles.LENA5), "RegularWhite"));
        enemies.add(new AiCharacter(new ShooterBehavior(), 400000, 0.5f, new Vector2(10300, 100), null,
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        enemies.add(new AiCharacter(new EliteBehavior(), 400000, 0.6f, new Vector2(15000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.LENA1), "Gihatsu"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 1030,200, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies, getStageIndex());
        enemies.clear();
        // 600000 is the highest number given to any single-enemy level, above the 380000 used
        // earlier.
        enemies.add(new AiCharacter(new EliteBehavior(), 600000, 0.65f, new Vector2(15000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON1), "GokuWhite"));
        CreateButtonLevel("Level "+ (m_nStageIndex-1), 1040,325, ETexturesConfig.LENA_MOUNTAINS,
                25, 5, m_fGravity, enemies,  getStageIndex());
        enemies.clear();
        // Last boss level at gravity 400
        enemies.add(new AiCharacter(new ShooterBehavior(), 700000, 0.75f, new Vector2(19000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON2), "GokuSS"));
        // The final group holds the highest number on the map (1000000), alongside 700000 and
        // 500000. It is also the only level whose enemies use the "GokuSS" name.
        enemies.add(new AiCharacter(new EliteBehavior(), 1000000, 0.65f, new Vector2(20000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON1), "GokuWhite"));
        enemies.add(new AiCharacter(new EliteBehavior(), 500000, 0.65f, new Vector2(9000, 100), "DragonOutfit",
                styleManager.get(ECharStyles.DEMON1), "GokuWhite"));
        // Follows the same pattern as the earlier fixed-gravity level: a fixed label, a literal
        // 400 instead of m_fGravity, and the night texture set.
        CreateButtonLevel("Gravity X400", 1120,550, ETexturesConfig.LENA_MOUNTAINS_NIGHT,
                25, 5, 400, enemies, getStageIndex());
        // Leaves the shared list empty after the last level, matching the clear that follows every
        // earlier level.
        enemies.clear();
        // The store and rocket buttons are added only after all level buttons, both at x 1150.
        // Their third arguments, 58 and 0, are interpreted by those methods.
        CreateStoreButton(1150, 435, 58);
        CreateRocketButton(1150,320,0);
    }
}
