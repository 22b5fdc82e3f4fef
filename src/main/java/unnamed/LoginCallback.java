package unnamed;

import android.app.ProgressDialog;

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
		cancel("User cancelled facebook login");
	}

	@Override
	public final void onError(final FacebookException exception) {
		cancel("Error at facebook login");
		exception.printStackTrace();
	}

	@Override
	public final void onSuccess(final LoginResult result) {
		LifeManager.ting(activity, "Successfully logged into facebook");
		if (SelectLevelActivity.facebookPhotoPending) {
			SelectLevelActivity.postPhoto(activity);
		} else if (SelectLevelActivity.facebookStatusPending) {
			SelectLevelActivity.postStatusUpdate(activity);
		}
	}

	private void cancel(final String message) {
		LifeManager.ting(activity, message);
		final ProgressDialog progressDialog = SelectLevelActivity.getProgressDialog(activity);
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		SelectLevelActivity.facebookStatusPending = false;
	}
}
