package unnamed;

/**
 * {@link ResourcesCallback} is told when the game's resources are made
 * 
 * */
public interface ResourcesCallback {

	void onCreateResourcesFinished();
}
