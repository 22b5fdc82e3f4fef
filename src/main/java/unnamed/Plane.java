package unnamed;

/**
 * {@link Plane} is an aircraft sprite with an invisible rectangle that takes
 * the finger's touches
 * 
 * */
public final class Plane extends AnimatedSpriteEntity {

	private final LedSprite rectangle;

	public Plane(final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		rectangle = new LedSprite(getWidth() / 2, getHeight() / 2, getWidth(),
				getHeight(), pVertexBufferObjectManager);
		rectangle.setVisible(false);
		attachChild(rectangle);
	}

	public final LedSprite getRectangle() {
		return rectangle;
	}
}
