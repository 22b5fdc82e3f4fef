/*
 * Holds the shared state of the parking game scene as one eagerly created object: engine handles,
 * textures, fonts, sounds, HUD sprites, and the slot, plane and path lists that other game code
 * reads and writes through public fields. prepareManager must run first. onLoadingResources then
 * builds the layers, fonts, textures and clips. themeResources builds the plane, lock and
 * background regions for TouchPark.theme. createScene assembles the background, the theme's
 * lights, the slot markers and the HUD boxes into sceneLayer and hudLayer. Several methods catch
 * and print their own exceptions, so a failed step leaves the fields it would have set null for
 * the steps after it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;

import com.dordetix.aircraftparking.R;
import com.dordetix.aircraftparking.view.game.TouchPark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends SceneBuilder to manage all resources and functions of gameScene.
 * Singleton, so only one instance of the manager exists.
 * 
 * @see SceneBuilder
 */
public final class GameSceneManager extends SceneBuilder {

	/**
	 * Pause Menu Scene
	 */
	public Scene pauseMenuScene;

	/**
	 * Button click clip, created non-looping by onLoadingResources from a string-resource asset
	 * name.
	 */
	protected MusicClip buttonSound;

	public Scene gameOverScene;

	/**
	 * Durations of the two frames of the flashing arrow
	 */
	public long[] flashDurations = { 250, 250 };
	/**
	 * Duration for blinking of led
	 */
	protected long[] blinkDurations = { 500, 500, 500, 500 };

	/**
	 * Durations of the frames of the blast animation
	 */
	protected long[] blastFrameDurations = new long[18];

	/**
	 * Order of the frames of the blast animation
	 */
	protected int[] blastFrameOrder = new int[] { 9, 10, 11, 12, 13, 14, 15, 16, 17,
			0, 1, 2, 3, 4, 5, 6, 7, 8 };

	/**
	 * parkable slots of the level
	 */
	public List<Integer> openSlots;
	/**
	 * Planes in parking area
	 */
	public ArrayList<PathMover> parkedPlanes;
	/**
	 * Scene of game
	 */
	public Scene gameScene;
	/**
	 * Layer of gameScene
	 */
	public EntityLayer sceneLayer;
	/**
	 * HUD layer of game Scene
	 */
	public EntityLayer hudLayer;

	/**
	 * pause button of the game
	 */
	public ButtonSprite pauseButton;

	/**
	 * Camera of the game
	 */
	public GameCamera camera;

	/**
	 * Maps a slot number to its hidden slot marker. buildParkingLights puts keys 1 to 5 for the
	 * row at low y and keys 6 to 10 for the row near the top of the screen. The LinkedHashMap
	 * keeps insertion order, so iteration runs 1, 6, 2, 7 and so on.
	 */
	public Map<Integer, LedSprite> ledSprites;

	/**
	 * refrence of TouchScene
	 */
	public TouchScene touchScene;
	/**
	 * Displays number of planes
	 */
	public HudLayer planesText;
	/**
	 * Used by loadHelpSprite to fetch the path help text.
	 */
	public Resources resources;
	/**
	 * Screen height
	 */
	public int screenHeight;
	/**
	 * Screen width
	 */
	public int screenWidth;

	/**
	 * Source of assets, preferences and string resources for every loader here; set only by
	 * prepareManager.
	 */
	public Context context;
	/**
	 * Passed to the three SceneBuilder create*Scene variants and to blastSprite.
	 */
	public VertexBufferObjectManager vertexBufferObjectManager;
	/**
	 * Supplies the texture, font and music managers and the vertex buffer manager used for most
	 * sprites.
	 */
	public Engine engine;

	/**
	 * number of waypoints between two turns of a plane on its drawn path
	 */

	public int rotationStep;

	/**
	 * score of the level
	 */
	public int totalScore;
	/**
	 * ArrayLists contains x positions of the path being drawn
	 */
	public ArrayList<Float> xPositions;

	/**
	 * if the path help is seen, to show the path help only for the first time
	 */
	public boolean pathHelpSeen = false;

	/**
	 * ArrayLists contains y positions of the path being drawn
	 */
	public ArrayList<Float> yPositions;

	public float spawnAngle;

	public float spawnX;

	public float spawnY;

	public Path spawnPath;
	public TimerHandler levelTimer;
	public TimerHandler levelCompleteTimer;
	public TimerHandler periodicTimer;

	public List<LineShape> lineHolder;
	public RotationModifier rotationModifier;
	/**
	 * Built by createScene at negative coordinates. Its region has two frames, matching the two
	 * entries of flashDurations.
	 */
	public AnimatedSpriteEntity arrowSprite;
	/**
	 * Its region is a 9 by 2 grid, so it has 18 frames, the same length as blastFrameDurations and
	 * blastFrameOrder.
	 */
	public AnimatedSpriteEntity blastSprite;

	/**
	 * Full-screen theme background, centred at half the screen width and height in createScene.
	 */
	protected ButtonSprite backgroundSprite;
	public ButtonSprite helpSprite;
	protected FontAsset smallFont;
	protected FontAsset mediumFont;
	protected FontAsset largeFont;
	/**
	 * Its point size depends on screen width; see onLoadingResources.
	 */
	protected FontAsset helpFont;
	// frequently used typeface
	public Typeface fontTypeface;
	/**
	 * Loaded from the fonts asset. The small, medium and large fonts are bold versions of it.
	 */
	protected Typeface gameTypeface;

	/**
	 * Text regions
	 */

	protected HudLayer timeText;
	/**
	 * Child of scoreBgSprite, so its position is relative to that box.
	 */
	protected HudLayer scoreText;
	/**
	 * Only created when the path help has not been seen; releaseHelpResources sets it back to
	 * null.
	 */
	public HudLayer helpText;

	/**
	 * Two-frame tiled region at the origin of planeTexture, created by themeResources.
	 */
	public TiledTextureRegionAsset migRegion;
	/**
	 * Region at the origin of graveyardTexture, created by onLoadingResources.
	 */
	public HudText planeDestroyerRegion;
	/**
	 * Two-frame tiled region at y 70 of planeTexture, below migRegion.
	 */
	public TiledTextureRegionAsset planeRegion;
	/**
	 * Region at x 120 of graveyardTexture. buildParkingLights deep-copies it for each locked slot
	 * overlay.
	 */
	protected HudText lockedSignRegion;
	protected ButtonSprite timeBgSprite;
	protected ButtonSprite scoreBgSprite;
	protected ButtonSprite planesBgSprite;
	/**
	 * Two-frame tiled region at the origin of uiTexture.
	 */
	protected TiledTextureRegionAsset arrowRegion;
	protected TiledTextureRegionAsset blastRegion;
	/**
	 * Two-frame tiled region. Every LightSprite gets its own deepCopy, and its width and height
	 * also size and place the slot markers in buildParkingLights.
	 */
	protected TiledTextureRegionAsset lightRegion;

	/**
	 * Texture regions
	 */

	protected HudText timeBgRegion;
	/**
	 * uiTexture packs its regions at fixed offsets: arrow at (0,0), pause at (100,0), score box at
	 * (0,50), time box at (0,110) and planes box at (0,170). Changing an image size can make them
	 * overlap.
	 */
	protected HudText scoreBgRegion;
	protected HudText planesBgRegion;
	public HudText pauseButtonRegion;
	/**
	 * Region at (700,400) of the 2048 by 1024 helpTexture.
	 */
	protected HudText helpTextureRegion;
	/**
	 * Chosen by themeResources from TouchPark.theme. It must exist before createScene builds
	 * backgroundSprite.
	 */
	protected HudText themeBackground;

	/**
	 * Textures
	 */
	protected GameTexture planeTexture;
	/**
	 * 256 by 256 texture holding planeDestroyerRegion and lockedSignRegion.
	 */
	protected GameTexture graveyardTexture;
	protected GameTexture lightTexture;
	protected GameTexture uiTexture;
	protected GameTexture smallFontTexture;
	protected GameTexture mediumFontTexture;
	protected GameTexture largeFontTexture;
	protected GameTexture helpFontTexture;
	/**
	 * Only created by loadHelpResources, which runs when pathHelpSeen is false.
	 */
	protected GameTexture helpTexture;
	/**
	 * 1024 by 256 texture holding the 18-frame blast grid.
	 */
	protected GameTexture blastTexture;
	/**
	 * 2048 by 2048 texture for the single theme background image.
	 */
	protected GameTexture backgroundTexture;

	/**
	 * Created empty in onLoadingResources. Being a LinkedHashSet, it rejects duplicate slot
	 * numbers and keeps insertion order.
	 */
	protected Set<Integer> selectedSlots;
	/**
	 * Collects every LightSprite added by the two theme light builders.
	 */
	protected ArrayList<LightSprite> lightSprites = new ArrayList<LightSprite>();

	protected boolean ledsOn = true;

	public MusicClip explosionMusic;

	/**
	 * Looping clip. onLoadingResources starts it when DebugFlags.soundEnabled is set.
	 */
	public MusicClip ambientMusic;
	protected MusicClip backgroundPlaneSound;

	protected boolean isTouchEnabled = false;

	protected boolean isGameOver = false;
	protected boolean isLoaded = false;

	/**
	 * Created when the class is initialised. getInstance always returns this object, and the
	 * static prepareManager writes into it.
	 */
	private static final GameSceneManager instance = new GameSceneManager();

	public static GameSceneManager getInstance() {
		return instance;
	}

	/**
	 * Stores references to the given objects in the singleton. onLoadingResources and createScene
	 * read engine, context and the screen size, so this call must come first.
	 */
	public static void prepareManager(final Engine engine,
			final GameCamera camera, final Context context, int width,
			int height, Resources resources, VertexBufferObjectManager vertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().camera = camera;
		getInstance().context = context;
		getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
		getInstance().screenWidth = width;
		getInstance().screenHeight = height;
		getInstance().resources = resources;
	}

	@Override
	public final void createGameFailScene() {
		// Hands the stored buffer manager to the SceneBuilder version; before prepareManager runs,
		// this passes null.
		super.createGameFailScene(getInstance().vertexBufferObjectManager);
	}

	@Override
	public final void createGameSuccessScene() {
		super.createGameSuccessScene(getInstance().vertexBufferObjectManager);
	}

	@Override
	public final void createPauseScene() {
		super.createPauseScene(getInstance().vertexBufferObjectManager);
	}

	/**
	 * Requires prepareManager, onLoadingResources and themeResources to have run, and pauseButton,
	 * touchScene and openSlots to be assigned, because it uses them without creating them. HUD
	 * boxes are stacked down from the top right corner.
	 */
	public final void createScene() {

		try {

			// A fresh Scene replaces any earlier one; nothing is attached to it here.
			gameScene = new Scene();
			// The pause button is added to the HUD and registered as a touch area, so it responds
			// to taps.
			hudLayer.attachChild(pauseButton);
			touchScene.registerTouchArea(pauseButton);
			pauseButton.setZIndex(1);

			// Integer division centres the background; an 800 by 480 screen gives (400, 240).
			backgroundSprite = new ButtonSprite(screenWidth / 2,
					screenHeight / 2, themeBackground,
					engine.getVertexBufferObjectManager());
			sceneLayer.attachChild(backgroundSprite);

			// Lights and slot markers go into sceneLayer after the background, so they are added
			// on top of it. An Exception thrown from here skips the rest of the HUD.
			putParkingAreaAndLEDsIntoScene();

			// Top of the screen minus the score box height; with height 480 and a box 60 high,
			// scoreY is 420 and the box sits at 423.
			int scoreY = (int) (screenHeight - scoreBgRegion.getHeight());
			scoreBgSprite = new ButtonSprite(0, 0, scoreBgRegion,
					engine.getVertexBufferObjectManager());
			// The x is the screen width minus half the box width; an 800 wide screen and a 200
			// wide box give 700.
			scoreBgSprite.setPosition(screenWidth - scoreBgSprite.getWidth()
					/ 2f, scoreY + 3);
			scoreBgSprite.setZIndex(5);
			hudLayer.attachChild(scoreBgSprite);

			scoreText = new HudLayer(0, 0, smallFont, "00000",
					5, engine.getVertexBufferObjectManager());
			// Coordinates are inside scoreBgSprite: half its width plus 5, half its height plus 3.
			scoreText.setPosition(scoreBgSprite.getWidth() / 2f + 5f,
					scoreBgSprite.getHeight() / 2f + 3f);
			scoreText.setText("00000");
			scoreBgSprite.attachChild(scoreText);

			// Stacks the time box directly under the score box by subtracting the time region's
			// height from scoreY.
			float timeY = scoreY - timeBgRegion.getHeight();
			timeBgSprite = new ButtonSprite(0, 0, timeBgRegion,
					engine.getVertexBufferObjectManager());
			timeBgSprite.setPosition(screenWidth - timeBgSprite.getWidth() / 3f
					- 22, timeY);
			timeBgSprite.setZIndex(5);
			hudLayer.attachChild(timeBgSprite);

			timeText = new HudLayer(0, 0, smallFont, "00:00",
					6, engine.getVertexBufferObjectManager());
			timeText.setPosition(timeBgSprite.getWidth() / 2f + 25,
					timeBgSprite.getHeight() / 2f + 3f);
			timeText.setText("00:00");
			timeBgSprite.attachChild(timeText);

			// Stacks the planes box under the time box, then moves it 5 further down.
			float planesY = timeY - planesBgRegion.getHeight();
			planesBgSprite = new ButtonSprite(0, 0, planesBgRegion,
					engine.getVertexBufferObjectManager());
			planesBgSprite.setPosition(screenWidth - planesBgSprite.getWidth()
					/ 3f - 12, planesY - 5);
			planesBgSprite.setZIndex(5);
			hudLayer.attachChild(planesBgSprite);

			planesText = new HudLayer(0, 0, smallFont, "00", 5,
					engine.getVertexBufferObjectManager());
			planesText.setPosition(planesBgSprite.getWidth() / 2 + 20,
					planesBgSprite.getHeight() / 2 + 3);
			planesText.setText("00");
			planesBgSprite.attachChild(planesText);

			// The x comes from screen height and the y from screen width; 800 by 480 gives (-120,
			// -200).
			arrowSprite = new AnimatedSpriteEntity(-screenHeight / 4,
					-screenWidth / 4, arrowRegion,
					engine.getVertexBufferObjectManager());

			// Uses the stored buffer manager rather than the engine's; both come from
			// prepareManager's caller.
			blastSprite = new AnimatedSpriteEntity(0, 0, blastRegion,
					getInstance().vertexBufferObjectManager);

			// Runs once, after every HUD child and its z-index are in place.
			touchScene.sortChildren();

		} catch (Exception exception) {
			// Printing the error instead of rethrowing it leaves the later HUD fields null.
			exception.printStackTrace();
		}

	}

	/**
	 * Loads the texture of the path help image.
	 */
	public final void loadHelpResources() {
		// Must run before loadHelpSprite, which reads helpTextureRegion.
		try {

			helpTexture = new GameTexture(engine.getTextureManager(), 2048,
					1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			helpTextureRegion = TextureRegionFactory.createFromAsset(
					helpTexture, context, "help/path_help.png", 700, 400);
			engine.getTextureManager().loadTexture(helpTexture);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void loadHelpSprite() {
		try {

			// The sprite is centred horizontally and raised by one region height above the screen
			// middle; height 480 with a region 200 high gives y 440.
			int x = screenWidth / 2;
			int y = (int) (screenHeight / 2 + helpTextureRegion.getHeight());

			helpSprite = new ButtonSprite(x, y, helpTextureRegion,
					engine.getVertexBufferObjectManager());

			// The text starts 100 to the right of the sprite's x, at the same y, using the
			// resource string.
			helpText = new HudLayer(x + 100, y, helpFont,
					resources.getString(R.string.path_help_text), 300,
					engine.getVertexBufferObjectManager());

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Loads the common textures, fonts and sounds of the game scene.
	 */
	public final void onLoadingResources() {
		// The first of the loading methods after prepareManager. Its fields feed themeResources
		// and createScene.
		try {

			// Both layers are created before anything attaches to them; the light builders and
			// createScene assume they exist.
			sceneLayer = new EntityLayer();
			hudLayer = new EntityLayer();

			gameTypeface = Typeface.createFromAsset(context.getAssets(),
					"fonts/Starjedi.ttf");

			// All blast frame durations
			for (int i = 0; i < blastFrameDurations.length; i++) {
				// All 18 blast frames last 50 ms, so one pass of the blast takes 900 ms.
				blastFrameDurations[i] = 50;
			}

			parkedPlanes = new ArrayList<PathMover>();

			/**
			 * load leds to parking area
			 */

			ledSprites = new LinkedHashMap<Integer, LedSprite>();

			/**
			 * set of leds occupied
			 */
			selectedSlots = new LinkedHashSet<Integer>();

			// Menu assets for the current theme are loaded through SceneBuilder before this
			// class's own textures.
			loadPauseMenuResources(TouchPark.theme, engine,
					context.getAssets());
			loadGameSuccessMenuResources(TouchPark.theme, engine,
					context.getAssets());
			loadGameFailMenuResources(TouchPark.theme, engine,
					context.getAssets());

			backgroundTexture = new GameTexture(engine.getTextureManager(),
					2048, 2048, TextureOptions.BILINEAR);
			planeTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.NEAREST);
			graveyardTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			lightTexture = new GameTexture(engine.getTextureManager(), 64, 32,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			uiTexture = new GameTexture(engine.getTextureManager(), 256, 256,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			smallFontTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			mediumFontTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			largeFontTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			blastTexture = new GameTexture(engine.getTextureManager(), 1024,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Animated images
			arrowRegion = TextureRegionFactory.createTiledFromAsset(uiTexture,
					context, "arrow_blink.png", 0, 0, 2, 1);

			planeDestroyerRegion = TextureRegionFactory.createFromAsset(
					graveyardTexture, context,
					"graveyard/plane_destroyer.png", 0, 0);

			// Light image as a 2 by 1 grid inside the 64 by 32 lightTexture.
			lightRegion = TextureRegionFactory.createTiledFromAsset(
					lightTexture, context, "element_light.png", 0, 0, 2, 1);

			pauseButtonRegion = TextureRegionFactory.createFromAsset(
					uiTexture, context, "pause_btn.png", 100, 0);

			scoreBgRegion = TextureRegionFactory.createFromAsset(uiTexture,
					context, "score_bg.png", 0, 50);

			timeBgRegion = TextureRegionFactory.createFromAsset(uiTexture,
					context, "time_bg.png", 0, 110);

			planesBgRegion = TextureRegionFactory.createFromAsset(uiTexture,
					context, "no_of_planes_bg.png", 0, 170);

			// The small (31) and medium (40) fonts share one colour; the large (45) font is black.
			// Each font has its own 256 by 256 texture.
			smallFont = FontFactory.create(
					engine.getFontManager(),
					smallFontTexture,
					Typeface.create(this.gameTypeface, Typeface.BOLD),
					31f, true, Color.rgb(230, 191,
							11));

			mediumFont = FontFactory.create(
					engine.getFontManager(),
					mediumFontTexture,
					Typeface.create(this.gameTypeface, Typeface.BOLD),
					40f, true, Color.rgb(230, 191,
							11));

			largeFont = FontFactory.create(
					engine.getFontManager(),
					largeFontTexture,
					Typeface.create(this.gameTypeface, Typeface.BOLD),
					45f, true, Color.BLACK);

			helpFontTexture = new GameTexture(engine.getTextureManager(), 256,
					256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Screens wider than 900 px get a 35 point help font, others 20 point. Both use
			// fontTypeface as it stands when this runs.
			if (screenWidth > 900) {
				helpFont = FontFactory.create(engine.getFontManager(),
						helpFontTexture, fontTypeface,
						35f, true, Color.rgb(255,
								255, 0));
			} else {
				helpFont = FontFactory.create(engine.getFontManager(),
						helpFontTexture, fontTypeface,
						20f, true, Color.rgb(255,
								255, 0));
			}

			// Has its own try, so a failed preference read keeps pathHelpSeen at its prior value
			// (false on first load), and the help is then loaded.
			try {
				this.pathHelpSeen = PrefUtils.getPrefrence(this.context,
						"isSetPathHelp", false);
			} catch (Exception exception) {
				exception.printStackTrace();
			}

			// Help texture and sprite are only built when the help has not been seen.
			if (!pathHelpSeen) {
				loadHelpResources();
				loadHelpSprite();
			}

			// A 9 by 2 grid, giving the 18 frames that blastFrameOrder indexes from 0 to 17.
			blastRegion = TextureRegionFactory.createTiledFromAsset(
					blastTexture, context, "blast_sprite.png", 0, 0, 9, 2);

			// Resource-string file names below are resolved under this asset folder.
			MusicFactory.setAssetBasePath("mfx/");
			// One IOException ends this block, so the clips after the failing one are not created,
			// and the error is logged.
			try {
				this.ambientMusic = MusicFactory.createMusicFromAsset(
						engine.getMusicManager(), context,
						this.context.getString(R.string.MUSIC_AIRPLANE_AMIANCE));
				this.ambientMusic.setLooping(true);
				this.explosionMusic = MusicFactory.createMusicFromAsset(
						engine.getMusicManager(), context,
						this.context.getString(R.string.MUSIC_EXPLOSION));
				this.explosionMusic.setLooping(false);
				this.buttonSound = MusicFactory.createMusicFromAsset(
						engine.getMusicManager(), context,
						this.context.getString(R.string.SOUND_BUTTON));
				this.buttonSound.setLooping(false);
				this.backgroundPlaneSound = MusicFactory.createMusicFromAsset(
						engine.getMusicManager(), context,
						this.context
								.getString(R.string.SOUND_BACKGROUND_PLANE));
				this.backgroundPlaneSound.setLooping(false);

			} catch (IOException exception) {
				Logger.e(exception);
			}

			if (DebugFlags.soundEnabled) {
				// Stops the MusicPlayer's music before the looping ambience starts.
				MusicPlayer.stop();
				this.ambientMusic.play();
			}

			// Each texture is loaded, then the fonts built on the font textures. After that, six
			// scene textures are also passed to the engine's texture manager.
			backgroundTexture.load();
			planeTexture.load();
			graveyardTexture.load();
			lightTexture.load();
			uiTexture.load();
			helpFontTexture.load();
			smallFontTexture.load();
			mediumFontTexture.load();
			largeFontTexture.load();
			helpTexture.load();
			blastTexture.load();

			smallFont.load();
			largeFont.load();
			helpFont.load();
			mediumFont.load();

			engine.getTextureManager().loadTexture(
					getInstance().planeTexture);
			engine.getTextureManager().loadTexture(
					getInstance().backgroundTexture);
			engine.getTextureManager().loadTexture(getInstance().uiTexture);
			engine.getTextureManager().loadTexture(getInstance().lightTexture);

			engine.getTextureManager().loadTexture(
					getInstance().blastTexture);
			engine.getTextureManager().loadTexture(
					getInstance().graveyardTexture);

		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}

	/**
	 * Put leds to scene for airport theme
	 */
	public final void putLEDsIntoSceneForAirportTheme() {
		// Full screen height is the top edge for the lights placed near the top.
		int spriteHeight = screenHeight;
		// Lights stop before the last eighth of the width; 800 px gives a limit of 700.
		int parkingWidth = (screenWidth - screenWidth / 8);
		// Column step is a sixteenth of the width; at 800 px, positions run 20, 70, ... 670, which
		// is 14 columns with count 1 to 14.
		int spriteWidth = screenWidth / 16;
		int count = 1;
		// Slot markers and lock overlays are built before the theme's decorative lights.
		buildParkingLights();

		// count numbers the columns from 1, and each value picks a fixed light pattern.
		for (int position = 20; position < parkingWidth; position += spriteWidth) {

			// Column 10 gets one light near the top edge; it never reaches the 9 to 12 block
			// further down.
			if (count == 10) {

				LightSprite light = new LightSprite(position + 5, spriteHeight
						- 5, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 2) {

				// Two lights, at y 130 and y 230, shifted left by half a light width.
				LightSprite light = new LightSprite(position
						- lightRegion.getWidth() / 2f, 130,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - lightRegion.getWidth() / 2f,
						230, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 8) {

				// Three lights: one left of the column 190 below the top, and two one column step
				// to the right, at 190 below and 5 below the top.
				LightSprite light = new LightSprite(position
						- lightRegion.getHeight(), spriteHeight - 190,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + spriteWidth, spriteHeight
						- 190, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + spriteWidth, spriteHeight
						- 5, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 3) {

				LightSprite light = new LightSprite(position
						- lightRegion.getHeight() - 10, 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - lightRegion.getHeight() - 10,
						10, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 4) {

				LightSprite light = new LightSprite(position
						- lightRegion.getHeight() - 5, 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - 15, 10,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 5) {

				LightSprite light = new LightSprite(position
						- lightRegion.getHeight() + 10, 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - 5, 10,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 6) {

				LightSprite light = new LightSprite(position + 10, 10,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 7) {

				LightSprite light = new LightSprite(position + 20, 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 10, spriteHeight - 190,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 10, spriteHeight - 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 20, 10,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 60, spriteHeight - 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else {

				// Unlisted columns get a light at y 230 and one at y 130.
				LightSprite light = new LightSprite(position, 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, 130, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				// Within this branch, only columns 9, 11 and 12 reach the extra lights, because
				// column 10 is taken by the first branch.
				if (count > 8 && count < 13) {

					// x carries per-column shifts (9: -10, 11: +5, 12: +25), but only column 12
					// places lights at it.
					int x = position;

					if (count == 9) {
						x = position - 10;
					} else if (count == 11) {
						x = position + 5;
					} else if (count == 12) {
						x = position + 25;
					}

					// A third of the height is the base of the vertical runs; at 480 px it is 160,
					// so the five lights sit at y 210 to 410.
					int offSet = screenHeight / 3;

					// Column 12 adds four lights at x+5 and x+65, each 5 and 190 below the top.
					if (count == 12) {
						light = new LightSprite(x + 5, spriteHeight - 5,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);

						light = new LightSprite(x + 5, spriteHeight - 190,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);

						light = new LightSprite(x + 65, spriteHeight - 5,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);

						light = new LightSprite(x + 65, spriteHeight - 190,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);

					}

					if (count == 9) {

						// j takes 50, 100, 150, 200 and 250, giving a run of five lights 18 to the
						// right of the column.
						for (int j = 50; j < 300; j = j + 50) {
							light = new LightSprite(position + 18, offSet + j,
									lightRegion.deepCopy(),
									engine.getVertexBufferObjectManager());
							sceneLayer.attachChild(light);

							light.setBlendFunction(
									GLES20.GL_SRC_ALPHA,
									GLES20.GL_ONE_MINUS_SRC_ALPHA);
							lightSprites.add(light);
						}

					} else if (count == 11) {

						// The same five-light run, 10 to the left of the column, followed by two
						// lights near the top.
						for (int j = 50; j < 300; j = j + 50) {
							light = new LightSprite(position - 10, offSet + j,
									lightRegion.deepCopy(),
									engine.getVertexBufferObjectManager());
							sceneLayer.attachChild(light);

							light.setBlendFunction(
									GLES20.GL_SRC_ALPHA,
									GLES20.GL_ONE_MINUS_SRC_ALPHA);
							lightSprites.add(light);
						}

						light = new LightSprite(position + 15, spriteHeight - 5,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);

						light = new LightSprite(position + 25, spriteHeight - 190,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);
						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);
					}

				}

			}

			// Advanced once per column, so the patterns follow column order and not pixel
			// positions.
			count++;

		}

		int xoffSet = 0;
		int yoffSet = 0;

		// Six rows, k from 0 to 5, each adding two lights at y = top - k*90; k 3 to 5 push the
		// first light further right.
		for (int k = 0; k <= 5; k++) {
			// Base x is k*85+30; k=3 gives 255 plus 5, so 260.
			xoffSet = k * 85 + 30;

			if (k == 3) {
				xoffSet = xoffSet + 5;
			}

			if (k == 4) {
				xoffSet = xoffSet + 20;
			} else if (k == 5) {
				xoffSet = xoffSet + 25;
			} else if (k == 6) {
				xoffSet = xoffSet + 40;
			}

			LightSprite light = new LightSprite(xoffSet, spriteHeight - k * 90,
					lightRegion.deepCopy(),
					engine.getVertexBufferObjectManager());
			sceneLayer.attachChild(light);

			light.setBlendFunction(
					GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);

			lightSprites.add(light);

			// yoffSet is used as the second light's x, not its y. It defaults to k*4 (0 or 4 for k
			// 0 and 1).
			yoffSet = k * 4;

			// The cases give the second light's x: k=2 → 75, k=3 → 165, k=4 → 255, k=5 → 355.
			switch (k) {
			case 2:
				yoffSet = k * 45 - 15;
				break;
			case 3:
				yoffSet = k * 45 + 30;
				break;
			case 4:
				yoffSet = k * 45 + 75;
				break;
			case 5:
				yoffSet = k * 55 + 80;
				break;
			case 6:
				yoffSet = k * 55 + 75;
				break;
			}

			// The second light shares the first light's y, for example 480-270 = 210 for k=3 on a
			// 480 px screen.
			light = new LightSprite(yoffSet, spriteHeight - k * 90,
					lightRegion.deepCopy(),
					engine.getVertexBufferObjectManager());
			sceneLayer.attachChild(light);

			this.lightSprites.add(light);

			light.setBlendFunction(
					GLES20.GL_SRC_ALPHA,
					GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}

	}

	/**
	 * put leds in to scene for desert theme
	 */
	public final void putLEDsIntoSceneForDesertTheme() {
		// Same column grid as the airport layout, but it starts at x 10; 800 px gives 10, 60, ...
		// 660, which is 14 columns.
		int spriteHeight = screenHeight;
		int parkingWidth = (screenWidth - screenWidth / 8);
		int spriteWidth = screenWidth / 16;
		int count = 1;

		// Slot markers and lock overlays are built first, as in the airport layout.
		buildParkingLights();

		for (int position = 10; position < parkingWidth; position += spriteWidth) {

			// Columns 3 to 5 each add four lights: at y 280 and 5, and 120 and 230 below the top.
			// Their x shifts differ by column.
			if (count == 3) {

				LightSprite light = new LightSprite(position - 5, 280,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - 5, 5, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 80 - 40,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 4) {

				LightSprite light = new LightSprite(position - 5, 280,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position - 5, 5, lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 80 - 40,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				this.lightSprites.add(light);

			} else if (count == 5) {

				LightSprite light = new LightSprite(position + 10, 280,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);
				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 10, 5, lightRegion
						.deepCopy(), engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 80 - 40,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 6) {
				// Column 6 uses the same four heights, with the two low lights moved 20 to the
				// right.
				LightSprite light = new LightSprite(position + 20, 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 20, 280, lightRegion
						.deepCopy(), engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				this.lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 80 - 40,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position, spriteHeight - 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 7) {

				// Column 7 adds five lights, two of them near the top edge, at +10 and +65.
				LightSprite light = new LightSprite(position + 60, 280,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 10, spriteHeight - 230,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 10, spriteHeight - 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 30, 5, lightRegion
						.deepCopy(), engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				light = new LightSprite(position + 65, spriteHeight - 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else if (count == 8) {
				// Column 8 gets a single light at y 5.
				LightSprite light = new LightSprite(position + 20, 5,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

			} else {

				// Remaining columns (1, 2 and 9 to 14) all get a light at y 160.
				LightSprite light = new LightSprite(position, 160,
						lightRegion.deepCopy(),
						engine.getVertexBufferObjectManager());
				sceneLayer.attachChild(light);

				light.setBlendFunction(
						GLES20.GL_SRC_ALPHA,
						GLES20.GL_ONE_MINUS_SRC_ALPHA);
				lightSprites.add(light);

				// Column 12 skips this group and only gets the vertical run below.
				if (count != 12) {

					light = new LightSprite(position, 280,
							lightRegion.deepCopy(),
							engine.getVertexBufferObjectManager());
					sceneLayer.attachChild(light);

					light.setBlendFunction(
							GLES20.GL_SRC_ALPHA,
							GLES20.GL_ONE_MINUS_SRC_ALPHA);
					lightSprites.add(light);

					// The light is created at 120 below the top, then moved before it is attached.
					light = new LightSprite(position, spriteHeight - 80 - 40,
							lightRegion.deepCopy(),
							engine.getVertexBufferObjectManager());

					// Columns 9 to 11 move it to 5 below the top (11: +25, 10: +15, 9: +3).
					// Columns 1, 2, 13 and 14 keep the height and shift 20 to the right.
					if (count > 7 && count < 13) {
						if (count == 11) {
							light.setPosition(position + 25, spriteHeight - 5);
						} else if (count == 10) {
							light.setPosition(position + 15, spriteHeight - 5);
						} else
							light.setPosition(position + 3, spriteHeight - 5);
					} else {
						light.setPosition(position + 20, spriteHeight - 80 - 40);
					}

					sceneLayer.attachChild(light);

					light.setBlendFunction(
							GLES20.GL_SRC_ALPHA,
							GLES20.GL_ONE_MINUS_SRC_ALPHA);
					lightSprites.add(light);

					light = new LightSprite(position, spriteHeight - 230,
							lightRegion.deepCopy(),
							engine.getVertexBufferObjectManager());
					sceneLayer.attachChild(light);

					light.setBlendFunction(
							GLES20.GL_SRC_ALPHA,
							GLES20.GL_ONE_MINUS_SRC_ALPHA);
					lightSprites.add(light);
				}

				// A third of the height is the base of the vertical runs; at 480 px it is 160.
				int offSet = screenHeight / 3;

				if (count == 11) {

					// j takes 50, 100, 150 and 200, giving four lights 20 to the right of column
					// 11.
					for (int j = 50; j < 250; j = j + 50) {

						light = new LightSprite(position + 20, offSet + j,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);

						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);
					}

					// Created at one spot, then moved 135 to the right, 5 below the top.
					light = new LightSprite(position, spriteHeight - 80 - 40,
							lightRegion.deepCopy(),
							engine.getVertexBufferObjectManager());
					light.setPosition(position + 135, spriteHeight - 5);
					sceneLayer.attachChild(light);

					light.setBlendFunction(
							GLES20.GL_SRC_ALPHA,
							GLES20.GL_ONE_MINUS_SRC_ALPHA);
					lightSprites.add(light);

				} else if (count == 12) {

					// Column 12's run of four lights sits 55 to the right of the column.
					for (int j = 50; j < 250; j = j + 50) {

						light = new LightSprite(position + 55, offSet + j,
								lightRegion.deepCopy(),
								engine.getVertexBufferObjectManager());
						sceneLayer.attachChild(light);

						light.setBlendFunction(
								GLES20.GL_SRC_ALPHA,
								GLES20.GL_ONE_MINUS_SRC_ALPHA);
						lightSprites.add(light);
					}
				}
			}

			// Moves to the next column's pattern.
			count++;

		}

	}

	public final void putParkingAreaAndLEDsIntoScene() {
		try {

			// Theme 0 and 1 add their own lights and the slot markers. Theme 2 adds only the slot
			// markers. Any other value adds nothing.
			switch (TouchPark.theme) {
			case 0:
				putLEDsIntoSceneForAirportTheme();
				break;

			case 1:
				putLEDsIntoSceneForDesertTheme();
				break;

			case 2:
				buildParkingLights();
				break;
			}

		} catch (Error error) {
			// Errors and Exceptions are printed and rethrown. createScene catches the Exception
			// but not an Error, which propagates further.
			error.printStackTrace();
			throw error;
		} catch (Exception exception) {
			exception.printStackTrace();
			throw exception;
		}
	}

	/**
	 * Adds the hidden slot markers of the parking area and a locked sign on
	 * every slot that is not in openSlots.
	 */
	private void buildParkingLights() {

		// Sizes come from lightRegion: the vertical gap to the first row is 1.1 times its width,
		// and each marker is 3.1 times its width plus a small extra.
		float spriteHeight = lightRegion.getWidth() * 1.1f;
		// Integer division, then 20 more; 800 px gives 286 as the left offset of the top row.
		float minX = screenWidth / 3 + 20;
		// The top row sits just below the screen top, less 0.78 of a light's height; the bottom
		// row's base is one light height.
		float initialPosition = screenHeight - lightRegion.getHeight() * .78f;
		float initialPositionStatic = lightRegion.getHeight();
		float slotWidth = lightRegion.getWidth() * 3.1f;

		int count = 1;

		int xRange = 110;

		int xRangeOfFirst = 10;

		// Only odd i from 1 to 9 place slots, giving five pairs. xRange grows by 50 per step up to
		// i=4, then by 45, so slots sit at xRange 110, 210, 310, 400 and 490.
		for (int i = 1; i <= 10; ++i) {
			// Each odd i builds a bottom marker keyed count (1 to 5) and a top marker keyed
			// count+5 (6 to 10).
			if (i % 2 != 0) {

				// Markers are 9 high. Their extra width |xRangeOfFirst| runs 10, 5, 0, 5, 5 across
				// the five slots.
				LedSprite light = new LedSprite(xRange + 30, initialPositionStatic
						+ spriteHeight, slotWidth + Math.abs(xRangeOfFirst),
						9f, engine.getVertexBufferObjectManager());
				light.setVisible(false);
				sceneLayer.attachChild(light);
				ledSprites.put(count, light);

				// A slot not in openSlots gets a lock overlay on hudLayer with z-index 1.
				// openSlots must be set before this runs.
				if (!openSlots.contains(count)) {
					ButtonSprite lockOverlay = new ButtonSprite(0, 0,
							lockedSignRegion.deepCopy(),
							engine.getVertexBufferObjectManager());

					// For bottom slots starting from left to right...
					if (i >= 7) {
						// Bottom overlays sit 130 above the base row. Their x offset is +35 for
						// i=9, +30 for i=7, +28 for i=5, and +38 for i=1 and 3.
						if (i == 9)
							lockOverlay.setPosition(xRange + 35,
									initialPositionStatic + 130);
						else
							lockOverlay.setPosition(xRange + 30,
									initialPositionStatic + 130);
					} else if (i >= 3 && i != 3) {
						lockOverlay.setPosition(xRange + 28,
								initialPositionStatic + 130);
					} else {
						lockOverlay.setPosition(xRange + 38,
								initialPositionStatic + 130);
					}
					lockOverlay.setZIndex(1);
					this.hudLayer.attachChild(lockOverlay);
				}

				// The top marker uses the same width, shifted right by minX.
				light = new LedSprite(xRange + minX, initialPosition
						- spriteHeight, slotWidth + Math.abs(xRangeOfFirst), 9f,
						engine.getVertexBufferObjectManager());
				light.setVisible(false);

				sceneLayer.attachChild(light);
				ledSprites.put(count + 5, light);

				// The constructor position is always replaced by one of the setPosition calls
				// below.
				if (!openSlots.contains(count + 5)) {
					ButtonSprite lockOverlay = new ButtonSprite(xRange + minX + 3,
							initialPosition - 150, lockedSignRegion.deepCopy(),
							engine.getVertexBufferObjectManager());
					// For top slots starting from left to right...
					if (i >= 7) {
						// Top overlays sit 100 below initialPosition. Their x offset is -5 for i 7
						// and 9, -4 for i=3, -8 for i=5, and +3 for i=1.
						lockOverlay.setPosition(xRange + minX - 5,
								initialPosition - 100);
					} else if (i >= 3) {
						if (i == 3)
							lockOverlay.setPosition(xRange + minX - 4,
									initialPosition - 100);
						else
							lockOverlay.setPosition(xRange + minX - 8,
									initialPosition - 100);
					} else {
						lockOverlay.setPosition(xRange + minX + 3,
								initialPosition - 100);
					}
					lockOverlay.setZIndex(1);
					this.hudLayer.attachChild(lockOverlay);
				}

				++count;

				// Decreases by 5 until it goes negative, then stays at -5; the width uses its
				// absolute value.
				if (xRangeOfFirst >= 0)
					xRangeOfFirst -= 5;
			}
			// The step runs for every i, even or odd, so even i only advance the x spacing.
			if (i >= 5) {
				xRange += 45;
			} else {
				xRange += 50;
			}
		}
	}

	public final void releaseHelpResources() {
		try {
			// After this, loadHelpSprite would fail until loadHelpResources builds the region
			// again; helpSprite keeps its reference.
			engine.getTextureManager().unloadTexture(helpTexture);
			helpTextureRegion = null;
			helpText = null;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * Needs planeTexture, graveyardTexture and backgroundTexture from onLoadingResources. Must run
	 * before createScene, which reads themeBackground and, through buildParkingLights,
	 * lockedSignRegion.
	 */
	public final void themeResources() {
		try {

			// Both plane images are two-frame grids in planeTexture, the second placed 70 px
			// lower.
			migRegion = TextureRegionFactory.createTiledFromAsset(
					planeTexture, context, "plane/mig_sprite.png", 0, 0, 2, 1);

			planeRegion = TextureRegionFactory.createTiledFromAsset(
					planeTexture, context, "plane/plane_sprite.png", 0, 70, 2,
					1);

			lockedSignRegion = TextureRegionFactory.createFromAsset(
					graveyardTexture, context, "graveyard/locked_sign.png", 120,
					0);

			// Theme values 0, 1 and 2 each pick one background image; any other value leaves
			// themeBackground unchanged.
			switch (TouchPark.theme) {
			case 0:
				themeBackground = TextureRegionFactory.createFromAsset(
						backgroundTexture, context,
						"graveyard/Airport_theme.png", 0, 0);
				break;

			case 1:
				themeBackground = TextureRegionFactory.createFromAsset(
						backgroundTexture, context,
						"graveyard/Desert_theme.png", 0, 0);
				break;

			case 2:
				themeBackground = TextureRegionFactory.createFromAsset(
						backgroundTexture, context,
						"graveyard/graveyard_theme.png", 0, 0);
				break;
			}

		} catch (Error error) {
			// Errors and Exceptions are printed and not rethrown, so the regions after a failure
			// stay unset.
			error.printStackTrace();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
