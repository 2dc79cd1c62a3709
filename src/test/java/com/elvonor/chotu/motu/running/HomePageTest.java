/*
 * Checks the home page, its links and the activity's start and stop. The first test draws through
 * the real draw thread and compares screen pixels with the loaded images. The others tap home-page
 * points, then read the started intents, the saved preferences and the sound flag.
 */
package com.elvonor.chotu.motu.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

public class HomePageTest extends GameHarness {

	@Test
	public void launchShowsTheHomePageThroughTheDrawThread() throws Exception {
		WindowSurface.Holder holder = ((WindowSurface) Shadow.extract(view)).holder;
		// This background pixel shows that the draw thread has painted; the loop polls every 100
		// ms up to 50 times, so it waits about five seconds at most.
		int background = LoadImage.homebg.getPixel(700, 50);
		holder.create();
		for (int i = 0; i < 50 && holder.screen.getPixel(700, 50) != background; i++) {
			Thread.sleep(100);
		}
		// Destroying the surface ends the draw thread before the pixels are read, as the isAlive
		// check confirms.
		holder.destroy();
		assertFalse(view.thread.isAlive());
		Bitmap shown = holder.screen;
		assertEquals(background, shown.getPixel(700, 50));
		// Each check matches an image's own pixel to the screen; homeBtn's (10, 5) at (330, 158)
		// puts the button's top left at (320, 153).
		assertEquals(LoadImage.homeBtn.getPixel(10, 5), shown.getPixel(330, 158));
		assertEquals(LoadImage.share.getPixel(30, 5), shown.getPixel(46, 329));
		// Only the harness canvas records text, so one frame is drawn there to check the labels.
		frame();
		assertTrue(texts.containsAll(Arrays.asList("Ninja", "Hattori")));
	}

	@Test
	public void ninjaAndHattoriEachStartARunWithTheirOwnSprites() {
		tap(NINJA);
		assertTrue(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.ishomepage);
		assertSame(LoadImage.player, MainPage.player);
		assertSame(LoadImage.sleeping_ninja, MainPage.sleep);
		assertSame(LoadImage.scate_ninja, MainPage.scate);
		assertSame(LoadImage.gamebg, MainPage.background);
		assertTrue(texts.contains("Level 1"));

		// cleanUp goes back to the home page, so the same view can start a run as Hattori.
		view.cleanUp();
		tap(HATTORI);
		assertTrue(ApplicationView.isPlayingMode);
		assertSame(LoadImage.player1, MainPage.player);
		assertSame(LoadImage.sleeping_hattori, MainPage.sleep);
		assertSame(LoadImage.scate_hattori, MainPage.scate);
		assertSame(LoadImage.gamebg1, MainPage.background);
	}

	@Test
	public void moreAppsViewsTheDefaultUrl() {
		tap(MORE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(Data.defaultUrl), started.getData());
	}

	@Test
	public void shareOffersTheRateUrlThroughAChooser() {
		tap(SHARE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, started.getAction());
		Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals(Data.RateUrl, shared.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void progressIsKeptAcrossStarts() {
		assertEquals(3, AppActivity.life);
		assertEquals(1, AppActivity.gameLevel);
		assertEquals(0, AppActivity.bestdistance);
		AppActivity.life = 5;
		AppActivity.gameLevel = 4;
		AppActivity.bestdistance = 321;
		// Pausing saves through onPause, and zeroing the statics afterwards means the values can
		// come only from the preferences.
		controller.pause().stop().destroy();
		AppActivity.life = AppActivity.gameLevel = AppActivity.bestdistance = 0;

		// The new activity's onCreate calls getState, which reads back 5, 4 and 321.
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(5, AppActivity.life);
		assertEquals(4, AppActivity.gameLevel);
		assertEquals(321, AppActivity.bestdistance);
	}

	@Test
	public void soundFollowsTheRingerModeAtStart() {
		int[] modes = { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE,
				AudioManager.RINGER_MODE_NORMAL };
		boolean[] soundOn = { false, false, true };
		for (int i = 0; i < modes.length; i++) {
			// The flag starts opposite to the expected value, so each check passes only if startup
			// set it.
			ApplicationView.isSoundOn = !soundOn[i];
			ActivityController<AppActivity> next = Robolectric.buildActivity(AppActivity.class);
			AudioManager audio = (AudioManager) next.get().getSystemService(Context.AUDIO_SERVICE);
			// The mode is set after build but before setup, because the view reads it while
			// onCreate inflates the layout.
			audio.setRingerMode(modes[i]);
			next.setup();
			assertEquals(soundOn[i], ApplicationView.isSoundOn);
		}
	}
}
