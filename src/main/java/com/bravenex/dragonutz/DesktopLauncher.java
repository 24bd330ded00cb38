package com.bravenex.dragonutz;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a 1280x720 desktop window. The platform services are the plain stand-in.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("DragonRollX");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new DragonRollX(new PlatformServicesStandIn()), config);
	}
}
