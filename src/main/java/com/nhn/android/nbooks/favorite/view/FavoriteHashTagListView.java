/*
 * Scrolling list of favorite hashtags, backed by a FavoriteItemList shared with its top view.
 * requestContentList builds the list URL from start, page size and sort type and sends it through
 * RequestHelper with the content list listener. The completion comes back through the top view to
 * onListCompleted, which merges the result into the shared list and rebinds the adapter via
 * setContentList. refresh and update keep the adapter, the load-more button and the scroll
 * position in step with the shared list. requestDeleteItem removes tags both on the server and
 * locally.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.activities.custom.FavoriteHashTagDetailView;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.favorite.FavoriteItemList;
import com.nhn.android.nbooks.favorite.adapters.FavoriteHashTagListAdapter;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.nclicks.FavoriteNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

/**
 * 즐겨찾기 - 태그 View
 * 
 */
public class FavoriteHashTagListView extends FavoriteListScrollView implements AdapterView.OnItemClickListener {
    
    /**
     * Set through setFavoriteHashTagList, where null input keeps the previous list; later methods
     * read it without a null check.
     */
    protected FavoriteItemList<HashTagDetail, FavoriteHashTagListData> favoriteHashTagList;
    /**
     * Receives request results; it must be set through setContentListListener before any request
     * or delete is sent.
     */
    protected IContentListListener listener;

    protected String serviceType;
    /**
     * Value for the order query parameter, pushed in by the top view from its current sort choice.
     */
    protected String sortType;    

    public FavoriteHashTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
    	initLoadMoreButton();
    }
    
    @Override
    protected int getLayoutResourceId() {
        return R.layout.favorite_base_listview;
    }
    
    /**
     * Left empty so this view never changes a move-to-top button.
     */
    @Override
    protected void setMoveToTopButtonVisibilty(boolean flag) {
    }

    public void setFavoriteHashTagList(FavoriteItemList<HashTagDetail, FavoriteHashTagListData> list) {
        if (list == null)
            return;

        favoriteHashTagList = list;
        // Binds at once, so the adapter shows whatever the shared list already holds.
        setContentList();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setContentListListener(IContentListListener listener) {
        this.listener = listener;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    
    protected FavoriteListBaseAdapter createFavoriteListAdapter() {
        return new FavoriteHashTagListAdapter(getContext(), true);
    }
    
    public FavoriteListBaseAdapter getAdapter() {
        return adapter;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
    	// Cleared before the null checks so that a later load can start even when this callback
    	// carries nothing.
    	isLoading = false;

        if (worker == null || request == null) {
            return;
        }

        if (worker instanceof FavoriteHashTagListWorker) {
            // Only a result without an error code is merged into the shared list, after which the
            // adapter is rebound.
            if (TextUtils.isEmpty(request.errorCode)) {
                if (favoriteHashTagList != null) {
                    favoriteHashTagList.setFavoriteListData(getContext(),
                            (FavoriteHashTagListData) request.getResult(), isLoadMore(startPos));
                    setContentList();
                }
            }
        }

    }

    public void onListFailed(AbstractContentListWorker worker) {
    	// The load-more button shows its loading indicator only while a load is in progress, so
    	// only then is there something to hide.
    	if (isLoading) {
	        loadMore.setLoadingVisibility(false);
	        isLoading = false;
    	}
    }

    public void refresh() {
        // The adapter side is emptied and scrolled to the top first; the shared list is cleared
        // only when it reports items.
        if (adapter != null) {
        	initLoadMoreButton();
            adapter.clearList();
            adapter.notifyDataSetChanged();
            listView.setSelectionFromTop(0, 0);
        }
        
        if (favoriteHashTagList.getTotalCount() > 0) {
            favoriteHashTagList.clearList();
            listView.setSelectionFromTop(0, 0);
        }
    }

    public void nofityChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelectionFromTop(0, 0);
        }
    }

    @Override
    public void requestContentList(int paramStartPos, int display) {
        // A start of 1 or less is a fresh load, so the shared list and the adapter are both
        // emptied before the request.
        if (paramStartPos <= 1) {
            favoriteHashTagList.clearList();
            refresh();
        }
        
        StringBuilder url = new StringBuilder();
        try {
            url.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteHashTagList));
            // Example: start 1 and display 30 append
            // ?start=1&display=30&order=<sortType>&includeEbook=true to the list endpoint.
            url.append("?").append(String.format("start=%d", paramStartPos));
            url.append("&").append(String.format("display=%d", display));
            url.append("&").append(String.format("order=%s", sortType));
            url.append("&").append(String.format("includeEbook=%s", true));

            RequestHelper.requestFavoriteHashTagListData(url.toString(), listener);
        } catch (Exception e) {
            DebugLogger.e(getClass().getName(), "requestContentList() " + e.getMessage());
        }
    }

    protected void requestDeleteItem(ArrayList<HashTagDetail> itemList) {
        if (itemList != null && itemList.size() > 0) {
            StringBuilder hashTagIds = new StringBuilder();

            for (HashTagDetail item : itemList) {
                // Items with seq 0 or below are skipped. For seqs 12, 0 and 7 the builder holds
                // 12,7, and cutting at the last comma gives the body tagSeqs=12,7. With no
                // positive seq, nothing is sent.
                if (item.seq > 0) {
                    hashTagIds.append(item.seq);
                    hashTagIds.append(",");
                }
            }

            if (!TextUtils.isEmpty(hashTagIds.toString())) {
                String removeHashTagIds = hashTagIds.substring(0, hashTagIds.lastIndexOf(","));

                try {
                    String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteHashTagRemove);
                    String body = String.format("%s=%s", "tagSeqs", removeHashTagIds);
                    RequestHelper.requestFavoriteListRemove(url, body, listener);
                } catch (Exception e) {
                    DebugLogger.e(getClass().getName(), "requestDownloadListRemove() " + e.getMessage());
                }
            }

            // Local removal runs whether or not any id was sent.
            favoriteHashTagList.deleteItem(itemList);
        }
    }

    private void setContentList() {
        // The adapter gets the items and the total before the load-more button is configured and
        // the list is redrawn.
        adapter.setContentList(favoriteHashTagList.getFavoriteContentList());
        adapter.setTotalCount(favoriteHashTagList.getTotalCount());
        configLoadMoreButton();
        adapter.notifyDataSetChanged();
    }

    public void update() {
        adapter.setTotalCount(favoriteHashTagList.getTotalCount());
        adapter.notifyDataSetChanged();

        // With no items left, the adapter is emptied and the first 30 items are requested again.
        if (favoriteHashTagList.getTotalCount() > 0) {
            configLoadMoreButton();
            
        } else {
            adapter.clearList();
            adapter.notifyDataSetChanged();
            requestContentList(1, 30);
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows that are a FavoriteHashTagDetailView open a tag, and position + 1 is logged as
        // a 1-based rank. NaverBooksServiceType.valueOf throws IllegalArgumentException when
        // content.serviceType names no constant.
        if (view instanceof FavoriteHashTagDetailView) {
            HashTagDetail content = (HashTagDetail) adapter.getItemByPosition(position);
            if (content != null) {
                FavoriteNClicks.list(position + 1, content.seq);
                CategoryDetailActivity.runCategoryDetailActivity(getActivity(),
                        NaverBooksServiceType.valueOf(content.serviceType), content.name,
                        OnlineStoreCategoryDetailType.HASH_TAG, String.valueOf(content.seq), RunBy.FAVORITE_ACTIVITY);
            }
        }
    }
}
