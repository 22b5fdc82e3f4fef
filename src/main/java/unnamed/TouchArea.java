package unnamed;

/**
 * {@link TouchArea} is a place on a scene that a touch is offered to
 * 
 * */
public interface TouchArea {

	boolean contains(float pSceneX, float pSceneY);

	float[] convertSceneCoordinatesToLocalCoordinates(float[] pCoordinates);

	boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
