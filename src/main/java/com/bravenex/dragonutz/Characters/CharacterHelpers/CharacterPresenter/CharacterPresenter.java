/*
 * Renders a character from a CharacterDetails with a Spine skeleton built from the Fighter atlas
 * and JSON, optionally with an aura effect over it. The details overload applies skin, hair
 * attachment and slot colors to the one shared skeleton, then hands off to the positional overload
 * that places and draws it. Because one skeleton serves all calls, each draw with details replaces
 * whatever look the previous call set. dispose frees the background texture and atlas this
 * presenter created.
 */
package com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Matrix4;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.attachments.AtlasAttachmentLoader;
import com.bravenex.dragonutz.Characters.BasicCharacter.Effects.AuraEffectStyle2;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;

public class CharacterPresenter {
	
	
	public CharacterPresenter()
	{
		this(1);
	}
	
	/**
	 * fScale goes to the JSON loader, so bone lengths and attachment sizes are scaled once when
	 * the skeleton data is read, not at draw time.
	 */
	public CharacterPresenter(float fScale)
	{   
		//Get the background
		Pixmap pixmap = new Pixmap(240, 390, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.BLACK);
		pixmap.fill();	
		m_background = new Sprite(new Texture(pixmap));
		pixmap.dispose();
		
		m_HairStyleMgr = new HairStyleManager();
		
		m_atlas = new TextureAtlas(Gdx.files.internal("animations//Fighter.atlas"));
		renderer = new SkeletonRenderer();	
		AtlasAttachmentLoader atlasLoader = new AtlasAttachmentLoader(m_atlas);
		SkeletonJson json = new SkeletonJson(atlasLoader); // This loads skeleton .json files.
		json.setScale(fScale); // Resize			
		m_skeletonData = json.readSkeletonData(Gdx.files.internal("animations//Fighter.json"));
		m_skeleton = new Skeleton(m_skeletonData); // Skeleton holds skeleton state (bone positions, slot attachments, etc).
	    m_skeleton.setToSetupPose();
	    m_skeleton.updateWorldTransform();	   
	}
	
	
	public void Draw(Batch batch, int x, int y, CharacterDetails details)
	{
		Draw(batch,x,y,details,false);
	}
	
	public void Draw(Batch batch, int x,int y,CharacterDetails details, boolean bDrawAura)
	{
		m_skeleton.setSkin(details.m_strSkin);
		// setToSetupPose also resets slot attachments and colors, which is why the hair attachment
		// and ColorSkeleton come after it; the reverse order would erase them.
		m_skeleton.setToSetupPose();		
		m_aura.setColor(details.m_auraColor);
		// A hair style with no matching attachment leaves whatever hair the skin's setup pose
		// shows.
		if(m_skeleton.getAttachment("Hair","Hair Styles/" + details.m_strHairStyle) != null)
		{
			m_skeleton.setAttachment("Hair", "Hair Styles/" + details.m_strHairStyle);
		}
		
		ColorSkeleton(details);
		
		Draw(batch,x,y,bDrawAura);
	}
	
	public void Draw(Batch batch,int x,int y, boolean bDrawAura)
	{
		m_skeleton.setX(x);
		m_skeleton.setY(y);
	    // The world transform must be recomputed after moving the root, or the renderer would draw
	    // the bones at their old positions.
	    m_skeleton.updateWorldTransform();      
	    renderer.draw(batch, m_skeleton);
	    
	    if(bDrawAura)
	    {
	    	//Draw the aura
	    	float fFeetScale = 1.6f;
			// The aura is drawn under a scaled copy of the projection; the batch's own is put back after.
			Matrix4 projection = batch.getProjectionMatrix().cpy();
			batch.setProjectionMatrix(projection.cpy().scale(fFeetScale, fFeetScale, fFeetScale));
			float fAuraScaleOriginal = 0.015f;
			// 0.625 is 1/1.6, cancelling the projection scale so the aura lands at the skeleton's
			// screen point: x = 100 becomes 62.5, and 62.5 × 1.6 = 100.
			float nAuraScaledX = .625f * x;
			float nAuraScaledY = .625f * y;
			m_aura.Draw(batch,fAuraScaleOriginal,nAuraScaledX,nAuraScaledY,true,false);    
			batch.setProjectionMatrix(projection);
	    }	    
	}
		
	/**
	 * Frees the background texture and the atlas that this presenter made.
	 */
	public void dispose()
	{
		m_background.getTexture().dispose();
		m_atlas.dispose();
	}
	
	/**
	 * Tints the body, eye, hair and eyebrow slots, skipping each color group whose
	 * CharacterDetails field is null. Hair takes the hair color only for a colorable style or one
	 * the manager does not know, and is set to white otherwise; eyebrows take the hair color in
	 * either case.
	 */
	private void ColorSkeleton(CharacterDetails details)
	{
		if(details.m_bodyColor != null)
		{
			m_skeleton.findSlot("B_Torso").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Neck").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("Head").getColor().set(details.m_bodyColor);
			
			m_skeleton.findSlot("B_Left Hip").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Left Calv").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Left Foot").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Left Shoulder").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Left Arm").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Left Hand").getColor().set(details.m_bodyColor);
			
			m_skeleton.findSlot("B_Right Hip").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Right Calv").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Right Foot").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Right Shoulder").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Right Arm").getColor().set(details.m_bodyColor);
			m_skeleton.findSlot("B_Right Hand").getColor().set(details.m_bodyColor);
		}
		
		if(details.m_eyesOutColor!=null)
		{				
			m_skeleton.findSlot("EyesOut").getColor().set(details.m_eyesOutColor);
		}
		
		if(details.m_eyesInColor!=null)
		{			
			m_skeleton.findSlot("EyesIn").getColor().set(details.m_eyesInColor);
		}
		
		if(details.m_hairColor!=null)
		{	
			// The lookup uses the short attachment name, for example "Gihatsu", not the "Hair
			// Styles/" path.
			HairStyle h = m_HairStyleMgr.getByName(details.m_strHairStyle);
			
			//if its a dynamic hair then color it
			if(h==null || h.m_bIsColorable)
			{
				m_skeleton.findSlot("Hair").getColor().set(details.m_hairColor);
			}
			else
			{
				//if not then reset to white so that it no longer has a color
				m_skeleton.findSlot("Hair").getColor().set(Color.WHITE);
			}
			
			m_skeleton.findSlot("Eyebrows").getColor().set(details.m_hairColor);
		}
	}
	
	
    TextureAtlas m_atlas;
    SkeletonRenderer renderer;
    /**
     * Its color is set from details.m_auraColor on every details draw; a positional-only draw
     * keeps the last color set.
     */
    private AuraEffectStyle2 m_aura = new AuraEffectStyle2();
    SkeletonData m_skeletonData; // This holds all the Data
    public Skeleton m_skeleton;    
    private Sprite m_background;
    private HairStyleManager m_HairStyleMgr;
}
