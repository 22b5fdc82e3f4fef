package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Random;

public final class GameUtility {
	private static final GameUtility instance = new GameUtility();
	static GameSceneManager gameContext;
	
	/** The value is used to hold the Reference of Initial x axis Co-ordinate of The Total Entity List.**/
	public int initX=0;
	public int initY=0;
	public long lifeDuration = 24*60*60;
	public long lifeDurationBackup = 24*60*60;
	protected long lifeDurationProtected = 24*60*60;
	protected long lifeOffset = -(24*60*60);
	public long intervalG = 24*60*60;
	public long intervalH = 24*60*60;
	public long intervalI = 24*60*60;
	public long intervalJ = 24*60*60;
	public long intervalK = 24*60*60;
	public long intervalL = 24*60*60;
	
	/**
	 * The value of variable is used for getting the randomized values.
	 */
	protected Random random = new Random();
	
	static public GameUtility getInstance(){
		gameContext = GameSceneManager.getInstance();
		return instance;
	}
	public final void addLifeIntoPref(){
	}
	public final void addPlatform(Integer currentIndex){
		gameContext.selectedSlots.add(currentIndex);
	}
	public final void detachEntity(final Entity entity){
		try{
			if (gameContext.hudLayer != null && entity != null && entity.hasParent()) {
				synchronized (entity) {
					gameContext.hudLayer.detachChild(entity);
				}
				Log.i("GameUtility:detachEntity():dynamicLayer", "After Total Children :" + gameContext.hudLayer.getChildCount());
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
		return value<10 ? "0"+value :""+value;
	}
	
	/**
	 * @return Returns the path of the temporary capture file in the application's "captured" folder,
	 *         creating the file if needed, or an empty string if it is not available.
	 */
	public final String getFilePath(){
		String filePath = "";
		try{
			if(gameContext.context!=null){
		        File file = gameContext.context.getDir("captured", Context.MODE_PRIVATE);
		        
		        File file2 = new File(file.getAbsolutePath() + File.separator +"temp.png");         	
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
			switch(random.nextInt(4)){
			case 1:
				initX =  (int) (W-(gameContext.planeRegion.getWidth()/2-0));
				break;
			case 2:
				initX =  (int) (gameContext.screenWidth +(gameContext.planeRegion.getWidth()/2-W));
				break;
			default:
				initX = random.nextInt(gameContext.screenWidth);
			}
			x = initX;
		}catch (OutOfMemoryError e) {	}
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return x;
	}
	public final int getInitY(){
		int y = 0;
		try{
			final int H = 0;
			int maxH = gameContext.screenHeight;
			
			if(initX>0 && initX<gameContext.screenWidth){
				switch(random.nextInt(2)){
				case 1:
					initY = (int)  (gameContext.screenHeight +(gameContext.planeRegion.getHeight()/4-H));
					break;
				case 0: 
					initY =  (int) (H-gameContext.planeRegion.getHeight()/4);
				}
			}else{
				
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
		int count = (int)(seconds / 60);
		int sec = (int)(seconds % 60);
		String timeFormat = formatNumber(count) +":"+formatNumber(sec);
		return timeFormat;		
	}
	
	public final void incrementTotalScore(final int score){
		try{
			gameContext.spareCount += score;
			if(gameContext.spareCount<0)
				gameContext.spareCount = 0;
			gameContext.scoreText.setText(String.valueOf(gameContext.spareCount));
			DebugFlags.setIntemidiateScore(gameContext.spareCount);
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
			isExist = gameContext.selectedSlots.contains(platformNo);
		}catch(Exception e){
			e.printStackTrace();
		}
		return isExist;
	}
	
	public final void offLED(){
		try{
			for (LedSprite ledSprite : gameContext.lightSprites) {
				ledSprite.setCurrentTileIndex(0);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void onLED(){
		try{
			for (LedSprite ledSprite : gameContext.lightSprites) {
				ledSprite.setCurrentTileIndex(1);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void playMusic(final MusicClip music){
		try{
			if(music!=null && DebugFlags.soundEnabled){
				gameContext.engine.runOnUpdateThread(new PlayMusicTask(this, music));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	public final void removePlatform(Integer platformNo){
		try{
			if(gameContext.selectedSlots.contains(platformNo)){
				gameContext.selectedSlots.remove(platformNo);
			}
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final void saveScore(){
		try{
			PrefUtils.setPrefrence(gameContext.context, "total_score", gameContext.spareCount);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public final void stopBackgroundMusic() {
		try{
			
			if(gameContext.ambientMusic !=null && DebugFlags.soundEnabled){
				gameContext.engine.runOnUpdateThread(new StopMusicTask(this));					
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public final synchronized void updateChildren(){
		if(gameContext.engine!=null && gameContext.hudLayer!=null)
			gameContext.engine.runOnUpdateThread(new SortChildrenTask(this));
	}
}
