package unnamed;

import com.dordetix.aircraftparking.view.game.TouchPark;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Restarts the engine after the freeze overlay and cancels its own Timer at the end, so the timer
 * runs this task once.
 */
public final class EngineRestartTask extends TimerTask {

	final TouchPark park;
	final HudLayer entity;
	final ButtonSprite sprite;
	final Timer timer;

	/**
	 * {@link EngineRestartTask} helps to restart the engine once the freeze
	 * scene is no longer required
	 * */
	public EngineRestartTask(TouchPark park, HudLayer entity,
			ButtonSprite sprite, Timer timer) {
		this.park = park;
		this.entity = entity;
		this.sprite = sprite;
		this.timer = timer;
	}

	/**
	 * on run this will restart the engine, move the aircraft and clear the help
	 * resources if help is shown
	 * 
	 * */
	@Override
	public final synchronized void run() {
		try {
			TouchPark.clearTransitioning(park, false);
			park.sceneManager.gameScene.detachChild(entity);
			park.sceneManager.gameScene.detachChild(sprite);
			park.getEngine().start();
			if(park.sceneManager.pathHelpSeen){
			    park.sceneManager.releaseHelpResources();
			}
			// Each plane flagged for movement is moved once and then unflagged, so a later run
			// does not move it again.
			for(int i=0;i<TouchPark.getPlanes(park).size();i++){
				PlaneEntity plane = TouchPark.getPlanes(park).get(i);
				if(plane.isMoveAircraft()){
					park.moveAircraft(plane);
					plane.setMoveAircraft(false);
					park.gameUtility.updateChildren();
				}
			}
			// This is skipped if any step above throws, and the timer then stays alive.
			timer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
