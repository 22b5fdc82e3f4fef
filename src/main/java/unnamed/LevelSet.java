package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The 15 levels and the parking slots open in each (1-5 bottom, 6-10 top); the others show a lock sign.
 */
public enum LevelSet {
	LEVEL_1(1, 2, 3, 6, 7, 8),
	LEVEL_2(1, 2, 3, 4, 6, 7, 8, 9),
	LEVEL_3(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_4(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_5(2, 3, 4, 7, 8, 9),
	LEVEL_6(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_7(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_8(1, 3, 5, 6, 8, 10),
	LEVEL_9(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_10(1, 2, 3, 4, 5, 6, 7, 8, 9, 10),
	LEVEL_11(1, 2, 4, 5, 6, 7, 9, 10),
	LEVEL_12(1, 2, 3, 4, 6, 7, 8, 9),
	LEVEL_13(2, 3, 4, 5, 7, 8, 9, 10),
	LEVEL_14(1, 2, 4, 5, 6, 7, 9, 10),
	LEVEL_15(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);

	private final Integer[] slots;

	LevelSet(final Integer... slots) {
		this.slots = slots;
	}

	public List<Integer> getPlaformList() {
		return Arrays.asList(slots);
	}
}
