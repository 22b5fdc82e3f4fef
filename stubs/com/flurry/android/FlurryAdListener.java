// Stand-in for the Flurry Ads SDK's FlurryAdListener (not served): the ad callbacks.
package com.flurry.android;

public interface FlurryAdListener {
	boolean shouldDisplayAd(String adSpace, FlurryAdType type);

	void spaceDidReceiveAd(String adSpace);

	void spaceDidFailToReceiveAd(String adSpace);

	void onRenderFailed(String adSpace);

	void onVideoCompleted(String adSpace);

	void onApplicationExit(String adSpace);

	void onAdClicked(String adSpace);

	void onAdClosed(String adSpace);

	void onAdOpened(String adSpace);
}
