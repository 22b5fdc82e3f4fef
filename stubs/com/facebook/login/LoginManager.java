// Stand-in for the Facebook SDK's LoginManager (the SDK is served only as an AAR): a sign-in gives a current token and reports to the callback the asking activity registered.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.util.Collection;

public final class LoginManager {
	private static final LoginManager instance = new LoginManager();
	/** The callback registered last: that of the activity in front, the one that asks to sign in. */
	private FacebookCallback<LoginResult> callback;

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(final CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithPublishPermissions(final Activity activity, final Collection<String> permissions) {
		final FacebookCallback<LoginResult> asker = callback;
		final boolean cancel = FacebookSdk.cancelNext;
		FacebookSdk.cancelNext = false;
		// the answer comes later, as the sign-in screen's result would
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (cancel) {
					asker.onCancel();
				} else {
					AccessToken.setCurrentAccessToken(new AccessToken(permissions));
					asker.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
				}
			}
		});
	}
}
