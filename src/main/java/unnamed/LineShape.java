package unnamed;

/**
 * {@link LineShape} is a piece of a drawn path, from (x1, y1) to (x2, y2),
 * with its colour
 * 
 * */
public class LineShape extends Entity {

	private float red = 1;
	private float green = 1;
	private float blue = 1;

	public LineShape(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super((pX1 + pX2) / 2, (pY1 + pY2) / 2, Math.abs(pX2 - pX1), Math.abs(pY2 - pY1));
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	@Override
	protected String getLabel() {
		return "rgb(" + red + "," + green + "," + blue + ")";
	}
}
