/*
 * Declares an empty class with no fields or methods.
 */
package com.bravenex.dragonutz.Screens.Basic.Box2DMgrs;

public class Box2DFactory {
}
