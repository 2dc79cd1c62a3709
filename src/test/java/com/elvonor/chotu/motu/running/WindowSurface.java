package com.elvonor.chotu.motu.running;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stands in for the device's window: Robolectric never creates a SurfaceView's surface and its
 * holder gives no canvas. This holder draws on a bitmap of the screen's size, and create() and
 * destroy() call the callbacks as a window would.
 */
@Implements(SurfaceView.class)
public class WindowSurface extends ShadowSurfaceView {
	/**
	 * There is one holder per view, so callbacks added through getHolder() are the ones create()
	 * and destroy() call.
	 */
	final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	static class Holder extends FakeSurfaceHolder {
		Bitmap screen;

		@Override
		public Canvas lockCanvas() {
			// Every lock draws on the same bitmap, which tests read as the screen.
			return new Canvas(screen);
		}

		void create() {
			// Sized from displayW and displayH, which must be set before create().
			screen = Bitmap.createBitmap((int) ApplicationView.displayW,
					(int) ApplicationView.displayH, Bitmap.Config.ARGB_8888);
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGBA_8888, screen.getWidth(),
						screen.getHeight());
			}
		}

		void destroy() {
			for (SurfaceHolder.Callback callback : getCallbacks()) {
				callback.surfaceDestroyed(this);
			}
		}
	}
}
