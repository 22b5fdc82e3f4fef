/*
 * A page-change listener that is handed its ViewPager and can be given another page-change
 * listener.
 */
package unnamed;

import android.support.v4.view.ViewPager;

public interface ViewPagerHost extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager pager);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
