/*
 * Scatters rock objects over a fighting screen and registers each one with the screen's rock
 * manager. GenerateLevelStart lays out a fixed count across the whole room, building bodies at
 * once and placing them with setTransform. GenerateRocks spawns a random-sized burst inside a
 * given rectangle, and those bodies are built later from stored start parameters that include a
 * velocity. Both methods pick a texture from the screen's rock textures, size the sprite to 12.5
 * with its origin at the center, and add a random extra scale.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Rocks;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

import java.util.Random;

public class RockGenerator {
	
	public static void GenerateLevelStart(FightingScreen fatherScreen,boolean bRandomY,int yOffset,int nSpritesPerViewport,
			float fMinScale,float fMaxScale,float transparency,boolean bRandomizeAngle)
	{
		Random rand = new Random();
		
		Array<Texture> listTextures = fatherScreen.GetRocksTextures();
		
		int nTextureNum = 0;
		
		float fScale = fMinScale;
		
		float y = yOffset;
		
		float angle = 0.0f;
		
		// Makes m_nRoomLength * nSpritesPerViewport rocks; for example, 4 room screens at 10 per
		// viewport give 40.
		for (int i = 0; i < fatherScreen.m_nRoomLength; i++)
		{
			for (int j = 0; j < nSpritesPerViewport; j++)
			{
				
				// With a single texture the index stays 0 and no random draw is made.
				if (listTextures.size>1)
					nTextureNum = (int)(rand.nextFloat() * listTextures.size); 
				
				if (bRandomizeAngle)
					angle = rand.nextFloat()*MathUtils.PI * 2.0f;
				
				// Equal bounds leave fScale at fMinScale for every rock.
				if (fMinScale!=fMaxScale)
					fScale = rand.nextFloat() * (fMaxScale-fMinScale) + fMinScale;
				
				// Without random y, every rock keeps y = yOffset.
				if (bRandomY)
				{
					// yOffset/2 is integer division, so a yOffset of 5 removes 2. Subtracting the
					// texture height leaves room for the rock below the room's top.
					float yMax = fatherScreen.m_nRoomHeight*fatherScreen.m_nCamHeight-yOffset/2-listTextures.get(nTextureNum).getHeight();
					float yMin = yOffset;
					
					y = rand.nextFloat() * (yMax - yMin) + yMin;
				}
				
				// x spans the full room width in pixels, which is the room length in screens times
				// the camera width.
				float xMax = fatherScreen.m_nRoomLength*fatherScreen.m_nCamWidth;
				float xMin = 0.0f;
				
				float x = rand.nextFloat() * (xMax - xMin) + xMin;
				
				Sprite spriteToAdd = new Sprite(listTextures.get(nTextureNum));
				float fSize = 12.5f;

				float fOriginSize = fSize/2.0f; 
				spriteToAdd.setSize(fSize,fSize);
				spriteToAdd.setOrigin(fOriginSize,fOriginSize);
				// Sprite.scale adds to the current scale, so an fScale of 1 makes the scale 2 and
				// the scaled size 25.
				spriteToAdd.scale(fScale);
				BasicBox2DObject drawable = new Rock(fatherScreen,spriteToAdd,transparency);
				Vector2 vec = new Vector2();
				// The constructor already built the body, so it is moved to the pixel position
				// converted to meters, with the chosen angle in radians.
				drawable.GetModel().setTransform(vec.set(Box2dGlobals.PixelsToMeters(x),
						Box2dGlobals.PixelsToMeters(y)),angle);
				
				fatherScreen.GetRocksMgr().add(drawable);
			}
		}
	}
	
	public static void GenerateRocks(FightingScreen fatherScreen,
			float xMin,
			float xMax,
			float yMin,
			float yMax,
			
			float xMinVelocity,
			float xMaxVelocity,
			float yMinVelocity,
			float yMaxVelocity,
			
			int nMinNumOfRocks,
			int nMaxNumOfRocks,
			
			float fMinScale,
			float fMaxScale,
			
			boolean bRandomizeAngle)
	{
		Random rand = new Random();
		
		Array<Texture> listTextures = fatherScreen.GetRocksTextures();
		
		int nTextureNum;
		
		float angle = 0.0f;
		
		// A float count is compared against an int loop index. With min 3, max 5 and a draw of
		// 3.4, i runs from 0 to 3, giving four rocks; the result ranges from min up to max.
		float numOfRocks = rand.nextFloat()*(nMaxNumOfRocks-nMinNumOfRocks)+nMinNumOfRocks;
		
		for (int i = 0; i < numOfRocks; i++)
		{
			float x = rand.nextFloat() * (xMax - xMin) + xMin;
			float y = rand.nextFloat() * (yMax - yMin) + yMin;
			
			float xVel = rand.nextFloat() * (xMaxVelocity - xMinVelocity) + xMinVelocity;
			float yVel = rand.nextFloat() * (yMaxVelocity - yMinVelocity) + yMinVelocity;
			
			float fScale = rand.nextFloat() * (fMaxScale-fMinScale) + fMinScale;
			
			if (bRandomizeAngle)
				angle = rand.nextFloat()*MathUtils.PI * 2.0f;
			
			// Unlike GenerateLevelStart, the texture index and scale are drawn every time, even
			// with one texture or equal bounds.
			nTextureNum = (int)(rand.nextFloat() * listTextures.size); 
			
			Sprite spriteToAdd = new Sprite(listTextures.get(nTextureNum));
			float fSize = 12.5f;

			float fOriginSize = fSize/2.0f; 
			spriteToAdd.setSize(fSize,fSize);
			spriteToAdd.setOrigin(fOriginSize,fOriginSize);
			spriteToAdd.scale(fScale);
			// Passing false defers body creation, and opacity is fixed at full here.
			Rock drawable = new Rock(fatherScreen,spriteToAdd,1.0f,false);
			
			// No body exists yet, so the position (converted to meters), the angle and the
			// velocities (passed without conversion) are handed over for later model creation.
			drawable.SetTempParamsForModelCreation(Box2dGlobals.PixelsToMeters(x),
					Box2dGlobals.PixelsToMeters(y),angle,xVel,yVel);
			
			fatherScreen.GetRocksMgr().add(drawable);
		}
	}

}
