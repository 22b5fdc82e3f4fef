package unnamed;

/**
 * {@link TextureRegion} is a picture of the game's assets: its asset name and
 * its size
 * 
 * */
public abstract class TextureRegion {

	final String name;
	final float width;
	final float height;

	protected TextureRegion(final String pName, final float pWidth, final float pHeight) {
		name = pName;
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public abstract TextureRegion deepCopy();
}
