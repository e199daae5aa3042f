/*
 * Shows serial content in a sortable list whose header is a ComicSerialContentListSortedView.
 * Changes in the sort bar call onChangedSortings, which resets paging and sends a filtered
 * request. Request URLs combine the inherited startPos, endPos and serviceType with this view's
 * tab type, genre and free-pass flag. The first completed list sets the blurred background and
 * cover from the adapter's getFirstNot19Content, so setBlurredBg and setCoverImageView must be
 * called before results arrive. initialize must run before any sort request, because it creates
 * sortedView.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.android.books.v2.onlinestore.view.ComicSerialContentListSortedView;
import com.naver.android.books.v2.onlinestore.view.OnFailRequestCategoryListListener;
import com.naver.android.books.v2.onlinestore.view.OnSortViewChangeListener;
import com.naver.android.books.v2.onlinestore.view.ScrollTabHolder;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.ContentChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class DomainComicSerialContentListView extends SortedContentListView implements ScrollTabHolder, OnSortViewChangeListener, OnFailRequestCategoryListListener {
    protected static final String TAG = "DomainComicSerialContentListView";
    private ScrollTabHolder scrollTabHolder; // activity 측의 리스너를 연결 받기위한 리스너
    private ComicSerialContentListSortedView sortedView;

    /**
     * Page index sent to scrollTabHolder with each scroll, so the receiver can tell which page
     * moved.
     */
    private int position;
    private NetworkImageView blurredBg;
    private NetworkImageView coverImageView;
    private String serialTabType;
    /**
     * Set after the first completed list, so the background images load once.
     */
    private boolean isCoverImageLoaded = false;
    /**
     * 0 leaves genreNo out of the request URL, which means no genre filter.
     */
    private int genreId = 0;

    public DomainComicSerialContentListView(Context context) {
        super(context, 4);
    }

    public DomainComicSerialContentListView(Context context, AttributeSet attrs) {
        super(context, attrs, 4);
    }

    public void setBlurredBg(NetworkImageView blurredBg) {
        this.blurredBg = blurredBg;
    }

    public void setCoverImageView(NetworkImageView coverImageView) {
        this.coverImageView = coverImageView;
    }

    public void setSerialTabType(String serialTabType) {
        this.serialTabType = serialTabType;
    }

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) { this.scrollTabHolder  = scrollTabHolder; }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void initialize(NaverBooksServiceType serviceType) {
        super.initialize(serviceType);

        sortedView = new ComicSerialContentListSortedView(getActivity());
        // Each call adds one more header view to the sorted list and replaces sortedView. The
        // header's sort bar is padded down by the parallax header height dimension.
        ListView listView = (ListView) findViewById(R.id.sorted_list_view);
        listView.addHeaderView(sortedView);
        sortedView.setOnSortViewChangeListener(this);
        sortedView.setOnFailRequestCategoryListListener(this);
        sortedView.initialize(serviceType, null, null, 4, null);

        LinearLayout sortView = (LinearLayout)sortedView.findViewById(R.id.sort_view);
        sortView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.v2_parallax_header_viewpager_header_height), 0, 0);
    }

    @Override
    public void requestCategoryList() {
        super.requestCategoryList();

        String requestUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryList);
        // With startPos 1 and endPos 30 the query becomes
        // ?start=1&display=30&serviceType=<type>&categoryType=genre.
        requestUrl += "?" + String.format("start=%d", startPos);
        requestUrl += "&" + String.format("display=%d", endPos);
        requestUrl += "&" + String.format("serviceType=%s", serviceType.toString());
        requestUrl += "&" + String.format("categoryType=%s", "genre");

        RequestHelper.requestCateoryList(requestUrl, this);
    }

    @Override
    public void requestSortDetailList(boolean isShowProgressDlg) {
        requestSortDetailList(sortedView.getSortName(), isShowProgressDlg);
    }

    @Override
    public void requestSortDetailList(String orderString, boolean isShowProgressDlg) {
        super.requestSortDetailList(orderString, isShowProgressDlg);
        setCurrentTabIndex(4);

        StringBuilder sb = new StringBuilder();
        sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.serialContentList));
        sb.append("?" + String.format("start=%d", startPos));
        sb.append("&" + String.format("display=%d", endPos));
        sb.append("&serviceType=" + serviceType.toString());
        // An empty tab type sends nothing, and COMPLETE is not sent as serialTabType but becomes
        // termination=true below.
        if(!TextUtils.isEmpty(serialTabType) && !TextUtils.equals("COMPLETE", serialTabType)){
            sb.append("&serialTabType=" + serialTabType);
        }
        if (genreId != 0) {
            sb.append("&genreNo=" + genreId);
        }
        sb.append("&" + String.format("order=%s", orderString));
        // The free-pass filter is added only for COMIC and NOVEL and only when true; false is
        // never sent.
        if(serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
            boolean usableFreePass = isFreeTicketEnable;
            if(usableFreePass) {
                sb.append("&" + String.format("usableFreePass=%s", usableFreePass));
            }
        }
        // For tab COMPLETE, genre 0, no free pass and order X, the query is
        // ?start=1&display=30&serviceType=<type>&order=X&termination=true.
        if (TextUtils.equals("COMPLETE", serialTabType)) {
            sb.append("&").append(String.format("termination=%s", true));
        }

        RequestHelper.requestContentList(sb.toString(), this);

        // update shows a dialog just before calling this with true, so the isShowing check avoids
        // opening a second one.
        if(isShowProgressDlg && !ProgressDialogHelper.isShowing()) {
            ProgressDialogHelper.show(getActivity());
        }
    }

    @Override
    public void update() {
        // The superclass update runs first. An empty adapter then restarts paging and requests the
        // first sorted page, while a filled one has the sort header re-request with its conditions
        // reset.
        super.update();
        if(getCurrentAdapter().isEmpty()) {
            initLoadMoreButton();
            ProgressDialogHelper.show(getActivity());
            requestSortDetailList(true);
        } else {
            requestSortDetailListWithConditionInit();
        }
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        super.onListCompleted(worker, request);

        if (!isCoverImageLoaded) {
            updateBg();
            isCoverImageLoaded = true;
        }
        // Counts data rows only: a count of 2 with the sort header and footer attached means 0
        // rows, so the footer is removed.
        if (getSortedContentListView().getCount() - getSortedContentListView().getHeaderViewsCount() - getSortedContentListView().getFooterViewsCount() == 0) {
            removeCommonFooterView();
        } else {
            addCommonFooterView();
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        if(worker instanceof ContentListWorker) {

        }
        super.onListFailed(worker);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // At scroll height 0, the list stays put once position 1 or later is at the top. Otherwise
        // position 1 is placed scrollHeight pixels below the top.
        if (scrollHeight == 0 && getSortedContentListView().getFirstVisiblePosition() >= 1) {
            return;
        }
        getSortedContentListView().setSelectionFromTop(1, scrollHeight);
    }

    /**
     * Calls into this holder are ignored; the view only relays its own scrolling from onScroll.
     */
    @Override
    public void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (scrollTabHolder != null) {
            scrollTabHolder.onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_sorted_content_list_layout;
    }

    public void updateBg() {
        // The cast requires the current adapter to be a ContentChartAdapter. With no matching
        // content, both images are cleared to transparent instead of keeping the previous ones.
        ContentChartAdapter contentChartAdapter = (ContentChartAdapter) getCurrentAdapter();
        Content firstNot19Content = contentChartAdapter.getFirstNot19Content();
        if (firstNot19Content == null) {
            blurredBg.setImageResource(android.R.color.transparent);
            coverImageView.setImageResource(android.R.color.transparent);
        } else {
            blurredBg.setImageUrl(firstNot19Content.backgroundImageUrl, VolleySingleton.getInstance().getImageLoader());
            // type=m114 in the thumbnail URL is replaced with type=m256 before loading; URLs
            // without that text load unchanged.
            coverImageView.setImageUrl(firstNot19Content.thumbnailImageUrl.replace("type=m114", "type=m256"), VolleySingleton.getInstance().getImageLoader());
        }
    }

    private void requestSortDetailListWithConditionInit() {
        sortedView.requestSortDetailListWithConditionInit();
    }

    @Override
    public void onChangedSortings(String sortName, int genreId, boolean isFreeTicketEnable, boolean isTermination) {
        //option이 변경될 때마다 호출된다
        this.genreId = genreId;
        // isTermination is not stored, since termination comes only from serialTabType. Old rows
        // are cleared and redrawn before paging restarts at item 1, so the list is empty while the
        // new first page loads.
        this.isFreeTicketEnable = isFreeTicketEnable;
        sortedContentListAdapter.clearList();
        sortedContentListAdapter.notifyDataSetChanged();

        initLoadMoreButton();
        requestSortDetailList(true);
        setDisplayPrice(sortName);
    }

    @Override
    public void onFaillRequestCategory(AbstractContentListWorker worker) {
        // Goes straight to the superclass failure handling, not through this class's onListFailed
        // override.
        super.onListFailed(worker);
    }
}
