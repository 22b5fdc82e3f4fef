/*
 * A one-shot timer task that runs the platform bounce animation for a plane. It then cancels its
 * own Timer, so the timer runs no further tasks after this one.
 */
package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.Timer;
import java.util.TimerTask;

public final class ParkTimerTask extends TimerTask {
	final PlaneEntity plane;
	final TouchPark park;
	final Timer timer;

	public ParkTimerTask(final TouchPark parkRef, final PlaneEntity planeRef, final Timer timerRef) {
		park = parkRef;
		plane = planeRef;
		timer = timerRef;
	}

	@Override
	public final void run() {
		TouchPark.animatePlatformBounce(park, plane);
		timer.cancel();
	}
}
