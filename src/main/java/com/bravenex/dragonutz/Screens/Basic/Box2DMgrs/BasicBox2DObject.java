/*
 * Joins a sprite drawable to a physics body and a life cycle. A start position, angle and velocity
 * can be stored before the model is created. CreateModel marks the object as created and applies
 * the stored values to the body. Draw shows the sprite only while a body is set, the model has
 * been created and the object is alive. Die asks the owning screen once to remove the body.
 */
package com.bravenex.dragonutz.Screens.Basic.Box2DMgrs;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.bravenex.dragonutz.Screens.Basic.DrawablesMgrs.BasicSpriteDrawable;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class BasicBox2DObject extends BasicSpriteDrawable {

	/** The body, Note: not ititialize if there is no need for it **/
	public Body m_body;
    public FightingScreen m_fatherScreen;
    public boolean m_bIsDead;
    public boolean m_bWasModelCreated;
    protected float m_ftempX;
    protected float m_ftempY;
    protected float m_ftempAngle;
    protected float m_ftempXVelocity;
    protected float m_ftempYVelocity;
    boolean m_bUseTempValues;


	public BasicBox2DObject(FightingScreen fatherScreen, Sprite sprite, float transparency) {
		super(sprite, 1.0f, transparency);
		m_fatherScreen = fatherScreen;
        m_bIsDead = false;
        m_bWasModelCreated = false;
        m_ftempX = 0.0f;
        m_ftempY = 0.0f;
        m_ftempAngle = 0.0f;
        m_ftempXVelocity = 0.0f;
        m_ftempYVelocity = 0.0f;
        m_bUseTempValues = false;
	}

    public Body GetModel() {
        return m_body;
    }

    public void CreateModel() {
        m_bWasModelCreated = true;
        // The stored values are applied only when m_body was assigned before this call and
        // SetTempParamsForModelCreation was used; otherwise only the created flag changes.
        if(m_body != null && m_bUseTempValues) {
            m_body.setTransform(m_ftempX, m_ftempY, m_ftempAngle);
            m_body.setLinearVelocity(m_ftempXVelocity, m_ftempYVelocity);
        }
    }

    public void SetTempParamsForModelCreation(float x, float y, float angle, float xVelocity, float yVelocity) {
        m_ftempX = x;
        m_ftempY = y;
        m_ftempAngle = angle;
        m_ftempXVelocity = xVelocity;
        m_ftempYVelocity = yVelocity;
        m_bUseTempValues = true;
    }

    @Override
    public void Draw(Batch batch)
    {
        if(m_body != null && !m_bIsDead && m_bWasModelCreated) {
            super.Draw(batch);
        }
    }

    public void Die()
    {
        // This guard makes repeated calls ask the screen to remove the body only once.
        if(!m_bIsDead) {
            m_fatherScreen.RemoveBody(this);
            m_bIsDead = true;
        }
    }
}
