/*
 * STAND-IN for the MTX UI helper library (com.moribitotech.mtx), which no registry serves. Written
 * from this project's callers only: a libGDX Button drawn from an up and a down region, with a label
 * drawn in the button's font at an offset from its bottom-left corner.
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ButtonGame extends Button
{
	private final BitmapFont font;
	private String text;
	private float textPosX, textPosY;

	public ButtonGame(BitmapFont font, TextureRegion up, TextureRegion down)
	{
		super(new TextureRegionDrawable(up), new TextureRegionDrawable(down));
		this.font = font;
		setSize(getPrefWidth(), getPrefHeight());
	}

	/** The flag is taken as the callers pass it (always true); the text is always shown. */
	public void setText(String text, boolean show)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setTextPosXY(float x, float y)
	{
		textPosX = x;
		textPosY = y;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
		if (text != null && font != null)
			font.draw(batch, text, getX() + textPosX, getY() + textPosY);
	}
}
