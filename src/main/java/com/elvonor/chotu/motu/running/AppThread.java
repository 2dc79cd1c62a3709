package com.elvonor.chotu.motu.running;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The draw loop: while running, each frame is drawn by the view's onDraw on the surface's canvas,
 * about 33 frames a second.
 */
public class AppThread extends Thread {

	private SurfaceHolder mSurfaceHolder;
	private ApplicationView view;
	private boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.mSurfaceHolder = surfaceHolder;
		this.view = view;
		// Shares the holder with ApplicationView through a static. The test harness builds an
		// unstarted thread just for this side effect.
		ApplicationView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			// lockCanvas gives null while the surface is not ready. The loop then only sleeps and
			// tries again.
			Canvas c = mSurfaceHolder.lockCanvas();
			if (c != null) {
				try {
					synchronized (mSurfaceHolder) {
						view.onDraw(c);
					}
				} finally {
					// This is in finally so that an onDraw that throws still releases the canvas
					// for the next lockCanvas.
					mSurfaceHolder.unlockCanvasAndPost(c);
				}
			}
			try {
				// Drawing time adds to these 30 ms, so slow frames bring the rate below 33 a
				// second.
				sleep(30);
			} catch (InterruptedException e) {
			}
		}
	}
}
