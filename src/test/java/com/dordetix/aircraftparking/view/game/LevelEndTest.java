/*
 * Tests what happens when a level ends, through TouchPark on a 1280x720 landscape config. It
 * checks the saved score and stars, which scene becomes the HUD, the screen capture, and where
 * each end button leads. playToGoal opens theme 0 at a level and waits 600 ms. It then counts
 * parks with levelStats.parkPlane on one slot, adds 100 points for each, and waits 400 ms for the
 * end check. shown lists a scene's direct children by toString, one per line, so asserts can look
 * for picture names and quoted texts.
 */
package com.dordetix.aircraftparking.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

import unnamed.BillingInventory;
import unnamed.DebugFlags;
import unnamed.Entity;
import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LevelEndTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		DebugFlags.soundEnabled = false;
		// Five lives are stored before each test; the last test sets 0 after the level ends to
		// take the other restart path.
		PrefUtils.setPrefrence(app, "currentAvailableLife", 5);
	}

	private static void idle(final long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the level, then reaches its goal with parks counted by the level's own code; the checker ends it. */
	private TouchPark playToGoal(final int levelNumber, final int slot, final int parks) {
		final TouchPark park = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 0).putExtra("intent_level_number", levelNumber)).setup().get();
		idle(600);
		for (int i = 0; i < parks; i++) {
			park.levelStats.parkPlane(slot);
			park.gameUtility.incrementTotalScore(100);
		}
		idle(400);
		return park;
	}

	private static String shown(final Entity scene) {
		final StringBuilder text = new StringBuilder();
		for (int i = 0; i < scene.getChildCount(); i++) {
			text.append(scene.getChildByIndex(i)).append('\n');
		}
		return text.toString();
	}

	private static void touch(final TouchPark park, final Entity button) {
		final ViewGroup content = park.findViewById(android.R.id.content);
		final long now = SystemClock.uptimeMillis();
		// y is sent as 720 minus y because scene y and view y run opposite ways. For example, a
		// button at scene y 200 is touched at view y 520.
		content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.getX(), 720 - button.getY(), 0));
		idle(100);
	}

	@Test
	public void reachedGoalSavesStarsShowsSuccessAndCapture() {
		// Level 1 with 15 parks: 15 × 100 = 1500 is saved with 3 stars in the levels table.
		final TouchPark park = playToGoal(1, 1, 15);

		final BillingInventory inventory = new BillingInventory(app);
		final Cursor saved = inventory.getReadableDatabase().rawQuery("SELECT score, star FROM levels WHERE level = 1", null);
		assertTrue(saved.moveToFirst());
		assertEquals(1500, saved.getInt(0));
		assertEquals(3, saved.getInt(1));
		saved.close();
		inventory.closeDB();
		// The game-over scene becomes the HUD. The success scene shows its message, and the
		// capture file written at the level end is not empty.
		assertSame(park.sceneManager.gameOverScene, park.camera.getHUD());
		final String success = shown(park.sceneManager.gameSuccessScene);
		// Counting by split works here because every child line ends in a newline, so no match
		// sits at the very end of the text.
		assertEquals(3, success.split("gm_yellow_star").length - 1);
		assertTrue(success.contains("'Perfect parking!'"));
		assertTrue(new File(park.gameUtility.getFilePath()).length() > 0);
		assertTrue(park.sceneManager.restartBtnSprite.isVisible());

		touch(park, park.sceneManager.successMenuButtonSprite);
		final Intent levels = shadowOf(park).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), levels.getComponent().getClassName());
		assertEquals(0, levels.getIntExtra("intent_theme_key", -1));
		// The menu button returns to theme 0's level screen and resets the intermediate score to
		// 0.
		assertEquals(0, DebugFlags.getIntemidiateScore());
	}

	/** Level 5 ends after 120 s; with no parks its star count is 0 and the success scene must still show. */
	@Test
	public void timedGoalWithNoStarShowsSuccess() {
		final TouchPark park = playToGoal(5, 1, 0);
		// Moving startTime back by 120 makes the level's clock read 120 s gone at the next check,
		// with no parks made.
		park.gameUtility.startTime -= 120;
		idle(400);
		assertSame(park.sceneManager.gameOverScene, park.camera.getHUD());
		assertTrue(shown(park.sceneManager.gameSuccessScene).contains("'Level cleared!'"));
	}

	@Test
	public void successReplayStartsTheLevelAgain() {
		// Level 2 is won with 20 parks; replay starts TouchPark again with the level number still
		// 2.
		final TouchPark park = playToGoal(2, 1, 20);
		touch(park, park.sceneManager.restartBtnSprite);
		assertEquals(TouchPark.class.getName(), shadowOf(park).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, TouchPark.levelNumber);
	}

	@Test
	public void goalMissedShowsFailSceneAndRestarts() {
		// Level 3 with 18 parks on slot 6 misses its goal. Nothing is saved for level 3, the
		// pause-menu scene is the HUD, and the fail scene shows the failed picture and
		// getLevelFailedMessage(3, true, 18) with no yellow star.
		final TouchPark park = playToGoal(3, 6, 18);

		final BillingInventory inventory = new BillingInventory(app);
		assertNull(inventory.getLevel(3));
		inventory.closeDB();
		assertSame(park.sceneManager.pauseMenuScene, park.camera.getHUD());
		final String fail = shown(park.sceneManager.gameFailScene);
		assertTrue(fail.contains("level_failed.png"));
		assertTrue(fail.contains("'" + park.getLevelFailedMessage(3, true, 18) + "'"));
		assertFalse(fail.contains("gm_yellow_star"));

		touch(park, park.sceneManager.restartButtonSprite);
		assertEquals(TouchPark.class.getName(), shadowOf(park).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedRestartWithoutLivesGoesToLevels() {
		final TouchPark park = playToGoal(4, 1, 18);
		// Lives are set to 0 after the level ended, so restart leads to the level screen instead
		// of TouchPark.
		PrefUtils.setPrefrence(app, "currentAvailableLife", 0);
		touch(park, park.sceneManager.restartButtonSprite);
		assertEquals(SelectLevelActivity.class.getName(), shadowOf(park).getNextStartedActivity().getComponent().getClassName());
	}
}
