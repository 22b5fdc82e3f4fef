/*
 * Counts down to the next life on the level-select screen. Each tick stores the time left through
 * LifeManager and shows it as mm:ss in the activity's timer views. On finish it clears the stored
 * time and recomputes the life count. While lives stay under 5 it starts a fresh LifeTimer; once 5
 * are reached it hides the timer.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.dordetix.aircraftparking.view.SelectLevelActivity;

public final class LifeTimer extends CountDownTimer {
	final SelectLevelActivity activity;

	public LifeTimer(final SelectLevelActivity activity, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		LifeManager.setLastTimeElapsed(millisUntilFinished, activity);
		activity.timerLayout.setVisibility(View.VISIBLE);
		// Minutes come from whole 60000 ms and seconds from the rest, so 125000 ms left shows
		// 02:05 (125000 / 60000 = 2, 125 % 60 = 5).
		activity.timerText.setText(String.format("%02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
	}

	@Override
	public final void onFinish() {
		// the countdown gives one life
		LifeManager.setLastTimeElapsed(0, activity);
		PrefUtils.setPrefrence(activity, "currentAvailableLife", LifeManager.calculateLife(activity, 30));
		final int currentLife = LifeManager.getCurrentLife(activity);
		activity.lifeScoreText.setText("" + currentLife + "/5");
		if (currentLife < 5) {
			// The new timer is stored back on the activity, so the activity always holds the one
			// that is running now.
			activity.lifeTimer = new LifeTimer(activity, LifeManager.TimeElapsedDiff(activity), 1000);
			activity.lifeTimer.start();
		} else {
			activity.timerLayout.setVisibility(View.INVISIBLE);
			activity.timerText.setText("00:00");
		}
	}
}
