/*
 * SQLite helper for a levels.db table with one row per level number, holding its score and stars.
 * getLevel reads a row into a Level, or returns null when there is none. insertLevel writes a row.
 * closeDB closes the database last opened by either of them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The level database: score and stars of each played level.
 */
public final class BillingInventory extends SQLiteOpenHelper {

	private SQLiteDatabase database;

	public BillingInventory(final Context context) {
		super(context, "levels.db", null, 1);
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		// level is the primary key, so each level has at most one row; insertLevel's replace
		// relies on this.
		db.execSQL("CREATE TABLE levels (level INTEGER PRIMARY KEY, score INTEGER, star INTEGER)");
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
	}

	/**
	 * @return the saved level, or null when it was never won
	 */
	public Level getLevel(final int levelNumber) {
		database = getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT score, star FROM levels WHERE level = ?",
				new String[] { String.valueOf(levelNumber) });
		Level level = null;
		if (cursor.moveToFirst()) {
			level = Level.newInstance();
			level.setLevel(levelNumber);
			level.setScore(cursor.getInt(0));
			level.setStar(cursor.getInt(1));
		}
		// The cursor is closed before returning, whether or not a row was found.
		cursor.close();
		return level;
	}

	public void insertLevel(final Level level) {
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("level", level.level);
		values.put("score", level.score);
		values.put("star", level.star);
		// CONFLICT_REPLACE overwrites the stored row whatever its values, so a lower new score
		// replaces a higher saved one.
		database.insertWithOnConflict("levels", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void closeDB() {
		if (database != null) {
			database.close();
		}
	}
}
