// Stand-in for the Flurry Analytics SDK's FlurryAgent (not served): logs sessions and events.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	private static boolean logEnabled = true;

	public static void setLogEnabled(final boolean enabled) {
		logEnabled = enabled;
	}

	/**
	 * The API key is ignored and nothing is sent; the real FlurryAgent reports sessions to
	 * Flurry's servers.
	 */
	public static void onStartSession(final Context context, final String apiKey) {
		log("session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(final Context context) {
		log("session ended: " + context.getClass().getSimpleName());
	}

	public static void onEvent(final String eventId) {
		logEvent(eventId);
	}

	public static void onEvent(final String eventId, final Map<String, String> parameters) {
		logEvent(eventId, parameters);
	}

	public static void logEvent(final String eventId) {
		log("event: " + eventId);
	}

	public static void logEvent(final String eventId, final Map<String, String> parameters) {
		log("event: " + eventId + " " + parameters);
	}

	private static void log(final String message) {
		if (logEnabled) {
			Log.i("FlurryAgent", message);
		}
	}
}
