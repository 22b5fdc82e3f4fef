/*
 * Runs the Twitter sharing flows end to end on a 1280x720 landscape screen against TwitterServer,
 * started locally, whose static fields record posted statuses and media and can refuse uploads.
 * Each test presses a real button, waits while TwitterHelper's thread and the main looper finish,
 * then checks the server's record, the toast or alert, and the saved sign-in. The state shared
 * across tests is static, so setUp resets it before each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import twitter.TwitterServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TwitterHelperTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so the sign-in test can hand the OAuth callback to the same activity as a new intent.
	 */
	private ActivityController<SelectLevelActivity> controller;

	@Before
	public void setUp() {
		TwitterServer.start();
		// Cleared after start() since the record and the refuse flag are static and would
		// otherwise carry over between tests.
		TwitterServer.statuses.clear();
		TwitterServer.media = 0;
		TwitterServer.refuse = false;
		// Null here lets offlineShowsAlert prove that no sign-in began.
		TwitterSession.requestToken = null;
		SelectLevelActivity.twitterPending = false;
		// Index 0 is why tweetForLivesRaisesLives expects the first entry of
		// array_twitter_messages.
		SelectLevelActivity.resetMessageIndex(0);
		DebugFlags.soundEnabled = false;
		TouchPark.levelNumber = 3;
		GameSceneManager.getInstance().context = app;
	}

	/** The results come from TwitterHelper's own thread: real time passes, then the main looper runs what they posted. */
	private static void waitFor(final BooleanSupplier done) throws InterruptedException {
		// Polls at most 100 times with 50 ms sleeps, about 5 seconds, and returns silently on
		// timeout, so a stalled flow shows up as the next assertion failing.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The level screen after a won level: its success dialog's Twitter button is pressed. */
	private SelectLevelActivity shareFromSuccessDialog() {
		PrefUtils.setPrefrence(app, "isShareTwitter", true);
		controller = Robolectric.buildActivity(SelectLevelActivity.class, new Intent(app, SelectLevelActivity.class)).setup();
		shadowOf(Looper.getMainLooper()).idle();
		SelectLevelActivity.getSuccessDialog(controller.get()).findViewById(R.id.btn_twitter).performClick();
		return controller.get();
	}

	private void signedIn() {
		// Token and secret in preferences are the signed-in state the two tests using this start
		// from.
		PrefUtils.setPrefrence(app, "twitter_oauth_token", "1-a");
		PrefUtils.setPrefrence(app, "twitter_oauth_token_secret", "b");
	}

	/** Sign-in: the browser opens the stand-in's authorise page, the callback saves the token and the waiting picture is posted. */
	@Test
	public void signInThenPicturePosted() throws Exception {
		shareFromSuccessDialog();
		// The browser intent appears only after sign-in begins; it must be a VIEW on the local
		// server's authorize page carrying a request token.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		final Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString(), browser.getDataString().matches("http://127\\.0\\.0\\.1:\\d+/oauth/authorize\\?oauth_token=.+"));
		// The oauth redirect reaches the same activity as a new intent with verifier v1.
		controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("oauth://t4jsample1?oauth_verifier=v1")));
		// Waits for both the upload on the server and the toast on the main looper.
		waitFor(() -> TwitterServer.media > 0 && ShadowToast.shownToastCount() > 0);
		assertTrue(TwitterHelper.isUserLoggedAlready(app));
		assertEquals(1, TwitterServer.media);
		assertEquals(app.getString(R.string.share_message_level, 3), TwitterServer.statuses.get(0));
		assertEquals("picture successfully updated to twitter...", ShadowToast.getTextOfLatestToast());
		assertFalse(SelectLevelActivity.twitterPending);
	}

	/** The game's success scene: its Twitter button signs in, the callback opens the level screen, which posts the picture. */
	@Test
	public void successSceneButtonPostsPicture() throws Exception {
		final TouchPark park = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 1).putExtra("intent_level_number", 3)).setup().get();
		// Five seconds of looper time let the game start before the success HUD is forced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		park.setGameSucessSceneHUD("Well done", 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// (830, 580) is where the success scene's Twitter button is expected at the @Config size
		// of 1280x720 mdpi; only a down event is sent.
		final MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 830, 580, 0);
		((ViewGroup) park.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(down);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		// With no token saved, the share must be pending and the browser open on the authorize
		// page.
		assertTrue(SelectLevelActivity.twitterPending);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("/oauth/authorize?"));
		// Built straight from the oauth intent rather than delivered to TouchPark; no button is
		// pressed on it.
		Robolectric.buildActivity(SelectLevelActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("oauth://t4jsample1?oauth_verifier=v1"))).setup();
		waitFor(() -> TwitterServer.media > 0 && ShadowToast.shownToastCount() > 0);
		assertEquals(app.getString(R.string.share_message_level, 3), TwitterServer.statuses.get(0));
		assertEquals("picture successfully updated to twitter...", ShadowToast.getTextOfLatestToast());
	}

	/** No lives left: the life popup's Twitter button tweets the next message and lives rise. */
	@Test
	public void tweetForLivesRaisesLives() throws Exception {
		signedIn();
		// Five losses reach 0 lives, the state in which the life popup is checked.
		for (int i = 0; i < 5; i++) {
			LifeManager.setCurrentLife(app);
		}
		final SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.btnLifeGain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.twitter_life_perchase).performClick();
		waitFor(() -> LifeManager.getCurrentLife(app) > 0);
		assertEquals(app.getResources().getStringArray(R.array.array_twitter_messages)[0], TwitterServer.statuses.get(0));
		assertEquals(2, LifeManager.getCurrentLife(app));
		assertFalse(activity.twitterLifeEnabled);
	}

	/** The service refuses the picture: message 9, the progress goes and the alert shows. */
	@Test
	public void refusedPictureShowsAlert() throws Exception {
		signedIn();
		// The server turns down the picture; the wait ends when the progress dialog hides, and no
		// status may be recorded.
		TwitterServer.refuse = true;
		final SelectLevelActivity activity = shareFromSuccessDialog();
		waitFor(() -> !SelectLevelActivity.getProgressDialog(activity).isShowing());
		assertEquals(app.getString(R.string.tweeterError), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(SelectLevelActivity.getProgressDialog(activity).isShowing());
		assertEquals(0, TwitterServer.statuses.size());
	}

	@Test
	public void offlineShowsAlert() throws Exception {
		// With no active network the share stops early: the twitter_error_message alert shows and
		// no request token is fetched.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shareFromSuccessDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.twitter_error_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(TwitterSession.requestToken);
	}
}
