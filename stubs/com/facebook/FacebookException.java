// Stand-in for the Facebook SDK's FacebookException (the SDK is served only as an AAR).
package com.facebook;

/**
 * Unlike the SDK's class, it takes no message or cause here.
 */
public class FacebookException extends RuntimeException {
}
