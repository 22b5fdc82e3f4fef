package unnamed;

/**
 * {@link FadeModifier} fades its entity from one alpha to another over its duration
 * 
 * */
public class FadeModifier extends EntityModifier<Entity> {

	private final float fromValue;
	private final float toValue;

	public FadeModifier(final float pDuration, final float pFromValue, final float pToValue) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
	}

	@Override
	protected void onSetValue(final Entity pItem, final float pShare) {
		pItem.setAlpha(fromValue + (toValue - fromValue) * pShare);
	}
}
