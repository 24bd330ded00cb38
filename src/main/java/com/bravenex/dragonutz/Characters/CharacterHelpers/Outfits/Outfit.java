/*
 * Plain data holder for one wearable outfit: the skin name and store code used for lookups, two
 * bonus multipliers and the store image, all set once by the constructor and left public.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.Outfits;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Outfit {
    public String m_actualSkinName;
    public String m_code;
    public float m_defenseBonus;
    public float m_expBonus;
    public TextureRegion m_storeImg;

    public Outfit(String a_actualSkinName,
                  String a_code,
                  float a_defenseBonus,
                  float a_expBonus,
                  TextureRegion a_storeImg){
        m_actualSkinName = a_actualSkinName;
        m_code = a_code;
        m_defenseBonus = a_defenseBonus;
        m_expBonus = a_expBonus;
        m_storeImg = a_storeImg;
    }
}
