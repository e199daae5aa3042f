/*
 * Hosts the favorites list: it looks up the ListView, adds any header and footer, and installs an
 * adapter that a subclass supplies. It also drives paging through an inner load-more helper. The
 * helper reads the loaded and total counts from that same adapter. When asked for more, it sets
 * isLoading and calls the subclass's requestContentList with the next start position and a page
 * size of 30. setVisibleLoadMoreButton tells the adapter whether to show its load-more row, which
 * requires visibleCount to have been measured first.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public abstract class FavoriteListLoadMore extends NaverBooksBaseView {
	protected FavoriteListBaseAdapter adapter;
    protected ListView listView;
    protected FavoriteLoadMore loadMore;
    /**
     * Set to true when a page request starts; while it is true, requestLoadmoreItems drops further
     * requests.
     */
    protected boolean isLoading;
    /**
     * One-based index of the first item in the next request; initLoadMoreButton resets it to 1.
     */
    protected int startPos;
    /**
     * Number of rows that fit on screen; 0 means not yet measured, which blocks both creating and
     * showing load-more.
     */
    protected int visibleCount = 0;

    public FavoriteListLoadMore(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	init();
	}
    
	private void init(){
		listView = (ListView) findViewById(R.id.favorite_list_view);
		
		// Footer and header are added before setAdapter, because older ListView versions accept
		// them only before an adapter is set.
		View footerView = getFooterView();
		if(footerView != null) {
			listView.addFooterView(footerView);
		}
		
		View headerView = getHeaderView();
		if (headerView != null) {
			listView.addHeaderView(headerView);
		}
		
		// The abstract factory runs from inside the constructor, so subclass fields are not yet
		// initialized when it is called.
		adapter = createFavoriteListAdapter();
		listView.setAdapter(adapter);
	}
	
	/**
	 * Header View를 생성하여 반환한다.
	 */
	protected View getHeaderView() {
		return null;
	}
	
	/**
	 * Footer View를 생성하여 반환한다.
	 */
	protected View getFooterView() {
		// An invisible GONE placeholder takes no space but still counts as one footer view.
		View view = new View(getContext());
		view.setVisibility(View.GONE);
		
		return view;
	}
	
	/**
	 * Clears the paging state and drops the helper, so createLoadMoreButton can build a fresh one.
	 */
	protected void initLoadMoreButton() {
        startPos = 1;
        visibleCount = 0;
        if (loadMore != null) {
            loadMore.setLoadingVisibility(false);
            loadMore = null;
        }
    }
	
	protected void configLoadMoreButton(){
		if (loadMore != null) {
			if(listView.getAdapter() == null) {
				listView.setAdapter(adapter);
			}
			if (loadMore != null) 
			{
				setVisibleLoadMoreButton(adapter, loadMore);
			}
		}
	}
	
	protected void createLoadMoreButton(){
		// The helper is built only once, and only if the server total exceeds one screen: a total
		// of 45 with visibleCount 8 creates it.
		if (loadMore == null && adapter != null && adapter.getTotalCount() > visibleCount) {
			loadMore = new FavoriteLoadMore(getContext(), listView);
			configLoadMoreButton();
		}
	}
	
	protected abstract FavoriteListBaseAdapter createFavoriteListAdapter();
	
	/**
	 * <pre>
	 * 추가적인 데이터를 서버로 요청하여 받는다.
	 * 상속 받은자가 구현하여야 한다.
	 * 
	 * @param startPos 요청 시작 시 받아올 아이템의 시작 인덱스(보통 1부터 시작)
	 * @param DEFAULT_ITEM_COUNT 요청 시 받아올 아이템의 개수
	 * </pre>
	 */
	public abstract void requestContentList(int startPos, int DEFAULT_ITEM_COUNT);
	
	/**
	 * Shows load-more only if more rows are loaded than fit on screen, the screen size is known,
	 * and not everything is loaded. For example, 30 loaded, 8 visible and 45 total gives true;
	 * with a total of 30 it hides the loading indicator and returns false.
	 */
	protected boolean setVisibleLoadMoreButton(AbstractChartAdapter chartAdapter, LoadMore chartLoadMore) {
		boolean isLoadmore = false;
		if (chartLoadMore != null) {
	        int itemCount = chartLoadMore.getItemCount();
	        if (itemCount > visibleCount && visibleCount != 0 && chartLoadMore.getTotalCount() != itemCount) {
	        	isLoadmore = true;
	        	chartAdapter.isShowLoadmore(isLoadmore);
	        } else {
	            chartLoadMore.setLoadingVisibility(false);
	            chartAdapter.isShowLoadmore(isLoadmore);
	        }
	    }
		return isLoadmore;
	}
	
	protected class FavoriteLoadMore extends LoadMore {

		public FavoriteLoadMore(Context context, ListView listView) {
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
			if(!isLoading) {
	                FavoriteNClicks.more();
	                isLoading = true;
	                // With 30 items loaded the next request starts at 31, for another 30.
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
