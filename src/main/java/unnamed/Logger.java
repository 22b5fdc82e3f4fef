package unnamed;

import android.util.Log;

/**
 * {@link Logger} writes the game's errors to the log
 * 
 * */
public final class Logger {

	public static void e(final Throwable pThrowable) {
		Log.e("AircraftParking", pThrowable.getMessage(), pThrowable);
	}
}
