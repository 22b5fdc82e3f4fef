package unnamed;

import android.view.View;

/**
 * pOldX and pOldY are the scroll origin before this change.
 */
public interface ScrollListener<TView extends View> {
	/**
	 * Called when the scroll view scrolls.
	 * 
	 * @param pScrollView
	 *            The scroll view object that is scrolling.
	 * @param pX
	 *            Current horizontal scroll origin.
	 * @param pY
	 *            Current vertical scroll origin.
	 */
	public abstract void onScrollChanged(final TView pScrollView, final int pX,
			final int pY, final int pOldX, final int pOldY);
}
