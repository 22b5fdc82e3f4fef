/*
 * Pins LevelStats' end-of-level rules by example: each case parks planes on a fresh object through
 * the helper and asserts the answers for fixed arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelStatsTest {

	/**
	 * Parks bottom planes cycling the argument through 1 to 5, then top ones through 6 to 10;
	 * bottom 7 passes 1, 2, 3, 4, 5, 1, 2.
	 */
	private static LevelStats parked(final int level, final int bottom, final int top) {
		final LevelStats stats = LevelStats.newInstance(level);
		for (int i = 0; i < bottom; i++) {
			stats.parkPlane(1 + i % 5);
		}
		for (int i = 0; i < top; i++) {
			stats.parkPlane(6 + i % 5);
		}
		return stats;
	}

	@Test
	public void slotRulesDecideSuccessOnceTheGoalIsMet() {
		// Level 3: 17 parks all in the low range are not complete, 10/8 low/high is complete and a
		// success, and 9/9 is no success.
		assertFalse(parked(3, 17, 0).isLevelComplete(0, 60, 0, 3));
		assertTrue(parked(3, 10, 8).isLevelComplete(0, 60, 0, 3));
		assertTrue(parked(3, 10, 8).isLevelSuccess(0, 60, 0, 3));
		assertFalse(parked(3, 9, 9).isLevelSuccess(0, 60, 0, 3));
		// Level 4 wants more high than low (8/10 passes, 10/8 fails); level 7 fails with a single
		// low park among 20.
		assertTrue(parked(4, 8, 10).isLevelSuccess(0, 60, 0, 4));
		assertFalse(parked(4, 10, 8).isLevelSuccess(0, 60, 0, 4));
		assertTrue(parked(7, 0, 20).isLevelSuccess(0, 60, 0, 7));
		assertFalse(parked(7, 1, 19).isLevelSuccess(0, 60, 0, 7));
	}

	@Test
	public void scoreAndTimeGoals() {
		final LevelStats stats = parked(6, 0, 0);
		assertTrue(stats.isLevelComplete(0, 200, 4000, 6));
		assertTrue(stats.isLevelSuccess(0, 200, 4000, 6));
		assertTrue(stats.isLevelComplete(0, 240, 3000, 6));
		assertFalse(stats.isLevelSuccess(0, 240, 3000, 6));
		// getTotalTime(5) is 120, between the failing 119 and the passing 130.
		assertFalse(stats.isLevelComplete(0, 119, 0, 5));
		assertTrue(stats.isLevelComplete(10, 130, 0, 5));
		assertEquals(120, stats.getTotalTime(5));
		assertEquals(0, stats.getTotalTime(1));
	}

	@Test
	public void starsByTimeScoreAndParks() {
		// Stars drop 3, 2, 1 as the second argument rises 95, 110, 130; a third argument of 2500
		// or 2700 restores 3.
		final LevelStats stats = parked(1, 15, 0);
		assertEquals(3, stats.clculateStar(0, 95, 0, 1));
		assertEquals(2, stats.clculateStar(0, 110, 0, 1));
		assertEquals(3, stats.clculateStar(0, 110, 2500, 1));
		assertEquals(1, stats.clculateStar(0, 130, 0, 1));
		assertEquals(3, stats.clculateStar(0, 130, 2700, 1));
		assertEquals(2, stats.clculateStar(0, 150, 0, 3));
		// At level 5 and 120, parks alone decide: 5 give 0 stars, 6 give 1, 14 give 3.
		assertEquals(1, parked(5, 6, 0).clculateStar(0, 120, 0, 5));
		assertEquals(0, parked(5, 5, 0).clculateStar(0, 120, 0, 5));
		assertEquals(3, parked(5, 14, 0).clculateStar(0, 120, 0, 5));
		assertEquals(2, parked(14, 31, 0).clculateStar(0, 300, 0, 14));
		assertEquals(3, parked(14, 20, 0).clculateStar(0, 300, 7500, 14));
	}
}
