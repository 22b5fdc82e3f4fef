/*
 * Sets one pooled plane moving along a path from a randomly chosen start point. The constructor
 * picks that point, calls move once, then fixes the border values from screen and plane size. move
 * asks OffScreenSpawner for a path and turns its length into the first PathModifier argument,
 * using the target level and the score or parked count. It then replaces the plane's modifiers
 * with a new path modifier wrapped in the ease function.
 */
package unnamed;

import java.util.Random;

/**
 * {@link PathMover} this class moves the Aircraft to the parking
 * zone
 * 
 * */
public final class PathMover {
	
	/**
	 * Screen size less one and a half plane sizes, computed after move has run; e.g. an 800 wide
	 * screen and a 64 wide plane give 800 - 96 = 704.
	 */
	private final float borderX;
	private final float borderY;
	private PooledPlane entity;

	private PathModifier pathModifier;
	private Path path;
	private PathEntityModifier entityModifier;
	
	private Random random;
	
	/**
	 * Path length is divided by one of these, so a larger divisor gives a smaller value: a path of
	 * 1200 yields 60, 30 or 20.
	 */
	private final int slowDivisor = 20;
	private final int mediumDivisor = 40;
	private final int fastDivisor = 60;
	
	private final float baseSpeed = 1;
	private final float turnAngle = 45;
	
	private EaseFunction ease;
	
	private float startX;
	private float startY;

	public PathMover(PooledPlane pSprite) {
		entity = pSprite;
		random = new Random();
		EaseParameters param = new EaseParameters(baseSpeed, turnAngle);
		ease = new EaseFunction(param); 
		// r runs 0 to 3: 1 starts at half the plane width, 2 at x equal to the screen width, and 0
		// or 3 at a random x from 0 to screenWidth - 1.
		int r = random.nextInt(4);
		if (r == 1)
			startX = (getEntity().getWidth()/2);
		else if (r == 2)
			startX =  GameSceneManager.getInstance().screenWidth;
		else
			startX = random.nextInt(GameSceneManager.getInstance().screenWidth);
		
		// A start strictly inside the width picks a quarter of the plane height or the full screen
		// height with even odds; x of 0 or the full width instead draws y from 0 to screenHeight
		// inclusive.
		if (startX > 0 && startX < GameSceneManager.getInstance().screenWidth){
			if (random.nextInt(2) == 1){
				startY = getEntity().getHeight()/4;
			}else {
				startY = GameSceneManager.getInstance().screenHeight;
			}
		}else {
			startY = 0 + (int)(Math.random() * ((GameSceneManager.getInstance().screenHeight - 0) + 1)); 
		}
		
		move(startX, startY);
		borderX = GameSceneManager.getInstance().screenWidth - entity.getWidth() * 1.5f;
		borderY = GameSceneManager.getInstance().screenHeight - entity.getHeight() * 1.5f;
	}

	/**
	 * 
	 * gets the border X
	 * @return {@link Float}
	 */
	public final float getBorderX() {
		return borderX;
	}

	/**
	 * 
	 * gets the border y co-ordinate
	 * @return {@link Float}
	 */
	public final float getBorderY() {
		return borderY;
	}

	/**
	 * 
	 * gets the aircraft entity {@link PooledPlane}
	 * @return {@link PooledPlane}
	 */
	public final PooledPlane getEntity() {
		return entity;
	}
	
	/**
	 * use this method to move the aircraft from spawning point
	 * to the parking zone
	 * @param pToX
	 * <br> receives start x coordinate
	 * @param pToY
	 * <br> receives start y coordinate
	 * <br> pathFinder {@link OffScreenSpawner#getPath(float, float)}
	 */
	public final void move(float pToX, float pToY) {
		try{
			// ENGINE_SPEED
			float speed = 0;
			
			// get the path of the aircraft from the generation point to the park
			// location
			path = OffScreenSpawner.getPath(pToX, pToY);
			
			// Levels 1 to 5, 10 and 12 to 15 use the slow divisor, and 7 and 8 the medium one; any
			// other level leaves speed at 0.
			switch (DebugFlags.getCurrentTagetLevel()) {
				case 1 : 
					speed = (path.getLength()/slowDivisor);
					break;
				
				case 2 : 
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 3 : 
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 4 : 
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 5 : 
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 6 : 
					// Below 1500 the case falls through to the slow divisor; 1500 to 2999 uses
					// medium and 3000 or more fast, e.g. score 2000 gives length / 40.
					if(DebugFlags.getIntemidiateScore() >= 1500){
						if((DebugFlags.getIntemidiateScore() >= 1500) && (DebugFlags.getIntemidiateScore() < 3000)){
							speed = (path.getLength()/mediumDivisor);
							break;
						} else if(DebugFlags.getIntemidiateScore() >= 3000){
							speed = (path.getLength()/fastDivisor);
							break;
						}
					}
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 7 : 
					speed = (path.getLength()/mediumDivisor);
					break;
					
				case 8 :
					speed = (path.getLength()/mediumDivisor);
					break;
					
				case 9 :
					// Below 1200 is slow, 1200 to 2399 medium, 2400 to 3599 fast, and 3600 or more
					// divides by 70.
					if(DebugFlags.getIntemidiateScore() >= 1200){
						if((DebugFlags.getIntemidiateScore() >= 1200) && (DebugFlags.getIntemidiateScore() < 2400)){
							speed = (path.getLength()/mediumDivisor);
							break;
						}
						if((DebugFlags.getIntemidiateScore() >= 2400) && (DebugFlags.getIntemidiateScore() < 3600)){
							speed = (path.getLength()/fastDivisor);
							break;
						}
						if((DebugFlags.getIntemidiateScore() >= 3600)){
							speed = (path.getLength()/70);
							break;
						}
					}
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 10 :
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 11 :
					// Every parked count ends at the slow divisor in this case.
					if(LevelStats.getTotalPlaneParked() < 9){
						path.getLength();
					}
					if(LevelStats.getTotalPlaneParked() >= 9 && LevelStats.getTotalPlaneParked() < 18){
						path.getLength();
						speed = (path.getLength()/slowDivisor);
						break;
					}					
					if(LevelStats.getTotalPlaneParked() >= 18 && LevelStats.getTotalPlaneParked() < 27){
						path.getLength();
						speed = (path.getLength()/slowDivisor);
						break;
					}
					if(LevelStats.getTotalPlaneParked() >= 27){
						path.getLength();
					}
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 12 : 
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 13 :
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 14 :
					speed = (path.getLength()/slowDivisor);
					break;
					
				case 15 :
					speed = (path.getLength()/slowDivisor);
					break;
					
				default:
					break;
			}
			
			// Old modifiers are reset and dropped, then all of the plane's modifiers and update
			// handlers are cleared, so after a repeated move call only the new path modifier
			// remains.
			if (pathModifier != null) {
				pathModifier.reset();
				pathModifier = null;
			}
			if (entityModifier != null){
				entityModifier.reset();
				entityModifier = null;
			}
				
			pathModifier = new PathModifier(speed, path);
			entityModifier = new PathEntityModifier(ease, pathModifier);
			entity.clearEntityModifiers();
			entity.clearUpdateHandlers();
			entity.registerEntityModifier(entityModifier);
			}catch (Exception e) {
				e.printStackTrace();
			}
	}
}
