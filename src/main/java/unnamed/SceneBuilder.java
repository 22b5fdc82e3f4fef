/*
 * Loads textures and fonts for three overlay screens, level failed, level cleared and pause, and
 * builds a Scene for each. Each load method points the region factory at gfx/, creates texture
 * atlases, places images at fixed offsets in them and then loads the textures, plus a font for the
 * fail and success screens. The create methods build sprites from those regions, so the matching
 * load must run first, and all three read blackBgRegion, which only loadPauseMenuResources fills.
 * Each load and create method catches and prints its own errors.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

public abstract class SceneBuilder {

	

	
	/**
	 * Fail screen: the GameTexture fields are atlases, the HudText fields hold regions placed on
	 * them, and the ButtonSprite fields are sprites built on those regions.
	 */
	protected GameTexture failBgTexture;
	protected GameTexture failDialogTexture;
	protected GameTexture failButtonTexture;
	public Scene gameFailScene;
	protected ButtonSprite failBgSprite;
	protected HudText failBgRegion;
	public ButtonSprite failDialogSprite;
	public HudText failDialogRegion;
	protected ButtonSprite failTitleSprite;
	protected HudText failTitleRegion;
	public HudText sadPlaneRegion;
	public ButtonSprite sadPlaneSprite;
	public HudText menuButtonRegion;
	public ButtonSprite menuButtonSprite;
	public HudText restartButtonRegion;
	public ButtonSprite restartButtonSprite;
	/**
	 * Success screen fields, split into atlases, regions and sprites in the same way as the fail
	 * ones.
	 */
	protected GameTexture successBgTexture;
	protected GameTexture successDialogTexture;
	protected GameTexture successPlaneTexture;
	public Scene gameSuccessScene;
	protected HudText successBgRegion;
	public ButtonSprite successDialogSprite;
	public HudText successDialogRegion;
	protected ButtonSprite successTitleSprite;
	protected HudText levelClearedRegion;
	public ButtonSprite successPlaneSprite;
	public HudText happyPlaneRegion;
	public ButtonSprite successMenuButtonSprite;
	public HudText menuBtnRegion;
	public ButtonSprite restartBtnSprite;
	public HudText restartBtnRegion;
	protected GameTexture pauseBgTexture;
	public ButtonSprite fbButtonSprite;
	public HudText fbButtonRegion;
	public ButtonSprite twitterButtonSprite;
	public HudText twitterButtonRegion;
	public ButtonSprite nextLevelButtonSprite;
	public HudText nextLevelButtonRegion;
	public ButtonSprite starSprite1;
	public ButtonSprite starSprite2;
	public ButtonSprite starSprite3;
	public HudText yellowStarRegion;
	public ButtonSprite starSprite4;
	public ButtonSprite starSprite5;
	public ButtonSprite starSprite6;
	public HudText greyStarRegion;
	public HudLayer failMessageText;
	public HudLayer successMessageText;
	/**
	 * Two separate fonts with identical settings, one per load method, each backed by its own 1024
	 * by 256 texture.
	 */
	public FontAsset font;
	public FontAsset successFont;
	
	/**
	 * Shared by both font loads and replaced by whichever of them runs last.
	 */
	protected Typeface typeface; 
	protected GameTexture fontTexture;
	protected GameTexture successFontTexture;
	
	/**
	 * Filled only by loadPauseMenuResources yet read by all three create methods, so pause
	 * resources must be loaded before any of these scenes is built.
	 */
	protected HudText blackBgRegion;
	/**
	 * Overwritten by each create method, so it refers to the background sprite of the scene
	 * created most recently.
	 */
	public ButtonSprite blackBgSprite;
	protected GameTexture pauseDialogTexture;
	protected ButtonSprite pauseTextSprite;
	public HudText pauseTextRegion;
	public ButtonSprite homeButtonSprite;
	public HudText homeButtonRegion;
	public ButtonSprite soundOnSprite;
	public HudText resumeBtnRegion;
	public ButtonSprite resumeButtonSprite;
	public HudText soundOnRegion;
	public ButtonSprite soundOffSprite;
	public HudText soundOffRegion;
	public ButtonSprite pauseRestartButtonSprite;
	public HudText restartPauseRegion;
	public Scene pauseScene;
	

	
	/**
	 * method to load the resources of the menu like button, title, plane etc
	 * 
	 * @param pTheme
	 * @param pEngine
	 * @param pAssetManager
	 * */
	public void loadGameFailMenuResources(int pTheme, final Engine pEngine, AssetManager pAssetManager) {

		try {
			// The base path is set on the factory class rather than per call, so each load method
			// sets it again; the file names below resolve under gfx/.
			TextureRegionFactory.setAssetBasePath("gfx/");
			failBgTexture = new GameTexture(pEngine.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			failBgRegion = TextureRegionFactory.createFromAsset(failBgTexture, pAssetManager, "black_bg.png", 0, 0);
			
			failDialogTexture = new GameTexture(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			failDialogRegion = TextureRegionFactory.createFromAsset(failDialogTexture, pAssetManager, "dialog/gm_background.png", 0, 0);

			// Four images share this atlas at (0,0), (0,150), (0,300) and (800,0); each must fit
			// its slot without reaching the next, e.g. the restart image at most 224 wide.
			failButtonTexture = new GameTexture(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			failTitleRegion = TextureRegionFactory.createFromAsset(failButtonTexture, pAssetManager, "dialog/level_failed.png", 0, 0);
			sadPlaneRegion = TextureRegionFactory.createFromAsset(failButtonTexture, pAssetManager, "dialog/sad_plane.png", 0, 150);
			menuButtonRegion = TextureRegionFactory.createFromAsset(failButtonTexture, pAssetManager, "dialog/menu_btn.png", 0, 300);
			restartButtonRegion = TextureRegionFactory.createFromAsset(failButtonTexture, pAssetManager, "dialog/restart_btn.png", 800, 0);
			
			// The font is the bold form of this typeface at size 40, drawn in a dark grey of rgb
			// 53, 53, 53.
			typeface = Typeface.createFromAsset(pAssetManager, "fonts/angrybirds-regular.ttf");
			fontTexture = new GameTexture(pEngine.getTextureManager(), 1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			font = FontFactory.create(pEngine.getFontManager(), fontTexture, Typeface.create(typeface, Typeface.BOLD),40, true, Color.rgb(53, 53, 53));
			// Textures are loaded only after every region has been placed on them, and the font
			// goes to the font manager last.
			failBgTexture.load();
			pEngine.getTextureManager().loadTexture(failDialogTexture);
			failButtonTexture.load();
			fontTexture.load();
			pEngine.getFontManager().loadFonts(font);

		} catch (Exception e) {
			System.out.println("Error at initializing resources at game over : " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * method to load the resources of the menu like button, title, plane etc
	 * 
	 * @param pTheme
	 * @param pEngine
	 * @param pAssetManager
	 * */
	public void loadGameSuccessMenuResources(int pTheme, final Engine pEngine, AssetManager pAssetManager) {

		try {
			TextureRegionFactory.setAssetBasePath("gfx/");
			successBgTexture = new GameTexture(pEngine.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			successBgRegion = TextureRegionFactory.createFromAsset(successBgTexture, pAssetManager, "black_bg.png", 0, 0);
			
			successDialogTexture = new GameTexture(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			successDialogRegion = TextureRegionFactory.createFromAsset(successDialogTexture, pAssetManager, "dialog/gm_background.png", 0, 0);

			// Nine images share this atlas: column 0 at y 0, 150, 300 and 500, column 800 at y 0,
			// 150, 300, 500 and 600, so the yellow star must be at most 100 high.
			successPlaneTexture = new GameTexture(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			levelClearedRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/level_cleared.png", 0, 0);
			happyPlaneRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/happy_plane.png", 0, 150);
			menuBtnRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/menu_btn.png", 0, 300);
			restartBtnRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/restart_btn.png", 0, 500);
			fbButtonRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/fb_btn.png", 800, 0);
			twitterButtonRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/twitter_btn.png", 800, 150);
			nextLevelButtonRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/next_level_btn.png", 800, 300);
			yellowStarRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/gm_yellow_star.png", 800, 500);
			greyStarRegion = TextureRegionFactory.createFromAsset(successPlaneTexture, pAssetManager, "dialog/gm_grey_star.png", 800, 600);
			
			// Replaces any typeface the fail screen loaded and backs a separate successFont.
			typeface = Typeface.createFromAsset(pAssetManager, "fonts/angrybirds-regular.ttf");
			successFontTexture = new GameTexture(pEngine.getTextureManager(), 1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			successFont = FontFactory.create(pEngine.getFontManager(), successFontTexture, Typeface.create(typeface, Typeface.BOLD),40, true, Color.rgb(53, 53, 53));
			successBgTexture.load();
			successDialogTexture.load();
			successPlaneTexture.load();
			successFontTexture.load();
			pEngine.getFontManager().loadFonts(successFont);

		} catch (Exception e) {
			System.out.println("Error at initializing resources at game over : " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * method to load the resources of the menu like button, title, plane etc
	 * 
	 * @param pTheme
	 * @param pEngine
	 * @param pAssetManager
	 * */
	public void loadPauseMenuResources(int pTheme, final Engine pEngine, AssetManager pAssetManager) {

		try {
			TextureRegionFactory.setAssetBasePath("gfx/");
			
			// This background atlas is 2048 by 1024, half the height used by the other two
			// screens.
			pauseBgTexture = new GameTexture(pEngine.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			blackBgRegion = TextureRegionFactory.createFromAsset(pauseBgTexture, pAssetManager,	"black_bg.png", 0, 0);
			
			pauseDialogTexture = new GameTexture(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Six images at (0,0), (0,150), (0,300), (800,0), (400,150) and (0,700); the home
			// image must stay under 400 wide to leave room for the restart image beside it.
			pauseTextRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "pause_text.png", 0, 0);
			homeButtonRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "btn_home.png", 0, 150);
			soundOnRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "btn_sound_on.png", 0, 300);
			soundOffRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "btn_sound_off.png", 800, 0);
			restartPauseRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "btn_restart.png", 400, 150);
			resumeBtnRegion = TextureRegionFactory.createFromAsset(pauseDialogTexture, pAssetManager, "btn_resume.png", 0, 700);
			
			// No font is loaded here; the pause screen uses only images.
			pEngine.getTextureManager().loadTexture(pauseBgTexture);
			pEngine.getTextureManager().loadTexture(pauseDialogTexture);		

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * method to create the game fail scene i.e background, dialog and title
	 * */
	protected void createGameFailScene(VertexBufferObjectManager pVertexBufferManager) {
		
		try {
			// Integer division rounds the centre down, e.g. a 1281 wide screen gives centerX 640.
			GameSceneManager gameSceneManager = GameSceneManager.getInstance();
			this.gameFailScene = new Scene();
			int centerX = gameSceneManager.screenWidth / 2;
			int centerY = gameSceneManager.screenHeight / 2;
			failBgSprite = new ButtonSprite(centerX, centerX, failBgRegion, pVertexBufferManager);
			
			// The background is attached first and the dialog and title after it, which fixes
			// their order among the scene's children.
			blackBgSprite = new ButtonSprite(GameSceneManager.getInstance().screenWidth/2, GameSceneManager.getInstance().screenHeight/2, blackBgRegion, pVertexBufferManager);
			this.gameFailScene.attachChild(blackBgSprite);
			
			failDialogSprite = new ButtonSprite(centerX, centerY, failDialogRegion, pVertexBufferManager);
			this.gameFailScene.attachChild(failDialogSprite);

			// The title shares the dialog's x and sits a third of the dialog height plus 15 from
			// its y; e.g. a dialog at y 400 with height 600 puts the title at 400 + 200 + 15 =
			// 615.
			float titleX = failDialogSprite.getX();
			float titleY = failDialogSprite.getY() + failDialogSprite.getHeight()/3 + 15;
			failTitleSprite = new ButtonSprite(titleX, titleY, failTitleRegion, pVertexBufferManager);
			this.gameFailScene.attachChild(failTitleSprite);

		} catch (Exception e) {
			System.out.println("Error in creating game over scene : " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * method to create the game success scene i.e background, dialog and title
	 * */
	protected void createGameSuccessScene(VertexBufferObjectManager pVertexBufferManager) {
		
		try {
			
			GameSceneManager gameSceneManager = GameSceneManager.getInstance();
			this.gameSuccessScene = new Scene();
			
			blackBgSprite = new ButtonSprite(GameSceneManager.getInstance().screenWidth/2, GameSceneManager.getInstance().screenHeight/2, blackBgRegion, pVertexBufferManager);
			this.gameSuccessScene.attachChild(blackBgSprite);
			
			int centerX = gameSceneManager.screenWidth / 2;
			int centerY = gameSceneManager.screenHeight / 2;
			successDialogSprite = new ButtonSprite(centerX, centerY, successDialogRegion, pVertexBufferManager);
			this.gameSuccessScene.attachChild(successDialogSprite);

			float titleX = successDialogSprite.getX();
			// Same placement as the fail title but with 30 added, so the same dialog gives 630.
			float titleY = successDialogSprite.getY() + successDialogSprite.getHeight()/3 + 30;
			successTitleSprite = new ButtonSprite(titleX, titleY, levelClearedRegion, pVertexBufferManager);
			this.gameSuccessScene.attachChild(successTitleSprite);
			this.setGameSuccessScene(this.gameSuccessScene);

		} catch (Exception e) {
			System.out.println("Error in creating game over scene : " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * method to create the pause scene of the game i.e background and pause title
	 * */
	protected void createPauseScene(VertexBufferObjectManager pVertexBufferManager) {
		
		try {
			
			pauseScene = new Scene();
			blackBgSprite = new ButtonSprite(GameSceneManager.getInstance().screenWidth/2, GameSceneManager.getInstance().screenHeight/2, blackBgRegion, pVertexBufferManager);
			pauseScene.attachChild(blackBgSprite);
			
			// The width is halved as an int before widening to float, so 1281 still gives 640.0.
			float centerX = GameSceneManager.getInstance().screenWidth/2;
			// The pause text sits one region height below the screen height, e.g. 720 - 100 = 620.
			pauseTextSprite = new ButtonSprite(centerX, GameSceneManager.getInstance().screenHeight - pauseTextRegion.getHeight(), pauseTextRegion, pVertexBufferManager);
			pauseScene.attachChild(pauseTextSprite);
			this.setPauseScene(this.pauseScene);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Subclasses implement these; the protected overloads above take the vertex buffer manager
	 * their sprites need.
	 */
	public abstract void createGameFailScene();

	public abstract void createGameSuccessScene();

	public abstract void createPauseScene();
	
	/**
	 * Returns null until a fail scene has been created or assigned.
	 */
	public Scene getGameFailScene() {
		return gameFailScene;
	}
	
	public Scene getGameSuccessScene() {
		return gameSuccessScene;
	}
	
	/**
	 * The protected success and pause create methods pass the scene they just built to these
	 * setters, which the getters then return.
	 */
	protected void setGameSuccessScene(Scene scene) {
		this.gameSuccessScene = scene;
	}
	
	public Scene getPauseScene() {
		return this.pauseScene;
	}
	
	protected void setPauseScene(Scene scene) {
		this.pauseScene = scene;
	}
}
