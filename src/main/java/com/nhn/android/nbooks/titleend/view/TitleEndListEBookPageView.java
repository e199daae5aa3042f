/*
 * Builds the e-book variant of the title detail page: a list whose header holds the book's detail
 * and download buttons, whose rows are the other volumes of the series, and whose footer shows
 * related titles. A detail-content response is routed through onReceiveDetailContent into
 * fillDetailContent for the static sections and then into update, which builds the TitleEndItem,
 * fills the header and, once series rows exist, checks the series' last-update stamp to decide
 * between a redraw and a reload from row 1. Server replies for detail content, series pages and
 * star ratings all arrive through onListCompleted or onListFailed and are dispatched by worker
 * type. Paging is shared between onScroll, onScrollStateChanged and the inner load-more class
 * through the fields startPos, displayCount, visibleCount, isLoading, isViewLastItem and
 * isDownScroll. Download callbacks switch the header between its button states.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.adapters.AlsoBoughtListAdapter;
import com.nhn.android.nbooks.adapters.SeriesContentChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AlsoBoughtContents;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.LastUpdateMsgData;
import com.nhn.android.nbooks.entry.SeriesContent;
import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.SeriesContentListWorker;
import com.nhn.android.nbooks.model.StarRatingWorker;
import com.nhn.android.nbooks.pinnedsectionlistview.PinnedSectionListView;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.titleend.TitleEndListActivity;
import com.nhn.android.nbooks.titleend.TitleEndListPageModel;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.HorizontalListView;
import com.nhn.android.nbooks.utils.ListViewHelper;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeStampLog;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the list's scroll and row-click listener and as the callback for every
 * server request it starts, so one instance receives all of its own responses.
 */
public class TitleEndListEBookPageView extends TitleEndListPageBaseView implements AbsListView.OnScrollListener, IContentListListener, AdapterView.OnItemClickListener,
        ICancelDownloadProcess {

    private static final String TAG = "TitleEndListEBookPageView";

    /**
     * Total number of volumes in the series. It is taken from the detail content in update and
     * from the list total when a page starting at row 1 arrives, and it caps the size of the last
     * page requested.
     */
    private int mTotalSeriesCount;

    /**
     * Set only by the load-more request and cleared when a detail or series response or failure
     * arrives; while it is true, scrolling cannot start another page request.
     */
    private boolean isLoading;

    /**
     * Paging window in rows: startPos is 1-based and displayCount is how many rows to ask for.
     * initLoadMoreButton resets them to 1 and 30.
     */
    private int displayCount;
    private int startPos;
    /**
     * Bottom pixel of the last visible row from the previous scroll event, used to tell the scroll
     * direction.
     */
    private int oldLastY;

    /**
     * Assigned only in initFieldVariable, where it is set to 1, and reported by
     * getCurrentSortIndex.
     */
    private int currentSortIdx;

    /**
     * True when the last loaded row is on screen and fewer rows are loaded than the series total;
     * onScrollStateChanged reads it to decide whether to fetch the next page.
     */
    private boolean isViewLastItem;
    private boolean isDownScroll;
    
    /**
     * Number of series rows visible the first time a scroll event shows any rows. Zero means it
     * has not been measured yet; updateTitleEndItemList sets it back to zero.
     */
    private int visibleCount;

    /**
     * book 자원과 연관된 클래스
     */
    private TitleEndItem mTitleEndItem;

    /**
     * Series list; the detail header is added as a header view and the related-titles layout as a
     * footer view, so list positions are offset by the header count.
     */
    private PinnedSectionListView detailListView;
    private View detailFooterView;
    private TitleEndEBookHeaderView detailHeaderView;
    private SeriesContentChartAdapter mSeriesContentsAdapter;
    /**
     * Created only once the series total exceeds visibleCount, and dropped by initLoadMoreButton
     * so that it is created again for the next data set.
     */
    private EBookContentsListLoadMore listLoadMore;

    private TextView alsoBoughtText;
    private HorizontalListView alsoBoughtListView;
    private AlsoBoughtListAdapter alsoBoughtListAdapter;

    private NaverBooksServiceType serviceType;

    private Runnable thumbnailDownloadRunnable;

    /**
     * Same view id as the series section that fillDetailContent looks up, so both methods switch
     * the same layout.
     */
    private View seriesRelatedLayout;

    /**
     * Receives the clicks on series rows that can be served on mobile; without it such clicks do
     * nothing.
     */
    ITitleEndBtnClickListener mBtnClickListener;

    /**
     * False until the first progress callback after a download starts or ends; it lets that first
     * callback switch the header into its progress state.
     */
    private boolean mIsStartedDownload = false;

    public TitleEndListEBookPageView(Context context) {
        // The base view is built first; initFieldVariable then creates the adapters and the header
        // and footer and attaches them to the list.
        super(context);

        initFieldVariable();
    }

    /**
     * Performs no sorting and always reports true; the series page handler still calls it after
     * each page is loaded.
     */
    @Override
    public boolean sortList(int sortIdx) {
        return true;
    }

    @Override
    public int getCurrentSortIndex() {
        return currentSortIdx;
    }

    @Override
    public void initialize(NaverBooksServiceType serviceType, int contentId) {
        super.initialize(serviceType, contentId);
        this.serviceType = serviceType;
        // The adapter is emptied and then set on the list again, so a page reused for other
        // content does not show the old series rows.
        mSeriesContentsAdapter.clearList();
        mSeriesContentsAdapter.setServiceType(serviceType);
        detailListView.setAdapter(mSeriesContentsAdapter);
    }

    @Override
    public void setSelectedVolume(int volume) {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_title_end_list_page;
    }

    @Override
    public void setTitleEndListPageModel(TitleEndListPageModel listPageModel) {
        super.setTitleEndListPageModel(listPageModel);

        DetailContent detailContent = getDetailContent();

        // The header is filled only when the detail content, the purchase mode and the item list
        // are all present; otherwise only the model is stored.
        if ((detailContent != null) && (getPurchaseMode() != null) && (getTitleEndItemList() != null)) {
            setTitle(detailContent.content.title);
            detailHeaderView.fillContent(detailContent, getPurchaseMode(), this);
        }
    }

    /**
     * Requires the detail content and the item list; if either is missing nothing changes. With
     * both present it refreshes the series section, the header, the notice, the series rows and
     * the related titles, in that order.
     */
    @Override
    public void update() {
        DebugLogger.d("monday", "update()!!");
        DetailContent detailContent = getDetailContent();

        if ((null != detailContent) && (getTitleEndItemList() != null)) {

            mTotalSeriesCount = detailContent.seriesCount;
            // A series count of zero hides the series section together with the rounded divider in
            // the footer, so no empty section is left above the related titles.
            if (mTotalSeriesCount == 0) {
                seriesRelatedLayout.setVisibility(View.GONE);
                detailFooterView.findViewById(R.id.end_rounded_divider).setVisibility(View.GONE);
            } else {
                seriesRelatedLayout.setVisibility(View.VISIBLE);
                detailFooterView.findViewById(R.id.end_rounded_divider).setVisibility(View.VISIBLE);
            }

            // ContentData가 null인데 아래에서 Null pointer exception이 나는 현상을 일단 막음.
            if (detailContent.contentDataList == null) {
                DebugLogger.e(TAG, "ContentDataList is null of the current DetailContent:" + detailContent.content.id);
                return;
            }
            
            // Only the first ContentData entry is used to build the TitleEndItem that drives the
            // download and read buttons.
            ContentData contentData = detailContent.contentDataList.get(0);
            PurchaseMode purchaseMode = getPurchaseMode();

            favoriteBtn.update();

            // Stays empty when no user is logged in, so the TitleEndItem is built without a user
            // id.
            String naverId = "";
            if (LogInHelper.getInstance().isLoggedIn()) {
                naverId = LogInHelper.getInstance().getUserId();
            }

            mTitleEndItem = new TitleEndItem(getContext(), detailContent, contentData, naverId);
            mTitleEndItem.setPurchaseMode(purchaseMode);
            detailHeaderView.setTitleEndItem(mTitleEndItem);
            detailHeaderView.fillContent(detailContent, purchaseMode, this);

            if (TextUtils.isEmpty(detailContent.noticeContent)) {
                detailHeaderView.setNoticeVisibility(View.GONE);
            } else {
                detailHeaderView.setNoticeContent(detailContent.noticeContent);
                detailHeaderView.setNoticeVisibility(View.VISIBLE);
            }

            // Series rows that are already loaded are redrawn and their freshness is checked. When
            // the adapter is still empty, rows come from the detail-content response handled in
            // onListCompletedWitheDetailContentWorker.
            if (!mSeriesContentsAdapter.isEmpty()) {
                mSeriesContentsAdapter.notifyDataSetChanged();
                requestLastUpdateDate();
            }
            
            alsoBoughtListAdapter.setAlsoBoughtList(detailContent.alsoBoughtList);
            // The related-titles layout is made visible only when the new list has items; its
            // heading depends on what kind of list the adapter reports.
            if (alsoBoughtListAdapter.getCount() > 0) {
                setAlsoBoughtText(alsoBoughtListAdapter.isAlsoBoughtContents());
                detailFooterView.findViewById(R.id.also_bought_layout).setVisibility(View.VISIBLE);
                alsoBoughtListAdapter.notifyDataSetChanged();
            }

            updateTitleEndItemList();
        }
    }

    /**
     * Asks the server for the last-update stamp of the content's service type. The URL gets a
     * query such as "?serviceType=" followed by that type. The reply either redraws the rows or
     * resets paging and reloads.
     */
    public void requestLastUpdateDate() {
        DetailContent detailContent = getDetailContent();
        if (detailContent == null) {
            return;
        }

        String categoryLastUpdateUrl = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.categoryLastUpdate);
        String params = "?" + String.format("serviceType=%s", detailContent.content.serviceType);

        RequestHelper.requestContentLastUpdate(categoryLastUpdateUrl + params, new IContentListListener() {
            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                LastUpdateMsgData categoryLastUpdate = (LastUpdateMsgData) request.getResult();
                DebugLogger.v(TAG, "Category LastUpdate: " + categoryLastUpdate);
                
                if (mSeriesContentsAdapter != null) {
                    // The rows are kept only when the adapter's stamp equals the server's. A
                    // missing reply, a missing adapter stamp or any difference falls through to a
                    // reset and a request for rows 1 to 30.
                    if (categoryLastUpdate != null && mSeriesContentsAdapter.getLastUpdate() != null
                            && mSeriesContentsAdapter.getLastUpdate().equals(categoryLastUpdate.lastUpdate)) {
                        mSeriesContentsAdapter.notifyDataSetChanged();
                    } else {
                        initLoadMoreButton();
                        requestSeriesContentList(startPos, displayCount);
                    }
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // On failure paging is reset to rows 1 to 30 and the list is reloaded.
                initLoadMoreButton();
                requestSeriesContentList(startPos, displayCount);
            }
        });
    }

    @Override
    public void setOnBtnClickListener(ITitleEndBtnClickListener listener) {
        mBtnClickListener = listener;
    }

    /**
     * Only runs when the base class reports the content as new; the top view is shown, the static
     * sections are filled and update runs after them.
     */
    @Override
    protected boolean onReceiveDetailContent(DetailContent newDetailContent) {
        boolean isUpdated = super.onReceiveDetailContent(newDetailContent);

        if (isUpdated) {
            findViewById(R.id.title_end_top_parent_view).setVisibility(View.VISIBLE);
            fillDetailContent(newDetailContent);
            update();
        }

        return isUpdated;
    }

    @Override
    protected void onReceiveStarRating(StarRating starRating) {
        super.onReceiveStarRating(starRating);

        // The score is written into both the header and the cached content, so later reads of the
        // content see the rating and its point flag set.
        if (starRating != null) {
            detailHeaderView.setStarScore(starRating.score, getDetailContent().content.serviceType);
            DetailContent detailContent = getDetailContent();
            if (detailContent != null) {
                detailContent.content.setPoint(starRating.score);
                detailContent.content.setPointYn(true);
            }
        }
    }

    /**
     * Sets everything up once, from the constructor. The model is set before favoriteBtn receives
     * it, and the header and footer are added before setAdapter, as older Android list views
     * required.
     */
    private void initFieldVariable() {
    	setTitleEndListPageModel(new TitleEndListPageModel());
    	
        mSeriesContentsAdapter = new SeriesContentChartAdapter(getContext());
        detailHeaderView = new TitleEndEBookHeaderView(getContext());

        detailHeaderView.setFocusableInTouchMode(false);
        favoriteBtn.setListPageModel(getTitleEndListPageModel());

        detailFooterView = View.inflate(getContext(), R.layout.title_end_also_bought_layout, null);
        alsoBoughtText = (TextView) detailFooterView.findViewById(R.id.also_bought_text);
        alsoBoughtListView = (HorizontalListView) detailFooterView.findViewById(R.id.also_bought_list_view);
        alsoBoughtListView.setOnItemClickListener(mItemClickListener);
        alsoBoughtListAdapter = new AlsoBoughtListAdapter(getContext());
        // Starts with an empty list so getCount is 0 below and the related-titles layout stays
        // hidden until update supplies data.
        alsoBoughtListAdapter.setAlsoBoughtList(new ArrayList<AlsoBoughtContents>());
        alsoBoughtListView.setAdapter(alsoBoughtListAdapter);

        detailListView = (PinnedSectionListView) findViewById(R.id.title_end_list_view);
        detailListView.setItemsCanFocus(true);
        detailListView.addHeaderView(detailHeaderView);
        detailListView.addFooterView(detailFooterView);

        // The adapter was just given an empty list, so this hides the related-titles layout until
        // content arrives.
        if (alsoBoughtListAdapter.getCount() == 0) {
            detailFooterView.findViewById(R.id.also_bought_layout).setVisibility(View.GONE);
        }
        
        detailListView.setOnScrollListener(this);
        detailListView.setAdapter(mSeriesContentsAdapter);
        detailListView.setOnItemClickListener(this);

        seriesRelatedLayout = findViewById(R.id.title_end_series_layout);

        currentSortIdx = 1;
    }

    /**
     * Fills the header text sections from the detail content. Each section is hidden when its text
     * is empty. A null argument leaves every view unchanged.
     */
    private void fillDetailContent(DetailContent detailContent) {
        if (detailContent != null) {

            // The title is the content title, a space and the volume name; for example "Title" and
            // "Vol 2" give "Title Vol 2".
            StringBuilder titleBuf = new StringBuilder(detailContent.content.title);
            titleBuf.append(" ");
            titleBuf.append(detailContent.content.volumeName);
            setTitle(titleBuf);

            setShortcutViewForOrigAndExp(detailContent);

            // 책 소개 영역 설정
            View bookIntroContainer = findViewById(R.id.title_end_book_intro_container);

            if (TextUtils.isEmpty(detailContent.publicityPhraseContent)) {
                bookIntroContainer.setVisibility(View.GONE);
            } else {
                bookIntroContainer.setVisibility(View.VISIBLE);
                setBookIntroText(detailContent.publicityPhraseContent, false);
            }

            // 저자 소개 영역 설정
            View authorIntroContainer = findViewById(R.id.title_end_author_intro_container);
            if (TextUtils.isEmpty(detailContent.authorIntroduction)) {
                authorIntroContainer.setVisibility(View.GONE);
            } else {
                authorIntroContainer.setVisibility(View.VISIBLE);
                setAuthorIntroText(detailContent.authorIntroduction, false);
            }

            // 목차 영역 설정
            View tableOfContentsContainer = findViewById(R.id.title_end_table_of_contents_container);
            if (TextUtils.isEmpty(detailContent.tableOfContents)) {
                tableOfContentsContainer.setVisibility(View.GONE);
            } else {
                tableOfContentsContainer.setVisibility(View.VISIBLE);
                setTableOfContentsText(detailContent.tableOfContents, false);
            }

            // 서평 영역 설정
            setReviewLayout(detailContent);

            // 시리즈 영역 설정
            View seriesLayout = findViewById(R.id.title_end_series_layout);
            // Mirrors the check in update; when there are volumes, their count is shown as a plain
            // integer.
            if (detailContent.seriesCount == 0) {
                seriesLayout.setVisibility(View.GONE);
            } else {
                seriesLayout.setVisibility(View.VISIBLE);
                TextView seriesCount = (TextView) findViewById(R.id.title_end_series_count);
                seriesCount.setText(Integer.toString(detailContent.seriesCount));
            }

        }
    }

    /**
     * When the flag is true, the text is hidden and the empty placeholder is shown; every caller
     * in this class passes false, which sets the text with spaces handled by
     * getRemoveSpacesString.
     */
    private void setAuthorIntroText(String str, boolean isInvisibleText) {
        if (isInvisibleText) {
            findViewById(R.id.title_end_author_intro_text).setVisibility(View.GONE);
            findViewById(R.id.title_end_author_intro_empty).setVisibility(View.VISIBLE);
        } else {
            TextView author = (TextView) findViewById(R.id.title_end_author_intro_text);
            if (author != null) {
                author.setText(getRemoveSpacesString(str));
            }
        }
    }

    /**
     * Same pattern as setAuthorIntroText, for the table-of-contents text and its placeholder.
     */
    private void setTableOfContentsText(String str, boolean isInvisibleText) {
        if (isInvisibleText) {
            findViewById(R.id.title_end_table_of_contents_text).setVisibility(View.GONE);
            findViewById(R.id.title_end_toc_empty).setVisibility(View.VISIBLE);
        } else {
            TextView tableOfContents = (TextView) findViewById(R.id.title_end_table_of_contents_text);
            if (tableOfContents != null) {
                tableOfContents.setText(getRemoveSpacesString(str));
            }
        }
    }

    private void setReviewLayout(DetailContent detailContent) {

        // The layout holds exactly three review slots, so at most three comments are shown.
        ReviewListItemView[] review = { (ReviewListItemView) findViewById(R.id.title_end_review_first),
                (ReviewListItemView) findViewById(R.id.title_end_review_second),
                (ReviewListItemView) findViewById(R.id.title_end_review_third) };

        // 3개만 일단 setVisibility(View.GONE)
        for (ReviewListItemView ve : review) {
            // All slots are hidden first, so reviews from earlier content never stay on screen
            // when the new content has fewer.
            ve.setVisibility(View.GONE);
        }

        LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.title_end_review_empty);
        TextView countText = (TextView) findViewById(R.id.title_end_review_count);

        // A count of zero or less shows the empty layout. A positive count shows the formatted
        // count, even if the comment list itself is missing or empty; in that case all slots stay
        // hidden.
        if (detailContent.commentCount <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            countText.setVisibility(View.GONE);
        } else {

            emptyLayout.setVisibility(View.GONE);

            countText.setVisibility(View.VISIBLE);
            String count = StringUtils.formatCurrency(detailContent.commentCount);
            countText.setText(count);

            if ((detailContent.commentList == null) || detailContent.commentList.isEmpty()) {
                return;
            }

            int size = detailContent.commentList.size();
            if (size > 3) {
                size = 3;
            }

            // Each shown slot except the last gets a divider. For two comments, slot 0 has a
            // divider, slot 1 has none and slot 2 stays hidden.
            for (int i = 0; i < size; i++) {
                review[i].setVisibility(View.VISIBLE);
                review[i].fillContent(detailContent.commentList.get(i));
                if (i < (size - 1)) {
                    review[i].setDivider(true);
                } else {
                    review[i].setDivider(false);
                }
            }

        }

    }

    /**
     * Offers a shortcut between editions. A trial edition that has a full edition (id above 0)
     * points to the full edition. A full edition that has a trial edition points to the trial.
     * Otherwise the shortcut is hidden.
     */
    private void setShortcutViewForOrigAndExp(DetailContent detailContent) {
        TextView txtOrigExp = (TextView) findViewById(R.id.title_end_original_exp_text);
        Button btnOrigExp = (Button) findViewById(R.id.title_end_original_exp_btn);
        View layout = findViewById(R.id.title_end_original_exp_layout);

        if (detailContent.experienceEditionYn && detailContent.originalEditionContentId > 0) {
            layout.setVisibility(View.VISIBLE);
            txtOrigExp.setText(getResources().getString(R.string.title_end_can_download_original_edition_text));
            btnOrigExp.setText(getResources().getString(R.string.title_end_go_download_original_edition_text));
        } else if (!detailContent.experienceEditionYn && detailContent.experienceEditionContentId > 0) {
            layout.setVisibility(View.VISIBLE);
            txtOrigExp.setText(getResources().getString(R.string.title_end_can_download_experience_edition_text));
            btnOrigExp.setText(getResources().getString(R.string.title_end_go_download_experience_edition_text));
        } else {
            layout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void updateTitleEndItemList() {
        DebugLogger.v(TAG, "updateTitleEndItemList()");

        // Clearing visibleCount before the base update makes the next scroll event measure the
        // screen again and post createLoadMoreButton again.
        visibleCount = 0;
        super.updateTitleEndItemList();
    }

    @Override
    public void updateBookInfoButton() {
        DebugLogger.v(TAG, "updateBookInfoButton()");
        // nothing to do
    }
    
    /**
     * Converts list positions into series-adapter positions and updates the flags that
     * onScrollStateChanged uses to page.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        int headerViewCount = detailListView.getHeaderViewsCount();
        int footerViewCount = detailListView.getFooterViewsCount();

        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        removeCallbacks(thumbnailDownloadRunnable);

        // Example with one header and one footer: a totalItemCount of 32 leaves 30 series rows.
        int realAdapterCount = totalItemCount - (headerViewCount + footerViewCount);
        // At the top of the list the header takes up one of the visible slots, so it is taken off
        // the count. Further down, only the first index is shifted, for example position 25
        // becomes adapter index 24.
        if (firstVisibleItem > 0) {
            firstVisibleItem -= headerViewCount;
        } else {
            visibleItemCount -= headerViewCount;
        }
        // If the range runs past the last series row, the footer is on screen and is taken off the
        // count. For example, index 24 with 7 visible gives 31, which is more than 30, so the
        // count becomes 6.
        if ((firstVisibleItem + visibleItemCount) > realAdapterCount) {
            visibleItemCount -= footerViewCount;
        }

        if (visibleItemCount >= 1) {
            // Only the first measurement is kept. Creating the load-more control is posted so it
            // runs after this scroll callback returns, once visibleCount is set.
            if (visibleCount == 0) { // 처음 화면에 보이는 아이템 수를 기록
                visibleCount = visibleItemCount;
                new Handler().post(new Runnable() {
                    
                    @Override
                    public void run() {
                        createLoadMoreButton();
                    }
                });                  
             }
            int lastItemIndex = firstVisibleItem + visibleItemCount;

            setScrollLoadmoreFlag(view, firstVisibleItem, lastItemIndex, realAdapterCount);

            if (mSeriesContentsAdapter != null) {
                // In the example, 24 plus 6 is 30, which equals the row count, so if the series
                // total is, say, 100, the last loaded row is in view and more rows exist.
                if (lastItemIndex == realAdapterCount && (realAdapterCount != mSeriesContentsAdapter.getTotalCount())) {
                    isViewLastItem = true;
                } else {
                    isViewLastItem = false;
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        DebugLogger.v(TAG, "onScrollStateChanged() scrollState = " + scrollState);

        // Called on every state change, so the load-more footer's visibility is set again even
        // when no page is requested.
        boolean isLoadmore = setVisibleLoadMoreButton(mSeriesContentsAdapter, listLoadMore);
        if (isViewLastItem && isLoadmore) {

            // A page is requested only when scrolling has stopped, the last move was downward and
            // no request is running. isViewLastItem is then cleared so the same stop cannot
            // trigger a second request.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && isDownScroll && !isLoading) {
                listLoadMore.requestLoadmoreItems();
                isViewLastItem = false;
            }
        }
    }

    /**
     * 작품 받기 버튼 처리
     */
    @Override
    public void handleDownloadAllBtnClick(boolean isShow3gAlert) {
        // Clicks are ignored until update has built mTitleEndItem. A malformed download URL shows
        // dialog 123 and leaves the header and rows unchanged.
        if (mTitleEndItem != null) {
            TimeStampLog.actionStamp("DOWNLOADONE");
            try {
                mTitleEndItem.requestContentDownload(isShow3gAlert);
            } catch (MalformedURLException e) {
                DebugLogger.e(TAG, "handleDownloadAllBtnClick error:" + e.getMessage());
                showAlertDialog(123);
                return;
            }
            
            detailHeaderView.setVisibleButton(2);
            mSeriesContentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doCancelAllDownload() {
        super.doCancelAllDownload();
        // Rows are redrawn so they reflect the cancelled downloads.
        mSeriesContentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickAllFree() {
    }

    /**
     * Delegates to the series adapter; the result is an adapter index, without the header offset.
     */
    public int getPosition(int contentId, int volMode) {
        return mSeriesContentsAdapter.getPosition(contentId, volMode);
    }

    /**
     * 현재 화면에서 보이는 row view 객체를 반환.
     * 
     * @param position adapter 첨자값을 그대로 사용하면 됨.(Header는 감안하지 않아도됨)
     */
    public View getViewAtPosition(int position) {
        // Adds the header count, so adapter position 0 with one header is list position 1.
        return ListViewHelper.getViewAtPosition(detailListView, detailListView.getHeaderViewsCount() + position);
    }

    @Override
    public void downloadCompleted(int contentId, int volMode) {
        DebugLogger.w(TAG, "downloadCompleted( " + contentId + ", " + volMode + ")");
        // Header state 6 is shown and the progress flag is cleared, so the next download starts in
        // its first-progress branch again.
        detailHeaderView.setVisibleButton(6);
        mIsStartedDownload = false;

        // 무료인 경우 다운로드가 끝나면 바로 읽기를 시작한다.
        if (isFree(mTitleEndItem)) {
            Context mContext = getContext();
            // Reading starts on its own only when the page is hosted by TitleEndListActivity; in
            // any other host, a free title just shows the finished state.
            if (mContext instanceof TitleEndListActivity) {
                ((TitleEndListActivity) mContext).onClickRead(null);
            }
        }
    }

    @Override
    public void downloadFailed(int contentId, int volMode, int failedResult, String errorMsg) {
        DebugLogger.w(TAG, "downloadFailed( " + contentId + ", " + volMode + ", " + failedResult + ")");
        // Returns the header to button state 1; failedResult and errorMsg are only logged.
        detailHeaderView.setVisibleButton(1);
        mIsStartedDownload = false;
    }

    /**
     * The first callback after a start or an end switches the header to state 3 and shows 0
     * whatever percentage it carries; later callbacks show their value. For example, reports of 10
     * then 40 display 0 then 40.
     */
    @Override
    public void downloadProgress(int contentId, int volMode, int percentage) {
        DebugLogger.w(TAG, "downloadProgress( " + contentId + ", " + volMode + ", " + percentage + ")");
        if (!mIsStartedDownload) {
            detailHeaderView.setVisibleButton(3);
            detailHeaderView.setDownloadProgress(0);
            mIsStartedDownload = true;
        } else {
            detailHeaderView.setDownloadProgress(percentage);
        }
    }

    @Override
    public void downloadStarted(int contentId, int volMode) {
        DebugLogger.w(TAG, "downloadStarted( " + contentId + ", " + volMode + ")");
        // 특별히 처리할 필요는 없을 것 같다.
    }

    /**
     * Only the model is updated; the header is not redrawn until it is filled again.
     */
    @Override
    public void setPurchaseMode(PurchaseMode mode) {
        getTitleEndListPageModel().setPurchaseMode(mode);
    }

    /**
     * Handles the detail-content reply. It ends the loading state, replaces the series rows with
     * the list embedded in the reply, sets the total from seriesCount and rebuilds the load-more
     * control. The reply is stored in the model directly, without going through
     * onReceiveDetailContent. A null result only ends the loading state.
     */
    private void onListCompletedWitheDetailContentWorker(DetailContentWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        isLoading = false;

        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.content2nd));
        DetailContent newDetailContent = (DetailContent) request.getResult();
        if (null != newDetailContent) {
            // The related-content label and the list are shown only when the header contains that
            // label.
            View textView = detailHeaderView.findViewById(R.id.author_other_contents_text);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                detailListView.setVisibility(View.VISIBLE);
                detailListView.setBackgroundResource(R.color.list_bg);
            }

            if (mSeriesContentsAdapter == null) {
                DebugLogger.e(TAG, "mSeriesContentsAdapter is null");
                return;
            }
            ArrayList<SeriesContent> contentList = newDetailContent.seriesContentList;
            mSeriesContentsAdapter.setDataSet(contentList);
            mSeriesContentsAdapter.setTotalCount(newDetailContent.seriesCount);

            configLoadMoreButton();

            mSeriesContentsAdapter.notifyDataSetChanged();

            getTitleEndListPageModel().setDetailContent(newDetailContent);
        }
    }

    /**
     * Handles one page of series rows. A non-empty error code only logs the reply, leaving the
     * rows as they were.
     */
    private void onListCompleteWithContentListWorker(SeriesContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        isLoading = false;
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.seriesContentsList));
        if (!TextUtils.isEmpty(request.errorCode)) {
            DebugLogger.e(TAG, "requestTop100Content reponse error from server.");
            DebugLogger.e(TAG, request.toString());
        } else {

            if (mSeriesContentsAdapter == null) {
                DebugLogger.e(TAG, "mSeriesContentsAdapter is null");
                return;
            }

            EntryList<SeriesContent> seriesContentList = (EntryList<SeriesContent>) request.getResult();
            // Only a page that starts at row 1 resets the total and empties the adapter; a later
            // page is passed to setDataSet with the earlier rows still in place.
            if ((seriesContentList != null) && (seriesContentList.start == 1)) {
                this.mTotalSeriesCount = seriesContentList.total;
                mSeriesContentsAdapter.clearList();
            }

            mSeriesContentsAdapter.setDataSet(request);
            configLoadMoreButton();

            sortList(getCurrentSortIndex());
            mSeriesContentsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The base class sees every reply first. After that, a null worker or request is dropped, and
     * the worker's type selects the handler. A worker of any other type gets no further handling
     * here.
     */
    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        DebugLogger.v(TAG, "onListCompleted(" + worker + ", " + request + ")");

        super.onListCompleted(worker, request);

        if ((worker == null) || (request == null)) {
            return;
        }

        if (worker instanceof DetailContentWorker) {
            onListCompletedWitheDetailContentWorker((DetailContentWorker) worker, request);
        } else if (worker instanceof SeriesContentListWorker) {
            onListCompleteWithContentListWorker((SeriesContentListWorker) worker, request);
        } else if (worker instanceof StarRatingWorker) {
            onReceiveStarRating((StarRating) request.getResult());
        }
    }

    /**
     * The progress dialog is dismissed for any failure. Only detail-content and series-list
     * failures record the end of their load.
     */
    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        DebugLogger.v(TAG, "onListFailed(" + worker + ")");

        super.onListFailed(worker);

        ProgressDialogHelper.dismiss();

        if (worker instanceof DetailContentWorker) {
            SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.content2nd));
        } else if (worker instanceof SeriesContentListWorker) {
            SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.seriesContentsList));
        }

        // A detail-content or series-list failure clears isLoading here.
        if (((worker instanceof DetailContentWorker) || (worker instanceof SeriesContentListWorker)) && isLoading) {
            isLoading = false;
        }
    }

    /**
     * Also hides the loading indicator and drops the load-more control, so the next
     * configLoadMoreButton or createLoadMoreButton builds a new one for the reloaded list.
     */
    private void initLoadMoreButton() {
    	startPos = 1;
        displayCount = 30;
        if (listLoadMore != null) {
            listLoadMore.setLoadingVisibility(false);
            listLoadMore = null;
        }
    }

    /**
     * Returns false without requesting when the model has no detail content. The progress dialog
     * and load logging start only if RequestHelper accepted the request; the reply returns to this
     * view's onListCompleted.
     */
    private boolean requestSeriesContentList(int startPos, int displayCount) {
        boolean result = false;
        DetailContent detailContent = getTitleEndListPageModel().getDetailContent();
        if (detailContent == null) {
            return result;
        }

        result = RequestHelper.requestSeriesContentsList(startPos, displayCount, detailContent.content.serviceType,
                detailContent.content.id, this);
        if (result) {
            ProgressDialogHelper.show(getActivity());
            SPLogManager.getInstance().willLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.seriesContentsList));
        }
        return result;
    }

    /**
     * Shows the load-more row only when more rows are loaded than fit on the first screen, the
     * screen has been measured, and the total is above one 30-row page. Example: visibleCount 7,
     * 30 loaded, total 45 shows it and returns true; a total of 30 hides it and returns false. A
     * null control returns false.
     */
    private boolean setVisibleLoadMoreButton(AbstractChartAdapter chartAdapter, LoadMore loadMore) {
        boolean isLoadmore = true;
        if (loadMore != null) {
            DebugLogger.i(TAG, "setVisibleLoadMoreButton visibieCount: "
                    + visibleCount + " getItemCount: " + loadMore.getItemCount() + ", loadMore.getTotalCount()=" + loadMore.getTotalCount());
            
            if (loadMore.getItemCount() > visibleCount && visibleCount != 0&&loadMore.getTotalCount()>30) {
                DebugLogger.i(TAG, "setVisibleLoadMoreButton visible..");
                loadMore.setLoadingVisibility(false);
                chartAdapter.isShowLoadmore(true);
            } else {
                DebugLogger.i(TAG, "setVisibleLoadMoreButton invisible..");
                loadMore.setLoadingVisibility(false);
                chartAdapter.isShowLoadmore(false);
                isLoadmore = false;
            }
        } else {
            isLoadmore = false;
        }
        return isLoadmore;
    }

    private void setScrollLoadmoreFlag(AbsListView view, int firstVisibleItem, int lastItemIndex, int totalCount) {

        if (mSeriesContentsAdapter != null) {
            // Takes the child whose offset from the first visible child equals the visible count
            // computed in onScroll.
            View v = view.getChildAt(lastItemIndex - firstVisibleItem);
            if (v != null) {
                int lastY = v.getBottom();
                // If that bottom edge stayed in place or moved up, the content is scrolling
                // downward. The new value is saved for the next event.
                if (lastY <= oldLastY) {
                    isDownScroll = true;
                } else if (lastY > oldLastY) {
                    isDownScroll = false;
                }
                oldLastY = lastY;
            }

            // Clears the flag when the last loaded row is out of view or every row is loaded;
            // onScroll sets it again from the same test.
            if ((lastItemIndex != totalCount) || (totalCount == mSeriesContentsAdapter.getTotalCount())) {
                isViewLastItem = false;
            }

        }

    }

    /**
     * Creates the control only when the series total is larger than visibleCount. While
     * visibleCount is still 0, any positive total qualifies.
     */
    protected void configLoadMoreButton() {

        if ((listLoadMore == null) && (mSeriesContentsAdapter != null)
                && (mSeriesContentsAdapter.getTotalCount() > visibleCount)) {
            listLoadMore = new EBookContentsListLoadMore(getContext(), detailListView);
        }

        if (mSeriesContentsAdapter == null) {
            detailListView.setAdapter(mSeriesContentsAdapter);
        }

        if (listLoadMore != null) {
            setVisibleLoadMoreButton(mSeriesContentsAdapter, listLoadMore);
        }
    }

    /**
     * Runs from the post in onScroll after the first measurement. It does nothing if a control
     * already exists, so a control built earlier by configLoadMoreButton is kept.
     */
    protected void createLoadMoreButton() {
        if ((listLoadMore == null) && (mSeriesContentsAdapter != null)
                && (mSeriesContentsAdapter.getTotalCount() > visibleCount)) {
            listLoadMore = new EBookContentsListLoadMore(getContext(), detailListView);

            configLoadMoreButton();
        }
    }

    /**
     * Connects the generic load-more control to this view's adapter and paging fields; its counts
     * come from the series adapter.
     */
    private class EBookContentsListLoadMore extends LoadMore {

        public EBookContentsListLoadMore(Context context, ListView listView) {
            super(context, listView);
        }

        @Override
        public void requestLoadmoreItems() {
            // Example: total 75 with 60 loaded gives startPos 61. Since 61 plus 30 is more than
            // 75, displayCount becomes 75 - 61 + 1 = 15; with 30 loaded it asks for rows 31 to 60.
            if (!isLoading) {
                isLoading = true;
                startPos = getItemCount() + 1;
                if (mTotalSeriesCount >= (startPos + 30)) {
                    displayCount = 30;
                } else {
                    displayCount = (mTotalSeriesCount - startPos) + 1;
                }

                DetailContent detailContent = getDetailContent();
                if ((nClicks != null) && (detailContent != null)) {
                    nClicks.moreList(detailContent.content.serviceType);
                }

                requestSeriesContentList(startPos, displayCount);
            }
        }

        @Override
        public int getTotalCount() {
            return mSeriesContentsAdapter.getTotalCount();
        }

        @Override
        public int getItemCount() {
            // Counts the rows loaded so far, or 0 when there is no adapter, so the next page
            // starts after them.
            return ((mSeriesContentsAdapter == null) ? 0 : mSeriesContentsAdapter.getCount());
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            DetailContent detailContent = getDetailContent();
            if ((nClicks != null) && (detailContent != null)) {
                nClicks.topList(detailContent.content.serviceType);
            }
        }
    }

    /**
     * Multi-select and free-pass features have no effect on this page; this and the next overrides
     * leave the state alone.
     */
    @Override
    public void setFreepassButtonText(String freepassEndDate) {
    }

    @Override
    public boolean setSelectAllChecked() {
        return false;
    }

    @Override
    public void setCheckedItemSummeryText() {
    }

    @Override
    public void setCheckedChangeListener(ICheckedChangeListener checkListener) {
    }

    @Override
    public void setOnCheckBoxClickListener(View.OnClickListener clickListener) {
    }

    /**
     * Returns a one-item list holding the first ContentData, or null when the content has no
     * ContentData list.
     */
    @Override
    public ArrayList<ContentData> getPreViewContentDataList() {
        List<ContentData> returnList = new ArrayList<ContentData>();
        if (getDetailContent().contentDataList == null) {
            DebugLogger.e(TAG,
                    "There's no contentDataList for the current content. (Content ID:" + getDetailContent().content.id
                    + ")");
            return null;
        }
        returnList.add(getDetailContent().contentDataList.get(0));
        return (ArrayList<ContentData>) returnList;
    }

    @Override
    public void handleReadOnFree() {
        // Puts the header back in button state 1.
        detailHeaderView.setVisibleButton(1);

    }

    /**
     * Related content from the same author is not loaded on this page.
     */
    @Override
    protected void requestAuthorOtherContents(int start, int display) {
    }

    @Override
    protected void onReceiveAuthorOtherContentsList(AuthorOtherContentsList newDatas) {
    }

    @Override
    protected void setPurchaseButton() {
    }

    @Override
    public void setMustSeeFirstVolImmediatey(boolean mustSeeFirstVolImmediatey) {
    }

    /**
     * This page has no first-volume button and no volume-name map, so both getters return null.
     */
    @Override
    public View getSeeFirstVolButton() {
        return null;
    }

    @Override
    public HashMap<Integer, String> getVolumeNames() {
        return null;
    }

    /**
     * The click position counts the header views, so they are taken off before the adapter lookup.
     * A click on a header or footer may map to an index outside the rows, where the item is
     * expected to be null and nothing happens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSeriesContentsAdapter != null) {
            int index = position - ((ListView) parent).getHeaderViewsCount();
            SeriesContent contentItem = (SeriesContent) mSeriesContentsAdapter.getItem(index);

            if (contentItem != null) {
                // 모바일에서 구매가 가능한지 여부를 판단한다.
                if (contentItem.getMobileServiceYn() == false) {
                    try {
                        Activity activity = getActivity();

                        if (activity != null) {
                            activity.showDialog(112);
                        }
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }
                } else if (mBtnClickListener != null) {
                    // The third argument is always 0 and the mode is always EVERLASTING_MODE; the
                    // index passed is the adapter index, without the header offset.
                    mBtnClickListener.onSeriesContentsClick(contentItem.serviceType, contentItem.id, 0,
                            PurchaseMode.EVERLASTING_MODE, index, contentItem.getAgeRestrictionType());
                }
            }
        }
    }

    @Override
    public void updateStatus(TitleEndItem item, PurchaseMode purchaseMode, int position) {
        // Ignores its arguments and only puts the header back in button state 1.
        detailHeaderView.setVisibleButton(1);

    }

    @Override
    public void setProgress(int value) {
        detailHeaderView.setDownloadProgress(value);
    }

    @Override
    public PositionInfoGettable getDetailAdapterPositionInfo() {
        // The series adapter itself provides the position info.
        return mSeriesContentsAdapter;
    }

    /**
     * Three statuses count as free; every other status, including paid ones, returns false.
     */
    private boolean isFree(TitleEndItem item) { 
        TitleEndItem.TitleEndItemPurchaseStatus status = item.getPurchaseStatus();

        if (status == TitleEndItem.TitleEndItemPurchaseStatus.FREE || status == TitleEndItem.TitleEndItemPurchaseStatus.FREE_EVERLASTING
                || status == TitleEndItem.TitleEndItemPurchaseStatus.FREE_LENDING) {
            return true;
        }

        return false;
    }


    /**
     * 1 selects the also-bought heading and 0 the popular-in-genre heading; any other value leaves
     * the current text.
     */
    private void setAlsoBoughtText(int isAlsoBoughtContents) {
        
        if (isAlsoBoughtContents == 1) {
            alsoBoughtText.setText(getResources().getString(R.string.also_bought_ebook));

        } else if (isAlsoBoughtContents == 0) {
            alsoBoughtText.setText(getResources().getString(R.string.genre_popular_contents));
        }
    }

 // 함께 구매한 작품 목록에서 작품을 클릭하면 해당 작품의 상세 화면을 띄움.
    AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Does nothing when the view is no longer attached to an activity.
            Activity activity = getActivity();
            if (activity != null) {
                
                AlsoBoughtContents alsoBoughtContents = alsoBoughtListAdapter.getItem(position);
                // The row id reported by the adapter is narrowed to int and used as the content id
                // of the detail page to open.
                TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), (int) id,  alsoBoughtContents.serviceType, -1, alsoBoughtContents.ageRestrictionType, ContentsTypeCode.getEnum(alsoBoughtContents.contentsTypeCode));
                // 클릭수 측정
                if (nClicks != null && serviceType != null && alsoBoughtListAdapter != null) {
                    // The click statistic uses a 1-based position, so the first item is logged as
                    // 1.
                    nClicks.alsoBoughtListClick(serviceType, null, alsoBoughtListAdapter.isAlsoBoughtContents(), (position + 1));
                }
            }
        }

    };
    
    

}
