package com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bravenex.dragonutz.Characters.BasicCharacter.Effects.TransformableEffect;

/**
 * Natural order is ascending parallax distance, which BasicDrawableManager.sort and draw rely on.
 */
public class BasicDrawable implements Comparable<BasicDrawable> {

	/** The texture to draw **/
	Texture m_texture;

	/** The x coordinate **/
	float m_x;
	/** The y coordinate **/
	float m_y;

    /** The parallax distance, 1 signify no parallax, less then 1 where the viewer is behind, more then 1 represent the viewer in front **/
	float m_parallaxDistance;

    TransformableEffect m_effect;

	public BasicDrawable(Texture texture, float x, float y, float parallax)
	{
		m_texture = texture;
		m_x = x;
		m_y = y;
        m_parallaxDistance = parallax;

        m_effect = null;
	}

    public BasicDrawable(Texture texture, float x, float y, float parallax, TransformableEffect effect)
    {
        this(texture, x, y, parallax);
        m_effect = effect;
    }

	public void Draw(Batch batch) {
        // Draws at the texture's native size, with no scale or rotation.
        batch.draw(m_texture, m_x, m_y);
	}

	public Texture getTexture() {
		return m_texture;
	}

	public void setTexture(Texture texture)
	{
		m_texture = texture;
	}

	public float getX() {
		return m_x;
	}

	public void setX(float x) {
		m_x = x;
	}

	public float getY() {
		return m_y;
	}

	public void setY(float y) {
		m_y = y;
	}

    /** 
     * @return the parallax distance, less then 1 signifies the element is further from the camera, more then 1 represents the element is close to the camera, 1 represents 2d rendering
     **/ 
    public float getParallaxDistance()
    {
        return m_parallaxDistance;
    }

    /** the parallax distance, less then 1 signifies the element is further from the camera, more then 1 represents the element is close to the camera, 1 represents 2d rendering **/
    public void setParallaxDistance(float m_parallaxDistance) {
        this.m_parallaxDistance = m_parallaxDistance;
    }

	public float getWidth()
	{
		// Width and height come from the texture, in pixels.
		return m_texture.getWidth();
	}

	public float getHeight()
	{
		return m_texture.getHeight();
	}

    @Override
    public int compareTo(BasicDrawable compareDrawable) {
        // For example, 0.5 sorts before 1.0, so farther layers draw first and nearer layers draw
        // over them. Equal distances compare equal.
        return Float.compare(getParallaxDistance(), compareDrawable.getParallaxDistance());
    }
}
