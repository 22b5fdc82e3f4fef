/*
 * This one-shot timer callback ends the loading screen and builds the level. It unregisters its
 * own timer, detaches the loading background and text, and logs a start event. It then loads the
 * slot list, inventory, statistics and level record, releases the loading assets, builds the
 * scenes, shows the level time and switches to the touch scene. The analytics, level-data and
 * level-record steps have their own try blocks, so a failure there is printed and the later steps
 * still run.
 */
package unnamed;

import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class LevelStartTimerListener implements TimePassedListener {
	final TouchPark park;

	public LevelStartTimerListener(final TouchPark parkRef) {

		park = parkRef;
	}

	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		// Unregistering first keeps the handler from firing again on later engine updates.
		TouchPark.getGameEngine(park).unregisterUpdateHandler(pTimerHandler);
		try {
			TouchPark.getBackgroundSprite(park).setVisible(false);
			park.sceneManager.touchScene.detachChild(TouchPark.getBackgroundSprite(park));
			park.sceneManager.touchScene.detachChild(TouchPark.getLoadingText(park));
			/**
			 * flurry analytics
			 */
			try {
				FlurryAgent.onEvent("GAME STARTED");
				FlurryAgent.logEvent("GAME STARTED");
			} catch (final Exception e) {

				e.printStackTrace();
			}

			if (park.levelStats == null) {
				park.levelStats = LevelStats.newInstance(TouchPark.levelNumber);
			}
			try {

				// levelNumber is 1-based, so level 1 reads LevelSet.values()[0]. A number outside
				// the enum range throws and is caught below.
				park.sceneManager.openSlots = LevelSet.values()[TouchPark.levelNumber - 1]
						.getPlaformList();
				park.inventory = new BillingInventory(park);
				// getting current level statistics
				park.levelStats = LevelStats.newInstance(TouchPark.levelNumber);
			} catch (final Exception e) {

				e.printStackTrace();
			}

			try {

				park.level = park.inventory.getLevel(TouchPark.levelNumber);
				// A missing stored record is replaced by a new Level, and either way its number is
				// set to the current level.
				if (park.level == null) {

					park.level = Level.newInstance();
				}
				park.level.setLevel(TouchPark.levelNumber);
			} catch (final Exception e) {

				e.printStackTrace();
			}

			TouchPark.clearMainTexture(park, null);
			TouchPark.clearBackgroundRegion(park, null);
			TouchPark.clearBackgroundSprite(park, null);
			TouchPark.clearFontTexture(park, null);
			TouchPark.clearFontAsset(park, null);
			TouchPark.clearLoadingText(park, null);

			park.sceneManager.onLoadingResources();
			park.sceneManager.themeResources();
			TouchPark.initScene(park);
			TouchPark.startGame(park);
			park.sceneManager.createScene();
			park.sceneManager.timeText.setText(park.gameUtility.getTimeFormat(park.levelStats
					.getSeconds(0)));
			// navigate game play view

			TouchPark.getGameEngine(park).setScene(park.sceneManager.touchScene);

			// This is saved so the resume button can relaunch the game activity.
			park.restartIntent = new Intent(park, TouchPark.class);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
