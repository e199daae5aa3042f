/*
 * Edit-mode top view for the favorite-author list; it hosts a FavoriteAuthorListEditView and links
 * it to the shared author list. The constructor wires the select-all and delete buttons, row check
 * events and item clicks back through itself, then pushes the sort order and the current total.
 * Clicks, check changes, paging requests and refreshes are forwarded to the edit view. Request
 * results go to the edit view first and are then used here to show the total, an empty-list
 * message or an error.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteAuthorListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 *  カスタムListviewと利用レイヤー。
 *
 */
public class FavoriteAuthorListEditTopView extends FavoriteAuthorListBaseTopView implements View.OnClickListener, ICheckedChangeListener {
    
    private FavoriteAuthorListEditView favoriteAuthorListEditLayout;

    public FavoriteAuthorListEditTopView(Context context, AttributeSet attrs) {
        super(context,attrs);

        // The base constructor must already have inflated the layout; otherwise this lookup
        // returns null and the following calls throw.
        favoriteAuthorListEditLayout = (FavoriteAuthorListEditView) findViewById(R.id.favorite_author_item_list_layout);
        // The edit view works on the same singleton list that this class reads for totals.
        favoriteAuthorListEditLayout.setFavoriteAuthorList(getSingletonFavoriteItemList());

        // 組込み
        favoriteAuthorListEditLayout.setOnClickListener(this);
        // Row check changes arrive here and are passed on to the edit view, which recounts the
        // selection and updates its buttons.
        favoriteAuthorListEditLayout.setCheckedChangeListener(this);

        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteAuthorListEditLayout.onItemClick(parent, view, position, id);
            }
        };
        favoriteAuthorListEditLayout.setOnItemClickListener(itemClickListener);
        
        setCurrentRequestOrderString();
        
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        
    }


    /*
     * (非 Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick (android.view.View)
     */
    public void onClick(View v) {
        if (v != null) {
            // Only the select-all and delete button ids belong to the edit view; every other id
            // goes to the base class click handling.
            switch (v.getId()) {
                case R.id.viewerSelectAllBtn:
                case R.id.viewerDeleteBtn:
                    favoriteAuthorListEditLayout.onClick(v);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    public void onCheckedChanged(int contentId, int volume, boolean bChecked) {
        favoriteAuthorListEditLayout.onCheckedChanged(contentId, volume, bChecked);
    }

    @Override
    // implements method LAYOUT IN CHILD
    protected int getLayoutResourceId() {
        return R.layout.favorite_author_list_edit_layout;
    }


    @Override
    public void setServiceType(String serviceType){
        if(favoriteAuthorListEditLayout != null){
            favoriteAuthorListEditLayout.setServiceType(serviceType);
        }
    }

    @Override
    public void requestContentList(int currentPage,int requestCount) {
        favoriteAuthorListEditLayout.requestContentList(currentPage, requestCount);
    }

    @Override
    public void refresh() {
        favoriteAuthorListEditLayout.refresh();
        hideErrorView();
    }

    /**
     * ListItemのチェックを外す。
     */
    public void setListItemUnCheck() {
        favoriteAuthorListEditLayout.setListItemUnCheck();
        hideErrorView();
    }


    public void onListFailed(AbstractContentListWorker worker) {
        // The progress dialog is closed first, and the edit view handles the failure before the
        // total and error text are updated here.
        ProgressDialogHelper.dismiss();

        favoriteAuthorListEditLayout.onListFailed(worker);

        //total count
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        NetworkStater networkStater = NetworkStater.getInstance();
        // The error code depends only on the mobile connection check: 101 when it returns true,
        // otherwise 100.
        if (networkStater.isMobileConnected2()) {
            setErrorText(101, "");
        } else {
            setErrorText(100, "");
        }
    }

    public void onListCompleted(AbstractContentListWorker worker,ContentListRequest request) {

        ProgressDialogHelper.dismiss();

        // The edit view is notified before the checks below. It therefore updates its list and
        // button state even when the worker is of another type or the request is null.
        favoriteAuthorListEditLayout.onListCompleted(worker, request);

        if (worker != null && request != null && worker instanceof FavoriteAuthorListWorker ) {
            // response errorかどうか
            if (!TextUtils.isEmpty(request.errorCode)) {
                setError(request);
            } else {
                controlSortedBtn();
                
                setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
                if(getSingletonFavoriteItemList().getTotalCount() == 0){
                    setListEmptyText();
                }
            }
        }
    }

    public void setContentListListener(IContentListListener listener) {
       if(favoriteAuthorListEditLayout != null){
           favoriteAuthorListEditLayout.setContentListListener(listener);
       }
    }


    public void deleteSelectedList(){
        favoriteAuthorListEditLayout.deleteSelectedList();
    }
    
    
    
    @Override
    protected void setCurrentRequestOrderString() {
        // Hands the order key for the current sort index ("update", "authorRegDate" or
        // "authorName") to the edit view.
        favoriteAuthorListEditLayout.setSortType(getCurrentRequestOrderString());
    }
    
    public FavoriteListBaseAdapter getAdapter() {
        // Returns null when the edit view was not found in the layout.
        return favoriteAuthorListEditLayout == null ? null: favoriteAuthorListEditLayout.getAdapter();
    }
}
