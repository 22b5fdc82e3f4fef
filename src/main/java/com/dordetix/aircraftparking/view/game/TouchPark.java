/*
 * Runs one level of the aircraft-parking game as an AndEngine activity on a fixed 1280x720
 * landscape camera. After the engine, resources and a loading screen are built, a half-second
 * timer starts the level: initScene must run before startGame. Timers then spawn planes, check
 * collisions and test for level end through the static helpers that take the activity. The player
 * presses a plane and drags a path: onAreaTouched collects points, drawLine draws red segments
 * that turn green once a segment crosses a free platform, and moveAircraft flies the plane along
 * the path on release. A crash, a pooled-plane hit or level end goes through gameOver to a fail or
 * success HUD, with Facebook and Twitter sharing. State is shared through the GameSceneManager and
 * GameUtility singletons, the planes list and aircraftCounter, and removeHandlers and setHandlers
 * pair up around every pause.
 */
package com.dordetix.aircraftparking.view.game;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.flurry.android.FlurryAgent;
import com.dordetix.aircraftparking.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.andengine.ui.activity.BaseGameActivity;

import unnamed.BillingInventory;
import unnamed.DebugFlags;
import unnamed.LifeManager;
import unnamed.OffScreenSpawner;
import unnamed.PrefUtils;
import unnamed.AlertHelper;
import unnamed.NetworkChecker;
import unnamed.TwitterHelper;
import unnamed.Plane;
import unnamed.PlaneAllocator;
import unnamed.PooledPlane;
import unnamed.GameUtility;
import unnamed.LevelStats;
import unnamed.PlanePool;
import unnamed.PathMover;
import unnamed.GameSceneManager;
import unnamed.TwitterShareHandler;
import unnamed.EngineRestartTask;
import unnamed.AircraftRemover;
import unnamed.CollisionAnimator;
import unnamed.PathWaypointListener;
import unnamed.LevelTimerHandler;
import unnamed.PeriodicTimerHandler;
import unnamed.LevelCompleteChecker;
import unnamed.RotationModifierListener;
import unnamed.FacebookLoginCallback;
import unnamed.ParkTimerTask;
import unnamed.PlaneModifierListener;
import unnamed.PlatformLoopListener;
import unnamed.ReturnToLevelsButton;
import unnamed.RestartLevelButton;
import unnamed.CaptureMessageRunnable;
import unnamed.ShareTwitterButton;
import unnamed.LevelCompleteButton;
import unnamed.ReplayButton;
import unnamed.LevelResetButton;
import unnamed.FacebookSharePictureCallback;
import unnamed.ShareTwitterMenuButton;
import unnamed.ScreenCaptureListener;
import unnamed.LevelStartTimerListener;
import unnamed.PauseButton;
import unnamed.NextEnvironmentButton;
import unnamed.SoundToggleButton;
import unnamed.ResumeButton;
import unnamed.HomePauseButton;
import unnamed.PendingAction;
import unnamed.PlaneEntity;
import unnamed.Level;
import unnamed.Engine;
import unnamed.TouchEngine;
import unnamed.GameCamera;
import unnamed.Scene;
import unnamed.TimerHandler;
import unnamed.EngineOptions;
import unnamed.ScreenOrientation;
import unnamed.WakeLockOptions;
import unnamed.FillResolutionPolicy;
import unnamed.EntityLayer;
import unnamed.ScaleModifier;
import unnamed.LoopModifier;
import unnamed.PathMoveModifier;
import unnamed.Path;
import unnamed.RotationModifier;
import unnamed.FadeModifier;
import unnamed.SequenceModifier;
import unnamed.LineShape;
import unnamed.LedSprite;
import unnamed.AreaTouchListener;
import unnamed.TouchArea;
import unnamed.TouchScene;
import unnamed.AnimatedSpriteEntity;
import unnamed.ButtonSprite;
import unnamed.ScreenCapture;
import unnamed.HudLayer;
import unnamed.TouchEvent;
import unnamed.FontAsset;
import unnamed.FontFactory;
import unnamed.TextureOptions;
import unnamed.GameTexture;
import unnamed.TextureRegionFactory;
import unnamed.HudText;
import unnamed.ResourcesCallback;
import unnamed.SceneCallback;
import unnamed.PopulateCallback;

/**
 * The activity is its own area touch listener: startGame registers it on the touch scene, so every
 * touch on a plane rectangle or the pause button arrives in onAreaTouched. Timer, modifier and
 * button classes reach its private state through the static helpers below, which take the activity
 * as their first argument.
 */
public class TouchPark

extends BaseGameActivity implements AreaTouchListener{
	
	/**
	 * Set by gameOver and passed to setGameOverScene, where true builds the fail HUD and false
	 * builds the success HUD.
	 */
	boolean gameFailed;
	
	/**
	 * Both are fixed at 1280 and 720 in onCreateEngineOptions whatever the device reports. All
	 * layout positions, off-screen tests and the spacing threshold are in these camera units.
	 */
	public int screenHeight,screenWidth;
	public GameCamera camera;
	
	
	public GameSceneManager sceneManager;

	public GameUtility gameUtility;

	public BillingInventory inventory;

	/** The entry for the current level */
	public Level level;

	public boolean hudSetUp;
	private PlaneAllocator planeAllocator;

	private PlanePool planePool;
	/**
	 * touchStartX and touchStartY hold the last point recorded for the path being drawn. Each
	 * ACTION_MOVE interpolates from them to the new touch and then overwrites them with that
	 * touch.
	 */
	private float touchStartX,touchStartY,touchX,touchY;
	/**
	 * Set in initScene to screenWidth / 7 with integer division, so 1280 / 7 = 182. Two unparked
	 * planes closer than this on both axes switch to tile 1 in updateTileIndexes.
	 */
	private int spacingThreshold;
	public NetworkChecker networkChecker;

	public LevelStats levelStats ;

	/** Planes on the scene */
	private LinkedList<PlaneEntity> planes;
	/** Velocity divider for newly added planes */
    private int spawnInterval =70;
    
    /**
     * These are static, so their values outlive one activity until resetAll puts back 6 and 4.
     * checkStageTriggers lowers them mid-level on some levels.
     */
    public static int maxSpawnDelay = 6;
    public static int minSpawnDelay = 4; 
    
    /**
     * Upper bound for aircraftCounter. Once the counter reaches it, addAircraft and addIndicator
     * do nothing. resetAll puts it back to 5 and incrementMaxAircraft raises it.
     */
    private int maxAircraft = 5;
	
    /**
     * theme and levelNumber are read from the launching intent's extras in onCreateScene, and
     * Bundle.getInt gives 0 when an extra is absent. levelNumber picks the plane pool in initScene
     * and is passed to LevelStats for success and stars.
     */
    public static int theme;
    public static int levelNumber;
    
    /** flag to notify that spawning has been paused */
    private boolean spawnPaused = false;
    /** flag to notify that level is completable */
    private boolean levelCompletable;
    /** flag to notify that movement has been started */
    private boolean gameStarted = false;
    /** Tag identifying this class */
    private final String logTag= "** TOUCHPARK GAME **";

	/**
	 * gameOver checks and sets this flag, so its body runs only once per activity. isOutOfBounds
	 * also returns it when its own check throws.
	 */
	private boolean gameOverShown;
	/**
	 * True from ACTION_DOWN until ACTION_UP. ACTION_MOVE adds points all the time but calls
	 * drawLine only while this flag holds.
	 */
	private boolean touchDrawing = false;
	
	/**
	 * transitioning stops showPauseMenu and showGameNotification from stacking while one is on
	 * screen; clearTransitioning lowers it again. The two stage flags make each step in
	 * checkStageTriggers fire at most once per activity.
	 */
	private boolean transitioning,stageOneTriggered,stageTwoTriggered;
	private AlertHelper alertHelper;
    
    // HUD
 	private GameTexture mainTexture;
 	private HudText backgroundRegion;
 	private ButtonSprite backgroundSprite;
 	private FontAsset fontAsset;
 	private GameTexture fontTexture;
 	private HudLayer loadingText;
 	/** Pooled plane the last checked aircraft collided with */
 	private ButtonSprite collidedPooledPlane;
 	/**
 	 * Created and attached to the game-over scene in setGameSucessSceneHUD. captureScreen uses it,
 	 * so a capture works only after that HUD has been built.
 	 */
 	private ScreenCapture screenCapture;
 	/**
 	 * Computed in gameOver and passed through setGameOverScene to getLevelFailedMessage, where it
 	 * chooses between some level-specific messages.
 	 */
 	private boolean lifeLost;
	/**
	 * Static and created in onCreate. onResume shows it while the Twitter token is saved, and
	 * onPause dismisses it if it is still showing.
	 */
	public static ProgressDialog progressDialog;
	

	/**
	 * Holds this instance. shareOnFacebook passes it to LoginManager, and getActivity returns it
	 * to helper classes.
	 */
	private TouchPark activity;
	
	private CallbackManager callbackManager;
	private ShareDialog shareDialog;
	/**
	 * Built at field initialisation with this activity. onResume hands it to
	 * TwitterHelper.saveAuthentication, and getShareHandler exposes it.
	 */
	private Handler shareHandler = new TwitterShareHandler(this);
	/**
	 * Filled in onCreate from ShareDialog.canShow for link content. When false, shareOnFacebook
	 * only records the action in pendingAction.
	 */
	private boolean canShareDialog;
	
	/**
	 * Bundle key under which onSaveInstanceState stores pendingAction's enum name and onCreate
	 * reads it back.
	 */
	private final String pendingActionKey = "com.facebook.samples.hellofacebook:PendingAction";
	/**
	 * Survives activity re-creation through the saved bundle, because onCreate restores it with
	 * PendingAction.valueOf.
	 */
	private PendingAction pendingAction = PendingAction.NONE;
	private FacebookCallback<LoginResult> loginCallback = new FacebookLoginCallback(this);
	private FacebookCallback<Sharer.Result> shareCallback = new FacebookSharePictureCallback(this);
		
	/**
	 * Share on facebook
	 */
	public static void shareOnFacebook(TouchPark activity)
	{
		// With a current access token, pendingAction is set to POST_PHOTO just before the switch,
		// so the POST_PHOTO branch runs. Both branches build the same link content with the app
		// name, a description and the store URL.
		if(AccessToken.getCurrentAccessToken() != null)
		{
			activity.pendingAction = PendingAction.POST_PHOTO;
			if(AccessToken.getCurrentAccessToken() != null)
		      {
		        switch(activity.pendingAction){
		            case POST_STATUS_UPDATE:
		            	ShareLinkContent linkContent = new ShareLinkContent.Builder()
	                    .setContentTitle(activity.getApplicationInfo().name)
	                    .setContentDescription("Get Aircraft Parking on the Play Store. See screenshots and ratings, and read customer reviews.")
	                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dordetix.aircraftparking"))
	                    .build();
		                // If the share dialog cannot be shown, the action stays recorded in
		                // pendingAction, which onSaveInstanceState persists.
		                if (activity.canShareDialog) {
		                    activity.shareDialog.show(linkContent);
		                } else {
		                	activity.pendingAction = PendingAction.POST_STATUS_UPDATE;
		                }
		                break;
		            case POST_PHOTO:

		            	ShareLinkContent linkContent1 = new ShareLinkContent.Builder()
	                    .setContentTitle(activity.getApplicationInfo().name)
	                    .setContentDescription("Get Aircraft Parking on the Play Store. See screenshots and ratings, and read customer reviews.")
	                    .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.dordetix.aircraftparking"))
	                    .build();
		                if (activity.canShareDialog) {
		                    activity.shareDialog.show(linkContent1);
		                } else {
		                	activity.pendingAction = PendingAction.POST_PHOTO;
		                }
		                break;
		            default:
		                break;
		        }
		      }else{
					// Without a token, publish permission is requested. The result reaches
					// loginCallback through callbackManager, which onActivityResult feeds.
					LoginManager.getInstance().logInWithPublishPermissions(activity.activity,Arrays.asList("publish_actions"));
				}
		}else{
			// The outer branch for a missing token asks for the same publish permission as the
			// inner one.
			LoginManager.getInstance().logInWithPublishPermissions(activity.activity, Arrays.asList("publish_actions"));
		}
	}


    /**
     * Handles one touch gesture on a plane. ACTION_DOWN picks the plane and starts fresh point
     * lists, ACTION_MOVE appends points and draws segments, and ACTION_UP launches the plane along
     * its path. Returns true to consume handled events. Returns false for the pause button and
     * when an Exception or OutOfMemoryError escapes the switch.
     */
    @Override
	public boolean onAreaTouched(TouchEvent e, TouchArea area, float pX,float pY) {
	 	try {
	 		
	 		// Pause-button touches return false before the switch, so this listener never consumes
	 		// them.
	 		if(area==sceneManager.pauseButton)
  	 		{
  	 			
	 			return false;
	 		}
  	 		
			switch (e.getAction()) {
			case MotionEvent.ACTION_UP:
				try {
					// activePlane was set by the preceding ACTION_DOWN. A parked plane is not
					// moved. moveAircraft itself needs the move flag that only ACTION_MOVE sets,
					// so a tap without a drag launches nothing.
					PlaneEntity o = activePlane;
					touchDrawing = false;
					if (o != null) {
						
						if (!o.isParked()) {
								
							moveAircraft(o);
							o.setMoveAircraft(false);
						}
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				break;
			case MotionEvent.ACTION_DOWN:
				// Every press first drops the previous point lists and the active plane. If the
				// press is not on a plane, the later ACTION_MOVE events find xPositions null and
				// record nothing.
				sceneManager.xPositions = null;
				 sceneManager.yPositions = null;
				 sceneManager.lineHolder = null;
				 activePlane = null;
				 

				try {
					touchDrawing = true; 
					// addAircraft stores the PlaneEntity as user data on each plane rectangle it
					// registers, and this line reads it back.
					LedSprite ledSprite = (LedSprite) area;
					PlaneEntity bodyData = (PlaneEntity) ledSprite.getUserData();
						

					if(bodyData!=null){
						// A plane that had claimed a platform releases it and gets parking code
						// 54254, so redrawing its path can claim a platform again.
						if(gameUtility.isExistPlaneOnPlatform(bodyData.getParkingCode())){
							
							gameUtility.removePlatform(bodyData.getParkingCode());
							bodyData.setParkingCode(54254);
						}
						
						// if plane is already parked then return 
						if(bodyData.isParked()){ return false; }
						
						// if plane has been touched then clear and draw as new
						if(bodyData.isTouched()){
							// Touching a plane that already has a path erases its drawn segments.
							// A first touch only marks the plane as touched.
							clearPath(bodyData);	// clear line drawn
						}else{
							
							bodyData.setTouched(true);
						}
						
						activePlane = bodyData;

						//--------- Prepare arrays ---------------------------------------------
						 sceneManager.xPositions = new ArrayList<Float>();
						 // New lists for each gesture. The plane keeps references to the same
						 // lists, so drawLine and moveAircraft see every point ACTION_MOVE
						 // appends. The clear calls run on lists that are already empty.
						 sceneManager.yPositions = new ArrayList<Float>();
						 sceneManager.lineHolder = new ArrayList<LineShape>();
						 sceneManager.xPositions.clear();
						 sceneManager.yPositions.clear();
						 sceneManager.lineHolder.clear();
						
						// The press point is only remembered as the start, not appended. The first
						// point enters the lists on the first ACTION_MOVE.
						touchStartX = e.getX();
						touchStartY = e.getY();
						//------- Reset last angle ----------------------------------
						bodyData.setLastAngleSet(false);
						//-------- Setting new values --------------------
						bodyData.setLineHolder(sceneManager.lineHolder);
						bodyData.setxCoordinates(sceneManager.xPositions);
						bodyData.setyCoordinates(sceneManager.yPositions);
						bodyData.setLineColorChanged(false);
						// Resetting the line colour lets drawLine draw again, and code 100 stays
						// until checkPlatformCollision assigns a real platform index. Clearing the
						// move flag keeps a bare tap from launching the plane.
						bodyData.setParkingCode(100);
						bodyData.setMoveAircraft(false);
					}
				} catch (Exception e1) {
					
					e1.printStackTrace();
				}

				break;

			case MotionEvent.ACTION_MOVE:

				
				try {

					PlaneEntity o1 = activePlane;
					if (o1 != null) {
						if ( sceneManager.xPositions != null) {
							// Fill the gap with interpolated points when the touch
							// moved more than 4 pixels since the last point
							touchX = e.getX();
							touchY = e.getY();
							// If the finger moved more than 4 units on either axis since the last
							// point, the gap is filled with points at fractions 0, 0.1, 0.2 and so
							// on of the step. For example, moving from (100, 100) to (120, 100)
							// adds x = 100, 102, 104 and so on at y = 100. The first of these
							// repeats the previous point.
							float checkedXDiff = Math.abs(touchX - touchStartX);
							float checkedYDiff = Math.abs(touchY - touchStartY);
							if (checkedXDiff > 4 || checkedYDiff > 4) {

								float xMultiplier = touchX - touchStartX;
								float yMultiplier = touchY - touchStartY;
								float i = 0;
								while (i <= 1) {
									float newTouchX = touchStartX + (i
											* xMultiplier);
									float newTouchY = touchStartY + (i
											* yMultiplier);
									 sceneManager.xPositions
											.add(newTouchX);
									 sceneManager.yPositions
											.add(newTouchY);
									
									
									// drawLine runs after every interpolated point, so a long jump
									// is drawn as several short segments and each one is tested
									// against the platforms.
									if (touchDrawing) {
										drawLine(o1);
									}
									
									i += 0.1;
								}

							} else {
								
								 // Small moves of 4 units or less on both axes append the raw
								 // touch point without interpolation.
								 sceneManager.xPositions
										.add(touchX);
								 sceneManager.yPositions
										.add(touchY);
								
								if (touchDrawing) {
									drawLine( o1);
								}
							}

							// The newest touch becomes the start for the next move, so
							// interpolation always bridges only the latest step.
							touchStartX = touchX;
							touchStartY = touchY;
							// Marks that the path now has points. moveAircraft checks this flag on
							// ACTION_UP.
							o1.setMoveAircraft(true);
							
						}
					}

				} catch (Exception e2) {
				}

				break;
			}

			// Every action handled without an escaping error consumes the touch.
			return true;

	 	} catch (OutOfMemoryError error) {
	 		System.out.println("Touch park class :: ERROR occur at onAreaTouched "+error.getMessage());
	 	} catch (Exception ex) {
	 		System.out.println("Touch park class :: Exception occur at On Area Touched :: "+ex.getMessage());
	 		ex.printStackTrace();
	 	}
		return false;
	}

	

	/**
	 * The Facebook SDK is initialised before the CallbackManager and LoginManager are used, and
	 * the login callback is registered on that manager. A saved bundle brings back the pending
	 * share action. The share dialog is wired to the same callbackManager, which onActivityResult
	 * feeds.
	 */
	@Override
	public void onCreate(Bundle pSavedInstanceState) {

		
		super.onCreate(pSavedInstanceState);
		networkChecker = new NetworkChecker(this);
		
		
		alertHelper = new AlertHelper();
		progressDialog = new ProgressDialog(this);
		activity = this;

		FacebookSdk.sdkInitialize(getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, loginCallback);

		
		if(pSavedInstanceState != null){
			pendingAction = PendingAction.valueOf(pSavedInstanceState.getString(pendingActionKey));
		}
		
		canShareDialog = ShareDialog.canShow(ShareLinkContent.class);
		
		shareDialog = new ShareDialog(activity);
		shareDialog.registerCallback(callbackManager, shareCallback);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Builds the engine on the options returned by onCreateEngineOptions.
		return new TouchEngine(pEngineOptions, 90);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {

		EngineOptions engineOptions = null;

		try {

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			
			// The camera size is fixed here, and FillResolutionPolicy stretches it over the device
			// surface. Every coordinate in this activity is therefore in 1280x720 units.
			screenWidth = 1280;
			screenHeight = 720;

			 camera = new GameCamera(0, 0, screenWidth, screenHeight);
			 // Full screen, fixed landscape, multisampling requested, screen kept on, and both
			 // music and sound enabled.
			 engineOptions=new EngineOptions(true,ScreenOrientation.LANDSCAPE_FIXED,new FillResolutionPolicy(),camera);
			 engineOptions.getRenderOptions().getConfigChooserOptions().setRequestedMultiSampling(true);
			 engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
			 engineOptions.getAudioOptions().setNeedsMusic(true);
			 engineOptions.getAudioOptions().setNeedsSound(true);
			// ----- Set default camera values to compute circle path -----
			OffScreenSpawner.setCameraWidth(screenWidth);
			OffScreenSpawner.setCameraHeight(screenHeight);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}

		// Null is returned if building the options threw.
		return engineOptions;
	}

	@Override
	public void onCreateResources(
			ResourcesCallback pOnCreateResourcesCallback) {
		
		// prepareManager has to run before getInstance so the singleton holds this engine, camera
		// and activity. sceneManager and gameUtility are then ready for every later callback,
		// including onCreateScene.
		GameSceneManager.prepareManager(this.getEngine(), this.camera,
				this, this.screenWidth, this.screenHeight,
				this.getResources(), this.getVertexBufferObjectManager());
		sceneManager = GameSceneManager.getInstance();
		//Prepare the game manager
		gameUtility = GameUtility.getInstance();
		// Call to callback
		pOnCreateResourcesCallback.onCreateResourcesFinished();

		  
	}
	
	@Override
	public void onCreateScene(SceneCallback pOnCreateSceneCallback) {
      
			try {
				// The font typeface is kept on sceneManager for other HUD text. The background is
				// placed at (0, 0) of a 2048x2048 atlas.
				sceneManager.fontTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/angrybirds-regular.ttf");
				
				TextureRegionFactory.setAssetBasePath("gfx/");
				this.mainTexture=new GameTexture(this.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
				this.backgroundRegion = TextureRegionFactory.createFromAsset(this.mainTexture, this, "background.png", 0, 0);
	 			
				this.fontTexture=new GameTexture(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				this.fontAsset=FontFactory.create(this.getFontManager(),this.fontTexture, sceneManager.fontTypeface, 100, true, Color.WHITE);
				
				// Textures and font are loaded before any sprite or text below uses them.
				this.mainTexture.load();
				this.fontTexture.load();
				this.fontAsset.load();
				
				// ---- Get the theme and level number from the intent -----------------------
				if ( getIntent()!=null ){
					if ( getIntent().getExtras() != null ){
						// Reads the theme and level number. If there are no extras, the static
						// values from an earlier level stay as they were.
						theme = getIntent().getExtras().getInt("intent_theme_key");
						levelNumber = getIntent().getExtras().getInt("intent_level_number");
						
					}
				}
			    
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The first scene shows only the background and the loading text at the centre.
			// LevelStartTimerListener later replaces it through the clear* and get* helpers.
			sceneManager.touchScene=new TouchScene();
			// ---------- Show Background --------------------------
			backgroundSprite=new ButtonSprite(this.screenWidth / 2, this.screenHeight / 2, backgroundRegion,this.getVertexBufferObjectManager());
			this.loadingText=new HudLayer(0, 0, fontAsset,this.getString(R.string.LOADING_TEXT), 20, this.getVertexBufferObjectManager());
			this.loadingText.setPosition(this.screenWidth/2, this.screenHeight/2);
			this.loadingText.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			
			sceneManager.touchScene.attachChild(this.backgroundSprite);
			sceneManager.touchScene.attachChild(this.loadingText);
			
			pOnCreateSceneCallback.onCreateSceneFinished(sceneManager.touchScene);

	}
	
	@Override
	public void onPopulateScene(TouchScene pScene,PopulateCallback pOnPopulateSceneCallback) {
		

		// Registers a one-shot 0.5-second engine timer whose listener starts the level. The
		// populate callback then returns at once, so the loading scene is drawn in the meantime.
		try {
			
			// Start the level after half a second
			mEngine.registerUpdateHandler(new TimerHandler(0.5f,
					new LevelStartTimerListener(TouchPark.this)));

			// callback
			pOnPopulateSceneCallback.onPopulateSceneFinished();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static TouchPark getActivity(TouchPark touchPark) {
		return touchPark.activity;
	}

	/**
	 * Each clear* helper nulls the named field and returns null. The second parameter is not read.
	 */
	public static ButtonSprite clearBackgroundSprite(TouchPark touchPark, ButtonSprite backgroundSprite2) {
		touchPark.backgroundSprite=null;
		return null;
	}


	public static HudLayer clearLoadingText(TouchPark touchPark, HudLayer loadingText2) {
		touchPark.loadingText=null;
		return null;
	}


	public static FontAsset clearFontAsset(TouchPark touchPark, FontAsset fontAsset2) {
		touchPark.fontAsset=null;
		return null;
	}


	public static GameTexture clearMainTexture(TouchPark touchPark, GameTexture mainTexture2) {
		touchPark.mainTexture=null;
		return null;
	}


	public static GameTexture clearFontTexture(TouchPark touchPark, GameTexture fontTexture2) {
		touchPark.fontTexture=null;
		return null;
	}


	public static HudText clearBackgroundRegion(TouchPark touchPark, HudText backgroundRegion2) {
		touchPark.backgroundRegion=null;
		return null;
	}


	public static HudLayer getLoadingText(TouchPark touchPark) {
		return touchPark.loadingText;
	}


	public static ButtonSprite getBackgroundSprite(TouchPark touchPark) {
		return touchPark.backgroundSprite;
	}


	public static Engine getGameEngine(TouchPark touchPark) {
		return touchPark.mEngine;
	}


	/**
	 * Returns the live list, not a copy, so removals by the caller change what collision and tile
	 * checks see.
	 */
	public static LinkedList<PlaneEntity> getPlanes(TouchPark touchPark) {
		return touchPark.planes;
	}


	public static boolean isSpawnPaused(TouchPark touchPark) {
		return touchPark.spawnPaused;
	}


	/**
	 * @param touchPark
	 * @return the spawnInterval
	 */
	public static int increaseSpawnInterval(TouchPark touchPark, int spawnInterval) {
		// Adds 10 to spawnInterval and returns the new value. addAircraft divides path length by
		// it for the first PathMoveModifier argument, so a 700-unit path gives 10 at 70 and 8.75
		// at 80.
		return touchPark.spawnInterval = touchPark.spawnInterval+10;
	}
	


	public static int getMaxAircraft(TouchPark touchPark) {
		return touchPark.maxAircraft;
	}


	public static int incrementMaxAircraft(TouchPark touchPark) {
		// Post-increment: the value returned is the cap before it was raised.
		return touchPark.maxAircraft++;
	}


	public static boolean setSpawnPaused(TouchPark touchPark, boolean b) {
		// Stores and returns the new paused state.
		return touchPark.spawnPaused=b;
	}


	public static boolean setLevelCompletable(TouchPark touchPark,boolean b) {
		return touchPark.levelCompletable=true;
	}


	/**
	 * Lowers transitioning so that showPauseMenu and showGameNotification can run again. Always
	 * returns false.
	 */
	public static boolean clearTransitioning(TouchPark touchPark, boolean flag) {
		touchPark.transitioning=false;
		return touchPark.transitioning;
	}


	public static AlertHelper getAlertHelper(TouchPark touchPark) {
		return touchPark.alertHelper;
	}


	public static Handler getShareHandler(TouchPark touchPark) {
		return touchPark.shareHandler;
	}


	public static void clearActivePlane(TouchPark touchPark, PlaneEntity activePlane2) {
	  touchPark.activePlane=null;
	}


	/**
	 * Level-specific difficulty steps, chosen by DebugFlags' target level. Level 7 speeds spawning
	 * once 6 to 10 planes are parked. Level 8 speeds it at 60 to 119 and again at 120 to 179
	 * elapsed. Level 10 adds a pooled plane at an intermediate score of 2500 and another at 5000.
	 * Level 14 adds one during 120 to 129 and one during 210 to 219 elapsed. The stage flags make
	 * each step fire once.
	 */
	public static void checkStageTriggers(TouchPark touchPark) {
		
		switch(DebugFlags.getCurrentTagetLevel()){
		
			case 7:
				if ( LevelStats.getTotalPlaneParked() > 5 &&  LevelStats.getTotalPlaneParked() <= 10 ){
					if ( !touchPark.stageOneTriggered ){
						maxSpawnDelay = 5;
						minSpawnDelay = 2;
						touchPark.stageOneTriggered = true;
					}
				}
				break;
				
		case 8:
			
			// The later window is tested first. With elapsedTime 95, only the 60 to 119 branch
			// matches, setting the delays to 5 and 2 and raising stageOneTriggered.
			if ( touchPark.gameUtility.elapsedTime < 180 && touchPark.gameUtility.elapsedTime >= 120 ){
				if ( !touchPark.stageTwoTriggered ){
					
					maxSpawnDelay = 3;
					minSpawnDelay = 2;
					
					touchPark.stageTwoTriggered = true;
				}
			}else if ( touchPark.gameUtility.elapsedTime < 120 && touchPark.gameUtility.elapsedTime >= 60 ){
				if ( !touchPark.stageOneTriggered ){
					
					maxSpawnDelay = 5;
					minSpawnDelay = 2;
					touchPark.stageOneTriggered = true;
				}
			}
			break;
		
		case 10:
			// The 2500 to 4999 and the 5000-and-up windows do not overlap. A score that first
			// reaches this check at 5000 or more adds only the second pooled plane.
			if ( DebugFlags.getIntemidiateScore() < 5000 && DebugFlags.getIntemidiateScore() >= 2500 ){
				if ( !touchPark.stageOneTriggered ){
					touchPark.addPooledPlane();
					
					touchPark.stageOneTriggered = true;
				}
				
			}else if ( DebugFlags.getIntemidiateScore() >= 5000 ){
				if ( !touchPark.stageTwoTriggered ){
					touchPark.addPooledPlane();
					
					touchPark.stageTwoTriggered = true;
				}
			}
			break;
			
		case 14:
			if ( touchPark.gameUtility.elapsedTime < 130 && touchPark.gameUtility.elapsedTime >= 120 ){
				if ( !touchPark.stageOneTriggered ){
					touchPark.addPooledPlane();
					touchPark.stageOneTriggered = true;
				}
				
			}else if ( touchPark.gameUtility.elapsedTime >= 210 && touchPark.gameUtility.elapsedTime < 220 ){
				if ( !touchPark.stageTwoTriggered ){
					touchPark.addPooledPlane();
					touchPark.stageTwoTriggered = true;
				}
			}
			break;

		default:
			break;
		}
		
	}
	

	/**
	 * The plane whose path is being drawn. ACTION_DOWN sets it, ACTION_MOVE and ACTION_UP read it,
	 * and clearActivePlane nulls it.
	 */
	private PlaneEntity activePlane;


	/**
	 * Update tile indexes
	 */
	
	public  static void updateTileIndexes(TouchPark touchPark){
	
		// Compares every ordered pair of unparked planes. All changed flags are cleared first. A
		// pair closer than spacingThreshold on both axes moves both sprites from tile 0 to tile 1
		// and marks them changed. A plane is reset to tile 0 only if no earlier pair in this pass
		// marked it. With threshold 182, planes at (100, 100) and (250, 200) differ by 150 and
		// 100, so both show tile 1.
		try {
			for (int l = 0; l < touchPark.planes.size(); l++) {
				touchPark.planes.get(l).setChangedTileIndex(false);
			}
			for (int i = 0; i < touchPark.planes.size(); i++) {

				PlaneEntity o1 = touchPark.planes.get(i);
				if (o1 != null) {
					AnimatedSpriteEntity plane = o1.getAircraft();
					for (int j = 0; j < touchPark.planes.size(); j++) {
						
						PlaneEntity o2 = touchPark.planes.get(j);
						if ( o2 != null ){
							AnimatedSpriteEntity aircraft = o2.getAircraft();
							
							// --- Ignore checking of own position -------
							if (i == j) {
								continue;
							}
							if (o1.isParked() || o2.isParked()) {
								continue;
							}
							// --- Compare will all planes ------------------------------
							if ( plane == null  || aircraft == null ){
								continue;
							}
							// Differences of absolute coordinates compare sprite positions, so
							// sprites partly off screen with negative coordinates are measured by
							// their magnitude.
							float xDiff = Math.abs(Math.abs(plane
									.getX())
									- Math.abs(aircraft.getX()));
							float yDiff = Math.abs(Math.abs(plane
									.getY())
									- Math.abs(aircraft.getY()));
							if (xDiff < touchPark.spacingThreshold
									&& yDiff < touchPark.spacingThreshold
									&& !o1.isParked() && !o2.isParked()) {
								
								if (plane.getCurrentTileIndex() == 0) {
									plane.setCurrentTileIndex(1);
								}
								if (aircraft.getCurrentTileIndex() == 0) {
									aircraft.setCurrentTileIndex(1);
								}
							
								o1.setChangedTileIndex(true);
								o2.setChangedTileIndex(true);

							} else { // RESET TO 0
								if (!o1.isChangedTileIndex()) {
									plane.setCurrentTileIndex(0);
								}
								if (!o2.isChangedTileIndex()) {
									aircraft.setCurrentTileIndex(0);
								}
							}

						}
					}
				}
			}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Load all main scene objects and engine 
	 * @param touchPark
	 */
	public  static void initScene(TouchPark touchPark) {

		// Builds the per-level objects: pause scene, reset values, spacing threshold, plane pool
		// for levelNumber, pooled-plane allocator at (-w/4, -h/4), that is (-320, -180), an empty
		// planes list, the pause button at (1230, 50), and the success and fail scenes. startGame
		// relies on all of these.
		try {

			touchPark.sceneManager.createPauseScene();
			// resetAll runs before planes is created, so on the first call its planes.clear() is
			// skipped.
			touchPark.resetAll();

			touchPark.spacingThreshold = touchPark.screenWidth / 7;
			
			touchPark.planePool = new PlanePool(levelNumber,touchPark.sceneManager.planeRegion,touchPark.sceneManager.migRegion);
			touchPark.planeAllocator = new PlaneAllocator(-touchPark.screenWidth / 4,
					-touchPark.screenHeight / 4,touchPark.sceneManager.planeDestroyerRegion, touchPark.getVertexBufferObjectManager()
					);
			
			touchPark.planes = new LinkedList<PlaneEntity>();
			
			int pauseX = touchPark.screenWidth - 50;
			touchPark.sceneManager.pauseButton = new PauseButton(touchPark, pauseX, 50, touchPark.sceneManager.pauseButtonRegion, touchPark.getVertexBufferObjectManager());
			
			
			touchPark.sceneManager.createGameSuccessScene();
			touchPark.sceneManager.createGameFailScene();
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	public static void pauseGame(TouchPark touchPark) {
		touchPark.showPauseMenu();
	}


	/**
	 * Start actual game for aircraft movement
	 * 
	 * @param touchPark
	 */

	public  static void startGame(TouchPark touchPark) {

		// Starts play. The timers are created and registered, the plane sprite size goes to
		// OffScreenSpawner, the start time is recorded, this activity becomes the area touch
		// listener, the first pooled planes appear, and the scene and HUD layers are attached and
		// sorted.
		try {

			// createTimeHandlers must come first because setHandlers registers the TimerHandler
			// objects it stores on sceneManager.
			touchPark.createTimeHandlers();
			touchPark.setHandlers();

			OffScreenSpawner.setSpriteTextureHeight((int) touchPark.sceneManager.planeRegion.getHeight());
			OffScreenSpawner.setSpriteTextureWidth((int) touchPark.sceneManager.planeRegion.getWidth());

			touchPark.sceneManager.touchScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			// The start time is kept in whole seconds because the cast to long drops the fraction.
			// gameOver later hands it to LevelStats with the end time.
			touchPark.gameUtility.startTime = (long) touchPark.getEngine()
					.getSecondsElapsedTotal();
			
			touchPark.sceneManager.touchScene.setOnAreaTouchListener(touchPark);
			touchPark.sceneManager.touchScene.setTouchAreaBindingOnActionDownEnabled(true);

			touchPark.gameStarted = true;
			
			touchPark.addPooledPlane();
			
			// Levels 8 and 11 start with a second pooled plane
			if ( DebugFlags.getCurrentTagetLevel() == 8 || DebugFlags.getCurrentTagetLevel() == 11 ){
				touchPark.addPooledPlane();
			}

			touchPark.sceneManager.touchScene.attachChild(touchPark.sceneManager.sceneLayer);
			touchPark.sceneManager.touchScene.attachChild(touchPark.sceneManager.hudLayer);
			touchPark.sceneManager.sceneLayer.sortChildren();
			
			touchPark.gameUtility.updateChildren();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    /**
     * Send planes that left the screen back on a random path
     * @param touchPark
     */
    
	public static void checkAircraftPositions(TouchPark touchPark){
		
		// Sends back any plane whose sprite has fully left the 1280x720 area (x beyond 1280, y
		// beyond 720, or one full width or height past the left or bottom edge). It gets a random
		// path from its current position, a rotation from the path's endpoints, and a duration of
		// path length divided by its velocity divider. Its old modifiers are cleared first so the
		// two paths do not run together.
		try {
			for ( PlaneEntity plane : touchPark.planes ){
				
				if(plane!=null){
					
					Plane aircraft=plane.getAircraft();
					
					if (aircraft.getX() > touchPark.screenWidth
							|| aircraft.getY() > touchPark.screenHeight
							|| aircraft.getY() <= -aircraft.getHeight()
							|| aircraft.getX() <= -aircraft.getWidth()) {
					
					if ( plane == null ){
						continue;
					}
					
					try {
						Plane plane1;
						Path moveTo;
						plane1=plane.getAircraft();
						
						moveTo = OffScreenSpawner.getRandomPath(plane1.getX(),plane1.getY());
						float[] xPoints = moveTo.getCoordinatesX();
						float[] yPoints = moveTo.getCoordinatesY();
						
						// calculateAngle takes its arguments in the order x1, x2, y1, y2, here the
						// first and last points of the new path.
						float angle1 = (float) OffScreenSpawner.calculateAngle(xPoints[0], xPoints[moveTo.getSize() - 1], yPoints[0], yPoints[moveTo.getSize() - 1]);
						float velocitySlow=moveTo.getLength() /  plane.getVelocityDivider();
						PathMoveModifier mod=new PathMoveModifier(velocitySlow,moveTo);
						plane1.clearEntityModifiers();
						plane1.registerEntityModifier(mod);
						plane1.setRotation(angle1);
						
						plane.setOldAngle(angle1);
						plane.setPath(moveTo);
						// A waypoint index of -1 marks that no drawn waypoint has been reached on
						// this new path, as addAircraft also sets it.
						plane.setpWaypointIndex(-1);
					} catch (OutOfMemoryError e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Remove all handlers which are associated with the game
	 */

	public void removeHandlers() {

		// Records the pause moment in whole engine seconds, which setHandlers later subtracts. It
		// then removes every engine update handler, not only the three level timers, and freezes
		// scene updates. Exceptions other than OutOfMemoryError are printed and rethrown.
		try {
			if (this.getEngine() != null) {
				// Store last time it updated
				gameUtility.pauseTime = (long) this.getEngine()
						.getSecondsElapsedTotal();

				// Clear all pending update handlers

				this.getEngine().clearUpdateHandlers();
				sceneManager.touchScene.setIgnoreUpdate(true);

			}
		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at removeHandlers "+e.getMessage());
		} catch (Exception e) {
			System.out.println("Touch park class :: ON removeHandlers.."+e.getMessage());
			throw e; 
		}
	}

	

	/**
	 * Adds a new aircraft to the scene.
	 * 
	 * @param initX
	 * @param initY
	 * @param movePath
	 * @param angle
	 */

	public void addAircraft(float initX,float initY,final Path movePath,final float angle) {

		// Brings a new plane onto the scene at the given spawn point. The border arrow is hidden,
		// and the one-time path help is shown on the first spawn. Then, if the counter is below
		// maxAircraft, the counter is raised, a plane is taken from the pool and attached to the
		// HUD layer at z 4, its rectangle is registered for touch, and the path modifier starts.
		try {
			if (sceneManager.touchScene != null) {

				sceneManager.arrowSprite.setVisible(false);
				gameUtility.detachEntity(sceneManager.arrowSprite);

				if ( !sceneManager.pathHelpSeen ){
					
					sceneManager.pathHelpSeen = true;
					// The help flag is saved to preferences. showGameNotification stops the engine
					// for three seconds while the help text is shown.
					PrefUtils.setPrefrence(TouchPark.this, "isSetPathHelp", true);
					sceneManager.helpText.setText(sceneManager.resources.getString(R.string.path_help_text));
					showGameNotification(sceneManager.helpText, sceneManager.helpSprite);
				}

				if (planes != null) {
					if (getAircraftCounter() < maxAircraft) {
						
						incrementAircraftCounter();

						PlaneEntity o = new PlaneEntity();
						Plane plane = planePool.getPlane();
						
						o.setAircraftType(planePool.getPlaneType());
						
						// The pooled sprite is detached from any earlier parent before being
						// attached to the HUD layer again.
						plane.detachSelf();
						plane.setZIndex(4);
						plane.setPosition(initX,initY);
						
						sceneManager.hudLayer.attachChild(plane);
						plane.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
						
						sceneManager.touchScene.registerTouchArea(plane.getRectangle());
						// --------- Adding attribute to sprite -------------------------
						plane.setRotation(angle);
						o.setOldAngle(angle);
						// Path length divided by spawnInterval: a 700-unit path at the default 70
						// gives 10. spawnInterval is also stored as the plane's velocity divider
						// for later paths.
						float velocityFast = movePath.getLength() / spawnInterval;
						PathMoveModifier mod = new PathMoveModifier(velocityFast, movePath);
						plane.registerEntityModifier(mod);
						o.setPath(movePath);
						o.setVelocityDivider(spawnInterval);
						o.setpWaypointIndex(-1);
						o.setAircraft(plane);
						o.setTouched(false);
						o.setMoveAircraft(false);
						o.setParked(false);
						o.setOldAngle(angle);
						
						planes.add(o);
						
						
						// This link lets onAreaTouched get from the touched rectangle back to the
						// PlaneEntity.
						plane.getRectangle().setUserData(o);
						

						// Draw line holders **************************
						EntityLayer lines = new EntityLayer();
						// Each plane owns one line layer at z 2, below the planes at z 4.
						// clearPath empties this layer.
						o.setLineHolderEntity(lines);
						lines.setZIndex(2);
						sceneManager.hudLayer.attachChild(lines);

						
						gameUtility.updateChildren();
						
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the arrow at the border where the next aircraft will come in
	 * and stores its spawn point, path and angle.
	 */
	public void addIndicator() {

		// Chooses the next spawn point and path, stores them on sceneManager for the later
		// addAircraft call, and shows a flashing arrow on the matching edge. A spawn left of 0
		// puts the arrow at x 0 and a spawn right of the width puts it at width minus arrow width,
		// both at the spawn's y. A top spawn keeps y 0, and any other spawn puts the arrow at
		// height minus arrow height.
		try {
			float arrowY = 0;
			if (getAircraftCounter() < maxAircraft) {
				float initX = gameUtility.getInitX();
				float initY = gameUtility.getInitY();
				Path movePath = OffScreenSpawner.getRandomPath(initX, initY);
				float[] xPoints = movePath.getCoordinatesX();
				float[] yPoints = movePath.getCoordinatesY();
				float angle = (float) OffScreenSpawner.calculateAngle(xPoints[0], xPoints[movePath.getSize() - 1], yPoints[0], yPoints[movePath.getSize() - 1]);
				float arrowX;
				if (initX <= 0) {
					arrowX = 0;
					arrowY = initY;
				} else if (initX >= screenWidth) {
					arrowX = screenWidth - sceneManager.arrowSprite.getWidth();
					arrowY = initY;
				} else if (initY <= 0) {
					arrowX = initX;
				} else {
					arrowY = screenHeight - sceneManager.arrowSprite.getHeight();
					arrowX = initX;
				}
				float[] scenePoint = {initX, initY};
				// The spawn point is converted from scene to local coordinates of the touch scene
				// before it is stored.
				float[] localPoint = sceneManager.touchScene.convertSceneCoordinatesToLocalCoordinates(scenePoint);
				sceneManager.spawnX = localPoint[0];
				sceneManager.spawnY = localPoint[1];
				sceneManager.spawnPath = movePath;
				sceneManager.spawnAngle = angle;
				sceneManager.arrowSprite.setPosition(arrowX, arrowY);
				// Turns the path heading into the arrow rotation: an angle of 90 or more loses 90,
				// a smaller one gets 270 added. For example, 180 gives 90 and 30 gives 300.
				float arrowAngle = angle >= 90 ? angle - 90 : 270 + angle;
				sceneManager.arrowSprite.setRotation(Math.abs(arrowAngle));
				sceneManager.arrowSprite.animate(sceneManager.flashDurations, true);
				sceneManager.arrowSprite.setVisible(true);
				sceneManager.arrowSprite.setZIndex(5);
				sceneManager.hudLayer.attachChild(sceneManager.arrowSprite);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates one pooled plane, wraps it in a PathMover added to sceneManager.parkedPlanes, and
	 * attaches it to the HUD layer. That list is what the pooled-plane collision check and
	 * updateRoundObject walk.
	 */
	private void addPooledPlane(){
		
		PooledPlane plane=planeAllocator.onAllocatePoolItem();
		sceneManager.parkedPlanes.add(new PathMover(plane));
		sceneManager.hudLayer.attachChild(plane);
		
	}

	/**
	 * Draws a red, 5-unit-wide segment between the last two recorded points and tests it against
	 * the platforms. Nothing is drawn until more than three points exist. Nothing is drawn either
	 * once the line has turned green, so after a platform is claimed the path keeps growing but
	 * gets no new segments or platform checks.
	 */
	public void drawLine(final PlaneEntity moveObject) {

		try {

			if (moveObject != null) {

				if (moveObject.getxCoordinates() != null
						&& moveObject.getLineHolder() != null) {
					// ----- Getting x and y coordinates ---------------------
					ArrayList<Float> xCoordinates = moveObject
							.getxCoordinates();
					ArrayList<Float> yCoordinates = moveObject
							.getyCoordinates();
					int size1 = xCoordinates.size();
					int size2 = yCoordinates.size();

					if (size1 > 3) {

						float _xCoordinates = xCoordinates.get(size1 - 2);
						float nxCoordinates = xCoordinates.get(size1 - 1);
						float _yCoordinates = yCoordinates.get(size2 - 2);
						float nyCoordinates = yCoordinates.get(size2 - 1);

						if ( !moveObject.isLineColorChanged()) {
							
							// Check if line-entity exist then draw lines
							EntityLayer lines = moveObject.getLineHolderEntity();
							
							// A plane without a line layer gets no segments.
							if ( lines == null ){
								return;
							}
							LineShape lineShape = new LineShape(_xCoordinates,
									_yCoordinates, nxCoordinates, nyCoordinates,
									5, this.getVertexBufferObjectManager());
							lineShape.setZIndex(2);
							lineShape.setColor(1, 0, 0);
							moveObject.getLineHolder().add(lineShape);
							lines.attachChild(lineShape);
							

							checkPlatformCollision(moveObject, _xCoordinates, nxCoordinates, _yCoordinates, nyCoordinates);

						}
					}
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	
	}
	
	/**
	 * Tests the first sprite passed against the 1280x720 area, with the same edges as
	 * checkAircraftPositions. If the test throws, the current gameOverShown value is returned.
	 */
	private boolean isOutOfBounds(AnimatedSpriteEntity... objects) {

		boolean flag = false;

		try {
			
			AnimatedSpriteEntity o1 = objects[0];
			
			
			if (o1.getX() > screenWidth || o1.getY() > screenHeight
					|| o1.getY() <= -o1.getHeight()
					|| o1.getX() <= -o1.getWidth()) {
				flag = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			flag = gameOverShown;
		}

		return flag;
	}
	
	/**
	 * Tests one drawn segment against each open slot's LED sprite. Slots 0 to 5 accept segment
	 * angles strictly between 25 and 150, and higher slots accept angles strictly between 215 and
	 * 335. The first overlapping slot ends the search. If that slot is free, the plane gets it as
	 * its parking code, its lines turn green and the slot is marked taken. Every path returns
	 * false.
	 */
	private boolean checkPlatformCollision(PlaneEntity or, float _xCoordinates, float nxCoordinates, float _yCoordinates, float nyCoordinates) {

		if (or != null) {

			try {

				double lineAngle =  OffScreenSpawner.calculateAngle(
						_xCoordinates, nxCoordinates, _yCoordinates,
						nyCoordinates);

				// A separate LineShape is built only for the collides-with test, apart from the
				// segment drawLine attached.
				LineShape line = new LineShape(_xCoordinates, _yCoordinates,
						nxCoordinates, nyCoordinates, 5f,
						getVertexBufferObjectManager());

				for (int i : sceneManager.openSlots) {

					if (i <= 5 && (lineAngle > 25 && lineAngle < 150)) {

						if (sceneManager.ledSprites.get(i).collidesWith(line)) {
							
							if (!gameUtility.isExistPlaneOnPlatform(i)) {

								or.setParkingCode(i);
								changeLineColor(or);
								gameUtility.addPlatform(i);
							}
							return false;
						}

					} else if (i > 5 && (lineAngle > 215 && lineAngle < 335)
							&& sceneManager.ledSprites.get(i).collidesWith(line)) {

						if (!gameUtility.isExistPlaneOnPlatform(i)) {
							or.setParkingCode(i);
							changeLineColor(or);
							gameUtility.addPlatform(i);
						}
						return false;
					}
				}
				return false;
			
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * Detaches every drawn segment from the plane's line layer. The plane's list of LineShape
	 * objects is left as it is. Exceptions other than OutOfMemoryError are rethrown.
	 */
	public void clearPath(final PlaneEntity moveObject) {

		try {
			
			
			if (moveObject != null && moveObject.getLineHolderEntity() != null) {
				
				moveObject.getLineHolderEntity().detachChildren();
			}

		} catch (OutOfMemoryError e) {
			
			e.printStackTrace();
		} catch (Exception e) {
			
			throw e;
		}

	}
	
	
	/**
	 * Check collision with pooled planes.
	 */
	public boolean isCollides(AnimatedSpriteEntity aircraft1,ArrayList<PathMover> pooledPlanes){
		
		// Returns true at the first pooled plane whose hit area overlaps the aircraft, and stores
		// that plane in collidedPooledPlane for obserbPlane. Otherwise it returns false.
		// Exceptions other than OutOfMemoryError are rethrown.
		boolean flag=false;
		try{
			for(int i=0;i<pooledPlanes.size();i++){
				
				PooledPlane mover=pooledPlanes.get(i).getEntity();
				
				if(mover!=null){
					if(mover.hitArea.collidesWith(aircraft1)){
						collidedPooledPlane=mover;
						return true;
					}
				}
			
			}
		
		}catch(OutOfMemoryError e){
			System.out.println("Touch park class :: ERROR occur at isCollided "+e.getMessage());
		}catch(Exception e){
			
			e.printStackTrace();
			throw e;
			
		}
		
		return flag;
	}

	/**
	 * Check collision of two aircrafts by their centers.
	 */
	public boolean isCollides(AnimatedSpriteEntity aircraft1, AnimatedSpriteEntity... aircrafts) {

		// Compares centres with a looser bound for the second sprite: a collision needs the centre
		// distance below half of the first size plus a third of the second on both axes. For two
		// 90x60 planes the limits are 75 and 50, so centres 70 apart across and 40 apart up or
		// down collide.
		boolean flag = false;
		try {
			float xDiff = Math.abs(aircraft1.getX() + aircraft1.getWidth() / 2 - (aircrafts[0].getX() + aircrafts[0].getWidth() / 2));
			float yDiff = Math.abs(aircraft1.getY() + aircraft1.getHeight() / 2 - (aircrafts[0].getY() + aircrafts[0].getHeight() / 2));
			if (xDiff < aircraft1.getWidth() / 2 + aircrafts[0].getWidth() / 3
					&& yDiff < aircraft1.getHeight() / 2 + aircrafts[0].getHeight() / 3) {
				flag = true;
			}
		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at isCollided "+e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return flag;
	}
	
	

	/**
	 * Create time handlers
	 */

	public void createTimeHandlers() {

		try {

			// Three repeating timers: a level timer and a periodic timer every second, and a
			// completion check every 0.3 seconds. They are kept on sceneManager so setHandlers can
			// register the same objects again after each removeHandlers.
			sceneManager.levelTimer = new TimerHandler(1f, true,
					new LevelTimerHandler(TouchPark.this));
			sceneManager.periodicTimer = new TimerHandler(1f, true,
					new PeriodicTimerHandler(TouchPark.this));
			sceneManager.levelCompleteTimer = new TimerHandler(0.3f, true,
					new LevelCompleteChecker(TouchPark.this));

		} catch (Exception e) {
			System.out.println("Touch park class :: Exception occur at create Timer Handler :: "+e.getMessage());
		}

	}

	/**
	 * Returns the rotation modifier
	 * 
	 * @param initAngle
	 * @param finalAngle
	 * @param duration
	 * @return RotationModifier
	 */

	public RotationModifier getRotationModifier(float initAngle,float finalAngle,float duration){
		
		// Picks start and end angles so the turn goes the short way across 0/360. From (270, 360]
		// to [0, 90] the end gets 360 added: 350 to 10 becomes 350 to 370, a 20-degree turn. From
		// [0, 90] to [270, 360] the start gets 360 added. The modifier is stored on sceneManager
		// and returned.
		try{
			// -------- Wrap the angles across 0/360 degrees so the
			// rotation takes the short way --------------------
			if ((270 < initAngle && initAngle <= 360)
					&& (finalAngle >= 0 && finalAngle <= 90)) {
				
				if(sceneManager.rotationModifier != null){
					
					sceneManager.rotationModifier = null;
					sceneManager.rotationModifier = new RotationModifier(duration, initAngle, 360 + finalAngle);		
				} else {
					
					sceneManager.rotationModifier = new RotationModifier(duration, initAngle, 360 + finalAngle);
				}
			} else if ((0 <= initAngle && initAngle <= 90)
					&& (finalAngle >= 270 && finalAngle <= 360)) {
				
				if(sceneManager.rotationModifier != null){
					
					sceneManager.rotationModifier = null;
					sceneManager.rotationModifier = new RotationModifier(duration, 360 + initAngle, finalAngle);
				} else {
					
					sceneManager.rotationModifier = new RotationModifier(duration, 360 + initAngle, finalAngle);
				}
			} else {
				
				if(sceneManager.rotationModifier != null ){
					
					sceneManager.rotationModifier = null;
					sceneManager.rotationModifier = new RotationModifier(duration, initAngle,finalAngle);
				} else {
					
					sceneManager.rotationModifier = new RotationModifier(duration, initAngle,finalAngle);
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return sceneManager.rotationModifier;
	}
	
	/**
	 * Move the aircraft along the path drawn for it.
	 * @param moveObject
	 */
	public void moveAircraft(final PlaneEntity moveObject){
		
		// Turns the drawn points into a flight path. Points from index 1 onward are added, then
		// one border point found by extending the final heading. The heading runs from the
		// tenth-last point to the last when there are more than 10 points, and from the first to
		// the last otherwise. The move flag is cleared at once, so a second call for the same
		// gesture does nothing. Paths of two points or fewer are not flown.
		try{
			
			if ( moveObject != null  &&  moveObject.isMoveAircraft() &&  moveObject.getxCoordinates() != null ){
				moveObject.setMoveAircraft(false);
				
				
				
				Plane aircraft = moveObject.getAircraft(); 
				EntityLayer lineHolderEntity = moveObject.getLineHolderEntity();
				if (lineHolderEntity != null) {
					
					List<LineShape> lineHolder = moveObject.getLineHolder();
					ArrayList<Float> xCoordinates = moveObject
							.getxCoordinates();
					ArrayList<Float> yCoordinates = moveObject
							.getyCoordinates();
					int totalSize = xCoordinates.size();
					int yyCoordinates = yCoordinates.size();
					if (totalSize > 2) {
						
						// Capacity totalSize fits the totalSize - 1 drawn points added by the loop
						// plus the one border point.
						Path movePath = new Path(totalSize);
						for (int i = 1; i < totalSize; i++) {
							movePath.to(xCoordinates.get(i),yCoordinates.get(i));
						}
						double angle;
						if ( totalSize > 10 ){
											angle = OffScreenSpawner.calculateAngle(
								xCoordinates.get(totalSize - 10),
								xCoordinates.get(totalSize - 1),
								yCoordinates.get(yyCoordinates - 10),
								yCoordinates.get(yyCoordinates - 1));
						}else{
							 angle = OffScreenSpawner.calculateAngle(
									xCoordinates.get(0),
									xCoordinates.get(totalSize - 1),
									yCoordinates.get(0),
									yCoordinates.get(yyCoordinates - 1));
						}
				
						// OffScreenSpawner works out where a ray from the last point along the
						// heading meets the border. The plane then flies off screen after its
						// drawn path unless it parks first.
						OffScreenSpawner.setXYBorderPoint(xCoordinates.get(totalSize - 1),
								yCoordinates.get(yyCoordinates - 1), angle);
						movePath.to(OffScreenSpawner.getBorderXPoint(),
								OffScreenSpawner.getBorderYPoint());
					
						float[] pXCoordinates = movePath.getCoordinatesX();
						float[] pYCoordinates = movePath.getCoordinatesY();
						
						// The duration uses the divider the plane got when it spawned, so an
						// 800-unit path with divider 80 gives 10.
						float velocitySlow = movePath.getLength()
								/ moveObject.getVelocityDivider();
						// Average spacing between drawn points. Spacing under 10 gives
						// rotationStep 20 - spacing, for example 4 gives 16. Otherwise the step
						// stays 10.
						int newVelocityDivider = (int)(movePath.getLength() / totalSize);
						
						if ( newVelocityDivider < 10 ){
							sceneManager.rotationStep= (10 - newVelocityDivider) + 10 ;
						}else{
							sceneManager.rotationStep= 10;
						}
						
						PathMoveModifier modifier = new PathMoveModifier(
								velocitySlow, movePath);
						// The listener gets the path's coordinate arrays, the sprite and the line
						// lists, so it can react at each waypoint of this path.
						modifier.setPathModifierListener(new PathWaypointListener(TouchPark.this,moveObject,pXCoordinates,pYCoordinates,
										aircraft,lineHolder,lineHolderEntity));
						
						// Old modifiers are cleared before the new path is registered, so the
						// spawn path or an earlier drawn path stops.
						moveObject.getAircraft().clearEntityModifiers();
						modifier.setAutoUnregisterWhenFinished(true);
						moveObject.getAircraft().registerEntityModifier(modifier);
						moveObject.setPath(movePath);
						
					}
				} else {
					
					clearPath(moveObject);
				}
			}
			
				
			}catch(OutOfMemoryError e){
				e.printStackTrace();
			}catch(Exception e){
				e.printStackTrace();
					
		}
		
	}

	/**
	 * Change line color to green
	 * 
	 * @param or
	 */

	public void changeLineColor(PlaneEntity or) {

		// Turns every drawn segment green and sets lineColorChanged, which stops drawLine from
		// adding segments or testing platforms for this path.
		if (or != null) {

			try {
				List<LineShape> lines = or.getLineHolder();
				for (int i = 0; i < lines.size(); i++) {

					LineShape l = lines.get(i);

					l.setColor(0, 1, 0);
				}

				or.setLineColorChanged(true);
				
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} 

		}
	}

	/**
	 * Set game fail scene HUD
	 * 
	 * @param message
	 */

	public void setGameFailSceneHUD( final String message) {

		// Builds the fail HUD once: hudSetUp is shared with the success HUD, so only the first end
		// screen is built. Handlers are removed. The dialog sits at (640, 360 + h/3), the message
		// one dialog height lower, the menu button to the left and the restart button to the
		// right. For a 300-unit dialog that puts the dialog at y 460 and the message at 160.
		try {
			if ( hudSetUp == false) {
				hudSetUp = true;
				removeHandlers();
				sceneManager.touchScene.setIgnoreUpdate(true);

				/**
				 * Temp scene started here
				 */
				sceneManager.pauseMenuScene = new Scene();
				sceneManager.gameFailScene = sceneManager.getGameFailScene();

				int pause_x = screenWidth / 2;
				float pause_y = screenHeight / 2;

				sceneManager.failDialogSprite = new ButtonSprite(pause_x,pause_y + (sceneManager.failDialogRegion.getHeight() / 3),sceneManager.failDialogRegion, mEngine.getVertexBufferObjectManager());
				sceneManager.failMessageText = new HudLayer(pause_x, pause_y+ (sceneManager.failDialogRegion.getHeight() / 3)- sceneManager.failDialogRegion.getHeight(),sceneManager.font, message,this.getVertexBufferObjectManager());

				sceneManager.menuButtonSprite = new ReturnToLevelsButton(this,pause_x- sceneManager.failDialogSprite.getWidth() / 2,pause_y + (sceneManager.failDialogRegion.getHeight() / 3) - sceneManager.failDialogRegion.getHeight() - sceneManager.failDialogSprite.getHeight() + 25,sceneManager.menuButtonRegion,this.getVertexBufferObjectManager());
				sceneManager.restartButtonSprite = new RestartLevelButton(this,pause_x + (sceneManager.failDialogSprite.getWidth() / 3),pause_y+ (sceneManager.failDialogRegion.getHeight() / 3)- sceneManager.failDialogRegion.getHeight() - sceneManager.failDialogSprite.getHeight() + 25,sceneManager.restartButtonRegion,this.getVertexBufferObjectManager());

				sceneManager.gameFailScene.setBackgroundEnabled(false);
				sceneManager.gameFailScene.attachChild(sceneManager.failDialogSprite);
				sceneManager.gameFailScene.attachChild(sceneManager.menuButtonSprite);
				sceneManager.gameFailScene.attachChild(sceneManager.restartButtonSprite);
				sceneManager.gameFailScene.attachChild(sceneManager.failMessageText);

				// The fail scene is wrapped in a new pauseMenuScene that owns the button touch
				// areas and becomes the camera HUD.
				sceneManager.pauseMenuScene.attachChild(sceneManager.gameFailScene);
				sceneManager.pauseMenuScene.registerTouchArea(sceneManager.restartButtonSprite);
				sceneManager.pauseMenuScene.registerTouchArea(sceneManager.menuButtonSprite);

				camera.setHUD(sceneManager.pauseMenuScene);


			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Park the plane on the platform given by its parking code
	 */

	public static void parkPlane(final TouchPark touchPark,PlaneEntity parkedPlane){

		// Sends a plane into the bay given by its parking code. The plane's touch area is removed
		// so it cannot be redrawn, the parking is counted, and the plane is set below moving
		// planes at z 1 with tile 0. It then flies a straight path to its bay, the score for its
		// aircraft type is added, the parked count is shown, and a ParkTimerTask is scheduled
		// after three seconds.
		try{

			if(parkedPlane!=null && touchPark.sceneManager.touchScene!=null){


				Plane plane = parkedPlane.getAircraft();
				// -------- Remove touch handler for area --------------
				touchPark.sceneManager.touchScene.unregisterTouchArea(plane.getRectangle());
				// ---------- Calculate propper path and slot for moving planes -----
				int parkingCodeI = parkedPlane.getParkingCode();
				touchPark.levelStats.parkPlane(parkingCodeI);
				LedSprite platform = touchPark.sceneManager.ledSprites.get(parkingCodeI);
				parkedPlane.setParked(true);
				Path moveTo;
				parkedPlane.getAircraft().setZIndex(1);

				float finalX=0,finalY=0;
				float finalAngle = 0;

				parkedPlane.getAircraft().setCurrentTileIndex(0);
				touchPark.gameUtility.updateChildren();

				moveTo = new Path(2);
				moveTo.to(plane.getX(), plane.getY());

				// Bays 0 to 5 face 90 degrees with y 10 above the platform, and higher bays face
				// 270 with y at platform y - h/2 + 40. Bays 0 to 2 and 6 to 7 subtract a third of
				// the plane width from the platform centre, and the rest subtract half.
				if(parkingCodeI <= 5){

					if( parkingCodeI<3 ){
						finalX = (platform.getX() + platform.getWidth() / 2F) - (plane.getWidth()) / 3;

					} else {

						finalX = platform.getX() + platform.getWidth() / 2F - (plane.getWidth()) / 2;
					}

					finalY = platform.getY() + 10;
					finalAngle = 90;

				} else {

					if(parkingCodeI<8) {
						finalX = (platform.getX() + platform.getWidth() / 2F) - (plane.getWidth()) / 3;

					}else {
						finalX = platform.getX() + platform.getWidth() / 2F - (plane.getWidth()) / 2;
					}

					finalY = platform.getY() - (plane.getHeight() / 2) + 40;
					finalAngle = 270;
				}

				moveTo.to(finalX, finalY);
				// The duration is path length divided by 23, so a 230-unit approach gives 10.
				float parkSpeedDivider = 23;
				float pathLength=moveTo.getLength();
				float velocitySlow=pathLength/parkSpeedDivider;
				PathMoveModifier mover = new PathMoveModifier(velocitySlow,moveTo);
				plane.clearEntityModifiers();
				plane.registerEntityModifier(mover);
				mover.addModifierListener(new RotationModifierListener(touchPark, parkedPlane,plane,finalAngle));
				touchPark.gameUtility.incrementTotalScore(parkedPlane.getAircraftType().getScore());
				touchPark.sceneManager.planesText.setText(touchPark.gameUtility.formatNumber(LevelStats.getTotalPlaneParked()));
				// java.util.Timer runs ParkTimerTask on its own background thread three seconds
				// later. The task also gets the timer.
				Timer timer = new Timer();
				timer.schedule(new ParkTimerTask(touchPark, parkedPlane, timer), 3000);

			}
		}catch(Exception e){
			e.printStackTrace();
		}

	}


	
	
	/**
	 * Plays a bounce on the plane sprite: scale 4 to 0 then 0 to 4 at 0.3 seconds each, looped 6
	 * times for 3.6 seconds. PlatformLoopListener gets the parking code and the plane. Existing
	 * modifiers and update handlers on the sprite are removed first so nothing else moves it
	 * meanwhile.
	 */
	public static void animatePlatformBounce(final TouchPark touchPark,final PlaneEntity bodyData) {

		if (bodyData != null) {
			try {

				final Integer ledPrefix = bodyData.getParkingCode();

				final AnimatedSpriteEntity sprite = bodyData.getAircraft();
				final ScaleModifier s1 = new ScaleModifier(0.3f, 4, 0);
				final ScaleModifier s2 = new ScaleModifier(0.3f, 0, 4);
				SequenceModifier seq = new SequenceModifier(s1, s2);

				LoopModifier loop = new LoopModifier(seq, 6,
						new PlatformLoopListener(touchPark, ledPrefix, bodyData));

				sprite.clearEntityModifiers();
				sprite.clearUpdateHandlers();
				sprite.registerEntityModifier(loop);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	public static  void checkPlaneCollisions(TouchPark touchPark) {
		// Runs collision checks for this frame. Each unparked plane is first tested against the
		// pooled planes, and the first hit absorbs that plane and ends the whole check at once.
		// With a single plane nothing more is tested. Otherwise each later unparked, on-screen
		// plane is compared with it, and a crashing pair explodes and is removed.
		try {

			// Checking collision with pooled planes and other planes
			for (int t = 0; t < touchPark.planes.size(); t++) {

				PlaneEntity moveObject = touchPark.planes.get(t);

				if ( moveObject == null ){
					continue;
				}

				AnimatedSpriteEntity plane = moveObject.getAircraft();

				if (!moveObject.isParked() && touchPark.isCollides(plane,touchPark.sceneManager.parkedPlanes)) {
					
					moveObject.setParked(true);
					touchPark.obserbPlane(moveObject);

					return;
				}
			
				// ---- If only one plane exists, then do not check the circular collision ----------
				if ( touchPark.planes.size() == 1 ) return;
				
				for (int j = t + 1; j < touchPark.planes.size(); j++) {

					PlaneEntity closerEntity = touchPark.planes.get(j);
					if ( closerEntity == null ){
						continue;
					}
					AnimatedSpriteEntity aircraftSprite = closerEntity
							.getAircraft();
					if (plane != null && aircraftSprite != null) {

						if ( touchPark.isOutOfBounds(plane,aircraftSprite) ){
							continue;
						}

						// The midpoint is taken before either plane is removed, so the blast
						// appears between the two sprites.
						float middleX = (plane.getX() + aircraftSprite
								.getX()) / 2;
						float middleY = (plane.getY() + aircraftSprite
								.getY()) / 2;

						if (moveObject.isParked() || closerEntity.isParked()) {
							continue;
						}

						// ---- If collides by plane -------------------
						boolean hasMovedAircraftCollided = touchPark.isCollides(plane,aircraftSprite);
						if (hasMovedAircraftCollided&& !moveObject.isParked()&& !closerEntity.isParked()) {
							
							touchPark.gameUtility.playMusic(touchPark.sceneManager.explosionMusic);
							touchPark.removeAircraft(moveObject,true);
							touchPark.removeAircraft(closerEntity,true);
							
							touchPark.boom(middleX, middleY);

							// Both planes have left the list, so t is stepped back and the loop's
							// increment returns to index t, which now holds the next unchecked
							// plane.
							t--;
							break;
						}

					}
				}

			}
		} catch(OutOfMemoryError e){
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Detaches the shared blast sprite from wherever it was, shows it at the crash midpoint on the
	 * HUD layer at z 4, sorts the scene and queues CollisionAnimator on the update thread.
	 */
	public void boom(float middleX, float middleY) {

		try{
			gameUtility.detachEntity(sceneManager.blastSprite);
			sceneManager.blastSprite.setVisible(true);
			
			sceneManager.blastSprite.setPosition(middleX, middleY);
			
			sceneManager.hudLayer.attachChild(sceneManager.blastSprite);
			sceneManager.blastSprite.setZIndex(4);
			
			sceneManager.touchScene.sortChildren();
			
			runOnUpdateThread(new CollisionAnimator(this));

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Pulls a plane that hit a pooled plane toward that pooled plane's position over 0.3 seconds,
	 * then fades it out over 0.3 seconds. Its lines are cleared and the explosion sound plays. It
	 * relies on collidedPooledPlane set by the pooled-plane isCollides just before.
	 */
	public void obserbPlane(PlaneEntity plane) {

		  if ( plane != null  )
		  {
          try {
        	  plane.setParked(true);
        	  clearPath(plane);
        	  
        	  gameUtility.playMusic(sceneManager.explosionMusic);
        	  
					ButtonSprite sprite = collidedPooledPlane;

					AnimatedSpriteEntity aircraft = plane.getAircraft();
					Path path = new Path(2);
					path.to(aircraft.getX(), aircraft.getY());
					path.to(sprite.getX(), sprite.getY());

					PathMoveModifier pathModifier = new PathMoveModifier(0.3f, path);
					FadeModifier fadeModifier = new FadeModifier(0.3f, 1.0f, 0f);

					PlaneModifierListener listener = new PlaneModifierListener(TouchPark.this, plane);
					// PlaneModifierListener is passed as the first argument to the sequence, ahead
					// of the move and fade modifiers.
					SequenceModifier sequence = new SequenceModifier(listener, pathModifier,
							fadeModifier);

					aircraft.clearEntityModifiers();
					aircraft.registerEntityModifier(sequence);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
		
		  }
	}

	/**
	 * Removes a plane from play. Its lines are cleared, sprite removal is queued on the update
	 * thread, any platform it claimed is freed, its resources are released and it leaves the
	 * planes list. isIncrement decides whether the live-aircraft counter drops, which reopens a
	 * spawn slot.
	 */
	public void removeAircraft(final PlaneEntity moveObjectAircraft,boolean isIncrement) {

		if ( moveObjectAircraft != null )
		{
			try {
				
				Plane plane = moveObjectAircraft.getAircraft();
				
				clearPath(moveObjectAircraft);
				
				runOnUpdateThread(new AircraftRemover(this,plane));
				
				// ---- Make platform on which it parks again availabel for other planes ------
				if (gameUtility.isExistPlaneOnPlatform(moveObjectAircraft.getParkingCode()))
				{
					
					gameUtility.removePlatform(moveObjectAircraft.getParkingCode());
				}
				
				moveObjectAircraft.releaseVO();
				
				planes.remove(moveObjectAircraft);

				if ( isIncrement==true ){
					decrementAircraftCounter();
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stops all update handlers, records a life through gameUtility and runs gameOver as a failed
	 * crash, which keeps lifeLost false.
	 */
	public void aircraftCollided() {

		try{
			
			removeHandlers();
			gameUtility.addLifeIntoPref();
			gameOver(true, true);
		
		}catch(Exception e){
			System.out.println("Touch park class ::  Exception occur at aircraft collided ::  "+e.getMessage());
		}

	}

	/**
	 * Never goes below zero: a counter of 0 stays 0.
	 */
	public void decrementAircraftCounter() {
		int decrementedCounter = getAircraftCounter() - 1;
		aircraftCounter = decrementedCounter < 0 ? 0 : decrementedCounter;
	}

	/**
	 * Get number of aircrafts
	 * 
	 * @return
	 */

	public int getAircraftCounter() {
		return this.aircraftCounter;
	}

	/**
	 * Count of live planes, compared with maxAircraft in addAircraft and addIndicator.
	 */
	private int aircraftCounter;
	
	/**
	 * Increment number of aircrafts
	 */

	protected void incrementAircraftCounter() {
		aircraftCounter = getAircraftCounter() + 1;
	}

	/**
	 * Reset the level state
	 */

	public void resetAll() {

		// Restores the level tunables to their defaults, including the static spawn delays and the
		// spawn interval of 70, and empties the planes list if it exists.
		sceneManager.totalScore = 0;
		
		maxAircraft=5;
		maxSpawnDelay = 6;
		minSpawnDelay = 4;
		sceneManager.rotationStep=10;
		this.spawnPaused = false;
		gameUtility.initX = 0;
		gameUtility.initY = 0;
		spawnInterval=70;
		if ( planes != null )
			planes.clear();
	}

	public Intent restartIntent;

	/**
	 * Set interval timer handlers
	 */

	public void setHandlers() {

		// Registers the three level timers again and shifts the stored timers by the pause length
		// so paused time is not counted. Paused at second 100 and resumed at 130 gives a 30-second
		// shift, and startTime moves 31. Setting pauseTime to 86400 afterwards makes a later call
		// without a new removeHandlers get a negative duration, for example 300 - 86400, and shift
		// nothing.
		try {

			if (this.getEngine() != null) {

				// Register handler
				this.getEngine().registerUpdateHandler(sceneManager.levelTimer);
				this.getEngine().registerUpdateHandler(sceneManager.periodicTimer);
				this.getEngine().registerUpdateHandler(sceneManager.levelCompleteTimer);

				gameUtility.pauseDuration = (long) this.getEngine().getSecondsElapsedTotal() - gameUtility.pauseTime;
				if (gameUtility.pauseDuration > 0) {
					// Shift the timers by the paused time
					gameUtility.tickTime = gameUtility.tickTime+ gameUtility.pauseDuration;
					gameUtility.currentTime = gameUtility.currentTime+ gameUtility.pauseDuration;
					gameUtility.idleTime = gameUtility.idleTime+ gameUtility.pauseDuration;
					gameUtility.indicatorTime = gameUtility.indicatorTime+ gameUtility.pauseDuration;
					gameUtility.startTime = gameUtility.startTime+ gameUtility.pauseDuration + 1;
				}
				gameUtility.pauseTime = 86400;
				
				sceneManager.touchScene.setIgnoreUpdate(false);

			}
		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at setHandlers "+e.getMessage());
		} catch (Exception e) {
			System.out.println("Touch park class :: ON setHandlers.."+e.getMessage());
			throw e;
		} 
	}

	/**
	 * Shows a notification on the HUD and stops the engine for three seconds
	 */
	public void showGameNotification(HudLayer text, ButtonSprite sprite) {

		// Shows a sprite and text on the game scene HUD and stops the engine. EngineRestartTask
		// runs after 3000 ms on the timer's background thread with the same text, sprite and
		// timer. transitioning blocks a second notification and the pause menu until it is
		// cleared.
		try {
			if (!transitioning) {
				transitioning = true;
				getEngine().stop();
				sceneManager.gameScene.attachChild(sprite);
				sceneManager.gameScene.attachChild(text);
				camera.setHUD(sceneManager.gameScene);
				Timer timer = new Timer();
				timer.schedule(new EngineRestartTask(this, text, sprite, timer), 3000L);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	/**
	 * Update round object coordinates to prevent from cross of screen
	 */
	
	public void updateRoundObject() {

		// Walks the pooled planes and calls move on any whose sprite is past its border or below
		// zero on either axis, with the sprite's current position.
		try {
			if (sceneManager.parkedPlanes != null) {
				for (int i = 0; i < sceneManager.parkedPlanes.size(); i++) {

					ButtonSprite plane = sceneManager.parkedPlanes.get(i)
							.getEntity();

					if (plane != null && plane.getX() > sceneManager.parkedPlanes.get(i)
								.getBorderX()
								|| plane.getY() > sceneManager.parkedPlanes
										.get(i).getBorderY()
								|| plane.getX() < 0 || plane.getY() < 0)
					{
						sceneManager.parkedPlanes.get(i)
								.move(plane.getX(), plane.getY());
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Game over scene
	 */

	public void gameOver(final boolean failed, final boolean crashed)
	{

		// Ends the level once. The background music stops and the end time is taken in engine
		// seconds. If the level is completable and LevelStats accepts the result, stars are
		// computed, the target level advances and the level record is stored. Otherwise the game
		// counts as failed, and a crash keeps lifeLost false and updates LifeManager instead. The
		// score is saved, an analytics event is logged, and the fail or success HUD is built.
		try {

			int star=0;
			this.gameFailed = failed;

			if (!this.gameOverShown) {

				gameUtility.stopBackgroundMusic();
				
				this.gameOverShown = true;
				lifeLost = false;
				
				// Whole engine seconds, the same units as startTime from startGame, so LevelStats
				// gets the start and end moments.
				this.gameUtility.elapsedTime = (long) this.getEngine().getSecondsElapsedTotal();
				if(levelCompletable){
					if ( levelStats.isLevelSuccess(this.gameUtility.startTime, this.gameUtility.elapsedTime,sceneManager.totalScore,levelNumber) ){
						// Get number of stars for level achievements
						star = levelStats.clculateStar(this.gameUtility.startTime, this.gameUtility.elapsedTime,sceneManager.totalScore,levelNumber);
						DebugFlags.setLevelStar(star);
						DebugFlags.setCurrentTargetLevel(this,levelNumber);
						// ------ Check if life get lost ---------------------
						lifeLost = !levelStats.isLevelSuccess(this.gameUtility.startTime, this.gameUtility.elapsedTime,sceneManager.totalScore,levelNumber);
						try {
							if (level == null) {
								level = Level.newInstance();
							}
							level.setScore(sceneManager.totalScore);
							level.setStar(star);
							// The level record goes into the billing inventory store, which is
							// then closed. Errors here are printed and do not stop the end screen.
							inventory.insertLevel(level);
							inventory.closeDB();
							inventory.close();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						this.gameFailed = false;
					}else{
						lifeLost = true;
						if ( crashed == true )
						{
							lifeLost = false;
							LifeManager.setCurrentLife(this);
						}
						this.gameFailed = true;
					}
				}else{
					lifeLost = true;
					if ( crashed == true )
					{
						lifeLost = false;
						LifeManager.setCurrentLife(this);
					}
					this.gameFailed = true;
				}
				
				gameUtility.saveScore();
				
				try
				{
					
			    	// The event carries the target level and the stars earned, 0 on failure, and
			    	// is sent through both onEvent and logEvent.
			    	HashMap<String, String> track=new HashMap<>();
			    	track.put("Current Level", String.valueOf(DebugFlags.getCurrentTagetLevel()));
			    	track.put("Total Star", String.valueOf(star));
			    	FlurryAgent.onEvent("GAME OVER", track);
			    	FlurryAgent.logEvent("GAME OVER", track);
				}catch(Exception ex)
				{
					ex.printStackTrace();
				}

				setGameOverScene(gameFailed,lifeLost,levelNumber,LevelStats.getTotalPlaneParked());
			}

		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at gameover "+e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	/**
	 * Builds the pause menu once per transition. Handlers are removed and the scene is frozen.
	 * Three buttons go in a row around the centre (640, 360), with the sound on and sound off
	 * sprites stacked at the centre and shown according to DebugFlags.soundEnabled.
	 * HomePauseButton sits at a y equal to the ResumeButton's height. A temporary scene holding
	 * the touch areas becomes the camera HUD.
	 */
	private void showPauseMenu() {
		
	
		try{
		if (!transitioning) {
			transitioning = true;
			removeHandlers();
			sceneManager.touchScene.setIgnoreUpdate(true);
			
			Scene temp=new Scene();
			sceneManager.pauseScene = sceneManager.getPauseScene();
			
			float pause_x = screenWidth / 2;
			float pause_y = screenHeight / 2;
	
			sceneManager.homeButtonSprite = new NextEnvironmentButton(this, pause_x- sceneManager.pauseTextRegion.getWidth() / 3f,pause_y ,sceneManager.homeButtonRegion,this.getVertexBufferObjectManager());
			sceneManager.soundOnSprite = new SoundToggleButton(this, pause_x,pause_y, sceneManager.soundOnRegion,this.getVertexBufferObjectManager());
			sceneManager.soundOffSprite = new ButtonSprite(pause_x,pause_y, sceneManager.soundOffRegion,this.getVertexBufferObjectManager());
			if ( DebugFlags.soundEnabled ){
				sceneManager.soundOffSprite.setVisible(false);
				sceneManager.soundOnSprite.setVisible(true);
			}
			else
			{
				sceneManager.soundOffSprite.setVisible(true);
				sceneManager.soundOnSprite.setVisible(false);
			}
				
			sceneManager.pauseRestartButtonSprite = new ResumeButton(this, pause_x+ sceneManager.pauseTextRegion.getWidth() / 3,pause_y,sceneManager.restartPauseRegion, this.getVertexBufferObjectManager());
			
			// pause_y is replaced by a button height rather than offset from the centre, so
			// HomePauseButton sits near the bottom edge.
			pause_y = sceneManager.pauseRestartButtonSprite.getHeight();
			sceneManager.resumeButtonSprite = new HomePauseButton(this, pause_x,pause_y,sceneManager.resumeBtnRegion,this.getVertexBufferObjectManager());
			sceneManager.blackBgSprite.setAlpha(0.80f);
			sceneManager.pauseScene.setBackgroundEnabled(false);
			
			sceneManager.pauseScene.attachChild(sceneManager.homeButtonSprite);
			sceneManager.pauseScene.attachChild(sceneManager.soundOnSprite);
			sceneManager.pauseScene.attachChild(sceneManager.soundOffSprite);
			sceneManager.pauseScene.attachChild(sceneManager.pauseRestartButtonSprite);
			sceneManager.pauseScene.attachChild(sceneManager.resumeButtonSprite);

			temp.attachChild(sceneManager.pauseScene);
			temp.registerTouchArea(sceneManager.homeButtonSprite);
			temp.registerTouchArea(sceneManager.resumeButtonSprite);
			temp.registerTouchArea(sceneManager.pauseRestartButtonSprite);
			temp.registerTouchArea(sceneManager.soundOnSprite);
			temp.registerTouchArea(sceneManager.soundOffSprite);
			
			/**
			 * Now set the HUD 
			 */
			camera.setHUD(temp);
			
		}
		
	}catch(Exception e){
		e.printStackTrace();
	}

}

	
	/**
	 * Set game success scene HUD
	 */

	public void setGameSucessSceneHUD(final String message, final int starAchievements) {

		// Builds the success HUD. The UI-thread runnable and the share preferences run on every
		// call, and the layout only once, under the hudSetUp flag it shares with the fail HUD. The
		// dialog, stars, message and a row of buttons are laid out from the centre, with the
		// button row at text_y - 85 starting from x 670.
		try {
			
			
			this.runOnUiThread(new CaptureMessageRunnable(this));
			
			PrefUtils.setPrefrence(TouchPark.this,"isShareFacebook",true);
			PrefUtils.setPrefrence(TouchPark.this,"isShareTwitter",true);
			
			if (hudSetUp == false) {
				hudSetUp = true;
				removeHandlers();
				
				PrefUtils.setPrefrence(TouchPark.this,"level_star",starAchievements);
				PrefUtils.setPrefrence(TouchPark.this,"success_message",message);

				sceneManager.touchScene.setIgnoreUpdate(true);

				/**
				 * Temp scene started here
				 */
				sceneManager.gameOverScene = new Scene();
				sceneManager.gameSuccessScene = sceneManager.getGameSuccessScene();

				int pause_x = screenWidth / 2;
				float pause_y = screenHeight / 2;

				// ---------- Show success dialog background ---------------------------------------
				sceneManager.successDialogSprite = new ButtonSprite(pause_x,pause_y + sceneManager.successDialogRegion.getHeight() / 2+20, sceneManager.successDialogRegion,this.getVertexBufferObjectManager());

				int spaceFromDialog = 15;
				float star_y = pause_y + sceneManager.successDialogRegion.getHeight() / 2 + 20 - sceneManager.successDialogRegion.getHeight() + spaceFromDialog;
				// ---------- Draw star logic -----------------------------------------------------
				sceneManager.starSprite1= new ButtonSprite(pause_x - sceneManager.successDialogSprite.getWidth()/2, star_y, sceneManager.yellowStarRegion,this.getVertexBufferObjectManager());
				sceneManager.starSprite2= new ButtonSprite(pause_x,star_y,sceneManager.yellowStarRegion,this.getVertexBufferObjectManager());
				sceneManager.starSprite3= new ButtonSprite(pause_x+sceneManager.successDialogSprite.getWidth()/2, star_y, sceneManager.yellowStarRegion,this.getVertexBufferObjectManager());
				
				// ---------- Draw grey star logic -----------------------------------------------
				sceneManager.starSprite4= new ButtonSprite(pause_x-sceneManager.successDialogSprite.getWidth()/2, star_y, sceneManager.greyStarRegion,this.getVertexBufferObjectManager());
				sceneManager.starSprite5= new ButtonSprite(pause_x,star_y, sceneManager.greyStarRegion,this.getVertexBufferObjectManager());
				sceneManager.starSprite6= new ButtonSprite(pause_x+sceneManager.successDialogSprite.getWidth()/2, star_y, sceneManager.greyStarRegion,this.getVertexBufferObjectManager());
				float text_y=star_y-sceneManager.greyStarRegion.getHeight();
				
				sceneManager.successMessageText = new HudLayer(pause_x,text_y, sceneManager.successFont, message,this.getVertexBufferObjectManager());
				
				float button_x = pause_x + 30;
				float button_y = text_y - 85;
				sceneManager.fbButtonSprite = new ShareTwitterButton(this, button_x - sceneManager.fbButtonRegion.getWidth() * 2f ,button_y,sceneManager.fbButtonRegion,this.getVertexBufferObjectManager());
				sceneManager.nextLevelButtonSprite = new LevelCompleteButton(this, button_x - sceneManager.nextLevelButtonRegion.getWidth(),button_y,sceneManager.nextLevelButtonRegion,this.getVertexBufferObjectManager());
				float replay_x = button_x - sceneManager.nextLevelButtonRegion.getWidth() + 20;
				sceneManager.restartBtnSprite = new ReplayButton(this, replay_x,button_y,sceneManager.restartBtnRegion,this.getVertexBufferObjectManager());
				float reset_x = sceneManager.menuBtnRegion.getWidth() + replay_x + 20;
				sceneManager.successMenuButtonSprite = new LevelResetButton(this, reset_x,button_y,sceneManager.menuBtnRegion,this.getVertexBufferObjectManager());
				sceneManager.twitterButtonSprite = new ShareTwitterMenuButton(this, sceneManager.menuBtnRegion.getWidth() + reset_x + 20,button_y,sceneManager.twitterButtonRegion,this.getVertexBufferObjectManager());
				
				
				sceneManager.gameSuccessScene.setBackgroundEnabled(false);
				
				sceneManager.gameSuccessScene.attachChild(sceneManager.successDialogSprite);
				sceneManager.gameSuccessScene.attachChild(sceneManager.fbButtonSprite);
				sceneManager.gameSuccessScene.attachChild(sceneManager.restartBtnSprite);
				sceneManager.gameSuccessScene.attachChild(sceneManager.successMenuButtonSprite);
				sceneManager.gameSuccessScene.attachChild(sceneManager.twitterButtonSprite);
				sceneManager.gameSuccessScene.attachChild(sceneManager.successMessageText);
				
				// ----------- set stars -------------------------------------------------------------------------
				switch(starAchievements){
				
				case 1:
					// Set 1 star
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite1);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite5);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite6);
					break;
					
				case 2:
					// Set 2 stars
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite1);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite2);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite6);
					break;
					
				case 3:
					// Set 3 stars
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite1);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite2);
					sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite3);
					break;
					default:
						sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite1);
						sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite5);
						sceneManager.gameSuccessScene.attachChild(sceneManager.starSprite6);
				}
				
				//-------- Attach all objects to scene --------------------------------------------------------------
				screenCapture = new ScreenCapture();
				sceneManager.gameOverScene.attachChild(sceneManager.gameSuccessScene);
				sceneManager.gameOverScene.attachChild(this.screenCapture);
				sceneManager.gameOverScene.registerTouchArea(sceneManager.fbButtonSprite);
				sceneManager.gameOverScene.registerTouchArea(sceneManager.nextLevelButtonSprite);
				sceneManager.gameOverScene.registerTouchArea(sceneManager.restartBtnSprite);
				sceneManager.gameOverScene.registerTouchArea(sceneManager.successMenuButtonSprite);
				sceneManager.gameOverScene.registerTouchArea(sceneManager.twitterButtonSprite);
								
				this.camera.setHUD(sceneManager.gameOverScene);
				
				try{
					
					// The buttons are hidden before captureScreen, so the captured image holds the
					// dialog, stars and message without them.
					sceneManager.fbButtonSprite.setVisible(false);
					sceneManager.nextLevelButtonSprite.setVisible(false);
					sceneManager.restartBtnSprite.setVisible(false);
					sceneManager.successMenuButtonSprite.setVisible(false);
					sceneManager.twitterButtonSprite.setVisible(false);
					captureScreen();
					
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Captures the surface at its pixel size to the path gameUtility supplies and reports to
	 * ScreenCaptureListener. screenCapture must already exist, which setGameSucessSceneHUD
	 * ensures.
	 */
	public void captureScreen() {
		
		int width=this.camera.getSurfaceWidth();
		int height=this.camera.getSurfaceHeight();
		
		String filePath=gameUtility.getFilePath();
		this.screenCapture.capture(width,height,filePath,new ScreenCaptureListener(this));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key opens the pause menu only while the engine runs and the level has started.
		// Handlers are removed and, with sound on, the ambient music is paused. Returns false in
		// every case.
		try {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					if (getEngine().isRunning() && gameStarted) {
						removeHandlers();
						if (DebugFlags.soundEnabled) {
							sceneManager.ambientMusic.pause();
						}
						showPauseMenu();
					}
					break;
				default:
					break;
				}
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	protected void onPause() {

		// Pauses the ambient music when sound is on and dismisses the progress dialog if it is
		// still showing.
		super.onPause();
		try {

			
			if (DebugFlags.soundEnabled && sceneManager.ambientMusic!=null) {
				sceneManager.ambientMusic.pause();
			}
			if(progressDialog.isShowing()) progressDialog.dismiss();
			
		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur atFshowga onPause "+e.getMessage());
		} catch (Exception e) {
			System.out.println("Touch park class :: Exception occur at onPause "+e.getMessage());
		}
	}
	

	@Override
	protected void onResume() {
		
		// Restarts the ambient music. If the intent's data URI starts with the Twitter callback
		// prefix, the oauth_verifier parameter is taken from it and saved through TwitterHelper
		// with the progress dialog showing, and the result goes to shareHandler.
		try {
		
			super.onResume();
			
			gameUtility.playMusic(sceneManager.ambientMusic);
			
			Uri uri = getIntent().getData();
			if(uri != null && uri.toString().startsWith("oauth://t4jsample1")){
				String oauthVerifier = uri.getQueryParameter("oauth_verifier");
				progressDialog.setMessage("Getting OAuth token ...");
				progressDialog.show();
				TwitterHelper.saveAuthentication(TouchPark.this, oauthVerifier, shareHandler);
			}
			
		} catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at onResuem "+e.getMessage());
		} catch (Exception e) {
			System.out.println("Touch park class :: Exception occur at onResume "+e.getMessage());
		} 
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the pending share action by enum name so onCreate can restore it with valueOf.
		outState.putString(pendingActionKey, pendingAction.name());
	}
	
	
	// Message shown when a level fails
	public String getLevelFailedMessage(int currentLevel, boolean lifeLost,int totalPlanesParked) {

		// Chooses the fail message. n is 0 or 1 and picks one of two general messages, and levels
		// 1 to 15 may replace it with a specific one by parked count, intermediate score or
		// lifeLost. On level 3, a lost life gives message three, otherwise 4 or more parked gives
		// message four, otherwise the random one. Levels outside 1 to 15 return null.
		String levelFailedMessage = null;
		
		try{
			
			Random rand = new Random();
			int  n = rand.nextInt(2);
			
			int intScore = DebugFlags.getIntemidiateScore();
			
			String[] multiArray={
					getResources().getString(R.string.level_failed_message_random_one),
					getResources().getString(R.string.level_failed_message_random_two)
			};
			
			switch(currentLevel){
				
				case 1:
					levelFailedMessage = (totalPlanesParked >= 12  ) ? getResources().getString(R.string.level_failed_message_particular_one) : multiArray[n];
					break;
					
				case 2:
					levelFailedMessage = (intScore >= 1600) ? getResources().getString(R.string.level_failed_message_particular_two) : multiArray[n];
				break;
				
				case 3:
					levelFailedMessage = (lifeLost) ? getResources().getString(R.string.level_failed_message_particular_three) : ((totalPlanesParked >= 4) ? getResources().getString(R.string.level_failed_message_particular_four) : multiArray[n]);
				break;
				
				case 4:
					// Comparing an int with 14.4 means the specific message needs 15 or more
					// parked planes.
					levelFailedMessage = (lifeLost) ? getResources().getString(R.string.level_failed_message_particular_five) : ((totalPlanesParked >= 14.4) ? getResources().getString(R.string.level_failed_message_particular_four) : multiArray[n]);
				break;
				
				case 5:
					levelFailedMessage = multiArray[n];
				break;
				
				case 6:
					levelFailedMessage = (intScore >= 3200) ? getResources().getString(R.string.level_failed_message_particular_six) : multiArray[n];
				break;
				
				case 7:
					levelFailedMessage = (totalPlanesParked >= 16) ? getResources().getString(R.string.level_failed_message_particular_four) : multiArray[n];
				break;
				
				case 8:
					levelFailedMessage = getResources().getString(R.string.level_failed_message_particular_seven);
				break;
				
				case 9:
					levelFailedMessage = (intScore >= 4000) ? getResources().getString(R.string.level_failed_message_particular_eight) : multiArray[n];
				break;
				
				case 10:
					levelFailedMessage = (intScore >= 5600) ? getResources().getString(R.string.level_failed_message_particular_eight) : multiArray[n];
				break;
				
				case 11:
					levelFailedMessage = (totalPlanesParked >= 24) ? getResources().getString(R.string.level_failed_message_particular_one) : multiArray[n];
				break;
				
				// For level 12 to 15 
				
				case 12:
					levelFailedMessage = (totalPlanesParked >= 24) ? getResources().getString(R.string.level_failed_message_particular_one) : multiArray[n];
				break;
				
				case 13:
					levelFailedMessage = (totalPlanesParked >= 24) ? getResources().getString(R.string.level_failed_message_particular_one) : multiArray[n];
				break;
				
				case 14:
					levelFailedMessage = multiArray[n];
				break;
				
				case 15:
					levelFailedMessage = (intScore >= 8000) ? getResources().getString(R.string.level_failed_message_particular_eight) : multiArray[n];
				break;
				
				default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return levelFailedMessage;
		
	}

	
	public void setGameOverScene(boolean failed , boolean lifeLost , int currentLevel ,int totalPlanesParked)
	{

		try {
			
			// The fail path builds its HUD from getLevelFailedMessage. The success path reads the
			// star count that gameOver stored in DebugFlags: 0 or 1 gives message one, 2 and 3
			// their own, and any other count leaves the message null. The intermediate score and
			// star count are reset only after the HUD is built, since both HUD builders read them
			// first.
			if ( failed )
			{
				setGameFailSceneHUD(getLevelFailedMessage(currentLevel , lifeLost , totalPlanesParked) );
			}else {
				int star = DebugFlags.getLevelStar();
				String message = null;
				switch(star)
				{
					case 0:
					case 1:
						message = getResources().getString(R.string.level_clear_message_one);
					break;
					case 2:
						message = getResources().getString(R.string.level_clear_message_two);
					break;
					
					case 3:
						message = getResources().getString(R.string.level_clear_message_three);
					break;
				
					default:
					break;
				}
				setGameSucessSceneHUD(message, star);
			}

			DebugFlags.setIntemidiateScore(0);
			DebugFlags.setLevelStar(0);
		}catch (OutOfMemoryError e) {
			System.out.println("Touch park class :: ERROR occur at show GameOVer ::  "+e.getMessage());
		} catch (Exception e) {
			System.out.println("SHOW CUSTOM DIALOG EXCEPTION !! "+ e.getMessage());
			e.printStackTrace();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results to the Facebook callback manager, which delivers login and share
		// results to loginCallback and shareCallback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		
	}


	/**
	 * End the analytics session and finish the activity
	 */
	@Override
	public void onStop() {
		
		// Ends the analytics session when a network is available, then finishes the activity, so
		// leaving the screen ends the level.
		try {
			
			if(LifeManager.isNetAvailable(this))
			{
				FlurryAgent.onEndSession(this);
			}
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.onStop();
	}
	

	@Override
	protected void onStart() {
		// Starts an analytics session with logging enabled only when a network is available,
		// pairing with the session end in onStop.
		super.onStart();
		try {
			
			if(LifeManager.isNetAvailable(this)){
				 FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
			     FlurryAgent.setLogEnabled(true); 
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
 
	}
	
}
