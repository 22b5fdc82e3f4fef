/*
 * Game loop driven by a main-looper Handler. start posts the first tick. Each tick measures the
 * real time elapsed, drains the queued tasks, runs the timer handlers, updates the scene and then
 * the camera's HUD, and reposts itself while running. Touches go to the HUD first and reach the
 * scene only when the HUD does not take them. The engine also owns the texture, font, music and
 * vertex buffer managers its getters return.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link Engine} ticks on the main looper while started: each tick runs the
 * tasks queued for the update thread, the update handlers, then the scene and
 * the camera's HUD; touches go to the HUD first, then to the scene
 * 
 * */
public class Engine {

	private final GameCamera camera;
	private final long tickMillis;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::onTick;
	private final List<TimerHandler> updateHandlers = new CopyOnWriteArrayList<TimerHandler>();
	private final Queue<Runnable> updateThreadTasks = new ConcurrentLinkedQueue<Runnable>();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final MusicManager musicManager = new MusicManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private volatile boolean running;
	private long lastTickMillis;
	private long millisElapsedTotal;
	private Scene scene;

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		camera = pEngineOptions.getCamera();
		// Integer division: 60 fps gives a 16 ms delay, and a rate of 0 throws
		// ArithmeticException.
		tickMillis = 1000 / pFramesPerSecond;
	}

	public synchronized void start() {
		if (!running) {
			running = true;
			// Resetting the clock here keeps the time spent stopped out of the first tick's
			// elapsed time.
			lastTickMillis = SystemClock.uptimeMillis();
			handler.postDelayed(tick, tickMillis);
		}
	}

	public synchronized void stop() {
		running = false;
		// Removing the pending post, together with the running check before reposting, ends the
		// loop.
		handler.removeCallbacks(tick);
	}

	public boolean isRunning() {
		return running;
	}

	private void onTick() {
		long now = SystemClock.uptimeMillis();
		// Updates use the measured delay rather than tickMillis, so motion follows real time even
		// when posts run late.
		long elapsed = now - lastTickMillis;
		lastTickMillis = now;
		millisElapsedTotal += elapsed;
		float secondsElapsed = elapsed / 1000f;
		Runnable task;
		// Draining until the queue is empty also runs tasks that a task queues during the drain.
		while ((task = updateThreadTasks.poll()) != null) {
			task.run();
		}
		for (TimerHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(secondsElapsed);
		}
		// The check and the post share stop's lock, so a stop either prevents the post or removes
		// it afterwards; no stray tick survives.
		synchronized (this) {
			if (running) {
				handler.postDelayed(tick, tickMillis);
			}
		}
	}

	/** The engine time: seconds the engine has run. */
	public float getSecondsElapsedTotal() {
		// Counts only time measured by ticks, so time spent stopped is left out.
		return millisElapsedTotal / 1000f;
	}

	public void onTouchEvent(final TouchEvent pTouchEvent) {
		Scene hud = camera.getHUD();
		if ((hud == null || !hud.onSceneTouchEvent(pTouchEvent)) && scene != null) {
			scene.onSceneTouchEvent(pTouchEvent);
		}
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}

	/** Runs the task at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		updateThreadTasks.add(pRunnable);
	}

	public Scene getScene() {
		return scene;
	}

	public void setScene(final Scene pScene) {
		scene = pScene;
	}

	public GameCamera getCamera() {
		return camera;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
