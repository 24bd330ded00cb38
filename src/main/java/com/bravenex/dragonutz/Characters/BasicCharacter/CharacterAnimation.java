/*
 * Drives one fighter's Spine skeleton together with its Box2D body. The constructor only stores
 * scale and appearance settings, so create must run once before any render call. create loads the
 * skeleton named after the character, gathers its animations into rotation arrays, applies skin
 * and colors, and builds a collision box filtered by whether the character is a UserCharacter.
 * Each render copies the body's position into the character and the skeleton, picks and blends an
 * animation from the character's status, adjusts gravity and tint, draws, then moves any
 * Box2dAttachment bodies onto their bones.
 */
package com.bravenex.dragonutz.Characters.BasicCharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.AttachmentType;
import com.esotericsoftware.spine.attachments.RegionAttachment;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyleManager;
import com.bravenex.dragonutz.Characters.CharacterHelpers.Transformations.Transformations;
import com.bravenex.dragonutz.Characters.UserCharacter;
import com.bravenex.dragonutz.DragonRollX;

public class CharacterAnimation 
{
	/**
	 * Positioned in meters: render converts the character's pixel coordinates before setting X and
	 * Y.
	 */
	public Skeleton m_skeleton;
	public Body m_body;
	SkeletonData m_skeletonData;
	SkeletonRenderer renderer;
	Batch m_batch;
	TextureAtlas m_atlas;
	
	/**
	 * Its status drives the animation choice in render; its position is overwritten from the body
	 * each frame.
	 */
	Character m_attachedCharacter;
	
	Animation flyAnimation;
	Animation walkAnimation;
	Animation chargeAnimation;
	Animation shootKiBallAnimation;
	Animation airChargeAnimation;
	Animation fastFlightAnimation;
	Animation fastFlight1Animation;
	Animation RunAnimation;
	Animation PunchAnimation;
	Animation ElbowSmackAnimation;
	Animation KickAnimation;
	Animation SuckerPunchAnimation;
	Animation GetHitAnimation;
	Animation GetHit1Animation;
	Animation GetHit2Animation;
	Animation FallDownAnimation;
	Animation Guard1;
	Animation Guard2;
	Animation Dodge1;
	Animation Dodge2;
	
	/**
	 * Fixed-size rotation lists filled in create; render picks the entry at the matching index
	 * modulo the array length, so the indices below may grow without bound.
	 */
	Animation[] Attacks;
	Animation[] GetHits;
	Animation[] Guards;
	Animation[] Dodges;
	
	World m_Box2dWorld;
	
	/**
	 * Seconds since the last status change; render adds the frame delta and resets it to 0 on a
	 * change, and the blend factors are derived from it.
	 */
	float time = 0;
	Transformations trans = null;
	
	/**
	 * Each counter advances only on a frame where the status changed while in the matching state,
	 * so repeated entries into that state cycle through its animations.
	 */
	int m_nAttacksIndex = 0;
	int m_nGuardsIndex = 0;
	int m_nDodgesIndex = 0;
	int m_nGetHitsIndex = 0;
	
	/**
	 * Brightness oscillated by StartColorPlay in steps of 0.025; m_bStartColorPlay is cleared at
	 * the start of every render and set again only in the CHARGE branch.
	 */
	float m_nColorPlay = 0.0f;
	boolean m_bColorPlayUp = true;
	boolean m_bStartColorPlay = false;
	
	/**
	 * Set by setLeftShoulderAngle and cleared by render whenever the status is not SHOOT_KI_BALL.
	 */
	boolean m_bLeftShoulderRotate = false;
	float m_fLeftShoulderRotation = 0.0f;
	/**
	 * Used both as the SkeletonJson scale and as the multiplier for the body box, so skeleton and
	 * body stay the same size.
	 */
	public float m_fScale;
	
	String m_strName;
	Color m_bodyColor;
	Color m_eyesOutColor;
	Color m_eyesInColor;
	Color m_hairColor;
	String m_strHairStyle;
	String m_strSkin;
	public HairStyleManager m_htMgr;
	
	/**
	 * Only stores values; nothing is loaded here. Null colors, hair style or skin are allowed and
	 * are skipped or replaced by defaults in create and setBodyColor.
	 */
	public CharacterAnimation(String name, float fScale, String strSkin, Color bodyColor, Color eyesOutColor, Color eyesInColor, Color hairColor, String HairStyle)
	{
		//Initialize the scale
		m_fScale = Box2dGlobals.PixelsToMeters(fScale);
		m_strName = name;
		m_bodyColor = bodyColor;
		m_eyesOutColor = eyesOutColor;
		m_eyesInColor = eyesInColor;
		m_hairColor = hairColor;
		m_strHairStyle = HairStyle;
		m_strSkin = strSkin;
		m_htMgr = new HairStyleManager();
	}
	
	/**
	 * The character must already have a father screen providing a batch, a Box2D world and a
	 * DragonRollX game; each call creates a new body in the world.
	 */
	public void create(Character attachedCharcter)
	{
		///////////ANIMATIONS//////////////
		m_attachedCharacter = attachedCharcter;
		m_batch = attachedCharcter.getFatherScreen().getBatch();
        renderer = new SkeletonRenderer();
		m_atlas = ((DragonRollX) m_attachedCharacter.getFatherScreen().getGame()).
				m_assetsMgr.fighterAtlas;
		m_Box2dWorld = attachedCharcter.getFatherScreen().getBox2dWorld();
		
		// Mirrored attachments are skipped
		AtlasAttachmentLoader atlasLoader = new AtlasAttachmentLoader(m_atlas) {
            public RegionAttachment newRegionAttachment (Skin skin, String name, String path) {
            	
            	RegionAttachment attach = null;
            	// For names containing "Mirror" the loader returns null instead of an attachment,
            	// so no region lookup happens for them.
            	if (!name.contains("Mirror"))
            	{	
	            	RegionAttachment attachment = new RegionAttachment(name);
	                TextureAtlas.AtlasRegion region = m_atlas.findRegion(attachment.getName());
	                // The region is looked up by the attachment name rather than by path; a
	                // missing region aborts loading with a RuntimeException.
	                if (region == null) throw new RuntimeException("Region not found in atlas: " + attachment);
	                attachment.setRegion(region);
            	
	                attach = attachment;
            	}
            	
            	return attach;
            }
        };
        
        SkeletonJson json = new SkeletonJson(atlasLoader);
        json.setScale(m_fScale);
        // Only logs each path in the internal root under the tag BUILD; the listing is not used
        // for loading.
        FileHandle [] files = Gdx.files.internal("\\").list();
        for (FileHandle file:files)
        {
        	Gdx.app.log("BUILD", file.path());
        }
        
        // Loads animations/<name>.json; findAnimation gives null for any name missing from that
        // file, leaving the matching field null.
        m_skeletonData = json.readSkeletonData(Gdx.files.internal(
        		"animations//" + m_strName + ".json"));
        
        flyAnimation = m_skeletonData.findAnimation("Fly");
        walkAnimation = m_skeletonData.findAnimation("Walk");
        chargeAnimation = m_skeletonData.findAnimation("ChargeNEW");
        shootKiBallAnimation = m_skeletonData.findAnimation("ShootKiBall");
        airChargeAnimation = m_skeletonData.findAnimation("AirChargeNEW");
        fastFlightAnimation = m_skeletonData.findAnimation("FastFlight");
        fastFlight1Animation = m_skeletonData.findAnimation("FastFlight1");
        RunAnimation = m_skeletonData.findAnimation("Run");
        ElbowSmackAnimation = m_skeletonData.findAnimation("ElbowSmackNEW");
        PunchAnimation = m_skeletonData.findAnimation("Punch");
        SuckerPunchAnimation = m_skeletonData.findAnimation("SuckerPunch");
        KickAnimation = m_skeletonData.findAnimation("Kick");
        GetHitAnimation = m_skeletonData.findAnimation("GetHitNEW");
        GetHit1Animation = m_skeletonData.findAnimation("GetHitNEW1");
        GetHit2Animation = m_skeletonData.findAnimation("GetHitNEW2");
        FallDownAnimation = m_skeletonData.findAnimation("FallSide");
        Guard1 = m_skeletonData.findAnimation("Guard1");
        Guard2 = m_skeletonData.findAnimation("Guard2");
        Dodge1 = m_skeletonData.findAnimation("Dodge1");
        Dodge2 = m_skeletonData.findAnimation("Dodge2");
        
        // Order sets the rotation sequence; Attacks[3] (Kick) is also reused by the world-cup
        // ki-ball branch in render.
        Attacks = new Animation[4];
        Attacks[0] = PunchAnimation;
        Attacks[1] = ElbowSmackAnimation;
        Attacks[2] = SuckerPunchAnimation;
        Attacks[3] = KickAnimation;
        
        GetHits = new Animation[3];
        GetHits[0] = GetHitAnimation;
        GetHits[1] = GetHit1Animation;
        GetHits[2] = GetHit2Animation;
        
        Guards = new Animation[2];
        Guards[0] = Guard1;
        Guards[1] = Guard2;
        
        Dodges = new Animation[2];
        Dodges[0] = Dodge1;
        Dodges[1] = Dodge2;
        
        m_skeleton = new Skeleton(m_skeletonData);
        
        //use the requested skin if it exists, otherwise the default one
        if (m_strSkin != null && m_skeleton.getData().findSkin(m_strSkin) != null)
        	m_skeleton.setSkin(m_strSkin);
        else
        	m_skeleton.setSkin("RippedPants");
        
        // Setup pose is applied after the skin and before setBodyColor, because resetting to setup
        // pose also resets slot colors and would wipe the tints.
        m_skeleton.setToSetupPose();
        
        setBodyColor();
                
        // Character coordinates are pixels while skeleton and body use meters.
        m_skeleton.setX(Box2dGlobals.PixelsToMeters(m_attachedCharacter.getX()));
        m_skeleton.setY(Box2dGlobals.PixelsToMeters(m_attachedCharacter.getY()));
        m_skeleton.updateWorldTransform();
        
		//Create the body
        Vector2 tmpBox2DVector = new Vector2();
		// Half-extents are 100*scale, centered 125*scale above the origin, so the box spans
		// 25*scale to 225*scale above the body position; with scale 0.01 m that is 0.25 m to 2.25
		// m.
		PolygonShape box = new PolygonShape();
		box.setAsBox(100*m_fScale, 100*m_fScale, 
									tmpBox2DVector.set(0.0f, 125*m_fScale), 0);
		
		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = BodyDef.BodyType.DynamicBody;
        FixtureDef fd = new FixtureDef();
        fd.density = 100.0f;
        fd.friction = 1.0f;
        fd.restitution=0.0f;
        fd.shape = box;
		m_body = m_Box2dWorld.createBody(boxBodyDef);
		Fixture fixture = m_body.createFixture(fd);
        // Fixed rotation keeps the fighter upright regardless of contacts.
        m_body.setFixedRotation(true);
        m_body.setTransform(m_skeleton.getX(), m_skeleton.getY(), 0.0f);
        // Code that reads the body's user data gets the character back.
        m_body.setUserData(m_attachedCharacter);
        m_body.setGravityScale(1.0f);
        
        // Category and mask come from the character's subclass, so user characters and AI enemies
        // use different collision groups.
        Filter filter = fixture.getFilterData();

        if (m_attachedCharacter instanceof UserCharacter)
        {
            filter.categoryBits = Box2dGlobals.CF_USER_CHARACTER;
            filter.maskBits = Box2dGlobals.CM_USER_CHARACTER;
        }
        else
        {
            filter.categoryBits = Box2dGlobals.CF_AI_ENEMY_CHARACTER;
            filter.maskBits = Box2dGlobals.CM_AI_ENEMY_CHARACTER;
        }
        fixture.setFilterData(filter);
		
		// Safe to dispose here because Box2D copies the shape into the fixture when it is created.
		box.dispose();
		
		// Only user characters get Transformations; TransformTest runs it on every render.
		if (m_attachedCharacter instanceof UserCharacter)
		{
			trans = new Transformations(((DragonRollX)m_attachedCharacter.getFatherScreen().
					getGame()).m_transMgr.m_TransformationList, m_attachedCharacter, 
					(DragonRollX)m_attachedCharacter.m_fatherScreen.getGame());
			trans.Reset();
		}
	}
    
    /**
     * Call once per frame after create.
     */
    public void render() 
    {
    	float delta = m_attachedCharacter.GetTimeDelta();
        time += delta;
        
        // A status change restarts time at 0 so the new animation starts from its beginning and
        // its blend ramps up again.
        if (m_attachedCharacter.GetCharacterStatus().GetStatusChanged())
        	time =0;

        // The body is the source of position: its physics result is copied to the character in
        // pixels and then back to the skeleton in meters.
        m_attachedCharacter.setX(Box2dGlobals.MetersToPixels(m_body.getPosition().x));
        m_attachedCharacter.setY(Box2dGlobals.MetersToPixels(m_body.getPosition().y));
        m_skeleton.setX(Box2dGlobals.PixelsToMeters(m_attachedCharacter.getX()));
        m_skeleton.setY(Box2dGlobals.PixelsToMeters(m_attachedCharacter.getY()));

        // Blend factors ramp linearly from 0 to 1 over 0.1 s, 0.4 s and 0.00004 s; at time 0.05
        // they are 0.5, 0.125 and 1 (0.05/4e-05 = 1250, capped).
        float fAnimationTransition = (time/0.1f > 1) ? 1 : time/0.1f;
        float fAnimationSlowTransition = (time/0.4f > 1) ? 1 : time/0.4f;
        float fAnimationFastTransition = (time/4e-05f > 1) ? 1 : time/4e-05f;

        // Gravity scale and tint are reset every frame, so state branches below only override them
        // while that state lasts.
        m_body.setGravityScale(1.0f);
        
        m_bStartColorPlay = false;
        m_skeleton.getColor().set(Color.WHITE);
        
        //normal
        if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.NORMAL)
        {
        	// lastTime equals time, so no event window is covered; the last float is the mix
        	// weight against the current pose.
        	flyAnimation.apply( m_skeleton, time, time, true, null, fAnimationTransition, false, false);
        }
        //charge
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.CHARGE)
        {
        	m_bStartColorPlay = true;
        	
        	// The air flag is rewritten below each frame as Y above 120 pixels, so a ground charge
        	// that rises past 120 switches to air charge on the next frame. Negative gravity lifts
        	// the body on the ground; the tiny positive value almost floats it in the air.
        	if (!m_attachedCharacter.GetCharacterStatus().GetAirStatus())
        	{
        		chargeAnimation.apply(m_skeleton, time, time, true, null, fAnimationSlowTransition, false, false);
        		m_body.setGravityScale(-0.03f);
        	}
   
        	else
       		{
				airChargeAnimation.apply(m_skeleton, time, time, true, null, fAnimationSlowTransition, false, false);
       			m_body.setGravityScale(0.005f);
       		}
        	
        	//check if still on air or not
        	m_attachedCharacter.GetCharacterStatus().SetStatus(CharacterStatus.ECharacterStatus.CHARGE, 
        			(m_attachedCharacter.getY() > 120));
        }
        //fast flight
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus()== CharacterStatus.ECharacterStatus.FAST_FLIGHT)
        {
    		if (m_attachedCharacter.GetCharacterStatus().GetAirStatus())
    		{
    			// The threshold is the body height in meters, not pixels: above 2 m one flight
    			// animation plays, otherwise the other.
    			if ((m_body.getPosition().y > 2))        	
    				fastFlightAnimation.apply(m_skeleton, time, time, true, null, fAnimationTransition, false, false);
    			else
    				fastFlight1Animation.apply(m_skeleton, time, time, true, null, fAnimationTransition, false, false);
	    	}
    		else
    		{
    			// The run plays at triple speed while on the ground in fast flight.
    			RunAnimation.apply(m_skeleton, 3*time, 3*time, true, null, fAnimationTransition, false, false);
    		}
        }
        //attack
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.ATTACK)
        {
        	// Non-looping at five times speed; the index advances after apply, so the frame on
        	// which the status changes still applies the previous entry.
        	Attacks[m_nAttacksIndex % 4].apply(m_skeleton, 5*time, 5*time, false, null, fAnimationFastTransition, false, false);
        	
        	//increment index when the status changes
        	if (m_attachedCharacter.GetCharacterStatus().GetStatusChanged())
        		m_nAttacksIndex++;
        }
        //get hit
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.GET_HIT)
        {
        	// Red overrides the white tint set earlier in this frame.
        	GetHits[m_nGetHitsIndex % 3].apply(m_skeleton, 3*time, 3*time, false, null, fAnimationFastTransition, false, false);
        	
        	m_skeleton.getColor().set(Color.RED);
        	
        	//increment index when the status changes
        	if (m_attachedCharacter.GetCharacterStatus().GetStatusChanged())
        		m_nGetHitsIndex++;
        }
        //ki ball
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.SHOOT_KI_BALL)
        {
        	// In world-cup mode the ki ball is replaced by the Kick attack, and gravity stays at
        	// 1.
        	if (((DragonRollX) m_attachedCharacter.getFatherScreen().getGame())._isWorldCup)
        	{
        		Attacks[3].apply(m_skeleton, 5*time, 5*time, false, null, fAnimationFastTransition, false, false);
        	}
        	else
        	{
	        	// Animation time here is the 0–1 transition factor, so the pose sweeps the first
	        	// second of the animation during the first 0.1 s after the change and then holds
	        	// there.
	        	shootKiBallAnimation.apply(m_skeleton, time, fAnimationTransition, true, null, 1, false, false);
	        	
	        	// The bone rotations are written after apply so they override the animated pose;
	        	// the head stays 90 degrees ahead of the shoulder.
	        	if (m_bLeftShoulderRotate)
	        	{
	        		m_skeleton.findSlot("B_Left Shoulder").getBone().setRotation(m_fLeftShoulderRotation);
	        		m_skeleton.findSlot("Head").getBone().setRotation(m_fLeftShoulderRotation + 90.0f);
	        	}
	        		
	        	m_body.setGravityScale(0.004f);
        	}
        }
        //dead
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.DEAD)
        {
	    	FallDownAnimation.apply(m_skeleton, time, time, false, null, fAnimationTransition, false, false);
	    	// Moves the body down 0.05 m each frame by direct transform, independent of the frame
	    	// delta.
	    	m_body.setTransform(m_body.getPosition().x, m_body.getPosition().y - 0.05f, m_body.getAngle());
        }
        //knocked back
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.KNOCKED_BACK)
        {
        	FallDownAnimation.apply(m_skeleton, time, time, false, null, fAnimationTransition, false, false);
        	// Velocity is forced to (100, 100) every frame while knocked back, the same direction
        	// whatever the facing.
        	m_body.setLinearVelocity(100, 100);
        }
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.GUARD)
        {
        	m_skeleton.getColor().set(Color.BLUE);
        	
        	Guards[m_nGuardsIndex % 2].apply(m_skeleton, 5*time, 5*time, false, null, fAnimationFastTransition, false, false);
            	
        	//increment index when the status changes
        	if (m_attachedCharacter.GetCharacterStatus().GetStatusChanged())
        		m_nGuardsIndex++;
        }
        else if (m_attachedCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.DODGE)
        {
        	Dodges[m_nDodgesIndex % 2].apply(m_skeleton, 5*time, 5*time, false, null, fAnimationFastTransition, false, false);
            	
            // Half alpha for dodge; every other state restores full alpha below.
            m_skeleton.getColor().a = 0.5f;
            
        	//increment index when the status changes
        	if (m_attachedCharacter.GetCharacterStatus().GetStatusChanged())
        		m_nDodgesIndex++;
        }
        
        // Clearing the flag means a new ki ball uses the animated shoulder until
        // setLeftShoulderAngle is called again.
        if (m_attachedCharacter.GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.SHOOT_KI_BALL)
        	m_bLeftShoulderRotate = false;
        
        if (m_attachedCharacter.GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DODGE)
        	m_skeleton.getColor().a = 1;
        
        // Runs before world transforms are computed, so any bone changes it makes are drawn this
        // frame.
        TransformTest();
        
        // World transforms must follow all pose and bone overrides and precede drawing.
        m_skeleton.updateWorldTransform();         
        m_skeleton.update(delta);
        renderer.draw(m_batch, m_skeleton);
        
        // After drawing, physics bodies held by Box2dAttachment slots are moved to their bones'
        // world positions, with rotation converted from degrees to radians; attachments without a
        // body are skipped.
        for (Slot slot : m_skeleton.getSlots()) 
        {
            if (slot.getAttachment() instanceof Box2dAttachment) 
            {
                Box2dAttachment attachment = (Box2dAttachment)slot.getAttachment();
                if (attachment.body == null) continue;
                float x = getSlotX(slot);
                float y = getSlotY(slot);
                float rotation = getSlotRotation(slot);
                attachment.body.setTransform(x, y, rotation * MathUtils.degRad);
            }           
        }
    }
    
    public void resize (int width, int height) {
    }

    public void dispose () {
    }
    
	public float getSlotX (Slot slot) { return slot.getBone().getWorldX(); }
	public float getSlotY (Slot slot) { return slot.getBone().getWorldY(); }
	/**
	 * When the skeleton is flipped on X the rotation is mirrored as 180 minus the angle, e.g. 30
	 * becomes 150.
	 */
	public float getSlotRotation (Slot slot) { return m_skeleton.getFlipX() ? slot.getBone().getWorldRotationX() * -1 + 180 : slot.getBone().getWorldRotationX(); }
	
	/**
	 * Pulses a gray tint only while m_bStartColorPlay is set: the direction turns above 0.8 and
	 * below 0.1, so from 0 the value climbs by 0.025 per call to about 0.825, then falls back to
	 * about 0.075. Otherwise the tint is reset to white.
	 */
	public void StartColorPlay()
	{
		
		if (m_bStartColorPlay)
		{
			if (m_nColorPlay > 0.8)
				m_bColorPlayUp = false;
			else if (m_nColorPlay < 0.1)
				m_bColorPlayUp = true;
			
			if (m_bColorPlayUp)
				m_nColorPlay+=0.025;
			else
				m_nColorPlay-=0.025;
			
	        m_skeleton.getColor().set(m_nColorPlay, m_nColorPlay, m_nColorPlay, 1f);
		}
		else
			m_skeleton.getColor().set(1,1,1,1);
	}
	
	/**
	 * True when the point lies in the half-open rectangle x in [-85, 85), y in [-60, 170); for
	 * example (0, 170) misses because upper bounds are exclusive.
	 */
	public boolean IsHit(float x, float y)
	{
		boolean bHit = false;
		
		if (x >=-85 && x < 85 && y >=-60 && y < 170)
		{
			bHit = true;
		}
		
		return bHit;
	}
	
	public void setLeftShoulderAngle(float fNewAngle)
	{
		// Stored relative to 90 degrees and negated when flipped: 135 gives 45 unflipped and -45
		// flipped. It is applied only in the non-world-cup ki-ball branch of render.
		m_fLeftShoulderRotation = (m_skeleton.getFlipX() ? -1 : 1) * (fNewAngle - 90);
		m_bLeftShoulderRotate = true;
	}
	
	/**
	 * Needs the skeleton from create; each slot named here must exist, because findSlot returns
	 * null for an unknown name and the color call would then fail.
	 */
	public void setBodyColor()
	{
        if (m_bodyColor != null)
        {
			m_skeleton.findSlot("B_Torso").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Neck").getColor().set(m_bodyColor);
			m_skeleton.findSlot("Head").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Hip").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Calv").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Foot").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Shoulder").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Arm").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Left Hand").getColor().set(m_bodyColor);	
			m_skeleton.findSlot("B_Right Hip").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Right Calv").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Right Foot").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Right Shoulder").getColor().set(m_bodyColor);
			m_skeleton.findSlot("B_Right Arm").getColor().set(m_bodyColor);	
			m_skeleton.findSlot("B_Right Hand").getColor().set(m_bodyColor);	
        }
		
        if (m_eyesOutColor != null)
			m_skeleton.findSlot("EyesOut").getColor().set(m_eyesOutColor);
        
        if (m_eyesInColor != null)
			m_skeleton.findSlot("EyesIn").getColor().set(m_eyesInColor);		

		// The hair style is applied only when an attachment "Hair Styles/<name>" exists for the
		// Hair slot; otherwise the current hair stays.
		if (m_strHairStyle != null && 
				m_skeleton.getAttachment("Hair", "Hair Styles/" + m_strHairStyle) != null)
			m_skeleton.setAttachment("Hair", "Hair Styles/" + m_strHairStyle);
		
        if (m_hairColor != null)
        {
        	// Hair is tinted when HairStyleManager has no entry for the current attachment name or
        	// the entry is colorable; eyebrows always take the hair color. The Hair slot must hold
        	// an attachment at this point.
        	if (m_htMgr.getByLongName(m_skeleton.findSlot("Hair").
        			getAttachment().getName()) == null || 
        			m_htMgr.getByLongName(m_skeleton.findSlot("Hair").
        			getAttachment().getName()).m_bIsColorable)
        		m_skeleton.findSlot("Hair").getColor().set(m_hairColor);
        	
			m_skeleton.findSlot("Eyebrows").getColor().set(m_hairColor);		
        }
	}
	
	/**
	 * Does nothing for non-user characters or before create has built the Transformations.
	 */
	public void TransformTest()
	{
		if (m_attachedCharacter instanceof UserCharacter && trans != null)
		{
			trans.Transform();
		}
	}
	
	/**
	 * Uses the torso bone's world position from the last world-transform update, converted from
	 * meters to pixels.
	 */
	public float GetCenterX()
	{
		return Box2dGlobals.MetersToPixels(m_skeleton.findSlot("B_Torso").getBone().getWorldX());
	}
	public float GetCenterY()
	{
		return Box2dGlobals.MetersToPixels(m_skeleton.findSlot("B_Torso").getBone().getWorldY());
	}
	
	/**
	 * Region attachment that can carry a Box2D body; render moves that body to the slot's bone
	 * each frame.
	 */
	static class Box2dAttachment extends RegionAttachment 
	{
        Body body;
        public Box2dAttachment (String name) {
                super(name);
        }
	}
}
