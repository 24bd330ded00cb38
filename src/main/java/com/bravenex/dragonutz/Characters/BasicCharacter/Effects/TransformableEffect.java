package com.bravenex.dragonutz.Characters.BasicCharacter.Effects;

/** An effect a drawable can carry; no effect of this kind is made yet. */
public class TransformableEffect
{
}
