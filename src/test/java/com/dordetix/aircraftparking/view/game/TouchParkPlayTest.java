/*
 * Plays levels through TouchPark on a 1280x720 landscape config and asserts on what is on screen
 * and on game state. It covers plane arrival, path drawing and parking, near misses and crashes,
 * pause and resume, the pause menu's sound, restart and home, blocked slots, speed changes and
 * recreation. Touches are sent as MotionEvents to the content view with y flipped, and planes are
 * added with a two-point path. shown walks the whole entity tree and keeps only visible entities,
 * so count finds picture names and quoted texts actually shown.
 */
package com.dordetix.aircraftparking.view.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.dordetix.aircraftparking.view.SelectEnvironmentActivity;

import unnamed.DebugFlags;
import unnamed.Entity;
import unnamed.GameSceneManager;
import unnamed.LevelStats;
import unnamed.LifeManager;
import unnamed.Path;
import unnamed.Plane;
import unnamed.PlaneEntity;
import unnamed.PlaneType;
import unnamed.PrefUtils;

/** Playing a level of the airport through TouchPark: planes are placed by the game's own addAircraft, paths drawn by touches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TouchParkPlayTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Sound is on here, unlike the other test classes, so the pause test can see the ambient
		// music play and stop.
		DebugFlags.soundEnabled = true;
		PrefUtils.setPrefrence(app, "currentAvailableLife", 5);
		// isSetPathHelp is true for most tests; the first test sets it false to get the path help.
		PrefUtils.setPrefrence(app, "isSetPathHelp", true);
		// pathHelpSeen lives on the GameSceneManager singleton, so it is cleared before each test.
		GameSceneManager.getInstance().pathHelpSeen = false;
	}

	private static void idle(final long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The level after its loading screen, without the roaming graveyard plane (it moves at random). */
	private TouchPark start(final int level) {
		DebugFlags.setCurrentTargetLevel(app, level);
		final TouchPark park = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 0).putExtra("intent_level_number", level)).setup().get();
		// Right after setup the loading text is shown; the 600 ms idle gets past it into the
		// level.
		assertTrue(shown(park.getEngine().getScene()).contains("'Loading...'"));
		idle(600);
		park.sceneManager.parkedPlanes.clear();
		return park;
	}

	private static PlaneEntity plane(final TouchPark park, final float x, final float y, final float toX, final float toY) {
		// The path holds the start point and a second point the plane heads to; the new plane is
		// the last in the planes list.
		park.addAircraft(x, y, new Path(2).to(x, y).to(toX, toY), 90);
		return (PlaneEntity) TouchPark.getPlanes(park).getLast();
	}

	private static void send(final TouchPark park, final int action, final float x, final float y) {
		final View surface = ((ViewGroup) park.findViewById(android.R.id.content)).getChildAt(0);
		final long now = SystemClock.uptimeMillis();
		// Scene y is flipped to view y as 720 minus y, so a point at scene y 50 is sent at view y
		// 670.
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 720 - y, 0));
	}

	/** A finger from (x1, y1) to (x2, y2) in scene coordinates, 10 px a move. */
	private static void drag(final TouchPark park, final float x1, final float y1, final float x2, final float y2) {
		send(park, MotionEvent.ACTION_DOWN, x1, y1);
		// steps counts whole 10 px moves. A drag from (340, 150) to (340, 20) is 130 px, so 13
		// moves. A drag shorter than 10 px sends only the down and the up.
		final int steps = (int) (Math.hypot(x2 - x1, y2 - y1) / 10);
		for (int i = 1; i <= steps; i++) {
			send(park, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
		}
		send(park, MotionEvent.ACTION_UP, x2, y2);
	}

	private static void touch(final TouchPark park, final float x, final float y) {
		send(park, MotionEvent.ACTION_DOWN, x, y);
		send(park, MotionEvent.ACTION_UP, x, y);
		idle(50);
	}

	private static void touch(final TouchPark park, final Entity button) {
		touch(park, button.getX(), button.getY());
	}

	private static String shown(final Entity entity) {
		final StringBuilder text = new StringBuilder(entity.isVisible() ? entity + "\n" : "");
		for (int i = 0; i < entity.getChildCount(); i++) {
			text.append(shown(entity.getChildByIndex(i)));
		}
		return text.toString();
	}

	private static int count(final String text, final String part) {
		// A limit of -1 keeps trailing empty strings, so a match at the very end of the text is
		// counted too.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void levelStartsThenAPlaneEntersAfterTheArrowWaitsOnThePathHelpAndMoves() throws Exception {
		PrefUtils.setPrefrence(app, "isSetPathHelp", false);
		final TouchPark park = start(1);
		final String scene = shown(park.getEngine().getScene());
		// With this layout, level 1 shows four locked signs, the pause button, a zero score of
		// '00000' and a plane count of '00'.
		assertEquals(4, count(scene, "locked_sign.png"));
		assertTrue(scene.contains("PauseButton") && scene.contains("'00000'") && scene.contains("'00'"));

		boolean arrowShown = false;
		// Waits up to 10 s in 100 ms steps for the first plane, noting whether the arrow was ever
		// in the tree on the way.
		for (int i = 0; i < 100 && TouchPark.getPlanes(park).isEmpty(); i++) {
			arrowShown |= park.sceneManager.arrowSprite.hasParent();
			idle(100);
		}
		assertTrue(arrowShown);
		final Plane plane = ((PlaneEntity) TouchPark.getPlanes(park).getFirst()).getAircraft();
		// While the path help shows, the engine is stopped and the game scene is the HUD.
		assertFalse(park.getEngine().isRunning());
		assertSame(park.sceneManager.gameScene, park.camera.getHUD());
		assertTrue(shown(park.camera.getHUD()).contains("path_help.png"));

		// A real 3.3 s sleep and then a looper idle are needed before the engine runs again and
		// the help is gone.
		Thread.sleep(3300);
		idle(100);
		assertTrue(park.getEngine().isRunning());
		assertFalse(shown(park.camera.getHUD()).contains("path_help.png"));
		final float x = plane.getX();
		final float y = plane.getY();
		idle(1000);
		// The plane must move more than 30 px in 1 s once the help is gone.
		assertTrue(Math.hypot(plane.getX() - x, plane.getY() - y) > 30);
	}

	@Test
	public void pathAcrossAFreeSlotTurnsGreenThePlaneParksScoresThenBouncesAndLeaves() throws Exception {
		final TouchPark park = start(1);
		// The plane starts at (340, 150) and heads up. A drag down to y 20 crosses slot 3, so the
		// line turns green and the parking code is 3.
		final PlaneEntity plane = plane(park, 340, 150, 340, 800);
		drag(park, 340, 150, 340, 20);
		assertTrue(plane.isLineColorChanged());
		assertEquals(3, plane.getParkingCode());
		assertTrue(shown(plane.getLineHolderEntity()).contains("LineShape rgb(0.0,1.0,0.0)"));

		idle(2500);
		assertTrue(plane.isParked());
		// Once parked, the plane sits near x 345 within 2 px. The score equals one normal plane's,
		// one plane is counted, the HUD shows '100' and '01', and platform 3 is taken.
		assertEquals(345, plane.getAircraft().getX(), 2);
		assertEquals(PlaneType.NORMAL_PLANE.getScore(), park.sceneManager.totalScore);
		assertEquals(1, LevelStats.getTotalPlaneParked());
		assertTrue(shown(park.sceneManager.hudLayer).contains("'100'") && park.sceneManager.planesText.toString().contains("'01'"));
		assertTrue(park.gameUtility.isExistPlaneOnPlatform(3));

		// After a real 3.2 s sleep and 4 s of idle, the parked plane has left the list and the
		// tree, and platform 3 is free.
		Thread.sleep(3200);
		idle(4000);
		assertFalse(TouchPark.getPlanes(park).contains(plane));
		assertFalse(plane.getAircraft().hasParent());
		assertFalse(park.gameUtility.isExistPlaneOnPlatform(3));
	}

	@Test
	public void planesCloseFlashThenTouchingExplodeAndFailTheLevelForALife() {
		final TouchPark park = start(1);
		// Two planes 300 px apart on y 400 head at each other. After 1.4 s both show tile 1.
		final PlaneEntity a = plane(park, 490, 400, 1400, 400);
		final PlaneEntity b = plane(park, 790, 400, -200, 400);
		idle(1400);
		assertEquals(1, a.getAircraft().getCurrentTileIndex());
		assertEquals(1, b.getAircraft().getCurrentTileIndex());

		// Waits up to 3 s for the crash to remove both planes. The blast shows while lives are
		// still 5; 1.5 s later the blast is gone, lives are 4, and the pause menu shows the fail
		// picture.
		for (int i = 0; i < 30 && !TouchPark.getPlanes(park).isEmpty(); i++) {
			idle(100);
		}
		assertTrue(TouchPark.getPlanes(park).isEmpty());
		assertTrue(shown(park.sceneManager.hudLayer).contains("blast_sprite.png"));
		assertEquals(5, LifeManager.getCurrentLife(app));

		idle(1500);
		assertFalse(shown(park.sceneManager.hudLayer).contains("blast_sprite.png"));
		assertEquals(4, LifeManager.getCurrentLife(app));
		assertSame(park.sceneManager.pauseMenuScene, park.camera.getHUD());
		assertTrue(shown(park.camera.getHUD()).contains("level_failed.png"));
	}

	@Test
	public void pauseStopsTheGameAndContinueGoesOnWithTheTimersShifted() {
		final TouchPark park = start(1);
		final Plane plane = plane(park, 640, 500, 640, -200).getAircraft();
		idle(500);
		// The pause button is touched at scene (1230, 50), view (1230, 670). While paused for 2 s
		// the plane does not move and the music is stopped.
		touch(park, 1230, 50);
		assertTrue(shown(park.camera.getHUD()).contains("HomePauseButton"));
		assertFalse(park.sceneManager.ambientMusic.isPlaying());
		final float y = plane.getY();
		final long started = park.gameUtility.startTime;
		idle(2000);
		assertEquals(y, plane.getY(), 0);

		touch(park, park.sceneManager.resumeButtonSprite);
		idle(500);
		assertFalse(shown(park.camera.getHUD()).contains("HomePauseButton"));
		assertTrue(plane.getY() < y - 20);
		// On resume startTime moves forward by 3, so the paused time is not counted on the level
		// clock, and the plane moves up again.
		assertEquals(started + 3, park.gameUtility.startTime);
		assertTrue(park.sceneManager.ambientMusic.isPlaying());

		// The back key pauses again, with exactly one pause menu and one sound-on button, none
		// stacked.
		park.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, count(shown(park.camera.getHUD()), "HomePauseButton"));
		assertEquals(1, count(shown(park.camera.getHUD()), "btn_sound_on.png"));
	}

	@Test
	public void pauseMenuSoundIsKeptRestartAndHomeCostALifeNeverBelowZero() {
		// With one life, the pause restart takes it down to 0. On the next run, the home button
		// leaves it at 0 instead of going negative.
		PrefUtils.setPrefrence(app, "currentAvailableLife", 1);
		TouchPark park = start(2);
		touch(park, 1230, 50);
		touch(park, park.sceneManager.soundOnSprite);
		// Turning sound off is stored under "sound state" as false and swaps which sound sprite is
		// visible.
		assertFalse(DebugFlags.soundEnabled);
		assertFalse(PrefUtils.getPrefrence(app, "sound state", true));
		assertTrue(park.sceneManager.soundOffSprite.isVisible() && !park.sceneManager.soundOnSprite.isVisible());

		touch(park, park.sceneManager.pauseRestartButtonSprite);
		assertEquals(0, LifeManager.getCurrentLife(app));
		final Intent again = shadowOf(park).getNextStartedActivity();
		assertEquals(TouchPark.class.getName(), again.getComponent().getClassName());
		assertTrue(park.isFinishing());

		// The restart intent runs level 2 again, and its pause menu shows the sound-off picture
		// kept from before.
		park = Robolectric.buildActivity(TouchPark.class, again).setup().get();
		idle(600);
		assertEquals(2, TouchPark.levelNumber);
		park.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shown(park.camera.getHUD()).contains("btn_sound_off.png"));
		touch(park, park.sceneManager.homeButtonSprite);
		assertEquals(0, LifeManager.getCurrentLife(app));
		assertEquals(SelectEnvironmentActivity.class.getName(), shadowOf(park).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pathsAcrossLockedOrTakenSlotsOrAtTheWrongAngleStayRedAndDoNotPark() {
		final TouchPark park = start(1);
		// Four paths that must not park: slot at x 520 is locked, wrongWay is dragged upward from
		// y 20, first takes slot 3, and second is dragged into slot 3 after first took it.
		final PlaneEntity locked = plane(park, 520, 180, 520, 800);
		drag(park, 520, 180, 520, 20);
		final PlaneEntity wrongWay = plane(park, 240, 20, 240, 800);
		drag(park, 240, 20, 240, 140);
		final PlaneEntity first = plane(park, 340, 180, 340, 800);
		drag(park, 340, 180, 340, 20);
		final PlaneEntity second = plane(park, 340, 400, 340, 800);
		drag(park, 340, 400, 340, 20);
		final int pieces = count(shown(park.sceneManager.hudLayer), "LineShape");
		// A drag from a point with no plane must add no line pieces to the HUD.
		drag(park, 900, 300, 1000, 400);

		assertEquals(pieces, count(shown(park.sceneManager.hudLayer), "LineShape"));
		assertTrue(shown(locked.getLineHolderEntity()).contains("LineShape rgb(1.0,0.0,0.0)"));
		assertFalse(locked.isLineColorChanged() || wrongWay.isLineColorChanged() || second.isLineColorChanged());
		assertTrue(first.isLineColorChanged());
		assertNotEquals(3, second.getParkingCode());

		idle(2500);
		assertTrue(first.isParked());
		assertFalse(locked.isParked() || wrongWay.isParked() || second.isParked());
	}

	@Test
	public void level7SpeedsUpAfterFivePlanesParkedAndTheNextLevelStartsAtTheUsualSpeed() {
		final TouchPark park = start(7);
		// At level 7, six parks on slot 6 and 1.5 s of idle bring the spawn delays to 5/2.
		// Starting level 1 afterwards puts them back to 6/4.
		for (int i = 0; i < 6; i++) {
			park.levelStats.parkPlane(6);
		}
		idle(1500);
		assertEquals("5/2", TouchPark.maxSpawnDelay + "/" + TouchPark.minSpawnDelay);
		start(1);
		assertEquals("6/4", TouchPark.maxSpawnDelay + "/" + TouchPark.minSpawnDelay);
	}

	@Test
	public void levelRecreatedFromItsSavedStateStartsAgain() {
		DebugFlags.setCurrentTargetLevel(app, 1);
		final ActivityController<TouchPark> game = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 0).putExtra("intent_level_number", 1)).setup();
		// recreate rebuilds the activity from its saved state; after 600 ms the level is shown
		// again with its pause button.
		game.recreate();
		idle(600);
		assertTrue(shown(game.get().getEngine().getScene()).contains("PauseButton"));
	}

	@Test
	public void level8StagesAndTheMinuteRiseSpeedUpTheTraffic() {
		final TouchPark park = start(8);
		// Each row gives seconds, then max delay, min delay and max aircraft expected by then: 6/4
		// with 5 at 55 s, 5/2 with 6 at 70 s, and 3/2 with 7 at 130 s.
		final int[][] expected = { { 55, 6, 4, 5 }, { 70, 5, 2, 6 }, { 130, 3, 2, 7 } };
		int tenths = 0;
		for (final int[] at : expected) {
			// tenths carries over between rows, so time runs on from the last check in 100 ms
			// steps rather than restarting.
			for (; tenths < at[0] * 10; tenths++) {
				TouchPark.getPlanes(park).clear(); // no crash can end the level: only time counts here
				idle(100);
			}
			assertEquals(at[1] + "/" + at[2] + " " + at[3], TouchPark.maxSpawnDelay + "/" + TouchPark.minSpawnDelay + " " + TouchPark.getMaxAircraft(park));
		}
	}
}
