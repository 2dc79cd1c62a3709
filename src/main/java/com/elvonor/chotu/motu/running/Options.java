package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The options page opened from the home page: the sound icon turns sound on and off (faded while
 * off), reset opens SettingPage, home closes the page and gives the home buttons back.
 */
public class Options {
	static boolean isOptionTouch = false;
	Paint paint = new Paint();
	Paint faded = new Paint();

	public void drawOptionPage(Canvas c) {
		QuitePage.drawQuestion(c, paint, R.string.options);
		// Alpha 80 of 255 fades the sound icon while sound is off.
		faded.setAlpha(80);
		Bitmap[] icons = { LoadImage.soundon, LoadImage.reset, LoadImage.home };
		for (int i = 0; i < icons.length; i++) {
			Rect r = iconRect(i);
			c.drawBitmap(icons[i], r.left, r.top, i == 0 && !ApplicationView.isSoundOn ? faded
					: null);
		}
	}

	public void optionTouch(MotionEvent e) {
		// Taps count only while isOptionTouch is set, and reset clears it while SettingPage is
		// open. Only the release acts, so one tap toggles once.
		if (!isOptionTouch || e.getAction() != MotionEvent.ACTION_UP) {
			return;
		}
		int x = (int) e.getX(), y = (int) e.getY();
		if (iconRect(0).contains(x, y)) {
			ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
		} else if (iconRect(1).contains(x, y)) {
			ApplicationView.isSettingPage = true;
			isOptionTouch = false;
		} else if (iconRect(2).contains(x, y)) {
			// Closing hands taps back to the home page's buttons.
			ApplicationView.isOptionPage = false;
			MainPage.isHomeTouch = true;
		}
	}

	/** Three icons in a row, half an icon apart, centred on the screen. */
	static Rect iconRect(int i) {
		int size = LoadImage.soundon.getWidth();
		// Three icons and two half-icon gaps span four icon widths. Example: 60-wide icons on 800
		// wide start at 280, 370 and 460, with top 240 on a 480-high screen.
		int left = (int) (ApplicationView.displayW - 4 * size) / 2 + i * size * 3 / 2;
		int top = (int) (ApplicationView.displayH * 0.5f);
		return new Rect(left, top, left + size, top + size);
	}
}
