package unnamed;

/**
 * {@link PopulateCallback} is told when the game's scene is populated
 * 
 * */
public interface PopulateCallback {

	void onPopulateSceneFinished();
}
