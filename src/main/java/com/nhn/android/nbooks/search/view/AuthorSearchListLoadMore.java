/*
 * Base view for the author search lists. It finds the ListView, adds an optional footer and
 * header, installs the adapter from the subclass factory, and manages a load-more footer. The
 * fields visibleCount (rows on one screen), startPos and isLoading are shared with subclasses. The
 * inner AuthorSearchLoadMore reads its counts from the adapter and calls the abstract
 * requestContentList with the next start position.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.search.adapters.AuthorSearchContentListAdapter;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public abstract class AuthorSearchListLoadMore extends NaverBooksBaseView {
    /**
     * Holds the number of rows that fit on screen, recorded on the first scroll callback that
     * shows rows; 0 means not measured yet.
     */
    protected int visibleCount = 0;
    protected int startPos;
    protected AuthorSearchLoadMore loadMore;
    /**
     * Set while a page request is pending and cleared by the subclass's completion or failure
     * callbacks.
     */
    protected boolean isLoading;
    protected ListView listView;
    protected AuthorSearchContentListAdapter adapter;

    public AuthorSearchListLoadMore(Context context) {
        super(context);
        init();
    }
    
    public AuthorSearchListLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        listView = (ListView) findViewById(R.id.listview_searchAuto);
        View footerView = getFooterView();
        if (footerView != null) {
            // Header and footer views are added before setAdapter, as ListView on older Android
            // versions requires.
            listView.addFooterView(footerView);
        }
        View headerView = getHeaderView();
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }
        adapter = createAuthorSearchListAdapter();
        listView.setAdapter(adapter);
    }
    
    protected abstract AuthorSearchContentListAdapter createAuthorSearchListAdapter();

    protected View getFooterView() {
        View view = new View(getContext());
        view.setVisibility(View.GONE); // footer 영역을 안보이게 처리
        return view;
    }
    
    protected View getHeaderView() {
        return null;
    }
    
    /**
     * Resets paging to the first page and discards the load-more object. createLoadMoreButton
     * makes a new one after visibleCount is measured again.
     */
    protected void initLoadMoreButton() {
        startPos = 1;
        visibleCount = 0;

        if (loadMore != null) {
            loadMore.setLoadingVisibility(false);
            loadMore = null;
        }
    }

    protected void configLoadMoreButton() {
        if (loadMore != null) {
            // Re-attaches the adapter if the list has lost it before the load-more visibility is
            // applied.
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            if (loadMore != null) {
                setVisibleLoadMoreButton(adapter, loadMore);
            }
        } 
    }

    protected void createLoadMoreButton() {
        // A load-more is created at most once per reset, and only when the server total exceeds
        // the rows on one screen. For example, a total of 12 with 15 visible rows creates none.
        if (loadMore == null && adapter != null && adapter.getTotalCount() > visibleCount) {
            loadMore = new AuthorSearchLoadMore(getContext(), listView);
            configLoadMoreButton();
        }
    }

    protected boolean setVisibleLoadMoreButton(AbstractChartAdapter chartAdapter, LoadMore loadMore) {
        boolean isVisible = false;

        if (loadMore != null) {
            int itemCount = loadMore.getItemCount();
            // Hides the button when every item is loaded and the list fits on screen, or when
            // visibleCount is not yet known. For example, total 8, loaded 8 and visibleCount 10
            // hides it; total 60 with 30 loaded shows it and returns true.
            if (loadMore.getTotalCount() == itemCount && (itemCount <= visibleCount || visibleCount == 0)) {
                chartAdapter.isShowLoadmore(false);
            } else {
                chartAdapter.isShowLoadmore(true);
                isVisible = true;
            }
        }
        return isVisible;
    }

    public abstract void requestContentList(int start, int display);
    
    protected class AuthorSearchLoadMore extends LoadMore {

        public AuthorSearchLoadMore(Context context, ListView listView) {
            super(context, listView);
        }

        @Override
        public int getItemCount() {
            return adapter.getCount();
        }

        @Override
        public int getTotalCount() {
            return adapter.getTotalCount();
        }

        @Override
        public void requestLoadmoreItems() {
            // The isLoading guard stops a second request while one is still pending.
            if (!isLoading) {
                FavoriteNClicks.more();

                isLoading = true;
                // Start positions are 1-based: after 30 rows are loaded, the next request starts
                // at 31 and asks for 30 more.
                startPos = getItemCount() + 1;
                requestContentList(startPos, 30);
            }
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            FavoriteNClicks.top();
        }
    }
}
