/*
 * Computer-controlled fighter: on each render it hands itself to its behavior object, runs one
 * Behave step and then draws through the base character. The shorter constructors fill in defaults
 * or unpack a style and chain to the full one. The full constructor disables touch on the actor
 * and adds a click listener that stops the main character on touch up. Reviving with a new look
 * runs a plain revive before the base appearance change.
 */
package com.bravenex.dragonutz.Characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bravenex.dragonutz.Characters.AiBehaviors.AiBasicBehavior;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyle;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterStyles.CharacterStyle;

import java.util.ArrayList;

public class AiCharacter extends com.bravenex.dragonutz.Characters.BasicCharacter.Character {
    /**
     * When false, render skips the behavior and only draws, so the AI stops deciding but stays on
     * screen.
     */
    public boolean m_bBehave = true;
    com.bravenex.dragonutz.Characters.BasicCharacter.Character m_attachedCharacter;

    public AiBasicBehavior m_Behavior;

    public AiCharacter(AiBasicBehavior behavior, float nBaseKiLevel, float fScale, Vector2 pos, String skin, Color bodyColor, Color eyesOutColor, Color eyesInColor, Color auraColor, Color HairColor, String strHairStyle){
        super(nBaseKiLevel, "Fighter", fScale, pos,skin, bodyColor, eyesOutColor, eyesInColor, auraColor, HairColor, strHairStyle);
        m_Behavior = behavior;
        // Touch is disabled, so scene2d hit detection skips this actor.
        setTouchable(Touchable.disabled);
        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
               // It is the player's main character that is stopped here, not this AI.
               AiCharacter.this.m_fatherScreen.GetMainCharacter().StopMove();
            }

            public boolean touchDragged(InputEvent input,int screenX, int screenY,
                                        int pointer){
                return false;
            }
        });
    }

    public AiCharacter(AiBasicBehavior behavior){
        // Defaults: base ki 100, scale 0.5, spawn at (5000,100) and a blue aura, with skin and the
        // other colors null.
        this(behavior, 100.0f, 0.5f, new Vector2(5000,100),null, null, null, null,new Color(Color.BLUE), null, null);
    }

    public AiCharacter(AiBasicBehavior behavior, float nBaseKiLevel, float fScale, Vector2 pos, String skin, CharacterStyle customStyle, String strHairStyle){
        // Every color comes from customStyle, so it must not be null.
        this(behavior,nBaseKiLevel,fScale,pos,skin,customStyle.m_bodyColor,customStyle.m_eyesOutColor,customStyle.m_eyesInColor,customStyle.m_auraColor, customStyle.m_hairColor,strHairStyle);
    }

    @Override
    public void render() {
        if (m_Behavior != null && m_bBehave){
            // The behavior is rebound to this character before every Behave, so it always acts on
            // the character being rendered.
            m_Behavior.SetCharacter(this);
            m_Behavior.Behave();
        }
        super.render();
    }

    @Override
    public void Revive() {
        super.Revive();
    }

    @Override
    public void ReviveAndChangeAppearance(float x, float y, double baseKi, ArrayList<String> spineSkins, Color AuraColor, Color bodyColor, HairStyle style) {
        // This calls the Revive override above, which only delegates to the base.
        Revive();

        super.ReviveAndChangeAppearance(x, y, baseKi, spineSkins, AuraColor, bodyColor, style);
    }
}
