package com.elvonor.chotu.motu.running;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher activity. It holds the progress that the game keeps across starts (lives, unlocked
 * level, best distance) and shows a layout with only the ApplicationView.
 */
public class AppActivity extends Activity {

	/**
	 * These statics outlive the activity and other classes read and write them directly. onCreate
	 * overwrites the saved three from preferences each time.
	 */
	static AudioManager audio;
	static int life = 3;
	static int gameLevel = 1;
	static int bestdistance = 0;
	static Typeface text;
	static Paint cls = new Paint();
	ApplicationView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// ApplicationView's constructor reads the ringer mode, so this is set before the layout is
		// inflated.
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		text = Typeface.DEFAULT_BOLD;
		// Loads before the layout is inflated. The keys and defaults (3, 1, 0) must match
		// saveState and the reset values in SettingPage.
		getState();
		setContentView(R.layout.main);
		view = findViewById(R.id.applicationView);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause keeps progress if the process is ended while in the background.
		saveState();
	}

	@Override
	public void onBackPressed() {
		if (ApplicationView.ishomepage && !ApplicationView.isOptionPage
				&& !ApplicationView.isSettingPage) {
			ApplicationView.isexitpage = true;
		} else if (ApplicationView.isPlayingMode) {
			ApplicationView.isBackButtonPress = true;
		}
	}

	public void saveState() {
		SharedPreferences.Editor editor = getSharedPreferences("state", MODE_PRIVATE).edit();
		editor.putInt("life", life);
		editor.putInt("gameLevel", gameLevel);
		editor.putInt("bestdistance", bestdistance);
		// apply writes to disk in the background, but later reads of the same preferences see the
		// new values at once.
		editor.apply();
	}

	public void getState() {
		SharedPreferences state = getSharedPreferences("state", MODE_PRIVATE);
		life = state.getInt("life", 3);
		gameLevel = state.getInt("gameLevel", 1);
		bestdistance = state.getInt("bestdistance", 0);
	}
}
