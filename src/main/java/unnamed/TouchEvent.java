/*
 * Holds one touch that cannot change after construction: an action code, taken from MotionEvent's
 * constants so that Android codes compare equal, and its scene x and y.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * {@link TouchEvent} is a finger's touch in scene coordinates
 * 
 * */
public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private final int action;
	private final float x;
	private final float y;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		action = pAction;
		x = pX;
		y = pY;
	}

	public int getAction() {
		return action;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
