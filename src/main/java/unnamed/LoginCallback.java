/*
 * Handles the Facebook login result for the level-selection activity. Cancel and error both end
 * the share with a message. Success shows a toast, then starts whichever post was waiting on the
 * login.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class LoginCallback implements FacebookCallback<LoginResult> {
	final SelectLevelActivity activity;

	public LoginCallback(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		ShareCallback.end(activity, "User cancelled facebook login");
	}

	@Override
	public final void onError(final FacebookException exception) {
		ShareCallback.end(activity, "Error at facebook login");
		exception.printStackTrace();
	}

	@Override
	public final void onSuccess(final LoginResult result) {
		LifeManager.showToast(activity, "Successfully logged into facebook");
		// The photo is checked first, so when both flags are set only the photo is posted here.
		if (SelectLevelActivity.facebookPhotoPending) {
			SelectLevelActivity.postPhoto(activity);
		} else if (SelectLevelActivity.facebookStatusPending) {
			SelectLevelActivity.postStatusUpdate(activity);
		}
	}
}
