package unnamed;

/**
 * {@link HudText} is a single picture region
 * 
 * */
public class HudText extends TextureRegion {

	public HudText(final String pName, final float pWidth, final float pHeight) {
		super(pName, pWidth, pHeight);
	}

	@Override
	public HudText deepCopy() {
		return new HudText(name, width, height);
	}
}
