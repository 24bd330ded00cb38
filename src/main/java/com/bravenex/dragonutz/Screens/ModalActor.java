/*
 * Builds a dialog group that draws a stretched frame, a centred title and message, and an optional
 * icon, with an ok button and an optional cancel button. Every constructor chains to the
 * seven-argument one, which only stores values. init must run before the first draw, because it
 * creates the buttons and picks the font and frame. Each button's own listener forwards the
 * release to the caller's listener, and the button layout is recomputed on every draw from the
 * group's current size.
 */
package com.bravenex.dragonutz.Screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.ButtonGame;
import com.moribitotech.mtx.MenuCreator;
import com.bravenex.dragonutz.Assets.AssetsManager;

public class ModalActor extends Group {
	/**
	 * Treated as the width of one character when centring strings: in a 600-wide dialog, "Hello"
	 * starts at (600 - 5*24)/2 = 240 from the left edge.
	 */
	public static final int FONT_SIZE = 24;
	public static final int MARGIN_BUTTONS = 20;

	private String _title;
	private String _message;
	private String _okButtonText;
	private ActorGestureListener _okListener;
	private String _cancelButtonText;
	private ActorGestureListener _cancelListener;
	
	private ButtonGame _btnOk;
	private ButtonGame _btnCancel;

	private BitmapFont _font;
	
	TextureRegion _backgroundImage;
	TextureRegion _iconImage;

	public ModalActor(String title, String message,
			ActorGestureListener okListener) {
		this(title, message, "Ok", okListener);
	}

	public ModalActor(String title, String message,
			ActorGestureListener okListener,
			ActorGestureListener cancelListener) {
		this(title, message, "Ok", okListener, cancelListener);
	}
	
	public ModalActor(String title, String message,
			ActorGestureListener okListener,
			ActorGestureListener cancelListener, TextureRegion iconImage) {
		this(title, message, "Ok", okListener, "Cancel", cancelListener, iconImage);
	}

	public ModalActor(String title, String message, String okButtonText,
			ActorGestureListener okListener) {
		// A null cancel listener means init creates no cancel button, so the null cancel text is
		// never shown.
		this(title, message, okButtonText, okListener, null, null, null);
	}

	public ModalActor(String title, String message, String okButtonText,
			ActorGestureListener okListener, ActorGestureListener cancelListener) {
		this(title, message, okButtonText, okListener, "Cancel", cancelListener, null);
	}
	
	public ModalActor(String title, String message, String okButtonText,
			ActorGestureListener okListener, String cancelButtonText, 
			ActorGestureListener cancelListener, TextureRegion iconImage) {
		_title = title;
		_message = message;
		_okButtonText = okButtonText;
		_okListener = okListener;
		_cancelButtonText = cancelButtonText;
		_cancelListener = cancelListener;
		_iconImage = iconImage;
	}

	public void init(AssetsManager assetsManager) {
		_btnOk = MenuCreator.createCustomGameButton(assetsManager.font50,
				assetsManager.imgModalRedBtn,
				assetsManager.imgModalRedClickBtn);
		_btnOk.setText(_okButtonText, true);
		// The wrapper runs the default gesture handling first, then passes the same event and
		// coordinates to the caller's listener.
		_btnOk.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				_okListener.touchUp(event, x, y, pointer, button);
			};
		});
		addActor(_btnOk);

		// The cancel button is only shown when a cancel listener was given
		if (_cancelListener != null) {
			_btnCancel = MenuCreator.createCustomGameButton(
					assetsManager.font50, assetsManager.imgModalBlackBtn,
					assetsManager.imgModalBlackClickBtn);
			_btnCancel.setText(_cancelButtonText, true);
			_btnCancel.addListener(new ActorGestureListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					_cancelListener.touchUp(event, x, y, pointer, button);
				};
			});
			addActor(_btnCancel);
		}
		
		updateButtonsSizesAndPositions();
		
		_font = assetsManager.font50;
		_backgroundImage = assetsManager.imgModalFrame;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The child buttons are placed in group-local coordinates, but these direct batch draws
		// add getX() and getY() themselves.
		batch.draw(_backgroundImage, getX(), getY(), getWidth(), getHeight());
		_font.draw(batch, _title,(getWidth() - (_title.length()* FONT_SIZE) ) / 2 + getX(), getHeight() * 99 / 100 + getY());
		
		// With an icon, the message is pushed down by one icon height. This makes room for the
		// icon, which is a tenth of the dialog in each direction and centred at 90% of its height.
		if(_iconImage != null){
			float iconWidth = getWidth() / 10;
			float iconHeight = getHeight() / 10;
			batch.draw(_iconImage, getX() + getWidth() / 2 - iconWidth / 2, getHeight() * 90 / 100 - iconHeight / 2 + getY(), iconWidth, iconHeight);
			_font.draw(batch, _message, (getWidth() - (_message.length() * FONT_SIZE)) / 2 + getX(), getHeight() * 80 / 100 - iconHeight + getY());
		} else {
			_font.draw(batch, _message, (getWidth() - (_message.length()* FONT_SIZE)) / 2 + getX(), getHeight() * 80 / 100 + getY());
		}
		
		// Relayout runs before super.draw so that the buttons, which are drawn there as children,
		// use the latest sizing requests.
		updateButtonsSizesAndPositions();
		
		super.draw(batch, parentAlpha);
	}
	
	private void updateButtonsSizesAndPositions(){
		// Sizes and positions are requested as actions, so they take effect when the actions run
		// during act rather than at once; the move and the text offset read the button's size at
		// call time.
		_btnOk.addAction(Actions.sizeTo(getWidth() * 9 / 10, getHeight() * 2 / 10));
		_btnOk.addAction(Actions.moveTo(getWidth() / 2 - _btnOk.getWidth() / 2, getHeight() * 11 / 100));
		_btnOk.setTextPosXY((_btnOk.getWidth() - _btnOk.getText().length() * FONT_SIZE )/ 2, _btnOk.getHeight() / 2 + MARGIN_BUTTONS );
		
		// Actions run in the order they were added, so the final relative move follows the moveTo
		// calls. In an 800x400 dialog, the ok button (80 high) and the cancel button (60 high)
		// both start at y 44, then ok rises by 60 + 20 to y 124.
		if (_btnCancel != null) {
			_btnCancel.addAction(Actions.sizeTo(getWidth() * 7 / 10, _btnOk.getHeight() * 75 / 100));
			_btnCancel.addAction(Actions.moveTo(getWidth() / 2 - _btnCancel.getWidth() / 2, getHeight() * 11 / 100));
			_btnCancel.setTextPosXY((_btnCancel.getWidth() - _btnCancel.getText().length() * FONT_SIZE ) / 2,_btnCancel.getHeight() / 2 + MARGIN_BUTTONS );
			
			// Move the ok button above the cancel button
			_btnOk.addAction(Actions.moveBy(0, _btnCancel.getHeight() + MARGIN_BUTTONS));
		}		
	}
}
