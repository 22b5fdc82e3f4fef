// Stand-in for the Flurry Ads SDK's FlurryAdSize (not served): the size asked for in a fetch.
package com.flurry.android;

public enum FlurryAdSize {
	/**
	 * Only FULLSCREEN here; Flurry's enum also has banner sizes.
	 */
	FULLSCREEN
}
