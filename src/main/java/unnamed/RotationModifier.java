package unnamed;

/**
 * {@link RotationModifier} rotates its entity from one angle (degrees clockwise) to another over its duration
 * 
 * */
public class RotationModifier extends EntityModifier<Entity> {

	private final float fromValue;
	private final float toValue;

	public RotationModifier(final float pDuration, final float pFromValue, final float pToValue) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
	}

	@Override
	protected void onSetValue(final Entity pItem, final float pShare) {
		pItem.setRotation(fromValue + (toValue - fromValue) * pShare);
	}
}
