/*
 * An edit-mode header that hosts a FavoriteWorkListEditView, gives it the favorite item list and
 * routes clicks, check changes, item clicks, load requests and load results to it. The constructor
 * wires things in a fixed order: find the child, hand it the list, register this view as its
 * button and check listener, push the current sort and category strings into it, then show the
 * total count. After each load, the child updates the list first, and this view then reads the
 * list's total count to choose between the error text, the empty-list text and hiding the error
 * view.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class FavoriteWorkListEditTopView extends FavoriteWorkListBaseTopView implements View.OnClickListener, ICheckedChangeListener {
    private FavoriteWorkListEditView favoriteWorkListEditLayout;

    public FavoriteWorkListEditTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        favoriteWorkListEditLayout = (FavoriteWorkListEditView) findViewById(R.id.favorite_work_item_list_layout);
        // The child is given the same list object that every total count below is read from, so
        // counts shown here reflect whatever the child has loaded into it.
        favoriteWorkListEditLayout.setFavoriteWorkList(getSingletonFavoriteItemList());
        // The child overrides setOnClickListener to attach to its select-all and delete buttons,
        // so presses on those buttons arrive in onClick below and are handed back to the child.
        favoriteWorkListEditLayout.setOnClickListener(this);
        // The child's adapter reports check changes to this view, and onCheckedChanged forwards
        // them to the child so it can recompute its button state.
        favoriteWorkListEditLayout.setCheckedChangeListener(this);
        // Item clicks go through this listener straight to the child's onItemClick, which toggles
        // the tapped row.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteWorkListEditLayout.onItemClick(parent, view, position, id);
            }
        };
        favoriteWorkListEditLayout.setOnItemClickListener(itemClickListener);
        setCurrentRequestOrderString();
        setCurrentRequestCategoryString();
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
    }

    /**
     * Left empty, so a service type passed to the edit header has no effect.
     */
    @Override
    public void setServiceType(String serviceType) {
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only the select-all and delete button ids are handled by the child; every other id falls
        // through to the base class handler.
        switch (v.getId()) {
            case R.id.viewerSelectAllBtn:
            case R.id.viewerDeleteBtn:
                favoriteWorkListEditLayout.onClick(v);
                break;
            default :
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCheckedChanged(int productNo, int sortSeqUI, boolean isChecked) {
        favoriteWorkListEditLayout.onCheckedChanged(productNo, sortSeqUI, isChecked);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.favorite_work_list_edit_layout;
    }

    @Override
    public void requestContentList(int isFirstLoad, int display) {
        favoriteWorkListEditLayout.requestContentList(isFirstLoad, display);
    }

    @Override
    public void refresh() {
        favoriteWorkListEditLayout.refresh();
        hideErrorView();
    }

    public void setListItemUnCheck() {
        favoriteWorkListEditLayout.setListItemUnCheck();
        hideErrorView();
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        // The progress dialog is dismissed before anything else, so it closes on failure whatever
        // the child does next.
        ProgressDialogHelper.dismiss();
        favoriteWorkListEditLayout.onListFailed(worker);

        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        NetworkStater ns = NetworkStater.getInstance();
        // Error code 101 is shown when isMobileConnected2 is true and 100 otherwise; the text
        // argument is left empty in both cases.
        if (ns.isMobileConnected2()) {
            setErrorText(101, "");
        } else {
            setErrorText(100, "");
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // The child processes the result first, so the list's total count is already updated when
        // it is read below.
        favoriteWorkListEditLayout.onListCompleted(worker, request);
        // Header updates happen only for a FavoriteListWorker with a non-null request; results
        // from other workers reach only the child.
        if (worker != null && request != null && worker instanceof FavoriteListWorker) {
            // A non-empty errorCode sends the request to setError and skips the sort button and
            // total count updates.
            if (!TextUtils.isEmpty(request.errorCode)) {
                setError(request);
            } else {
                controlSortedBtn();
                setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
                // A total of zero shows the empty-list text; any other total hides the error view.
                if (getSingletonFavoriteItemList().getTotalCount() == 0) {
                    setListEmptyText();
                } else {
                    hideErrorView();
                }
            }
        }
    }

    @Override
    public void setContentListListener(IContentListListener contentListListener) {
        // Unlike the other forwarding methods, this one checks for a missing child and ignores the
        // call if there is none.
        if (favoriteWorkListEditLayout != null) {
            favoriteWorkListEditLayout.setContentListListener(contentListListener);
        }
    }


    public void deleteSelectedList() {
        favoriteWorkListEditLayout.deleteSelectedList();
    }

    @Override
    protected void setCurrentRequestOrderString() {
        favoriteWorkListEditLayout.setSortType(getCurrentRequestOrderString());
    }

    public FavoriteListBaseAdapter getAdapter() {
        // Returns null when there is no child view.
        return (favoriteWorkListEditLayout == null) ? null : favoriteWorkListEditLayout.getAdapter();
    }

    /**
     * Maps the category index to a service type string: 0 gives "", 1 gives NOVEL, 2 gives COMIC
     * and 3 gives EBOOK. Any other index keeps the initial "", so index 7 yields "" just like 0.
     */
    protected void setCurrentRequestCategoryString() {
        String categoryString = "";
        switch (getcurrentCategoryIdx()) {
            case 0:
                categoryString = "";
                break;
            case 1:
                categoryString = NaverBooksServiceType.NOVEL.toString();
                break;
            case 2:
                categoryString = NaverBooksServiceType.COMIC.toString();
                break;
            case 3:
                categoryString = NaverBooksServiceType.EBOOK.toString();
                break;
        }
        favoriteWorkListEditLayout.setCategoryType(categoryString);
    }
}
