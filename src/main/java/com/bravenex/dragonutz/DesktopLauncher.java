/*
 * main builds the game over PlatformServicesStandIn and starts the LWJGL3 backend, subclassed only
 * to swap in TextDialogInput as the window's input. config sets the window title and size. Text
 * requests run a Swing dialog on a new thread and send the answer back with postRunnable, so the
 * listener always runs on the game's thread.
 */
package com.bravenex.dragonutz;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

/**
 * Starts the game in a 1280x720 desktop window. The platform services are the plain stand-in.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		new Lwjgl3Application(new DragonRollX(new PlatformServicesStandIn()), config()) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window)
			{
				return new TextDialogInput(window);
			}
		};
	}

	public static Lwjgl3ApplicationConfiguration config()
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Fighting game");
		config.setWindowedMode(1280, 720);
		return config;
	}

	/**
	 * The desktop backend has no text dialog of its own (it cancels at once), while the game asks
	 * for names and confirmations through one. This asks in a small dialog, off the game's thread,
	 * and answers the listener on the game's thread, as a phone's dialog would.
	 */
	public static class TextDialogInput extends DefaultLwjgl3Input
	{
		public TextDialogInput(Lwjgl3Window window)
		{
			super(window);
		}

		@Override
		public void getTextInput(TextInputListener listener, String title, String text, String hint)
		{
			getTextInput(listener, title, text, hint, OnscreenKeyboardType.Default);
		}

		@Override
		public void getTextInput(final TextInputListener listener, final String title, final String text, final String hint,
				OnscreenKeyboardType type)
		{
			// A new thread each time, since showInputDialog blocks until the dialog closes, while
			// the game's thread must keep rendering.
			new Thread(new Runnable() {
				@Override
				public void run()
				{
					final String answer = ask(title, text, hint);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run()
						{
							// A null answer, from Cancel or from closing the dialog, becomes
							// canceled().
							if (answer == null)
								listener.canceled();
							else
								listener.input(answer);
						}
					});
				}
			}, "text-dialog").start();
		}

		/** The typed text, or null when the dialog was cancelled. */
		protected String ask(String title, String text, String hint)
		{
			// A non-empty hint goes on a second line under the title; text is the starting value
			// in the field.
			return JOptionPane.showInputDialog(null, hint.isEmpty() ? title : title + "\n" + hint, text);
		}
	}
}
