/*
 * Binds a list of transformation tiers to one character and game so they can be run or re-armed
 * together.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.Transformations;

import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.DragonRollX;

public class Transformations {
    private Array<Transformation> m_Transformations;
    private com.bravenex.dragonutz.Characters.BasicCharacter.Character m_attachedCharacter;
    private DragonRollX m_game;

    public Transformations(Array<Transformation> transformations, com.bravenex.dragonutz.Characters.BasicCharacter.Character attachedCharacter, DragonRollX game){
        m_Transformations = transformations;
        m_attachedCharacter = attachedCharacter;
        m_game = game;
    }


    /**
     * Clears each tier's done flag; the flags live in the Transformation objects of the array
     * passed in, so any other holder of that array is re-armed too.
     */
    public void Reset(){
        for (int i = 0 ; i < m_Transformations.size ; i++){
            m_Transformations.get(i).m_btransformDone = false;
        }
    }

    /**
     * Runs every tier in list order on each call; several tiers can trigger in one call when the
     * character's Ki jumps past more than one threshold.
     */
    public void Transform(){
        for (int i = 0 ; i < m_Transformations.size ; i++){
            m_Transformations.get(i).Transform(m_attachedCharacter, m_game);
        }
    }


}
