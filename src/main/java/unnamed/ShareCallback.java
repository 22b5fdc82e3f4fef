/*
 * Ends a Facebook share started from the level screen. Cancel, error and success all go through
 * end, which shows a toast, closes the progress dialog and clears both pending flags. On success,
 * the pending flags decide what the share earns. A status post grants the life bonus on the
 * current life count and clears fbLifeEnabled. A photo share stores false under isShareFacebook
 * and closes the success dialog if it is open.
 */
package unnamed;

import android.app.ProgressDialog;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class ShareCallback implements FacebookCallback<Sharer.Result> {
	final SelectLevelActivity activity;

	public ShareCallback(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel() {
		end(activity, "User cancelled sharing on facebook");
	}

	@Override
	public final void onError(final FacebookException exception) {
		end(activity, "Error at sharing on facebook");
		exception.printStackTrace();
	}

	@Override
	public final void onSuccess(final Sharer.Result result) {
		// The status flag is checked first, so if both flags are set only the life bonus is
		// granted.
		if (SelectLevelActivity.facebookStatusPending) {
			// a post for lives
			SelectLevelActivity.grantLifeBonus(activity, LifeManager.getCurrentLife(activity));
			activity.fbLifeEnabled = false;
		} else if (SelectLevelActivity.facebookPhotoPending) {
			PrefUtils.setPrefrence(activity, "isShareFacebook", false);
			if (SelectLevelActivity.getSuccessDialog(activity).isShowing())
				SelectLevelActivity.getSuccessDialog(activity).dismiss();
		}
		end(activity, "Successfully shared on facebook");
	}

	/**
	 * Static so a flow that ends without a share result can close the same way.
	 */
	static void end(final SelectLevelActivity activity, final String message) {
		LifeManager.showToast(activity, message);
		final ProgressDialog progressDialog = SelectLevelActivity.getProgressDialog(activity);
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		SelectLevelActivity.facebookPhotoPending = false;
		SelectLevelActivity.facebookStatusPending = false;
	}
}
