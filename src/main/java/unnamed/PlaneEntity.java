/*
 * Mutable holder for one aircraft's state, set and read through plain getters and setters that do
 * no checking. It links the Plane sprite and its PlaneType to the drawn path. That path is kept
 * three ways: LineShape pieces with an EntityLayer, separate x and y coordinate lists, and a Path.
 * Boolean flags record touch, movement, line colour, parking and removal, and releaseVO drops the
 * path references once the aircraft is done with.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link PlaneEntity} holds the state of one aircraft on the scene: its
 * sprite, type, drawn path and parking slot
 * 
 * */
public final class PlaneEntity {

	private Plane aircraft;
	private PlaneType aircraftType;
	private List<LineShape> lineHolder;
	private EntityLayer lineHolderEntity;
	/**
	 * Index i of xCoordinates pairs with index i of yCoordinates, so callers must grow the two
	 * lists together.
	 */
	private ArrayList<Float> xCoordinates;
	private ArrayList<Float> yCoordinates;
	/**
	 * There is no getter, so only setPath and releaseVO touch this field.
	 */
	private Path path;
	private float oldAngle;
	private int parkingCode;
	private int velocityDivider;
	private int pWaypointIndex;
	private boolean changedTileIndex;
	private boolean lastAngleSet;
	private boolean lineColorChanged;
	private boolean moveAircraft;
	private boolean parked;
	private boolean touched;
	private boolean removed;

	public final Plane getAircraft() {
		return aircraft;
	}

	public final void setAircraft(final Plane aircraft) {
		this.aircraft = aircraft;
	}

	public final PlaneType getAircraftType() {
		return aircraftType;
	}

	public final void setAircraftType(final PlaneType aircraftType) {
		this.aircraftType = aircraftType;
	}

	public final List<LineShape> getLineHolder() {
		return lineHolder;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show up here.
	 */
	public final void setLineHolder(final List<LineShape> lineHolder) {
		this.lineHolder = lineHolder;
	}

	public final EntityLayer getLineHolderEntity() {
		return lineHolderEntity;
	}

	public final void setLineHolderEntity(final EntityLayer lineHolderEntity) {
		this.lineHolderEntity = lineHolderEntity;
	}

	/**
	 * Returns the live list, so a caller that adds points changes this entity's state.
	 */
	public final ArrayList<Float> getxCoordinates() {
		return xCoordinates;
	}

	/**
	 * Keeps the given list as is; the matching y list must be set to one of the same length.
	 */
	public final void setxCoordinates(final ArrayList<Float> xCoordinates) {
		this.xCoordinates = xCoordinates;
	}

	public final ArrayList<Float> getyCoordinates() {
		return yCoordinates;
	}

	public final void setyCoordinates(final ArrayList<Float> yCoordinates) {
		this.yCoordinates = yCoordinates;
	}

	public final void setPath(final Path path) {
		this.path = path;
	}

	public final float getOldAngle() {
		return oldAngle;
	}

	public final void setOldAngle(final float oldAngle) {
		this.oldAngle = oldAngle;
	}

	public final int getParkingCode() {
		return parkingCode;
	}

	public final void setParkingCode(final int parkingCode) {
		this.parkingCode = parkingCode;
	}

	public final int getVelocityDivider() {
		return velocityDivider;
	}

	public final void setVelocityDivider(final int velocityDivider) {
		this.velocityDivider = velocityDivider;
	}

	public final void setpWaypointIndex(final int pWaypointIndex) {
		this.pWaypointIndex = pWaypointIndex;
	}

	public final boolean isChangedTileIndex() {
		return changedTileIndex;
	}

	public final void setChangedTileIndex(final boolean changedTileIndex) {
		this.changedTileIndex = changedTileIndex;
	}

	public final boolean isLastAngleSet() {
		return lastAngleSet;
	}

	public final void setLastAngleSet(final boolean lastAngleSet) {
		this.lastAngleSet = lastAngleSet;
	}

	public final boolean isLineColorChanged() {
		return lineColorChanged;
	}

	public final void setLineColorChanged(final boolean lineColorChanged) {
		this.lineColorChanged = lineColorChanged;
	}

	public final boolean isMoveAircraft() {
		return moveAircraft;
	}

	public final void setMoveAircraft(final boolean moveAircraft) {
		this.moveAircraft = moveAircraft;
	}

	public final boolean isParked() {
		return parked;
	}

	public final void setParked(final boolean parked) {
		this.parked = parked;
	}

	public final boolean isTouched() {
		return touched;
	}

	public final void setTouched(final boolean touched) {
		this.touched = touched;
	}

	public final void setRemoved(final boolean removed) {
		this.removed = removed;
	}

	/**
	 * drops the drawn path of a removed aircraft
	 * */
	public final void releaseVO() {
		lineHolder = null;
		lineHolderEntity = null;
		path = null;
	}
}
