/*
 * Starts one headless libGDX application, giving tests Gdx.app, files and preferences without a
 * window. A later call while a headless application is current returns at once, so every test
 * class may call it in its setup.
 */
package com.bravenex.dragonutz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;

/** Starts one headless libGDX application for the tests that need Gdx.app, files, net or preferences. */
public final class HeadlessGdx
{
	private HeadlessGdx() {}

	public static synchronized void start()
	{
		if (Gdx.app != null && Gdx.app.getType() == com.badlogic.gdx.Application.ApplicationType.HeadlessDesktop)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs/dragonutz-test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
	}
}
