/*
 * A scene2d Actor that draws coloured, word-wrapped text through a shared BitmapFont. The shorter
 * constructor places it at x 0, y 30 with a 2000-wide line centred. The longer one takes the
 * position, alignment and wrap width. Both fix the actor's size at 2000 by 60. draw uses the
 * actor's own position, not m_x and m_y, and sets the font back to white afterwards.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class TipActor extends Actor {

	public float m_x;
	public float m_y;
	public float m_lineWidth;
	public int m_alignment;
	public String m_Text;
	public Color m_TextColor;
    public BitmapFont m_font;

    
    public TipActor(String text, Color clr, BitmapFont fnt) {
		super();
		this.setX(0);
		this.setY(30);
		this.setHeight(60);
		this.setWidth(2000);
		this.m_lineWidth = 2000;
		this.m_alignment = Align.center;
		this.m_Text = text;
		this.m_TextColor = new Color(clr);
		this.m_font = fnt;
	}

	public TipActor(String text, Color clr, BitmapFont fnt, float x, float y, int alignment, float lineWidth) {
		super();
		this.setX(x);
		this.setY(y);
		this.setHeight(60);
		this.setWidth(2000);
		this.m_lineWidth = lineWidth;
		this.m_alignment = alignment;
		this.m_Text = text;
		this.m_TextColor = new Color(clr);
		this.m_font = fnt;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		m_font.setColor(m_TextColor);
        // The text is drawn 50 above the actor's y; parentAlpha is not applied.
        m_font.draw(batch, m_Text, this.getX(), 50+this.getY(), m_lineWidth, m_alignment, true);
        m_font.setColor(Color.WHITE);
	}
}
