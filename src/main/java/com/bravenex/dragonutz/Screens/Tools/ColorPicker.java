/*
 * Shows a color palette image as a scene2d actor and lets the user pick a color by pressing,
 * dragging or releasing on it. The constructor loads the image as a Pixmap, kept for reading
 * pixels, and as a Texture made from it for drawing. While shown, each touch inside the actor's
 * bounds moves the selector sprite to the touch point, copies that pixel into m_SelectedColor and
 * then notifies every registered observer. Show switches drawing, hit testing and input together,
 * and the owner must call dispose to free the native and GPU memory.
 */
package com.bravenex.dragonutz.Screens.Tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public class ColorPicker extends Actor
{
	//**************************************************************************************************************************
	// Ctor's
	public			ColorPicker													()
	{
		this(true);
	}
	public			ColorPicker													(boolean bIsShown)
	{
		m_bIsShown = bIsShown;
		m_pixColorPicker = new Pixmap(Gdx.files.internal("data/Tools/Colors.png"));
		// The fixed 600x400 size set here, not the image's own size, is the area that accepts
		// touches and the height used to flip y when reading pixels.
		setWidth(600);
		setHeight(400);
		m_tColorPicker = new Texture(m_pixColorPicker);
		// Copied rather than assigned, so later set() calls never change the shared Color.WHITE
		// constant.
		m_SelectedColor = new Color(Color.WHITE);
		
		m_Selector = new Sprite(new Texture("data/Tools/Selector.png"), 37, 37);
		m_Selector.setOrigin(m_Selector.getWidth() / 2, m_Selector.getHeight() / 2);
		m_Selector.setPosition(getX() - getWidth(), getY() + getHeight());
		
		// handle input
		setTouchable(Touchable.enabled);
		this.addListener(new ClickListener()
		{
			@Override
			public boolean touchDown	(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchDown(event, x, y, pointer, button);
				
				if (m_bIsShown == true)
				{
					// check if this is relevant to us.
					if (x >= 0 && x < getWidth() &&
						y >= 0 && y < getHeight())
					{
						// Position the knob where pressed and update color selection.
						m_Selector.setPosition(x - m_Selector.getWidth() / 2 + getX(), y - m_Selector.getHeight() / 2 + getY());
						// Scene2d y grows upward but pixmap rows grow downward, so y is flipped:
						// y=300 reads row 99.
						m_SelectedColor.set(m_pixColorPicker.getPixel((int)x, (int)(getHeight() - 1 - y)));
						
						UpdateObservers();
						
						// Returning true claims the pointer, so scene2d sends the later
						// touchDragged and touchUp events for it to this listener; when hidden or
						// outside the bounds, false leaves the touch for other listeners.
						return true;
					}
				}

				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				if (m_bIsShown == true)
				{
					// check if this is relevant to us.
					if (x >= 0 && x < getWidth() &&
						y >= 0 && y < getHeight())
					{
						// Position the knob where pressed and update color selection.
						m_Selector.setPosition(x - m_Selector.getWidth() / 2 + getX(), y - m_Selector.getHeight() / 2 + getY());
						m_SelectedColor.set(m_pixColorPicker.getPixel((int)x, (int)(getHeight() - 1 - y)));
						
						// Update our observers
						UpdateObservers();
					}
				}
			}

			@Override
			public void touchDragged	(InputEvent event, float x, float y, int pointer)
			{
				super.touchDragged(event, x, y, pointer);
				
				if (m_bIsShown == true)
				{
					// check if this is relevant to us.
					if (x >= 0 && x < getWidth() &&
						y >= 0 && y < getHeight())
					{
						// Position the knob where pressed and update color selection.
						m_Selector.setPosition(x - m_Selector.getWidth() / 2 + getX(), y - m_Selector.getHeight() / 2 + getY());
						m_SelectedColor.set(m_pixColorPicker.getPixel((int)x, (int)(getHeight() - 1 - y)));
						
						// Update our observers
						UpdateObservers();
					}
				}
			}
		});
	}
	
	//**************************************************************************************************************************
	// Methods
	public void		Show														(boolean bShow)
	{
		m_bIsShown = bShow;
	}
	
	@Override
	public void draw															(Batch batch, float parentAlpha)
	{
		if (m_bIsShown)
		{
			// The palette is drawn at its own texture size at the actor's position, and the
			// selector is drawn after it so it appears on top.
			batch.draw(m_tColorPicker, getX(), getY());
			
			{
				m_Selector.draw(batch);	
			}
		}
	}
	
	public void		RegisterForUpdates											(IColorPickerObserver observer)
	{
		// Observers are kept in registration order and are not deduplicated; nothing here removes
		// one.
		m_observers.add(observer);
	}
	
	private void	UpdateObservers												()
	{
		for (int i = 0; i < m_observers.size; ++i)
		{
			// Observers get no argument and read the new color from the public m_SelectedColor
			// field.
			m_observers.get(i).ColorChanged();
		}
	}
	
	/**
	 * Frees the palette pixmap and both textures that this picker made.
	 */
	public void		dispose														()
	{
		m_pixColorPicker.dispose();
		m_tColorPicker.dispose();
		// The selector texture is reachable only through the sprite, so it is freed from there.
		m_Selector.getTexture().dispose();
	}
	
	@Override
	public Actor	hit															(float x, float y, boolean touchable)
	{
		if (m_bIsShown)
		{
			// When hidden, returning null keeps the stage from choosing this actor as the touch
			// target, so touches pass to actors beneath it.
			return super.hit(x, y, touchable);
		}
		else
		{
			return null;
		}
	}
	
	//**************************************************************************************************************************
	// Members.
	public	Sprite					m_Selector;
	public	Color					m_SelectedColor;
	private Pixmap					m_pixColorPicker;
	private	Texture					m_tColorPicker;
	private boolean					m_bIsShown;
	private	Array<IColorPickerObserver>	m_observers = new Array<IColorPickerObserver>();
}
