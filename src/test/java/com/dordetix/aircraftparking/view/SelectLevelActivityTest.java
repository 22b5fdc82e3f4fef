/*
 * Robolectric tests of the level screen on a 1280x720 landscape config. They cover opening from
 * the environment screen, page arrows, the life popup and its refill timer, and the success dialog
 * after a won level. setUp gives every media source an info, stops the music and mutes sound. open
 * builds the screen, then polls for the level pager's adapter up to 200 rounds of 10 ms, about 2
 * s. It returns even if the adapter is still null, so a slow load fails in the asserts.
 */
package com.dordetix.aircraftparking.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.DebugFlags;
import unnamed.Entity;
import unnamed.LifeManager;
import unnamed.MusicPlayer;
import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SelectLevelActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ActivityController<SelectLevelActivity> controller;

	@Before
	public void setUp() {
		// Robolectric's MediaPlayer shadow needs a MediaInfo for each data source to play it; a
		// default one is given to every source so the music can start.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		MusicPlayer.stop();
		DebugFlags.soundEnabled = false;
	}

	private static void idle(final long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Opens the level screen and waits for LoadTask to build the pages. */
	private SelectLevelActivity open(final Intent intent) throws InterruptedException {
		controller = Robolectric.buildActivity(SelectLevelActivity.class, intent).setup();
		final SelectLevelActivity activity = controller.get();
		// Each round sleeps 10 ms of real time and then runs whatever is due on the paused main
		// looper.
		for (int i = 0; i < 200 && SelectLevelActivity.getLevelPager(activity).getAdapter() == null; i++) {
			Thread.sleep(10);
			idle(0);
		}
		return activity;
	}

	private static int picture(final ImageView view) {
		// The resource id the drawable was made from tells which picture is shown, such as a dark
		// or light arrow or a yellow star.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void environmentOpensLevelsAndLevelStartsGame() throws Exception {
		final List<ShadowMediaPlayer> players = new ArrayList<>();
		// Each MediaPlayer created is recorded so the last one's state can be checked after the
		// pause.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		final SelectEnvironmentActivity environments = Robolectric.buildActivity(SelectEnvironmentActivity.class).setup().get();
		// The environment screen is asserted to turn sound back on and start the music, even
		// though setUp turned sound off.
		assertTrue(DebugFlags.soundEnabled);
		assertTrue(MusicPlayer.playing);
		environments.findViewById(R.id.env_desert).performClick();
		final SelectLevelActivity activity = open(shadowOf(environments).getNextStartedActivity());
		// The desert level screen has three pages, level 15 shows no stars yet, and lives read
		// 5/5.
		assertEquals(3, SelectLevelActivity.getLevelPager(activity).getAdapter().getCount());
		assertEquals("Level 15 ", ((TextView) activity.findViewById(R.id.level_15)).getText().toString());
		assertEquals("5/5", activity.lifeScoreText.getText().toString());
		assertEquals("session started: SelectLevelActivity", ShadowLog.getLogsForTag("FlurryAgent").get(0).msg);

		// Choosing level 2 starts TouchPark with theme key 1 and level 2, and records 2 as the
		// target level.
		activity.findViewById(R.id.level_2).performClick();
		final Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals(TouchPark.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("intent_theme_key", -1));
		assertEquals(2, game.getIntExtra("intent_level_number", -1));
		assertEquals(2, DebugFlags.getCurrentTagetLevel());
		// Pausing the screen stops the music, and the last player created ends in state END.
		controller.pause();
		assertFalse(MusicPlayer.playing);
		assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
	}

	@Test
	public void arrowsMoveThePagesAndDarkenAtTheEnds() throws Exception {
		final SelectLevelActivity activity = open(new Intent(app, SelectLevelActivity.class));
		final ImageView next = activity.findViewById(R.id.selectLevelNext);
		final ImageView previous = activity.findViewById(R.id.selectLevelPrevious);
		// On page 0 the previous arrow is dark; one next makes both arrows light. Three nexts stop
		// at page 2, the last of 3, where next turns dark. Two previous clicks come back to page
		// 0.
		assertEquals(R.drawable.previous_page_btn_dark, picture(previous));
		next.performClick();
		assertEquals(R.drawable.previous_page_btn, picture(previous));
		assertEquals(R.drawable.next_page_btn, picture(next));
		next.performClick();
		next.performClick();
		assertEquals(2, SelectLevelActivity.getLevelPager(activity).getCurrentItem());
		assertEquals(R.drawable.next_page_btn_dark, picture(next));
		previous.performClick();
		previous.performClick();
		assertEquals(0, SelectLevelActivity.getLevelPager(activity).getCurrentItem());
		assertEquals(R.drawable.previous_page_btn_dark, picture(previous));

		// The back button goes to the environment screen.
		activity.findViewById(R.id.btn_back).performClick();
		assertEquals(SelectEnvironmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noLivesOpensLifePopupAndTimerGivesALife() throws Exception {
		// A stored life of 1 with timeElapsed 0, then one setCurrentLife, leaves 0 of 5, as the
		// first assert shows.
		PrefUtils.setPrefrence(app, "currentAvailableLife", 1);
		PrefUtils.setPrefrence(app, "timeElapsed", 0L);
		LifeManager.setCurrentLife(app);
		final SelectLevelActivity activity = open(new Intent(app, SelectLevelActivity.class));
		assertEquals("0/5", activity.lifeScoreText.getText().toString());
		// With no lives, a level click starts nothing and opens the life popup showing 0/5.
		activity.findViewById(R.id.level_1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("0/5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtLifeScore)).getText().toString());
		activity.closeDialog();
		activity.findViewById(R.id.btnLifeGain).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.closeLifePopup).isShown());

		// After 1 s the timer reads 09:5x, a 10-minute refill counting down. Ten more minutes of
		// idle give one life, so 1/5 shows.
		idle(1000);
		assertTrue(activity.timerText.getText().toString().startsWith("09:5"));
		idle(10 * 60 * 1000);
		assertEquals("1/5", activity.lifeScoreText.getText().toString());
		activity.findViewById(R.id.btnLifeGain).performClick();
		// With a life in hand, the life button shows an alert with the life_gain_alert text for 1.
		assertEquals(app.getString(R.string.life_gain_alert, 1), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void wonLevelShowsSuccessDialogWithItsStars() throws Exception {
		PrefUtils.setPrefrence(app, "currentAvailableLife", 5);
		// Theme 1, level 1 is won with 15 parks on slot 1. Pressing the next-level button stores
		// level_star and starts the level screen.
		final TouchPark park = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 1).putExtra("intent_level_number", 1)).setup().get();
		idle(600);
		for (int i = 0; i < 15; i++) {
			park.levelStats.parkPlane(1);
		}
		idle(400);
		final Entity button = park.sceneManager.nextLevelButtonSprite;
		final long now = SystemClock.uptimeMillis();
		((ViewGroup) park.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.getX(), 720 - button.getY(), 0));
		final int stars = PrefUtils.getPrefrence(app, "level_star", 0);
		assertTrue(stars > 0);

		// The level screen opened from that intent shows the success dialog with the message
		// stored under success_message.
		final SelectLevelActivity activity = open(shadowOf(park).getNextStartedActivity());
		assertTrue(SelectLevelActivity.getSuccessDialog(activity).isShowing());
		final TextView message = SelectLevelActivity.getSuccessDialog(activity).findViewById(R.id.text_message);
		assertEquals(PrefUtils.getPrefrence(app, "success_message", null), message.getText().toString());
		// The yellow stars in the dialog must match the saved count. Level 1's label gains one
		// asterisk per star, so with 2 stars the substring gives "Level 1 **".
		int yellow = 0;
		for (final int id : new int[] { R.id.star_one, R.id.star_two, R.id.star_three }) {
			final ImageView star = SelectLevelActivity.getSuccessDialog(activity).findViewById(id);
			yellow += picture(star) == R.drawable.game_over_yellow_star ? 1 : 0;
		}
		assertEquals(stars, yellow);
		assertEquals("Level 1 " + "***".substring(0, stars), ((TextView) activity.findViewById(R.id.level_1)).getText().toString());
	}
}
