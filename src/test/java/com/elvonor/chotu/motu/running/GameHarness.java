package com.elvonor.chotu.motu.running;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Launches AppActivity on an 800x480 screen and drives its view as the draw thread and the touch
 * screen would: frame() hands onDraw a bitmap canvas, down() and up() send touches. The game keeps
 * its state in statics, which Robolectric does not reset between tests, so they are set back here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = WindowSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness {
	/**
	 * Screen points on the 800x480 mdpi screen, where one dp is one pixel. Each point lies inside
	 * the control it is named after, as the tests rely on.
	 */
	static final int[] NINJA = { 400, 177 }, HATTORI = { 400, 249 }, MORE = { 46, 174 },
			OPTION = { 46, 264 }, SHARE = { 46, 354 }, SLEEP = { 40, 440 }, SKY = { 600, 200 },
			LEFT_BUTTON = { 284, 276 }, RIGHT_BUTTON = { 516, 276 },
			PANEL_LEFT = { 354, 342 }, PANEL_RIGHT = { 446, 342 },
			SOUND = { 310, 270 }, RESET = { 400, 270 }, OPTIONS_HOME = { 490, 270 };

	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	List<String> texts = new ArrayList<>();
	/**
	 * Records each string drawn through this drawText overload so tests can check what a frame
	 * showed. frame clears the list, so it holds only the last frame.
	 */
	Canvas canvas = new Canvas(screen) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}
	};

	@Before
	public void launch() {
		// Statics from earlier tests would otherwise leak in, such as an open page or a failed
		// level.
		ApplicationView.isexitpage = ApplicationView.isSettingPage = false;
		ApplicationView.isBackButtonPress = ApplicationView.isPlayingMode = false;
		ApplicationView.islevelCleared = ApplicationView.isLevelFailed = false;
		ApplicationView.isOptionPage = ApplicationView.resetGameLevel = false;
		ApplicationView.goToNextLevel = ApplicationView.backmove = false;
		ApplicationView.isUpdate = ApplicationView.isTouchEnable = true;
		ApplicationView.levelno = 15;
		ApplicationView.distance = 0;
		ApplicationView.scorelist.clear();
		ApplicationView.lockcracklist.clear();
		MainPage.isHomeTouch = true;
		Options.isOptionTouch = false;
		// setup runs onCreate through onResume, so progress comes from preferences, which start
		// empty in each test.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		view = activity.view;
		// The draw thread's constructor hands the view its surface holder, as surfaceCreated does.
		new AppThread(view.getHolder(), view);
	}

	void frame() {
		texts.clear();
		// onDraw runs on the test thread with no delay, so one call is one frame.
		view.onDraw(canvas);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	void touch(int action, int[] at) {
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
	}

	void down(int[] at) {
		touch(MotionEvent.ACTION_DOWN, at);
	}

	void up(int[] at) {
		touch(MotionEvent.ACTION_UP, at);
	}

	/** A finger held for one frame, as a real tap spans frames. */
	void tap(int[] at) {
		// The last frame lets the release take effect before the test checks anything.
		down(at);
		frame();
		up(at);
		frame();
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Starts a run as Ninja and lets the player land on the path. */
	void startRun() {
		tap(NINJA);
		frames(30);
	}

	/** Puts a destructor where the player will be after this frame's scroll. */
	Destructor destructorAtPlayer() {
		Player p = ApplicationView.player;
		int x = p.x + (int) ApplicationView.speed;
		// A 40 by 40 obstacle at the player's top, with a matching hit rectangle.
		Destructor d = new Destructor(LoadImage.destructor[0], x, p.y, 40, 40, 0,
				new Rect(x, p.y, x + 40, p.y + 40));
		ApplicationView.destructorList.add(d);
		return d;
	}

	/** Puts a pickup (0 coin, 1 diamond, 2 skateboard) on the player. */
	void pickupAtPlayer(int index) {
		Player p = ApplicationView.player;
		ApplicationView.coinList.add(new Wall(p.x, p.y + 20, 30, 30, index, new Rect()));
	}

	ShadowSoundPool sounds() {
		// Audio.soundPool is the pool made in initSounds, and its shadow records which resources
		// were played.
		return shadowOf(Audio.soundPool);
	}

	int savedLife() {
		// Reads the stored value, not the static. -1 means nothing was saved. Mode 0 is
		// MODE_PRIVATE.
		return activity.getSharedPreferences("state", 0).getInt("life", -1);
	}
}
