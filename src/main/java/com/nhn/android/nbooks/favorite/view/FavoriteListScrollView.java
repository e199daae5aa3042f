/*
 * Adds scroll tracking to the paging base. onScroll strips header and footer rows from the counts,
 * records the screen size the first time, and posts creation of the load-more helper. It also
 * toggles the move-to-top button, tracks scroll direction, and flags when the last loaded row is
 * visible while the server has more. When scrolling settles, onScrollStateChanged uses that flag,
 * the downward direction and the isLoading guard to request the next page.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public abstract class FavoriteListScrollView extends FavoriteListLoadMore implements AbsListView.OnScrollListener {
	private boolean isDownScroll;
	private int oldLastY;
	private boolean isViewLastItem;

	public FavoriteListScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers the scroll listener after the base constructor has found the list.
		init();
	}
	
	private void init(){
		listView.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int headerViewCount = listView.getHeaderViewsCount();
		int footerViewCount = listView.getFooterViewsCount();
		// With 1 header and 1 footer, 32 rows become 30. At the top, 9 visible rows drop to 8
		// because the header is among them. The footer is subtracted only once the visible range
		// runs past the last data row.
		totalItemCount -= headerViewCount + footerViewCount;
		if (firstVisibleItem > 0) {
			firstVisibleItem -= headerViewCount;
		} else {
			visibleItemCount -= headerViewCount;
		}
		if (firstVisibleItem + visibleItemCount > totalItemCount) {
			visibleItemCount -= footerViewCount;
		}
		if (visibleItemCount >= 1) {
            if (visibleCount == 0) {
                visibleCount = visibleItemCount;
                // Posting defers creating the helper until after the current scroll callback, on
                // this thread's message loop.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        createLoadMoreButton();
                    }
                });
            }
            int lastItemIndex = firstVisibleItem + visibleItemCount;
            // The top button shows once the first data row has scrolled off.
            setMoveToTopButtonVisibilty(firstVisibleItem == 0 ? false : true);
        	setScrollLoadmoreFlag(view, firstVisibleItem, lastItemIndex, totalItemCount);
        	int adapterTotalCount = adapter.getTotalCount();
            // For example, rows up to 30 of 30 loaded against a server total of 45 set the flag;
            // with a total of 30 they clear it.
            if (lastItemIndex == totalItemCount && totalItemCount < adapterTotalCount) {
            	setViewLastItem(true);
            } else {
            	setViewLastItem(false);
            }
        }
	}
	
	/**
	 * top버튼을 Visible 설정.
	 * @param isVisible
	 */
	protected abstract void setMoveToTopButtonVisibilty(boolean isVisible);

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load-more visibility is recomputed on every state change, and the result gates the
		// request.
		boolean isLoadmore = setVisibleLoadMoreButton(adapter, loadMore);
		if (isViewLastItem && isLoadmore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isDownScroll
				&& !isLoading) {
			loadMore.requestLoadmoreItems();
			// The flag is cleared so the next request needs another scroll to the end.
			setViewLastItem(false);
		}
	}

	/**
	 * Direction comes from the bottom edge of the last visible child compared with its previous
	 * value. A larger bottom marks isDownScroll false, while anything else, including the first
	 * reading when oldLastY is 0, marks it true.
	 */
	private void setScrollLoadmoreFlag(AbsListView view, int firstItemIndex, int lastItemIndex, int totalItemCount) {
		if (adapter != null) {
			// After the header and footer adjustment this index is the last visible row.
			// getChildAt returns null when it is out of range, and the direction check is then
			// skipped.
			View childView = view.getChildAt(lastItemIndex - firstItemIndex - 1);
			if (childView != null) {
				int lastY = childView.getBottom();
				if (lastY > oldLastY && oldLastY != 0) {
					if (lastY > oldLastY) {
						isDownScroll = false;
					}
				} else {
					isDownScroll = true;
				}
				oldLastY = lastY;
			}
			// Clears the flag unless the last row is on screen and the loaded count equals the
			// server total; onScroll sets the final value right after this call.
			if(lastItemIndex != totalItemCount || totalItemCount != adapter.getTotalCount()){
				setViewLastItem(false);
			}
		}
	}
	
	/**
     * 스크롤이 마지막 가장 아래에 있음을 알리기 위함
     * @param flag
     */
    private void setViewLastItem(boolean flag){
    	isViewLastItem = flag;
    }
    
    /**
     * Any positive start position, including 1, counts; 0 or a negative value does not.
     */
    protected boolean isLoadMore(int startPos) {
        return startPos > 0;
    }
}
