/*
 * Shared Box2D constants: a 100 pixels-per-meter scale with its two converters, plus single-bit
 * collision categories and the masks that decide which kinds of body touch each other.
 */
package com.bravenex.dragonutz.Box2dGlobals;

public class Box2dGlobals {

    public static final float METERS_TO_PIXELS = 100.0f;
    public static final float PIXELS_TO_METERS = 0.01f;

    /**
     * Each category is its own bit so masks can OR them; Box2D lets two fixtures collide only when
     * each mask contains the other's category.
     */
    public static short CF_BOUNDARIES = 0x0001;
    public static short CF_USER_CHARACTER = 0x0002;
    public static short CF_AI_ENEMY_CHARACTER = 0x0004;
    public static short CF_AI_ALLY_CHARACTER = 0x0008;
    public static short CF_ROCK = 0x0010;
    public static short CF_MOUNTAIN = 0x0020;



    // Collide mask
    public static short CM_BOUNDARIES = (short) (CF_USER_CHARACTER | CF_AI_ENEMY_CHARACTER | CF_AI_ALLY_CHARACTER | CF_ROCK | CF_MOUNTAIN);
    public static short CM_USER_CHARACTER = (short) (CF_BOUNDARIES | CF_AI_ENEMY_CHARACTER | CF_ROCK | CF_MOUNTAIN);
    public static short CM_AI_ENEMY_CHARACTER = (short) (CF_BOUNDARIES | CF_USER_CHARACTER | CF_ROCK | CF_MOUNTAIN);
    /**
     * Allies are left out of the user and enemy masks, so allies pass through both fighters and
     * hit only boundaries and rocks.
     */
    public static short CM_AI_ALLY_CHARACTER = (short) (CF_BOUNDARIES | CF_ROCK);
    public static short CM_ROCK = (short) (CF_BOUNDARIES | CF_AI_ENEMY_CHARACTER | CF_AI_ALLY_CHARACTER | CF_USER_CHARACTER | CF_ROCK);
    /**
     * Neither rock nor mountain lists the other, so they never collide, while rocks do collide
     * with rocks.
     */
    public static short CM_MOUNTAIN = (short) (CF_BOUNDARIES | CF_AI_ENEMY_CHARACTER | CF_USER_CHARACTER);

    /**
     * Example: 250 pixels times 0.01 gives 2.5 meters, and MetersToPixels turns that back into 250
     * because the factors are reciprocals.
     */
    public static float PixelsToMeters(float fPixels){
        return PIXELS_TO_METERS * fPixels;
    }

    public static float MetersToPixels(float fMeters){
        return METERS_TO_PIXELS * fMeters;
    }
}
