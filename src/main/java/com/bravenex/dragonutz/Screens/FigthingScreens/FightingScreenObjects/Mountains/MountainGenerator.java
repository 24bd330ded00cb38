/*
 * Fills a manager with randomly placed mountains at one fixed height across the whole room. The
 * loop runs while i is below m_nRoomLength * nSpritesPerViewport; a room length of 3 with 2.5 per
 * viewport gives 7.5, so eight mountains. Each x is uniform over [0, room length * camera width).
 * The texture is chosen at random when more than one is given, and the scale is fixed when min
 * equals max.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Mountains;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DManager;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

import java.util.Random;

public class MountainGenerator {
	/**
	 * Generate mountains in the passed manager, with the given textures
	 */
    public static void GenerateLevelStart(BasicBox2DManager MgrToFill, Array<Texture> listTextures, FightingScreen fatherScreen, int yOffset, float nSpritesPerViewport, float fMinScale, float fMaxScale, float transparency){
    	Random rand = new Random();
    	int nTextureNum = 0;
    	float fScale = fMinScale;
    	float x,y;
    	y = yOffset;
    	
    	for (int i = 0; i < fatherScreen.m_nRoomLength*nSpritesPerViewport; i++){
    		// listTextures must hold at least one texture, since index 0 is read when it has one
    		// entry.
    		if (listTextures.size > 1)
    			nTextureNum = (int)(rand.nextFloat()*listTextures.size);
    		
    		if (fMinScale != fMaxScale)
    			fScale = rand.nextFloat()*(fMaxScale-fMinScale) + fMinScale;
    			
    		float xMax = fatherScreen.m_nRoomLength*fatherScreen.m_nCamWidth;
    		float xMin = 0;
    		
    		x = rand.nextFloat()*(xMax - xMin) + xMin;
    		
    		Sprite spriteToAdd = new Sprite(listTextures.get(nTextureNum));
    		spriteToAdd.setPosition(x, y);
    		spriteToAdd.setSize(spriteToAdd.getWidth(), spriteToAdd.getHeight());
    		spriteToAdd.setOrigin(spriteToAdd.getWidth()/2.0f, spriteToAdd.getHeight()/2.0f);
    		// Sprite.scale adds to the current scale of 1, so fScale 0.5 makes the mountain 1.5
    		// times its texture size.
    		spriteToAdd.scale(fScale);
    		
    		// This constructor builds the Box2D body at once from the sprite, so position and
    		// scale must be set before it.
    		BasicBox2DObject drawable = new Mountain(fatherScreen, spriteToAdd, transparency);

    		MgrToFill.add(drawable);
    	}
    }
}
