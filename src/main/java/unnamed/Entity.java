package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link Entity} is a node of the scene tree: its position is its centre in
 * its parent's coordinates (origin at the parent's lower left corner, y
 * upwards), rotation in degrees clockwise. Nothing is drawn.
 * 
 * */
public class Entity implements TouchArea {

	protected float x;
	protected float y;
	protected float width;
	protected float height;
	protected float rotation;
	protected float scale = 1;
	protected float alpha = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private int zIndex;
	private Entity parent;
	private final List<Entity> children = new CopyOnWriteArrayList<Entity>();
	private final List<EntityModifier<Entity>> modifiers = new CopyOnWriteArrayList<EntityModifier<Entity>>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this(pX, pY);
		width = pWidth;
		height = pHeight;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setPosition(final float pX, final float pY) {
		x = pX;
		y = pY;
	}

	public void setRotation(final float pRotation) {
		rotation = pRotation;
	}

	public void setScale(final float pScale) {
		scale = pScale;
	}

	public void setAlpha(final float pAlpha) {
		alpha = pAlpha;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(final boolean pVisible) {
		visible = pVisible;
	}

	public void setZIndex(final int pZIndex) {
		zIndex = pZIndex;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	/** Nothing is drawn: blending does not apply. */
	public void setBlendFunction(final int pSourceBlend, final int pDestinationBlend) {
	}

	/** Back to visible, updated, unrotated, unscaled and opaque. */
	public void reset() {
		visible = true;
		ignoreUpdate = false;
		rotation = 0;
		scale = 1;
		alpha = 1;
	}

	public Entity getParent() {
		return parent;
	}

	public boolean hasParent() {
		return parent != null;
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChildByIndex(final int pIndex) {
		return children.get(pIndex);
	}

	public void attachChild(final Entity pEntity) {
		pEntity.detachSelf();
		pEntity.parent = this;
		children.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!children.remove(pEntity)) {
			return false;
		}
		pEntity.parent = null;
		return true;
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** Orders the children by z-index, keeping the attach order among equals. */
	public void sortChildren() {
		children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
	}

	public void registerEntityModifier(final EntityModifier<Entity> pModifier) {
		modifiers.add(pModifier);
	}

	public boolean unregisterEntityModifier(final EntityModifier<Entity> pModifier) {
		return modifiers.remove(pModifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	/** Entities here carry no update handlers of their own. */
	public void clearUpdateHandlers() {
	}

	/** One engine tick: the entity's modifiers, then its children. */
	public final void onUpdate(final float pSecondsElapsed) {
		if (!ignoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (EntityModifier<Entity> modifier : modifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.autoUnregister) {
				modifiers.remove(modifier);
			}
		}
		for (Entity child : children) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/** The centre in scene coordinates. */
	float[] getSceneCentre() {
		float sceneX = x;
		float sceneY = y;
		for (Entity p = parent; p != null; p = p.parent) {
			sceneX += p.x - p.width / 2;
			sceneY += p.y - p.height / 2;
		}
		return new float[] { sceneX, sceneY };
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float[] pCoordinates) {
		float[] centre = getSceneCentre();
		return new float[] { pCoordinates[0] - centre[0] + width / 2, pCoordinates[1] - centre[1] + height / 2 };
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		float[] centre = getSceneCentre();
		return Math.abs(pSceneX - centre[0]) * 2 <= width * scale && Math.abs(pSceneY - centre[1]) * 2 <= height * scale;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** What the entity shows besides its kind and place: a picture or a text. */
	protected String getLabel() {
		return null;
	}

	@Override
	public String toString() {
		String label = getLabel();
		return getClass().getSimpleName() + (label == null ? "" : " " + label) + " " + Math.round(x) + "," + Math.round(y);
	}
}
