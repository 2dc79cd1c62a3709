/*
 * Plays runs frame by frame through GameHarness and checks the shared statics, the player, the
 * sound pool's record of plays and the drawn texts. Each test first starts a Ninja run. It then
 * puts a pickup or destructor at the player, or sets distance just below a threshold, and counts
 * the frames until the effect shows.
 */
package com.elvonor.chotu.motu.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameplayTest extends GameHarness {

	@Test
	public void aTapJumpsAndASecondTapJumpsAgainInTheAirButNotAThird() {
		startRun();
		Player player = ApplicationView.player;
		int ground = player.y;
		// A tap while on the path jumps at once, so after tap's two frames the player is above
		// where it stood.
		tap(SKY);
		assertTrue(player.y < ground);
		assertTrue(sounds().wasResourcePlayed(R.raw.jump));

		frames(20);
		int y = player.y;
		tap(SKY);
		assertTrue("second jump rises", player.y < y);

		// After 40 more frames the player is still in the air from the second jump, and a third
		// tap no longer lifts it.
		frames(40);
		y = player.y;
		tap(SKY);
		assertTrue("third tap keeps falling", player.y > y);

		// 80 frames bring the player back to the path at its starting height, and this landing
		// gives the jumps back.
		frames(80);
		assertEquals(ground, player.y);
		tap(SKY);
		assertTrue("landing gives the jumps back", player.y < ground);
	}

	@Test
	public void holdingTheSleepButtonDucksThePlayer() {
		startRun();
		Player player = ApplicationView.player;
		int standingTop = player.playerRect.top;
		down(SLEEP);
		frames(2);
		assertSame(MainPage.sleep, player.image);
		assertTrue(player.playerRect.top > standingTop);
		assertTrue(sounds().wasResourcePlayed(R.raw.sleep));

		up(SLEEP);
		frames(2);
		assertSame(LoadImage.player, player.image);
		assertEquals(standingTop, player.playerRect.top);
	}

	@Test
	public void aCoinFliesToTheCounterAndCountsOnce() {
		startRun();
		int coinY = ApplicationView.player.y + 20;
		pickupAtPlayer(0);
		frame();
		assertTrue(sounds().wasResourcePlayed(R.raw.coin));
		Points points = ApplicationView.scorelist.get(0);
		assertEquals("starts at the coin's height", coinY, points.tempY, coinY / 10f);
		assertEquals(0, ApplicationView.totalCointCollected);

		// Points passes the left edge after its 15 frames, so after 20 frames the coin has been
		// counted once and removed.
		frames(20);
		assertTrue(ApplicationView.scorelist.isEmpty());
		assertEquals(1, ApplicationView.totalCointCollected);
		assertTrue(texts.contains("Coins 1"));
	}

	@Test
	public void aDiamondAddsALifeAndSavesIt() {
		startRun();
		pickupAtPlayer(1);
		frame();
		assertEquals(4, AppActivity.life);
		// savedLife reads the preference, which shows the new life is saved at once and not only
		// on pause.
		assertEquals(4, savedLife());
		assertTrue(sounds().wasResourcePlayed(R.raw.life));
		assertTrue(texts.contains("Lives 4"));
	}

	@Test
	public void aSkateboardTakesOneHitAndIsThenLost() {
		startRun();
		pickupAtPlayer(2);
		frame();
		assertTrue(view.isSkateBoardEnable);
		assertTrue(sounds().wasResourcePlayed(R.raw.skateboard));

		// The board takes this hit: lives stay at 3, the board is lost, and a crack is still made.
		destructorAtPlayer();
		frame();
		assertEquals(3, AppActivity.life);
		assertFalse(view.isSkateBoardEnable);
		assertEquals(1, ApplicationView.lockcracklist.size());

		frames(30);
		destructorAtPlayer();
		frame();
		assertEquals(2, AppActivity.life);
	}

	@Test
	public void aDestructorCostsOneLifeAndCracks() {
		startRun();
		Destructor destructor = destructorAtPlayer();
		frame();
		assertEquals(2, AppActivity.life);
		assertEquals(2, savedLife());
		assertTrue(destructor.isCollide);
		assertTrue(sounds().wasResourcePlayed(R.raw.hit));
		// Under BallAnimation's angle of π(i+0.5)/8 and its negated cosine, piece 0 (about 11
		// degrees) moves left, piece 7 (about 169 degrees) moves right, and piece 4 (about 101
		// degrees) moves mostly up.
		BallAnimation[] pieces = ApplicationView.lockcracklist.get(0).lockBox;
		int startX = pieces[0].animx, startY = pieces[0].animy;

		frames(3);
		assertEquals("one hit, one life", 2, AppActivity.life);
		assertTrue("pieces fly apart", pieces[0].animx < startX && pieces[7].animx > startX);
		assertTrue("and up", pieces[4].animy < startY);
		// Gravity adds blockH*0.02 to each piece's vertical speed every frame, so after 30 frames
		// piece 4 has turned and fallen below where it started.
		frames(30);
		assertTrue("then fall", pieces[4].animy > startY);
	}

	@Test
	public void aHitWithNoLifeLeftFailsTheLevel() {
		// With no lives before the run, the first hit fails the level instead of costing a life.
		AppActivity.life = 0;
		startRun();
		destructorAtPlayer();
		frame();
		assertTrue(ApplicationView.isLevelFailed);
		assertFalse(ApplicationView.isUpdate);
		assertTrue(sounds().wasResourcePlayed(R.raw.levelfailed));
		assertTrue(texts.contains("Level Failed"));
	}

	@Test
	public void speedRisesEveryFiveHundredTicks() {
		ApplicationView.levelno = 2;
		startRun();
		float speed = ApplicationView.speed;
		// From 499 the next frames cross 500, which raises the speed by exactly 1.
		ApplicationView.distance = 499;
		frames(4);
		assertEquals(speed + 1, ApplicationView.speed, 0.01);
	}

	@Test
	public void atTheLevelsDistanceThePathStopsAndThePlayerWalksOffToClearIt() {
		startRun();
		// On the harness's level 15 the path stops at distance 250, which is one tick after 249.
		ApplicationView.distance = 249;
		frames(4);
		assertTrue(texts.contains("Distance 250"));
		frame();
		int pathX = ApplicationView.wallsTop.get(0).x;
		int playerX = ApplicationView.player.x;
		frame();
		// The first path tile keeps its x, so scrolling has stopped while the player's x still
		// grows.
		assertEquals(pathX, ApplicationView.wallsTop.get(0).x);
		assertTrue(ApplicationView.player.x > playerX);
		assertFalse(ApplicationView.islevelCleared);

		frames(150);
		assertTrue(ApplicationView.islevelCleared);
		assertTrue(texts.contains("Level Cleared"));
	}
}
