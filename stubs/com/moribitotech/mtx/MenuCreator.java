/*
 * STAND-IN for the MTX UI helper library (com.moribitotech.mtx), which no registry serves. Written
 * from this project's callers only: factories for new, unplaced buttons.
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MenuCreator
{
	public static ButtonGame createCustomGameButton(BitmapFont font, TextureRegion up, TextureRegion down)
	{
		return new ButtonGame(font, up, down);
	}

	public static ButtonToggle createCustomToggleButton(BitmapFont font, TextureRegion up, TextureRegion down,
			boolean active)
	{
		return new ButtonToggle(font, up, down, active);
	}
}
