/*
 * Draws the HUD text each frame from the shared statics: two left-aligned lines at the left and
 * two right-aligned lines at the right.
 */
package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The HUD: coins and lives at the top left, where collected coins fly to; level and distance at
 * the top right.
 */
public class DrawString {
	Paint paint = new Paint();

	public void drawlevelandmovetext(Canvas c) {
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(AppActivity.text);
		// On a 480-pixel-high screen this gives 24-pixel text, with baselines about 34 and 69
		// pixels down.
		paint.setTextSize(ApplicationView.displayH / 20.0f);
		float line = ApplicationView.displayH / 14.0f;
		float left = ApplicationView.displayW * 0.02f;
		// With RIGHT alignment this x is where the text ends, for example at 784 on an
		// 800-pixel-wide screen.
		float right = ApplicationView.displayW * 0.98f;

		paint.setTextAlign(Paint.Align.LEFT);
		c.drawText(ApplicationView.ctx.getString(R.string.coins,
				ApplicationView.totalCointCollected), left, line, paint);
		c.drawText(ApplicationView.ctx.getString(R.string.lives, AppActivity.life), left,
				2 * line, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		c.drawText(ApplicationView.ctx.getString(R.string.level, ApplicationView.levelno), right,
				line, paint);
		c.drawText(ApplicationView.ctx.getString(R.string.distance, ApplicationView.distance),
				right, 2 * line, paint);
	}
}
