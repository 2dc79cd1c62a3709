package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Asks whether to reset the progress: Yes sets 3 lives, level 1 and best distance 0 and saves
 * them. Either answer goes back to Options.
 */
public class SettingPage {
	Paint paint = new Paint();
	int pressed = -1;

	public void settingpageDraw(Canvas c) {
		QuitePage.drawQuestion(c, paint, R.string.reset_question);
		QuitePage.drawButtons(c, paint, pressed, R.string.yes, R.string.no);
	}

	public void settingtouch(MotionEvent e) {
		int button = QuitePage.buttonAt(e);
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = button;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			pressed = -1;
			// Yes saves at once rather than waiting for the next pause.
			if (button == 0) {
				AppActivity.life = 3;
				AppActivity.gameLevel = 1;
				AppActivity.bestdistance = 0;
				((AppActivity) ApplicationView.ctx).saveState();
			}
			// Any button returns to Options and re-enables its taps. A release outside both
			// buttons keeps the question open.
			if (button != -1) {
				ApplicationView.isSettingPage = false;
				Options.isOptionTouch = true;
			}
		}
	}
}
