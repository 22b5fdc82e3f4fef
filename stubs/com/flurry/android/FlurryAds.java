// Stand-in for the Flurry Ads SDK's FlurryAds (not served): a fetch is answered with an ad received; nothing is shown.
package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public final class FlurryAds {
	private static FlurryAdListener listener;
	private static final Set<String> readyAdSpaces = new HashSet<String>();

	public static void setAdListener(final FlurryAdListener adListener) {
		listener = adListener;
	}

	public static void fetchAd(final Context context, final String adSpace, final ViewGroup container, final FlurryAdSize size) {
		readyAdSpaces.add(adSpace);
		listener.spaceDidReceiveAd(adSpace);
	}

	public static boolean isAdReady(final String adSpace) {
		return readyAdSpaces.contains(adSpace);
	}

	public static void displayAd(final Context context, final String adSpace, final ViewGroup container) {
		readyAdSpaces.remove(adSpace);
	}

	public static void removeAd(final Context context, final String adSpace, final ViewGroup container) {
	}
}
