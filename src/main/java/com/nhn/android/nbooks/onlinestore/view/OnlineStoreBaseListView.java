/*
 * Base for paged list views that turns raw ListView scroll positions into positions among content
 * rows, with header and footer views excluded. The first scroll that shows content records how
 * many rows fit on screen and schedules createLoadMoreButton. Each scroll tracks direction from
 * the bottom of the last visible child and whether the last loaded row is visible while the server
 * has more. When scrolling stops, the next page is requested through the subclass's LoadMore only
 * if all of these conditions hold. Subclasses supply the adapter, the LoadMore and the top-button
 * visibility.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public abstract class OnlineStoreBaseListView extends NaverBooksBaseView implements AbsListView.OnScrollListener {
	
	private static final String TAG = "OnlineStoreListBaseView";
	
	protected boolean isLoading;
	/**
	 * Number of content rows seen on the first content scroll; 0 means not yet measured, and it is
	 * set only once.
	 */
	protected int visibleCount;
	protected IContentListListener listFailPageViewListener;
	
	private int oldLastY;
	private boolean isDownScroll;
	private boolean isViewLastItem;
	
	
	public OnlineStoreBaseListView(Context context) {
		super(context);
	}
	
	public OnlineStoreBaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setListFailPageViewListener(IContentListListener listFailPageViewListener) {
		this.listFailPageViewListener = listFailPageViewListener;
	}
	
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		int headerCount = ((ListView) view).getHeaderViewsCount();
		int footerCount = ((ListView) view).getFooterViewsCount();

		// Content rows only, for example 25 list items with 1 header and 1 footer give 23.
		int curTotalCount = (totalItemCount) - (headerCount + footerCount);
		// When scrolled down, the header is assumed off screen, so the index shifts to content
		// numbering; at the top, the header takes visible slots instead, for example 6 visible
		// with 1 header leaves 5.
		if (firstVisibleItem > 0) {
			firstVisibleItem = firstVisibleItem - headerCount;
		} else {
			visibleItemCount = visibleItemCount - headerCount;
		}

		// If the visible range reaches past the last content row, the footer is on screen and is
		// not counted.
		if (firstVisibleItem + visibleItemCount > curTotalCount) {
			visibleItemCount = visibleItemCount - footerCount;
		}

		// Nothing but headers or footers is visible, so there is nothing to measure.
		if (visibleItemCount < 1) {
			return;
		}

		if (visibleCount == 0) {
			visibleCount = visibleItemCount;
			// Posting defers creation of the load-more button until after this scroll callback
			// returns.
			Handler h = new Handler();
			h.post(new Runnable() {

				@Override
				public void run() {
					createLoadMoreButton();

				}
			});

		}

		int last = firstVisibleItem + visibleItemCount;

		setMoveToTopButtonVisibilty(firstVisibleItem != 0);
		setScrollLoadmoreFlag(view, firstVisibleItem, last, curTotalCount);
		
		int totalCount = getCurrentAdapter().getTotalCount();
		// Marks the end reached only when the last loaded row is visible and the adapter's server
		// total exceeds the loaded rows.
		if (last == curTotalCount && curTotalCount < totalCount) {
			setViewLastItem(true);
		} else {
			setViewLastItem(false);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		boolean isLoadmore = setVisibleLoadMoreButton(getCurrentAdapter(),
				getCurrentLoadMore());

		// A new page is requested only when the last row was seen, more can load, scrolling has
		// stopped, the direction flag is set and no load is running; clearing the flag afterwards
		// stops repeated requests.
		if (isViewLastItem && isLoadmore
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& isDownScroll && !isLoading) {
			getCurrentLoadMore().requestLoadmoreItems();
			setViewLastItem(false);
		}

	}
	
	/**
	 * Returns false and hides the loading indicator when there is no LoadMore, the rows fit on one
	 * screen, the screen size is not yet measured, or every row is loaded; otherwise it shows the
	 * load-more row and returns true.
	 */
	protected boolean setVisibleLoadMoreButton(AbstractChartAdapter adapter, LoadMore loadMore) {

		boolean isLoadMore = true;

		do {

			if (loadMore == null) {
				isLoadMore = false;
				break;

			} else if (loadMore.getItemCount() <= visibleCount || visibleCount == 0 || getCurrentAdapter().getTotalCount() == getCurrentAdapter().getCount()) {
				loadMore.setLoadingVisibility(false);
				adapter.isShowLoadmore(false);
				isLoadMore = false;
				break;

			} else {
				adapter.isShowLoadmore(true);
				break;

			}

		} while (false);

		return isLoadMore;
	}
	
	public void setScrollLoadmoreFlag(AbsListView view, int first, int last, int totalCount) {

		if (getCurrentAdapter() != null) {
			// The child index is relative to the first visible position, so last - first picks the
			// child after the last counted row.
			View lastItem = view.getChildAt(last - first);

			if (lastItem != null) {
				int last_Y = lastItem.getBottom();

				// isDownScroll becomes false when that child's bottom grew since the previous
				// call, and true on the first measurement or when it stayed or shrank.
				if (last_Y > oldLastY && oldLastY != 0) {
					if (last_Y > oldLastY) {
						isDownScroll = false;
					}
				} else {
					isDownScroll = true;
				}

				oldLastY = last_Y;
			}

			// Clears the last-item flag unless the last content row is visible and every row on
			// the server is loaded; onScroll then sets it again from its own test.
			if (last == totalCount && totalCount == getCurrentAdapter().getTotalCount()) {
				
			} else {
				setViewLastItem(false);
			}

		}
	}
	
	private void setViewLastItem(boolean isViewLastItem) {
		this.isViewLastItem = isViewLastItem;
	}

	protected abstract AbstractChartAdapter getCurrentAdapter();
	protected abstract LoadMore getCurrentLoadMore();
	protected abstract void createLoadMoreButton();
	protected abstract void setMoveToTopButtonVisibilty(boolean visible);

}
