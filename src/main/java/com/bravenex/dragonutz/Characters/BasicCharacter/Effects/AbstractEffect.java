/*
 * Each frame, Draw advances the effect's own clock and works out a pulsing alpha, a size and a
 * centre. It then draws the shared texture tinted with the effect's colour and puts the batch
 * colour back. Subclasses only set the colour and the pulse.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter.Effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.math.MathUtils;

/**
 * A translucent glow around a fighter whose feet are at (x, y), drawn inside an open batch. All
 * effects share one soft round texture, made on first use.
 */
public abstract class AbstractEffect
{
	static Texture s_glow;

	protected Color m_color = new Color(Color.WHITE);
	// The batch colour to put back after drawing, kept to avoid a new Color each frame.
	Color m_previousBatchColor = new Color();
	protected float m_fTime = 0;
	// How strongly the glow pulses (0 keeps it steady).
	protected float m_fPulse = 0;

	public void setColor(Color color)
	{
		m_color.set(color);
	}

	/**
	 * bDrawFull draws the whole aura; otherwise a smaller trail behind the fighter, on the side
	 * opposite to the way it faces.
	 */
	public void Draw(Batch batch, float delta, float x, float y, boolean bDrawFull, boolean bDrawToLeft)
	{
		m_fTime += delta;
		// Alpha swings 0.45 ± m_fPulse at eight radians per second; with a pulse of 0.12 it runs
		// from 0.33 to 0.57.
		float alpha = 0.45f + m_fPulse * MathUtils.sin(m_fTime * 8f);
		float width = bDrawFull ? 190f : 130f;
		float height = bDrawFull ? 250f : 160f;
		// With bDrawToLeft the trail's centre is at x + 70, otherwise at x - 70.
		float centerX = bDrawFull ? x : x + (bDrawToLeft ? 70f : -70f);
		// The glow is centred 55 px above the feet.
		float centerY = y + 55f;

		m_previousBatchColor.set(batch.getColor());
		batch.setColor(m_color.r, m_color.g, m_color.b, alpha * m_color.a);
		batch.draw(getGlow(), centerX - width / 2, centerY - height / 2, width, height);
		// Restored so that later draws in the same batch are not tinted.
		batch.setColor(m_previousBatchColor);
	}

	/** The shared texture stays for the next effect. */
	public void dispose()
	{
	}

	static Texture getGlow()
	{
		if (s_glow == null)
		{
			int size = 64;
			Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGBA8888);
			for (int py = 0; py < size; py++)
				for (int px = 0; px < size; px++)
				{
					// Maps each pixel centre into -1..1 on both axes.
					float dx = (px + 0.5f) / size * 2 - 1, dy = (py + 0.5f) / size * 2 - 1;
					float edge = 1f - (float)Math.sqrt(dx * dx + dy * dy);
					// Opaque within half the radius, then fading linearly to clear at the edge: at
					// r = 0.75 alpha is 0.5, and the corners get 0.
					pixmap.setColor(1, 1, 1, MathUtils.clamp(edge * 2f, 0f, 1f));
					pixmap.drawPixel(px, py);
				}
			s_glow = new Texture(new PixmapTextureData(pixmap, null, false, false, true));
		}
		return s_glow;
	}
}
