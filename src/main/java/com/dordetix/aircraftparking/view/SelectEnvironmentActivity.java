/*
 * Screen where the player picks an environment. It reads the sound setting when created and plays
 * music while in the foreground only if sound is on. A button press opens the level screen with
 * the chosen theme number, then closes this screen.
 */
package com.dordetix.aircraftparking.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordetix.aircraftparking.R;

import unnamed.DebugFlags;
import unnamed.MusicPlayer;
import unnamed.PrefUtils;

public class SelectEnvironmentActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_environment);
		DebugFlags.soundEnabled = PrefUtils.getPrefrence(this, "sound state", true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (DebugFlags.soundEnabled) {
			MusicPlayer.start(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MusicPlayer.stop();
	}

	// wired from the layout: the button's tag is the theme (0 airport, 1 desert, 2 graveyard)
	public void selectEnvironment(View view) {
		Intent selectLevel = new Intent(this, SelectLevelActivity.class);
		// The tag must be a numeric string; a missing or non-numeric tag throws here instead of
		// starting the level screen.
		selectLevel.putExtra("intent_theme_key", Integer.parseInt((String) view.getTag()));
		startActivity(selectLevel);
		finish();
	}
}
