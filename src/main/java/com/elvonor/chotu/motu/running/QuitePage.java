package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Asks whether to quit: Yes saves the progress and closes the activity, No closes the question.
 * Its static helpers lay out the two buttons that every page of the game shows side by side.
 */
public class QuitePage {
	Paint paint = new Paint();
	int pressed = -1;

	public void drawexitbutton(Canvas c) {
		drawQuestion(c, paint, R.string.quit_question);
		drawButtons(c, paint, pressed, R.string.yes, R.string.no);
	}

	public void exitTouch(MotionEvent e) {
		int button = buttonAt(e);
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = button;
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			pressed = -1;
			// A release over a button acts even if the press began elsewhere. A release off both
			// buttons leaves the question open.
			if (button == 0) {
				AppActivity main = (AppActivity) ApplicationView.ctx;
				// Saves before finishing. finish itself leads to onPause, which saves again.
				main.saveState();
				main.finish();
			} else if (button == 1) {
				ApplicationView.isexitpage = false;
			}
		}
	}

	/** Slot 0 stands left of the screen's centre, slot 1 right of it. */
	static Rect button(int slot, Bitmap b, float top) {
		int gap = (int) (ApplicationView.displayW * 0.02f);
		// Example: 800 wide with a 200-wide menubar gives a 16-pixel gap, slot 0 at 184 to 384 and
		// slot 1 at 416 to 616.
		int left = (int) (ApplicationView.displayW / 2) + (slot == 0 ? -b.getWidth() - gap : gap);
		return new Rect(left, (int) top, left + b.getWidth(), (int) top + b.getHeight());
	}

	/** The menubar button of the dialogs, half way down the screen. */
	static Rect menuButton(int slot) {
		return button(slot, LoadImage.menubar, ApplicationView.displayH * 0.5f);
	}

	/** The slot of the menubar button under the touch, or -1. */
	static int buttonAt(MotionEvent e) {
		// Only two slots exist, and both take the menubar's size.
		for (int slot = 0; slot < 2; slot++) {
			if (menuButton(slot).contains((int) e.getX(), (int) e.getY())) {
				return slot;
			}
		}
		return -1;
	}

	/** Darkens what lies below and writes the question above the buttons. */
	static void drawQuestion(Canvas c, Paint p, int question) {
		// Alpha 170 dims the frame already on the canvas instead of clearing it.
		c.drawColor(Color.argb(170, 0, 0, 0));
		centredText(p, ApplicationView.displayH / 16.0f);
		c.drawText(ApplicationView.ctx.getString(question), ApplicationView.displayW / 2,
				ApplicationView.displayH * 0.4f, p);
	}

	/** White text in the game's typeface, centred on x. */
	static void centredText(Paint p, float size) {
		// This changes the caller's paint, so later draws with that paint stay centred.
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);
		p.setTypeface(AppActivity.text);
		p.setTextAlign(Paint.Align.CENTER);
		p.setTextSize(size);
	}

	/** Two menubar buttons with their words; the pressed one shows menubar1. */
	static void drawButtons(Canvas c, Paint p, int pressed, int left, int right) {
		int[] labels = { left, right };
		for (int slot = 0; slot < 2; slot++) {
			Rect r = menuButton(slot);
			c.drawBitmap(slot == pressed ? LoadImage.menubar1 : LoadImage.menubar, r.left, r.top,
					null);
			// Adding a third of the text size to the centre puts the middle of the words roughly
			// on the middle of the button.
			c.drawText(ApplicationView.ctx.getString(labels[slot]), r.centerX(),
					r.centerY() + p.getTextSize() / 3, p);
		}
	}
}
