/*
 * Walks the menu pages through taps and the back key: options with sound and reset, the quit
 * question on the home page, and the pause panel during a run. Each test begins on the home page
 * and checks page flags, drawn texts, sounds played, the player's position and the saved
 * preferences. While a page or panel is open, the home buttons and jumps stay inactive until it is
 * closed.
 */
package com.elvonor.chotu.motu.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

public class PagesTest extends GameHarness {

	@Test
	public void theOptionIconOpensOptionsAndHomeButtonsWaitUntilItCloses() {
		tap(OPTION);
		assertTrue(ApplicationView.isOptionPage);
		assertTrue(texts.contains("Options"));
		// The home page's NINJA button stays inactive while the options page is open.
		tap(NINJA);
		assertFalse(ApplicationView.isPlayingMode);

		tap(OPTIONS_HOME);
		assertFalse(ApplicationView.isOptionPage);
		tap(NINJA);
		assertTrue(ApplicationView.isPlayingMode);
	}

	@Test
	public void theSoundIconTurnsSoundOffAndOnAgain() {
		tap(OPTION);
		// The colour 25 pixels above the sound icon is sampled so that its fading can be detected.
		int soundPixel = screen.getPixel(SOUND[0], SOUND[1] - 25);
		tap(SOUND);
		assertFalse(ApplicationView.isSoundOn);
		assertTrue("faded", screen.getPixel(SOUND[0], SOUND[1] - 25) != soundPixel);
		tap(OPTIONS_HOME);
		startRun();
		pickupAtPlayer(0);
		frame();
		assertFalse(sounds().wasResourcePlayed(R.raw.coin));

		view.cleanUp();
		tap(OPTION);
		tap(SOUND);
		assertTrue(ApplicationView.isSoundOn);
		tap(OPTIONS_HOME);
		startRun();
		pickupAtPlayer(0);
		frame();
		assertTrue(sounds().wasResourcePlayed(R.raw.coin));
	}

	@Test
	public void resetYesResetsAndSavesTheProgressWhileNoKeepsIt() {
		// Non-default values, so that a kept or reset state can be told apart.
		AppActivity.life = 7;
		AppActivity.gameLevel = 5;
		AppActivity.bestdistance = 900;
		tap(OPTION);
		tap(RESET);
		assertTrue(ApplicationView.isSettingPage);
		assertTrue(texts.contains("Reset all progress?"));
		// The right button answers no: the page closes and life remains 7.
		tap(RIGHT_BUTTON);
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(Options.isOptionTouch);
		assertEquals(7, AppActivity.life);

		tap(RESET);
		// The left button answers yes: life, gameLevel and bestdistance return to 3, 1 and 0 and
		// are written to the "state" preferences.
		tap(LEFT_BUTTON);
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);
		SharedPreferences saved = activity.getSharedPreferences("state", 0);
		assertEquals(3, saved.getInt("life", -1));
		assertEquals(1, saved.getInt("gameLevel", -1));
		assertEquals(0, saved.getInt("bestdistance", -1));
		assertEquals(3, AppActivity.life);
	}

	@Test
	public void backOnTheHomePageAsksToQuit() {
		back();
		assertTrue(ApplicationView.isexitpage);
		frame();
		assertTrue(texts.contains("Do you want to quit?"));
		tap(NINJA);
		assertFalse("the question holds the home buttons", ApplicationView.isPlayingMode);
		tap(RIGHT_BUTTON);
		assertFalse(ApplicationView.isexitpage);
		assertFalse(activity.isFinishing());

		AppActivity.life = 6;
		back();
		// Confirming with the left button finishes the activity and saves the current life.
		tap(LEFT_BUTTON);
		assertTrue(activity.isFinishing());
		assertEquals(6, savedLife());
	}

	@Test
	public void backWhilePlayingPausesUntilResumeOrHome() {
		startRun();
		// The resting y is recorded; a jump lowers y, so an unchanged y shows that the tap was
		// ignored.
		int ground = ApplicationView.player.y;
		back();
		frame();
		assertTrue(texts.contains("Resume"));
		tap(SKY);
		assertEquals("no jump while paused", ground, ApplicationView.player.y);

		tap(LEFT_BUTTON);
		assertFalse(ApplicationView.isBackButtonPress);
		tap(SKY);
		assertTrue(ApplicationView.player.y < ground);

		back();
		frame();
		tap(RIGHT_BUTTON);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isBackButtonPress);
		assertTrue(texts.contains("Ninja"));
	}
}
