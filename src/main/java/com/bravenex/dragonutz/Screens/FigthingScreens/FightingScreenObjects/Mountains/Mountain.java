/*
 * A kinematic box obstacle placed at its sprite's position. Its collision box is half the scaled
 * sprite width wide and four thirds of the scaled height tall. Draw centres the sprite
 * horizontally on the body and puts the sprite's bottom edge at the body's y. On Die it reads the
 * body position first, then calls the base Die. If that left the object marked dead, it spawns
 * rocks from that position and plays an explosion sound placed relative to the main character.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Mountains;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Rocks.RockGenerator;

public class Mountain extends BasicBox2DObject {
	public Mountain(FightingScreen fatherScreen, Sprite sprite,
			float transparency) {
		this(fatherScreen, sprite, transparency, true);
	}

	public Mountain(FightingScreen fatherScreen, Sprite sprite,
			float transparency, boolean bCreateModel) {
		super(fatherScreen, sprite, transparency);

		if (bCreateModel)
			CreateModel();
	}

	@Override
	public void CreateModel() {
        //Step 1: Create the box2d body properties
        BodyDef mountainBodyDef = new BodyDef();
        // Kinematic bodies ignore gravity and collision forces, so the mountain stays where it is
        // placed unless given a velocity.
        mountainBodyDef.type = BodyDef.BodyType.KinematicBody;
        // The body origin starts at the sprite's lower-left pixel corner, converted to meters.
        mountainBodyDef.position.set(Box2dGlobals.PixelsToMeters(getSprite().getX()), Box2dGlobals.PixelsToMeters(getSprite().getY()));

        //Step 2: Create the polygon shape
        PolygonShape boxShape = new PolygonShape();
        //Make sure the shape is set right
        boxShape.setAsBox(Box2dGlobals.PixelsToMeters(getSprite().getWidth()* getSprite().getScaleX())/4.0f, Box2dGlobals.PixelsToMeters(getSprite().getHeight()* getSprite().getScaleY()/1.5f));
        
        //Step 3: Create Fixture properties and bind it to the shape
        FixtureDef fd = new FixtureDef();
        // Zero density is acceptable because a kinematic body has no mass response.
        fd.density = 0.0f;
        fd.friction = 0.0f;
        fd.restitution = 0.0f;
        fd.shape = boxShape;

        //Step 4: Create body and bind it to the fixture
        m_body = m_fatherScreen.getBox2dWorld().createBody(mountainBodyDef);
        Fixture fixture = m_body.createFixture(fd);
        
        //Step 5: Filter it
        Filter filter = fixture.getFilterData();
        filter.categoryBits = Box2dGlobals.CF_MOUNTAIN;
        filter.maskBits = Box2dGlobals.CM_MOUNTAIN;
        
        //Set it in the data
        fixture.setFilterData(filter);
        
        // Ties the body back to this object, so code holding only the body can reach the mountain.
        m_body.setUserData(this);
        
        //Cleanup
        boxShape.dispose();
        
		super.CreateModel();
	}

	@Override
	public void Draw(Batch batch) {
		if (m_body != null && m_bIsDead == false){
	
	        //Set the position of the mountain to the body
	        Vector2 pos = m_body.getPosition();
	        // Only x is offset by half of getWidth(); y is not, so the sprite's bottom edge sits
	        // at the body centre.
	        setPosition(Box2dGlobals.MetersToPixels(pos.x) - getWidth() / 2, Box2dGlobals.MetersToPixels(pos.y));
	        
	        super.Draw(batch);
		}
	}
	
	@Override
    public void Die() {
    	// Captured before the base Die runs, and used only if that call left the object marked
    	// dead.
    	float x = Box2dGlobals.MetersToPixels(m_body.getPosition().x);
    	float y = Box2dGlobals.MetersToPixels(m_body.getPosition().y);
    	
    	super.Die();
    	
    	if (m_bIsDead){
    		// The same point is given as both bounds of each axis, with velocities of -130 to 130
    		// across and 80 to 150 upward, and counts and scales taken from the screen's settings.
    		RockGenerator.GenerateRocks(m_fatherScreen, x, x, y, y, -130.0f, 130.0f, 80.0f, 150.0f, 
    				m_fatherScreen.m_nRocksMinFromExplosion, m_fatherScreen.m_nRocksMaxFromExplosion, 
    				m_fatherScreen.m_fRocksMinScale, m_fatherScreen.m_fRocksMaxScale, true);

    		// The sound uses the sprite's position and the main character's position as the
    		// listener.
    		m_fatherScreen.m_audioMgr.PlaySound("explosion",getX(), getY(), m_fatherScreen.GetMainCharacter().getX(), m_fatherScreen.GetMainCharacter().getY());
    	}
     }

}
