package unnamed;

/**
 * {@link LedSprite} is a rectangle on the scene: a parking slot's marker, a
 * plane's touch area, or (as {@link LightSprite}) a light with its on/off tile
 * 
 * */
public class LedSprite extends Entity {

	private Object userData;
	private int currentTileIndex;

	public LedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(final Object pUserData) {
		userData = pUserData;
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		currentTileIndex = pTileIndex;
	}

	/** Whether the two axis-aligned boxes (in scene coordinates) overlap. */
	public boolean collidesWith(final Entity pOther) {
		float[] centre = getSceneCentre();
		float[] otherCentre = pOther.getSceneCentre();
		return Math.abs(centre[0] - otherCentre[0]) * 2 <= width * scale + pOther.width * pOther.scale
				&& Math.abs(centre[1] - otherCentre[1]) * 2 <= height * scale + pOther.height * pOther.scale;
	}
}
