/*
 * Builds the level-select screen. onPreExecute gives the activity its alert, network and billing
 * helpers and queries the inventory. doInBackground reads each level's stars from a
 * BillingInventory. onPostExecute lays the levels out five to a page in a ViewPager. The task is
 * also each level view's click listener: it starts the game for that level while a life is left,
 * and otherwise shows the life purchase dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordetix.aircraftparking.view.SelectLevelActivity;
import com.dordetix.aircraftparking.view.game.TouchPark;

public final class LoadTask extends AsyncTask<Void, Void, int[]> implements View.OnClickListener {
	private static final int LEVELS_PER_PAGE = 5;
	final SelectLevelActivity activity;
	final Context context;

	public LoadTask(final SelectLevelActivity activity, final Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected final void onPreExecute() {
		SelectLevelActivity.setAlertHelper(activity, new AlertHelper());
		SelectLevelActivity.setNetworkChecker(activity, new NetworkChecker(context));
		SelectLevelActivity.setBillingHelper(activity, new BillingHelper(SelectLevelActivity.getBase64EncodedPublicKey(activity)));
		SelectLevelActivity.queryInventory(activity);
	}

	@Override
	protected final int[] doInBackground(final Void... params) {
		// saved stars of each level from the level database
		final BillingInventory inventory = SelectLevelActivity.setInventory(activity, new BillingInventory(context));
		// One slot per LevelSet constant; a level with no stored record keeps 0 stars.
		final int[] stars = new int[LevelSet.values().length];
		for (int i = 0; i < stars.length; i++) {
			// Levels are numbered from 1, so index i holds level i + 1.
			final Level level = inventory.getLevel(i + 1);
			if (level != null) {
				stars[i] = level.getStar();
			}
		}
		return stars;
	}

	@Override
	protected final void onPostExecute(final int[] stars) {
		// Ceiling division: 15 levels at 5 per page give (15 + 4) / 5 = 3 pages, and 16 would give
		// 4.
		final LinearLayout[] pages = new LinearLayout[(stars.length + LEVELS_PER_PAGE - 1) / LEVELS_PER_PAGE];
		for (int i = 0; i < stars.length; i++) {
			// A page is created at each multiple of five, so every later index in that run adds to
			// a page that already exists.
			if (i % LEVELS_PER_PAGE == 0) {
				pages[i / LEVELS_PER_PAGE] = new LinearLayout(context);
			}
			final TextView levelView = new TextView(context);
			// Looks up an id resource named level_N; getIdentifier returns 0 when no such resource
			// exists.
			levelView.setId(context.getResources().getIdentifier("level_" + (i + 1), "id", context.getPackageName()));
			// The substring needs stars from 0 to 3, so 2 stars gives "**".
			levelView.setText("Level " + (i + 1) + " " + "***".substring(0, stars[i]));
			// The tag carries the level number that onClick reads back.
			levelView.setTag(i + 1);
			levelView.setOnClickListener(this);
			// A width of 0 with weight 1 shares each page's width evenly among its level views.
			pages[i / LEVELS_PER_PAGE].addView(levelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		final ViewPager pager = SelectLevelActivity.getLevelPager(activity);
		// Keeps every other page alive, so none is destroyed while the user swipes.
		pager.setOffscreenPageLimit(pages.length - 1);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public boolean isViewFromObject(final View view, final Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(final ViewGroup container, final int position) {
				container.addView(pages[position]);
				return pages[position];
			}
		});
		SelectLevelActivity.setViewPagerHost(activity, activity);
		pager.setOnPageChangeListener(activity);
		activity.bottomArrowContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onClick(final View view) {
		final int level = (Integer) view.getTag();
		// A game starts only while at least one life remains; otherwise the purchase dialog is
		// posted to the UI thread.
		if (LifeManager.getCurrentLife(activity) > 0) {
			DebugFlags.setCurrentTargetLevel(activity, level);
			final Intent game = new Intent(activity, TouchPark.class);
			game.putExtra("intent_theme_key", SelectLevelActivity.getThemeKey(activity));
			game.putExtra("intent_level_number", level);
			activity.startActivity(game);
			// Finishing the activity takes level select off the back stack while the game runs.
			activity.finish();
		} else {
			activity.runOnUiThread(new NoLifeRunnable(activity));
		}
	}
}
