/*
 * Singleton helper over the shared GameSceneManager: it detaches and sorts hudLayer children,
 * picks spawn positions, formats numbers and times, keeps the total score, tracks occupied
 * platform slots, switches LED sprites and queues music. Scene and music work is wrapped in
 * PlayMusicTask, StopMusicTask or SortChildrenTask and run on the engine's update thread.
 * getInstance must be called before any other method, because it is the only place that sets the
 * static sceneManager that all of them read.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Random;

public final class GameUtility {
	private static final GameUtility instance = new GameUtility();
	static GameSceneManager sceneManager;
	
	/** The value is used to hold the Reference of Initial x axis Co-ordinate of The Total Entity List.**/
	public int initX=0;
	public int initY=0;
	public long startTime = 24*60*60;
	public long elapsedTime = 24*60*60;
	protected long lifeDurationProtected = 24*60*60;
	protected long lifeOffset = -(24*60*60);
	public long currentTime = 24*60*60;
	public long indicatorTime = 24*60*60;
	public long tickTime = 24*60*60;
	public long idleTime = 24*60*60;
	public long pauseTime = 24*60*60;
	public long pauseDuration = 24*60*60;
	
	/**
	 * The value of variable is used for getting the randomized values.
	 */
	protected Random random = new Random();
	
	static public GameUtility getInstance(){
		// Because sceneManager is assigned only here, the reference is valid only after the first
		// call.
		sceneManager = GameSceneManager.getInstance();
		return instance;
	}
	public final void addLifeIntoPref(){
	}
	public final void addPlatform(Integer currentIndex){
		// Records the slot in selectedSlots, which isExistPlaneOnPlatform queries and
		// removePlatform undoes.
		sceneManager.selectedSlots.add(currentIndex);
	}
	public final void detachEntity(final Entity entity){
		try{
			// Skips null entities and entities without a parent, and does nothing while hudLayer
			// is unset.
			if (sceneManager.hudLayer != null && entity != null && entity.hasParent()) {
				synchronized (entity) {
					sceneManager.hudLayer.detachChild(entity);
				}
				Log.i("GameUtility:detachEntity():dynamicLayer", "After Total Children :" + sceneManager.hudLayer.getChildCount());
			}
		}catch(IndexOutOfBoundsException indexOutOfBoundsException){
			indexOutOfBoundsException.printStackTrace();
		}
		catch (OutOfMemoryError memoryError) {
			memoryError.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void detachEntity(Entity parent,final Entity child){
		try{
			if (parent != null && child != null && child.hasParent()) {
				parent.detachChild(child);
			}
		}catch(IndexOutOfBoundsException indexOutOfBoundsException){
			indexOutOfBoundsException.printStackTrace();
		}
		catch (OutOfMemoryError memoryError) {
			memoryError.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This function is used to Format the String.
	 * @param value A Integer Value that have to be Format-ed.
	 * @return Formatted Number in String Format.
	 */
	public final String formatNumber(final int value){
		// 7 gives "07", while 12 gives "12".
		return value<10 ? "0"+value :""+value;
	}
	
	/**
	 * @return Returns the path of the temporary capture file in the application's "captured" folder,
	 *         creating the file if needed, or an empty string if it is not available.
	 */
	public final String getFilePath(){
		String filePath = "";
		try{
			if(sceneManager.context!=null){
		        File file = sceneManager.context.getDir("captured", Context.MODE_PRIVATE);
		        
		        File file2 = new File(file.getAbsolutePath() + File.separator +"temp.png");         	
		            // Creates an empty temp.png only when none exists, so an existing file is kept
		            // and its path reused.
		            if (!new File(file.getAbsolutePath() +File.separator +"temp.png").exists()) {
		               file2.createNewFile();
		            }
		            filePath = file2.getAbsolutePath();
			}
        }catch(Exception e){
   	     e.printStackTrace();
        }
		return filePath;		
	}
	public final int getInitX(){
		int x = 0;
		try{
			final int W = 0;
			// nextInt(4) yields 0 to 3, and only 1 and 2 have cases, so 0 and 3 fall to default
			// and half the spawns get a random x from 0 to screenWidth-1.
			switch(random.nextInt(4)){
			case 1:
				// With W = 0 this is minus half the region width, so a width of 100 gives -50,
				// left of the screen; case 2 with screenWidth 800 gives 850.
				initX =  (int) (W-(sceneManager.planeRegion.getWidth()/2-0));
				break;
			case 2:
				initX =  (int) (sceneManager.screenWidth +(sceneManager.planeRegion.getWidth()/2-W));
				break;
			default:
				initX = random.nextInt(sceneManager.screenWidth);
			}
			x = initX;
		}catch (OutOfMemoryError e) {	}
		catch (Exception e) {
			e.printStackTrace();
			// An OutOfMemoryError is swallowed and 0 is returned, but other exceptions reach the
			// caller after being printed.
			throw e;
		}
		return x;
	}
	public final int getInitY(){
		int y = 0;
		try{
			final int H = 0;
			int maxH = sceneManager.screenHeight;
			
			// Reads the initX left by the preceding getInitX call, so call that first: an x
			// strictly inside the screen puts y outside it vertically, while an off-screen x, or
			// exactly 0, gets any y.
			if(initX>0 && initX<sceneManager.screenWidth){
				switch(random.nextInt(2)){
				case 1:
					// A screenHeight of 480 and a region height of 80 give 500, and case 0 gives
					// -20.
					initY = (int)  (sceneManager.screenHeight +(sceneManager.planeRegion.getHeight()/4-H));
					break;
				case 0: 
					initY =  (int) (H-sceneManager.planeRegion.getHeight()/4);
				}
			}else{
				
				// Takes the floor of Math.random()*(maxH+1), so any integer from 0 to screenHeight
				// inclusive.
				initY =  (int)(Math.random()*(maxH - H + 1)) + H;
			}
			y = initY;
		}catch (OutOfMemoryError e) {	}
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return y;
	}
	
	public final  String getTimeFormat(long seconds) {
		// 125 seconds gives count 2 and sec 5, so "02:05"; counts above 99 keep all their digits,
		// so 6000 gives "100:00".
		int count = (int)(seconds / 60);
		int sec = (int)(seconds % 60);
		String timeFormat = formatNumber(count) +":"+formatNumber(sec);
		return timeFormat;		
	}
	
	public final void incrementTotalScore(final int score){
		try{
			sceneManager.totalScore += score;
			// Clamps at zero, so a total of 30 plus -50 becomes 0.
			if(sceneManager.totalScore<0)
				sceneManager.totalScore = 0;
			sceneManager.scoreText.setText(String.valueOf(sceneManager.totalScore));
			DebugFlags.setIntemidiateScore(sceneManager.totalScore);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Checks whether any plane exist on specified platform or not.
	 * @param platformNo is the number of platform to look for a plane existance
	 * @return if there is a plane on specified platform then true else false
	 */
	
	public final boolean isExistPlaneOnPlatform(Integer platformNo){
		boolean isExist = false;
		try{
			isExist = sceneManager.selectedSlots.contains(platformNo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return isExist;
	}
	
	public final void offLED(){
		try{
			for (LedSprite ledSprite : sceneManager.lightSprites) {
				// Shows tile 0 on every LED sprite, while onLED uses tile 1.
				ledSprite.setCurrentTileIndex(0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void onLED(){
		try{
			for (LedSprite ledSprite : sceneManager.lightSprites) {
				ledSprite.setCurrentTileIndex(1);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void playMusic(final MusicClip music){
		try{
			if(music!=null && DebugFlags.soundEnabled){
				// Playback happens later on the update thread, and nothing is queued when sound is
				// disabled.
				sceneManager.engine.runOnUpdateThread(new PlayMusicTask(this, music));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	public final void removePlatform(Integer platformNo){
		try{
			if(sceneManager.selectedSlots.contains(platformNo)){
				sceneManager.selectedSlots.remove(platformNo);
			}
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void saveScore(){
		try{
			// Stores the total under "total_score"; incrementTotalScore does not save, so this
			// call is needed to keep it.
			PrefUtils.setPrefrence(sceneManager.context, "total_score", sceneManager.totalScore);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public final void stopBackgroundMusic() {
		try{
			
			if(sceneManager.ambientMusic !=null && DebugFlags.soundEnabled){
				// Queued only if ambientMusic exists now, and the task reads it again when it
				// runs.
				sceneManager.engine.runOnUpdateThread(new StopMusicTask(this));					
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final synchronized void updateChildren(){
		if(sceneManager.engine!=null && sceneManager.hudLayer!=null)
			sceneManager.engine.runOnUpdateThread(new SortChildrenTask(this));
	}
}
