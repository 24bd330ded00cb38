/*
 * Adapts a Sprite to the drawable interface. Reads of position, size and texture come from the
 * sprite. The x, y and texture setters update both the base fields and the sprite, so the two stay
 * in step. Drawing tints the sprite with the batch color unless told to ignore it, and applies
 * transparency through the sprite's alpha-modulated draw.
 */
package com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class BasicSpriteDrawable extends BasicDrawable {
	Sprite m_sprite;
    float m_transparency;
    boolean m_bIgnoreBatchColor;

	public BasicSpriteDrawable(Sprite sprite, float parallaxDistance, float transparency) {
		super(sprite.getTexture(), sprite.getX(), sprite.getY(), parallaxDistance);
		m_sprite = sprite;
        m_transparency = transparency;
        m_bIgnoreBatchColor = false;
	}

    @Override
	public void Draw(Batch batch) {
        if(!m_bIgnoreBatchColor) {
            m_sprite.setColor(batch.getColor());
        }
        // Only a value of exactly 1 uses the plain draw; any other value, such as 0.5, is passed
        // on as the alpha modulation.
        if(m_transparency == 1.0f) {
            m_sprite.draw(batch);
        } else {
            m_sprite.draw(batch, m_transparency);
        }
	}

    public void setIgnoreBatchColor(boolean bIgnoreBatchColor) {
        m_bIgnoreBatchColor = bIgnoreBatchColor;
    }

    /**
     * Moves only the sprite and leaves the base x and y as they were; getX and getY read the
     * sprite, so they still report the new position.
     */
    public void setPosition(float x, float y) {
        m_sprite.setPosition(x, y);
    }

    public void setRotation(float degrees) {
        m_sprite.setRotation(degrees);
    }

	@Override
	public float getX() {
		return m_sprite.getX();
	}

    @Override
    public float getY() {
        return m_sprite.getY();
    }

    @Override
    public Texture getTexture() {
        return m_sprite.getTexture();
    }

    @Override
    public void setX(float x) {
        super.setX(x);
        m_sprite.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        m_sprite.setY(y);
    }

    @Override
    public void setTexture(Texture texture) {
        super.setTexture(texture);
        m_sprite.setTexture(texture);
    }

    @Override
    public float getWidth() {
        return m_sprite.getWidth();
    }

    @Override
    public float getHeight() {
        return m_sprite.getHeight();
    }

    public float getTransparency() {
        return m_transparency;
    }

    public void setTransparency(float transparency) {
        this.m_transparency = transparency;
    }

    public Sprite getSprite() {
        return m_sprite;
    }

    public void setSprite(Sprite sprite) {
        this.m_sprite = sprite;
    }
}
