/*
 * Top view for browsing favorite authors without edit controls. It hosts a FavoriteAuthorListView
 * bound to the shared author list and forwards clicks, service type, listeners, paging requests
 * and refreshes to it. First-page requests and every result are reported to SPLogManager under the
 * favorite-author detail API URL. Results go to the list view first; this view then shows the
 * error, the empty-list text or the total, and hides an earlier error. update re-syncs the sort
 * index and counts from the shared list without sending a request.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * カスタムListviewと利用レイヤー。
 * 
 */
public class FavoriteAuthorListTopView extends FavoriteAuthorListBaseTopView {

    /**
     * This is set in the constructor, and several methods here call it without a null check. The
     * layout must therefore contain R.id.favorite_author_item_list_layout.
     */
    protected FavoriteAuthorListView favoriteAuthorListLayout;
    public FavoriteAuthorListTopView(Context context,AttributeSet attrs) {
        super(context,attrs);

        favoriteAuthorListLayout = (FavoriteAuthorListView) findViewById(R.id.favorite_author_item_list_layout);
        favoriteAuthorListLayout.setFavoriteAuthorList(getSingletonFavoriteItemList());
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteAuthorListLayout.onItemClick(parent, view, position, id);
            }
        };
        favoriteAuthorListLayout.setOnItemClickListener(itemClickListener);
        
        // Hands the list view the order key for the current sort index.
        setCurrentRequestOrderString();
        
    }
 

    @Override
    public void refresh() {
        favoriteAuthorListLayout.refresh();
        hideErrorView();
    }

    @Override
    // implements method LAYOUT IN CHILD
    protected int getLayoutResourceId() {
        return R.layout.favorite_author_list_top_layout;
    }
    
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        if(favoriteAuthorListLayout != null){
            favoriteAuthorListLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setServiceType(String serviceType){
        if(favoriteAuthorListLayout != null){
            favoriteAuthorListLayout.setServiceType(serviceType);
        }
    }

    @Override
    public void setContentListListener(IContentListListener listener) {
       if(favoriteAuthorListLayout != null){
           favoriteAuthorListLayout.setContentListListener(listener);
       }
    }
    
    
    @Override
    // API成功時に呼ばれ、レイアウトの内容を設定する
    public void onListCompleted(AbstractContentListWorker worker,ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // Marks the load as finished for the detail-list API URL. This runs for every result,
        // while the matching start mark in requestContentList is made only for page 1.
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorDetailList));
        
        if (favoriteAuthorListLayout != null) {
            
            DebugLogger.d("sku","here1");
            favoriteAuthorListLayout.onListCompleted(worker, request);

            if (worker != null && request != null) {
                DebugLogger.d("sku","here2");
                if (worker instanceof FavoriteAuthorListWorker) {
                    // On a response error, the list view is refreshed before the error is shown.
                    // Otherwise a total of 0 shows the empty-list text and any other total hides
                    // the error view.
                    if (!TextUtils.isEmpty(request.errorCode)) {
                        favoriteAuthorListLayout.refresh();
                        setError(request);
                    } else {
                        DebugLogger.d("sku","here3");
                        controlSortedBtn();
                        
                        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
                        if(getSingletonFavoriteItemList().getTotalCount() == 0){
                            setListEmptyText();
                        }else{
                            hideErrorView();
                        }
                    }
                }
            }
        }
    }


    @Override
    // API失敗時に呼ばれる
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        // Failures also mark the load as finished for the same API URL.
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorDetailList));
        
        favoriteAuthorListLayout.onListFailed(worker);
        
        //total count
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        
        NetworkStater networkStater = NetworkStater.getInstance();
        // The error code is 101 when the mobile connection check returns true, otherwise 100.
        if (networkStater.isMobileConnected2()) {
            setErrorText(101, "");
        } else {
            setErrorText(100, "");
        }
    }

    @Override
    // 作家お気に入りリストを要求する
    public void requestContentList(int currentPage,int requestCount) {
        // Only page 1 starts a log record, setting the current page to this class before the load
        // begins. Later pages are just forwarded.
        if(currentPage == 1){
            SPLogManager.getInstance().setCurPage(this.getClass());
            SPLogManager.getInstance().willLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorDetailList));
        }
        
        favoriteAuthorListLayout.requestContentList(currentPage,requestCount);
    }
    
    public void update() {
        favoriteAuthorListLayout.update();
        
        // The sort index is read back from the shared list, so the sort label and order key follow
        // the value last stored there. The order key is then pushed to the list view.
        int sortIdx = getSingletonFavoriteItemList().getSortIndex();
        setcurrentSortIdx(sortIdx);
        setSortText(sortIdx);
        setCurrentRequestOrderString();
        
        // A total of 0 or less updates the sort buttons, but only exactly 0 shows the empty-list
        // text. The total text is set in every case.
        if(getSingletonFavoriteItemList().getTotalCount() <= 0){
            controlSortedBtn();
            if(getSingletonFavoriteItemList().getTotalCount() == 0){
                setListEmptyText();
            }
        }
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        
    }
    
    
    public FavoriteListBaseAdapter getAdapter(){
        // Returns null when the list view was not found.
        return favoriteAuthorListLayout == null ? null : favoriteAuthorListLayout.getAdapter();
    }
    
    @Override
    protected void setCurrentRequestOrderString() {
        favoriteAuthorListLayout.setSortType(getCurrentRequestOrderString());
    }

}
