/*
 * Adds scroll-driven paging to the load-more base. onScroll converts ListView positions to data
 * positions without header and footer, records the on-screen row count once, and tracks scroll
 * direction from the bottom edge of the last visible child. It also flags when the last loaded row
 * is visible while the server has more. When scrolling stops under those conditions,
 * onScrollStateChanged requests the next page.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public abstract class AuthorSearchListScrollView extends AuthorSearchListLoadMore implements AbsListView.OnScrollListener {
    private int oldLastY;
    private boolean isDownScroll;
    
    private boolean isViewLastItem; // 현재 목록 가장 아래 아이템이 나오고 있는지의 여부
    
    public AuthorSearchListScrollView(Context context) {
        super(context);
        init();
    }
    
    public AuthorSearchListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int headerCount = listView.getHeaderViewsCount();
        int footerCount = listView.getFooterViewsCount();
        // For example, with no header and one footer, a totalItemCount of 31 gives 30 data items.
        int itemCount = totalItemCount - (headerCount + footerCount);
        
        if (firstVisibleItem > 0) {
            firstVisibleItem -= headerCount;
        } else {
            visibleItemCount -= headerCount;
        }

        // When the visible range reaches past the data, the footer is on screen and is taken out
        // of the visible count.
        if ((firstVisibleItem + visibleItemCount > itemCount)) {
            visibleItemCount -= footerCount;

        }

        if (visibleItemCount >= 1) {
            // 현재 보여질 리스트 개수를 저장한다.
            if (visibleCount == 0) {
                visibleCount = visibleItemCount;

                // createLoadMoreButton is posted to run after this scroll callback returns, not
                // inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        createLoadMoreButton();
                    }
                });
            }

            int lastItemIndex = firstVisibleItem + visibleItemCount;
            setScrollLoadmoreFlag(view, firstVisibleItem, lastItemIndex, itemCount);

            int adapterTotalCount = adapter.getTotalCount();
            // For example, with 30 items loaded, the last visible index at 30 and a server total
            // of 90, the last-item flag is set.
            if (lastItemIndex == itemCount && itemCount < adapterTotalCount) {
                setViewLastItem(true);
            } else {
                setViewLastItem(false);
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 로드모어 버튼이 노출되고 있는진 여부 확인
        boolean isLoadmore = setVisibleLoadMoreButton(adapter, loadMore);

        // 리스너형 로드모어
        if (isViewLastItem && isLoadmore && scrollState == SCROLL_STATE_IDLE && isDownScroll && !isLoading) {
            loadMore.requestLoadmoreItems();
            setViewLastItem(false);
        }
    }
    
    private void setScrollLoadmoreFlag(AbsListView view, int firstItemIndex, int lastItemIndex, int totalCount) {
        if (adapter != null) {
            // lastItemIndex - firstItemIndex - 1 is the index, among the visible children, of the
            // last visible child.
            View v = view.getChildAt(lastItemIndex - firstItemIndex - 1);
            if (v != null) {
                int lastY = v.getBottom();
                // isDownScroll becomes false when the bottom edge grew and a previous value
                // exists. It becomes true otherwise, including on the first measurement, while
                // oldLastY is still 0.
                if (lastY > oldLastY && oldLastY != 0) {
                    if (lastY > oldLastY) {
                        isDownScroll = false;
                    }
                    
                } else {
                    isDownScroll = true;
                }
                oldLastY = lastY;
            }

            // The flag is cleared in every case except when the last row is visible and all items
            // are loaded; onScroll sets it again right after this call.
            if (lastItemIndex == totalCount && totalCount == adapter.getTotalCount()) {
                // nothing
            } else {
                setViewLastItem(false);
            }
        }
    }
    
    private void setViewLastItem(boolean isViewLastItem) {
        if (this.isViewLastItem != isViewLastItem) {
            this.isViewLastItem = isViewLastItem;
        }
    }
}
