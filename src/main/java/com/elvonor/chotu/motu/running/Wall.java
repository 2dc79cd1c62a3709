package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A path tile, its walking surface, or a pickup (index 0 coin, 1 diamond, 2 skateboard).
 */
public class Wall {
	Bitmap image;
	int x, y, width, height, index;
	/**
	 * wallRect is passed in, not built from x, y, width and height, so the two can differ.
	 */
	Rect wallRect;

	public Wall(Bitmap image, int x, int y, int width, int height, int index, Rect wallRect) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wallRect = wallRect;
	}

	/**
	 * Leaves image null. The test harness makes its pickups this way.
	 */
	public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
		this(null, x, y, width, height, index, wallRect);
	}
}
