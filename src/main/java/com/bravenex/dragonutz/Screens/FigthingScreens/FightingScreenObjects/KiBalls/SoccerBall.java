/*
 * A bouncier ki ball (restitution 0.8 instead of 0.05) that outlives its first Die call. That call
 * only starts a 4-second countdown, and Draw reduces it each frame by the owner's time delta. Once
 * the timer passes zero, Draw calls Die again, and the base Die then runs.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

public class SoccerBall extends KiBall {
	
	boolean m_startDieTimer = false;
	float m_fTimeToDie = 4.0f;
	public boolean m_didHurtAnyone = false;
	
	public SoccerBall(FightingScreen fatherScreen, Sprite sprite,
			float transparency, float fKiBallPower, Character chara) {
		super(fatherScreen, sprite, transparency, fKiBallPower, chara);
	}

	public SoccerBall(FightingScreen fatherScreen, Sprite sprite,
			float transparency, boolean bCreateModel, double fKiBallPower, Character chara) {
		super(fatherScreen, sprite, transparency, bCreateModel, fKiBallPower, chara);
	}
	
	@Override
	protected void setFixtureProperties(FixtureDef fd){
		fd.density = 300.0f;
		fd.friction = 0.75f;
		fd.restitution = 0.8f;
	}
	
	@Override
	public void Draw(Batch batch) {
		super.Draw(batch);
		
		// Needs a non-null m_character once the countdown starts.
		if (m_startDieTimer)
			m_fTimeToDie -= m_character.GetTimeDelta();
		
		// Starting at 4.0 with a 0.016 s delta, the timer drops below zero after about 250 frames;
		// from then on each Draw calls Die, which now reaches super.Die.
		if (m_fTimeToDie < 0.0f)
			Die();
	}
	
	@Override
	public void Die() {
		// The first call only starts the countdown; the body keeps simulating meanwhile.
		m_startDieTimer = true;
		if (m_fTimeToDie <= 0.0f)
			super.Die();
	}

}
