/*
 * Circular Box2D rock that keeps its drawn sprite in step with its physics body, lifts itself when
 * a charging character is near, and dies on a second overlapping contact. The body is built in
 * CreateModel, either straight from the constructor or later when the caller passes false. Draw
 * then reads the body each frame to move and rotate the actor, after applying any lift force.
 * AddContact and RemoveContact share one counter, so they must be called in pairs for the count to
 * stay meaningful.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Rocks;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

import java.util.Random;

public class Rock extends BasicBox2DObject {
	
	/**
	 * Number of contacts currently touching this rock. AddContact raises it and kills the rock
	 * once it passes 1; RemoveContact lowers it.
	 */
	int m_nNumOfContacts;
	
	public Rock(FightingScreen fatherScreen, Sprite sprite, float transparency)
	{
		this(fatherScreen,sprite,transparency,true);
	}
	
	public Rock(FightingScreen fatherScreen, Sprite sprite, float transparency,boolean bCreateModel)
	{
		super(fatherScreen, sprite, transparency);

		// With false no body is made here, and Draw returns early while m_body is null.
		if (bCreateModel)
			CreateModel();
		
		m_nNumOfContacts = 0;
	}
	
	@Override
	public void CreateModel()
	{
		BodyDef ballBodyDef = new BodyDef();
	    ballBodyDef.type = BodyDef.BodyType.DynamicBody;

	    CircleShape shape = new CircleShape();
        FixtureDef fd = new FixtureDef();
        fd.density = 30.0f;
        fd.friction = 0.75f;					 
        fd.restitution = 0.05f;				 
        fd.shape = shape;
	    // The radius is 0.4 of the scaled sprite width, converted to meters. For example, width
	    // 12.5 with scaleX 2 gives 25/2.5 = 10 pixels, so the circle sits inside the sprite's
	    // edges.
	    shape.setRadius(Box2dGlobals.PixelsToMeters((getSprite().getWidth()*getSprite().getScaleX())/2.5f));
	    
	    m_body = m_fatherScreen.getBox2dWorld().createBody(ballBodyDef);
	    
	    m_body.setUserData(this);
	    
	    Fixture fixture = m_body.createFixture(fd);
        
        Filter filter = fixture.getFilterData();
        filter.categoryBits = (Box2dGlobals.CF_ROCK);
        // The category and mask bits decide which other fixtures this rock collides with.
        filter.maskBits = (Box2dGlobals.CM_ROCK);
        fixture.setFilterData(filter);
        
	    // Box2D copies the shape into the fixture, so the native shape can be freed once the
	    // fixture exists.
	    shape.dispose();
	    
	    super.CreateModel();
	}
	
	@Override
	public void Draw(Batch batch) {
		
		if (m_body==null || m_bIsDead)
			return;
		
		Array<Actor> listActors = m_fatherScreen.getStage().getActors();
		
		//Charging characters lift nearby rocks
		for (Actor actor : listActors)
		{
			if(actor instanceof Character)
			{
				Character chara = (Character)actor;
				
				if (chara.GetCharacterStatus().GetStatus()==CharacterStatus.ECharacterStatus.CHARGE)
				{
					float fX = Box2dGlobals.PixelsToMeters(chara.getX());
					float fY = Box2dGlobals.PixelsToMeters(chara.getY());
					
					Vector2 ballPos = m_body.getPosition();
					
					Random rand = new Random();
					
					// The force is applied only within 6 meters of the character's actor x and y.
					// It is mass*330 upward, giving every rock the same base upward acceleration,
					// plus a random 0 to 20 of jitter.
					if (ballPos.dst(fX, fY)<6.0f)
						m_body.applyForce(new Vector2(0.0f,m_body.getMass()*330.0f+20.0f*rand.nextFloat()), m_body.getWorldCenter(), true);
				}
			}
		}
		
		Vector2 pos = m_body.getPosition();
		// The body position is the circle's center in meters. Subtracting half the actor size
		// places the actor's lower-left corner so the sprite is centered on the body.
		setPosition(Box2dGlobals.MetersToPixels(pos.x) - getWidth()/2, Box2dGlobals.MetersToPixels(pos.y) - getHeight()/2);
		
		// Box2D angles are in radians, while actor rotation is in degrees.
		setRotation(m_body.getAngle()*MathUtils.radiansToDegrees);
		
		super.Draw(batch);
	}
	
	public void AddContact()
	{
		m_nNumOfContacts++;
		
		// One contact is tolerated; the second concurrent one (count 0, then 1, then 2) calls Die.
		if (m_nNumOfContacts>1)
			Die();
	}
	
	public void RemoveContact()
	{
		m_nNumOfContacts--;
	}
	
}
