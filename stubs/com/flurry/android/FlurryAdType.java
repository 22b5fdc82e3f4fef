// Stand-in for the Flurry Ads SDK's FlurryAdType (not served): the kind of an ad (no kind is asked for here).
package com.flurry.android;

/**
 * No constants here, unlike Flurry's, which lists banner and takeover kinds.
 */
public enum FlurryAdType {
}
