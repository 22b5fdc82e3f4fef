package unnamed;

/**
 * A played level as kept in the level database: number, score and stars.
 */
public final class Level {

	int level;
	int score;
	int star;

	public static Level newInstance() {
		return new Level();
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(final int level) {
		this.level = level;
	}

	public void setScore(final int score) {
		this.score = score;
	}

	public int getStar() {
		return star;
	}

	public void setStar(final int star) {
		this.star = star;
	}
}
