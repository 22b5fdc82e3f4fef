package unnamed;

import android.content.Context;

/**
 * Game state shared by the screens: sound setting, level being played, its score and stars.
 */
public final class DebugFlags {

	/**
	 * Sound on/off, kept in the "sound state" setting (default on)
	 */
	public static boolean soundEnabled = true;

	public static final PlaneType[] planeTypes = PlaneType.values();

	public static final String[] imageNames = { "plane/plane_sprite.png", "plane/mig_sprite.png" };

	private static int currentTargetLevel;
	private static int intemidiateScore;
	private static int levelStar;

	public static int getCurrentTagetLevel() {
		return currentTargetLevel;
	}

	public static void setCurrentTargetLevel(final Context context, final int level) {
		currentTargetLevel = level;
	}

	public static int getIntemidiateScore() {
		return intemidiateScore;
	}

	public static void setIntemidiateScore(final int score) {
		intemidiateScore = score;
	}

	public static int getLevelStar() {
		return levelStar;
	}

	public static void setLevelStar(final int star) {
		levelStar = star;
	}
}
