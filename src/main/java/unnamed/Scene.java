package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link Scene} is the root of an entity tree; it offers touches to its
 * touch areas, the last registered first, then to its area touch listener
 * when the area did not take them
 * 
 * */
public class Scene extends Entity {

	private final List<TouchArea> touchAreas = new CopyOnWriteArrayList<TouchArea>();
	private AreaTouchListener areaTouchListener;
	private boolean touchAreaBindingOnActionDown;
	private TouchArea boundTouchArea;

	public void registerTouchArea(final TouchArea pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final TouchArea pTouchArea) {
		return touchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchListener(final AreaTouchListener pAreaTouchListener) {
		areaTouchListener = pAreaTouchListener;
	}

	/** With binding, the moves and the up go to the area that took the down. */
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		touchAreaBindingOnActionDown = pEnabled;
	}

	/** Nothing is drawn: there is no background to clear. */
	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	/** @return whether an area (or the area touch listener) took the touch */
	public boolean onSceneTouchEvent(final TouchEvent pTouchEvent) {
		TouchArea bound = boundTouchArea;
		if (bound != null && pTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
			if (pTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				boundTouchArea = null;
			}
			return onAreaTouchEvent(pTouchEvent, bound);
		}
		TouchArea[] areas = touchAreas.toArray(new TouchArea[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			if (areas[i].contains(pTouchEvent.getX(), pTouchEvent.getY()) && onAreaTouchEvent(pTouchEvent, areas[i])) {
				if (touchAreaBindingOnActionDown && pTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					boundTouchArea = areas[i];
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(final TouchEvent pTouchEvent, final TouchArea pTouchArea) {
		float[] local = pTouchArea.convertSceneCoordinatesToLocalCoordinates(new float[] { pTouchEvent.getX(), pTouchEvent.getY() });
		return pTouchArea.onAreaTouched(pTouchEvent, local[0], local[1])
				|| (areaTouchListener != null && areaTouchListener.onAreaTouched(pTouchEvent, pTouchArea, local[0], local[1]));
	}
}
