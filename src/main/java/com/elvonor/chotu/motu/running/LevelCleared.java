package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The panel shown when a level is cleared: Next starts the next level, Home goes to the home page.
 * Each button shows its pressed image between touch down and touch up, and acts on a touch up
 * inside it.
 */
public class LevelCleared {
	Paint paint = new Paint();
	boolean isNextPressed, isHomePressed;

	public void onlevelcompleted(Canvas c) {
		drawPanel(c, paint, R.string.level_cleared);
		Rect next = iconRect(0), home = iconRect(1);
		c.drawBitmap(isNextPressed ? LoadImage.next1 : LoadImage.next, next.left, next.top, null);
		c.drawBitmap(isHomePressed ? LoadImage.home1 : LoadImage.home, home.left, home.top, null);
	}

	public void onTouchDown(int x, int y) {
		isNextPressed = iconRect(0).contains(x, y);
		isHomePressed = iconRect(1).contains(x, y);
	}

	public void onTouchUp(int x, int y) {
		// Pressed images are cleared on every release, including releases outside the buttons.
		isNextPressed = false;
		isHomePressed = false;
		if (iconRect(0).contains(x, y)) {
			// Next sets both flags, while Retry in LevelFailed sets only resetGameLevel. The extra
			// flag is what moves play on to the next level.
			ApplicationView.goToNextLevel = true;
			ApplicationView.resetGameLevel = true;
		} else if (iconRect(1).contains(x, y)) {
			((AppActivity) ApplicationView.ctx).view.cleanUp();
		}
	}

	/** The levelcomp panel in the middle of the screen with its title. */
	static void drawPanel(Canvas c, Paint p, int title) {
		float top = (ApplicationView.displayH - LoadImage.levelcomp.getHeight()) / 2;
		c.drawBitmap(LoadImage.levelcomp,
				(ApplicationView.displayW - LoadImage.levelcomp.getWidth()) / 2, top, null);
		QuitePage.centredText(p, ApplicationView.displayH / 12.0f);
		// The title baseline sits 30% of the way down the panel.
		c.drawText(ApplicationView.ctx.getString(title), ApplicationView.displayW / 2,
				top + LoadImage.levelcomp.getHeight() * 0.3f, p);
	}

	/** The panel's two icon buttons, below the home page's buttons so no tap reaches both. */
	static Rect iconRect(int slot) {
		// Both slots take the size of the next image, so home and retry are hit-tested with it.
		// Example: top is 312 on a 480-high screen, and with 60-wide icons on 800 wide, slot 0
		// spans 324 to 384 and slot 1 spans 416 to 476.
		return QuitePage.button(slot, LoadImage.next, ApplicationView.displayH * 0.65f);
	}
}
