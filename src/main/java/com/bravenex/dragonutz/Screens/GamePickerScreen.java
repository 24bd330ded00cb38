/*
 * Shows three save slots, each tied to a local file named Character1, Character2 or Character3. A
 * slot whose file exists shows the saved name, a Ki line and the drawn character. Touching it
 * hands the loaded details to the game and opens SpaceScreen, and a Delete button sits below it.
 * An empty slot becomes a New Character button that starts the tutorial. Deleting goes through a
 * text-input dialog whose listener removes the file on the render thread and builds a fresh
 * picker. The constructor sets a fixed 1280 by 720 camera before building anything, and resume
 * clears the stage and builds the buttons again.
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
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.Characters.BasicCharacter.HugeNum;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterDetails;
import com.bravenex.dragonutz.Characters.CharacterHelpers.CharacterPresenter.CharacterPresenter;
import com.bravenex.dragonutz.DragonRollX;

public class GamePickerScreen extends AbstractScreen 
{
	/**
	 * The three slot buttons; render reads their labels and x positions to place each slot's Ki
	 * line and character drawing.
	 */
	private ButtonGame btnGame1,btnGame2,btnGame3;
	
	/**
	 * One presenter draws the character for every filled slot in render and is released in
	 * dispose.
	 */
	private CharacterPresenter presenter;
	
	private AssetsManager assets;
	
	public GamePickerScreen(DragonRollX game, String screenName) 
	{
		super(game, screenName);
		presenter = new CharacterPresenter(0.8f);
		
		// Adverts are shown unless the purchases manager reports a purchase, in which case they
		// are hidden.
		if(!((DragonRollX)this.getGame()).PurchasesManager().CheckIfAnythingBought())
		{
			((DragonRollX)this.getGame()).AdvertManager().ShowAdvert();
		}
		else
		{
			((DragonRollX)this.getGame()).AdvertManager().HideAdvert();
		}
		
		// assets must be set before setUpScreenElements and setUpButtons, since both read textures
		// and fonts from it.
		assets = game.m_assetsMgr;
		
		// A fixed 1280 by 720 world centred at 640, 360 puts the origin at the bottom-left, so
		// every hard-coded position below is in these units.
		getStage().getViewport().setCamera(new OrthographicCamera(1280, 720));
		getStage().getCamera().position.set(1280 / 2, 720 / 2, 0);
		getStage().getViewport().setWorldSize(1280, 720);
		
		setUpScreenElements();
		
		setUpButtons();
	}
	
	public void setUpScreenElements()
	{
		// Restarts the timer that keyBackPressed compares against 0.03, so a back press arriving
		// right after the screen opens is ignored.
		setSecondsTime(0);
		
		setBackgroundTexture(assets.imgMainMenuBg);
		setBackButtonActive(true);
	}
	
	/**
	 * Slot file name chosen by the last Delete press; the confirm runnable deletes whichever name
	 * it holds when it runs.
	 */
	String m_strCharToDelete = "";
	
	private void setUpButtons()
	{
		Gdx.files.isLocalStorageAvailable();
		
		btnGame1 = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnGame1.setX(100);
		btnGame1.setY(460);
		btnGame1.setTextPosXY(50, 80);
		
		// A slot counts as taken only when its save file exists in local storage; otherwise it
		// becomes a New Character button and gets no Delete button.
		if(Gdx.files.local("Character1").exists())
        {
			CharacterDetails characterDetails = new CharacterDetails("Character1");
    		characterDetails.load();
			
			btnGame1.setText(characterDetails.m_strCharacterName, true);
			
			btnGame1.addListener(new ActorGestureListener()
	    	{
	    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
	    		{
	    			super.touchUp(event, x, y, pointer, button);
	    			
	    			// The file is loaded again at touch time, so the details handed to the game
	    			// match the file as it is then, not as it was when the button was built.
	    			CharacterDetails characterDetails = new CharacterDetails("Character1");
	        		characterDetails.load();
	        		
	        		((DragonRollX)getGame()).m_charaDetails = characterDetails;
	        		
		    		getGame().setScreen(new SpaceScreen((DragonRollX)getGame(), "SpaceScreen Screen"));
	    		}
	    	});
			
			// Delete sits 250 below the slot: slot one at x 100 gives 0, 210, while slots two and
			// three use an offset of 150, giving 350, 210 and 750, 210.
			CreateDeleteButton(btnGame1.getX() - 100, btnGame1.getY() - 250, "Character1");
        }
        else
        {
        	createNewCharacterButton(btnGame1, "Character1");
        }
		
		btnGame2 = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnGame2.setX(500);
		btnGame2.setY(460);
		btnGame2.setTextPosXY(50, 80);
		
		if(Gdx.files.local("Character2").exists())
        {
			CharacterDetails characterDetails = new CharacterDetails("Character2");
			characterDetails.load();
			
			btnGame2.setText(characterDetails.m_strCharacterName, true);
			
			btnGame2.addListener(new ActorGestureListener()
	    	{
	    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
	    		{
	    			super.touchUp(event, x, y, pointer, button);
	    			
	    			CharacterDetails characterDetails = new CharacterDetails("Character2");
	        		characterDetails.load();
	        		
	        		((DragonRollX)getGame()).m_charaDetails = characterDetails;
	        		
		    		getGame().setScreen(new SpaceScreen((DragonRollX)getGame(), "SpaceScreen Screen"));
	    		}
	    	});
			
			CreateDeleteButton(btnGame2.getX() - 150, btnGame2.getY() - 250, "Character2");
        }
        else
        {
        	createNewCharacterButton(btnGame2, "Character2");
        }
		
		btnGame3 = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormal, assets.btnMainMenuPressed);
		btnGame3.setX(900);
		btnGame3.setY(460);
		btnGame3.setTextPosXY(50, 80);
		
		if(Gdx.files.local("Character3").exists())
        {
			CharacterDetails characterDetails = new CharacterDetails("Character3");
    		characterDetails.load();
			
			btnGame3.setText(characterDetails.m_strCharacterName, true);
			
			btnGame3.addListener(new ActorGestureListener()
	    	{
	    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
	    		{
	    			super.touchUp(event, x, y, pointer, button);
	    			
	    			CharacterDetails characterDetails = new CharacterDetails("Character3");
	        		characterDetails.load();
	        		
	        		((DragonRollX)getGame()).m_charaDetails = characterDetails;
	        		
		    		getGame().setScreen(new SpaceScreen((DragonRollX)getGame(), "SpaceScreen Screen"));
	    		}
	    	});
			
			CreateDeleteButton(btnGame3.getX() - 150, btnGame3.getY() - 250, "Character3");
        }
        else
        {
        	createNewCharacterButton(btnGame3, "Character3");
        }
		
		// Back uses the small button textures and, like the back key, opens the main menu.
		ButtonGame btnBack = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall);
		btnBack.setX(30);
		btnBack.setY(585);
		btnBack.setTextPosXY(50, 80);
		btnBack.setText("Back", true);
    	btnBack.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			
	    		getGame().setScreen(new MainMenuScreen((DragonRollX)getGame(), "MainScreen"));
    		}
	    });
		
		// Delete buttons were already added inside CreateDeleteButton; these four are added after
		// all their listeners are attached.
		getStage().addActor(btnBack);
		getStage().addActor(btnGame1);
		getStage().addActor(btnGame2);
		getStage().addActor(btnGame3);
	}
	
	/**
	 * Turns an empty slot into a New Character button whose touch records the slot's file name on
	 * the game, clears any selected details and starts the tutorial.
	 */
	private void createNewCharacterButton(ButtonGame charBtn, final String detailsFileName)
	{
		charBtn.setText("New Character", true);

		charBtn.addListener(new ActorGestureListener()
    	{
    		public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
    		{
    			super.touchUp(event, x, y, pointer, button);
    			
    			((DragonRollX)getGame()).m_characterFile = detailsFileName;
    			((DragonRollX)getGame()).m_charaDetails = null;
    			
    			((DragonRollX)getGame()).startTutorial();
    		}
    	});
	}
	
	@Override
	public void keyBackPressed() 
	{
		// The back key does nothing until the timer reset in setUpScreenElements passes 0.03.
		if (getSecondsTime() > 0.03) 
		{
			getGame().setScreen(new MainMenuScreen((DragonRollX)this.getGame(), "MainMenu Screen"));
		}
	}
	
	@Override
	public void resume() 
	{
		super.resume();
		
		// Rebuilds the background and buttons, in place of the old ones, when the app comes back
		// to the foreground.
		getStage().getRoot().clearChildren();
		setUpScreenElements();
	
		setUpButtons();
	}
	
	@Override
	public void dispose() 
	{
		// The presenter is owned by this screen and is not a stage actor, so it is released here
		// separately.
		super.dispose();
		presenter.dispose();
	}
	
	@Override
	public void render (float delta) 
	{
		super.render(delta);
		
		// draw stats
		Batch batch = getStage().getBatch();
		
    	// font50 is shared with the buttons, so the red for the Ki lines is set just for this pass
    	// and turned back to white at the end.
    	assets.font50.setColor(Color.RED);
    	
		// Drawing happens after super.render, on the stage's batch, inside its own begin and end
		// pair.
		this.getStage().getBatch().begin();
				
		// Each used slot's file is loaded again every frame. The Ki shown is three times the
		// stored m_dKi, so a stored 200 prints HugeNum.toString(600) at x 125, y 115 for slot one,
		// with the character drawn at 235, 150.
		if (btnGame1.getText() != "New Character")
		{
			CharacterDetails characterDetails = new CharacterDetails("Character1");
    		characterDetails.load();
    		
			assets.font50.draw(batch, "Ki: " + HugeNum.toString(characterDetails.m_dKi * 3), btnGame1.getX() + 25, 115);
			
			presenter.Draw(this.getStage().getBatch(), (int)btnGame1.getX() + 135, 150, characterDetails);
		}
		
		if (btnGame2.getText() != "New Character")
		{
			CharacterDetails characterDetails = new CharacterDetails("Character2");
    		characterDetails.load();
    		
			assets.font50.draw(batch, "Ki: " + HugeNum.toString(characterDetails.m_dKi * 3), btnGame2.getX() + 25, 115);
			
			presenter.Draw(this.getStage().getBatch(), (int)btnGame2.getX() + 135, 150, characterDetails);
		}
		
		if (btnGame3.getText() != "New Character")
		{
			CharacterDetails characterDetails = new CharacterDetails("Character3");
    		characterDetails.load();
    		
			assets.font50.draw(batch, "Ki: " + HugeNum.toString(characterDetails.m_dKi * 3), btnGame3.getX() + 25, 115);
			
			presenter.Draw(this.getStage().getBatch(), (int)btnGame3.getX() + 135, 150, characterDetails);
		}
		
		this.getStage().getBatch().end();
		
		// reset the color to white
    	assets.font50.setColor(Color.WHITE);
	}
	
	/**
	 * Adds a Delete button for one slot file at the given stage position; touching it records that
	 * file and opens a text-input dialog as the confirmation step.
	 */
	private void CreateDeleteButton(float posX, float posY, final String fileToDelete)
	{
		ButtonGame btnDelete = MenuCreator.createCustomGameButton(assets.font50, assets.btnMainMenuNormalSmall, assets.btnMainMenuPressedSmall);
        btnDelete.setX(posX);
        btnDelete.setY(posY);
        btnDelete.setTextPosXY(50, 80);
        btnDelete.setText("Delete", true);
        btnDelete.addListener(new ActorGestureListener()
        {
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
            {
                super.touchUp(event, x, y, pointer, button);
                
                // Set even while a dialog is already open, so confirming acts on the slot touched
                // last.
                m_strCharToDelete = fileToDelete;
                
                // Only one dialog at a time: the listener is cleared again when it is cancelled.
                if (listener == null)
	    	       	{
	    	        	listener = new MyTextInputListener();
	    	        	Gdx.input.getTextInput(listener, "Are you sure you want to Delete the character?",  "If not click Cancel!", "");
	    	       	}
            }
        });
        
        this.getStage().addActor(btnDelete);
	}
	
	/**
	 * Listener of the open confirm dialog, or null when none is open; canceled clears it, and
	 * confirming replaces the whole screen.
	 */
	MyTextInputListener listener;
	
	/**
	 * Confirm handler for the delete dialog: any submitted text, empty included, counts as yes,
	 * while cancel only clears listener.
	 */
	public class MyTextInputListener implements Input.TextInputListener 
   	{
        @Override
        public void input (String text) 
        {
           // Text-input callbacks can arrive off the render thread, so the file delete and the
           // screen switch are posted to run there.
           Gdx.app.postRunnable(new Runnable() 
           {
                @Override
                public void run() 
                {
                	Gdx.files.local(m_strCharToDelete).delete();
            		
            		// A fresh picker rebuilds every slot from storage, so the deleted slot now
            		// shows New Character.
            		getGame().setScreen(new GamePickerScreen((DragonRollX)getGame(), "GamePicker Screen"));
                }
            });
        }
        
        @Override
        public void canceled() 
        {
        	listener = null;
        }
    }
	
}
