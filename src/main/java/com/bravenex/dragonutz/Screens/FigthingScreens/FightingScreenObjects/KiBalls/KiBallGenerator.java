/*
 * Spawns a random number of ki balls and queues them in the screen's rocks manager. Each ball
 * draws its position, velocity and scale uniformly from the given ranges. Balls are built with
 * bCreateModel false, so no Box2D body is made here. Instead, the pixel position is converted to
 * meters and handed over with the velocity and a zero angle through SetTempParamsForModelCreation.
 * The first overload can produce SoccerBall instances; the second always builds plain KiBalls and
 * takes its power as a float.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

import java.util.Random;

public class KiBallGenerator {
	public static void GenerateKiBall(FightingScreen fatherScreen, Texture texture, float xMin, float xMax, float yMin,
			float yMax, float xMinVelocity, float xMaxVelocity, float yMinVelocity, float yMaxVelocity,
			int nMinNumOfRocks, int nMaxNumOfRocks, float fMinScale, float fMaxScale, boolean bRandomizeAngle,
			Color clr, double fKiBallPower, boolean isSoccerBall, Character chara) {

		Random rand = new Random();
		float angle = 0.0f;
		// The count is a float in [min, max) and the loop runs while i is below it, so the ball
		// count is its ceiling; min 2, max 5 and a draw of 0.5 give 3.5, so four balls. With min
		// equal to max exactly that many are made.
		float numOfRocks = rand.nextFloat() * (nMaxNumOfRocks - nMinNumOfRocks) + nMinNumOfRocks;

		for (int i = 0; i < numOfRocks; i++) {
			// Each value is uniform in [min, max); equal bounds give a fixed value.
			float x = rand.nextFloat() * (xMax - xMin) + xMin;
			float y = rand.nextFloat() * (yMax - yMin) + yMin;
			float xVel = rand.nextFloat() * (xMaxVelocity - xMinVelocity) + xMinVelocity;
			float yVel = rand.nextFloat() * (yMaxVelocity - yMinVelocity) + yMinVelocity;
			float fScale = rand.nextFloat() * (fMaxScale - fMinScale) + fMinScale;

			Sprite spriteToAdd = new Sprite(texture);
			// Every ball starts as a 12.5 px square with its origin at the centre, so the scaling
			// below grows it around that centre.
			float fSize = 12.5f;
			float fOriginSize = fSize / 2.0f;
			spriteToAdd.setSize(fSize, fSize);
			spriteToAdd.setOrigin(fOriginSize, fOriginSize);
			// Sprite.scale adds to the current scale of 1, so fScale 0.5 yields 1.5 and an 18.75
			// px ball.
			spriteToAdd.scale(fScale);
			spriteToAdd.setColor(clr);

			KiBall drawable;

			if (isSoccerBall)
				drawable = new SoccerBall(fatherScreen, spriteToAdd, 1.0f, false, fKiBallPower, chara);
			else
				drawable = new KiBall(fatherScreen, spriteToAdd, 1.0f, false, fKiBallPower, chara);

			drawable.setIgnoreBatchColor(true);

			// Position goes from pixels to meters, while the velocities are passed unconverted.
			drawable.SetTempParamsForModelCreation(Box2dGlobals.PixelsToMeters(x), Box2dGlobals.PixelsToMeters(y),
					angle, xVel, yVel);
			// The ball's body is not created here, since bCreateModel was false.
			fatherScreen.GetRocksMgr().add(drawable);

		}
	}

	/**
	 * Same random spawning as above, but always builds plain KiBalls.
	 */
	public static void GenerateKiBall(FightingScreen fatherScreen, Texture texture, float xMin, float xMax, float yMin,
			float yMax, float xMinVelocity, float xMaxVelocity, float yMinVelocity, float yMaxVelocity,
			int nMinNumOfRocks, int nMaxNumOfRocks, float fMinScale, float fMaxScale, boolean bRandomizeAngle,
			Color clr, float fKiBallPower, Character chara) {

		Random rand = new Random();
		float angle = 0.0f;
		float numOfRocks = rand.nextFloat() * (nMaxNumOfRocks - nMinNumOfRocks) + nMinNumOfRocks;

		for (int i = 0; i < numOfRocks; i++) {
			float x = rand.nextFloat() * (xMax - xMin) + xMin;
			float y = rand.nextFloat() * (yMax - yMin) + yMin;
			float xVel = rand.nextFloat() * (xMaxVelocity - xMinVelocity) + xMinVelocity;
			float yVel = rand.nextFloat() * (yMaxVelocity - yMinVelocity) + yMinVelocity;
			float fScale = rand.nextFloat() * (fMaxScale - fMinScale) + fMinScale;

			Sprite spriteToAdd = new Sprite(texture);
			float fSize = 12.5f;
			float fOriginSize = fSize / 2.0f;
			spriteToAdd.setSize(fSize, fSize);
			spriteToAdd.setOrigin(fOriginSize, fOriginSize);
			spriteToAdd.scale(fScale);
			spriteToAdd.setColor(clr);

			// Only the KiBall type is created here.
			KiBall drawable = new KiBall(fatherScreen, spriteToAdd, 1.0f, false, fKiBallPower, chara);

			drawable.setIgnoreBatchColor(true);

			drawable.SetTempParamsForModelCreation(Box2dGlobals.PixelsToMeters(x), Box2dGlobals.PixelsToMeters(y),
					angle, xVel, yVel);
			fatherScreen.GetRocksMgr().add(drawable);

		}
	}
}
