/*
 * One power-up tier for a character: once the character's Ki level and Ki percentage pass this
 * tier's thresholds and the purchase lock allows it, the tier multiplies the character's stats,
 * swaps the hair attachment and recolors skeleton slots and aura. The m_btransformDone flag
 * latches the change so repeated calls don't stack the multipliers; it must be cleared from
 * outside before the tier can trigger again. After the first success, every call re-applies the
 * shoulder bone scale.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.Transformations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Skeleton;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyle;
import com.bravenex.dragonutz.DragonRollX;

public class Transformation {
    /**
     * Transformation stays locked until anything was bought
     */
    public boolean m_bLockIfNothingBought;

    /**
     * Both thresholds are compared with strict greater-than, so a Ki level exactly equal to
     * m_kiLevelNeeded does not trigger.
     */
    public double m_kiLevelNeeded;
    public float m_nKiPrecentNeeded;
    /**
     * Multipliers applied to the character's attributes when the tier triggers; 1.0 leaves a stat
     * unchanged.
     */
    public float m_nPowerBonus;
    public float m_nKiBallPowerBonus;
    public float m_nKiBallSpeedBonus;
    public float m_nDefenceBonus;
    // If transformation does something new to hair,
    // this contains path to hair attachment
    public String m_hairStyle;
    /**
     * Colors for eyes, hair, eyebrows and aura; each null color inside it is skipped, and with a
     * null style the EyesIn slot stays visible even when m_bEyesIn is false.
     */
    public CharacterStyle m_style;
    /**
     * Y scale set on both shoulder bones on every call once transformed.
     */
    public float m_fShoulderScale;

    /**
     * Set on the first successful trigger and never cleared in this class; while set, stats and
     * colors are not applied again.
     */
    public boolean m_btransformDone;
    /**
     * When false, the C_Torso slot color is set fully transparent on trigger.
     */
    public boolean m_bTorso;
    /**
     * When true the EyesIn slot takes the style's inner eye color; when false it is made
     * transparent.
     */
    public boolean m_bEyesIn;

    public Transformation(double kiLevelNeeded,
                          float nKiPrecentNeeded,
                          float nPowerBonus,
                          float nKiBallPowerBonus,
                          float nKiBallSpeedBonus,
                          float nDefenceBonus,
                          CharacterStyle style,
                          String hairStyle,
                          float fShoulderScale,
                          boolean bTorso,
                          boolean bEyesIn,
                          boolean bLockIfNothingBought){
        m_kiLevelNeeded = kiLevelNeeded;
        m_nKiPrecentNeeded = nKiPrecentNeeded;
        m_btransformDone = false;
        m_nPowerBonus = nPowerBonus;
        m_nKiBallPowerBonus = nKiBallPowerBonus;
        m_nKiBallSpeedBonus = nKiBallSpeedBonus;
        m_nDefenceBonus = nDefenceBonus;
        m_style = style;
        m_hairStyle = hairStyle;
        m_fShoulderScale = fShoulderScale;
        m_bLockIfNothingBought = bLockIfNothingBought;
        m_bTorso = bTorso;
        m_bEyesIn = bEyesIn;
    }

    public void Transform(com.bravenex.dragonutz.Characters.BasicCharacter.Character attachedCharacter, DragonRollX game){
        Skeleton skeleton = attachedCharacter.getCharacterAnimation().m_skeleton;

        // The purchase check short-circuits: with m_bLockIfNothingBought false the game is never
        // asked, otherwise the tier waits until WasAnythingBought returns true.
        if (attachedCharacter.getCharacterAttributes().GetCurrentKiLevel() > m_kiLevelNeeded && attachedCharacter.getCharacterAttributes().m_nCurrentKiPercentage > m_nKiPrecentNeeded
                && (!m_bLockIfNothingBought || game.WasAnythingBought())) {
            if (!m_btransformDone) {
                // Flashes the character to black and back to white over 0.5 seconds in total.
                attachedCharacter.addAction(Actions.sequence(Actions.color(Color.BLACK, 0.25f), Actions.color(Color.WHITE, 0.25f)));
                m_btransformDone = true;
                // Stats are multiplied in place, so tiers compound: power 100 after two tiers of
                // 1.1 each becomes 121.
                attachedCharacter.getCharacterAttributes().m_nPower *= m_nPowerBonus;
                attachedCharacter.getCharacterAttributes().m_nKiBallSpeed *= m_nKiBallSpeedBonus;
                attachedCharacter.getCharacterAttributes().m_nKiBallPower *= m_nKiBallPowerBonus;
                attachedCharacter.getCharacterAttributes().m_nDefense *= m_nDefenceBonus;

                if (m_hairStyle != null) {
                    skeleton.setAttachment("Hair", m_hairStyle);
                }

                if (!m_bTorso) {
                    // A zero-alpha color hides the slot without removing its attachment.
                    skeleton.findSlot("C_Torso").getColor().set(new Color(0f, 0f, 0f, 0f));
                }

                // Eyes and hair color transformations
                if (m_style != null) {
                    // Eyes out
                    if (m_style.m_eyesOutColor != null) {
                        skeleton.findSlot("EyesOut").getColor().set(m_style.m_eyesOutColor);
                    }

                    // Eyes in
                    if (m_bEyesIn) {
                        if (m_style.m_eyesInColor != null) {
                            skeleton.findSlot("EyesIn").getColor().set(m_style.m_eyesInColor);
                        }
                    } else {
                        skeleton.findSlot("EyesIn").getColor().set(new Color(0f, 0f, 0f, 0f));
                    }

                    // Hair and eyebrows
                    if (m_style.m_hairColor != null) {
                        skeleton.findSlot("Hair").getColor().set(m_style.m_hairColor);
                        skeleton.findSlot("Eyebrows").getColor().set(m_style.m_hairColor);
                    }

                    // Ki color and aura color
                    if (m_style.m_auraColor != null) {
                        // The aura color is also stored as the character's Ki color, so both
                        // change together.
                        attachedCharacter.m_clrKiColor = m_style.m_auraColor;
                        attachedCharacter.getCharacterEffects().getAuraEffect().setColor(m_style.m_auraColor);
                    }
                }
            }
        }

        if (m_btransformDone){
            // see if shoulders should grow in size ...
            skeleton.findSlot("B_Right Shoulder").getBone().setScaleY(m_fShoulderScale);
            skeleton.findSlot("B_Left Shoulder").getBone().setScaleY(m_fShoulderScale);
        }
    }
}
