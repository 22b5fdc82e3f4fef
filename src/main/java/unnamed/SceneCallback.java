package unnamed;

/**
 * {@link SceneCallback} is given the game's scene once it is made
 * 
 * */
public interface SceneCallback {

	void onCreateSceneFinished(TouchScene pScene);
}
