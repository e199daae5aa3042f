/*
 * Base for search-result views that watches a ListView's scrolling to drive paging. onScroll turns
 * raw list positions into data-row positions by discounting header and footer views. It then
 * toggles the move-to-top button, tracks scroll direction and records whether the last loaded row
 * is on screen while more remain. onScrollStateChanged asks LoadMore for the next page when the
 * list comes to rest after scrolling down onto that row, the load-more control applies and no load
 * is running. Subclasses supply the adapter, the LoadMore and the button.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

abstract public class SearchResultScrollView extends NaverBooksBaseView implements AbsListView.OnScrollListener {

	/**
	 * Captured from the first onScroll with at least one visible data row and kept afterwards; it
	 * is the item-count threshold for showing load-more.
	 */
	protected int visibleCount;
	private boolean isViewLastItem;
	private int oldLastY;
	private boolean isDownScroll;

	protected boolean isLoading;
	protected IContentListListener contentListListener;
	protected View.OnTouchListener touchListener;

	abstract protected void setMoveToTopButtonVisibilty(boolean isVisibility);
	abstract protected AbstractChartAdapter getCurrentAdapter();
	abstract protected LoadMore getCurrentLoadMore();

	public SearchResultScrollView(Context context) {
		super(context);
	}

	public SearchResultScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContentListListener(IContentListListener contentListListener) {
		
		this.contentListListener = contentListListener;
	}

	public void setTouchListener(View.OnTouchListener touchListener) {
		
		this.touchListener = touchListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		int headerViewCount = ((ListView) view).getHeaderViewsCount();
		int footerViewCount = ((ListView) view).getFooterViewsCount();
		// For example 22 list items with 1 header and 1 footer leave 20 data rows.
		int dataItemCount = totalItemCount - (headerViewCount + footerViewCount);

		// Past the top, only the index shifts by the headers; at the top the headers are on
		// screen, so they are taken from the visible count instead, e.g. first 0, visible 5, 1
		// header gives 4 rows.
		if (firstVisibleItem > 0) {
			firstVisibleItem -= headerViewCount;
		} else {
			visibleItemCount -= headerViewCount;
		}

		// When the window reaches past the data rows the footer is on screen, so it is dropped
		// from the count.
		if (firstVisibleItem + visibleItemCount > dataItemCount) {
			visibleItemCount -= footerViewCount;
		}

		// visibleItemCount 가 1보다 작을 경우 NullPointerException 발생할 수 있음.
		if (visibleItemCount >= 1) {

			if (this.visibleCount == 0) {
				this.visibleCount = visibleItemCount;
			}

			int lastItemIndex = firstVisibleItem + visibleItemCount;

			this.setMoveToTopButtonVisibilty(0 != firstVisibleItem);
			this.setScrollLoadmoreFlag(view, firstVisibleItem, lastItemIndex, dataItemCount);

			AbstractChartAdapter currentAdapter = this.getCurrentAdapter();
			
			int adapterTotalCount = currentAdapter.getTotalCount();

			// Marks the last row as reached only when the final data row is visible and the
			// adapter reports more items than are loaded.
			if (lastItemIndex == dataItemCount && dataItemCount < adapterTotalCount) {
				
				this.setViewLastItem(true);
			} else {
				
				this.setViewLastItem(false);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		boolean isLoadmore = setVisibleLoadMoreButton(this.getCurrentAdapter(), this.getCurrentLoadMore());

		// All four conditions must hold; the request goes out only once the list is idle, not
		// while it is moving.
		if (isViewLastItem && isLoadmore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isDownScroll) {
			
			if (!isLoading) {
				
				this.getCurrentLoadMore().requestLoadmoreItems();
				// Clearing the flag stops a later idle event from sending the same request again
				// until onScroll sets it anew.
				this.setViewLastItem(false);
			}
		}
	}

	protected boolean setVisibleLoadMoreButton(AbstractChartAdapter chartAdapter, LoadMore loadMore) {

		boolean isLoadmore = true;

		if (loadMore != null) {
			
			// Load-more is shown only when LoadMore holds more items than the first visible count
			// and the adapter has not loaded its full total; otherwise the loading indicator is
			// hidden and false is returned, as it is for a null LoadMore.
			if (loadMore.getItemCount() > this.visibleCount
					&& this.getCurrentAdapter().getTotalCount() != this.getCurrentAdapter().getCount()) {
				
				chartAdapter.isShowLoadmore(true);
			} else {
				
				loadMore.setLoadingVisibility(false);
				chartAdapter.isShowLoadmore(false);
				isLoadmore = false;
			}
		} else {
			
			isLoadmore = false;
		}

		return isLoadmore;
	}

	private void setScrollLoadmoreFlag(AbsListView view, int firstItemIndex, int lastItemIndex, int dataItemCount) {

		AbstractChartAdapter currentAdapter = this.getCurrentAdapter();
		
		if (currentAdapter != null) {
			
			// Index of the last counted row among the list's attached children, since child
			// indexes start at the first visible position.
			View currentView = view.getChildAt(lastItemIndex - firstItemIndex - 1);
			
			if (currentView != null) {
				
				int currentViewlastY = currentView.getBottom();
				
				// No earlier reading, or a bottom edge no lower than last time, counts as
				// scrolling down; a bottom edge lower on screen than a previous nonzero reading
				// counts as scrolling up.
				if (!(currentViewlastY > oldLastY && oldLastY != 0)) {
					
					isDownScroll = true;
				} else if (currentViewlastY > oldLastY) {
					
					isDownScroll = false;
				}
				
				oldLastY = currentViewlastY;
			}
			
			int adapterTotalCount = currentAdapter.getTotalCount();

			// The flag is cleared unless the last row is visible and every adapter item is loaded;
			// onScroll sets it again right after this call.
			if (!(lastItemIndex == dataItemCount && dataItemCount == adapterTotalCount)) {
				
				this.setViewLastItem(false);
			}
		}
	}


	private void setViewLastItem(boolean isLastItem) {
		
		this.isViewLastItem = isLastItem;
	}
}
