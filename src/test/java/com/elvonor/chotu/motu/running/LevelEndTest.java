/*
 * Checks the panel shown when a level ends: the left button starts the next level after a clear or
 * retries after a failure, the right button returns home, and other touches are ignored.
 * clearLevel and failLevel drive a started run into each end state through frames, and
 * assertFreshRun checks the run that follows. Every test reads and writes static fields of
 * ApplicationView and AppActivity.
 */
package com.elvonor.chotu.motu.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelEndTest extends GameHarness {

	void clearLevel() {
		// Sets distance to levelno * 250 (250 on level 1); within 150 frames the run must then
		// show as cleared.
		ApplicationView.distance = ApplicationView.levelno * 250;
		frames(150);
		assertTrue(ApplicationView.islevelCleared);
	}

	void failLevel() {
		// With no life left, a single hit from the destructor placed at the player must fail the
		// level within two frames.
		AppActivity.life = 0;
		destructorAtPlayer();
		frames(2);
		assertTrue(ApplicationView.isLevelFailed);
	}

	void assertFreshRun(int level) {
		assertEquals(level, ApplicationView.levelno);
		assertFalse(ApplicationView.islevelCleared || ApplicationView.isLevelFailed);
		assertTrue(ApplicationView.isUpdate);
		assertTrue(view.isPathMovement);
		// A new run restarts its distance near zero, so a leftover 250 would fail here.
		assertTrue(ApplicationView.distance < 5);
	}

	@Test
	public void nextAfterAClearedLevelStartsTheNextLevel() {
		startRun();
		clearLevel();
		// The pixel 25 above PANEL_LEFT is compared with pixel (30, 5) of the plain and pressed
		// button images.
		int[] nextTop = { PANEL_LEFT[0], PANEL_LEFT[1] - 25 };
		assertEquals(LoadImage.next.getPixel(30, 5), screen.getPixel(nextTop[0], nextTop[1]));
		down(PANEL_LEFT);
		frame();
		assertEquals(LoadImage.next1.getPixel(30, 5), screen.getPixel(nextTop[0], nextTop[1]));
		up(PANEL_LEFT);
		frame();
		// Only the release, not the press, starts level 2.
		assertFreshRun(2);
		assertEquals(2, AppActivity.gameLevel);
		assertTrue(AppActivity.bestdistance >= 250);
	}

	@Test
	public void clearingLevelFourteenWrapsToLevelOne() {
		startRun();
		// Sets the cleared state directly on level 14 instead of playing there; the next level
		// wraps to 1.
		ApplicationView.levelno = 14;
		ApplicationView.islevelCleared = true;
		frame();
		tap(PANEL_LEFT);
		assertFreshRun(1);
	}

	@Test
	public void retryAfterAFailedLevelRestartsTheSameLevel() {
		startRun();
		failLevel();
		tap(PANEL_LEFT);
		assertFreshRun(1);
		assertEquals(0, AppActivity.life);
	}

	@Test
	public void homeFromEitherPanelShowsTheHomePage() {
		startRun();
		clearLevel();
		tap(PANEL_RIGHT);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
		assertTrue(texts.contains("Ninja"));

		startRun();
		failLevel();
		tap(PANEL_RIGHT);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(texts.contains("Ninja"));
	}

	@Test
	public void aTouchOutsideThePanelsButtonsDoesNothing() {
		startRun();
		clearLevel();
		tap(SKY);
		tap(LEFT_BUTTON);
		assertTrue(ApplicationView.islevelCleared);
		assertEquals(1, ApplicationView.levelno);
		assertFalse(ApplicationView.ishomepage);
		// The left button must not be drawn pressed after the stray taps.
		assertNotEquals(LoadImage.next1.getPixel(30, 5), screen.getPixel(354, 317));
	}
}
