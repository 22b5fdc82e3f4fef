/*
 * Handles the result of a Facebook login started from the game activity. Cancel and error both
 * show a toast, dismiss the shared progress dialog, clear the pending-photo flag, open level
 * selection and finish the game activity. Success keeps the activity open, shows the dialog again
 * with a new message and hands off to the sharing step.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
	final TouchPark park;

	public FacebookLoginCallback(final TouchPark parkRef) {
		park = parkRef;
	}

	@Override
	public final void onCancel() {
		LifeManager.showToast(TouchPark.getActivity(park),
				"User cancelled facebook login");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		// The pending flag is cleared on both failure paths, so only a successful login leaves it
		// true.
		SelectLevelActivity.facebookPhotoPending = false;
		Intent i = new Intent(park, SelectLevelActivity.class);
		park.startActivity(i);
		park.finish();
	}

	@Override
	public final void onError(final FacebookException exception) {
		LifeManager.showToast(TouchPark.getActivity(park),
				"Error at facebook login");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		Intent i = new Intent(park, SelectLevelActivity.class);
		park.startActivity(i);
		park.finish();
		exception.printStackTrace();
	}

	@Override
	public final void onSuccess(final LoginResult result) {
		LifeManager.showToast(TouchPark.getActivity(park),
				"Successfully logged into facebook");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		TouchPark.progressDialog.setMessage("updating to facebook..");
		TouchPark.progressDialog.show();
		// The flag is set before the share call, so it is already true while the post runs.
		SelectLevelActivity.facebookPhotoPending = true;
		TouchPark.shareOnFacebook(park);
	}
}
