package unnamed;

/**
 * {@link AreaTouchListener} gets a scene's touches that the touched area did
 * not take
 * 
 * */
public interface AreaTouchListener {

	boolean onAreaTouched(TouchEvent pTouchEvent, TouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
