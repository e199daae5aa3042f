/*
 * One page of the genre home: a list of content for a single ContentServiceType, filled by a
 * HomeContentsProvider that calls back into this view. initialize must run after construction and
 * before requestContent or update, because it builds the provider and binds the floating banner
 * and the move-to-top button. status moves from NOT_LOADED to LOADING to LOADED, or to RELOADING
 * while failed loads are retried. The outer OnContentProviderListener gets the start, the result
 * and any final failure. update reloads everything when the last load is more than ten minutes old
 * and otherwise only refreshes what is on screen.
 */
package com.naver.android.books.v2.home.genre;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.naver.android.books.v2.customviews.CommonFooterView;
import com.naver.android.books.v2.home.contents.HomeContentsListener;
import com.naver.android.books.v2.home.contents.HomeContentsProvider;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.home.content.exception.ContentsLoadingException;
import com.nhn.android.nbooks.neo.personalization.PersonalizationManager;
import com.nhn.android.nbooks.onlinestore.view.MoveToTopButton;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.Date;
import java.util.List;

public class HomeGenreView extends LinearLayout implements HomeContentsListener, OnListViewScrollListener {
    private static final String TAG = "HomeGenreView";
    /**
     * With retry starting at 0, a load gets up to three re-requests, so four attempts in all
     * before failure is reported.
     */
    private final int max_retry_count = 3;

    /**
     * Page index given by the owner; it is passed along with each forwarded scroll event.
     */
    private int position;
    private ContentServiceType type;
    private HomeContentsProvider provider;
    private ListView list;
    /**
     * Value handed to floatingBannerView.onScroll and replaced by its result on every scroll;
     * reset to 0 when content is cleared.
     */
    private int lastItem = 0;
    private int retry = 0;
    private PersonalizationManager personalization = null;

    private OnContentProviderListener providerListener;
    private OnListViewScrollListener scrollListener;
    private MoveToTopButton moveToTopButton;

    private HomeGenreBannerView floatingBannerView;

    private HomeGenreViewStatus status = HomeGenreViewStatus.NOT_LOADED;

    public enum HomeGenreViewStatus {
        NOT_LOADED, LOADED, LOADING, RELOADING
    }

    public HomeGenreView(Context context) {
        super(context);
        inflate();
    }

    public HomeGenreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.v2_home_genre, this);

        list = (ListView) findViewById(R.id.list);
        list.setCacheColorHint(Color.TRANSPARENT);
        list.setOnScrollListener(this);

        CommonFooterView commonFooterView = new CommonFooterView(getContext());
        commonFooterView.setPaddingCommonFooterTop(0);
        // Adding a footer makes ListView wrap any adapter in a HeaderViewListAdapter, which update
        // depends on when it casts.
        list.addFooterView(commonFooterView);
    }

    public void initialize(int position, ContentServiceType type, OnContentProviderListener providerListener, OnListViewScrollListener scrollListener) {
        this.position = position;
        this.type = type;
        this.providerListener = providerListener;
        this.scrollListener = scrollListener;

        personalization = new PersonalizationManager(getContext());
        // Fallback used when the package lookup throws; the provider is still built with this
        // value.
        int versionCode = 2005;
        try {
            versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLogger.e(TAG, e.getMessage());
        }
        provider = new HomeContentsProvider(this, personalization, versionCode);
        floatingBannerView = (HomeGenreBannerView) findViewById(R.id.floating);
        floatingBannerView.setVisibility(View.VISIBLE);
        floatingBannerView.setServiceType(type.getServiceType(), RunBy.HOME_FRAGMENT);

        moveToTopButton = (MoveToTopButton) findViewById(R.id.btn_move_to_top);
        moveToTopButton.setListView(list);
    }

    public void requestContent() {
        DebugLogger.d(TAG, "homeContents requestContent!!");
        // Clearing sets status to NOT_LOADED, so LOADING must be set after it, as below.
        clearContent();
        retry = 0;

        // Set before the request so onStartHomeContentsRequest sees LOADING and forwards the start
        // of a first load.
        status = HomeGenreViewStatus.LOADING;
        provider.requestContents(type);
    }

    public void clearContent() {
        list.setAdapter(null);
        lastItem = 0;

        status = HomeGenreViewStatus.NOT_LOADED;
    }

    public void onDestroy() {
        // Called for every page from the pager adapter's onDestroy.
        provider.setRequestListener(null);
    }

    public void update() {
        // A view with no saved update time never does a full reload here; it only refreshes its
        // adapter and banner.
        if (checkWholeUpdate()) {
            requestContent();

        } else {

            HeaderViewListAdapter listAdapter = (HeaderViewListAdapter) list.getAdapter();
            if (listAdapter != null) {
                // The wrapped adapter is cast to HomeGenreCardAdapter, so whatever gets set on
                // this list must be that type.
                HomeGenreCardAdapter adapter = (HomeGenreCardAdapter) listAdapter.getWrappedAdapter();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            floatingBannerView.updateFloatingBanner();
        }
    }

    private boolean checkWholeUpdate() {
        Date genreUpdateDate = PreferenceHelper.getInstance().getHomeGenreLastUpdateTime(type);

        if (genreUpdateDate != null) {
            // If the last load was saved at T ms, a full reload happens only once the current time
            // passes T + 600000 ms.
            Date checkingDate = new Date(genreUpdateDate.getTime() + (1000 * 60 * 10)); // 10분
            Date nowDate = new Date();

            if (checkingDate.before(nowDate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStartHomeContentsRequest() {
        // During a retry status is RELOADING, so retries do not fire a second start callback.
        if (status == HomeGenreViewStatus.LOADING) {
            providerListener.onContentProviderRequestStart(this);
        }
    }

    @Override
    public void onEndHomeContentsRequest(HomeContents contents) {
        DebugLogger.d(TAG, "homeContents rendering is start!!");

        providerListener.onContentProviderRequestEnd(this, list, contents);

        // The floating banner is only updated when the response has banners; otherwise its
        // previous state stays.
        List<HomeBanner> banners = contents.floatingBannerList;
        if (banners != null && banners.size() > 0) {
            floatingBannerView.setBanners(banners);
            floatingBannerView.updateFloatingBanner();
            floatingBannerView.show();
        }

        status = HomeGenreViewStatus.LOADED;
        // Saved per type, this time is what checkWholeUpdate compares against.
        PreferenceHelper.getInstance().setHomeGenreLastUpdateTime(type, new Date());

        DebugLogger.d(TAG, "homeContents rendering is end!!");
    }

    @Override
    public void onFailHomeContentsRequest(ContentsLoadingException e) {
        // Each retry asks the provider again without clearing the list.
        if (retry < max_retry_count) {
            status = HomeGenreViewStatus.RELOADING;

            provider.requestContents(type);
            retry++;

        } else {
            providerListener.onContentProviderRequestFail(this, e);
        }
    }

    @Override
    public void adjustScrollHeight(final int height) {
        // Scrolls when a nonzero offset is asked for, or when the list is at its top; e.g. height
        // 0 with item 3 first visible does nothing. The post runs the scroll after pending layout,
        // putting item 1 at height pixels from the top.
        if (height != 0 || list.getFirstVisiblePosition() <= 0) {
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.setSelectionFromTop(1, height);
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, position);
        }

        if (floatingBannerView != null) {
            // The floating banner gets the previous value of lastItem and returns the next one, so
            // this round trip must happen on each scroll.
            lastItem = floatingBannerView.onScroll(firstVisibleItem, lastItem);
        }

        if (moveToTopButton != null) {
            // The button shows whenever the first visible item is not item 0.
            setMoveToTopButtonVisibilty(firstVisibleItem != 0);
        }
    }

    /**
     * This view is the source of position-tagged scroll events, not a receiver, so this required
     * method does nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
    }

    private void setMoveToTopButtonVisibilty(boolean visible) {
        if (visible) {
            moveToTopButton.setVisibility(View.VISIBLE);

        } else {
            moveToTopButton.setVisibility(View.GONE);
        }
    }

    public int getPosition() {
        return position;
    }

    public ContentServiceType getType() {
        return type;
    }

    public HomeGenreViewStatus getStatus() {
        return status;
    }

    public ListView getListView() {
        return list;
    }

}
