package unnamed;

/**
 * {@link EaseParameters} are an easing's speed factor and turn angle
 * 
 * */
public class EaseParameters {

	final float speed;

	/** @param pTurnAngle not used: the sprites are not turned while easing */
	public EaseParameters(final float pSpeed, final float pTurnAngle) {
		speed = pSpeed;
	}
}
