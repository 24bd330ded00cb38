/*
 * STAND-IN for the MTX UI helper library (com.moribitotech.mtx), which no registry serves. Written
 * from this project's callers only: the project's fighters are plain scene2d actors.
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AbstractActor extends Actor
{
}
