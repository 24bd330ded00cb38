/*
 * Holds one coloured, word-wrapped line of text with its position, wrap width and alignment, and
 * draws it through a BitmapFont that other code may share. Draw sets the tip's colour, draws, then
 * sets the font back to white.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.Helpers.Tips;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;

public class Tip {
	public float m_x;
	public float m_y;
	public float m_lineWidth;
	public int m_alignment;
	public String m_Text;
	public Color m_TextColor;
    public BitmapFont m_font;

    
    public Tip(String text, Color clr, BitmapFont fnt) {
    	this(text, clr, fnt, 0, 0, Align.left, 0);
    }

	public Tip(String text, Color clr, BitmapFont fnt, float x, float y, int alignment, float lineWidth) {
    	m_x = x;
    	m_y = y;
    	m_lineWidth = lineWidth;
    	m_alignment = alignment;
    	m_Text = text;
		// Copies the colour, so later changes to the passed Color don't alter this tip.
		m_TextColor = new Color(clr);
		m_font = fnt;
    }

    public void Draw(Batch batch) {
        m_font.setColor(m_TextColor);
        m_font.draw(batch, m_Text, m_x, m_y, m_lineWidth, m_alignment, true);
        m_font.setColor(Color.WHITE);
    }
	
}
