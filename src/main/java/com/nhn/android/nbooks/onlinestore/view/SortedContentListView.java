/*
 * Shows a sorted content list with paging, empty-state messages and a swappable footer.
 * Constructors call initFieldVariable, which finds the list, installs click handling and attaches
 * the common footer. initialize must then set the service type and adapter before results arrive.
 * Results reach onListCompleted or onListFailed, which fill or clear the adapter, pick an
 * empty-state view and call configLoadMoreButton. A load-more control is then shown in place of
 * the common footer whenever more items remain. startPos, endPos, isLoading and visibleCount are
 * the paging state shared by the paging methods and the load-more inner class.
 */
package com.nhn.android.nbooks.onlinestore.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.adapters.ContentChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.entry.OnlineStoreListTypeInfo;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.ContentListWorker;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

public class SortedContentListView extends OnlineStoreBaseListView implements IContentListListener {
    private static final String TAG = "SortedContentListView";

    private static final String CHEAP = "CHEAP";
    private static final String EXPENSIVE = "EXPENSIVE";

    private SortedContentListLoadMore sortedContentListLoadMore;
    protected ContentChartAdapter sortedContentListAdapter;
    protected NaverBooksServiceType serviceType;
    private ListView sortedContentListView;
    /**
     * Stays -1 unless a constructor or setCurrentTabIndex supplies a tab. It is compared against
     * the OnlineStoreDomainPageTab constants for chart numbering and click logging.
     */
    private int currentTab = -1;
    private CommonFooterView commonFooterView;
    /**
     * Paging window sent with the next request: reset to 1 and 30 by initLoadMoreButton and
     * advanced by requestLoadmoreItems.
     */
    protected int startPos;
    protected int endPos;
    /**
     * The empty-state choice in onListCompleted reads these three flags in this order: free
     * ticket, then termination, then period.
     */
    protected boolean isFreeTicketEnable = false;
    protected boolean isTermination = false;
    protected boolean isPeriodSortingEnable = false;
    protected OnlineStoreCategoryDetailType categoryType;
    protected MoveToTopButton moveToTopBtn;
    protected RunBy runBy;
    /**
     * Tracks whether commonFooterView is attached, so it is never added twice and is only re-added
     * after removal.
     */
    private boolean isAddedCommonFooter = false;

    /**
     * A no-op default that lets onListCompleted call mark without a null check when no manager is
     * supplied.
     */
    private FavoriteHashTagManageable favoriteHashTagManager = new FavoriteHashTagManageable() {
        @Override
        public void toggleFavoriteTag() {
        }

        @Override
        public void mark(boolean isConcernHashTag) {
        }

        @Override
        public boolean isFavoriteTag() {
            return false;
        }
    };

    public SortedContentListView(Context context) {
        super(context);
        initFieldVariable();
    }

    public SortedContentListView(Context context, int curTabIndex) {
        super(context);
        currentTab = curTabIndex;
        initFieldVariable();
    }

    public SortedContentListView(Context context, AttributeSet attrs, int curTabIndex) {
        super(context, attrs);
        currentTab = curTabIndex;
        initFieldVariable();
    }

    private void initFieldVariable() {
        sortedContentListView = (ListView) findViewById(R.id.sorted_list_view);
        sortedContentListView.setOnScrollListener(this);

        // A hidden footer is added before any adapter is set. This makes the ListView wrap its
        // adapter so footers can still be added and removed later.
        View viewDummyFooter = new View(getContext());
        viewDummyFooter.setVisibility(View.GONE);
        sortedContentListView.addFooterView(viewDummyFooter);
        sortedContentListAdapter = new ContentChartAdapter(getContext());

        // currentTab must already be set here, which the tab-index constructors do first. A later
        // setCurrentTabIndex does not turn chart numbers on.
        if (currentTab == OnlineStoreDomainPageTab.TAB_INDEX_TOP100) {
            sortedContentListAdapter.setChartNumberVisible(true);
        }

        sortedContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter position excludes header rows. For example, with one header a tap at
                // position 3 reads item 2 and logs rank 3.
                int listPos = position - ((ListView) adapterView).getHeaderViewsCount();
                // Only rows whose adapter view type is 1 are handled; other rows ignore taps.
                if (sortedContentListAdapter.getItemViewType(listPos) == 1) {
                    Content content = (Content) sortedContentListAdapter.getItem(listPos);
                    if (content != null) {
                        OnlineStoreNClicks.domainList(serviceType, currentTab, listPos + 1, content.id, categoryType);

                        // Content that lacks mobile service shows dialog 112 instead of opening
                        // the title page. BadTokenException is caught for when the activity window
                        // is no longer valid.
                        if (!content.mobileServiceYn) {
                            try {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.showDialog(112);
                                }
                            } catch (WindowManager.BadTokenException e) {
                                e.printStackTrace();
                            }
                        } else {
                            TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), content.id,
                                    content.serviceType, -1, content.ageRestrictionType,
                                    ContentsTypeCode.getEnum(content.contentsTypeCode));
                        }
                    }
                }
            }
        });

        moveToTopBtn = (MoveToTopButton) findViewById(R.id.btn_move_to_top);
        moveToTopBtn.setListView(sortedContentListView);

        commonFooterView = new CommonFooterView(getContext());
        sortedContentListView.addFooterView(commonFooterView);
        isAddedCommonFooter = true;
    }

    public void initialize(NaverBooksServiceType serviceType) {
        initialize(serviceType, null, null);
    }

    public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType,
                           String categoryTypeValue) {
        initialize(serviceType, categoryType, categoryTypeValue, null);
    }

    /**
     * A null manager keeps the current one, so the shorter overloads leave the no-op or an earlier
     * manager in place. Paging is reset and the list is cleared before the adapter is attached.
     */
    public void initialize(NaverBooksServiceType serviceType, OnlineStoreCategoryDetailType categoryType,
                           String categoryTypeValue, FavoriteHashTagManageable favoriteHashTagManager) {
        this.serviceType = serviceType;

        if (favoriteHashTagManager != null) {
            this.favoriteHashTagManager = favoriteHashTagManager;
        }

        initLoadMoreButton();
        sortedContentListAdapter.setServiceType(serviceType);

        OnlineStoreListTypeInfo info = new OnlineStoreListTypeInfo();
        info.setOnlineStoreCategoryDetailType(categoryType);
        info.setOnlineStoreDomainPageTab(currentTab);
        info
                .setCategoryTypeValue(categoryTypeValue);
        sortedContentListAdapter.setQuickMenuDataInfo(info);
        sortedContentListAdapter.clearList();

        sortedContentListView.setAdapter(sortedContentListAdapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.sorted_content_list_layout;
    }

    @Override
    protected AbstractChartAdapter getCurrentAdapter() {
        return sortedContentListAdapter;
    }

    @Override
    protected LoadMore getCurrentLoadMore() {
        return sortedContentListLoadMore;
    }

    /**
     * Drops any existing load-more control so createLoadMoreButton builds a fresh one, and
     * re-attaches the common footer if it was removed.
     */
    protected void initLoadMoreButton() {
        startPos = 1;
        endPos = 30;

        visibleCount = 0;

        if (sortedContentListLoadMore != null) {
            sortedContentListLoadMore.setLoadingVisibility(false);
            sortedContentListLoadMore = null;
        }

        if (!isAddedCommonFooter) {
            sortedContentListView.addFooterView(commonFooterView);
            isAddedCommonFooter = true;
        }
    }

    /**
     * Does nothing until a load-more control exists. When the control reports it is visible, the
     * common footer is removed so only one footer shows. Otherwise the common footer is restored.
     */
    private void configLoadMoreButton() {
        if (sortedContentListLoadMore != null) {
            if (sortedContentListView.getAdapter() == null) {
                sortedContentListView.setAdapter(sortedContentListAdapter);
            }

            boolean bLoadMore = false;

            if (sortedContentListLoadMore != null) {
                bLoadMore = setVisibleLoadMoreButton(sortedContentListAdapter, sortedContentListLoadMore);
            }

            if (bLoadMore) {
                sortedContentListView.removeFooterView(commonFooterView);
                isAddedCommonFooter = false;
            } else if (!isAddedCommonFooter) {
                sortedContentListView.addFooterView(commonFooterView);
                isAddedCommonFooter = true;
            }
        }
    }

    @Override
    protected void createLoadMoreButton() {
        if (sortedContentListLoadMore == null) {
            // A control is built only when more items exist than are visible. For example, a total
            // of 45 with visibleCount 30 creates it, while 30 of 30 does not.
            if (sortedContentListAdapter.getTotalCount() > visibleCount) {
                sortedContentListLoadMore = new SortedContentListLoadMore(getContext(), sortedContentListView);
                configLoadMoreButton();
            }
        }
    }

    public void requestSortDetailList(boolean showprogress) {
    }

    public void requestSortDetailList(String orderString, boolean showprogress) {
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        // Cleared on every completion so the next load-more request is not blocked.
        isLoading = false;

        if (worker instanceof ContentListWorker) {
            // The fail listener receives every ContentListWorker completion, including server
            // errors, before this view updates itself.
            if (listFailPageViewListener != null) {
                listFailPageViewListener.onListCompleted(worker, request);
            }

            if (sortedContentListAdapter == null) {
                DebugLogger.e(TAG, "sortedContentListAdapter is null");
            } else {
                String errorCode = request.errorCode;
                if (!TextUtils.isEmpty(errorCode)) {
                    DebugLogger.e(TAG, "requestSortDetailList reponse error from server.");
                    DebugLogger.e(TAG, request.toString());
                    // A server error code empties the list rather than keeping stale rows.
                    sortedContentListAdapter.setDataSet(null);
                    sortedContentListAdapter.notifyDataSetChanged();
                } else {
                    // The view is hidden while the adapter takes the new data set, then shown
                    // again.
                    setVisibility(View.INVISIBLE);

                    sortedContentListAdapter.setDataSet(request);
                    setVisibility(View.VISIBLE);

                    View noFreeticketContent = findViewById(R.id.view_no_freeticket_content);
                    View noTerminationContent = findViewById(R.id.view_no_termination_content);
                    View noGenreContent = findViewById(R.id.view_no_genre_content);
                    View noPeriodContent = findViewById(R.id.view_no_period_content);

                    if (sortedContentListAdapter.getCount() == 0) {
                        // COMIC and NOVEL choose one empty-state view by priority: free ticket
                        // first, then termination, then period, and otherwise genre. Other
                        // services always show the genre view.
                        if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
                            if (isFreeTicketEnable) {
                                noFreeticketContent.setVisibility(View.VISIBLE);
                                noGenreContent.setVisibility(View.GONE);
                                noTerminationContent.setVisibility(View.GONE);
                                noPeriodContent.setVisibility(View.GONE);
                            } else {
                                if (isTermination) {
                                    noFreeticketContent.setVisibility(View.GONE);
                                    noGenreContent.setVisibility(View.GONE);
                                    noTerminationContent.setVisibility(View.VISIBLE);
                                    noPeriodContent.setVisibility(View.GONE);

                                } else if (isPeriodSortingEnable) {
                                    noFreeticketContent.setVisibility(View.GONE);
                                    noGenreContent.setVisibility(View.GONE);
                                    noTerminationContent.setVisibility(View.GONE);
                                    noPeriodContent.setVisibility(View.VISIBLE);
                                } else {
                                    noFreeticketContent.setVisibility(View.GONE);
                                    noGenreContent.setVisibility(View.VISIBLE);
                                    noTerminationContent.setVisibility(View.GONE);
                                    noPeriodContent.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            noFreeticketContent.setVisibility(View.GONE);
                            noTerminationContent.setVisibility(View.GONE);
                            noGenreContent.setVisibility(View.VISIBLE);
                            noPeriodContent.setVisibility(View.GONE);
                        }
                    } else {
                        sortedContentListView.setVisibility(View.VISIBLE);
                        noFreeticketContent.setVisibility(View.GONE);
                        noTerminationContent.setVisibility(View.GONE);
                        noGenreContent.setVisibility(View.GONE);
                        noPeriodContent.setVisibility(View.GONE);
                    }

                    // getEtcResult must return an EventContentListMetadata or null, or the cast
                    // throws ClassCastException. When present, it updates the favorite star
                    // through the manager.
                    EventContentListMetadata etcMetadata = (EventContentListMetadata) request.getEtcResult();

                    if (etcMetadata != null) {
                        favoriteHashTagManager.mark(etcMetadata.isConcernHashTag());
                    }

                    configLoadMoreButton();
                    sortedContentListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();

        // Resets isLoading so a failed page can be requested again.
        if (isLoading) {
            if (sortedContentListLoadMore != null) {
            }

            isLoading = false;
        }

        if (listFailPageViewListener != null) {
            listFailPageViewListener.onListFailed(worker);
        }

        // A failure also empties the list after the fail listener has been notified.
        if (sortedContentListAdapter != null) {
            sortedContentListAdapter.setDataSet(null);
            sortedContentListAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentTabIndex(int tabIndex) {
        currentTab = tabIndex;
    }

    public void requestCategoryList() {
    }

    /**
     * Refreshes only when the adapter already holds items; an empty list is left as is.
     */
    public void update() {
        if (sortedContentListAdapter != null && !sortedContentListAdapter.isEmpty()) {
            sortedContentListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The load-more control reads its counts from the shared adapter and writes the outer paging
     * fields.
     */
    private class SortedContentListLoadMore extends LoadMore {
        public SortedContentListLoadMore(Context context, ListView listView) {
            super(context, listView);
        }

        @Override
        public int getTotalCount() {
            return sortedContentListAdapter.getTotalCount();
        }

        @Override
        public void requestLoadmoreItems() {
            // isLoading blocks repeated triggers while a page is loading; onListCompleted and
            // onListFailed clear it.
            if (!isLoading) {
                // Only the FREE and SERIAL tabs log a generic more-list click, and only
                // DETAIL_CATEGORY logs a category click; other tabs log nothing.
                if ((currentTab == OnlineStoreDomainPageTab.TAB_INDEX_FREE)
                        || (currentTab == OnlineStoreDomainPageTab.TAB_INDEX_SERIAL)) {
                    OnlineStoreNClicks.moreList(serviceType, currentTab);
                } else if (currentTab == OnlineStoreDomainPageTab.TAB_INDEX_DETAIL_CATEGORY) {
                    OnlineStoreNClicks.categoryDetailMoreList(serviceType);
                }

                isLoading = true;
                int count = getItemCount();

                // The next page starts after the items already shown. For example, with 30 items
                // startPos becomes 31 and endPos stays 30.
                startPos = count + 1;
                endPos = 30;
                requestSortDetailList(false);
            }
        }

        @Override
        public int getItemCount() {
            return sortedContentListAdapter.getCount();
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            if ((currentTab == OnlineStoreDomainPageTab.TAB_INDEX_FREE)
                    || (currentTab == OnlineStoreDomainPageTab.TAB_INDEX_SERIAL)) {
                OnlineStoreNClicks.top(serviceType, currentTab);
            } else if (currentTab == OnlineStoreDomainPageTab.TAB_INDEX_DETAIL_CATEGORY) {
                OnlineStoreNClicks.categoryDetailTop(serviceType);
            }
        }
    }

    protected boolean isAllVolumeFeeFreeEnable() {
        return false;
    }

    protected ListView getSortedContentListView() {
        return sortedContentListView;
    }

    @Override
    protected void setMoveToTopButtonVisibilty(boolean isVisiable) {
        if (isVisiable) {
            moveToTopBtn.setVisibility(VISIBLE);
        } else {
            moveToTopBtn.setVisibility(GONE);
        }
    }

    /**
     * Prices are displayed only for the CHEAP and EXPENSIVE sorts. A null sort gives false because
     * the constant's equals is the one called.
     */
    protected void setDisplayPrice(String sort) {
        sortedContentListAdapter.setDisplayPrice(CHEAP.equals(sort) || EXPENSIVE.equals(sort));
    }

    /**
     * Removes the footer without checking isAddedCommonFooter; addCommonFooterView is the guarded
     * counterpart.
     */
    protected void removeCommonFooterView() {
        sortedContentListView.removeFooterView(commonFooterView);
        isAddedCommonFooter = false;
    }

    protected void addCommonFooterView() {
        if (!isAddedCommonFooter) {
            sortedContentListView.addFooterView(commonFooterView);
            isAddedCommonFooter = true;
        }
    }
}
