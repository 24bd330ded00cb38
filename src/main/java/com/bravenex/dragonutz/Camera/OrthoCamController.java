package com.bravenex.dragonutz.Camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterStatus;
import com.bravenex.dragonutz.Screens.FigthingScreens.FightingScreen;

// Input processor of the fighting screen: moves, attacks and shoots with the main character according to the touches.
    // Also, we want to detect touchUP so we figure out that the key in no longer pressed.
 public class OrthoCamController extends InputAdapter {

     final Vector3 curr = new Vector3();
     final Vector3 last = new Vector3(-1.0f, -1.0f, -1.0f);
     final Vector3 delta = new Vector3();
     final OrthographicCamera camera;
     final FightingScreen m_fatherScreen;

     public OrthoCamController(OrthographicCamera camera,FightingScreen fatherScreen) {
        this.camera = camera;
        this.m_fatherScreen = fatherScreen;
    }

    //touchDraged - while the screen is dragged, keep moving the character towards the touch.
     @Override
    public boolean touchDragged (int screenX, int screenY, int pointer) {

         // Input is ignored while the character is DEAD or GET_HIT. While it is pressed
         // (charging), dragging does not steer it.
         if (m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD && m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.GET_HIT){
             if (!m_fatherScreen.GetMainCharacter().IsCharacterPressed()){

                 DecideMove(screenX, screenY);

             }
         }

        // Returning false leaves the event unconsumed, so later input processors still receive it.
        return false;
    }

     // if we touchUp, we don't want the character to keep moving! , so we check the character status, if it's not attacking, we call stopMove.
    @Override
    public boolean touchUp (int x, int y, int pointer, int button) {

            if (m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD && m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.GET_HIT) {
                if (!m_fatherScreen.GetMainCharacter().IsCharacterPressed()) {
                    // A lift does not stop the character while it is attacking, so the attack is
                    // not cut short.
                    if (m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.ATTACK) {
                        m_fatherScreen.GetMainCharacter().StopMove();
                    }
                }
            }

        return false;
    }

    // clicked somewhere outside char.. shoot if charging, attack if in contact, otherwise move him
     @Override
    public boolean touchDown (int screenX, int screenY, int pointer, int button) {

         if (m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.DEAD && m_fatherScreen.GetMainCharacter().GetCharacterStatus().GetStatus() != CharacterStatus.ECharacterStatus.GET_HIT) {
             // "Pressed" means the user is holding the character to charge. A second touch
             // elsewhere then fires a ki ball at that point instead of moving.
             if (m_fatherScreen.GetMainCharacter().IsCharacterPressed()) {

                 Vector2 vecScreenXY = new Vector2(screenX, screenY);
                 // Touches arrive in screen pixels with y pointing down. The stage needs its own
                 // coordinates, with the viewport applied.
                 Vector2 vecStageXY = m_fatherScreen.getStage().screenToStageCoordinates(vecScreenXY);

                 m_fatherScreen.GetMainCharacter().ShootKiBall(vecStageXY);

             } else {
                 // Attacks only when touching something, and then only the first contact. The cast
                 // requires every contact to be a Character.
                 if (m_fatherScreen.GetMainCharacter().GetContacts().size == 0) {
                     DecideMove(screenX, screenY);
                 } else {
                     m_fatherScreen.GetMainCharacter().Attack((com.bravenex.dragonutz.Characters.BasicCharacter.Character) m_fatherScreen.GetMainCharacter().GetContacts().get(0));
                 }
             }
         }
        return false;
    }

    /**
     * Moves toward the touch. Speed depends only on the horizontal touch position.
     */
    public void DecideMove(float screenX, float screenY){

        float PhoneWidth = Gdx.graphics.getWidth();

        boolean bMoveFast;

        // if touch is in the outer quarters of the screen, move fast.
        if (screenX > PhoneWidth/2){
            if (screenX > PhoneWidth/2 + PhoneWidth/4){
                bMoveFast = true;
            } else {
                bMoveFast = false;
            }
        } else {
            if (screenX < PhoneWidth/4){
                bMoveFast = true;
            } else {
                bMoveFast = false;
            }
        }

        Vector2 vecScreenXY = new Vector2(screenX, screenY);
        Vector2 vecStageXY = m_fatherScreen.getStage().screenToStageCoordinates(vecScreenXY);

        m_fatherScreen.GetMainCharacter().StartMoving(bMoveFast, vecStageXY);

    }

}
