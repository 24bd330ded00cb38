/*
 * Builds and steps the Box2D world for the fighting screen. create must run first: it loads the
 * natives, takes the camera and batch from the owner's stage, converts the stage size from pixels
 * to meters, and creates the world with its contact listener and four static boundary boxes. On
 * each render call, the bodies queued in entitiesToRemove are destroyed, the owner is asked to
 * create new bodies, the projection is set, and the world is stepped. Queuing removals keeps
 * destroyBody out of world.step and its contact callbacks, when the Box2D world is locked.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Camera.ParallaxCamera;
import com.bravenex.dragonutz.Screens.Basic.Box2DMgrs.BasicBox2DObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScreenBox2d {
	private ParallaxCamera camera;
	private Batch m_batch;
	private Sprite[] ballSprites;
	private Texture ballTexture;
	private Body[] ballModels; 
	private final Random rand = new Random();
	World world;
	private static final float BALL_RADIUS = 0.05F;
	private static final int MAX_BALLS = 0;
	private static final float BOTTLE_WIDTH = 1.5f;
	Box2DDebugRenderer box2dRenderer;
	public List<BasicBox2DObject> entitiesToAdd = new ArrayList<BasicBox2DObject>();
	/**
	 * Drained and cleared at the start of every render by RemoveDeletedBodies.
	 */
	public List<BasicBox2DObject> entitiesToRemove = new ArrayList<BasicBox2DObject>();
	private FigthingContactListener m_contactListener;
	private FightingScreen m_ScreenOwner;
	/**
	 * Stage width and height in world meters, set in create and used for the boundary sizes.
	 */
	float m_fWidth,m_fHeight;
	
	public void create(FightingScreen owner) {
		GdxNativesLoader.load();
		m_ScreenOwner = owner;
		camera = (ParallaxCamera)m_ScreenOwner.getStage().getCamera();		
		m_batch = m_ScreenOwner.getStage().getBatch();		
		m_fWidth = Box2dGlobals.PixelsToMeters(m_ScreenOwner.GetStageWidth());
		m_fHeight = Box2dGlobals.PixelsToMeters(m_ScreenOwner.GetStageHeight());
		
		// Initialize everything	
		m_contactListener = new FigthingContactListener();
		box2dRenderer = new Box2DDebugRenderer();
		// Gravity is 250 m/s² downward. Passing false disables body sleeping, so resting bodies
		// are still simulated on every step.
		world = new World(new Vector2(0, -250f), false);
		world.setContactListener(m_contactListener);
		createBoundaries();
	}

	/**
	 * setAsBox takes half-extents centred on the body position. For example, the ground at (0, 0)
	 * spans x from -m_fWidth to m_fWidth and y from -0.8 to 0.8, and the ceiling is centred at
	 * m_fHeight - 5.12.
	 */
	private void createBoundaries() {
		// Ground
		createBoundary(0.0f, 0, m_fWidth, 0.8f);
		// Left wall
		createBoundary(0.0f, 0, 0.8f, m_fHeight);
		// Ceiling
		createBoundary(0, m_fHeight - 5.12f, m_fWidth, 0.8f);
		// Right wall
		createBoundary(m_fWidth - 10.24f, 0, 0.8f, m_fHeight);
	}

	private void createBoundary(float x, float y, float width, float height) {
		BodyDef bd = new BodyDef();
		bd.position.set(x, y);
		bd.type = BodyDef.BodyType.StaticBody;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width, height);
		FixtureDef fd = new FixtureDef();
		fd.density = 1;
		fd.friction = 0.7f;
		fd.restitution = 0.17f;
		fd.shape = shape;
		Fixture fixture = world.createBody(bd).createFixture(fd);
		// The fixture keeps its own copy of the shape.
		shape.dispose();
		// FigthingContactListener tells boundaries apart by checking instanceof ScreenBox2d on
		// this user data.
		fixture.getBody().setUserData(this);
		// The category and mask bits limit which other fixtures can collide with the boundaries.
		Filter filter = fixture.getFilterData();
		filter.categoryBits = Box2dGlobals.CF_BOUNDARIES;
		filter.maskBits = Box2dGlobals.CM_BOUNDARIES;
		fixture.setFilterData(filter);
	}

	public void dispose() {
		world.dispose();
		box2dRenderer.dispose();
	}

	public void render() {

		RemoveDeletedBodies();
		CreateNewBodies();
		m_ScreenOwner.SetBox2dProjection();
		WorldStep();
	}

	// Utility
	private void WorldStep() {
		// The accumulator is local and starts at zero on every call, so no leftover time carries
		// over between frames. A delta of up to 5/600 s gives floor(delta*600) steps of 1/600 s. A
		// larger delta, such as 1/60 s, is clamped to one interval, so it gives exactly one step.
		float UPDATE_INTERVAL = 1 / 600f;
		float MAX_CYCLES_PER_FRAME = 5;
		float timeAccumulator = 0f;

		timeAccumulator += m_ScreenOwner.GetTimeDelta();
		if (timeAccumulator > (MAX_CYCLES_PER_FRAME * UPDATE_INTERVAL)) {
			timeAccumulator = UPDATE_INTERVAL;
		}
															 		
		int velocityIterations = 3;
		int positionIterations = 2;

		while (timeAccumulator >= UPDATE_INTERVAL) {
			timeAccumulator -= UPDATE_INTERVAL;
			world.step(UPDATE_INTERVAL,
					velocityIterations, positionIterations);
		}
	}
	
	public World getWorld(){
		return world;
	}
	
	/**
	 * Each queued object's model body is destroyed and the queue is then cleared, so no body is
	 * destroyed twice.
	 */
	private void RemoveDeletedBodies() {
		for (BasicBox2DObject Box2DObj : entitiesToRemove) {
			world.destroyBody(Box2DObj.GetModel());
		}

		entitiesToRemove.clear();
	}
	
	private void CreateNewBodies() {
		m_ScreenOwner.CreateNewBodies();
	}
}
