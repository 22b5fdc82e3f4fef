package unnamed;

/**
 * {@link ScaleModifier} scales its entity from one factor to another over its duration
 * 
 * */
public class ScaleModifier extends EntityModifier<Entity> {

	private final float fromValue;
	private final float toValue;

	public ScaleModifier(final float pDuration, final float pFromValue, final float pToValue) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
	}

	@Override
	protected void onSetValue(final Entity pItem, final float pShare) {
		pItem.setScale(fromValue + (toValue - fromValue) * pShare);
	}
}
