package unnamed;

/**
 * {@link PooledPlane} is the graveyard plane that roams the scene; planes
 * that meet its hit area are swallowed
 * 
 * */
public final class PooledPlane extends ButtonSprite {

	public LedSprite hitArea;

	public PooledPlane(final float pX, final float pY,
			final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		hitArea = new LedSprite(getWidth() / 2, getHeight() / 2,
				getWidth() / 2, getHeight() / 2, pVertexBufferObjectManager);
		hitArea.setVisible(false);
		attachChild(hitArea);
	}
}
