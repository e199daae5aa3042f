/*
 * Hosts a chart list whose adapter comes from a subclass factory, with a move-to-top button and a
 * non-selectable footer, and tracks paging as a start position plus a page size. initialize
 * switches the service type, resets paging and empties the adapter. update then either requests
 * the first page, when the adapter is empty, or redraws the rows and asks for the last update
 * date. The inner load-more helper reads the shared adapter and writes startPos and endPos before
 * calling requestContentList. List results and failures are forwarded to listFailPageViewListener
 * when one is set.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public abstract class DomainBaseListView extends OnlineStoreBaseListView
    implements AdapterView.OnItemClickListener, IContentListListener {

    protected ListView domainListView;

    /**
     * startPos is the 1-based first item to request. endPos is only ever set to 30 here and acts
     * as an item count per request: requestLoadmoreItems moves startPos but leaves endPos at 30.
     */
    protected int startPos, endPos;
    protected NaverBooksServiceType serviceType;
    protected MoveToTopButton moveToTopBtn;

    private AbstractChartAdapter chartAdapter;
    private DomainListLoadMore listLoadMore;

    public DomainBaseListView (Context context, AttributeSet attrs) {
        super(context, attrs);
        initFieldVariable();
    }

    public DomainBaseListView (Context context) {
        super(context);
        initFieldVariable();
    }

    /**
     * Runs from both constructors, so the list and button must already be in the view hierarchy
     * when the superclass constructor returns. createAbstractChartAdapter is called before
     * subclass field initializers run, so implementations cannot rely on their own fields.
     */
    private void initFieldVariable() {
        domainListView = (ListView) findViewById(R.id.domain_list_view);
        domainListView.setOnScrollListener(this);
        domainListView.setOnItemClickListener(this);

        //init chartList adapter
        chartAdapter = createAbstractChartAdapter();
        domainListView.setAdapter(chartAdapter);

        moveToTopBtn = (MoveToTopButton) findViewById(R.id.btn_move_to_top);
        moveToTopBtn.setListView(domainListView);

        CommonFooterView v = new CommonFooterView(getContext());
        v.setPaddingCommonFooterTop(0);
        domainListView.addFooterView(v,null,false);
    }

    //footer view를 생성하는 method, ListView에 footerView를 추가할것이면 해당 method를 상속상아 override해서 사용한다
    protected View getFooterView() {
        View footerView = new View(getContext());
        footerView.setVisibility(View.GONE);
        return footerView;
    }

    protected abstract AbstractChartAdapter createAbstractChartAdapter();

    @Override
    protected final AbstractChartAdapter getCurrentAdapter() {
        return chartAdapter;
    }

    @Override
    protected LoadMore getCurrentLoadMore() {
        return listLoadMore;
    }

    public void setServiceType(NaverBooksServiceType serviceType) {
        this.serviceType = serviceType;
    }

    // 초기 및 각종 조건 변화시 LoadMore Button 관련 변수와 UI를 설정한다
    protected void initLoadMoreButton() {
        // Restarts paging at item 1 with 30 per request and clears visibleCount. Any existing
        // load-more helper has its loading indicator hidden and is dropped, so
        // configLoadMoreButton does nothing until a new one is set.
        startPos = 1;
        endPos = 30;
        visibleCount = 0;

        if (listLoadMore != null) {
            listLoadMore.setLoadingVisibility(false);
            listLoadMore = null;
        }
    }

    // loadmore contetn view가 ListView에 add 상태가 아니면 해당 Adapter의 아이템 개수를 기준으로 add, remove 상태를 결정함.
    protected void configLoadMoreButton() {
        // Acts only while a load-more helper exists. It reattaches the adapter if the list lost
        // it, then lets setVisibleLoadMoreButton decide from the adapter whether the control
        // shows.
        if (listLoadMore != null) {
            if (getCurrentListView().getAdapter() == null) {
                getCurrentListView().setAdapter(getCurrentAdapter());
            }

            if (listLoadMore != null) {
                setVisibleLoadMoreButton(getCurrentAdapter(), listLoadMore);
            }
        }
    }

    @Override
    protected void createLoadMoreButton() {
    }

    public void initialize(NaverBooksServiceType serviceType) {
        // Leaves the adapter empty, so the next update call takes the first-page branch.
        this.serviceType = serviceType;
        initLoadMoreButton();
        //채널 변경 시 이전 채널의 데이터를 제거한다
        chartAdapter.clearList();
        domainListView.setAdapter(chartAdapter);
    }

    public void update() {
        // An empty adapter means nothing is loaded, so paging restarts with a progress dialog.
        // Otherwise the held rows are redrawn and only the last update date is fetched.
        if(chartAdapter.isEmpty()) {
            initLoadMoreButton();
            ProgressDialogHelper.show(getActivity());
            requestContentList(startPos, endPos);
        } else {
            chartAdapter.notifyDataSetChanged();
            requestLastUpdateDate();
        }
    }

    /**
     * Empty here, so update and load-more fetch nothing unless a subclass overrides it.
     */
    public void requestContentList(int startPos, int endPos) {
    }

    protected ListView getCurrentListView() {
        return domainListView;
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        if(listFailPageViewListener != null) {
            listFailPageViewListener.onListCompleted(worker, request);
        }
        
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        if(listFailPageViewListener != null) {
            listFailPageViewListener.onListFailed(worker);
        }
    }

    public abstract void requestLastUpdateDate();

    @Override
    protected void setMoveToTopButtonVisibilty(boolean isVisiable) {
        if(isVisiable) {
            moveToTopBtn.setVisibility(View.VISIBLE);
        } else {
            moveToTopBtn.setVisibility(View.GONE);
        }
    }

    public abstract void requestLoadmoreNClicks();

    public abstract void requestMoveTopNClicks();

    /**
     * Reads the outer chartAdapter for counts and writes the outer startPos and endPos, so each
     * load continues after the rows already held.
     */
    private class DomainListLoadMore extends LoadMore {

        public DomainListLoadMore(Context context, ListView listView) {
            super(context, listView);
        }

        @Override
        public int getTotalCount() {
            return chartAdapter.getTotalCount();
        }

        @Override
        public void requestLoadmoreItems() {
            // isLoading, inherited from LoadMore, blocks a second request while one is pending;
            // this class never clears it.
            if(isLoading) {
                return;
            }
            else {
                isLoading = true;
            }

            int itemCount = getItemCount();
            // With 30 rows held, startPos becomes 31 and the next 30 items are requested.
            startPos = itemCount+1;
            endPos = 30;

            requestLoadmoreNClicks();
            requestContentList(startPos, endPos);
        }

        @Override
        public int getItemCount() {
            return chartAdapter == null ? 0 :  chartAdapter.getCount();
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            requestMoveTopNClicks();
        }
    }
}
