// Stand-in for the Facebook SDK's ShareDialog (the SDK is served only as an AAR): a share reports a post id made from the content to the registered callback.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
	private FacebookCallback<Sharer.Result> callback;

	public ShareDialog(final Activity activity) {
	}

	public static boolean canShow(final Class<?> contentType) {
		return true;
	}

	public void registerCallback(final CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		this.callback = callback;
	}

	public void show(final ShareLinkContent content) {
		final boolean cancel = FacebookSdk.cancelNext;
		FacebookSdk.cancelNext = false;
		final String postId = Integer.toHexString((content.getContentTitle() + "\n" + content.getContentDescription() + "\n"
				+ content.getContentUrl()).hashCode());
		// the answer comes later, as the share screen's result would
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (cancel) {
					callback.onCancel();
				} else {
					callback.onSuccess(new Sharer.Result(postId));
				}
			}
		});
	}
}
