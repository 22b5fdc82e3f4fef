// Stand-in for the Facebook SDK's LoginResult (the SDK is served only as an AAR): the token a sign-in gave.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * There is no getAccessToken here, unlike the SDK's LoginResult.
 */
public final class LoginResult {
	private final AccessToken accessToken;

	public LoginResult(final AccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
