/*
 * Turns Box2D contact callbacks for the fighting world into game events, choosing the action from
 * the types stored as each body's user data. beginContact and endContact test every pairing in
 * both fixture orders, because Box2D may report either body as A. The pairings are character
 * against character, character against a boundary (which sets the ground flag), ki ball against a
 * boundary, mountain, rock or character, and rock against character (which keeps a contact count).
 * preSolve destroys a mountain that a character touches. Per-contact state such as ground flags,
 * contact counts and a soccer ball's hurt flag is kept in the game objects themselves.
 */
package com.bravenex.dragonutz.Screens.FigthingScreens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.bravenex.dragonutz.Characters.BasicCharacter.Character;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus;
import com.bravenex.dragonutz.Characters.UserCharacter;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.KiBall;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.KiBalls.SoccerBall;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Mountains.Mountain;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreenObjects.Rocks.Rock;

public class FigthingContactListener implements ContactListener {


	@Override
	public void beginContact(Contact contact) {
		// The checks below are independent ifs rather than else-ifs, so every check runs for each
		// contact.
		if(contact.getFixtureA().getBody().getUserData() instanceof Character 
				&& contact.getFixtureB().getBody().getUserData() instanceof Character)
			CharactersContact((Character) contact.getFixtureA().getBody().getUserData(),
					(Character) contact.getFixtureB().getBody().getUserData());
		// Every boundary body has the ScreenBox2d instance as its user data, so touching the
		// ground, either wall or the ceiling all set the character's touching-ground flag.
		if(contact.getFixtureB().getBody().getUserData() instanceof ScreenBox2d && contact.getFixtureA().getBody().getUserData() instanceof Character)
			((Character)contact.getFixtureA().getBody().getUserData()).setTouchingGround(true); 
		if(contact.getFixtureA().getBody().getUserData() instanceof ScreenBox2d && contact.getFixtureB().getBody().getUserData() instanceof Character)
			((Character)contact.getFixtureB().getBody().getUserData()).setTouchingGround(true); 
		// A ki ball dies on hitting any boundary; the other body is left unchanged.
		if(contact.getFixtureA().getBody().getUserData() instanceof KiBall && contact.getFixtureB().getBody().getUserData() instanceof ScreenBox2d)
			((KiBall)contact.getFixtureA().getBody().getUserData()).Die();
		if(contact.getFixtureB().getBody().getUserData() instanceof KiBall && contact.getFixtureA().getBody().getUserData() instanceof ScreenBox2d)
			((KiBall)contact.getFixtureB().getBody().getUserData()).Die();
		// A ki ball and a mountain destroy each other.
		if(contact.getFixtureA().getBody().getUserData() instanceof KiBall && contact.getFixtureB().getBody().getUserData() instanceof Mountain)
		{
			((KiBall)contact.getFixtureA().getBody().getUserData()).Die();
			((Mountain)contact.getFixtureB().getBody().getUserData()).Die();
		}
		if(contact.getFixtureB().getBody().getUserData() instanceof KiBall && contact.getFixtureA().getBody().getUserData() instanceof Mountain)
		{
			((Mountain)contact.getFixtureA().getBody().getUserData()).Die();
			((KiBall)contact.getFixtureB().getBody().getUserData()).Die();
		}
		// A ki ball and a rock destroy each other, in the same way as with a mountain.
		if(contact.getFixtureA().getBody().getUserData() instanceof KiBall && contact.getFixtureB().getBody().getUserData() instanceof Rock)
		{
			((KiBall)contact.getFixtureA().getBody().getUserData()).Die();
			((Rock)contact.getFixtureB().getBody().getUserData()).Die();
		}
		if(contact.getFixtureB().getBody().getUserData() instanceof KiBall && contact.getFixtureA().getBody().getUserData() instanceof Rock)
		{
			((Rock)contact.getFixtureA().getBody().getUserData()).Die();
			((KiBall)contact.getFixtureB().getBody().getUserData()).Die();
		}
		// A plain KiBall hits the character on every such contact. A SoccerBall deals a hit only
		// while m_didHurtAnyone is false; it then sets the flag and turns its sprite white, so
		// later contacts deal no damage. In both cases the ball's Die() is called afterwards.
		if(contact.getFixtureA().getBody().getUserData() instanceof KiBall && contact.getFixtureB().getBody().getUserData() instanceof Character)
		{
			if(!(contact.getFixtureA().getBody().getUserData() instanceof SoccerBall))
				((Character)contact.getFixtureB().getBody().getUserData()).GetHit((KiBall)contact.getFixtureA().getBody()
					.getUserData());
			else
			{
				if(!((SoccerBall)contact.getFixtureA().getBody().getUserData()).m_didHurtAnyone)
				{
					((Character)contact.getFixtureB().getBody().getUserData()).GetHit((KiBall)contact.getFixtureA().getBody()
							.getUserData());
					((SoccerBall)contact.getFixtureA().getBody()
							.getUserData()).m_didHurtAnyone = true;
					((SoccerBall)contact.getFixtureA().getBody()
							.getUserData()).getSprite().setColor(Color.WHITE);
				}
			}
			((KiBall)contact.getFixtureA().getBody().getUserData()).Die();
		}
		// Mirror of the branch above, with the ball as fixture B and the character as fixture A.
		if(contact.getFixtureB().getBody().getUserData() instanceof KiBall && contact.getFixtureA().getBody().getUserData() instanceof Character)
		{
			if(!(contact.getFixtureB().getBody().getUserData() instanceof SoccerBall))
			{
				((Character)contact.getFixtureA().getBody().getUserData()).GetHit((KiBall)contact.getFixtureB().getBody()
					.getUserData());
			}
			else
			{
				if(!((SoccerBall)contact.getFixtureB().getBody().getUserData()).m_didHurtAnyone)
				{
					((Character)contact.getFixtureA().getBody().getUserData()).GetHit((KiBall)contact.getFixtureB().getBody()
							.getUserData());
					((SoccerBall)contact.getFixtureB().getBody()
							.getUserData()).m_didHurtAnyone = true;
					((SoccerBall)contact.getFixtureB().getBody()
							.getUserData()).getSprite().setColor(Color.WHITE);
				}
				
			}
			((KiBall)contact.getFixtureB().getBody().getUserData()).Die();
		}
		// Counts character touches on the rock; RemoveContact in endContact undoes the count, so
		// the two calls must stay paired.
		if(contact.getFixtureA().getBody().getUserData() instanceof Rock && contact.getFixtureB().getBody().getUserData() instanceof Character)
		{
			((Rock)contact.getFixtureA().getBody().getUserData()).AddContact();
		}
		if(contact.getFixtureB().getBody().getUserData() instanceof Rock && contact.getFixtureA().getBody().getUserData() instanceof Character)
		{
			((Rock)contact.getFixtureB().getBody().getUserData()).AddContact();
		}
	}

	@Override
	public void endContact(Contact contact) {
		// Any exception thrown inside this block is caught and dropped without a report, so the
		// remaining steps for that contact are skipped silently.
		try {
			// This undoes the matching beginContact bookkeeping, so the contact lists, ground
			// flags and rock counts stay balanced.
			if(contact.getFixtureA().getBody().getUserData() instanceof Character 
					&& contact.getFixtureB().getBody().getUserData() instanceof Character)
				CharactersEndContact((Character) contact.getFixtureA().getBody().getUserData(),
					(Character) contact.getFixtureB().getBody().getUserData());
			if(contact.getFixtureA().getBody().getUserData() instanceof Character
					&& contact.getFixtureB().getBody().getUserData() instanceof ScreenBox2d)
				((Character)contact.getFixtureA().getBody().getUserData()).setTouchingGround(false); 
			if(contact.getFixtureA().getBody().getUserData() instanceof ScreenBox2d 
					&& contact.getFixtureB().getBody().getUserData() instanceof Character)
				((Character)contact.getFixtureB().getBody().getUserData()).setTouchingGround(false); 
			if(contact.getFixtureA().getBody().getUserData() instanceof Rock && contact.getFixtureB().getBody().getUserData() instanceof Character)
			{
				((Rock)contact.getFixtureA().getBody().getUserData()).RemoveContact();
			}
			if(contact.getFixtureB().getBody().getUserData() instanceof Rock && contact.getFixtureA().getBody().getUserData() instanceof Character)
			{
				((Rock)contact.getFixtureB().getBody().getUserData()).RemoveContact();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Box2D calls preSolve on each step while the fixtures touch, so Die() may be called on the
	 * same mountain several times during one contact. The else-if reaches the second test only
	 * when fixture A is not a character.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		if(contact.getFixtureA().getBody().getUserData() instanceof Character)
		{
			if(contact.getFixtureB().getBody().getUserData() instanceof Mountain)
			{
				((Mountain)contact.getFixtureB().getBody().getUserData()).Die();
			}
		}
		else if(contact.getFixtureB().getBody().getUserData() instanceof Character)
		{
			if(contact.getFixtureA().getBody().getUserData() instanceof Mountain)
			{
				((Mountain)contact.getFixtureA().getBody().getUserData()).Die();
			}
		}
	}

	/**
	 * No work is done after the solver.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

	
	/**
	 * Each side is checked on its own, so the result does not depend on fixture order. A
	 * UserCharacter in FAST_FLIGHT stops and attacks the other character; both characters then
	 * record each other as contacts whatever their status.
	 */
	public void CharactersContact(Character firstCharacter, Character secondCharacter)
	{
		if(firstCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.FAST_FLIGHT && firstCharacter instanceof UserCharacter)
		{
			firstCharacter.StopMove();
			firstCharacter.Attack(secondCharacter);
		}
		if(secondCharacter.GetCharacterStatus().GetStatus() == CharacterStatus.ECharacterStatus.FAST_FLIGHT && secondCharacter instanceof UserCharacter)
		{
			secondCharacter.StopMove();
			secondCharacter.Attack(firstCharacter);
		}
		firstCharacter.AddContact(secondCharacter);
		secondCharacter.AddContact(firstCharacter);
	}
	
	/**
	 * Removal is symmetric, matching the two AddContact calls in CharactersContact.
	 */
	public void CharactersEndContact(Character firstCharacter, Character secondCharacter)
	{
		firstCharacter.RemoveContact(secondCharacter);
		secondCharacter.RemoveContact(firstCharacter);
	}
}
