package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * The runner. update moves it one frame: a jump sets the vertical speed to -jumpSpeed, otherwise
 * gravity adds to the speed up to the max fall speed (scrollspeed + speedAdjust).
 */
public class Player extends GameObject {

	Rect playerRect = new Rect();
	private double speedY = 0;
	private int maxFallSpeed;

	public Player(Bitmap image, int scrollspeed, int speedAdjust) {
		this.image = image;
		maxFallSpeed = scrollspeed + speedAdjust;
	}

	public void update(boolean isUpDown, double gravity, int jumpSpeed) {
		if (isUpDown) {
			speedY = -jumpSpeed;
		} else {
			// The cap limits only falling speed. A jump sets the upward speed directly.
			speedY = Math.min(speedY + gravity, maxFallSpeed);
		}
		// Compound assignment truncates into the int y: y 100 with speed 2.7 gives 102, and with
		// -2.7 gives 97.
		y += speedY;
		// One frame of the six-frame strip wide, and as high as the current image, so the
		// sleep image gives a lower rectangle.
		playerRect = new Rect(x, y, x + LoadImage.player.getWidth() / 6, y + image.getHeight());
	}
}
