// Stand-in for the Facebook SDK's AccessToken (the SDK is served only as an AAR): the token of the signed-in user.
package com.facebook;

import java.util.Collection;

public final class AccessToken {
	private static AccessToken currentAccessToken;
	private final Collection<String> permissions;

	/**
	 * Takes only permissions here, unlike the SDK, which also needs the token, app id and user id.
	 */
	public AccessToken(final Collection<String> permissions) {
		this.permissions = permissions;
	}

	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	public static void setCurrentAccessToken(final AccessToken accessToken) {
		currentAccessToken = accessToken;
	}
}
