/*
 * Header for the favorite hashtag list. It hosts a FavoriteHashTagListView and forwards listeners,
 * requests and list callbacks to it. It then updates the count text, the sort button and the error
 * or empty panel from the shared favorite item list. A load starts in requestContentList, which
 * records the page and the load start for SPLogManager on the first page. onListCompleted or
 * onListFailed then closes the progress dialog, records the load end and lets the child view merge
 * the data before this view redraws its header. Both views read the same list object from
 * getSingletonFavoriteItemList.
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
import com.nhn.android.nbooks.model.FavoriteHashTagListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

/**
 * 
 * 즐겨찾기 - 태그 상단 View
 * 
 */
public class FavoriteHashTagListTopView extends FavoriteHashTagListBaseTopView {

    protected FavoriteHashTagListView favoriteHashTagListLayout;    

    public FavoriteHashTagListTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The superclass constructor has already inflated getLayoutResourceId into this view, so
        // the child can be found here. It must exist before setCurrentRequestOrderString runs
        // below, because that method dereferences it.
        favoriteHashTagListLayout = (FavoriteHashTagListView) findViewById(R.id.favorite_hashtag_item_list_layout);
        favoriteHashTagListLayout.setFavoriteHashTagList(getSingletonFavoriteItemList());

        // Taps are passed back into the child view's own onItemClick, which opens the tapped tag.
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                favoriteHashTagListLayout.onItemClick(parent, view, position, id);
            }
        };
        favoriteHashTagListLayout.setOnItemClickListener(itemClickListener);

        // Pushes the current order string into the child so the first request carries it.
        setCurrentRequestOrderString();
    }
    
    @Override
    public void refresh() {
        // Empties the child's adapter and list, then shows the list area again in place of any
        // error panel.
        favoriteHashTagListLayout.refresh();
        hideErrorView();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.favorite_hashtag_list_top_layout;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        if (favoriteHashTagListLayout != null)
            favoriteHashTagListLayout.setOnClickListener(onClickListener);
    }

    @Override
    public void setServiceType(String serviceType) {
        if (favoriteHashTagListLayout != null)
            favoriteHashTagListLayout.setServiceType(serviceType);
    }

    @Override
    public void setContentListListener(IContentListListener listener) {
        if (favoriteHashTagListLayout != null)
            favoriteHashTagListLayout.setContentListListener(listener);
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith(
                ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteHashTagList));

        if (favoriteHashTagListLayout != null) {
            DebugLogger.d("sku","here1");

            // The child merges the result into the shared list first, so the total count read
            // below is already updated.
            favoriteHashTagListLayout.onListCompleted(worker, request);

            if (worker != null && request != null) {
                DebugLogger.d("sku","here2");

                if (worker instanceof FavoriteHashTagListWorker) {
                    // On a server error code the child is emptied and setError picks the message;
                    // codes "200" and "500" leave the panel as it was.
                    if (!TextUtils.isEmpty(request.errorCode)) {
                        favoriteHashTagListLayout.refresh();
                        setError(request);

                    } else {
                        DebugLogger.d("sku","here3");

                        // The sort button is enabled only for a total above zero, and a zero total
                        // shows the empty text instead of the list.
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
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith(
                ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteHashTagList));

        favoriteHashTagListLayout.onListFailed(worker);
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());

        NetworkStater networkStater = NetworkStater.getInstance();
        // The failure text depends on connectivity: a mobile connection selects type 101, which
        // shows the HTTP 400 strings, and otherwise type 100 shows the network error strings.
        if (networkStater.isMobileConnected2()) {
            setErrorText(101, "");
        } else {
            setErrorText(100, "");
        }
    }

    @Override
    public void requestContentList(int start, int display) {
        // Only the first page marks the page and the load start, while completion and failure
        // always record the load end.
        if (start == 1) {
            SPLogManager.getInstance().setCurPage(getClass());
            SPLogManager.getInstance().willLoadDataWith(
                    ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteHashTagList));
        }

        favoriteHashTagListLayout.requestContentList(start, display);
    }

    public void update() {     
        favoriteHashTagListLayout.update();

        // setcurrentSortIdx clamps the stored index to the sort labels and writes it back, so
        // initSortInfo must have loaded them. For example, with three labels a stored 7 becomes 0.
        int sortIdx = getSingletonFavoriteItemList().getSortIndex();
        setcurrentSortIdx(sortIdx);
        setSortText(sortIdx);
        setCurrentRequestOrderString();

        // With a zero total the child update also re-requests the first page, and here the sort
        // button is disabled and the empty text shown.
        if (getSingletonFavoriteItemList().getTotalCount() <= 0) {
            controlSortedBtn();
            if (getSingletonFavoriteItemList().getTotalCount() == 0) {
                setListEmptyText();
            }
        }
        setTotalCountText(getSingletonFavoriteItemList().getTotalCount());
    }

    public FavoriteListBaseAdapter getAdapter() {
        return favoriteHashTagListLayout == null ? null : favoriteHashTagListLayout.getAdapter();
    }

    @Override
    protected void setCurrentRequestOrderString() {
        // Runs from the constructor once the child is found, and from sortList after the sort
        // index changes.
        favoriteHashTagListLayout.setSortType(getCurrentRequestOrderString());
    }
}
