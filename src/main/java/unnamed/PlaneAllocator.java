/*
 * Pool item maker that builds each PooledPlane at one fixed position, using the texture region and
 * vertex buffer manager given at construction.
 */
package unnamed;

/**
 * {@link PlaneAllocator} makes the graveyard planes
 * 
 * */
public final class PlaneAllocator extends GenericPool<PooledPlane> {

	private final float x;
	private final float y;
	private final TextureRegion textureRegion;
	private final VertexBufferObjectManager vertexBufferObjectManager;

	public PlaneAllocator(final float pX, final float pY,
			final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		x = pX;
		y = pY;
		textureRegion = pTextureRegion;
		vertexBufferObjectManager = pVertexBufferObjectManager;
	}

	@Override
	public final PooledPlane onAllocatePoolItem() {
		return new PooledPlane(x, y, textureRegion, vertexBufferObjectManager);
	}
}
