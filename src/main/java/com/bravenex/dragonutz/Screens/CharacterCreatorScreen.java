/*
 * Lets the player build a new character. A text prompt sets the name, and a set of buttons picks
 * the hair style and chooses which colour the shared colour picker edits. A last button saves the
 * character and moves on. The picker reports back through ColorChanged, which copies its colour
 * into whichever Color of m_detailsFile clrToChange points at, so each listener aims clrToChange
 * before it shows the picker. Among the colour toggles, an inactive one marks the part being
 * edited: HandleBtnPress makes every toggle active and then clears only the pressed one. Each
 * frame, render draws the name, a power figure and a preview of the current details above the
 * stage.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.ButtonToggle;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.CharacterPresenter;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.HairStyleManager;
import com.bravenex.dragonutz.DragonRollX;
import com.bravenex.dragonutz.Screens.Tools.ColorPicker;
import com.bravenex.dragonutz.Screens.Tools.IColorPickerObserver;

public class CharacterCreatorScreen extends AbstractScreen implements IColorPickerObserver {

    /**
     * Draws the character preview each frame from m_detailsFile; released in dispose.
     */
    private CharacterPresenter presenter = new CharacterPresenter();

    private ColorPicker m_ColorPicker;
    private HairStyleManager m_hairStyleMgr;
    private CharacterDetails m_detailsFile;
    /**
     * Index into m_hairStyleMgr.m_HairStyles of the style shown; starts at 0 and wraps back to 0
     * past the last style.
     */
    private int m_nCurrentHairIndex;

    private AssetsManager assets;

    private ButtonGame btnHairStyle;
    private ButtonToggle btnBodyColor;
    private ButtonToggle btnHairColor;
    private ButtonToggle btnEyesOutColor;
    private ButtonToggle btnAuraColor;
    private ButtonToggle btnEyesInColor;
    private ButtonGame btnLetsGo;

    /**
     * Points at one of m_detailsFile's own Color objects, so set() on it edits the character
     * directly; it stays null until a colour toggle or a colourable hair style aims it.
     */
    private Color clrToChange;

    public CharacterCreatorScreen(DragonRollX game, String screenName, String CharacterDetailsFile) {
        super(game, screenName);

        // The advert is shown only when nothing has been bought, and hidden otherwise.
        if(!((DragonRollX) getGame()).PurchasesManager().CheckIfAnythingBought()){
            ((DragonRollX) getGame()).AdvertManager().ShowAdvert();
        }else{
            ((DragonRollX) getGame()).AdvertManager().HideAdvert();
        }

        MyTextInputListener listener = new MyTextInputListener();
        // The libGDX prompt takes a title, the initial text "Zeq" and an empty hint; the answer
        // arrives later through MyTextInputListener, which either names the character or leaves
        // the screen on cancel.
        Gdx.input.getTextInput(listener, "Enter your Tiny Warrior name", "Zeq", "");

        m_ColorPicker = new ColorPicker(false);
        // Registering makes the picker call ColorChanged on this screen when its colour changes.
        m_ColorPicker.RegisterForUpdates(this);
        m_ColorPicker.setPosition(140, 60);
        m_hairStyleMgr = new HairStyleManager();
        m_detailsFile = new CharacterDetails(CharacterDetailsFile);
        m_nCurrentHairIndex = 0;

        // assets must be set before setUpScreenElements and setUpButtons run, since both read
        // textures and fonts from it.
        assets = game.m_assetsMgr;

        // The camera is centred on the middle of a 1280 by 720 world, the space that every
        // hard-coded position in this class uses.
        getStage().getViewport().setCamera(new OrthographicCamera(1280.0f, 720.0f));
        getStage().getCamera().position.set(640.0f, 360.0f, 0.0f);
        getStage().getViewport().setWorldSize(1280.0f, 720.0f);

        setUpScreenElements();
        setUpButtons();

        // The picker is added after the buttons, so scene2d draws it above them.
        getStage().addActor(m_ColorPicker);
    }

    public void setUpScreenElements() {

        // Resets the timer that keyBackPressed checks and that LETS GO reports as the edit time.
        setSecondsTime(0);
        setBackgroundTexture(assets.imgSpaceBg);
        this.setBackButtonActive(true);
    }

    private void setUpButtons() {

        btnHairStyle = MenuCreator.createCustomGameButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall);
        btnHairStyle.setX(50);
        btnHairStyle.setY(565);
        btnHairStyle.setText("Hair Style", true);
        btnHairStyle.setTextPosXY(40, 80);
        btnHairStyle.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // With three styles, index 2 steps to 3, fails the size check and wraps to 0.
                m_nCurrentHairIndex++;
                if(m_nCurrentHairIndex>= m_hairStyleMgr.m_HairStyles.size)
                {
                    m_nCurrentHairIndex = 0;
                }
                m_detailsFile.m_strHairStyle = m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_strActualName;
                // Passing null marks every colour toggle active, so no part stays selected.
                HandleBtnPress(null);

                if(m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_bIsColorable)
                {
                    // btnHairColor is assigned further down this method; this listener only runs
                    // on a touch, after setUpButtons has finished.
                    btnHairColor.setText("Hair Color", true);
                    // Inactive marks hair colour as selected, matching the picker that is now
                    // shown for it.
                    btnHairColor.setToggleActive(false);
                    m_ColorPicker.Show(true);
                    clrToChange = m_detailsFile.m_hairColor;
                }else
                {
                    // A style that can't be coloured forces the hair colour to the style's eyebrow
                    // colour; clrToChange is left as it was and the picker is hidden.
                    m_detailsFile.m_hairColor.set(m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_clrForEyeBrows);
                    btnHairColor.setText("Cant Color This", true);
                    btnHairColor.setToggleActive(false);
                    m_ColorPicker.Show(false);
                }
            }
        });

        getStage().addActor(btnHairStyle);

        btnBodyColor = MenuCreator.createCustomToggleButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall,true);
        btnBodyColor.setX(325);
        btnBodyColor.setY(565);
        btnBodyColor.setText("Body Color", true);
        btnBodyColor.setTextPosXY(40, 80);
        btnBodyColor.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The toggle flips first and is then read: if it turns active, the user has
                // deselected it and the picker hides; if it turns inactive, body colour becomes
                // the selected part.
                btnBodyColor.setToggleSwitch();

                if(btnBodyColor.isToggleActive())
                {
                    m_ColorPicker.Show(false);
                }else {
                    HandleBtnPress(btnBodyColor);
                    clrToChange = m_detailsFile.m_bodyColor;
                    m_ColorPicker.Show(true);
                }
            }
        });
        getStage().addActor(btnBodyColor);

        // The last argument and the label both follow whether the first style is colourable, the
        // same rule the hair-style listener applies later.
        btnHairColor = MenuCreator.createCustomToggleButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall,m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_bIsColorable);
        btnHairColor.setX(50);
        btnHairColor.setY(465);
        btnHairColor.setText(m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_bIsColorable?"Hair Color":"Cant Color This", true);
        btnHairColor.setTextPosXY(10, 80);
        btnHairColor.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // For a style that can't be coloured, a touch on this button changes nothing.
                if(m_hairStyleMgr.m_HairStyles.get(m_nCurrentHairIndex).m_bIsColorable) {
                    btnHairColor.setToggleSwitch();

                    if (btnHairColor.isToggleActive()) {
                        m_ColorPicker.Show(false);
                    } else {
                        HandleBtnPress(btnHairColor);
                        clrToChange = m_detailsFile.m_hairColor;
                        m_ColorPicker.Show(true);
                    }
                }
            }
        });
        getStage().addActor(btnHairColor);

        btnAuraColor = MenuCreator.createCustomToggleButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall,true);
        btnAuraColor.setX(325);
        btnAuraColor.setY(465);
        btnAuraColor.setText("Aura Color", true);
        btnAuraColor.setTextPosXY(40, 80);
        btnAuraColor.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // This uses the same select-or-deselect pattern as body colour; its toggle state
                // also decides what render passes to the preview.
                btnAuraColor.setToggleSwitch();
                if(btnAuraColor.isToggleActive())
                {
                    m_ColorPicker.Show(false);
                }else {
                    HandleBtnPress(btnAuraColor);
                    clrToChange = m_detailsFile.m_auraColor;
                    m_ColorPicker.Show(true);
                }
            }
        });
        getStage().addActor(btnAuraColor);

        btnEyesOutColor = MenuCreator.createCustomToggleButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall,true);
        btnEyesOutColor.setX(600);
        btnEyesOutColor.setY(565);
        btnEyesOutColor.setText("Eyes Out Color", true);
        btnEyesOutColor.setTextPosXY(40, 80);
        btnEyesOutColor.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Same pattern as body colour, aimed at the outer eye colour.
                btnEyesOutColor.setToggleSwitch();
                if(btnEyesOutColor.isToggleActive())
                {
                    m_ColorPicker.Show(false);
                }else {
                    HandleBtnPress(btnEyesOutColor);
                    clrToChange = m_detailsFile.m_eyesOutColor;
                    m_ColorPicker.Show(true);
                }
            }
        });
        getStage().addActor(btnEyesOutColor);

        btnEyesInColor = MenuCreator.createCustomToggleButton(assets.font40, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall,true);
        btnEyesInColor.setX(600);
        btnEyesInColor.setY(465);
        btnEyesInColor.setText("Eyes In Color", true);
        btnEyesInColor.setTextPosXY(40, 80);
        btnEyesInColor.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Same pattern as body colour, aimed at the inner eye colour.
                btnEyesInColor.setToggleSwitch();
                if(btnEyesInColor.isToggleActive())
                {
                    m_ColorPicker.Show(false);
                }else {
                    HandleBtnPress(btnEyesInColor);
                    clrToChange = m_detailsFile.m_eyesInColor;
                    m_ColorPicker.Show(true);
                }
            }
        });
        getStage().addActor(btnEyesInColor);

        btnLetsGo = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
        btnLetsGo.setX(970);
        btnLetsGo.setY(70);
        btnLetsGo.setText("LETS GO!!", true);
        btnLetsGo.setTextPosXY(50, 80);
        btnLetsGo.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // After saving, the details are stored on the game as m_charaDetails, the object
                // CharacterDetailsScreen reads.
                m_detailsFile.SaveNewCharacter();
                ((DragonRollX) getGame()).m_charaDetails = m_detailsFile;

                ((DragonRollX) getGame()).StatisticsManager().ReportEvent("Game", "Character Edit Time", "", (long)getSecondsTime());
                // The edit time above is getSecondsTime() cut to a whole number of seconds.
                getGame().setScreen(new SpaceScreen((DragonRollX) getGame(), "SpaceScreen Screen"));
            }
        });
        getStage().addActor(btnLetsGo);

    }

    @Override
    public void keyBackPressed(){
        // Back presses are ignored until the timer, reset to 0 in setUpScreenElements, passes
        // 0.03.
        if(getSecondsTime()>0.03){
            getGame().setScreen(new GamePickerScreen((DragonRollX) getGame(), "GamePicker Screen"));
        }
    }

    /**
     * Resets the timer and rebuilds the buttons in place of the old ones, with the picker over them
     * again. m_nCurrentHairIndex keeps its value, so the hair button matches the current style.
     */
    @Override
    public void resume() {
        super.resume();

        getStage().getRoot().clearChildren();
        setUpScreenElements();
        setUpButtons();
        getStage().addActor(m_ColorPicker);

    }

    @Override
    public void dispose() {
        super.dispose();
        presenter.dispose();
        // This screen created the picker, so it releases the picker here along with the presenter.
        m_ColorPicker.dispose();
    }

    @Override
    public void render(float delta) {
        // The stage and background draw first; the text and preview then go on top inside a
        // separate begin/end pair.
        super.render(delta);

        Batch batch = getStage().getBatch();
        getStage().getBatch().begin();
        // x = 1100 - 9 per character, so "Zeq" starts at 1073 and a 15-character name at 965,
        // shifting longer names left.
        assets.font40.draw(batch, m_detailsFile.m_strCharacterName, 1100 - (m_detailsFile.m_strCharacterName.length())*9.0f, 255);
        // The power level shown is three times m_dKi, formatted by HugeNum.
        assets.font40.draw(batch, "PowerLevel: " + HugeNum.toString(m_detailsFile.m_dKi*3.0), 970, 220);

        // The last argument is true only while the aura toggle is inactive, that is, while aura
        // colour is the selected part.
        presenter.Draw(getStage().getBatch(), 1110, 275, m_detailsFile, !btnAuraColor.isToggleActive());

        getStage().getBatch().end();

    }

    @Override
    public void ColorChanged() {
        // Copies the picked colour into the Color object that clrToChange shares with
        // m_detailsFile.
        clrToChange.set(m_ColorPicker.m_SelectedColor);
    }

    public void HandleBtnPress(ButtonToggle pressedBtn)
    {
        // All five toggles are set active, none selected, before the pressed one is cleared below.
        btnBodyColor.setToggleActive(true);
        btnHairColor.setToggleActive(true);
        btnEyesInColor.setToggleActive(true);
        btnEyesOutColor.setToggleActive(true);
        btnAuraColor.setToggleActive(true);

        if(pressedBtn!=null)pressedBtn.setToggleActive(false);
    }

    //the class MyTextInputListener
    public class MyTextInputListener implements Input.TextInputListener {
        @Override
        public void input (String text) {

            int maxLength = 15;

            String parsedText = text;
            // Commas are removed before the length checks, so ",,," becomes empty and falls back
            // to "Einstein".
            parsedText=parsedText.replace(",","");

            // Names of up to 15 characters are kept as they are. Longer names are cut to their
            // first 15 characters, so 20 characters become 15.
            if(parsedText.length()==0)parsedText="Einstein";
            else if(parsedText.length()>maxLength)parsedText=parsedText.substring(0,maxLength);

            // render reads this field every frame, so the new name appears on the next frame.
            m_detailsFile.m_strCharacterName = parsedText;
        }

        @Override
        public void canceled () {
            // postRunnable runs the screen change on the render thread before the next frame, not
            // inside the input callback.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    getGame().setScreen(new GamePickerScreen((DragonRollX) getGame(), "GamePicker Screen"));
                }
            });
        }
    }

}
