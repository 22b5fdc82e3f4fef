/*
 * Checks how LifeManager counts lives from elapsed time: each test sets its starting count in
 * preferences, then checks the pure minutes-to-lives computation, the loss of the last life, or
 * the regain from a stored past time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifeManagerTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Writes the starting count directly to the preference, bypassing LifeManager's setters.
	 */
	private void lives(final int lives) {
		PrefUtils.setPrefrence(app, "currentAvailableLife", lives);
	}

	@Test
	public void calculateLifeAddsOneEveryHalfHourUpToFive() {
		// One life per 30 minutes, capped at 5: from 2, 29 adds none, 65 adds two, and 200 stops
		// at 5.
		lives(2);
		assertEquals(2, LifeManager.calculateLife(app, 29));
		assertEquals(4, LifeManager.calculateLife(app, 65));
		assertEquals(5, LifeManager.calculateLife(app, 200));
		lives(5);
		assertEquals(5, LifeManager.calculateLife(app, 0));
	}

	@Test
	public void lastLifeLostStoresTheTimeAndStaysAtZero() {
		// Losing the last life stores roughly the current time; a later loss at 0 keeps both the
		// count and an older stored time.
		lives(1);
		LifeManager.setCurrentLife(app);
		assertEquals(0, LifeManager.getCurrentLife(app));
		final long stored = LifeManager.getStoredTime(app);
		assertEquals(LifeManager.getCurrentTimeInMilliSeconds(), stored, 5000);
		PrefUtils.setPrefrence(app, "storedtime", 1L);
		LifeManager.setCurrentLife(app);
		assertEquals(0, LifeManager.getCurrentLife(app));
		assertEquals(1, LifeManager.getStoredTime(app));
	}

	@Test
	public void lifeAddedOnceEachHalfHourAlsoOverMidnightAndDays() {
		lives(0);
		LifeManager.setStoredTime(app, LifeManager.getCurrentTimeInMilliSeconds() - 29 * 60 * 1000);
		LifeManager.isLifeAdded(app);
		assertEquals(0, LifeManager.getCurrentLife(app));
		// 31 minutes back adds one; an immediate second call adds nothing more.
		LifeManager.setStoredTime(app, LifeManager.getCurrentTimeInMilliSeconds() - 31 * 60 * 1000);
		LifeManager.isLifeAdded(app);
		assertEquals(1, LifeManager.getCurrentLife(app));
		LifeManager.isLifeAdded(app);
		assertEquals(1, LifeManager.getCurrentLife(app));

		lives(0);
		// 25 hours back refills from 0 to the cap of 5 in one call.
		LifeManager.setStoredTime(app, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25));
		LifeManager.isLifeAdded(app);
		assertEquals(5, LifeManager.getCurrentLife(app));
	}
}
