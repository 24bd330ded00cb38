/*
 * STAND-IN for the MTX UI helper library (com.moribitotech.mtx), which no registry serves. Written
 * from this project's callers only: a ButtonGame that shows its up region while active and its down
 * region while not. A tap does not flip it; the callers flip it themselves.
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ButtonToggle extends ButtonGame
{
	private final Drawable upDrawable, downDrawable;
	private boolean toggleActive;

	public ButtonToggle(BitmapFont font, TextureRegion up, TextureRegion down, boolean active)
	{
		super(font, up, down);
		upDrawable = getStyle().up;
		downDrawable = getStyle().down;
		setToggleActive(active);
	}

	public boolean isToggleActive()
	{
		return toggleActive;
	}

	public void setToggleActive(boolean active)
	{
		toggleActive = active;
		getStyle().up = active ? upDrawable : downDrawable;
	}

	public void setToggleSwitch()
	{
		setToggleActive(!toggleActive);
	}

	public void setTextChange(String text)
	{
		setText(text, true);
	}
}
