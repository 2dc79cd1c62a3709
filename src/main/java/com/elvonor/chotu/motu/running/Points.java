package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;

/**
 * A collected coin flying to the coin counter at the top left. It reaches a point one coin width
 * left of the screen edge after FRAMES frames, so tempX goes below 0 and the coin is counted.
 */
public class Points {
	private static final int FRAMES = 15;
	float tempX, tempY;
	int index;
	private float stepX, stepY;

	public Points(int x, int y, int index) {
		this.tempX = x;
		this.tempY = y;
		this.index = index;
		// Example: x 300 with a 30-wide coin gives steps of 22, so tempX ends at -30 after 15
		// frames while tempY reaches 0.
		stepX = (x + LoadImage.coin.getWidth()) / (float) FRAMES;
		stepY = y / (float) FRAMES;
	}

	public void display(Canvas c) {
		// The coin moves after it is drawn, so the first frame shows it where it was collected.
		c.drawBitmap(LoadImage.coin, tempX, tempY, null);
		tempX -= stepX;
		tempY -= stepY;
	}
}
