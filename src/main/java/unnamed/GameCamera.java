package unnamed;

/**
 * {@link GameCamera} shows the scene area (x, y, width, height) on the game
 * surface, with an optional HUD scene over it
 * 
 * */
public class GameCamera {

	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private int surfaceWidth;
	private int surfaceHeight;
	private Scene hud;

	public GameCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
		surfaceWidth = (int) pWidth;
		surfaceHeight = (int) pHeight;
	}

	public Scene getHUD() {
		return hud;
	}

	public void setHUD(final Scene pHUD) {
		hud = pHUD;
	}

	public int getSurfaceWidth() {
		return surfaceWidth;
	}

	public int getSurfaceHeight() {
		return surfaceHeight;
	}

	/** The surface fills the view (FillResolutionPolicy): the view's size in pixels. */
	public void setSurfaceSize(final int pSurfaceWidth, final int pSurfaceHeight) {
		surfaceWidth = pSurfaceWidth;
		surfaceHeight = pSurfaceHeight;
	}

	/** A touch at surface pixels (y down) as a touch in scene coordinates (y up). */
	public TouchEvent toSceneTouchEvent(final int pAction, final float pSurfaceX, final float pSurfaceY) {
		return new TouchEvent(pAction, x + pSurfaceX * width / surfaceWidth,
				y + height - pSurfaceY * height / surfaceHeight);
	}
}
