/*
 * Checks buying lives with coins from the level screen by clicking through the life popup's wallet
 * button, then asserts on the toast, the life count and the store's owned items. setUp makes the
 * store not paying, consumes every owned game_coins item and mutes sound. It then calls
 * setCurrentLife five times, which the first test shows leaves 0 lives. A paid buy or an item
 * owned at setup must end with nothing owned and 2 lives.
 */
package com.dordetix.aircraftparking.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dordetix.aircraftparking.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import billing.Store;
import unnamed.DebugFlags;
import unnamed.LifeManager;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Store.setPaying(false);
		// The empty body is intended: consume is called until it returns false, so no game_coins
		// item carries over from another test.
		while (Store.consume("game_coins")) {
		}
		DebugFlags.soundEnabled = false;
		for (int i = 0; i < 5; i++) {
			LifeManager.setCurrentLife(app);
		}
	}

	private ActivityController<SelectLevelActivity> open() {
		final ActivityController<SelectLevelActivity> activity = Robolectric.buildActivity(SelectLevelActivity.class,
				new Intent(app, SelectLevelActivity.class)).setup();
		// Idling the main looper runs the work that setup posted, so the views and dialogs exist
		// before any click.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The life popup's wallet button (game_coins). */
	private void buyLives() {
		open().get().findViewById(R.id.btnLifeGain).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.wallet_life_perchase).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidGivesNoLives() {
		buyLives();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase did not go through"));
		assertEquals(0, LifeManager.getCurrentLife(app));
		assertTrue(Store.getOwned().isEmpty());
	}

	@Test
	public void paidPurchaseIsConsumedAndRaisesLives() {
		Store.setPaying(true);
		buyLives();
		assertTrue(Store.getOwned().isEmpty());
		assertEquals(2, LifeManager.getCurrentLife(app));
	}

	@Test
	public void ownedItemAtSetupIsConsumedOnce() {
		Store.addOwned("game_coins");
		open().pause().stop().destroy();
		assertTrue(Store.getOwned().isEmpty());
		assertEquals(2, LifeManager.getCurrentLife(app));
		// Reopening after the item was consumed must not add lives a second time: the count stays
		// 2.
		open();
		assertEquals(2, LifeManager.getCurrentLife(app));
	}

	@Test
	public void offlineShowsAlert() {
		// With no active network, the paid buy is asserted to show the InternetError alert and
		// leave 0 lives.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Store.setPaying(true);
		buyLives();
		assertEquals(app.getString(R.string.InternetError), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(0, LifeManager.getCurrentLife(app));
	}
}
