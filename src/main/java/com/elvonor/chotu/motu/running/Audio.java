/*
 * Loads the game's sounds into one SoundPool and plays or stops them by index. initSounds must run
 * before loadAudio, and loadAudio before playAudio, because each step uses the pool or the ids
 * that the step before it stored.
 */
package com.elvonor.chotu.motu.running;

import android.content.Context;
import android.media.SoundPool;

/**
 * Short sound effects on one SoundPool. Indices: 0 jump, 1 coin, 2 level failed, 3 sleep, 4 hit,
 * 5 life, 6 skateboard.
 */
public class Audio {

	private static Audio instance;
	private static Context context;
	static SoundPool soundPool;
	private static final int[] rawIds = { R.raw.jump, R.raw.coin, R.raw.levelfailed, R.raw.sleep,
			R.raw.hit, R.raw.life, R.raw.skateboard };
	private static final int[] soundIds = new int[rawIds.length];
	/**
	 * Holds the stream of the latest play of each index, so stopAudio stops only that play.
	 */
	private static final int[] streamIds = new int[rawIds.length];

	public static synchronized Audio getInstance() {
		if (instance == null) {
			instance = new Audio();
		}
		return instance;
	}

	public static void initSounds(Context ctx) {
		context = ctx;
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
	}

	public static void loadAudio() {
		for (int i = 0; i < rawIds.length; i++) {
			soundIds[i] = soundPool.load(context, rawIds[i], 1);
		}
	}

	public static void playAudio(int index) {
		// Plays at full left and right volume with priority 1, no loop and normal rate.
		streamIds[index] = soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
	}

	public static void stopAudio(int index) {
		soundPool.stop(streamIds[index]);
	}
}
