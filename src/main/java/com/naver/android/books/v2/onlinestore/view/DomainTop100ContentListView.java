/*
 * A Top 100 ranking list for a store domain, built on SortedContentListView. It wires a
 * Top100ContentListSortedView whose sort or genre changes call onChangedSortings and whose
 * category failures go to the base failure handling. List requests build a query from startPos,
 * endPos, the period chosen in the sort view, the service type and, when set, a genre number.
 * update() loads afresh when the adapter is empty. Otherwise it first fetches a last-update stamp
 * and reloads only if that stamp differs from the adapter's. The start and end of each content
 * load are reported to SPLogManager under "OPEN".
 */
package com.naver.android.books.v2.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.onlinestore.view.SortedContentListView;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class DomainTop100ContentListView extends SortedContentListView implements OnSortViewChangeListener, OnFailRequestCategoryListListener {
    protected static final String TAG = "DomainTop100ContentListView";

    private Top100ContentListSortedView sortedView;

    /**
     * 0 means no genre filter; onChangedSortings replaces it with the chosen genre.
     */
    private int genreId = 0;

    public DomainTop100ContentListView(Context context) {
        super(context, 1);
    }

    public DomainTop100ContentListView(Context context, AttributeSet attrs) {
        super(context, attrs, 1);
    }

    @Override
    public void initialize(NaverBooksServiceType serviceType) {
        super.initialize(serviceType);

        // Period sorting is switched on only for novel and comic; for other types the flag keeps
        // its inherited value.
        if (serviceType == NaverBooksServiceType.NOVEL || serviceType == NaverBooksServiceType.COMIC)
            this.isPeriodSortingEnable = true;

        sortedView = (Top100ContentListSortedView) this.findViewById(R.id.sort_view);
        sortedView.setOnSortViewChangeListener(this);
        sortedView.setOnFailRequestCategoryListListener(this);
        sortedView.initialize(serviceType, null, null, 1, null);

        sortedContentListAdapter.setChartNumberVisible(true);
    }

    @Override
    public void requestSortDetailList(boolean isShowProgressDlg) {
        // Delegates with a null order string to the overload below.
        requestSortDetailList(null, isShowProgressDlg);
    }

    @Override
    public void requestCategoryList() {
        super.requestCategoryList();

        String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
        // The query has the form ?start=..&display=..&serviceType=..&categoryType=genre, and
        // display receives endPos as it is.
        String query = "?" + String.format("start=%d", startPos);
        query += "&" + String.format("display=%d", endPos);
        query += "&" + String.format("serviceType=%s", serviceType.toString());
        query += "&" + String.format("categoryType=%s", "genre");

        RequestHelper.requestCateoryList(url + query, this);
    }

    @Override
    public void requestSortDetailList(String orderString, boolean isShowProgressDlg) {
        super.requestSortDetailList(orderString, isShowProgressDlg);

        setCurrentTabIndex(1);

        StringBuilder sb = new StringBuilder();
        sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.top100));

        sb.append("?" + String.format("start=%d", this.startPos));
        sb.append("&" + String.format("display=%d", this.endPos));
        // The period string currently chosen in the sort view selects which ranking is fetched.
        sb.append("&" + String.format("top100TypeCode=%s", sortedView.getPeriodString()));
        sb.append("&serviceType=" + serviceType.toString());

        // The genre filter is skipped for ebooks and when genreId is 0; for example, COMIC with
        // genreId 12 appends "&genreNo=12".
        if (serviceType != NaverBooksServiceType.EBOOK && genreId != 0)
            sb.append("&genreNo=" + genreId);

        // The page name joins the class name and service type, for example
        // "DomainTop100ContentListViewCOMIC". The "OPEN" load is closed by didLoadDataWith in
        // onListCompleted or onListFailed.
        SPLogManager.getInstance().setCurPage(getClass().getSimpleName() + serviceType.toString());
        SPLogManager.getInstance().willLoadDataWith("OPEN");
        RequestHelper.requestContentList(sb.toString(), this);

        // A progress dialog is shown only when the caller asks for one and none is already
        // showing.
        if (isShowProgressDlg && !ProgressDialogHelper.isShowing())
            ProgressDialogHelper.show(getActivity());
    }

    private void requestTop100ContentLastUpdateDate() {
        String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.top100LastUpdate);
        String query = "?" + String.format("top100TypeCode=%s", sortedView.getPeriodString());
        query += "&serviceType=" + serviceType.toString();

        boolean isRequest = RequestHelper.requestContentLastUpdate(url + query, new IContentListListener() {
            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                LastUpdateMsgData data = (LastUpdateMsgData) request.getResult();
                // The current list is kept and only redrawn when the adapter's stamp equals the
                // server's. Any null along the way, or a differing stamp, leads to a full reload
                // with a progress dialog.
                if (DomainTop100ContentListView.this.getCurrentAdapter() != null &&
                        DomainTop100ContentListView.this.getCurrentAdapter().getLastUpdate() != null &&
                        data != null &&
                        DomainTop100ContentListView.this.getCurrentAdapter().getLastUpdate().equals(data.lastUpdate)) {
                    DomainTop100ContentListView.this.getCurrentAdapter().notifyDataSetChanged();
                } else {
                    initLoadMoreButton();
                    ProgressDialogHelper.show(getActivity());
                    DomainTop100ContentListView.this.requestSortDetailList(true);
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                DebugLogger.w(TAG, "onListFailed(" + worker + ")");
                // If the stamp cannot be fetched, the list is simply reloaded.
                DomainTop100ContentListView.this.requestSortDetailList(true);
            }
        });

        if (isRequest && getCurrentAdapter().isEmpty())
            ProgressDialogHelper.show(getActivity());
    }

    @Override
    public void update() {
        super.update();

        // An empty adapter means nothing to compare against, so a full load starts at once;
        // otherwise the cheaper freshness check runs first.
        if (getCurrentAdapter().isEmpty()) {
            initLoadMoreButton();
            ProgressDialogHelper.show(getActivity());
            requestSortDetailList(true);
        } else {
            requestTop100ContentLastUpdateDate();
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        super.onListCompleted(worker, request);

        // Only ContentListWorker results close the "OPEN" log and copy the aggregation date into
        // the sort view; other worker types skip this.
        if (worker instanceof ContentListWorker) {
            SPLogManager.getInstance().didLoadDataWith("OPEN");
            sortedView.setAggregationDate(sortedContentListAdapter.getAggregationDate());
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        if (worker instanceof ContentListWorker) {
            SPLogManager.getInstance().didLoadDataWith("OPEN");
        }

        // The "OPEN" log is closed before the base class handles the failure.
        super.onListFailed(worker);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.domain_top100_contentlistview_layout;
    }

    @Override
    public void onChangedSortings(String sortName, int genreId, boolean isFreeTicketEnable, boolean isTermination) {
        // The new genre is stored before the request so that it goes into genreNo.
        this.genreId = genreId;

        // The visible list is emptied and redrawn before the new results arrive.
        sortedContentListAdapter.clearList();
        sortedContentListAdapter.notifyDataSetChanged();

        initLoadMoreButton();
        requestSortDetailList(true);

        setDisplayPrice(null);
    }

    @Override
    public void onFaillRequestCategory(AbstractContentListWorker worker) {
        // Category failures go straight to the base onListFailed, so they bypass this class's
        // override and its "OPEN" log call.
        super.onListFailed(worker);
    }
}
