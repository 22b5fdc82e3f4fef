package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.TimerTask;

public final class ParkTimerTask extends TimerTask {
	final PlaneEntity plane;
	final TouchPark park;

	public ParkTimerTask(final TouchPark parkRef, final PlaneEntity planeRef) {
		park = parkRef;
		plane = planeRef;
	}

	@Override
	public final void run() {
		TouchPark.animatePlatformBounce(park, plane);
	}
}
