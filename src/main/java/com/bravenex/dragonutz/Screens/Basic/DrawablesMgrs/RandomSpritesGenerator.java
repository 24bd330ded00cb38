package com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

import java.util.Random;

public class RandomSpritesGenerator {

    // This function will generate sprites and load them into the MgrToFill
    // the input is as follow
    // MgrToFill is the drawable we are going to fill with sprites
    // listTextures is the textures from which we will derive the sprites
    // fatherScreen is the parent screen of the generated sprites
    // bCompletelyRandomX tells the generator if we want to completely randomly set the
    //                    X of the sprite (or otherwise set them so they are seperated
    //                    by the screen size divided by nSpritesPerViewport)
    // bRandomY weather to randomize the Y for each sprite
    // yOffset the offset of the lowest position the Y can be in case of a random Y
    //    or deterministic dist of Y
    // fParallaxMin is the minimum Parallax distance Z
    // fParallaxMax is the maximum Parallax distance Z
    // fMinScale is the minimum scale the sprite will randomly take
    //  (this will be used only if it is a sprite)
    // fMaxScale is the maximum scale the sprite will randomly take
    //  (this will be used only if it is a sprite)
    // transperancy is the sprite transperancy, it is ignored if isSprite is false
    public static void Generate(BasicDrawableManager MgrToFill, Array<Texture> listTextures, FightingScreen fatherScreen,
                                boolean bCompletelyRandomX, boolean bRandomY, int yOffset, int nSpritesPerViewport,
                                float fParallaxMin, float fParallaxMax, float fMinScale,
                                float fMaxScale, float transparency, boolean isSprite) {
        // Unseeded, so each call produces a different layout.
        Random rand = new Random();
        int nTextureNum = 0;
        float fParallaxDistance = fParallaxMin;
        float fScale = fMinScale;
        float x = 0;
        float y = yOffset;

        // One pass per viewport-wide room segment, with nSpritesPerViewport attempts in each.
        for(int i = 0; i < fatherScreen.m_nRoomLength; i++) {
            // for every viewpoint in the room we will draw the sprites
            for(int j = 0; j < nSpritesPerViewport; j++) {
                // for every sprite in the viewpoint we will draw a sprite
                if(listTextures.size > 1)
                    nTextureNum = (int)(rand.nextFloat() * listTextures.size);

                if(fParallaxMin != fParallaxMax)
                {
                    // Parallax grows linearly with segment index and never reaches fParallaxMax.
                    // For example, min 0.5, max 0.9 and room length 4 give 0.5, 0.6, 0.7, 0.8.
                    float fLoopPercentage = (float)i/(float)(fatherScreen.m_nRoomLength);
                    fParallaxDistance = fLoopPercentage * (fParallaxMax - fParallaxMin) + fParallaxMin;
                    // Rounding to two decimals makes sprites in one segment share a distance,
                    // which cuts projection switches in draw.
                    fParallaxDistance = (float)Math.round(fParallaxDistance * 100)/100;
                }

                if(fMinScale != fMaxScale)
                {
                    fScale = rand.nextFloat() * (fMaxScale - fMinScale) + fMinScale;
                }

                if(bRandomY) {
                    // yOffset/2 is integer division, and the texture height is unscaled here.
                    float yMax = fatherScreen.m_nRoomHeight * fatherScreen.m_nCamHeight - yOffset/2 - (listTextures.get(nTextureNum).getHeight());
                    float yMin = yOffset;
                    y = rand.nextFloat() * (yMax - yMin) + yMin;
                }

                if(!isSprite) {
                    // Plain drawables cannot scale, so scale is forced to 1 before the x range is
                    // computed.
                    fScale = 1.0f;
                }

                if(bCompletelyRandomX)
                {
                    float xMax = fatherScreen.m_nRoomLength * fatherScreen.m_nCamWidth - (listTextures.get(nTextureNum).getWidth() * fScale);
                    // The range starts one scaled width left of zero, so sprites may sit partly
                    // off the left edge.
                    float xMin = -(listTextures.get(nTextureNum).getWidth() * fScale);
                    x = rand.nextFloat() * (xMax - xMin) + xMin;
                }
                else {
                    if(i == 0 && j == 0)
                    {
                        // The first sprite. For example, camera width 800 at segment 0 gives -400.
                        x = fatherScreen.m_nCamWidth * i - fatherScreen.m_nCamWidth/2;
                    }
                    else
                    {
                        float xMin = x + (fatherScreen.m_nCamWidth / nSpritesPerViewport);
                        // xMin equals xMax, so each sprite stands one camera width divided by
                        // nSpritesPerViewport after the one before: 800 and 2 give -400, 0, 400...
                        float xMax = xMin;
                        x = rand.nextFloat() * (xMax - xMin) + xMin;
                    }
                }

                // Positions past the room's right edge are skipped, so fewer than roomLength ×
                // nSpritesPerViewport drawables may be added.
                if(x > fatherScreen.m_nRoomLength * fatherScreen.m_nCamWidth)
                    continue;

                if(isSprite) {
                    Sprite spriteToAdd = new Sprite(listTextures.get(nTextureNum));
                    // fScale 0.5 yields half the texture size.
                    spriteToAdd.setScale(fScale);
                    spriteToAdd.setPosition(x, y);
                    BasicSpriteDrawable drawable = new BasicSpriteDrawable(spriteToAdd, fParallaxDistance, transparency);
                    MgrToFill.add(drawable);
                }
                else {
                    BasicDrawable drawable = new BasicDrawable(listTextures.get(nTextureNum), x, y, fParallaxDistance);
                    MgrToFill.add(drawable);
                }
            }
        }

        // Sorted so that draw switches projection once per distinct distance.
        MgrToFill.sort();
    }
}
