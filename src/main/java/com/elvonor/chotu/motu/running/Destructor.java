package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * An obstacle on the path; isCollide marks one that has already hit the player.
 */
public class Destructor {
	Bitmap image;
	int x, y, width, height, index;
	Rect desRect;
	/**
	 * Set once this obstacle has hit, so it costs at most one life however long the player
	 * overlaps it.
	 */
	boolean isCollide = false;

	public Destructor(Bitmap image, int x, int y, int width, int height, int index, Rect desRect) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.desRect = desRect;
	}
}
