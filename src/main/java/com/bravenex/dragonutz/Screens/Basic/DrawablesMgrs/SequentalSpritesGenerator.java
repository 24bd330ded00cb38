package com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs;

import com.badlogic.gdx.graphics.Texture;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class SequentalSpritesGenerator {

    // This function will generate drawables placed one after the other and load them into the MgrToFill
    // the input is as follow
    // MgrToFill is the drawable we are going to fill with sprites
    // texture is the texture every drawable uses
    // fatherScreen is the parent screen of the generated sprites
    // yOffset the Y position of every generated drawable
    public static void Generate(BasicDrawableManager MgrToFill, Texture texture, FightingScreen fatherScreen,
                                int yOffset) {
        for(int i = 0; i < fatherScreen.m_nRoomLength; i++)
        {
            // Tiles sit edge to edge at parallax 1, one per room segment. For example, width 256
            // gives x of 0, 256, 512.
            BasicDrawable drawable = new BasicDrawable(texture, texture.getWidth() * i, yOffset, 1.0f);
            MgrToFill.add(drawable);
        }
    }
}
