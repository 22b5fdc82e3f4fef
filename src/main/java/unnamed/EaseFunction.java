package unnamed;

/**
 * {@link EaseFunction} maps the passed share of a duration to the share of
 * the way gone: evenly, at its speed factor
 * 
 * */
public class EaseFunction {

	private final EaseParameters easeParameters;

	public EaseFunction(final EaseParameters pEaseParameters) {
		easeParameters = pEaseParameters;
	}

	public float getPercentage(final float pShare) {
		return Math.min(1, pShare * easeParameters.speed);
	}
}
