package unnamed;

/**
 * {@link PathMoveModifier} moves a plane along its path
 * 
 * */
public class PathMoveModifier extends PathModifier {

	public PathMoveModifier(final float pDuration, final Path pPath) {
		super(pDuration, pPath);
	}
}
