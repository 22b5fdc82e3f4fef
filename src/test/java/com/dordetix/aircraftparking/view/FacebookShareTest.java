/*
 * Tests the level screen's Facebook shares on a 1280x720 landscape config. It covers a share from
 * a won level's success scene, from the success dialog, and a post for lives, plus cancelled
 * sign-in and offline cases. setUp resets the static cancel flag, the static access token and both
 * pending flags, because one test sets them and statics outlast a test. assertShared checks what
 * ShareCallback leaves after a photo share: a token, the success toast, isShareFacebook false, and
 * both dialogs closed.
 */
package com.dordetix.aircraftparking.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DebugFlags;
import unnamed.Entity;
import unnamed.LifeManager;
import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class FacebookShareTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		FacebookSdk.cancelNext = false;
		AccessToken.setCurrentAccessToken(null);
		SelectLevelActivity.facebookPhotoPending = false;
		SelectLevelActivity.facebookStatusPending = false;
		DebugFlags.soundEnabled = false;
	}

	private SelectLevelActivity open(final Intent intent) {
		final SelectLevelActivity activity = Robolectric.buildActivity(SelectLevelActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** No lives left: the level screen's life button opens the life popup; its Facebook button is pressed. */
	private SelectLevelActivity postForLives() {
		// Five setCurrentLife calls use up the lives; the tests below assert 0 lives when nothing
		// is shared and 2 after a post.
		for (int i = 0; i < 5; i++) {
			LifeManager.setCurrentLife(app);
		}
		final SelectLevelActivity activity = open(new Intent(app, SelectLevelActivity.class));
		activity.findViewById(R.id.btnLifeGain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.fb_life_perchase).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private void assertShared(final SelectLevelActivity activity) {
		assertNotNull(AccessToken.getCurrentAccessToken());
		assertEquals("Successfully shared on facebook", ShadowToast.getTextOfLatestToast());
		assertFalse(PrefUtils.getPrefrence(app, "isShareFacebook", true));
		assertFalse(SelectLevelActivity.getSuccessDialog(activity).isShowing());
		assertFalse(SelectLevelActivity.getProgressDialog(activity).isShowing());
	}

	/** A won level's success scene: its Facebook button opens the level screen, which signs in and shares the level link. */
	@Test
	public void resultShareFromLevelScreen() {
		// Theme 0, level 1 is played to its goal with 15 parks on slot 1. The 600 ms idle before
		// and 400 ms after let the loading and the level's end check run.
		final TouchPark park = Robolectric.buildActivity(TouchPark.class, new Intent(app, TouchPark.class)
				.putExtra("intent_theme_key", 0).putExtra("intent_level_number", 1)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		for (int i = 0; i < 15; i++) {
			park.levelStats.parkPlane(1);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		final Entity button = park.sceneManager.fbButtonSprite;
		// The touch goes to the content view's first child at the button's place, with y taken as
		// 720 minus y because scene y runs opposite to view y on the 720-high screen. For example,
		// a button at scene y 100 is touched at view y 620.
		final long now = SystemClock.uptimeMillis();
		((ViewGroup) park.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.getX(), 720 - button.getY(), 0));
		// The success scene starts the level screen; opening that intent must end in a finished
		// share.
		assertShared(open(shadowOf(park).getNextStartedActivity()));
	}

	/** The success dialog after a won level: its Facebook button shares. */
	@Test
	public void successDialogShare() {
		// isShareFacebook starts true so that assertShared can see the share set it to false.
		PrefUtils.setPrefrence(app, "isShareFacebook", true);
		final SelectLevelActivity activity = open(new Intent(app, SelectLevelActivity.class));
		SelectLevelActivity.getSuccessDialog(activity).findViewById(R.id.btn_facebook).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertShared(activity);
	}

	@Test
	public void postForLivesRaisesLives() {
		final SelectLevelActivity activity = postForLives();
		assertEquals("Successfully shared on facebook", ShadowToast.getTextOfLatestToast());
		assertEquals(2, LifeManager.getCurrentLife(app));
		assertFalse(activity.fbLifeEnabled);
	}

	@Test
	public void cancelledSignInGivesNoLives() {
		// With cancelNext set, the sign-in is cancelled and no share runs. The tests expect the
		// cancelled-login toast, no token, lives still 0, the progress dialog closed and the
		// status flag cleared.
		FacebookSdk.cancelNext = true;
		final SelectLevelActivity activity = postForLives();
		assertEquals("User cancelled facebook login", ShadowToast.getTextOfLatestToast());
		assertNull(AccessToken.getCurrentAccessToken());
		assertEquals(0, LifeManager.getCurrentLife(app));
		assertFalse(SelectLevelActivity.getProgressDialog(activity).isShowing());
		assertFalse(SelectLevelActivity.facebookStatusPending);
	}

	@Test
	public void offlineShowsAlert() {
		// With no active network, pressing the Facebook button shows the FBError alert instead of
		// signing in, and lives stay 0.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		postForLives();
		assertEquals(app.getString(R.string.FBError), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(AccessToken.getCurrentAccessToken());
		assertEquals(0, LifeManager.getCurrentLife(app));
	}
}
