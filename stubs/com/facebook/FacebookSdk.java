// Stand-in for the Facebook SDK's FacebookSdk (the SDK is served only as an AAR): remembers the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private static Context applicationContext;
	/** Set by a test: the next sign-in or share is cancelled by the user. */
	public static boolean cancelNext;

	/**
	 * Only stores the context here; the SDK's method also runs its own setup.
	 */
	public static void sdkInitialize(final Context context) {
		applicationContext = context;
	}
}
