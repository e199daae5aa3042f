/*
 * Shows search results for one query, split into up to three domain tabs (ebook, comic, novel),
 * each with its own ListView, adapter, load-more footer and paging position. requestSearch sends a
 * query across all domains. Its response, handled in onListCompleted, counts the domains with
 * hits, builds one tab and list per domain in ebook, comic, novel order, and puts that response
 * into the first list. Later responses are routed by two pieces of shared state: a FIFO queue of
 * tab indices with load-more requests in flight, and the isTabClick flag for the first fetch after
 * a tab tap. requestSearch sends nothing until initialize has set a non-empty query, and
 * clearResult tears the tabs down for the next query.
 */
package com.nhn.android.nbooks.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.LoadMore;
import com.nhn.android.nbooks.adapters.AbstractChartAdapter;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.SearchTotalEntryList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.SearchTotalListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.search.activities.SearchActivity;
import com.nhn.android.nbooks.search.adapters.SearchContentListAdapter;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.StringEncoder;
import com.nhn.android.nbooks.utils.TimeStampLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the dynamic result lists inside dynamicListArea and is the listener passed to
 * RequestHelper for every search request; the superclass reaches the visible tab through
 * getCurrentAdapter and getCurrentLoadMore.
 */
public class SearchResultListView extends SearchResultScrollView implements IContentListListener {

	private static final String TAG = "SearchResultListView";
	// 동적 리스트 view id 의 기준값
	private static final int DYNAMIC_LIST_ID = 0x8000;
	
	/**
	 * Sizes only the initial adapter array; setDynamicListViewData replaces it with one sized to
	 * numTabs.
	 */
	private static final int SEARCH_TARGET_COUNT = 3;
	/**
	 * Counts above this show as "999+" in tab labels and in the single-domain header.
	 */
	private static final int DISPLAY_MAX_COUNT = 999;
	/**
	 * Tab indices whose load-more requests are pending, in send order; enqueue creates it lazily,
	 * and both queue methods synchronize on it.
	 */
	private ArrayList<Integer> queue;
	/**
	 * Per-tab value sent as the 1-based start parameter.
	 */
	private int[] startPos;
	/**
	 * Per-tab value sent as the display parameter, so it holds a page size rather than an end
	 * position.
	 */
	private int[] endPos;
	/**
	 * First page starts at item 1, and each request, including load-more, asks for 30 items.
	 */
	private static final int INIT_START = 1;
	private static final int INIT_END = 30;
	
	
    // 검색 결과 없을 때 보여주는 "검색 결과가 없습니다." view
    private LinearLayout noResultView;

    // 도메인별 list
    private ListView[] dynamicListView;

    // 도메인별 갯수 (도메인 1 개일 때만 노출)
    private TextView domainHeaderNumber;

    // 검색 조건 도메인이 한 개 일 경우 노출 (전자책, 만화, 소설)
    private TextView domainHeader;

    // 도메인 갯수가 2개 이상일 때만 노출.
    private TextView tab1Text;
    private TextView tab2Text;
    private TextView tab3Text;

    // 도메인 탭 (전자책, 만화, 소설)
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    /**
     * Service types of the shown tabs, in the same order as the lists, so index i here and
     * dynamicListView[i] describe the same domain; setTabSelected depends on this.
     */
    private List<NaverBooksServiceType> visibleTabList;

    private FrameLayout dynamicListArea;
    /**
     * Floating button over the lists, rebuilt in initialize and bound to the selected list by
     * setTabSelected.
     */
    private MoveToTopButton moveToTopButton;

    // adapter
    private SearchContentListAdapter[] dynamicListAdapter = new SearchContentListAdapter[SEARCH_TARGET_COUNT];

    // 리스트 하단 load more button
    private SearchLoadMore[] loadMore;
    /**
     * Per-tab load-more flag; the superclass isLoading mirrors the entry of the visible tab.
     */
    private boolean[] isTabLoading;

    // 도메인 탭별 검색 응답
    private ContentListRequest[] contentRequest;

    /**
     * Kept so it can be cast to SearchActivity when an invisible item is tapped.
     */
    private Context context;

    // 도메인 갯수
    private int numTabs = 0;

    // 현재, 도메인 영역 index
    private int currentTabIndex = 0;

    private String searchText;
    /**
     * Optional; added as the searchType parameter only when non-null.
     */
    private String searchType;

    // 도메인 탭을 클릭하면 set되는 플래그
    // response 시 current tab index에 데이터 셋
    private boolean isTabClick = false;

    public SearchResultListView(Context context) {
        super(context);
        this.context = context;
        // Views are looked up once here; the per-tab arrays are built only when the first response
        // arrives.
        initSearchResultPage();
    }

    public SearchResultListView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initSearchResultPage();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_searchresult_layout;
    }

    @Override
    protected AbstractChartAdapter getCurrentAdapter() {
        // Before the first response the initial array holds no adapters, so this returns null.
        return dynamicListAdapter[currentTabIndex];
    }

    @Override
    protected LoadMore getCurrentLoadMore() {
        // Entries stay null until setLoadmoreButton finds that the tab's total is larger than
        // visibleCount.
        return loadMore[currentTabIndex];
    }

    private void initSearchResultPage() {
        // search result no item
        noResultView = (LinearLayout) findViewById(R.id.searchResult_empty);
        noResultView.setVisibility(View.GONE);
        TextView nolistText = (TextView) noResultView.findViewById(R.id.textView_no_search_result);
        // The prefix is wrapped in a font tag carrying the green color resource value, and the
        // suffix keeps the default color.
        nolistText.setText(Html.fromHtml("<font color=" + getResources().getColor(R.color.v2_green_text) + ">"
                + getResources().getString(R.string.search_no_result_prefix) + "</font>"
                + getResources().getString(R.string.search_no_result_suffix)));

        // dynamic List
        dynamicListArea = (FrameLayout) findViewById(R.id.dynamicListArea);
        
        //domain header : 도메인 갯수 1개일 때 만 노출. 
        domainHeader = (TextView) findViewById(R.id.searchlist_item_header_text);
        domainHeaderNumber = (TextView) findViewById(R.id.searchlist_item_header_number_text);

        // 도메인 탭 = 도메인 갯수 2개 이상 경우 만 노출
        tab1Text = (TextView) findViewById(R.id.tab1_text);
        tab2Text = (TextView) findViewById(R.id.tab2_text);
        tab3Text = (TextView) findViewById(R.id.tab3_text);
        
        tab1 = (LinearLayout) findViewById(R.id.tab1);
        tab2 = (LinearLayout) findViewById(R.id.tab2);
        tab3 = (LinearLayout) findViewById(R.id.tab3);
        visibleTabList = new ArrayList<NaverBooksServiceType>();
    }

    public void initialize(String searchText) {
        this.searchText = searchText;
        // Resets the counters only; clearResult is what removes the tab views and lists.
        numTabs = 0;
        currentTabIndex = 0;
        // Removes the previous button so only one sits in dynamicListArea.
        if (moveToTopButton != null) {
            dynamicListArea.removeView(moveToTopButton);
        }
        moveToTopButton = new MoveToTopButton(NaverBooksApplication.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int spacing = getResources().getDimensionPixelSize(R.dimen.search_top_button_margin);
        layoutParams.setMargins(spacing, spacing, spacing, spacing);
        // Pinned to the bottom-right corner over the lists, inset by the same margin on all sides.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        moveToTopButton.setLayoutParams(layoutParams);
        dynamicListArea.addView(moveToTopButton);
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
    
    public void clearResult() {
        // Adapters must be cleared first, because popDynamicView resets numTabs to 0 and
        // clearDynamicListData's loop would then touch no tab.
        clearDynamicListData();
        popDynamicView();
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.searchContent));

        // When set, the outer listener hears about each response, error or not, before this view
        // handles it.
        if (contentListListener != null) {
            contentListListener.onListCompleted(worker, request);
        }

        // Server errors are only logged, and the tabs keep what they had.
        if (!TextUtils.isEmpty(request.errorCode)) {
            DebugLogger.e(TAG, "requestSortDetailList reponse error from server.");
            DebugLogger.e(TAG, request.toString());
        } else {
            if (worker instanceof SearchTotalListWorker) {
                
                // A queued index means the oldest pending load-more, so responses are matched to
                // tabs in the order their requests were sent.
                int tabIdx = dequeue(); 
                
                if (tabIdx > -1) {
                    ProgressDialogHelper.dismiss();
                    isTabLoading[tabIdx] = false;
                    isLoading = false;

                    // Gives this page to the tab that asked for more, whichever tab is now
                    // visible, after clearing that tab's busy flags.
                    dynamicListAdapter[tabIdx].setDataSet(request);
                    dynamicListAdapter[tabIdx].notifyDataSetChanged();
                    dynamicListAdapter[tabIdx].setInputText(searchText);
                    
                } else {

                    // No load-more is pending and a tab tap started the request, so the response
                    // is stored for and shown in currentTabIndex.
                    if (isTabClick) {
                        contentRequest[currentTabIndex] = request;
                        TimeStampLog.responseStamp("SEARCH_REQ", request.url.toString());
                        isTabClick = false;
                        setListDataSet(currentTabIndex);
                    } else {
                        TimeStampLog.responseStamp("SEARCH_REQ", request.url.toString());
                        // First response of a query: builds one tab and list per domain with hits,
                        // then the whole response fills tab 0. Example: ebookCount 0, comicCount 5
                        // and novelCount 12 give two tabs, comic at index 0 and novel at index 1.
                        pushDynamicView(request);
                        // With no hits numTabs stays 0, and showSearchResult shows the empty view.
                        if (0 < numTabs) {
                            setDynamicListViewData();
                            currentTabIndex = 0;
                            contentRequest[currentTabIndex] = request;
                            setListDataSet(currentTabIndex);
                            setTabSelected(currentTabIndex);
                        }
                    }

                }
                
                showSearchResult();
                TimeStampLog.displayStamp("SEARCH_REQ");
            }
        }
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.searchContent));

        // Frees the busy flags of the oldest pending load-more tab; a failed initial or tab-tap
        // request has no queue entry, so dequeue returns -1 and nothing is reset.
        int tabIdx = dequeue();
        
        if (tabIdx > -1) {
            isTabLoading[tabIdx] = false;
            isLoading = false;
        }
        
        if (contentListListener != null) {
            contentListListener.onListFailed(worker);
        }
    }

    private void showSearchResult() {
        if (0 == numTabs) {
            showNoResultView();
        } else {
            noResultView.setVisibility(View.GONE);
            dynamicListArea.setVisibility(View.VISIBLE);
            // Only the current list is made visible here; the others keep the GONE set in
            // setDynamicListViewData or by a tab tap.
            dynamicListView[currentTabIndex].setVisibility(View.VISIBLE);
        }
    }

    private void showNoResultView() {
        dynamicListArea.setVisibility(View.GONE);
        domainHeader.setVisibility(View.GONE);
        domainHeaderNumber.setVisibility(View.GONE);
        noResultView.setVisibility(View.VISIBLE);
    }

    private void setDynamicListViewData() {
        // Runs right after pushDynamicView has counted the domains and added their ListViews.
        // Every per-tab array is replaced with a fresh one sized numTabs, so paging, loading flags
        // and stored responses all start over.
        if (numTabs > 0 && dynamicListArea != null) {
            dynamicListView = new ListView[numTabs];
            dynamicListAdapter = new SearchContentListAdapter[numTabs];
            loadMore = new SearchLoadMore[numTabs];
            isTabLoading = new boolean[numTabs];
            startPos = new int[numTabs];
            endPos = new int[numTabs];
            contentRequest = new ContentListRequest[numTabs];

            for (int i = 0; i < numTabs; i++) {
                dynamicListView[i] = new ListView(getActivity());
                // Picks up the list that setTabButton added: ids run from DYNAMIC_LIST_ID + 1 to
                // DYNAMIC_LIST_ID + numTabs in creation order, so tab i has id DYNAMIC_LIST_ID + i
                // + 1.
                dynamicListView[i] = (ListView) dynamicListArea.findViewById(DYNAMIC_LIST_ID + i + 1);

                // 보이지 않는 빈 footer view
                View view = new View(getActivity());
                view.setVisibility(View.GONE);
                dynamicListView[i].addFooterView(view);

                dynamicListAdapter[i] = new SearchContentListAdapter(getActivity());
                dynamicListAdapter[i].setInputText(searchText);

                dynamicListView[i].setAdapter(dynamicListAdapter[i]);
                dynamicListView[i].setVisibility(View.GONE);
                dynamicListView[i].setSelectionFromTop(0, 0); // top position

                // The tag is the domain type (4 ebook, 0 comic, 1 novel) set by setTabButton.
                int type = (Integer) dynamicListView[i].getTag();
                NaverBooksServiceType serviceType = geServiceTypeOfAdapter(type);
                dynamicListAdapter[i].setServiceType(serviceType);

                contentRequest[i] = null;

                startPos[i] = INIT_START;
                endPos[i] = INIT_END;
            }

            // One domain shows the header with its count instead of the tab bar; two or more show
            // the tab bar.
            if (1 == numTabs) {
                domainHeader.setVisibility(View.VISIBLE);
                domainHeaderNumber.setVisibility(View.VISIBLE);
                findViewById(R.id.search_result_tab_layer).setVisibility(View.GONE);
            } else {
                findViewById(R.id.search_result_tab_layer).setVisibility(View.VISIBLE);
                domainHeader.setVisibility(View.GONE);
                domainHeaderNumber.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a domain type tag to its service type: 0 is comic, 1 is novel, and 4 or any other value
     * is ebook.
     */
    private NaverBooksServiceType geServiceTypeOfAdapter(int type) {
        NaverBooksServiceType serviceType;
        switch (type) {
        case 0:
            serviceType = NaverBooksServiceType.COMIC;
            break;

        case 1:
            serviceType = NaverBooksServiceType.NOVEL;
            break;

        case 4:
            serviceType = NaverBooksServiceType.EBOOK;
            break;

        default:
            serviceType = NaverBooksServiceType.EBOOK;
            break;
        }
        return serviceType;
    }

    private void setListDataSet(int currentTab) {
        // The list's tag holds the domain type, which is reused as the load-more request's
        // serviceType.
        int type = Integer.parseInt(dynamicListView[currentTab].getTag().toString());

        // Does nothing until a response has been stored for this tab.
        if (contentRequest[currentTab] != null) {
            dynamicListAdapter[currentTab].setDataSet(contentRequest[currentTab]);
            dynamicListAdapter[currentTab].notifyDataSetChanged();

            setLoadmoreButton(currentTab, type);
        }
    }

    private void setLoadmoreButton(int currentTab, int type) {
        if (0 <= currentTab && null != dynamicListAdapter[currentTab] && null != dynamicListView[currentTab]) {
            // A tab gets at most one SearchLoadMore, created the first time its total exceeds
            // visibleCount; the adapter and the possibly null button then go to
            // setVisibleLoadMoreButton.
            if (null == loadMore[currentTab]) {
                if (dynamicListAdapter[currentTab].getTotalCount() > visibleCount) { // 총 갯수가 한페이지 이상일 경우만 LoadMore 표시.
                    loadMore[currentTab] = new SearchLoadMore(getActivity(), dynamicListView[currentTab], type);
                }
            }

            setVisibleLoadMoreButton(dynamicListAdapter[currentTab], loadMore[currentTab]);
        }
    }

    /**
     * Logs a per-domain tab click code; any other tag logs nothing.
     */
    private void requestNclicks(int currentTab) {
        int serviceType = Integer.parseInt(dynamicListView[currentTab].getTag().toString());
        switch (serviceType) {
        case 0:
            NClicks.getInstance().enqueue("rst.clist", 0, 0);
            break;
        case 1:
            NClicks.getInstance().enqueue("rst.nlist", 0, 0);
            break;
        case 4:
            NClicks.getInstance().enqueue("rst.blist", 0, 0);
            break;

        default:
            break;
        }
    }
    
    /**
     * Reads the per-domain totals of the combined response and adds one tab for each positive
     * count, in the fixed order ebook, comic, novel. numTabs is incremented before setTabButton so
     * that the new list gets the next id.
     */
    private void pushDynamicView(ContentListRequest request) {
        if (request != null && dynamicListArea != null) {
            @SuppressWarnings("unchecked")
            SearchTotalEntryList<Content> searchTotalEntryList = (SearchTotalEntryList<Content>) request.getResult();

            // A response without a result adds no tab, so the empty view follows.
            if (null == searchTotalEntryList) {
                DebugLogger.e(TAG, "searchTotalEntryList is null");
            } else {
                if (searchTotalEntryList.ebookCount > 0) {
                    numTabs += 1;
                    setTabButton(4, searchTotalEntryList.ebookCount);
                }

                if (searchTotalEntryList.comicCount > 0) {
                    numTabs += 1;
                    setTabButton(0, searchTotalEntryList.comicCount);
                }

                if (searchTotalEntryList.novelCount > 0) {
                    numTabs += 1;
                    setTabButton(1, searchTotalEntryList.novelCount);
                }
            }
        }
    }

    private void setTabButton(int type, int cnt) {

        // Labels, shows and tags the tab for this type; the tab's tag equals its list's tag, which
        // is how a tap finds its list.
        switch (type) {
        case 4:
            tab1Text.setText(getResources().getString(R.string.v2_search_result_ebook_tab_text, getDomainTitleNumber(cnt)));
            tab1.setVisibility(View.VISIBLE);
            tab1.setOnClickListener(dynamicBtnClicked);
            tab1.setTag(type);

            visibleTabList.add(NaverBooksServiceType.EBOOK);
            
            break;

        case 0:
            tab2Text.setText(getResources().getString(R.string.v2_search_result_comic_tab_text, getDomainTitleNumber(cnt)));
            tab2.setVisibility(View.VISIBLE);
            tab2.setOnClickListener(dynamicBtnClicked);
            tab2.setTag(type);

            visibleTabList.add(NaverBooksServiceType.COMIC);
            
            break;

        case 1:
            tab3Text.setText(getResources().getString(R.string.v2_search_result_novel_tab_text, getDomainTitleNumber(cnt)));
            tab3.setVisibility(View.VISIBLE);
            tab3.setOnClickListener(dynamicBtnClicked);
            tab3.setTag(type);

            visibleTabList.add(NaverBooksServiceType.NOVEL);
            
            break;

        // Any other type falls back to the ebook tab.
        default:
        	tab1Text.setText(getResources().getString(R.string.v2_search_result_ebook_tab_text, getDomainTitleNumber(cnt)));
            tab1.setVisibility(View.VISIBLE);
            tab1.setOnClickListener(dynamicBtnClicked);
            tab1.setTag(type);

            visibleTabList.add(NaverBooksServiceType.EBOOK);
            
            break;
        }

        // Each domain gets its own ListView stacked in dynamicListArea. numTabs already counts
        // this tab, so the ids start at DYNAMIC_LIST_ID + 1.
        ListView dynamicList = new ListView(getContext());
        dynamicList.setId(DYNAMIC_LIST_ID + numTabs);
        dynamicList.setTag(type);
        
        dynamicList.setDivider(null);
        dynamicList.setDividerHeight(0);
        dynamicList.setDrawSelectorOnTop(true);
        dynamicList.setSelector(getResources().getDrawable(R.drawable.list_item_selector));
        dynamicList.setFadingEdgeLength(0);
        dynamicList.setScrollingCacheEnabled(false);
        dynamicList.setCacheColorHint(Color.BLACK);
        dynamicList.setOnItemClickListener(dynamicListItemClicked);
        dynamicList.setOnTouchListener(dynamicListTouched);
        dynamicList.setOnScrollListener(this);
        dynamicListArea.addView(dynamicList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        
        //도메인 갯수 1개
        if (null != domainHeader && 1 == numTabs) {
        	domainHeader.setText(getDomainTitle(type));
        	domainHeaderNumber.setText(String.format("(%s)", getDomainTitleNumber(cnt)));
        }
    }


    View.OnClickListener dynamicBtnClicked = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The tapped tab's tag is a domain type, matched against each list's tag.
            Object idx = v.getTag();

            for (int i = 0; i < numTabs; i++) {
                if (idx.equals(dynamicListView[i].getTag())) {
                    currentTabIndex = i;
                    dynamicListView[i].setVisibility(View.VISIBLE);
                } else {
                    dynamicListView[i].setVisibility(View.GONE);
                }
            }

            requestNclicks(currentTabIndex);
            
            setTabSelected(currentTabIndex);  

            // Restores the superclass flag to this tab's own loading state.
            isLoading = isTabLoading[currentTabIndex];

            // An empty adapter means this tab has not been fetched, so it requests this domain
            // alone from its stored start (1 on the first fetch). isTabClick marks the response
            // for currentTabIndex; no queue entry is made, so onListCompleted takes the tab-tap
            // branch.
            if (dynamicListAdapter[currentTabIndex].getCount() <= 0) {
                int type = Integer.parseInt(dynamicListView[currentTabIndex].getTag().toString());

                isTabClick = true;
                try {
                    boolean isRequested = requestSearchResult(type, startPos[currentTabIndex], endPos[currentTabIndex]);
                    
                    // The progress dialog shows only when the request went out; onListCompleted or
                    // onListFailed dismisses it.
                    if (isRequested) {
                        ProgressDialogHelper.show(getActivity());
                    } 
                        
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // Already fetched: reapplies the stored response and load-more state.
                setListDataSet(currentTabIndex);
            }
        }
    };

    View.OnTouchListener dynamicListTouched = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Forwards to the superclass touch listener; returning false leaves scrolling and
            // clicks to the list.
            touchListener.onTouch(v, event);
            return false;
        }
    };

    AdapterView.OnItemClickListener dynamicListItemClicked = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
            if (position >= 0) {
                Content contentItem = (Content) dynamicListAdapter[currentTabIndex].getItem(position);
                // Content flagged invisible only raises an alert on the hosting SearchActivity;
                // other items are logged and open the title screen.
                if (contentItem == null) {
                    DebugLogger.e(TAG, "onItemClick. click item is null");
                } else if (contentItem.isInvisibleContent) {
                    ((SearchActivity) context).showAlertDialog(2370);
                } else {
                    requestNClicksContent(contentItem);
                    TitleEndActivity.runTitleEndActivityWithSelfAuth(getActivity(), contentItem.id, contentItem.serviceType,
                            -1, contentItem.ageRestrictionType, ContentsTypeCode.getEnum(contentItem.contentsTypeCode));
                }
            }
        }
    };

    /**
     * n클릭 기록
     */
    private void requestNClicksContent(Content contentItem) {
        // Logs the tap with the item's rank in the current adapter, and only when the item has a
        // service type.
        if (contentItem != null) {
            String srvType = contentItem.serviceType;
            if (!TextUtils.isEmpty(srvType)) {
                int rank = dynamicListAdapter[currentTabIndex].getNClicksRank(contentItem);
                NClicks.getInstance().enqueue("rst.result", rank, contentItem.id);
            }
        }
    }

    private void popDynamicView() {
        // Skipped when no tabs were built. Otherwise it hides and deselects all three tabs,
        // empties visibleTabList, and removes every child of dynamicListArea, including
        // moveToTopButton, which initialize adds again.
        if (numTabs > 0) {
            tab1.setVisibility(View.GONE);
            tab1.setSelected(false);
            
            tab2.setVisibility(View.GONE);
            tab2.setSelected(false);
            
            tab3.setVisibility(View.GONE);
            tab3.setSelected(false);
            
            visibleTabList.clear();

            if (dynamicListArea != null) {
                dynamicListArea.removeAllViews();
            }
            numTabs = 0;
            currentTabIndex = 0;
        }
    }

    private void clearDynamicListData() {
        if (numTabs > 0) {
            for (int i = 0; i < numTabs; i++) {
                if (dynamicListAdapter[i] != null) {
                	dynamicListAdapter[i].clearList();
                	dynamicListAdapter[i].recycle();
                	dynamicListAdapter[i].notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Title for the single-domain header: 0 is comic, 1 is genre novel, and 4 or any other value
     * is ebook.
     */
    private String getDomainTitle(int type) {
    	int idx;
        switch (type) {
        case 0:
        	idx = R.string.title_comic;
            break;
        case 1:
        	idx = R.string.title_genre_novel;
            break;
        case 4:
        	idx = R.string.title_ebook;
            break;

        default:
        	idx = R.string.title_ebook;
            break;
        }
        
        return getResources().getString(idx);
    }
    
    private String getDomainTitleNumber(int cnt){
    	String number;
    	// Example: 1500 gives "999+", and 999 gives "999".
    	if(cnt > DISPLAY_MAX_COUNT){
    		number = "999+";
    	}else{
    		number = String.valueOf(cnt);
    	}
    	return String.valueOf(number);
    }

    /**
     * 상세 리스트를 갱신하는 역할
     * 
     * @throws UnsupportedEncodingException
     */
    public void requestSearch() throws UnsupportedEncodingException {
        // A fresh search is not a tab tap, so its response takes the initial branch unless a
        // load-more is still queued.
        isTabClick = false;
        // Type -1 falls to the default case and asks for all domains with includeEbook=true.
        boolean isRequested = requestSearchResult(-1, INIT_START, INIT_END);
        if (isRequested) {
            ProgressDialogHelper.show(getActivity());
        }
    }

    private boolean requestSearchResult(int searchTarget, int start, int end) throws UnsupportedEncodingException {

        boolean isRequested = false;
        
        // Nothing is sent and false is returned when no query is set.
        if (!TextUtils.isEmpty(searchText)) {
            StringBuilder url = new StringBuilder();
            url.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.searchContent));
            // StringEncoder encodes the query and may throw UnsupportedEncodingException to the
            // caller.
            url.append("?").append(String.format("query=%s", StringEncoder.getEncodedString(searchText)));
            // Example: requestSearchResult(0, 31, 30) sends start=31, display=30 and the comic
            // serviceType.
            url.append("&").append(String.format("start=%d", start));
            url.append("&").append(String.format("display=%d", end));

            switch (searchTarget) {
            case 4:
                url.append("&").append(String.format("serviceType=%s", ServerAPIConstants.SERVICE_TYPE_EBOOK));
                break;
            case 0:
                url.append("&").append(String.format("serviceType=%s", ServerAPIConstants.SERVICE_TYPE_COMIC));
                break;
            case 1:
                url.append("&").append(String.format("serviceType=%s", ServerAPIConstants.SERVICE_TYPE_NOVEL));
                break;

            default:
            	url.append("&").append(String.format("includeEbook=%s", true));
                break;
            }

            if (null != searchType) {
                url.append("&").append(String.format("searchType=%s", searchType));
            }
            url.append("&").append(String.format("existVisiblityCondition=%s", "true"));

            TimeStampLog.requestStamp("SEARCH_REQ", url.toString());
            SPLogManager.getInstance().willLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.searchContent));
            
            // Returns whether RequestHelper sent the request; the result comes back through
            // onListCompleted or onListFailed on this view.
            isRequested = RequestHelper.requestSearchResultList(url.toString(), this);
        }
        
        return isRequested;
    }

    /**
     * Adds a tab index unless it is already pending, and returns false for a duplicate.
     */
    private boolean enqueue(int tabIdx) {

        if (null == queue) {
            queue = new ArrayList<Integer>();
        }

        synchronized (queue) {
            for (Integer idx : queue) {
                if (idx == tabIdx) {
                    return false;
                }
            }
            queue.add(tabIdx);
        }

        return true;
    }

    /**
     * Removes and returns the oldest pending index, or -1 when none is pending or the queue was
     * never created.
     */
    private int dequeue() {
        int tabIdx = -1;

        if (null != queue) {
            synchronized (queue) {
                int size = queue.size();
                if (0 == size) {
                    return tabIdx;
                } else {
                    tabIdx = queue.remove(0);
                }
            }
        }
        return tabIdx;
    }
    
    private void setTabSelected(int selectedIndex) {
        // Walks visibleTabList by list index so that only the selected domain's tab is marked; the
        // move-to-top button is raised above the lists and bound to the selected list.
        for (int index = 0; index < numTabs; index++) {
            NaverBooksServiceType serviceType = visibleTabList.get(index);
            if (index == selectedIndex) {
                moveToTopButton.bringToFront();
                moveToTopButton.setListView(dynamicListView[selectedIndex]);
                switch (serviceType) {
				case NOVEL:
					tab3.setSelected(true);
					break;
				case COMIC:
                    tab2.setSelected(true);
					break;
				case EBOOK:
                    tab1.setSelected(true);
					break;

				default:
                    tab1.setSelected(true);
					break;
				}
            } else {
            	switch (serviceType) {
				case NOVEL:
					tab3.setSelected(false);
					break;
				case COMIC:
                    tab2.setSelected(false);
					break;
				case EBOOK:
                    tab1.setSelected(false);
					break;

				default:
                    tab1.setSelected(false);
					break;
				}
            }
        }
    }
    
    @Override
    protected void setMoveToTopButtonVisibilty(boolean isVisibility) {
        if(isVisibility) {
            moveToTopButton.setVisibility(View.VISIBLE);
        } else {
            moveToTopButton.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more footer for one tab; it keeps that tab's domain type for its request but reads
     * counts and flags through currentTabIndex.
     */
    private class SearchLoadMore extends LoadMore {
        private int serviceType;

        public SearchLoadMore(Context context, ListView listView, int type) {
            super(context, listView);
            this.serviceType = type;
        }

        @Override
        public int getTotalCount() {
            return dynamicListAdapter[currentTabIndex].getTotalCount();
        }

        @Override
        public void requestLoadmoreItems() {

            // Allows one request per tab at a time; a second trigger while loading is ignored.
            if (isTabLoading[currentTabIndex]) {
                DebugLogger.w(TAG, "already loading. return");
            } else {
                NClicks.getInstance().enqueue("rst.more", 0, 0);
                
                isTabLoading[currentTabIndex] = true;
                isLoading = true;

                // The next page starts after the loaded items: with 30 items loaded, start is 31
                // and display is 30.
                int count = getItemCount();
                startPos[currentTabIndex] = count + 1;
                endPos[currentTabIndex] = INIT_END;
                try {
                    boolean isRequested = requestSearchResult(serviceType, startPos[currentTabIndex], endPos[currentTabIndex]);
                    if (isRequested) {
                        // Only a request that was sent is queued, so onListCompleted can route the
                        // page back to this tab; if it was not sent, the busy flags are cleared at
                        // once.
                        enqueue(currentTabIndex);
                    } else {
                        isTabLoading[currentTabIndex] = false;
                        isLoading = false;
                    }
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure releases the flags as well.
                    e.printStackTrace();
                    isTabLoading[currentTabIndex] = false;
                    isLoading = false;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the items in the current adapter, which gives the offset for the next page.
            return dynamicListAdapter[currentTabIndex].getCount();
        }

        @Override
        public void requestSelectionFromTopNClicks() {
            NClicks.getInstance().enqueue("rst.top", 0, 0);
        }
    }
}
