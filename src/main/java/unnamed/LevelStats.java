package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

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
		if (instance==null) {
			instance = new LevelStats();
		}
		LevelStats statsTemp = instance;
		setTotalPlaneParked(0);
		if (statsTemp.parkedCounts == null) {
			statsTemp.parkedCounts = new LinkedHashMap<Integer, Integer>();
		}
		statsTemp.parkedCounts.clear();
		for (int key = 1; key <= 10; key++) {
			statsTemp.parkedCounts.put(key, 0);
		}
		statsTemp.totalTime = statsTemp.getTotalTime(levelId);
		return statsTemp;
	}

	public final int clculateStar(final long startTimeStamp,final long triggerTimeStamp,final int energy, final int levelType) {
		final long milliFromTime = triggerTimeStamp-startTimeStamp;
		int star = 0;
		try{
			switch(levelType){
			case 1:{
				if(milliFromTime<=95){
					star = 3;
					return 3;
				}else if(milliFromTime<=120){
					star = 2;
				}else{
					star = 1;
				}
				if(energy>=2700 && star<=1){
					star+=2;
				}else if(energy>=2500){
					star+=1;
				}
				return star;
			}
			case 2:{
				if (totalPlaneParked < 16) {
					
					return 3;
				} else if (totalPlaneParked < 18) {
					return 2;
				}
				return 1;
			}
			
			case 3:
				return calculateStarsByTime(milliFromTime, energy);

			case 4:
				return calculateStarsByTime(milliFromTime, energy);
			
			case 5:{
				if (totalPlaneParked > 13) {
					return 3;
				} else if (totalPlaneParked > 10) {
					return 2;
				} else if (totalPlaneParked > 5) {
					return 1;
				}
				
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
				if (milliFromTime < 120 && star<=1) {
					star+=2;
				}
				else if(milliFromTime<180){
					star+=1;
				}
				break;
			
			case 7:{
				if(milliFromTime<=120){
					return 3;
				}else if(milliFromTime>120 && milliFromTime<=180){
					star=2;
				}else{
					star=1;
				}
				if (energy >= 2200 && star<=1) {
					star+=2;
				} else if (energy >= 2100) {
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
				if(milliFromTime <=240)
					return 3;
				else if(milliFromTime<=270)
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
				if(milliFromTime<=420){
					return 3;
				}else if(milliFromTime>420 && milliFromTime<=480){
					star=2;
				}else{
					star=1;
				}
				if (energy >= 7000 && star<=1) {
					star+=2;
				} else if (energy >= 6000) {
					star+=1;
				}
				return star;
			}
			case 13:{
				if(milliFromTime<=450){
					return 3;
				}else if(milliFromTime>450 && milliFromTime<=510){
					star=2;
				}else{
					star=1;
				}
				if (energy >= 7000 && star<=1) {
					star+=2;
				} else if (energy >= 6000) {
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
				if (energy >= 7500 && star<2) {
					star+=2;
				} else if (energy >= 7000) {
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
	
	

	private static int calculateStarsByTime(long milliFromTime, int energy) {
		int star;
		if (milliFromTime <= 120) {
			star = 3;
		} else {
			if (milliFromTime <= 180) {
				star = 2;
			} else {
				star = 1;
			}
			if (energy>=2700 && star<=1) {
				star+=2;
			} else if (energy>=2500) {
				star+=1;
			}
		}
		return star;
	}

	public final long getSeconds(final long triggerTimeStamp) {
		final long milliFromTime = Math.abs(totalTime-triggerTimeStamp);
		return milliFromTime;
	}

	/**
	 * This method returns the costant for time limit of a level.
	 * 
	 * @param levelId
	 *            : id for which to obtain corresponding time limit
	 * @return measured in seconds, 0 for levels without a time limit
	 */
	public final int getTotalTime(final int levelId) {
		int levelTotalPlaneParkedTime = 0;
		switch (levelId) {
		
		case 5:
		{
			levelTotalPlaneParkedTime = 120;
		}
			break;
			
		case 6:{
			levelTotalPlaneParkedTime = 240;
			break;
		}
			
		case 8: 
		{
			levelTotalPlaneParkedTime = 180;
		}
			break;
		case 9: 
		{
			levelTotalPlaneParkedTime = 300;
		}
			break;
		case 10:
		{
			levelTotalPlaneParkedTime = 480;
		}
			break;
			
		case 14:{
			levelTotalPlaneParkedTime = 300;
		}
		break;
			
		default:
			break;
		}
		return levelTotalPlaneParkedTime;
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
	 * @param energy
	 * 			  : Energy/LivePoint Calculated at the end of the game.
	 * @param levelId: Level ID
	 * @return 
	 *            false if execution(play) of level was not successful true if
	 *            execution(play) of level was successful
	 */
	public final boolean isLevelSuccess(final long startTimeStamp,final long triggerTimeStamp,final int energy, final int levelId) {
		final long milliFromTime = triggerTimeStamp-startTimeStamp;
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
				return (energy >= 4000 && milliFromTime <= 240);
				
			case 9:{
				if((energy>=5000 && milliFromTime<300)){
					return true;
				}else if((milliFromTime>=300 && energy<5000)){
					return false;
				}
				
				return false;
			}
			case 10:{
				if((energy>=7000 && milliFromTime<480)){
					return true;
				}else if((milliFromTime>=480 && energy<7000)){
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
	public final boolean isLevelComplete(final long startTimeStamp,final long triggerTimeStamp,final int energy, final int levelId) {
		final long milliFromTime = triggerTimeStamp-startTimeStamp;
		try{
			switch (levelId) {
			case 1:
				return totalPlaneParked >= 15;
			case 2: {
				return energy >= 2000;
			}
			case 3:
			case 4:
				return totalPlaneParked >= 18;

			case 5:
				return milliFromTime >= 120;
			case 7: 
				return totalPlaneParked >= 20;
			
			case 6:
				return energy >= 4000 || milliFromTime >= 240;
			
			
			case 8: {
				return milliFromTime >= 180;
			}
			case 9:{
				return energy >= 5000 || milliFromTime >= 300;
			}
			case 10:{
				return energy >= 7000 || milliFromTime >= 480;
			}
			case 11:
			case 12:
			case 13:
			{
				return totalPlaneParked >= 30;
			}
			case 14:{
				return milliFromTime >= 300;
			}
			case 15: {
				return energy>=10000 && milliFromTime>=600;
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
		int count = parkedCounts.get(key);
		parkedCounts.put(key, ++count);
		setTotalPlaneParked(getTotalPlaneParked()+1);
	}
	

	public static void setTotalPlaneParked(int totalPlaneParked) {
		LevelStats.totalPlaneParked = totalPlaneParked;
	}


}
