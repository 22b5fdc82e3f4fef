/*
 * Handles Twitter result messages by their what code. Code 2 follows a sign-in by uploading the
 * pending picture or tweeting the next life message. Code 3 grants the life bonus and code 8 marks
 * the picture share done. Codes 4 and 9 show an error dialog. Codes 3, 8, 4 and 9 first dismiss
 * the progress dialog if it is showing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

/**
 * handles the results of twitter on the level selection
 * 
 * */
public final class ResultHandler extends Handler {

	final SelectLevelActivity activity;

	public ResultHandler(final SelectLevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:

			// signed in: goes on with the picture or the tweet for lives

			if (SelectLevelActivity.twitterPending) {
				TwitterHelper.uploadImage(activity, GameUtility.getInstance().getFilePath(),
						activity.getString(R.string.share_message_level, TouchPark.levelNumber), this);
			} else {
				// Sends the index back to 0 once it has run past the last message, so the messages
				// are tweeted from the first again; with 5 messages, an index of 5 becomes 0.
				if (SelectLevelActivity.getMessageIndex() >= SelectLevelActivity.getTwitterMessages().length) {
					SelectLevelActivity.resetMessageIndex(0);
				}
				TwitterHelper.updateStatus(activity,
						SelectLevelActivity.getTwitterMessages()[SelectLevelActivity.takeNextMessageIndex()], this);
			}
			break;

		case 3:

			// tweet for lives posted

			if (SelectLevelActivity.getProgressDialog(activity).isShowing())
				SelectLevelActivity.getProgressDialog(activity).dismiss();
			SelectLevelActivity.grantLifeBonus(activity, 0);
			activity.twitterLifeEnabled = false;
			break;

		case 8:

			// picture has been updated successfully

			PrefUtils.setPrefrence(activity, "isShareTwitter", false);
			// Both the stored preference and the static pending flag are cleared. A later code 2
			// then tweets a life message instead of uploading this picture again.
			SelectLevelActivity.twitterPending = false;
			if (SelectLevelActivity.getProgressDialog(activity).isShowing())
				SelectLevelActivity.getProgressDialog(activity).dismiss();
			LifeManager.showToast(activity, "picture successfully updated to twitter...");
			break;

		case 4:
		case 9:

			// error at twitter

			if (SelectLevelActivity.getProgressDialog(activity).isShowing())
				SelectLevelActivity.getProgressDialog(activity).dismiss();
			SelectLevelActivity.getAlertHelper(activity).showAlertDialog(activity,
					activity.getString(R.string.InernetErrorTitle),
					activity.getString(R.string.tweeterError), false);
			break;
		}
	}

}
