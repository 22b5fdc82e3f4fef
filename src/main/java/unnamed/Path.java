package unnamed;

/**
 * {@link Path} is a line through up to its capacity of points
 * 
 * */
public class Path {

	private final float[] coordinatesX;
	private final float[] coordinatesY;
	private int size;

	public Path(final int pCapacity) {
		coordinatesX = new float[pCapacity];
		coordinatesY = new float[pCapacity];
	}

	public Path to(final float pX, final float pY) {
		coordinatesX[size] = pX;
		coordinatesY[size] = pY;
		size++;
		return this;
	}

	public float[] getCoordinatesX() {
		return coordinatesX;
	}

	public float[] getCoordinatesY() {
		return coordinatesY;
	}

	public int getSize() {
		return size;
	}

	/** The length of the piece from point pIndex to the next. */
	public float getSegmentLength(final int pIndex) {
		return (float) Math.hypot(coordinatesX[pIndex + 1] - coordinatesX[pIndex],
				coordinatesY[pIndex + 1] - coordinatesY[pIndex]);
	}

	public float getLength() {
		float length = 0;
		for (int i = 0; i < size - 1; i++) {
			length += getSegmentLength(i);
		}
		return length;
	}
}
