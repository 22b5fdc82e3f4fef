package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class AlertHelper {

	/**
	 * Shows a dialog with a title, a message and an OK button.
	 */
	public void showAlertDialog(final Context context, final String title, final String message, final boolean status) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
