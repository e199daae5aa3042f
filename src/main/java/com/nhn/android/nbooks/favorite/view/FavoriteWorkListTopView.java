/*
 * A non-edit header that hosts a FavoriteWorkListView fed with the favorite item list and forwards
 * item clicks, load requests and load results to it. It logs timing through SPLogManager:
 * willLoadDataWith on a first load, and didLoadDataWith on every completion or failure. After a
 * load it shows an error, the empty-list text or the total count. update() copies the list's
 * stored sort and category indices back into the header labels and into the child's request
 * strings.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.favorite.adapters.FavoriteListBaseAdapter;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.FavoriteListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class FavoriteWorkListTopView extends FavoriteWorkListBaseTopView {

    /**
     * Holds the last category string produced by setCurrentRequestCategoryString and passed to the
     * child.
     */
    protected String categoryString;
    protected FavoriteWorkListView favoriteWorkListLayout;

    public FavoriteWorkListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        favoriteWorkListLayout = (FavoriteWorkListView) findViewById(R.id.favorite_work_item_list_layout);
        favoriteWorkListLayout.setFavoriteWorkList(getSingletonFavoriteItemList());
        // Item clicks are handed straight to the child's onItemClick.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteWorkListLayout.onItemClick(parent, view, position, id);
            }
        };
        favoriteWorkListLayout.setOnItemClickListener(itemClickListener);
        setCurrentRequestOrderString();
        setCurrentRequestCategoryString();
    }

    public void refresh() {
        favoriteWorkListLayout.refresh();
        hideErrorView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.favorite_work_list_top_layout;
    }


    @Override
    public void setContentListListener(IContentListListener contentListListener) {
        if (favoriteWorkListLayout != null) {
            favoriteWorkListLayout.setContentListListener(contentListListener);
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // The load is logged as done before the null check, so it is recorded even when there is
        // no child.
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentList));
        if (favoriteWorkListLayout != null) {
            favoriteWorkListLayout.onListCompleted(worker, request);
            if (worker != null && request != null && worker instanceof FavoriteListWorker) {
                if (!TextUtils.isEmpty(request.errorCode)) {
                    // On a server error code the child is refreshed before setError shows the
                    // error, and the total count is left unchanged.
                    favoriteWorkListLayout.refresh();
                    setError(request);
                } else {
                    controlSortedBtn();
                    setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
                    if (getSingletonFavoriteItemList().getTotalCount() == 0) {
                        setListEmptyText();
                    } else {
                        hideErrorView();
                    }
                }
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentList));
        // Unlike onListCompleted, this does not check for a missing child.
        favoriteWorkListLayout.onListFailed(worker);
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
        NetworkStater ns = NetworkStater.getInstance();
        // Chooses error code 101 when isMobileConnected2 is true and 100 otherwise.
        if (ns.isMobileConnected2()) {
            setErrorText(101, "");
        } else {
            setErrorText(100, "");
        }
    }

    @Override
    public void requestContentList(int isFirstLoad, int display) {
        // Only a call with isFirstLoad equal to 1 sets the current log page and starts load
        // timing; any other value just forwards the request.
        if (isFirstLoad == 1) {
            SPLogManager.getInstance().setCurPage(this.getClass());
            SPLogManager.getInstance().willLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentList));
        }
        favoriteWorkListLayout.requestContentList(isFirstLoad, display);
    }

    public void update() {
        // The child updates first; the header then reads the list's stored sort and category
        // indices and pushes each into the base index, the label text and the child's request
        // string.
        favoriteWorkListLayout.update();
        int order = getSingletonFavoriteItemList().getSortIndex();
        setcurrentSortIdx(order);
        setSortText(order);
        setCurrentRequestOrderString();
        int category = getSingletonFavoriteItemList().getCategoryIndex();
        // The index must be stored before setCurrentRequestCategoryString, which switches on
        // getcurrentCategoryIdx.
        setcurrentCategoryIdx(category);
        setCategoryText(category);
        setCurrentRequestCategoryString();
        // A count of zero or less updates the sort button. The empty-list text appears only for
        // exactly 0, and the total count text is set in every case.
        if (getSingletonFavoriteItemList().getTotalCount() <= 0) {
            controlSortedBtn();
            if (getSingletonFavoriteItemList().getTotalCount() == 0) {
                setListEmptyText();
            }
        }
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
    }

    public FavoriteListBaseAdapter getAdapter() {
        return (favoriteWorkListLayout == null) ? null : favoriteWorkListLayout.getAdapter();
    }

    protected void setCurrentRequestOrderString() {
        favoriteWorkListLayout.setSortType(getCurrentRequestOrderString());
    }

    protected void setCurrentRequestCategoryString() {
        // Category index 1 gives NOVEL, 2 gives COMIC and 3 gives EBOOK; 0 or any other value
        // gives "". The result is stored in categoryString before being passed to the child.
        switch (getcurrentCategoryIdx()) {
            case 1:
                categoryString = NaverBooksServiceType.NOVEL.toString();
                break;
            case 2:
                categoryString = NaverBooksServiceType.COMIC.toString();
                break;
            case 3:
                categoryString = NaverBooksServiceType.EBOOK.toString();
                break;
            default:
                categoryString = "";
                break;
        }
        favoriteWorkListLayout.setCategoryType(categoryString);
    }

    /**
     * Left empty, so a service type passed to this header has no effect.
     */
    protected void setServiceType(String serviceType) {
    }
}
