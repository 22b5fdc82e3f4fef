package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Single shared instance. totalPlaneParked is static, so it is also reset by newInstance and
 * setTotalPlaneParked.
 */
public final class LevelStats  {
	private static int totalPlaneParked = 0;
	private Map<Integer, Integer> parkedCounts;
	private int totalTime;
	private static LevelStats instance;

	private LevelStats() {
	}

	public static int getTotalPlaneParked() {
		return totalPlaneParked;
	}
	
	/**
	 * This method returns the shared instance of {@link LevelStats}. It will
	 * reset all the data and map ids 1 to 10 and their respective plane count
	 * with zeroes.
	 * 
	 * @param levelId
	 *            : id of level for which to obtain {@link LevelStats}
	 * @return instance of {@link LevelStats}
	 */
	public static LevelStats newInstance(final int levelId) {
		// Always returns the same object, so every earlier reference sees the reset counts.
		if (instance==null) {
			instance = new LevelStats();
		}
		setTotalPlaneParked(0);
		if (instance.parkedCounts == null) {
			instance.parkedCounts = new LinkedHashMap<Integer, Integer>();
		}
		instance.parkedCounts.clear();
		// Keys 1 to 10 are prefilled with 0 so parkPlane and isLevelSuccess can unbox get()
		// without a null.
		for (int key = 1; key <= 10; key++) {
			instance.parkedCounts.put(key, 0);
		}
		instance.totalTime = instance.getTotalTime(levelId);
		return instance;
	}

	/**
	 * Returns 0 to 3 stars. Elapsed is the timestamp difference and is compared against seconds
	 * thresholds. Unknown levels give 0.
	 */
	public final int clculateStar(final long startTimeStamp,final long triggerTimeStamp,final int score, final int levelId) {
		final long elapsedSeconds = triggerTimeStamp-startTimeStamp;
		int star = 0;
		try{
			switch(levelId){
			case 1:{
				if(elapsedSeconds<=95){
					star = 3;
					return 3;
				}else if(elapsedSeconds<=120){
					star = 2;
				}else{
					star = 1;
				}
				// Score lifts the time rating. At 130 s (1 star), 2700 gives 3 and 2600 gives 2.
				// At 100 s (2 stars), 2500 gives 3.
				if(score>=2700 && star<=1){
					star+=2;
				}else if(score>=2500){
					star+=1;
				}
				return star;
			}
			case 2:{
				// Fewer parked planes earn more stars here, unlike levels 5, 8 and 14.
				if (totalPlaneParked < 16) {
					
					return 3;
				} else if (totalPlaneParked < 18) {
					return 2;
				}
				return 1;
			}
			
			case 3:
				return calculateStarsByTime(elapsedSeconds, score);

			case 4:
				return calculateStarsByTime(elapsedSeconds, score);
			
			case 5:{
				if (totalPlaneParked > 13) {
					return 3;
				} else if (totalPlaneParked > 10) {
					return 2;
				} else if (totalPlaneParked > 5) {
					return 1;
				}
				
				// Level 5 can give 0 stars when 5 or fewer planes were parked.
				return 0;
			}
			
			case 6:
				if(totalPlaneParked<30){
					return 3;
				}else if(totalPlaneParked<33){
					star=2;
				}else{
					star=1;
				}
				// Only this level breaks out to the cap below. All others return directly.
				if (elapsedSeconds < 120 && star<=1) {
					star+=2;
				}
				else if(elapsedSeconds<180){
					star+=1;
				}
				break;
			
			case 7:{
				if(elapsedSeconds<=120){
					return 3;
				}else if(elapsedSeconds>120 && elapsedSeconds<=180){
					star=2;
				}else{
					star=1;
				}
				if (score >= 2200 && star<=1) {
					star+=2;
				} else if (score >= 2100) {
					star+=1;
				}
				return star;
			}
			case 8:{
				if (totalPlaneParked > 30) {
					return 3;
				} else if (totalPlaneParked >20) {
					return 2;
				}
				return 1;
			}
			case 9:{
				if(elapsedSeconds <=240)
					return 3;
				else if(elapsedSeconds<=270)
					return 2;
				return 1;
			}
			case 10:{
				if(totalPlaneParked<70){
					return 3;
				}
				else if(totalPlaneParked<80){
					return 2;
				}
				return 1;
			}
			case 11:
			case 12:{
				if(elapsedSeconds<=420){
					return 3;
				}else if(elapsedSeconds>420 && elapsedSeconds<=480){
					star=2;
				}else{
					star=1;
				}
				if (score >= 7000 && star<=1) {
					star+=2;
				} else if (score >= 6000) {
					star+=1;
				}
				return star;
			}
			case 13:{
				if(elapsedSeconds<=450){
					return 3;
				}else if(elapsedSeconds>450 && elapsedSeconds<=510){
					star=2;
				}else{
					star=1;
				}
				if (score >= 7000 && star<=1) {
					star+=2;
				} else if (score >= 6000) {
					star+=1;
				}
				return star;
			}
			case 14:{
				if(totalPlaneParked>35){
					return 3;
				}else if(totalPlaneParked>30){
					star=2;
				}else{
					star=1;
				}
				// star<2 here means the same as star<=1 in the other levels.
				if (score >= 7500 && star<2) {
					star+=2;
				} else if (score >= 7000) {
					star+=1;
				}
				return star;
			}
			case 15:{
				if(totalPlaneParked < 35)
					return 3;
				else if(totalPlaneParked < 40){
					return 2;
				}
				return 1;
			}
			}
			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		if(star>3 )
			star = 3;
		return star;
	}
	
	

	/**
	 * Within 120 s the result is 3 whatever the score. Otherwise the score bonus works as in level
	 * 1.
	 */
	private static int calculateStarsByTime(long elapsedSeconds, int score) {
		int star;
		if (elapsedSeconds <= 120) {
			star = 3;
		} else {
			if (elapsedSeconds <= 180) {
				star = 2;
			} else {
				star = 1;
			}
			if (score>=2700 && star<=1) {
				star+=2;
			} else if (score>=2500) {
				star+=1;
			}
		}
		return star;
	}

	/**
	 * Absolute distance from the level's time limit: limit 120 and 45 gives 75. For levels without
	 * a limit it is the absolute value of the timestamp.
	 */
	public final long getSeconds(final long triggerTimeStamp) {
		return Math.abs(totalTime-triggerTimeStamp);
	}

	/**
	 * This method returns the costant for time limit of a level.
	 * 
	 * @param levelId
	 *            : id for which to obtain corresponding time limit
	 * @return measured in seconds, 0 for levels without a time limit
	 */
	public final int getTotalTime(final int levelId) {
		// Only levels 5, 6, 8, 9, 10 and 14 have a limit.
		int timeLimit = 0;
		switch (levelId) {
		
		case 5:
		{
			timeLimit = 120;
		}
			break;
			
		case 6:{
			timeLimit = 240;
			break;
		}
			
		case 8: 
		{
			timeLimit = 180;
		}
			break;
		case 9: 
		{
			timeLimit = 300;
		}
			break;
		case 10:
		{
			timeLimit = 480;
		}
			break;
			
		case 14:{
			timeLimit = 300;
		}
		break;
			
		default:
			break;
		}
		return timeLimit;
	}
	
	/**
	 * This method does the necessary checks on level parameters like time and
	 * plane count and determines whether execution of current level was
	 * successful or not.
	 * 
	 * @param startTimeStamp
	 *            : time at which the current level started
	 * @param triggerTimeStamp
	 *            : time at which the current level ended
	 * @param score
	 * 			  : score at the end of the game.
	 * @param levelId: Level ID
	 * @return 
	 *            false if execution(play) of level was not successful true if
	 *            execution(play) of level was successful
	 */
	public final boolean isLevelSuccess(final long startTimeStamp,final long triggerTimeStamp,final int score, final int levelId) {
		final long elapsedSeconds = triggerTimeStamp-startTimeStamp;
		try{
			switch (levelId) {
			case 1:
				return true;
			case 2: {
				return true;
			}
			case 3: {
				if ((totalPlaneParked >= 5)) {
					int checker = 0;
					for (int i = 1; i <= 5; i++) {
						// Relies on newInstance having prefilled keys 1 to 5. A missing key would
						// fail on unboxing.
						checker += parkedCounts.get(i);
					}
					if ((checker) >= 10) {
						return true;
					}
				}
				return false;
			}
			case 4: {
				if ((totalPlaneParked >= 18)) {
					int checker = 0;
					for (int i = 6; i <=	10; i++) {
						checker += parkedCounts.get(i);
					}
					if ((checker) >= 10) {
						return true;
					}
				}
				return false;
			}
			case 5:
				return true;
			case 7:{
				if (totalPlaneParked >= 20) {
					int checker = 0;
					for (int i = 6; i <=	10; i++) {
						checker += parkedCounts.get(i);
					}
					// Succeeds only if every parked plane has a color id from 6 to 10.
					if ((checker) == totalPlaneParked) {
						return true;
					}
				}
				return false;
			}
			case 8: {
				return true;
			}
			case 6:
				return (score >= 4000 && elapsedSeconds <= 240);
				
			case 9:{
				// Strictly before 300 s: a score of 5000 at exactly 300 s fails.
				if((score>=5000 && elapsedSeconds<300)){
					return true;
				}else if((elapsedSeconds>=300 && score<5000)){
					return false;
				}
				
				return false;
			}
			case 10:{
				if((score>=7000 && elapsedSeconds<480)){
					return true;
				}else if((elapsedSeconds>=480 && score<7000)){
					return false;
				}
				
				return false;
			}
			case 11:
			case 12: 
			case 13:
			case 14:
			case 15:{
				return true;
			}
			
			default:
				return false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * Decides when the level ends. isLevelSuccess decides whether it was passed.
	 */
	public final boolean isLevelComplete(final long startTimeStamp,final long triggerTimeStamp,final int score, final int levelId) {
		final long elapsedSeconds = triggerTimeStamp-startTimeStamp;
		try{
			switch (levelId) {
			case 1:
				return totalPlaneParked >= 15;
			case 2: {
				return score >= 2000;
			}
			case 3:
			case 4:
				return totalPlaneParked >= 18;

			case 5:
				return elapsedSeconds >= 120;
			case 7: 
				return totalPlaneParked >= 20;
			
			case 6:
				return score >= 4000 || elapsedSeconds >= 240;
			
			
			case 8: {
				return elapsedSeconds >= 180;
			}
			case 9:{
				return score >= 5000 || elapsedSeconds >= 300;
			}
			case 10:{
				return score >= 7000 || elapsedSeconds >= 480;
			}
			case 11:
			case 12:
			case 13:
			{
				return totalPlaneParked >= 30;
			}
			case 14:{
				return elapsedSeconds >= 300;
			}
			case 15: {
				// Both conditions are needed here, unlike levels 6, 9 and 10 where either ends the
				// level.
				return score>=10000 && elapsedSeconds>=600;
			}
			
			default:
				return false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return false;
		
	}

	/**
	 * This method will increment the count for parked plane in system.
	 * 
	 * @param key
	 *            : plane assigned color id
	 */
	public final void parkPlane(final Integer key) {
		// A key outside 1 to 10 has no entry and throws on unboxing. Both the per-color count and
		// the static total rise by one.
		int count = parkedCounts.get(key);
		parkedCounts.put(key, ++count);
		setTotalPlaneParked(getTotalPlaneParked()+1);
	}
	

	public static void setTotalPlaneParked(int totalPlaneParked) {
		LevelStats.totalPlaneParked = totalPlaneParked;
	}


}
