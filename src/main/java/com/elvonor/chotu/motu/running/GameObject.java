/*
 * Holds a position and an image; Player extends it.
 */
package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;

public class GameObject {
	int x, y;
	Bitmap image;
}
