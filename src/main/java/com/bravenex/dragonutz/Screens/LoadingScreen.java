/*
 * Shows a 1280x720 loading backdrop with a live percentage read from the shared assets manager. It
 * also shows a cross-promotion button that opens an external link and reports a statistics event
 * when released. The constructor sets up the camera, fonts, textures and the button, render
 * queries progress every frame, and dispose releases the textures and fonts this screen created.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;
import com.bravenex.dragonutz.DragonRollX;

public class LoadingScreen extends AbstractScreen {

	public LoadingScreen(DragonRollX game) {
		super(game, "Loading Screen");
		m_assetsManager = game.m_assetsMgr;

		//Setup the camera
		getStage().getViewport().setCamera(new OrthographicCamera(1280, 720));
		// Centring the 1280x720 camera on its midpoint makes world (0,0) the bottom-left corner,
		// so the background drawn at 0,0 fills the view.
		getStage().getViewport().getCamera().position.set(640, 360, 0);

		//Load the font
		font = new BitmapFont(Gdx.files
				.internal("fonts/gilsans66Bold.fnt"), false);

		//Load the loading background
		m_tLoadingTexture = new Texture("data/Loading/Loading.png");
		m_tLoadingTextureRegion = new TextureRegion(m_tLoadingTexture, 1280,
				720);
		
		//Add the cross promotion button
		addCrossPromotionButton();
	}


	private void addCrossPromotionButton() {
		spartaniaLogo = new Texture("data/CrossPromo/spartania.png");
		TextureRegion region = new TextureRegion(spartaniaLogo);
		font30 = new BitmapFont(Gdx.files
				.internal("fonts/gilsans30.fnt"), false);
		
		font50 = new BitmapFont(Gdx.files
				.internal("fonts/gilsans50.fnt"), false);
		font50.setColor(Color.ORANGE);
		
		btnSpartaniaLink = MenuCreator.createCustomGameButton(font30, region, region);
		
		// Coordinates are in the 1280x720 world, which places the button near the bottom-right
		// corner.
		btnSpartaniaLink.setX(980);
		btnSpartaniaLink.setY(30);
		
		btnSpartaniaLink.setText("Spartania", true);
		btnSpartaniaLink.setTextPosXY(-20, 100);
		
		//Add listener to button
		btnSpartaniaLink.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				// A released touch opens the promotion link, then logs the click through the
				// game's statistics manager.
				Gdx.net.openURI("http://promo1.example/link?pid=CROSS_PROMOTION&c=TINY_WARRIOR");
				((DragonRollX) getGame()).StatisticsManager().ReportEvent("Spartania", "SpartaniaButtonClicked");
			};
		});
		
		getStage().addActor(btnSpartaniaLink);
	}


	@Override
	public void render(float delta) {
		super.render(delta);
		// Get the SpriteBatch
		Batch batch = getStage().getBatch();

		// Start the batch
		batch.begin();

		// Draw the background
		batch.draw(m_tLoadingTexture, 0, 0);
		// Draw the loading %
		float percent = m_assetsManager.load() * 100;
		// load() is called once per frame and its result is scaled by 100, so a return of 0.4567
		// prints "45.67%".
		font.draw(batch, String.format("%.2f", percent) + "%", 545, 150);

		// The heading is placed 200 units left of and 150 above the button, so it follows the
		// button if the button is moved.
		font50.draw(getStage().getBatch(), "New from MAPLEWORKS", btnSpartaniaLink.getX() - 200, btnSpartaniaLink.getY() + 150);
		btnSpartaniaLink.draw(batch, 1);
		
		// End the batch
		batch.end();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Only the textures and fonts created by this screen are disposed here; the assets manager
		// is shared and is left alone.
		m_tLoadingTexture.dispose();
		spartaniaLogo.dispose();
		font.dispose();
		
		font30.dispose();
		
		font50.dispose();
	}

	// Properties
	AssetsManager m_assetsManager;
	BitmapFont font;
	Texture m_tLoadingTexture;
	TextureRegion m_tLoadingTextureRegion;
	
	Texture spartaniaLogo;
	BitmapFont font30;
	BitmapFont font50;
	ButtonGame btnSpartaniaLink;
}
