/*
 * STAND-IN for the MTX UI helper library (com.moribitotech.mtx), which no registry serves. Written
 * from this project's callers only: a libGDX Screen that owns a Stage, a full-screen background,
 * a seconds timer and a Back key (Escape on desktop) that reaches keyBackPressed().
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class AbstractScreen implements Screen
{
	private final Game game;
	private final String screenName;
	private final Stage stage;
	private TextureRegion backgroundTexture;
	private boolean backButtonActive;
	private float secondsTime;

	public AbstractScreen(Game game, String screenName)
	{
		this.game = game;
		this.screenName = screenName;
		stage = new Stage(new StretchViewport(1280, 720));
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode)
			{
				if (backButtonActive && (keycode == Keys.BACK || keycode == Keys.ESCAPE))
				{
					keyBackPressed();
					return true;
				}
				return false;
			}
		});
	}

	public Game getGame()
	{
		return game;
	}

	public Stage getStage()
	{
		return stage;
	}

	public String getScreenName()
	{
		return screenName;
	}

	/** Drawn stretched over the whole view, behind the stage. */
	public void setBackgroundTexture(TextureRegion backgroundTexture)
	{
		this.backgroundTexture = backgroundTexture;
	}

	/** While active, the device Back key (Escape on desktop) calls keyBackPressed(). */
	public void setBackButtonActive(boolean active)
	{
		backButtonActive = active;
		Gdx.input.setCatchKey(Keys.BACK, active);
	}

	public void keyBackPressed()
	{
	}

	/** Seconds since the timer was last set, grown by each render's delta. */
	public float getSecondsTime()
	{
		return secondsTime;
	}

	public void setSecondsTime(float secondsTime)
	{
		this.secondsTime = secondsTime;
	}

	@Override
	public void show()
	{
		Gdx.input.setInputProcessor(stage);
	}

	/** Clears the screen, draws the background, then acts and draws the stage. */
	@Override
	public void render(float delta)
	{
		secondsTime += delta;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		if (backgroundTexture != null)
		{
			Camera camera = stage.getCamera();
			camera.update();
			Batch batch = stage.getBatch();
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			batch.setColor(1, 1, 1, stage.getRoot().getColor().a);
			batch.draw(backgroundTexture, camera.position.x - camera.viewportWidth / 2,
					camera.position.y - camera.viewportHeight / 2, camera.viewportWidth, camera.viewportHeight);
			batch.setColor(1, 1, 1, 1);
			batch.end();
		}
		stage.draw();
	}

	/** Stretches each screen's own camera over the window; the cameras keep the sizes the screens gave them. */
	@Override
	public void resize(int width, int height)
	{
		stage.getViewport().setScreenBounds(0, 0, width, height);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	/** Frees the stage only; the background belongs to whoever made it. */
	@Override
	public void dispose()
	{
		stage.dispose();
	}
}
