/*
 * Text entity that stores its character sequence and shows it in quotes in toString. It is placed
 * by position only and has zero size, so contains matches only its exact centre.
 */
package unnamed;

/**
 * {@link HudLayer} is a text on the scene
 * 
 * */
public class HudLayer extends Entity {

	private CharSequence text;

	public HudLayer(final float pX, final float pY, final FontAsset pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		text = pText;
	}

	public HudLayer(final float pX, final float pY, final FontAsset pFont, final CharSequence pText,
			final int pMaxLength, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public void setText(final CharSequence pText) {
		text = pText;
	}

	@Override
	protected String getLabel() {
		return "'" + text + "'";
	}
}
