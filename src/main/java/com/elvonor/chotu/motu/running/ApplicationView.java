/*
 * Runs a side-scrolling runner game on a SurfaceView: the constructor sizes the player, speeds and
 * physics from the display, loads images and sound, and surfaceCreated starts an AppThread bound
 * to this view. onDraw picks what to show from static page flags; in playing mode it applies a
 * pending reset, runs update() to move and collide the world, and then gamePlay() draws it and
 * advances the animation and distance counters. The world lives in static lists of tiles, surface
 * strips, coins and destructors. update() builds these lists when they are null and recycles them
 * as they leave the left edge, and resetGameLevel() nulls them so they are rebuilt. onTouchEvent
 * sends events to the open page first, then turns touches into jumps, the sleep pose and level-end
 * button presses.
 */
package com.elvonor.chotu.motu.running;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * onTouchEvent and cleanUp synchronize on this holder, so it must be assigned before either
	 * runs; this class never assigns it.
	 */
	public static SurfaceHolder mSurfaceHolder;
	/**
	 * Replaced in surfaceCreated by a thread bound to this holder and view.
	 */
	AppThread thread = new AppThread();
	LoadImage loadImage = new LoadImage();

	MainPage hp = new MainPage();
	QuitePage exitPage = new QuitePage();
	SettingPage sp = new SettingPage();
	DrawString dt = new DrawString();
	static Context ctx;
	/**
	 * Current level, starting at 15. gameLevel() wraps 15 to 1, and the path stops scrolling once
	 * distance reaches levelno * 250.
	 */
	static int levelno = 15;

	static int downX = 0;

	static int downY = 0;

	/**
	 * Grows by one on every fourth gamePlay frame while isUpdate is set; coin spawns, speed-ups
	 * and the end of the level are all keyed to it.
	 */
	static int distance = 0;
	static int upX = 0;

	static int upY = 0;

	public static float displayW;

	public static float displayH;

	public static Player player;

	Random random = new Random();

	public static ArrayList<Wall> wallsTop;

	public static ArrayList<Wall> surfaceList;

	public static ArrayList<Wall> coinList;

	public static ArrayList<Destructor> destructorList;

	/**
	 * Pixels that every tile, destructor and coin moves left per update. For example, with
	 * displayW 1280 it starts at 8 and grows by 1.6 every 500 distance units; the int x fields
	 * truncate the float result.
	 */
	static float speed;

	static int totalCointCollected;

	public static Vector<Points> scorelist = new Vector<Points>();
	/**
	 * Jumps since the player last touched the ground; onTouchEvent allows at most two, which gives
	 * a double jump.
	 */
	static int jumpCounter = 0;
	/**
	 * Sprite-sheet frame indices: framecount steps through the player's 6 frames, and framecount1
	 * steps through the 8 frames of coins and most destructors.
	 */
	int framecount;
	int framecount1;
	int delayCounter = 0;
	int totalframe = 6;
	int delayCounter1 = 0;
	int totalframe1 = 8;

	/**
	 * Separate clock and 3-frame count for destructor kinds 3 and 4.
	 */
	int des_delay = 0;
	int dest_frame_counter = 0;
	int dest_total_frame = 3;
	/**
	 * While set, a destructor hit costs no life; the first hit uses it up.
	 */
	boolean isSkateBoardEnable = false;
	Paint p = new Paint();

	/**
	 * Set when a level ends; it blocks jump and sleep input until resetGameLevel clears it.
	 */
	static boolean backmove = false;
	boolean isCollisionDetected = false;

	boolean isCollisionWithSurface = false;

	int currentIndex = 0;

	/**
	 * When false the world stops scrolling and the player walks right instead.
	 */
	boolean isPathMovement = true;

	static boolean goToNextLevel = false;
	int x1 = 0;
	int movingPathCounter = 0;

	public static float blockW;
	public static float blockH;

	static boolean isexitpage = false;
	static boolean isSettingPage = false;
	static boolean isBackButtonPress = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean islevelCleared = false;
	static boolean isLevelFailed = false;
	static boolean isNextBtnPressed = false;
	static boolean isSoundOn = true;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;
	static boolean isOptionPage = false;
	static boolean isUpdate = true;
	static boolean isMyBannerShow = true;
	int index = 3;
	public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();
	/**
	 * One-shot jump request: set on ACTION_DOWN, passed to player.update in gamePlay, then
	 * cleared.
	 */
	private boolean isUpDown = false;
	public static boolean isTouchEnable = true;
	private boolean isSleepButtonPress;
	LevelCleared lc;
	LevelFailed lf;
	BackButtonPress bp;
	Options op;
	private int speedAdjust;
	private int scrollspeed;
	private int maxFallSpeed;
	private double gravity;
	Rect sleepButton;
	int x;

	public ApplicationView(Context context, AttributeSet attr) {
		super(context, attr);
		ctx = context;

		getHolder().addCallback(this);
		setFocusable(true);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		displayW = metrics.widthPixels;
		displayH = metrics.heightPixels;

		ishomepage = true;
		// Blocks are square, with eleven rows filling the display height.
		blockW = displayH / 11;
		blockH = blockW;
		speed = displayW * 0.00625f;
		loadImage.loadBitmap(context);
		lc = new LevelCleared();
		lf = new LevelFailed();
		bp = new BackButtonPress();
		op = new Options();
		// With displayH 720: speedAdjust = (int) 1.512 = 1, scrollspeed = (int) 5.976 = 5, then
		// maxFallSpeed = 6 and gravity = 0.25 + 0.05 = 0.3.
		speedAdjust = (int) (displayH * 0.0021f);
		scrollspeed = ((int) (displayH * 0.0083f));

		maxFallSpeed = scrollspeed;
		gravity = scrollspeed * 0.05;

		maxFallSpeed += speedAdjust;
		gravity += speedAdjust * 0.05;
		player = new Player(LoadImage.player, scrollspeed, speedAdjust);
		// Starts the player at a quarter of the width, standing with its feet on top of a path[2]
		// tile at the bottom of the display.
		player.x = (int) (displayW * 0.25f);
		player.y = (int) (displayH - LoadImage.path[2].getHeight()) - player.image
				.getHeight();
		// AUDIO INITIALIZATION

		Audio.getInstance();
		// The audio instance and sounds must exist before playAudio is called from update and
		// onTouchEvent.
		Audio.initSounds(context);
		Audio.loadAudio();
		sound_initialization();

	}

	// SOUND INITIALIZATION
	private void sound_initialization() {
		// Silent and vibrate modes mute the game and normal mode enables it; any other mode leaves
		// isSoundOn unchanged. AppActivity.audio must already be set when the view is built.
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			isSoundOn = false;
		}
		if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			isSoundOn = true;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Java Thread can be started only once, so each new surface gets a fresh thread.
		thread = new AppThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();

	}

	@Override
	protected void onDraw(Canvas c) {
		super.onDraw(c);
		try {
			if (ishomepage) {
				hp.homepagedraw(c);
			} else if (isPlayingMode) {
				// The reset runs before update() so that the nulled lists are rebuilt in this same
				// frame.
				if (resetGameLevel) {
					resetGameLevel = false;
					resetGameLevel();

				}
				// With isUpdate false the world freezes but is still drawn, for example under the
				// level-end dialogs.
				if (isUpdate) {
					update();
				}

				gamePlay(c);
			}

			// Overlay pages are drawn after the game, so they appear on top of it.
			if (isexitpage) {
				exitPage.drawexitbutton(c);
			}
			if (isOptionPage) {
				op.drawOptionPage(c);
			}

			if (isSettingPage) {
				sp.settingpageDraw(c);
			}

		} catch (Exception e) {

		}

	}

	public void gamePlay(Canvas c) {
		c.drawBitmap(MainPage.background, 0, 0, null);
		p.setColor(Color.WHITE);

		for (Wall wall : wallsTop) {
			// Top tiles are drawn 2.5% of the display height above their stored y.
			c.drawBitmap(wall.image, wall.x, wall.y - displayH * 0.025f, null);
		}

		p.setColor(Color.RED);
		p.setStrokeWidth(10);
		for (Wall wall : surfaceList) {
		}

		// Coin kinds: 0 is an animated coin, 1 a diamond that adds a life, and 2 a skateboard that
		// gives a shield.
		for (Wall coin : coinList) {
			if (coin.index == 0) {
				// Cuts one frame out of the strip. For example, a 480-pixel strip with 8 frames
				// gives 60-pixel frames, so framecount1 = 3 takes x 180 to 240.
				c.drawBitmap(LoadImage.coinspt, new Rect(framecount1
						* (LoadImage.coinspt.getWidth() / totalframe1), 0,
						(framecount1 * (LoadImage.coinspt.getWidth() / totalframe1))
								+ LoadImage.coinspt.getWidth() / totalframe1,
						LoadImage.coinspt.getHeight()), new Rect(
						coin.x, coin.y, coin.x
								+ (LoadImage.coinspt.getWidth() / totalframe1),
						coin.y + LoadImage.coinspt.getHeight()), null);

			} else if (coin.index == 1) {
				c.drawBitmap(LoadImage.diamond, coin.x, coin.y, null);
			} else if (coin.index == 2) {
				c.drawBitmap(LoadImage.skateboard, coin.x, coin.y, null);
			}

		}

		for (Destructor dest : destructorList) {
			// Kinds 3 and 4 use 3-frame strips with their own counter; every other kind uses the
			// 8-frame coin clock.
			if (dest.index == 3 || dest.index == 4) {

				c.drawBitmap(dest.image, new Rect(dest_frame_counter
						* (dest.image.getWidth() / dest_total_frame), 0,
						(dest_frame_counter * (dest.image.getWidth() / dest_total_frame))
								+ dest.image.getWidth() / dest_total_frame,
						dest.image.getHeight()), new Rect(dest.x,
						dest.y, dest.x
								+ (dest.image.getWidth() / dest_total_frame),
						dest.y + dest.image.getHeight()), null);
			} else {
				c.drawBitmap(dest.image, new Rect(
						framecount1 * (dest.image.getWidth() / totalframe1), 0,
						(framecount1 * (dest.image.getWidth() / totalframe1))
								+ dest.image.getWidth() / totalframe1,
						dest.image.getHeight()), new Rect(dest.x,
						dest.y, dest.x
								+ (dest.image.getWidth() / totalframe1), dest.y
								+ dest.image.getHeight()), null);
			}
		}

		// Floating score markers; once a marker's tempX goes below 0 it is dropped and counted as
		// one collected coin.
		for (int i = 0; i < scorelist.size(); i++) {
			Points point = scorelist.elementAt(i);
			point.display(c);
			if (point.tempX < 0) {
				scorelist.removeElementAt(i);
				totalCointCollected++;
			}
		}

		// Pose order: sleeping first, then the running animation on the ground, then a fixed
		// second frame while in the air.
		if (isSleepButtonPress) {
			c.drawBitmap(MainPage.sleep, player.x, player.y
					+ MainPage.sleep.getHeight() / 10, null);
		} else if (isCollisionWithSurface) {

			if (isSkateBoardEnable) {
				c.drawBitmap(MainPage.scate, player.x, player.y, null);
			} else {
				c.drawBitmap(
						MainPage.player,
						new Rect(framecount
								* (LoadImage.player.getWidth() / totalframe), 0,
								(framecount * (LoadImage.player.getWidth() / totalframe))
										+ LoadImage.player.getWidth()
										/ totalframe, LoadImage.player
										.getHeight()), new Rect(player.x,
								player.y, player.x
										+ (LoadImage.player.getWidth() / totalframe),
								player.y + LoadImage.player.getHeight()), null);
			}

		} else {

			if (isSkateBoardEnable) {
				c.drawBitmap(MainPage.scate, player.x, player.y, null);
			} else {
				c.drawBitmap(MainPage.player,
						new Rect(LoadImage.player.getWidth() / totalframe, 0,
								(LoadImage.player.getWidth() / totalframe)
										+ LoadImage.player.getWidth()
										/ totalframe, LoadImage.player
										.getHeight()), new Rect(player.x,
								player.y, player.x
										+ (LoadImage.player.getWidth() / totalframe),
								player.y + LoadImage.player.getHeight()), null);

			}
		}

		// SHOWING LOCK CRACK ANIMATIONS
		for (int i = 0; i < lockcracklist.size(); i++) {
			LockCrackAnimation crack = lockcracklist.get(i);
			crack.paintBox(c);
		}

		// Animation clocks advance only while the world updates. The player frame and distance
		// step every 4th frame, coins every 5th and destructors every 4th.
		if (isUpdate) {

			delayCounter++;
			if (delayCounter % 4 == 0) {

				framecount++;

				distance++;
				// Every 400 distance units a diamond is placed a fifth of the screen past the last
				// coin. Without a shield, every 250 units a skateboard appears at 1.3 * displayW.
				// Both happen only if at least one coin is queued.
				if (distance % 400 == 0) {
					if (coinList.size() > 0) {
						addCoin(
								coinList.get(coinList.size() - 1).x
										+ LoadImage.coin.getWidth()
										+ (displayW / 5), displayH * 0.5f, 1,
								1);

					}

				}

				if (!isSkateBoardEnable) {
					if (distance % 250 == 0) {
						if (coinList.size() > 0) {
							addCoin(displayW * 1.3f, displayH * 0.5f, 1, 2);

						}

					}
				}

				// For example, at distance 500, 1000 and so on the scroll speed steps up by
				// displayW * 0.00125.
				if (distance % 500 == 0) {
					speed += displayW * 0.00125f;
				}

			}
			if (framecount == totalframe) {
				framecount = 0;
			}

			delayCounter1++;
			if (delayCounter1 % 5 == 0) {

				framecount1++;
			}
			if (framecount1 == totalframe1) {
				framecount1 = 0;
			}

			des_delay++;
			if (des_delay % 4 == 0) {

				dest_frame_counter++;
			}
			if (dest_frame_counter == dest_total_frame) {
				dest_frame_counter = 0;
			}

		}

		if (isUpdate) {
			player.update(isUpDown, gravity, scrollspeed * 2);
		}

		// Clearing the request right after the physics step makes one press give exactly one jump
		// impulse.
		if (isUpDown) {
			isUpDown = false;
		}

		if (!isSleepButtonPress) {
			c.drawBitmap(LoadImage.sleepButton, displayW * (0.03f), displayH
					* (0.85f), AppActivity.cls);
		} else {
			c.drawBitmap(LoadImage.sleepButton1, displayW * (0.03f), displayH
					* (0.85f), AppActivity.cls);
		}

		dt.drawlevelandmovetext(c);

		// Level end freezes updates and sets backmove, so gameplay touches stop and only the
		// dialog responds.
		if (isLevelFailed) {
			backmove = true;
			isUpdate = false;
			lf.onlevelFailed(c);

		} else if (islevelCleared) {
			backmove = true;
			isUpdate = false;
			lc.onlevelcompleted(c);

		}

		// Gameplay touches stay disabled until resetGameLevel turns them back on.
		if (isBackButtonPress) {
			isTouchEnable = false;
			bp.drawbutton(c);
		}

	}

	private void update() {

		// First frame after a reset: lays 10 tiles end to end at 80% of the height, each starting
		// where the previous one ends; the first starts at x = 0.
		if (wallsTop == null) {
			wallsTop = new ArrayList<Wall>();
			surfaceList = new ArrayList<Wall>();
			for (int x = 0; x < 10; x++) {
				if (wallsTop.size() == 0) {

					addWalls((x * (LoadImage.path[0].getWidth())) + x,
							(int) (displayH * 0.8), 0);
				} else {
					int x1 = wallsTop.get(wallsTop.size() - 1).x;
					addWalls(x1 + wallsTop.get(wallsTop.size() - 1).width,
							(int) (displayH * 0.8f), 0);
				}
			}

		}

		// Three obstacles: the first at 1.5 screen widths, each later one past the previous by
		// half a screen plus a random 0 to displayW - 1.
		if (destructorList == null) {
			destructorList = new ArrayList<Destructor>();
			for (int i = 0; i < 3; i++) {
				int index = random.nextInt(5);
				if (destructorList.size() == 0) {

					addDestructor((int) (displayW * 1.5f),
							(int) (displayH * 0.8f), index);
				} else {

					int x = destructorList.get(destructorList.size() - 1).x;

					addDestructor(
							(int) (x
									+ destructorList.get(destructorList.size() - 1).width
									+ (displayW / 2) + random
									.nextInt((int) displayW)),
							(int) (displayH * 0.8f), index);
				}

			}

		}
		if (coinList == null) {
			coinList = new ArrayList<Wall>();

		}

		// wallsTop and surfaceList are parallel: the same index is the same tile. Each top rect
		// sits a player height below the tile's y, and the surface rect is a thin strip, about 2
		// px at displayH 720.
		for (int i = 0; i < wallsTop.size(); i++) {

			if (isPathMovement) {
				// MOVING TILES
				Wall wall = wallsTop.get(i);
				wall.x -= speed;
				Wall wall1 = surfaceList.get(i);
				wall1.x -= speed;

				// MOVING TILES ENDS

			}

			Wall wall = wallsTop.get(i);
			wall.wallRect = new Rect(wallsTop.get(i).x, wallsTop.get(i).y
					+ LoadImage.player.getHeight(), wallsTop.get(i).x
					+ wallsTop.get(i).width, wallsTop.get(i).y
					+ LoadImage.player.getHeight() + wallsTop.get(i).height);

			Wall wall1 = surfaceList.get(i);
			wall1.wallRect = new Rect(surfaceList.get(i).x,
					surfaceList.get(i).y, surfaceList.get(i).x
							+ surfaceList.get(i).width, surfaceList.get(i).y
							+ (int) (displayH * 0.003208f));
		}

		for (int i = 0; i < destructorList.size(); i++) {

			if (isPathMovement) {

				// MOVING STONES
				if (destructorList.get(i).index == 0) {
					Destructor destructor = destructorList.get(i);
					destructor.x -= speed;

					destructor.desRect = new Rect(destructorList.get(i).x,
							destructorList.get(i).y,
							destructorList.get(i).x
									+ destructorList.get(i).width,
							destructorList.get(i).y
									+ destructorList.get(i).height);

				} else {
					Destructor destructor = destructorList.get(i);
					destructor.x -= speed;
					destructor.desRect = new Rect(destructorList.get(i).x,
							destructorList.get(i).y,
							destructorList.get(i).x
									+ destructorList.get(i).width,
							destructorList.get(i).y
									+ destructorList.get(i).height);
				}
				// MOVING STONES ENDS

			}

			// With no lives left, an unshielded hit fails the level and plays sounds 4 and 2. With
			// lives left, this block is skipped and the next one handles the hit.
			if (!isSkateBoardEnable && !destructorList.get(i).isCollide
					&& AppActivity.life == 0 && !isLevelFailed
					&& !islevelCleared && !isBackButtonPress) {
				boolean isColliding = getCollisionWithDestructor(player,
						destructorList.get(i));
				if (isColliding) {

					isLevelFailed = true;
					if (isSoundOn) {
						Audio.stopAudio(4);
						Audio.playAudio(4);

					}if (isSoundOn) {
						Audio.stopAudio(2);
						Audio.playAudio(2);

					}

				}
			}

			if (!isSkateBoardEnable && !destructorList.get(i).isCollide) {
				boolean isColliding = getCollisionWithDestructor(player,
						destructorList.get(i));
				if (isColliding) {
					// Marking the destructor as hit makes it cost at most one life while the
					// player passes through it.
					destructorList.get(i).isCollide = true;
					if (AppActivity.life > 0) {

						AppActivity.life--;
						lockcracklist.add(new LockCrackAnimation(
								LoadImage.cloth1, player.x, player.y));
						// Saves the new life count right away through the hosting activity.
						AppActivity main = (AppActivity) ctx;

						main.saveState();
						main.getState();

						if (isSoundOn) {
							Audio.stopAudio(4);
							Audio.playAudio(4);

						}
					}

				}
			}
			// The shield absorbs one hit: it shows a crack animation, drops the skateboard and
			// marks the destructor so it cannot hit again.
			if (isSkateBoardEnable) {

				if (getCollisionWithDestructor(player, destructorList.get(i))) {
					lockcracklist.add(new LockCrackAnimation(
							LoadImage.cloth, player.x, player.y));

					isSkateBoardEnable = false;
					destructorList.get(i).isCollide = true;
					if (isSoundOn) {
						Audio.stopAudio(4);
						Audio.playAudio(4);

					}
				}

			}

		}

		for (int i = 0; i < coinList.size(); i++) {
			if (isUpdate) {
				Wall wall = coinList.get(i);
				wall.x -= speed;

				wall.wallRect = new Rect(coinList.get(i).x,
						coinList.get(i).y, coinList.get(i).x
								+ (LoadImage.coinspt.getWidth() / totalframe1),
						coinList.get(i).y
								+ LoadImage.coinspt.getHeight());
			}

			// The coin's kind decides the effect: 0 adds a floating score marker, 1 adds a life
			// and saves it, 2 turns the shield on.
			if (player.playerRect.intersect(coinList.get(i).wallRect)) {
				if (coinList.get(i).index == 0) {
					scorelist.add(new Points(coinList.get(i).x,
							coinList.get(i).y, 0));
					coinList.remove(i);
					if (isSoundOn) {
						Audio.stopAudio(1);
						Audio.playAudio(1);
					}

				}
				else if (coinList.get(i).index == 1) {
					coinList.remove(i);
					AppActivity.life++;
					AppActivity main = (AppActivity) ctx;

					main.saveState();
					main.getState();
					if (isSoundOn) {
						Audio.stopAudio(5);
						Audio.playAudio(5);
					}
				} 
				else if (coinList.get(i).index == 2) {
					coinList.remove(i);
					isSkateBoardEnable = true;
					if (isSoundOn) {
						Audio.stopAudio(6);
						Audio.playAudio(6);
					}
				}
			}

		}

		// PICKING UP DESTRUCTORS
		if (destructorList.size() > 0) {
			int x = destructorList.get(0).x;
			if (x + destructorList.get(0).width < 0) {
				destructorList.remove(0);
				int index = random.nextInt(5);

				int x1 = destructorList.get(destructorList.size() - 1).x;
				this.x = (int) (x1
						+ destructorList.get(destructorList.size() - 1).width
						+ (displayW / 2) + random.nextInt((int) displayW));
				addDestructor(this.x, (int) (displayH * 0.8), index);

				int x2 = destructorList.get(destructorList.size() - 1).x;
				this.x = x2 + destructorList.get(destructorList.size() - 1).width;
				addCoin(this.x + LoadImage.coin.getWidth(), displayH * 0.66f,
						random.nextInt(5) + 2, 0);

			}
		}

		// PICKING TILES
		int x = wallsTop.get(0).x;
		if ((x + wallsTop.get(0).width) < 0) {
			wallsTop.remove(0);
			surfaceList.remove(0);
			int index = 0;

			int x1 = wallsTop.get(wallsTop.size() - 1).x;
			this.x = x1 + wallsTop.get(wallsTop.size() - 1).width;
			addWalls(this.x, (int) (displayH * 0.8f), index);

		}

		// COLLISION DETECTION
		for (int i = 0; i < surfaceList.size(); i++) {

			boolean isColliding = getCollisionWithSurface(player,
					surfaceList.get(i));

			if (isColliding) {

				isCollisionWithSurface = true;

				// A jump that leaves the ground this frame keeps its count.
				if (!isUpDown) {
					jumpCounter = 0;
				}
				player.y = wallsTop.get(i).y - player.image.getHeight();
				currentIndex = wallsTop.get(i).index;

				break;
			} else {
				isCollisionWithSurface = false;
			}
		}

		// The level's distance is levelno * 250: there the path stops.
		if (distance >= levelno * 250) {
			isPathMovement = false;
		}
		// Once the path stops, the player walks right at scroll speed. When player.x reaches
		// displayW minus an eighth of the image width, the level is cleared.
		if (!isPathMovement) {
			if (player.x < displayW - player.image.getWidth() / 8) {
				player.x += speed;
			} else {
				if (!islevelCleared && !isBackButtonPress) {
					islevelCleared = true;
				}

			}
		}

		// At most one off-screen coin is dropped per update.
		if (coinList.size() > 0) {
			if (coinList.get(0).x + LoadImage.coinspt.getWidth() / totalframe1 < 0) {
				coinList.remove(0);
			}
		}

	}

	/**
	 * Lays noOfCoint pickups side by side. For example, xx = 100 with a 40-pixel coin and 3 coins
	 * gives x = 100, 140, 180; each hitbox is one frame of coinspt wide.
	 */
	private void addCoin(float xx, float y, int noOfCoint, int index) {
		for (int i = 0; i < noOfCoint; i++) {
			float x = xx + (LoadImage.coin.getWidth() * i);
			coinList.add(new Wall(
					(int) (x),
					(int) (y),
					LoadImage.coinspt.getWidth() / totalframe1,
					LoadImage.coinspt.getHeight(),

					index, new Rect((int) x,
							(int) y,
							(int) (x + (LoadImage.coinspt.getWidth() / totalframe1)),
							(int) y +LoadImage.coinspt.getHeight())));
		}
	}

	/**
	 * Index comes from random.nextInt(5), so LoadImage.destructor needs five entries. Kind 4
	 * floats at 60% height; the other kinds stand with their bottom on y, and their initial rect
	 * is replaced on the first update.
	 */
	private void addDestructor(int x, int y, int index) {
		if (index == 4) {
			destructorList.add(new Destructor(
					LoadImage.destructor[index],
					x,
					(int) (displayH * 0.6),
					LoadImage.destructor[index].getWidth() / dest_total_frame,
					LoadImage.destructor[index].getHeight(),
					index,
					new Rect(x,
							(int) (displayH * 0.6),
							x + (LoadImage.destructor[index].getWidth() / dest_total_frame),
							(int) (displayH * 0.6 + LoadImage.destructor[index]
									.getHeight()))));
		} else if (index == 3) {
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth() / dest_total_frame,
					LoadImage.destructor[index].getHeight(),
					index,
					new Rect(x, y
							- LoadImage.destructor[index].getHeight(), x
							+ (LoadImage.destructor[index].getWidth() / dest_total_frame), y
							+ LoadImage.destructor[index].getHeight()
							- LoadImage.destructor[index].getHeight())));
		} else {
			destructorList.add(new Destructor(LoadImage.destructor[index], x, y
					- LoadImage.destructor[index].getHeight(),
					LoadImage.destructor[index].getWidth() / totalframe1,
					LoadImage.destructor[index].getHeight(),
					index,
					new Rect(x, y
							- LoadImage.destructor[index].getHeight(), x
							+ (LoadImage.destructor[index].getWidth() / totalframe1), y
							+ LoadImage.destructor[index].getHeight()
							- LoadImage.destructor[index].getHeight())));
		}
	}

	/**
	 * Adds the same tile to both parallel lists at the same x, so their indexes stay matched.
	 */
	private void addWalls(float x, int y, int index) {

		wallsTop.add(new Wall(LoadImage.path[index], (int) x, y,
				LoadImage.path[index].getWidth(),
				LoadImage.path[index].getHeight(),

				index, new Rect((int) (x), y
						+ LoadImage.player.getHeight(),
						(int) (x + LoadImage.path[index].getWidth()),
						y
								+ LoadImage.player.getHeight()
								+ LoadImage.path[index].getHeight())));

		surfaceList.add(new Wall(LoadImage.path[index], (int) x, y,
				LoadImage.path[index].getWidth(),
				LoadImage.path[index].getHeight(), index, new Rect((int) (x),
						y, (int) (x + LoadImage.path[index].getWidth()), y
								+ (int) (displayH * 0.003208))));

	}

	/**
	 * The feet box is the bottom quarter of the player image, one eighth of the player strip wide;
	 * it is a fresh Rect, so intersect may narrow it freely.
	 */
	private boolean getCollisionWithSurface(GameObject player, Wall wall) {
		Rect r1 = new Rect(player.x,
				player.y + (int) (player.image.getHeight() * 0.75f), player.x
						+ LoadImage.player.getWidth() / 8, player.y
						+ player.image.getHeight());
		Rect r2 = wall.wallRect;
		return r1.intersect(r2);

	}

	private boolean getCollisionWithDestructor(Player player, Destructor wall) {
		Rect r1 = player.playerRect;
		Rect r2 = wall.desRect;
		return r1.intersect(r2);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Holding the holder lock keeps touch handling from running at the same time as other code
		// locked on it.
		synchronized (mSurfaceHolder) {
			// The sleep area is the left 20% of the width over the bottom 30% of the height.
			sleepButton = new Rect(0, (int) (displayH * 0.7),
					(int) (displayW * 0.2f), (int) displayH);

			// Only the topmost open page gets the event; the gameplay handling below still runs if
			// touch is enabled.
			if (isexitpage) {
				exitPage.exitTouch(event);
			} else if (isSettingPage) {
				sp.settingtouch(event);
			} else if (isOptionPage) {
				op.optionTouch(event);
			} else if (ishomepage) {
				hp.homeTouch(event);
			} else if (isBackButtonPress) {
				bp.backtouch(event);
			}

			if (isTouchEnable) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = (int) event.getX();
					downY = (int) event.getY();
					if (!backmove) {
						downX = (int) event.getX();
						downY = (int) event.getY();

						// Touches in the left-fifth, bottom-35% corner are not jumps, so pressing
						// the sleep button does not also jump.
						Rect btnRect = new Rect(0, (int) (displayH * 0.65),
								(int) (displayW * 0.2f), (int) displayH);
						if (!btnRect.contains(downX, downY)) {

							if (jumpCounter < 2) {
								if (!isexitpage && !ishomepage && !islevelCleared
										&& !isLevelFailed && !isOptionPage
										&& !isSettingPage && !isBackButtonPress) {
									jumpCounter++;
									isUpDown = true;
									if (isSoundOn) {
										Audio.stopAudio(0);
										Audio.playAudio(0);

									}
								}
							}
						}

						// Sleeping works only on the ground: it cancels any jump request and swaps
						// in the sleep image sitting on the 80% line.
						if (isCollisionWithSurface
								&& sleepButton.contains(downX, downY)) {
							isUpDown = false;
							if (!isSleepButtonPress) {
								player.y = (int) (displayH * 0.8f)
										- MainPage.sleep.getHeight();
								player.image = MainPage.sleep;
							}
							isSleepButtonPress = true;
							if (isSoundOn) {
								Audio.stopAudio(3);
								Audio.playAudio(3);

							}

						}

					}

					if (islevelCleared) {
						lc.onTouchDown(downX, downY);
					}
					if (isLevelFailed) {
						lf.onTouchDown(downX, downY);
					}

					break;

				case MotionEvent.ACTION_MOVE:

					if (!backmove) {

					}
					break;

				case MotionEvent.ACTION_UP:

					upX = (int) event.getX();
					upY = (int) event.getY();
					// Ground contact is cleared here and recomputed by the next update.
					if (!backmove) {
						isUpDown = false;
						isCollisionWithSurface = false;
					}

					// Releasing ends the sleep pose and puts the standing image back on the 80%
					// line.
					if (isSleepButtonPress) {
						player.y = (int) (displayH * 0.8f)
								- MainPage.player.getHeight();
						player.image = LoadImage.player;
						isSleepButtonPress = false;
					}

					if (isLevelFailed) {
						lf.onTouchUp(upX, upY);
					}
					if (islevelCleared) {
						lc.onTouchUp(upX, upY);
						// When the cleared-level dialog has set goToNextLevel, the level number
						// advances; the world itself is rebuilt only when the resetGameLevel flag
						// is handled in onDraw.
						if (goToNextLevel) {
							goToNextLevel = false;
							nextLevel();

						}
					}

					break;

				}
			}
		}

		// Every event is consumed, so this view keeps receiving the whole gesture.
		return true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Stops the loop, then waits for the thread to end, retrying after interrupts, so that
		// nothing draws after the surface is gone.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

	}

	public void gameLevel() {

		// Wraps the level: after 15 comes level 1.
		if (levelno == 15) {

			levelno = 1;
		}

	}

	public void nextLevel() {// NEXT LEVEL

		// For example, from level 14 this gives 15, which gameLevel() wraps to 1. The unlocked
		// level in AppActivity.gameLevel rises by one when levelno passes it.
		levelno++;
		System.out.println("level:" + levelno);

		if (levelno > AppActivity.gameLevel) {
			AppActivity.gameLevel++;

		}

		gameLevel();

	}

	private void resetGameLevel() {

		// Nulling the lists makes the next update() rebuild a fresh world; the player is also
		// recreated at its start position.
		gameLevel();
		isBackButtonPress = false;
		isMyBannerShow = true;
		isLevelFailed = false;
		islevelCleared = false;

		isUpdate = true;
		isTouchEnable = true;
		backmove = false;

		player = new Player(LoadImage.player, scrollspeed, speedAdjust);
		player.x = (int) (displayW * 0.25f);
		player.y = (int) (displayH - LoadImage.path[2].getHeight()) - player.image
				.getHeight();

		surfaceList = null;
		wallsTop = null;

		destructorList = null;
		coinList = null;

		isUpDown = false;

		totalCointCollected = 0;

		isPathMovement = true;

		// The best distance is recorded before distance is zeroed; reversing these two steps would
		// always record 0.
		if (distance > AppActivity.bestdistance) {
			AppActivity.bestdistance = distance;
		}
		distance = 0;
		speed = displayW * 0.00625f;
		jumpCounter = 0;

		isSkateBoardEnable = false;
	}

	public void cleanUp() {
		// Switching back to the home page under the holder lock stops onDraw from calling update()
		// and gamePlay().
		synchronized (mSurfaceHolder) {

			isPlayingMode = false;
			ishomepage = true;
		}
	}

}
