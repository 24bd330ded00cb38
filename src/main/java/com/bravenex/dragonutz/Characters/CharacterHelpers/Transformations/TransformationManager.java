/*
 * Builds the ordered table of every transformation tier as Transformation objects with their
 * thresholds, stat multipliers, styles and hair attachments. Entries are added in rising order of
 * Ki level and Ki percentage. Each Transformation checks its own thresholds, so a caller that
 * walks the list in order, as Transformations does, applies every tier whose thresholds are
 * passed, lower tiers first, and later tiers overwrite hair and colors set by earlier ones.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.Transformations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyle;

public class TransformationManager {
    /**
     * Named tiers, listed in the same order as the first nine entries added below; the last four
     * entries, from the 1,000,000,000 threshold on, have no constant.
     */
    public enum ETransformation {
        BUFFED,
        SUPER_NORMAL,       //  goku
        SUPER_LEGENDARY,   // broly

        SUPER_2,

        SUPER_3,

        SUPER_4,

        SUPER_SUPER,
        SUPER_SUPER_2,
        SUPER_SUPER_3
    };

    // Holds all transformations in the game
    public Array<Transformation> m_TransformationList = new Array<Transformation>();

    /**
     * Argument order for each entry: Ki level needed, Ki percentage needed, multipliers for power,
     * Ki ball power, Ki ball speed and defence, style, hair attachment path, shoulder scale, torso
     * visible, inner eyes shown, lock until a purchase. Percentage thresholds climb by .07 from
     * .50 to .92, then by .01, ending with a .02 step to .99. BUFFED changes no style or hair and
     * only raises power by 1.1; LEGENDARY passes false for inner eyes, so its trigger makes the
     * EyesIn slot transparent.
     */
    public TransformationManager(){
        // BUFFED
        m_TransformationList.add(new Transformation(1200, .50f, 1.1f, 1.0f, 1.0f, 1.00f, null, null, 1.35f, true, true, false));

        // SUPER
        m_TransformationList.add(new Transformation(3000,
                .57f,
                1.0f,
                1.1f,
                1.0f,
                1.00f,
                new CharacterStyle(null, Color.CYAN, Color.WHITE, new Color(1f, 228/255f, 0f, 1f), new Color(1f, 228/255f, 0f, 1f)),
                "Hair Styles/GokuSS", 1.35f,
                true, true, false));


        // LEGENDARY
        m_TransformationList.add(new Transformation(25000, .64f, 1.1f, 1.0f, 1.15f, 1.00f, new CharacterStyle(null,
                                                                                                                null,
                                                                                                                null,
                                                                                                                new Color( .34f, 1f, .37f,1f),
                                                                                                                new Color( .34f, 1f, .37f,1f)),
                "Hair Styles/Broly", 1.35f, true, false, false));

        // SUPER 2
        m_TransformationList.add(new Transformation(115000, .71f, 1.05f, 1.05f, 1.05f, 1.00f, new CharacterStyle(null,
                                                                                                                    Color.CYAN,
                                                                                                                    Color.WHITE,
                                                                                                                    new Color(1f, 228/255f, 0f, 1f),
                                                                                                                    new Color(1f, 228/255f, 0f, 1f)),
                "Hair Styles/GokuSS2", 1.35f, true, true, false));

        // SUPER 3 tier at Ki level 325,000; like SUPER 2 it multiplies power, Ki ball power and Ki
        // ball speed by 1.05, so both together give about 1.1025 per stat.
        m_TransformationList.add(new Transformation(325000, .78f, 1.05f, 1.05f, 1.05f, 1.00f, new CharacterStyle(null,
                                                                                                                        Color.CYAN,
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(1f, 228/255f, 0f, 1f),
                                                                                                                        new Color(1f, 228/255f, 0f, 1f)),
                "Hair Styles/GokuSS3", 1.35f, true, true, false));

        // First tier with the purchase lock set; it and every later entry stay inactive until the
        // game reports a purchase. Without any purchase the power multipliers that can still apply
        // are 1.1, 1.0, 1.1, 1.05 and 1.05, about 1.334 in total.
        m_TransformationList.add(new Transformation(435000, .85f, 1.05f, 1.05f, 1.05f, 1.00f, new CharacterStyle(null,
                                                                                                                        new Color(.93f,.81f,.22f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(.77f,.01f,.24f,1f),
                                                                                                                        new Color(.77f,.01f,.24f,1f)),
                "Hair Styles/GokuSS4", 1.35f, true, true, true));

        // SUPER SUPER
        m_TransformationList.add(new Transformation(20000000, .92f, 1.2f, 1.2f, 1.2f, 1.20f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.84f,.21f,.33f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(.84f,.21f,.33f,1f),
                                                                                                                        new Color(.84f,.21f,.33f,1f)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        // SUPER SUPER 2
        m_TransformationList.add(new Transformation(50000000, .93f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.73f,.97f,.05f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(.73f,.97f,.05f,1f),
                                                                                                                        new Color(.73f,.97f,.05f,1f)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        // From here on every tier uses the same white hair attachment, 1.45 shoulder scale, 1.2
        // for power, Ki ball power and speed, and 2.0 defence, differing only in thresholds and
        // colors. Passing every tier multiplies defence by 1.2 and then by 2.0 six times, which is
        // 76.8.
        m_TransformationList.add(new Transformation(100000000, .94f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.992f,.992f,.992f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(.992f,.992f,.992f,1f),
                                                                                                                        new Color(.992f,.992f,.992f,1f)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        // Thresholds grow tenfold per entry from here, except the last, which jumps a hundredfold
        // from 100,000,000,000 to 10,000,000,000,000.
        m_TransformationList.add(new Transformation(1000000000, .95f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.992f,.992f,.992f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(Color.PURPLE),
                                                                                                                        new Color(Color.PURPLE)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        // 10,000,000,000 is beyond the int range, so this and the larger thresholds need the d
        // suffix to be double literals; 1,000,000,000 above fits in an int and is widened to
        // double.
        m_TransformationList.add(new Transformation(10000000000d, .96f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.992f,.992f,.992f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(Color.RED),
                                                                                                                        new Color(Color.RED)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        m_TransformationList.add(new Transformation(100000000000d, .97f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                        new Color(.992f,.992f,.992f,1f),
                                                                                                                        Color.WHITE,
                                                                                                                        new Color(Color.BLACK),
                                                                                                                        new Color(Color.BLACK)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));

        // Last and highest tier; since tiers apply in list order, a character passing it has had
        // all thirteen entries applied, and its colors overwrite those set by earlier tiers.
        m_TransformationList.add(new Transformation(10000000000000d, .99f, 1.2f, 1.2f, 1.2f, 2.00f, new CharacterStyle(new Color(Color.WHITE),
                                                                                                                    new Color(Color.TEAL),
                                                                                                                    Color.WHITE,
                                                                                                                    new Color(Color.TEAL),
                                                                                                                    new Color(Color.TEAL)),
                "Hair Styles/RegularWhite", 1.45f, true, true, true));
    }
}
