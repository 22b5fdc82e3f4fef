package unnamed;

/**
 * {@link ButtonSprite} is a picture on the scene, sized as its region; the
 * buttons take their touches by overriding
 * {@link #onAreaTouched(TouchEvent, float, float)}
 * 
 * */
public class ButtonSprite extends Entity {

	private final TextureRegion textureRegion;

	public ButtonSprite(final float pX, final float pY, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		textureRegion = pTextureRegion;
	}

	@Override
	protected String getLabel() {
		return textureRegion.name;
	}
}
