package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The pause dialog that the back key opens while playing: Resume gives the taps back to the game,
 * Home goes back to the home page.
 */
public class BackButtonPress {
	Paint paint = new Paint();
	int pressed = -1;

	public void drawbutton(Canvas c) {
		QuitePage.drawQuestion(c, paint, R.string.paused);
		c.drawBitmap(LoadImage.pause, (ApplicationView.displayW - LoadImage.pause.getWidth()) / 2,
				ApplicationView.displayH * 0.2f, null);
		QuitePage.drawButtons(c, paint, pressed, R.string.resume, R.string.home);
	}

	public void backtouch(MotionEvent e) {
		// The action follows the button under the finger at release, not where the finger went
		// down.
		int button = QuitePage.buttonAt(e);
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = button;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			pressed = -1;
			// Either button closes the dialog and gives taps back to the game. Home then also
			// calls cleanUp.
			if (button != -1) {
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isTouchEnable = true;
			}
			if (button == 1) {
				((AppActivity) ApplicationView.ctx).view.cleanUp();
			}
		}
	}
}
