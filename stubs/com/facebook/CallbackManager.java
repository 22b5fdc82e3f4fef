// Stand-in for the Facebook SDK's CallbackManager (the SDK is served only as an AAR): no result of the stand-in comes through an activity.
package com.facebook;

import android.content.Intent;

public final class CallbackManager {
	public static final class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	}
}
