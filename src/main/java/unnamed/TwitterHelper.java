/*
 * Each static entry point starts a new thread on a TwitterHelper whose what code picks the call.
 * run builds a twitter4j client from the app's consumer key and the token saved in preferences,
 * makes the call and reports what to the handler, or 4 (9 for a picture) on any exception. Sign-in
 * takes two calls in order: loginToTwitter keeps the request token in TwitterSession and opens the
 * authorization page, and saveAuthentication then trades that token and the verifier for an access
 * token stored in preferences.
 */
package unnamed;

import java.io.File;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.dordetix.aircraftparking.R;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * signs in to twitter and posts on a background thread; the result goes to
 * the handler: 1 login started, 2 token saved, 3 status posted, 4 failed,
 * 8 picture posted, 9 picture failed
 * 
 * */
public final class TwitterHelper implements Runnable {
	final Context context;
	final Handler handler;
	final int what;
	final String text;
	final String path;

	TwitterHelper(final Context context, final Handler handler, final int what,
			final String text, final String path) {
		this.context = context;
		this.handler = handler;
		this.what = what;
		this.text = text;
		this.path = path;
	}

	public static boolean isUserLoggedAlready(final Context context) {
		// Signed in means only that a token is stored; neither its secret nor its validity is
		// checked.
		return PrefUtils.getPrefrence(context, "twitter_oauth_token", null) != null;
	}

	public static void loginToTwitter(final Context context, final Handler handler) {
		new Thread(new TwitterHelper(context, handler, 1, null, null)).start();
	}

	public static void saveAuthentication(final Context context,
			final String verifier, final Handler handler) {
		new Thread(new TwitterHelper(context, handler, 2, verifier, null)).start();
	}

	public static void updateStatus(final Context context, final String message,
			final Handler handler) {
		new Thread(new TwitterHelper(context, handler, 3, message, null)).start();
	}

	public static void uploadImage(final Context context, final String path,
			final String message, final Handler handler) {
		new Thread(new TwitterHelper(context, handler, 8, message, path)).start();
	}

	@Override
	public final void run() {
		try {
			final Twitter twitter = new TwitterFactory(new ConfigurationBuilder()
					.setOAuthConsumerKey(context.getString(R.string.twitter_consumer_key))
					.setOAuthConsumerSecret(context.getString(R.string.twitter_consumer_secret))
					.setOAuthAccessToken(PrefUtils.getPrefrence(context, "twitter_oauth_token", null))
					.setOAuthAccessTokenSecret(PrefUtils.getPrefrence(context, "twitter_oauth_token_secret", null))
					.build()).getInstance();
			switch (what) {
			case 1:
				// Kept in a static field because saveAuthentication runs on a different
				// TwitterHelper and needs this same token.
				TwitterSession.requestToken = twitter.getOAuthRequestToken("oauth://t4jsample1");
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(TwitterSession.requestToken.getAuthorizationURL())));
				break;
			case 2:
				final AccessToken accessToken = twitter.getOAuthAccessToken(
						TwitterSession.requestToken, text);
				PrefUtils.setPrefrence(context, "twitter_oauth_token", accessToken.getToken());
				PrefUtils.setPrefrence(context, "twitter_oauth_token_secret", accessToken.getTokenSecret());
				break;
			case 3:
				twitter.updateStatus(text);
				break;
			default:
				twitter.updateStatus(new StatusUpdate(text).media(new File(path)));
				break;
			}
			// Reached only when the call did not throw, and sent with the code that was asked for,
			// so 1 means only that the authorization page was asked to open, not that sign-in
			// finished.
			handler.sendEmptyMessage(what);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(what == 8 ? 9 : 4);
		}
	}
}
