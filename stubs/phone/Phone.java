// Stands in for a phone: starts the app in Robolectric and applies a player's typed commands, printing the screen after each.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import twitter.TwitterServer;
import unnamed.Engine;
import unnamed.Entity;

/**
 * Commands (from the system property "phone", separated by ';' or new lines; "@file" reads them a line each from a file or a pipe, as they are typed): tap &lt;view-id-name&gt;, drag x1,y1 x2,y2 [...],
 * touch x,y, back, wait &lt;seconds&gt;, open &lt;uri&gt;, screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class Phone {

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final Set<Thread> hostThreads = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
	private int toasts;

	public static void main(final String[] args) throws Exception {
		if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
			System.setProperty("robolectric.usePreinstrumentedJars", "false");
		}
		TwitterServer.start();
		final JUnitCore junit = new JUnitCore();
		junit.addListener(new TextListener(System.out));
		System.exit(junit.run(Phone.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		settle();
		screen();
		final String phone = System.getProperty("phone", "");
		final Iterable<String> commands = phone.startsWith("@") ? new BufferedReader(new FileReader(phone.substring(1))).lines()::iterator
				: Arrays.asList(phone.split("[;\n]"));
		for (final String command : commands) {
			if (command.trim().isEmpty() || stack.isEmpty()) {
				continue;
			}
			System.out.println("\n> " + command.trim());
			run(command.trim().split("\\s+"));
			settle();
			screen();
		}
	}

	private void run(final String[] c) throws Exception {
		if ("tap".equals(c[0])) {
			for (final View view : idViews()) {
				if (c[1].equals(idName(view))) {
					view.performClick();
					return;
				}
			}
			System.out.println("no view " + c[1]);
		} else if ("drag".equals(c[0]) || "touch".equals(c[0])) {
			// Unlike a real screen, touches always go to the activity's content view, even while a
			// dialog is showing over it.
			final View view = ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
			final long down = SystemClock.uptimeMillis();
			float[] last = point(c[1]);
			send(view, down, MotionEvent.ACTION_DOWN, last[0], last[1]);
			for (int i = 2; i < c.length; i++) {
				final float[] next = point(c[i]);
				// Each drag segment is cut into moves about 20 px apart, one every 16 ms of looper
				// time: 0,0 to 100,0 sends five moves. A real finger reports at the device's own
				// rate.
				final int steps = Math.max(1, (int) (Math.hypot(next[0] - last[0], next[1] - last[1]) / 20));
				for (int s = 1; s <= steps; s++) {
					advance(16);
					send(view, down, MotionEvent.ACTION_MOVE, last[0] + (next[0] - last[0]) * s / steps, last[1] + (next[1] - last[1]) * s / steps);
				}
				last = next;
			}
			advance(16);
			send(view, down, MotionEvent.ACTION_UP, last[0], last[1]);
		} else if ("back".equals(c[0])) {
			final List<Dialog> dialogs = dialogs();
			for (final int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
				final KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
				if (dialogs.isEmpty()) {
					top().dispatchKeyEvent(key);
				} else {
					dialogs.get(dialogs.size() - 1).dispatchKeyEvent(key);
				}
			}
		} else if ("wait".equals(c[0])) {
			// Time moves here only as the looper is advanced, in 100 ms steps, and the thread
			// sleeps for real only while an app thread waits on a real clock; on a phone, all time
			// passes on its own.
			for (long ms = Math.round(Double.parseDouble(c[1]) * 1000); ms > 0 && !stack.isEmpty(); ms -= 100) {
				advance(Math.min(100, ms));
				if (appThreads(true)) {
					Thread.sleep(Math.min(100, ms));
				}
				settle();
			}
		} else if ("open".equals(c[0])) {
			launch(new Intent(Intent.ACTION_VIEW, Uri.parse(c[1])).addCategory(Intent.CATEGORY_BROWSABLE));
		} else if (!"screen".equals(c[0])) {
			System.out.println("unknown command " + c[0]);
		}
	}

	private static float[] point(final String text) {
		final String[] xy = text.split(",");
		return new float[] { Float.parseFloat(xy[0]), Float.parseFloat(xy[1]) };
	}

	private static void send(final View view, final long down, final int action, final float x, final float y) {
		final MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static void advance(final long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** Runs what is due, lets the app's own threads finish, starts the activities asked for and drops the finished ones. */
	private void settle() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 400 && appThreads(false); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			launch(intent);
			shadowOf(Looper.getMainLooper()).idle();
		}
		boolean topGone = false;
		while (!stack.isEmpty() && top().isFinishing()) {
			stack.remove(stack.size() - 1).pause().stop().destroy();
			topGone = true;
		}
		for (int i = stack.size() - 2; i >= 0; i--) {
			if (stack.get(i).get().isFinishing()) {
				stack.remove(i).destroy();
			}
		}
		if (topGone && !stack.isEmpty()) {
			stack.get(stack.size() - 1).restart().resume();
		}
		shadowOf(Looper.getMainLooper()).idle();
		if (!stack.isEmpty()) {
			// a frame of the display: drawing is what moves scrolling views (the level pager)
			top().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)));
		}
	}

	/** Whether one of the app's own threads is working, or with timed, waits on a real clock (sleep, a java.util.Timer). */
	private boolean appThreads(final boolean timed) {
		for (final Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			final Thread.State state = entry.getKey().getState();
			if (entry.getKey() != Thread.currentThread() && !hostThreads.contains(entry.getKey())
					&& (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED || timed && state == Thread.State.TIMED_WAITING
							&& entry.getValue().length > 0 && entry.getValue()[0].getMethodName().matches("sleep.*|wait.*"))) {
				return true;
			}
		}
		return false;
	}

	private void launch(final Intent intent) throws Exception {
		final ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		if (info == null && intent.getComponent() == null) {
			// When nothing handles a view intent, its URL is printed where a phone would open a
			// browser.
			System.out.println(Intent.ACTION_VIEW.equals(intent.getAction()) ? "browser: " + intent.getDataString() : "not handled: " + intent);
			return;
		}
		final Class<? extends Activity> type = Class.forName(intent.getComponent() != null ? intent.getComponent().getClassName()
				: info.activityInfo.name).asSubclass(Activity.class);
		if (info != null && info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
			for (int i = 0; i < stack.size(); i++) {
				final ActivityController<? extends Activity> controller = stack.get(i);
				if (controller.get().getClass() == type && !controller.get().isFinishing()) {
					final boolean onTop = i == stack.size() - 1;
					for (int j = i + 1; j < stack.size(); j++) {
						stack.get(j).get().finish();
					}
					if (onTop) {
						controller.pause();
					}
					controller.newIntent(intent);
					if (onTop) {
						controller.resume();
					}
					return;
				}
			}
		}
		final ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (previous != null) {
			previous.pause();
		}
		stack.add(Robolectric.buildActivity(type, intent).setup());
		if (previous != null) {
			previous.stop();
		}
	}

	private List<Dialog> dialogs() {
		final List<Dialog> dialogs = new ArrayList<Dialog>();
		for (final Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top())) {
				dialogs.remove(dialog);
				dialogs.add(dialog);
			}
		}
		return dialogs;
	}

	/** The visible views with an id: the showing dialogs' (latest first), then the activity's. */
	private List<View> idViews() {
		final List<View> views = new ArrayList<View>();
		final List<Dialog> dialogs = dialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			collect(dialogs.get(i).getWindow().getDecorView(), views);
		}
		collect(top().getWindow().getDecorView(), views);
		return views;
	}

	private static void collect(final View view, final List<View> views) {
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (idName(view) != null) {
			views.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	private static String idName(final View view) {
		try {
			return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}

	private void screen() {
		if (stack.isEmpty()) {
			System.out.println("(the app is closed)");
			return;
		}
		final Activity activity = top();
		System.out.println("[" + activity.getClass().getName() + "]");
		if (activity instanceof BaseGameActivity) {
			final Engine engine = ((BaseGameActivity) activity).getEngine();
			System.out.println(" scene:");
			tree(engine.getScene(), "  ");
			System.out.println(" hud:");
			tree(engine.getCamera().getHUD(), "  ");
		} else {
			print(activity.getWindow().getDecorView(), " ");
		}
		for (final Dialog dialog : dialogs()) {
			System.out.println(" dialog " + dialog.getClass().getSimpleName() + ":");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println(" toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** One line a view: id name, class and text; Android's own views only when they show a text (dialog titles, messages, buttons). */
	private static void print(final View root, final String pad) {
		final List<View> views = new ArrayList<View>();
		collect(root, views);
		for (final View view : views) {
			final boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
			if (text || !"android".equals(view.getResources().getResourcePackageName(view.getId()))) {
				System.out.println(pad + idName(view) + " " + view.getClass().getSimpleName() + (view instanceof TextView ? " \""
						+ ((TextView) view).getText() + "\"" : ""));
			}
		}
	}

	private static void tree(final Entity entity, final String pad) {
		if (entity == null || !entity.isVisible()) {
			return;
		}
		System.out.println(pad + entity);
		for (int i = 0; i < entity.getChildCount(); i++) {
			tree(entity.getChildByIndex(i), pad + "  ");
		}
	}
}
