/*
 * Re-sorts the scene manager's hudLayer children on the update thread, printing and ignoring any
 * exception.
 */
package unnamed;

final class SortChildrenTask implements Runnable {
	final GameUtility gameUtility;

	SortChildrenTask(GameUtility gameUtility) {
		this.gameUtility = gameUtility;
	}

	@Override
	public final void run() {
		try{
			GameUtility.sceneManager.hudLayer.sortChildren();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
