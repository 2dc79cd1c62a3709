package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;

/**
 * One flying piece: piece i starts at (x, y), flies out in its own direction and falls under
 * gravity.
 */
public class BallAnimation {
	int animx, animy;
	Bitmap img;
	private float x, y, speedX, speedY;

	/**
	 * This form sets no speed, so projectile_loop only lets the piece fall.
	 */
	public BallAnimation(Bitmap img, int x, int y) {
		this.img = img;
		this.animx = x;
		this.animy = y;
		this.x = x;
		this.y = y;
	}

	public BallAnimation(int x, int y, int i) {
		this(null, x, y);
		// The eight pieces spread over the upper half circle, then fall.
		double angle = Math.PI * (i + 0.5) / 8;
		float speed = ApplicationView.blockW * 0.2f;
		speedX = (float) (-Math.cos(angle) * speed);
		speedY = (float) (-Math.sin(angle) * speed);
	}

	public void projectile_loop() {
		x += speedX;
		y += speedY;
		// Gravity scales with block height. With blockW equal to blockH, a piece going straight up
		// rises for about 10 frames.
		speedY += ApplicationView.blockH * 0.02f;
		animx = (int) x;
		animy = (int) y;
	}
}
