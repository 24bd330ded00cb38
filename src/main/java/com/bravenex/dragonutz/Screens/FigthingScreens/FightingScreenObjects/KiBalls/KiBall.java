/*
 * A physics-backed projectile that carries a power value and a reference to the character that
 * fired it. Its body is a dynamic Box2D circle sized from the scaled sprite width. The fixture is
 * placed in the user or AI collision category according to the owner's type. Each Draw moves and
 * rotates the sprite to match the body before the base class draws it. Subclasses change density,
 * friction and restitution by overriding setFixtureProperties, which CreateModel calls before the
 * fixture is created.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.UserCharacter;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class KiBall extends BasicBox2DObject {
	double m_KiBallPower;
	Character m_character;

	public KiBall(FightingScreen fatherScreen, Sprite sprite, float transparency, float fKiBallPower, Character chara) {
		this(fatherScreen, sprite, transparency, true, fKiBallPower, chara);
	}

	/**
	 * Passing false skips CreateModel here, so no body exists until something builds it later;
	 * KiBallGenerator does this and supplies position and velocity through
	 * SetTempParamsForModelCreation.
	 */
	public KiBall(FightingScreen fatherScreen, Sprite sprite, float transparency, boolean bCreateModel,
			double fKiBallPower, Character chara) {
		super(fatherScreen, sprite, transparency);

		m_KiBallPower = fKiBallPower;
		// Must be assigned before CreateModel runs below, because the collision filter picks its
		// category from this character.
		m_character = chara;

		if (bCreateModel)
			CreateModel();
	}

	public Character getAttachedCharacter() {
		return m_character;
	}

	public double getPower() {
		return m_KiBallPower;
	}

	@Override
	public void CreateModel() {
		BodyDef ballBodyDef = new BodyDef();

		ballBodyDef.type = BodyDef.BodyType.DynamicBody;

		// Create a circle shape
		CircleShape shape = new CircleShape();

		// Create a fixture definition to apply our shape to
		FixtureDef fd = new FixtureDef();

		setFixtureProperties(fd);
		fd.shape = shape;
		// The radius is the scaled sprite width divided by 2.5, converted to meters; a 12.5 px
		// sprite at scale 2 gives 25 / 2.5 = 10 px, less than the 12.5 px half width.
		shape.setRadius(Box2dGlobals.PixelsToMeters(getSprite().getWidth() * getSprite().getScaleX() / 2.5f));

		// Create our body in the world using our body definition
		m_body = m_fatherScreen.getBox2dWorld().createBody(ballBodyDef);
		// Ties the body back to this object, so code holding only the body can reach the ball.
		m_body.setUserData(this);
		Fixture fixture = m_body.createFixture(fd);

		// Now filter it
		Filter filter = fixture.getFilterData();

		// A null character is not a UserCharacter, so it falls into the AI enemy category.
		if (m_character instanceof UserCharacter) {
			filter.categoryBits = Box2dGlobals.CF_USER_CHARACTER;
			filter.maskBits = Box2dGlobals.CM_USER_CHARACTER;
		} else {
			filter.categoryBits = Box2dGlobals.CF_AI_ENEMY_CHARACTER;
			filter.maskBits = Box2dGlobals.CM_AI_ENEMY_CHARACTER;
		}

		fixture.setFilterData(filter);

		// Cleanup
		shape.dispose();

		super.CreateModel();
	}

	protected void setFixtureProperties(FixtureDef fd) {
		fd.density = 300.0f;
		fd.friction = 0.75f;
		fd.restitution = 0.05f;
	}

	@Override
	public void Draw(Batch batch) {
		if (m_character != null)
			m_character.GetTimeDelta();

		if (m_body != null && m_bIsDead == false) {

			// Set the position of the ball to the body
			Vector2 pos = m_body.getPosition();
			// The body position is the circle centre in meters; subtracting half the sprite size
			// centres the sprite on it.
			setPosition(Box2dGlobals.MetersToPixels(pos.x) - getWidth() / 2.0f,
					Box2dGlobals.MetersToPixels(pos.y) - getHeight() / 2.0f);

			// Box2D angles are in radians, sprite rotation is in degrees.
			setRotation(m_body.getAngle() * MathUtils.radiansToDegrees);

			super.Draw(batch);
		}
	}

	@Override
	public void Die() {
		super.Die();
	}
}
