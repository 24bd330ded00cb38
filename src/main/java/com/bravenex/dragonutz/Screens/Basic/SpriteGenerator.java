/*
 * Declares an empty class with no fields or methods.
 */
package com.bravenex.dragonutz.Screens.Basic;

public class SpriteGenerator {
}
