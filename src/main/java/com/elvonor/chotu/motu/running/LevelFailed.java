/*
 * Reuses LevelCleared's panel and icon slots, so Retry sits where Next does, and turns touches
 * into the view's statics. A touch down marks the icon under it as pressed, and a touch up clears
 * both marks before it acts. Retry sets only resetGameLevel, while Next also sets goToNextLevel.
 */
package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The panel shown when a level is failed: Retry plays the same level again, Home goes to the home
 * page.
 */
public class LevelFailed {
	Paint paint = new Paint();
	boolean isRetryPressed, isHomePressed;

	public void onlevelFailed(Canvas c) {
		LevelCleared.drawPanel(c, paint, R.string.level_failed);
		Rect retry = LevelCleared.iconRect(0), home = LevelCleared.iconRect(1);
		c.drawBitmap(isRetryPressed ? LoadImage.retry1 : LoadImage.retry, retry.left, retry.top,
				null);
		c.drawBitmap(isHomePressed ? LoadImage.home1 : LoadImage.home, home.left, home.top, null);
	}

	public void onTouchDown(int x, int y) {
		// Both flags are worked out again on each down, so a down outside both icons clears them.
		isRetryPressed = LevelCleared.iconRect(0).contains(x, y);
		isHomePressed = LevelCleared.iconRect(1).contains(x, y);
	}

	public void onTouchUp(int x, int y) {
		isRetryPressed = false;
		isHomePressed = false;
		if (LevelCleared.iconRect(0).contains(x, y)) {
			ApplicationView.resetGameLevel = true;
		} else if (LevelCleared.iconRect(1).contains(x, y)) {
			((AppActivity) ApplicationView.ctx).view.cleanUp();
		}
	}
}
