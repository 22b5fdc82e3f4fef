/*
 * Wraps the app's default SharedPreferences in typed get and set overloads, chosen by the type of
 * the default value or of the value to store. Each setter opens its own editor and commits at
 * once, so the value is written when the call returns. Getters return the given default when the
 * key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings.
 */
public final class PrefUtils {

	/**
	 * The preferences are fetched again on each call; nothing is cached in this class.
	 */
	private static SharedPreferences getPreferences(final Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getPrefrence(final Context context, final String key, final boolean defaultValue) {
		return getPreferences(context).getBoolean(key, defaultValue);
	}

	/**
	 * Reading a key stored under another type, such as a long read as an int, throws
	 * ClassCastException.
	 */
	public static int getPrefrence(final Context context, final String key, final int defaultValue) {
		return getPreferences(context).getInt(key, defaultValue);
	}

	public static long getPrefrence(final Context context, final String key, final long defaultValue) {
		return getPreferences(context).getLong(key, defaultValue);
	}

	public static String getPrefrence(final Context context, final String key, final String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	public static void setPrefrence(final Context context, final String key, final boolean value) {
		// commit blocks until the value is written; its boolean result is not passed back to the
		// caller.
		getPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void setPrefrence(final Context context, final String key, final int value) {
		getPreferences(context).edit().putInt(key, value).commit();
	}

	public static void setPrefrence(final Context context, final String key, final long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static void setPrefrence(final Context context, final String key, final String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}
}
