/*
 * Hands a Twitter post off to level selection. It saves the "isShareTwitter" preference as true,
 * removes the success overlay, returns to the game scene and plays the click sound. It then opens
 * level selection with an "upload_picture" extra.
 */
package unnamed;

import android.content.Intent;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

final class TwitterPostRunnable implements Runnable {
	final ShareTwitterButton button;

	TwitterPostRunnable(final ShareTwitterButton button) {
		this.button = button;
	}

	@Override
	public final void run() {
		PrefUtils.setPrefrence(button.park, "isShareTwitter", true);
		button.park.camera.getHUD().detachChild(button.park.sceneManager.gameSuccessScene);
		button.park.getEngine().setScene(button.park.sceneManager.gameScene);
		button.park.gameUtility.playMusic(button.park.sceneManager.buttonSound);
		final Intent selectLevelActivity = new Intent(button.park,
				SelectLevelActivity.class);
		selectLevelActivity.putExtra("upload_picture", "upload_picture");
		TouchPark.getActivity(button.park).startActivity(selectLevelActivity);
	}

}
