/*
 * Handles the outcome of sharing a picture on Facebook. All three outcomes dismiss the shared
 * progress dialog, clear the pending-photo flag, open level selection and finish the game
 * activity. They differ only in the toast shown, and success also resets the stored share
 * preference.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class FacebookSharePictureCallback implements
		FacebookCallback<Sharer.Result> {
	final TouchPark park;

	public FacebookSharePictureCallback(final TouchPark parkRef) {
		park = parkRef;
	}

	@Override
	public final void onCancel() {
		LifeManager.showToast(TouchPark.getActivity(park),
				"User cancelled sharing picture on facebook");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		Intent i = new Intent(park, SelectLevelActivity.class);
		park.startActivity(i);
		park.finish();
	}

	@Override
	public final void onError(final FacebookException exception) {
		LifeManager.showToast(TouchPark.getActivity(park),
				"Error at sharing picture on facebook");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		Intent i = new Intent(park, SelectLevelActivity.class);
		park.startActivity(i);
		park.finish();
		exception.toString();
	}

	@Override
	public final void onSuccess(final Sharer.Result result) {
		// A success callback without a post id still counts as finished here. The user sees an
		// error toast, but the flag, the preference and the navigation below run either way.
		if (result.getPostId() != null) {
			LifeManager.showToast(TouchPark.getActivity(park),
					"Successfully shared picture on facebook");
		} else
			LifeManager.showToast(TouchPark.getActivity(park),
					"Error at getting result for sharing picture on facebook");
		if (TouchPark.progressDialog.isShowing())
			TouchPark.progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		// Only this success path writes false to the "isShareFacebook" preference. Cancel and
		// error leave it as it was.
		PrefUtils.setPrefrence(TouchPark.getActivity(park),"isShareFacebook", false); 
		Intent i = new Intent(park, SelectLevelActivity.class);
		park.startActivity(i);
		park.finish();
	}
}
