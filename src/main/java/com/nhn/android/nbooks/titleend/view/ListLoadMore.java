/*
 * Base view for a list that pages in items 30 at a time through a "load more" button. The
 * constructor finds the list view, adds a footer and header (by default hidden placeholders) and
 * attaches the adapter made by the subclass. Subclasses fetch data in requestContentList and call
 * createLoadMoreButton or configLoadMoreButton, which compare the adapter's loaded and total
 * counts to decide whether the button shows. startPos, visibleCount and isLoading are shared with
 * the inner button class, and a new page request goes out only while isLoading is false.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;

public abstract class ListLoadMore extends TitleEndInfoBaseView {
    /**
     * The button stays hidden while this is 0 or not below the loaded count.
     */
    protected int visibleCount = 0;
    protected ListView listView;
    protected AbstractChartAdapter adapter;
    protected ItemListLoadMore loadMore;
    protected int startPos;
    protected boolean isLoading;

    public ListLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init needs a view with id list_view to exist once the superclass constructor returns.
        init();
    }

    private void init() {
        listView = (ListView) findViewById(R.id.list_view);

        // Footer and header are added before the adapter is set, an order older ListView versions
        // require.
        View footerView = getFooterView();
        if (footerView != null) {
            listView.addFooterView(footerView);
        }

        View headerView = getHeaderView();
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        // Called from the constructor, before subclass fields are initialised, so the subclass's
        // factory must not rely on them.
        adapter = createAbstractChartAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Returns a hidden empty view by default; an override returning null adds no footer.
     */
    protected View getFooterView() {
        View view = new View(getContext());
        view.setVisibility(View.GONE);
        return view;
    }

    protected View getHeaderView() {
        View view = new View(getContext());
        view.setVisibility(View.GONE);
        return view;
    }

    protected abstract AbstractChartAdapter createAbstractChartAdapter();

    public abstract void requestLoadmoreNClicks();

    public abstract void requestMoveTopNClicks();

    public abstract void requestContentList(int startPos, int count);

    protected void initLoadMoreButton() {
        // Resets paging to the first item (positions start at 1) and drops the current button
        // after hiding its loading indicator, so the next createLoadMoreButton builds a new one.
        startPos = 1;
        visibleCount = 0;

        if (loadMore != null) {
            loadMore.setLoadingVisibility(false);
            loadMore = null;
        }
    }

    // ListView Load More 관련
    /**
     * ListView의 LoadMore 버튼을 Adapter 에 세팅한다.
     */
    protected void configLoadMoreButton() {
        if (loadMore != null) {

            // Re-attaches the adapter if the list has none.
            if (listView.getAdapter() == null) {
                listView.setAdapter(adapter);
            }

            if (loadMore != null) {
                setVisibleLoadMoreButton(adapter, loadMore);
            }
        }
    }

    /**
     * 표시되어야할 경우 ListView의 LoadMore 버튼을 만든다.
     */
    protected void createLoadMoreButton() {
        // Builds a button only when none exists and the adapter reports more items in total than
        // visibleCount.
        if (loadMore == null && adapter != null && adapter.getTotalCount() > visibleCount) {
            loadMore = new ItemListLoadMore(getContext(), listView);
            configLoadMoreButton();
        }
    }

    /**
     * LoadMore 버튼 표시 여부를 Adapter 에 설정한다.
     *
     * @return LoadMore 버튼을 보여주면 true
     */
    protected boolean setVisibleLoadMoreButton(AbstractChartAdapter adapter, LoadMore loadMore) {
        boolean userButtonAdjust = true;
        if (loadMore != null) {
            int count = loadMore.getItemCount();
            // Example: total 100, loaded 30, visibleCount 10 shows the button. With visibleCount
            // 0, or once loaded equals total, the indicator and button are hidden and false is
            // returned.
            if (loadMore.getTotalCount() != count && count > visibleCount && visibleCount != 0) {
                adapter.isShowLoadmore(true);
            } else {
                loadMore.setLoadingVisibility(false);
                adapter.isShowLoadmore(false);
                userButtonAdjust = false;
            }
        } else {
            userButtonAdjust = false;
        }
        return userButtonAdjust;
    }

    // LoadMore Button 클래스
    protected class ItemListLoadMore extends LoadMore {
        public ItemListLoadMore(Context context, ListView itemList) {
            super(context, itemList);
        }

        @Override
        public int getItemCount() {
            // Both counts read the enclosing view's adapter.
            return adapter.getCount();
        }

        @Override
        public int getTotalCount() {
            return adapter.getTotalCount();
        }

        @Override
        public void requestLoadmoreItems() {
            // Only one page request runs at a time; isLoading is set before the request so a
            // repeated trigger is ignored.
            if (isLoading == false) {
                requestLoadmoreNClicks();
                isLoading = true;
                // The next page starts one past the loaded count: with 30 items loaded, items 31
                // to 60 are requested.
                startPos = getItemCount() + 1;
                requestContentList(startPos, 30); // 더보기 데이터 요청.
            }
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            requestMoveTopNClicks();
        }
    }
}
