/*
 * Player-controlled fighter with a touch listener for charging. Pressing the character sets
 * CHARGE, raises the pressed flag and plays a charge sound whose id is kept. Releasing resets the
 * status to NORMAL, clears the flag and stops that sound. create reads the current outfit's ki
 * bonus from the game, and GetKiBonus returns that cached value. Render cuts the charge sound once
 * the status becomes SHOOT_KI_BALL.
 */
package com.bravenex.dragonutz.Characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class UserCharacter extends com.bravenex.dragonutz.Characters.BasicCharacter.Character {

    /**
     * Stays 0 until create runs.
     */
    float m_fKiBonus;
    /**
     * Id of the playing charge sound; touchUp, render and StopSounds pass it so only that instance
     * is stopped.
     */
    long soundId;

    public UserCharacter(){
        // Defaults: ki 100, the "DragonOutfit" skin and a red aura, with the other colors and hair
        // style null.
        this(100.0,"DragonOutfit", null,null,null,new Color(Color.RED), null, null);
    }

    public UserCharacter(CharacterDetails details){
        this(details.m_dKi,details.m_strSkin,details.m_bodyColor,details.m_eyesOutColor,details.m_eyesInColor,details.m_auraColor,details.m_hairColor,details.m_strHairStyle);
    }

    public UserCharacter(double ki, String skin, Color bodyColor, Color eyesOutColor, Color eyesInColor, Color auraColor, Color HairColor, String strHairStyle){
        // Every user character starts at scale 0.5 at position (200,100).
        super(ki, "Fighter",0.5f,new Vector2(200,100),skin, bodyColor, eyesOutColor, eyesInColor, auraColor, HairColor, strHairStyle);

        // Touch is enabled so the listener below receives touches on the character.
        setTouchable(Touchable.enabled);

        addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A touch while another one holds the character is not claimed, so only one
                // charge loop plays at a time.
                if (!super.touchDown(event, x, y, pointer, button))
                    return false;

                // slow motion
                if (m_bIsInSlowMotion) {
                    // A touch during slow motion only ends it: no charge starts and the pressed
                    // flag stays unchanged.
                    StopSlowMotion();
                }
                else {
                    m_statusCharacter.SetStatus(CharacterStatus.ECharacterStatus.CHARGE);
                    // true is passed as the last argument, and the returned id is stored so this
                    // sound can be stopped later.
                    soundId = m_audioMgr.PlaySound("charge", 0.7f, 1f, 0f,true);

                    m_bCharacterPressed = true;
                }
                // Returning true claims the touch, so this listener also gets the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Release always sets NORMAL, whatever status the character reached while held.
                m_statusCharacter.SetStatus(CharacterStatus.ECharacterStatus.NORMAL);
                m_bCharacterPressed = false;
                m_audioMgr.StopSound("charge",soundId);

                if (getTapCount() == 2){
                }
            }

            public boolean touchDragged(InputEvent input,int screenX, int screenY,
                                        int pointer){
                super.touchDragged(input, screenX, screenY, pointer);
                return false;
            }
        });
    }

    @Override
    public void create(FightingScreen fatherScreen) {
        super.create(fatherScreen);
        // The game is cast to DragonRollX, so fatherScreen must belong to that game class.
        m_fKiBonus =  ((DragonRollX)m_fatherScreen.getGame()).m_OutfitsMgr.GetCurrentCharKiBonus();
    }

    @Override
    public void render() {
        super.render();

        // The charge sound stops as soon as a shot begins rather than waiting for the finger to
        // lift.
        if (GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.SHOOT_KI_BALL){
            m_audioMgr.StopSound("charge",soundId);
        }



    }

    /**
     * Lets other code silence the charge sound outside the touch handlers.
     */
    public void StopSounds(){
        m_audioMgr.StopSound("charge",soundId);
    }

    @Override
    public float GetKiBonus() {
        // Returns the value cached in create; it is not re-read if the outfit changes later.
        return m_fKiBonus;
    }

}
