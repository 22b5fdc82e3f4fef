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
		TouchPark.getUpdateEngine(park).unregisterUpdateHandler(pTimerHandler);
		try {
			TouchPark.getStageSprite(park).setVisible(false);
			park.sceneManager.gameScene.detachChild(TouchPark.getStageSprite(park));
			park.sceneManager.gameScene.detachChild(TouchPark.getStageText(park));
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
				park.levelStats = LevelStats.newInstance(TouchPark.currentLevel);
			}
			try {

				park.sceneManager.platformList = LevelSet.values()[TouchPark.currentLevel - 1]
						.getPlaformList();
				park.inventory = new BillingInventory(park);
				// getting current level statistics
				park.levelStats = LevelStats.newInstance(TouchPark.currentLevel);
			} catch (final Exception e) {

				e.printStackTrace();
			}

			try {

				park.level = park.inventory.getLevel(TouchPark.currentLevel);
				if (park.level == null) {

					park.level = Level.newInstance();
				}
				park.level.setLevel(TouchPark.currentLevel);
				new StringBuilder("Level Detail : ").append(
						park.level.toString());
			} catch (final Exception e) {

				e.printStackTrace();
			}

			TouchPark.setPrimaryTexture(park, (GameTexture) null);
			TouchPark.setHudText(park, (HudText) null);
			TouchPark.setButton(park, (ButtonSprite) null);
			TouchPark.setSecondaryTexture(park, (GameTexture) null);
			TouchPark.setFont(park, (FontAsset) null);
			TouchPark.setHudLayer(park, (HudLayer) null);

			park.sceneManager.onLoadingResources();
			park.sceneManager.themeResources();
			TouchPark.loadLevelEntities(park);
			TouchPark.loadHudEntities(park);
			park.sceneManager.createScene();
			park.sceneManager.timerText.setText(park.gameUtils.getTimeFormat(park.levelStats
					.getSeconds(0)));
			// navigate game play view

			TouchPark.getSceneEngine(park).setScene(park.sceneManager.gameScene);

			park.restartIntent = new Intent(park, TouchPark.class);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
