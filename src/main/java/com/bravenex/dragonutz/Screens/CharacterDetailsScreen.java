/*
 * Shows the character stored in game.m_charaDetails, with a table comparing its stats at three ki
 * levels. The constructor builds the base attributes from the character's ki. It then builds the
 * min and max sets from the base set's min and max ki levels, each recalculated at its own base ki
 * level. render draws the name, the preview, yellow headings and white values. Both the Map button
 * and the back key go to the game's last map.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.BasicCharacter.CharacterAttributes;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.CharacterPresenter;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.MapScreens.MapsManager;

public class CharacterDetailsScreen extends AbstractScreen {

    private CharacterPresenter presenter = new CharacterPresenter();

    private CharacterDetails m_detailsFile;

    private AssetsManager assets;
    private CharacterAttributes m_baseAttributes;
    private CharacterAttributes m_minAttributes;
    private CharacterAttributes m_maxAttributes;

    private ButtonGame btnLetsGo;

    public CharacterDetailsScreen(DragonRollX game, String screenName) {
        super(game, screenName);

        ((DragonRollX) getGame()).StatisticsManager().ReportEvent("Game", "Details Screen Enter");

        if(!((DragonRollX) getGame()).PurchasesManager().CheckIfAnythingBought()){
            ((DragonRollX) getGame()).AdvertManager().ShowAdvert();
        }else{
            ((DragonRollX) getGame()).AdvertManager().HideAdvert();
        }

        // This is the same object the creator screen stores in m_charaDetails; its name and ki
        // feed the text and table below.
        m_detailsFile = game.m_charaDetails;

        assets = game.m_assetsMgr;

        // The base set comes from the character's ki and is then recalculated at its own base ki
        // level.
        m_baseAttributes = new CharacterAttributes(m_detailsFile.m_dKi);
        m_baseAttributes.RecalculateKi(m_baseAttributes.m_nBaseKiLevel);

        // The min and max sets are built from fields of the base set, so they must come after it.
        m_minAttributes = new CharacterAttributes(m_baseAttributes.m_nMinKiLevel);
        m_minAttributes.RecalculateKi(m_minAttributes.m_nBaseKiLevel);

        m_maxAttributes = new CharacterAttributes(m_baseAttributes.m_nMaxKiLevel);
        m_maxAttributes.RecalculateKi(m_maxAttributes.m_nBaseKiLevel);

        getStage().getViewport().setCamera(new OrthographicCamera(1280.0f, 720.0f));
        getStage().getCamera().position.set(640.0f, 360.0f, 0.0f);
        getStage().getViewport().setWorldSize(1280.0f, 720.0f);

        setUpScreenElements();
        setUpButtons();
    }

    public void setUpScreenElements() {

        setSecondsTime(0);
        setBackgroundTexture(assets.imgSpaceBg);
        this.setBackButtonActive(true);
    }

    private void setUpButtons() {

        btnLetsGo = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
        btnLetsGo.setX(30);
        btnLetsGo.setY(75);
        btnLetsGo.setText("Map", true);
        btnLetsGo.setTextPosXY(100, 80);
        btnLetsGo.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The map opened is the game's m_lastMap, the same target the back key uses.
                MapsManager.GoToMap(((DragonRollX) getGame()).m_lastMap, ((DragonRollX) getGame()));
            }
        });
        getStage().addActor(btnLetsGo);
    }

    @Override
    public void keyBackPressed(){
        // Behaves like the Map button, but only once the timer has passed 0.03.
        if(getSecondsTime()>0.03){
            MapsManager.GoToMap(((DragonRollX) getGame()).m_lastMap, ((DragonRollX) getGame()));
        }
    }

    @Override
    public void resume() {
        super.resume();

        // The button is built anew, so the old one leaves the stage first.
        getStage().getRoot().clearChildren();
        setUpScreenElements();
        setUpButtons();

    }

    @Override
    public void dispose() {
        super.dispose();
        // Only the presenter is released here; this screen creates no other disposable object.
        presenter.dispose();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Batch batch = getStage().getBatch();
        getStage().getBatch().begin();

        // x = 180 - 11.5 per character, so "Zeq" starts at 145.5. The name is drawn before the
        // fonts turn yellow, so it uses the white left by the reset at the end of the previous
        // frame.
        assets.font50.draw(batch, m_detailsFile.m_strCharacterName, 180 - (m_detailsFile.m_strCharacterName.length())*11.5f, 245);

        // These fonts come from AssetsManager and are shared, so the yellow set here for headings
        // is set back to white further down.
        assets.font50.setColor(Color.YELLOW);
        assets.font40.setColor(Color.YELLOW);

        float nTitleTextMinPosX = 620.0f;
        float nTitleTextBasePosX = 825.0f;
        float nTitleTextMaxPosX = 1020.0f;
        // Headings sit at y 665, and the four rows sit at y 550, 450, 350 and 250, 100 apart.
        float nTitleTextPosY = 445 + 220;
        assets.font50.draw(batch, "Min", nTitleTextMinPosX, nTitleTextPosY);
        assets.font50.draw(batch, "Base", nTitleTextBasePosX, nTitleTextPosY);
        assets.font50.draw(batch, "Max", nTitleTextMaxPosX, nTitleTextPosY);

        float nDescPosX = 400.0f;
        float nDescPosY = 445.0f + 105.0f;
        float nTextDelta = 100;
        assets.font40.draw(batch, "Ki",                         nDescPosX, nDescPosY);
        assets.font40.draw(batch, "Speed",                      nDescPosX, nDescPosY - nTextDelta);
        assets.font40.draw(batch, "Power",                      nDescPosX, nDescPosY - nTextDelta*2);
        assets.font40.draw(batch, "Attacks-PS",                 nDescPosX, nDescPosY - nTextDelta*3);

        assets.font40.setColor(Color.WHITE);
        assets.font50.setColor(Color.WHITE);

        // The values reuse the heading columns and the row heights, so each number lines up under
        // Min, Base or Max and beside its label.
        nDescPosY = 445.0f + 105.0f;
        nTextDelta = 100;

        assets.font30.draw(batch, HugeNum.toString(m_minAttributes.m_nBaseKiLevel),                                     nTitleTextMinPosX, nDescPosY);
        assets.font30.draw(batch, HugeNum.toString(m_baseAttributes.m_nBaseKiLevel),                                    nTitleTextBasePosX, nDescPosY);
        assets.font30.draw(batch, HugeNum.toString(m_maxAttributes.m_nBaseKiLevel),                                     nTitleTextMaxPosX, nDescPosY);

        // Speed is shown divided by 100, so 250 reads as 2.5.
        assets.font30.draw(batch, HugeNum.toString(m_minAttributes.m_nSpeed/100.0),                                     nTitleTextMinPosX, nDescPosY - nTextDelta);
        assets.font30.draw(batch, HugeNum.toString(m_baseAttributes.m_nSpeed/100.0),                                    nTitleTextBasePosX, nDescPosY - nTextDelta);
        assets.font30.draw(batch, HugeNum.toString(m_maxAttributes.m_nSpeed/100.0),                                     nTitleTextMaxPosX, nDescPosY - nTextDelta);

        assets.font30.draw(batch, HugeNum.toString(m_minAttributes.m_nPower),                                           nTitleTextMinPosX, nDescPosY - nTextDelta*2);
        assets.font30.draw(batch, HugeNum.toString(m_baseAttributes.m_nPower),                                          nTitleTextBasePosX, nDescPosY - nTextDelta*2);
        assets.font30.draw(batch, HugeNum.toString(m_maxAttributes.m_nPower),                                           nTitleTextMaxPosX, nDescPosY - nTextDelta*2);

        // Attacks per second are the reciprocal of the attack delay, so a delay of 0.5 shows as 2.
        assets.font30.draw(batch, HugeNum.toString(1.0/(m_minAttributes.m_nAttackDelay)),                               nTitleTextMinPosX, nDescPosY - nTextDelta*3);
        assets.font30.draw(batch, HugeNum.toString(1.0/(m_baseAttributes.m_nAttackDelay)),                              nTitleTextBasePosX, nDescPosY - nTextDelta*3);
        assets.font30.draw(batch, HugeNum.toString(1.0/(m_maxAttributes.m_nAttackDelay)),                               nTitleTextMaxPosX, nDescPosY - nTextDelta*3);

        // The preview sits at (180, 275) under the name, always drawn with true as its last
        // argument.
        presenter.Draw(getStage().getBatch(), 180, 275, m_detailsFile, true);

        getStage().getBatch().end();

    }

}
