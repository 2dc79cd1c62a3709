/*
 * Runs the game on a surface from the WindowSurface shadow and does not call onDraw itself.
 * holder.create makes the surface, and the sleeps give the view's draw thread time to paint
 * holder.screen before each save. The test asserts nothing: it prints the saved files and whether
 * the activity is finishing.
 */
package com.elvonor.chotu.motu.running;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts the game as the launcher would, on an 800x480 landscape screen, and plays the steps in the
 * system property "steps", separated by spaces: tap:X,Y (a finger down for 100 ms), back, wait:MS.
 * After the start and after each step the screen is saved as target/screen-NN-STEP.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = WindowSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		WindowSurface.Holder holder = ((WindowSurface) Shadow.extract(activity.view)).holder;
		holder.create();
		// The draw loop waits about 30 ms per frame, so 300 ms lets several frames be drawn before
		// the first save.
		Thread.sleep(300);
		save(holder, 0, "start");
		// With no property, the trim and split give one empty string, which the loop's isEmpty
		// check stops at, so only the start screen is saved.
		String[] steps = System.getProperty("steps", "").trim().split("\\s+");
		for (int i = 0; i < steps.length && !steps[i].isEmpty(); i++) {
			// Splitting on colons and commas turns tap:120,40 into tap, 120, 40 and wait:500 into
			// wait, 500; any word other than tap or back is read as a wait, so it needs a number
			// after a colon.
			String[] step = steps[i].split("[:,]");
			if (step[0].equals("tap")) {
				touch(activity, MotionEvent.ACTION_DOWN, step);
				Thread.sleep(100);
				touch(activity, MotionEvent.ACTION_UP, step);
				Thread.sleep(200);
			} else if (step[0].equals("back")) {
				// Both the down and the up are sent so the activity handles the back key as it
				// would a real press.
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				Thread.sleep(200);
			} else {
				Thread.sleep(Long.parseLong(step[1]));
			}
			// Steps are numbered from 1, so their files sort after screen-00-start.
			save(holder, i + 1, step[0]);
		}
		System.out.println("activity finishing: " + activity.isFinishing());
		holder.destroy();
	}

	private void touch(AppActivity activity, int action, String[] step) {
		long now = SystemClock.uptimeMillis();
		// Going through dispatchTouchEvent sends the tap along the view's normal touch path, at
		// the step's X and Y, with no meta state.
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				Float.parseFloat(step[1]), Float.parseFloat(step[2]), 0));
	}

	private void save(WindowSurface.Holder holder, int n, String name) throws Exception {
		File file = new File("target", String.format("screen-%02d-%s.png", n, name));
		// Holding the holder's lock means the compress runs only while no other code is in a block
		// synchronized on the same holder.
		synchronized (holder) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				holder.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("saved " + file);
	}
}
