/*
 * Tracks scrolling of the inherited list for three jobs: showing or hiding a move-to-top button,
 * telling the scroll direction from the bottom coordinate of the last visible child, and asking
 * for more items. More items are requested when a downward scroll stops on the final loaded row
 * while the adapter reports more data than is loaded. onScroll converts the listener's visible
 * range into data indexes without header and footer rows and records whether the last data row is
 * showing. onScrollStateChanged then reads that flag together with the direction and the loading
 * state.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;

/**
 * 스크롤 이벤트 처리 구현
 */
public abstract class ListScollView extends ListLoadMore implements AbsListView.OnScrollListener{

	/**
	 * Bottom coordinate of the last visible child from the previous scroll callback; zero until
	 * first measured, so the first comparison counts as a downward scroll.
	 */
	private int oldLastY;
	private boolean isDownScroll;
	
	/**
	 * Set by onScroll when the final loaded data row is visible and the adapter total exceeds it;
	 * cleared after a load request.
	 */
	private boolean isViewLastItem;
	  
	private MoveToTopButton moveToTopButton;  

	public ListScollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		listView.setOnScrollListener(this);
		moveToTopButton = (MoveToTopButton) findViewById(R.id.btn_move_to_top);
		// The button is optional in the layout; without it, scrolling never touches its
		// visibility.
		if(null != moveToTopButton) {
			moveToTopButton.setListView(listView);
		}
	}

	/**{@inheritDoc}*/
	public void onScroll(AbsListView view, int firstItemIndex, int lastItemIndex,
			int totalItemCount) {
		int startHeaderIndex = listView.getHeaderViewsCount();
		int endFooterIndex = listView.getFooterViewsCount();

		if(moveToTopButton != null) {
			// Shown for any first position other than zero, including positions taken by header
			// rows.
			setMoveToTopButtonVisibilty(firstItemIndex != 0);
		}

		// last data end index
		int templastIndex = totalItemCount - (startHeaderIndex + endFooterIndex);
		// Under the AbsListView contract the third argument is the visible item count. Past the
		// top, headers are subtracted from the first position; at the top they are subtracted from
		// the count instead. Example: 1 header, 2 footers and 23 total give templastIndex 20, and
		// first 0 with count 8 becomes count 7.
		if ((firstItemIndex > 0))
			firstItemIndex -= startHeaderIndex;
		else
			lastItemIndex -= startHeaderIndex;

		// If the range runs past the last data row, footers are on screen and are taken off the
		// count.
		if (firstItemIndex + lastItemIndex > templastIndex) {
			lastItemIndex -= endFooterIndex;
		}
		
		// Stops when no data row is visible, for example when only headers show.
		if (lastItemIndex < 1) {
			return;
		}

		// visibleCount is captured once, on the first pass with data; button creation is posted to
		// this thread's looper so it runs after the callback returns.
		if (visibleCount == 0) {
			visibleCount = lastItemIndex;
			
			Handler h = new Handler();
			h.post(new Runnable() { 
			     public void run() {
			    	 createLoadMoreButton();
			     }
			});
		}

		// finalItemIndex
		int lastIndex = firstItemIndex + lastItemIndex;

		setScrollLoadmoreFlag(view, firstItemIndex, lastIndex, templastIndex);
			
		int dataTotalCount = adapter.getTotalCount();

		// Example: templastIndex 20, lastIndex 20 and adapter total 50 set the flag; a total of 20
		// means everything is loaded, so the flag is cleared.
		if (lastIndex == templastIndex && templastIndex< dataTotalCount  ) {
					
			  setViewLastItem(true); 
		  } else {
			  setViewLastItem(false); 
			}

	}

	/**
	 * moveToTopButton Visibilty를 setting하는 메소드
	 * 
	 * @param visible
	 */
	private void setMoveToTopButtonVisibilty(boolean visible) {
		if(visible) {
			moveToTopButton.setVisibility(View.VISIBLE);
		} else {
			moveToTopButton.setVisibility(View.GONE);	
		}
	}

	/**{@inheritDoc}*/
	 public void onScrollStateChanged(AbsListView view, int scrollState) {
		 
		 boolean isLoadmore = setVisibleLoadMoreButton(adapter,loadMore);

		 // A request needs the last data row seen, load-more available, an idle list, a downward
		 // last move and no load in progress; clearing the flag blocks a repeat until onScroll
		 // sees the last row again.
		 if(isViewLastItem  && isLoadmore && SCROLL_STATE_IDLE == scrollState && isDownScroll && !isLoading)
		 {
				 loadMore.requestLoadmoreItems();
				 setViewLastItem(false);
		 }
	}

	/**
	 * 마지막으로 보이는 아이템의 바텀좌표를 비교해 스크롤 방향(다운,업)을 판단한다.
	 * 
	 * @param view
	 * @param firstItemIndex
	 * @param finalItemIndex 
	 * @param templastIndex
	 */
	private void setScrollLoadmoreFlag(AbsListView view, int firstItemIndex, int finalItemIndex, int templastIndex) {		

		// 현재 보여지는 아이템의 바텀좌표를 가저온다.
		if( null == adapter) {
			return;	
		}
		
		// finalItemIndex : is item's bottom coor
		View lastView = view.getChildAt(finalItemIndex - firstItemIndex);

		if (lastView != null) {
			int lastY = lastView.getBottom();

			// A growing bottom means upward scrolling; an equal or smaller bottom, or the first
			// reading, counts as downward.
			if (lastY > oldLastY && oldLastY != 0) {
				if (lastY > oldLastY) isDownScroll =false;

			} else {
				isDownScroll = true;
			}
			
			oldLastY = lastY;		
		}
		
		// Clears the flag unless the last row is the final row and all data is loaded; onScroll
		// sets the flag again right after this call.
		if(!(finalItemIndex == templastIndex && templastIndex == adapter.getTotalCount())) 
			setViewLastItem(false); 			
		
	}

	private void setViewLastItem(boolean isViewLastItem) {
		
		this.isViewLastItem = isViewLastItem;
	}

}
