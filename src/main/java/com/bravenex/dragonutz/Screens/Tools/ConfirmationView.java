/*
 * Actor holding package-visible confirm and cancel ButtonGame fields; it adds no drawing, input or
 * other behavior.
 */
package com.bravenex.dragonutz.Screens.Tools;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.ButtonGame;

public class ConfirmationView extends Actor
{
	//**************************************************************************************************************************
	// Members.
	ButtonGame confirmButton;
	ButtonGame cancelButton;
	
}
