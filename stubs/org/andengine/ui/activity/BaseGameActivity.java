// Stand-in for AndEngine's BaseGameActivity (AndEngine is not served): engine, resources -> scene -> populate callbacks, a plain View as the game surface; no GL.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Engine;
import unnamed.EngineOptions;
import unnamed.FontManager;
import unnamed.PopulateCallback;
import unnamed.ResourcesCallback;
import unnamed.SceneCallback;
import unnamed.TextureManager;
import unnamed.TouchScene;
import unnamed.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity implements ResourcesCallback, SceneCallback, PopulateCallback {

	protected Engine mEngine;
	private boolean gameCreated;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract Engine onCreateEngine(EngineOptions pEngineOptions);

	public abstract void onCreateResources(ResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(SceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(TouchScene pScene, PopulateCallback pOnPopulateSceneCallback);

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onCreateEngine(onCreateEngineOptions());
		// Unlike AndEngine's render surface, this view draws nothing, so the scene never reaches
		// the screen; it only passes its size to the camera and its touches to the engine.
		setContentView(new View(this) {
			@Override
			protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
				mEngine.getCamera().setSurfaceSize(pWidth, pHeight);
			}

			@Override
			public boolean onTouchEvent(final MotionEvent pEvent) {
				mEngine.onTouchEvent(mEngine.getCamera().toSceneTouchEvent(pEvent.getActionMasked(), pEvent.getX(), pEvent.getY()));
				return true;
			}
		});
	}

	/** The first time the activity is up the game is made; the engine runs while the activity is resumed. */
	@Override
	protected void onResume() {
		super.onResume();
		if (!gameCreated) {
			gameCreated = true;
			onCreateResources(this);
		}
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	@Override
	public void onCreateResourcesFinished() {
		onCreateScene(this);
	}

	@Override
	public void onCreateSceneFinished(final TouchScene pScene) {
		mEngine.setScene(pScene);
		onPopulateScene(pScene, this);
	}

	@Override
	public void onPopulateSceneFinished() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
