package com.bravenex.dragonutz.Characters.BasicCharacter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.moribitotech.mtx.AbstractActor;
import com.bravenex.dragonutz.Audio.AudioManager;
import com.bravenex.dragonutz.Box2dGlobals.Box2dGlobals;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus.ECharacterStatus;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyle;
import com.bravenex.dragonutz.Characters.CharacterHelpers.Outfits.Outfit;
import com.bravenex.dragonutz.Characters.UserCharacter;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.KiBall;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.KiBallGenerator;

import java.util.ArrayList;

/**
 * A fighter made of attributes, animation, effects and status parts. create must be called before
 * render, because render uses the hosting screen.
 */
public class Character extends AbstractActor {
	
	// Members.
	protected FightingScreen m_fatherScreen;					// Screen object which this Player is in it.	
	protected Array<Character> m_CharactersInContact = new Array<Character>();
	public boolean m_isInitialized = false;
	public boolean m_bIsInSlowMotion = false;
	protected boolean m_bIsTouchingGround = false;
	public Outfit m_outfit = null;
	public boolean m_bCharacterPressed = false;
	public AudioManager m_audioMgr = null;

	/**
	 * Shared by StartMoving and Attack. Attack overwrites the direction, so a later Move heads
	 * toward the last target.
	 */
	float distance = 0, directionX = 0, directionY = 0;

	protected CharacterAttributes 		m_attrCharacter;
	protected CharacterAnimation  		m_animCharacter;
	protected CharacterEffects    		m_effectsCharacter;
	protected CharacterStatus     		m_statusCharacter;

	public Color 						m_clrKiColor;
	
	// Moving.
	public boolean 						m_bIsMoving;
	boolean 							m_bMoveFast;
	Vector2 							m_vecMoveToPosition;
	
	
	

	public Character(double kiLevel, String skeletonName, float scale, Vector2 startPosition, String skinName, Color bodyColor, Color eyesOutColor, Color eyesInColor, Color auraColor, Color hairColor, String hairStyle) {

		// Initialize member fields.
		this.m_attrCharacter = new CharacterAttributes(kiLevel);
		this.m_animCharacter = new CharacterAnimation(skeletonName, scale, skinName, bodyColor, eyesOutColor, eyesInColor, hairColor, hairStyle);
		this.m_effectsCharacter = new CharacterEffects();
		this.m_statusCharacter = new CharacterStatus();
		setX(startPosition.x);
		setY(startPosition.y);
		this.m_clrKiColor = auraColor;

		this.m_bIsMoving = false;
		this.m_bMoveFast = false;
		m_vecMoveToPosition = new Vector2(0,0);
	}

	public Character() {
		this(100, "Fighter", 0.5f, new Vector2(200, 100), "DragonOutfit", null, null, null, Color.RED, null, null);
	}

	/**
	 * Create method for Player functional.
	 */
	public void create(FightingScreen fightingScreen) {
		m_fatherScreen = fightingScreen;
		m_audioMgr = m_fatherScreen.m_audioMgr;
		// The outfit is looked up only when a skin name exists, otherwise it stays null.
		if (m_animCharacter.m_strSkin != null)
			m_outfit = ((DragonRollX)m_fatherScreen.getGame()).m_OutfitsMgr.GetOutfitByName(m_animCharacter.m_strSkin);
		m_attrCharacter.create(this);
		m_animCharacter.create(this);
		m_effectsCharacter.create(this, m_clrKiColor);
		m_statusCharacter.create(this);
		
		// NORMAL is set only after every sub-object has been created.
		m_statusCharacter.SetStatus(ECharacterStatus.NORMAL);		
		
		m_isInitialized = true;
	}

	/**
	 * Rendering Player.
	 */
	public void render() {
		
		// Render all sub-objects.
		m_attrCharacter.render();		
		m_statusCharacter.render();		
		
		// Dead characters are dropped here so they no longer block StartMoving.
		for (Character chara : GetContacts())
		{
			if (chara.GetCharacterStatus().GetStatus() == ECharacterStatus.DEAD)
			{
				RemoveContact(chara);
			}
		}

		if (m_bIsMoving) {
			Move();
		} else {
			// While idle, X velocity decays by 10% per frame (100, 90, 81, ...). Y is left as it
			// is.
			m_animCharacter.m_body.setLinearVelocity(m_animCharacter.m_body.getLinearVelocity().x * 0.9f, m_animCharacter.m_body.getLinearVelocity().y);
		}

		// The skeleton is drawn under the Box2d projection. The normal projection must be restored
		// before the effects are drawn.
		m_fatherScreen.SetBox2dProjection();
		m_animCharacter.render();
		m_fatherScreen.SetNormalProjection();
		m_effectsCharacter.render();

		
	}

	/**
	 * resize method for Player resize functionallity.
	 * @param width - Width of new screen size.
	 * @param height - Height of new screen size.
	 */
	public void resize(int width, int height) {

		// Resize all sub-objects.
		m_animCharacter.resize(width, height);
		m_attrCharacter.resize(width, height);
		m_effectsCharacter.resize(width, height);
		m_statusCharacter.resize(width, height);

	}

	/**
	 * dispose method for Player functional.
	 */
	public void dispose() {

	}
	
	/**
	 * A method that gets x and y coordinates and return true if the point is within this actor's bounds.<br>
	 * Anyone of first or second parameters should consider the game's world resolution !
	 * Overrided method to allow pixel perfect touch.
	 * @return True if it hit the actor.
	 */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && this.getTouchable() != Touchable.enabled)
			return null;
		return this.m_animCharacter.IsHit(x, y) ? this : null;
	}
	
	/**
	 * act method for Player functionallity.
	 * @param delta Time from last act method.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
	/**
	 * Method that returns the time passed between the last render frame.
	 * @return <b>float</b> - Time passed between the last render frame.
	 */
	public float GetTimeDelta() {
		// In slow motion this character gets six times the screen delta, e.g. 0.005 becomes 0.03.
		float fTimeSpeed = m_fatherScreen.GetTimeDelta();
		if (m_bIsInSlowMotion)
			fTimeSpeed *= 6.0f;
		return fTimeSpeed;
	}

	/**
	 * Method that returns the FightingScreen which hosts this object.
	 * @return <b>FightingScreen</b> - FightingScreen object which hosts this object.
	 */
	public FightingScreen getFatherScreen() {
		return m_fatherScreen;
	}
	
	/**
	 * Method that returns the Stats of the Player. 
	 * @return <b>CharacterAttributes</b> - Stats of the Player.
	 */
	public CharacterAttributes getCharacterAttributes() {
		return m_attrCharacter;
	}

	/**
	 * Method that returns the Effects of the Player. 
	 * @return <b>CharacterEffects</b> - Effects of the Player.
	 */
	public CharacterEffects getCharacterEffects() {
		return m_effectsCharacter;
	}

	public CharacterAnimation getCharacterAnimation() {
		return m_animCharacter;
	}

	public CharacterStatus GetCharacterStatus()
	{
		return m_statusCharacter;
	}

	public void Move() {
		// A character being hit or dead does not move.
		if (GetCharacterStatus().GetStatus() == ECharacterStatus.GET_HIT || GetCharacterStatus().GetStatus() == ECharacterStatus.DEAD)
			return;

		float delta = GetTimeDelta();

		float fX = getX(), fY = getY();

		Vector2 currLocation = new Vector2(fX,fY);

		float fSpeed;

		if (m_bMoveFast)
			fSpeed = (float)m_attrCharacter.GetCurrentFastSpeed();
		else
			fSpeed = (float)m_attrCharacter.GetCurrentSpeed();

		float maxMovementSpeed = 9500;

		if (fSpeed > maxMovementSpeed)
			fSpeed = maxMovementSpeed;

		// Each frame adds a tenth of the full step to the current velocity, then caps the
		// magnitude at the full step. With speed 1000, delta 0.016 and directionX 1, X velocity
		// grows by 1.6 per frame up to 16.
		float fNewXVelocity = m_animCharacter.m_body.getLinearVelocity().x + directionX * fSpeed/10 * delta;

		float fNewYVelocity = m_animCharacter.m_body.getLinearVelocity().y + directionY * fSpeed/10 * delta;

		// Taking the square root of a square is the absolute value, so only magnitudes are
		// compared. Past the cap, velocity snaps to the full step along the current direction,
		// whatever its previous sign.
		if (Math.sqrt(Math.pow(fNewXVelocity, 2)) >= Math.sqrt(Math.pow(directionX * fSpeed / 1 * delta, 2)))
		{
			fNewXVelocity = directionX * fSpeed / 1 * delta;
		}

		if (Math.sqrt(Math.pow(fNewYVelocity, 2)) > Math.sqrt(Math.pow(directionY * fSpeed / 1 * delta, 2)))
		{
			fNewYVelocity = directionY * fSpeed / 1 * delta;
		}

		// If in attack do not set status to anything else.
		if (GetCharacterStatus().GetStatus() != ECharacterStatus.ATTACK) {
			boolean bAirStatus = false;
			ECharacterStatus status;

			if (m_bMoveFast) {
				status = ECharacterStatus.FAST_FLIGHT;
				// Fast movement below y 80 is given the non-air variant of FAST_FLIGHT.
				if (getY() < 80) {
					bAirStatus = false;
				} else {
					bAirStatus = true;
				}
			} else {
				status = ECharacterStatus.NORMAL;
			}

			m_statusCharacter.SetStatus(status, bAirStatus);
		}

		m_animCharacter.m_body.setLinearVelocity(fNewXVelocity, fNewYVelocity);

		// Change skeleton flip state.
		m_animCharacter.m_skeleton.setFlipX(directionX < 0f);
	}

	public void StopMove()
	{
		if (GetCharacterStatus().GetStatus() == ECharacterStatus.ATTACK)
			StopAttack();

		m_bIsMoving = false;
		m_statusCharacter.SetStatus(ECharacterStatus.NORMAL);
	}

	public void StartMoving(boolean moveFast, Vector2 vecStageXY) {
		// Check if characters are in collision.
		if (m_CharactersInContact.size > 0)
			return;

		m_bMoveFast = moveFast;
		m_vecMoveToPosition = vecStageXY;

		// The teleport sound plays only when a fast move starts from rest.
		if (moveFast && !m_bIsMoving) {
			m_audioMgr.PlaySound("teleport");
		}
		
		// Vector for movement.
		distance = (float)Math.sqrt(Math.pow(m_vecMoveToPosition.x - getX(), 2) + Math.pow(m_vecMoveToPosition.y - getY(), 2));		
		
		// A zero distance stops the character instead of dividing by zero.
		if (distance != 0) {
			directionX = (m_vecMoveToPosition.x - getX()) / distance;
			directionY = (m_vecMoveToPosition.y - getY()) / distance;

			m_bIsMoving = true;
		}
		else
			StopMove();
	}

	public void StartSlowMotion() {
		// Set Flag to slow motion.
		if (!m_bIsInSlowMotion) {
			// The flag keeps StartSlowMotion and StopSlowMotion calls to the screen paired.
			m_bIsInSlowMotion = true;
			m_fatherScreen.StartSlowMotion();
		}
	}

	public void StopSlowMotion() {
		if (m_bIsInSlowMotion) {
			m_bIsInSlowMotion = false;
			m_fatherScreen.StopSlowMotion();
		}
	}

	public void Attack(Character charToAttack) {

		// An attack cannot start while one is running, or against a dead target.
		if (m_statusCharacter.m_CurrentStatus == ECharacterStatus.ATTACK || charToAttack.m_statusCharacter.m_CurrentStatus == ECharacterStatus.DEAD)
			return;

		// Set status to attack.
		m_statusCharacter.SetStatus(ECharacterStatus.ATTACK);

		// Change skeleton flip state.
		m_animCharacter.m_skeleton.setFlipX(charToAttack.getX() < this.getX());

		// Direction for movement.

		distance = (float)Math.sqrt((Math.pow(charToAttack.getX() - this.getX() , 2)) + Math.pow((charToAttack.getY() - this.getY()), 2));

		directionX = (charToAttack.getX() - this.getX()) / distance;
		directionY = (charToAttack.getY() - this.getY()) / distance;

		// Apply attack force on bode.
		float forceX = m_animCharacter.m_body.getMass() * 20000 * directionX;
		float forceY = m_animCharacter.m_body.getMass() * 10000 * directionY;
		if (this instanceof UserCharacter) {
			forceX = m_animCharacter.m_body.getMass() * 60000 * directionX;
			forceY = m_animCharacter.m_body.getMass() * 30000 * directionY;
		}
		m_animCharacter.m_body.applyForce(new Vector2(forceX, forceY), m_animCharacter.m_body.getWorldCenter(), true);

		// Handle attack.
		charToAttack.GetHit(this);
	}

	public void StopAttack() {
		// If status is still is set to attack reset it.
		if (m_statusCharacter.GetStatus() == ECharacterStatus.ATTACK) {

			// Set it the opposite direction.
			m_animCharacter.m_body.setTransform(new Vector2(m_animCharacter.m_body.getPosition().x + (this.getFlipX() ? 1 : -1) * 0.02f,
			m_animCharacter.m_body.getPosition().y), m_animCharacter.m_body.getAngle());
		}
	}

	public void Normal() {
		// Set to Normal.
		m_statusCharacter.SetStatus(ECharacterStatus.NORMAL);
	}

	public void GetHit(Character charaAttacker)
	{
		// A melee hit only changes stats and facing, not status.
		m_attrCharacter.GetHit(charaAttacker.m_attrCharacter);

		// Change skeleton flip state.
		m_animCharacter.m_skeleton.setFlipX(charaAttacker.getX() < this.getX());
	}

	/**
	 * Unlike a melee hit, a ki ball stops horizontal motion and sets GET_HIT, which blocks Move.
	 */
	public void GetHit(KiBall kiBall)
	{
		// Stop on X axis.
		m_animCharacter.m_body.setLinearVelocity(0, m_animCharacter.m_body.getLinearVelocity().y);

		// reduce HP by KiBall power.
		m_attrCharacter.GetHit(kiBall);

		// Change status.
		m_statusCharacter.SetStatus(ECharacterStatus.GET_HIT);

		// Change skeleton flip state.
		m_animCharacter.m_skeleton.setFlipX(kiBall.getX() < this.getX());
	}

	public boolean getFlipX()
	{
		return m_animCharacter.m_skeleton.getFlipX();
	}

	public boolean getTouchingGround()
	{
		return m_bIsTouchingGround;
	}

	public void setTouchingGround(boolean bIsTouchingGround)
	{
		m_bIsTouchingGround = bIsTouchingGround;
	}

	public boolean ShootKiBall(Vector2 vecStageXY) {

		// Status, facing and arm angle are updated even when the attributes refuse the shot and
		// false is returned.
		m_statusCharacter.SetStatus(ECharacterStatus.SHOOT_KI_BALL);
		
		// Change skeleton flip state.
		m_animCharacter.m_skeleton.setFlipX(vecStageXY.x < this.getX());
		
		// The ball spawns 23 pixels ahead in the facing direction and 100 pixels up.
		float x = getX() + (m_animCharacter.m_skeleton.getFlipX() ? -23 : 23), y = getY() + 100;
		// The angle is folded into 0 to 90 degrees, measured from the horizontal.
		float fAngle = Math.abs(MathUtils.radiansToDegrees * MathUtils.atan2(vecStageXY.y - y, vecStageXY.x - x));
		if (fAngle > 90)
			fAngle = 180 - fAngle;

		// Set bone angle for pointing to the click direction.
		m_animCharacter.setLeftShoulderAngle(MathUtils.radiansToDegrees * MathUtils.atan2(vecStageXY.y - y, vecStageXY.x - x));

		if (m_attrCharacter.ShootKiBall()) {
			// Set sound.
			m_audioMgr.PlaySound("kiball", getX(), getY(), m_fatherScreen.GetMainCharacter().getX(), m_fatherScreen.GetMainCharacter().getY(), 0.6f);
			
			float speed = (float) m_attrCharacter.m_nKiBallSpeed;
			if (speed > 300)
				speed = 300;

			// The speed is split linearly by the angle, not by sine and cosine, so the X and Y
			// parts always add up to speed. At 30 degrees and speed 300 that gives 200 on X and
			// 100 on Y. The body's own velocity is then added on top.
			float angledXSpeed = (1-(fAngle/90))*(speed);
			float fxVel = (vecStageXY.x - x < 0 ? -1 : 1) * angledXSpeed + m_animCharacter.m_body.getLinearVelocity().x;
			float angledYSpeed = (fAngle/90)*speed;
			float fyVel = (vecStageXY.y - y < 0 ? -1 : 1) * angledYSpeed + m_animCharacter.m_body.getLinearVelocity().y;

			boolean bSoccerMode = ((DragonRollX)m_fatherScreen.getGame())._isWorldCup;
			Texture tempTexture = m_fatherScreen.m_AssetsMgr.m_tKiBall;

			// Soccer mode swaps the texture and spawns the ball 35 pixels lower.
			if (bSoccerMode) {
				tempTexture = m_fatherScreen.m_AssetsMgr.m_tSoccer;
				y -= 35;
			}

			// Each min and max pair is equal, so the ball gets fixed values.
			KiBallGenerator.GenerateKiBall(m_fatherScreen, tempTexture, x, x, y, y, fxVel, fxVel, fyVel, fyVel, 1, 1, 2f, 5f, true, m_clrKiColor, m_attrCharacter.m_nKiBallPower, bSoccerMode, this);
			return true;
		}
		else
			return false;
	}

	public float GetCenterX()
	{
		return m_animCharacter.GetCenterX();
	}

	public float GetCenterY()
	{
		return m_animCharacter.GetCenterY();
	}

	public boolean IsCharacterPressed()
	{
		return m_bCharacterPressed;
	}

	public void AddContact(Character touchingCharacter)
	{
		// Dead characters are never added. Array allows duplicates, and RemoveContact takes out
		// only the first identical entry.
		if (touchingCharacter.GetCharacterStatus().GetStatus() != ECharacterStatus.DEAD)
			m_CharactersInContact.add(touchingCharacter);
	}

	public void RemoveContact(Character touchingCharacter)
	{
		m_CharactersInContact.removeValue(touchingCharacter, true);
	}

	public Array<Character> GetContacts()
	{
		return m_CharactersInContact;
	}

	public float GetKiBonus()
	{
		float fExperienceBonus = 1;
		// A bonus of 0 counts as unset, and the default multiplier is 1.
		if (m_outfit != null && m_outfit.m_expBonus != 0)
			fExperienceBonus = m_outfit.m_expBonus;

		return fExperienceBonus;
	}

	public void Revive()
	{
		// The status is unlocked before NORMAL is set.
		m_statusCharacter.LockStatus(false);
		m_statusCharacter.SetStatus(ECharacterStatus.NORMAL);
		// Max HP is three quarters of the base ki plus 60, e.g. base 100 gives 135. HP and ki are
		// then refilled to their maxima.
		m_attrCharacter.m_nMaxHP = (int) (m_attrCharacter.m_nBaseKiLevel * 0.75) + 60;
		m_attrCharacter.m_nCurrentHP = m_attrCharacter.m_nMaxHP;
		m_attrCharacter.m_nCurrentKiLevel = m_attrCharacter.m_nMaxKiLevel;
	}

	public void ReviveAndChangeAppearance(float x, float y, double baseKi, ArrayList<String> spineSkins, Color AuraColor, Color bodyColor, HairStyle hairStyle)
	{
		Revive();

		m_attrCharacter.InitStats(baseKi);
		m_attrCharacter.RecalculateKi(baseKi);

		// Pixels are converted to Box2d units, and the angle is reset to 0.
		m_animCharacter.m_body.setTransform(Box2dGlobals.PixelsToMeters(x), Box2dGlobals.PixelsToMeters(y), 0);
		m_animCharacter.m_strHairStyle = hairStyle.m_strActualName;
		m_animCharacter.m_hairColor = hairStyle.m_clrForEyeBrows;
		// The skeleton returns to its setup pose and its world transform is updated before the
		// body color is applied.
		m_animCharacter.m_skeleton.setBonesToSetupPose();
		m_animCharacter.m_skeleton.updateWorldTransform();

		m_animCharacter.setBodyColor();
	}
}
