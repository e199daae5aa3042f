/*
 * Home screen that puts a genre ViewPager under a shared collapsing header made of an events
 * strip, a navigation strip and sliding tabs. The view tree is built once and kept in view; later
 * onCreateView calls detach it from its old parent and reuse it. Adapter callbacks drive loading:
 * load_count tracks outstanding requests for the refresh spinner, and each finished load rebuilds
 * that page's list, events child and navigation card. Page swipes slide the events and navigation
 * strips sideways. List scrolls on the current page move the header, overlays and tabs vertically
 * and pause or resume event auto-rolling. Only the current page's event pager timer among the
 * first three is kept running.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.naver.android.books.v2.home.cardviews.HomeCardPagerView;
import com.naver.android.books.v2.home.cardviews.HomeCardProtocol;
import com.naver.android.books.v2.home.cardviews.HomeCardViewInflater;
import com.naver.android.books.v2.home.genre.HomeGenreCardAdapter;
import com.naver.android.books.v2.home.genre.HomeGenreFullBannerView;
import com.naver.android.books.v2.home.genre.HomeGenreView;
import com.naver.android.books.v2.home.genre.HomeGenreView.HomeGenreViewStatus;
import com.naver.android.books.v2.home.genre.HomeGenreViewAdapter;
import com.naver.android.books.v2.home.genre.OnContentProviderListener;
import com.naver.android.books.v2.home.genre.OnListViewScrollListener;
import com.naver.android.books.v2.home.main.HomeMainErrorView.HomeMainErrorViewStyle;
import com.naver.android.books.v2.home.operator.HomeCardDecorator;
import com.naver.android.books.v2.home.operator.HomeCardMainDecorator;
import com.naver.android.books.v2.home.operator.HomeCardOperator;
import com.naver.android.books.v2.main.MainActionBar;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.home.content.exception.ContentsLoadingException;
import com.nhn.android.nbooks.neo.network.NetworkStatusReceiver;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nineoldandroids.view.ViewHelper;

public class HomeMainFragment 
	extends 
		Fragment
	implements 
		ViewPager.OnPageChangeListener,
		OnContentProviderListener,
		OnListViewScrollListener,
		NetworkStatusReceiver.OnNetworkStatusChangeListener,
		FullBannerManageable
{
	private static final String TAG = "HomeMainFragment";

    private HomeMainViewPager pager;
    /**
     * Page whose event pager owns the auto-scroll timer. onCreateView resets it to -1, meaning not
     * yet known, and the first onPageScrolled callback fills it in.
     */
    private int currentPositionForPagerAutoScroll;
    private HomeMainViewPagerSlidingTab tabs;
    private MainActionBar actionbar;
    private HomeGenreViewAdapter adapter;
    private HomeMainEventLayout events;
    private HomeMainNavigationLayout navis;
    private FrameLayout header;
    private SwipeRefreshLayout refresh;
    private ImageView gradation, black;
    private HomeMainErrorView error;
    private View space, view;
    private ContentServiceType contentServiceType;
    private LinearLayout tabs_layout;
    
    /**
     * Events height plus navigation height plus tabTranslationUnit, in pixels.
     */
    private int headerHeight;
    /**
     * Header height without the navigation strip. It is the denominator for the black overlay's
     * alpha.
     */
    private int minHeaderHeight;
    /**
     * Most negative translation the header may reach: -minHeaderHeight + actionbar_height. For
     * example, 700 and 100 give -600.
     */
    private int minHeaderTranslation;
    /**
     * Tab strip height plus card bottom padding. It is the scroll distance over which the tabs
     * slide in.
     */
    private int tabTranslationUnit;
    
    /**
     * Starts as a HomeCardOperator and is then wrapped in a HomeCardMainDecorator. Cards receive
     * only the wrapper.
     */
    private HomeCardDecorator operator;
    
    /**
     * Requests started but not yet ended or failed. The refresh spinner shows while this is above
     * zero.
     */
    private int load_count = 0;
    
    private HomeGenreFullBannerView homeGenreFullBannerView;
    
    /**
     * The service set here chooses the start page in onCreateView and the banner shown after each
     * load.
     */
    public static HomeMainFragment createHomeMainFragment(ContentServiceType contentServiceType) {
    	HomeMainFragment fragment = new HomeMainFragment();
    	fragment.contentServiceType = contentServiceType;
		return fragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Reset on every view creation, so the next page-scroll callback picks the auto-scroll
        // page again.
        currentPositionForPagerAutoScroll = -1;
        
        // Builds the view tree only once per fragment instance. On later calls the kept view must
        // leave its previous parent before it can be returned again.
        if (view == null) {
	        view = inflater.inflate(R.layout.v2_home_main, container, false);
	        
	        adapter = new HomeGenreViewAdapter(getActivity(), this, this);
	        pager = (HomeMainViewPager) view.findViewById(R.id.pager);
	        header = (FrameLayout) view.findViewById(R.id.header);
	        refresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
	        events = (HomeMainEventLayout) view.findViewById(R.id.events);
	        navis = (HomeMainNavigationLayout) view.findViewById(R.id.navigations);
	        tabs = (HomeMainViewPagerSlidingTab) view.findViewById(R.id.tabs);
	        tabs_layout = (LinearLayout) view.findViewById(R.id.tabs_layout);
	        gradation = (ImageView) view.findViewById(R.id.gradation);
	        black = (ImageView) view.findViewById(R.id.black);
	        actionbar = (MainActionBar) view.findViewById(R.id.actionbar);
	        error = (HomeMainErrorView) view.findViewById(R.id.error);
	        space = (View) view.findViewById(R.id.space);
	        
	        // Both strips get one child per adapter page, so page positions index their children
	        // directly.
	        events.initialize(adapter.getCount(), pager);
	        navis.initialize(adapter.getCount(), pager);
	        
	        int card_bottom_padding = getActivity().getResources().getDimensionPixelSize(R.dimen.v2_home_card_padding_bottom);
	        int actionbar_height = getActivity().getResources().getDimensionPixelSize(R.dimen.v2_home_main_actionbar_height);
	        // Worked example: events 560, navigation 200, tabs 120 and padding 20 give
	        // tabTranslationUnit 140, headerHeight 900, minHeaderHeight 700 and, with actionbar
	        // 100, minHeaderTranslation -600.
	        tabTranslationUnit = getActivity().getResources().getDimensionPixelSize(R.dimen.v2_home_main_tabs_height) + card_bottom_padding;
	        
	        headerHeight = events.getHeightPixels() + navis.getHeightPixels() + tabTranslationUnit;
			minHeaderHeight = headerHeight - navis.getHeightPixels();
			minHeaderTranslation = -minHeaderHeight + actionbar_height;
	        
	        // Keeps two pages on each side of the current one alive.
	        pager.setOffscreenPageLimit(2);
	        pager.setAdapter(adapter);
	        
			// The page for the requested service becomes the start page, and its title becomes the
			// action bar title.
			int tab = adapter.getPositionWithService(contentServiceType);
	        pager.setCurrentItem(tab);
	        tabs.setViewPager(pager);
	        // Page-change callbacks reach this fragment through the tab strip.
	        tabs.setOnPageChangeListener(this);
	        
	        refresh.setColorScheme(R.color.v2_swipe_to_refresh_color1, R.color.v2_swipe_to_refresh_color2, R.color.v2_swipe_to_refresh_color3, R.color.v2_swipe_to_refresh_color4);
	        
	        actionbar.setTitle(pager.getAdapter().getPageTitle(tab).toString());
	        
	        ViewHelper.setAlpha(black, 0);
	        homeGenreFullBannerView = (HomeGenreFullBannerView) view.findViewById(R.id.fullBanner);
	        
	        operator = new HomeCardOperator(getActivity(), getFragmentManager(), RunBy.HOME_FRAGMENT);
	        operator = new HomeCardMainDecorator((HomeCardOperator) operator, pager, adapter);
        } else {
        	ViewGroup parentViewGroup = (ViewGroup) view.getParent();
        	if (parentViewGroup != null) {
        		parentViewGroup.removeView(view);
        	}
        }
        
        // Runs on every creation, new or reused, so the header and error heights are reapplied
        // each time.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
        
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) header.getLayoutParams();
        headerParams.height = headerHeight;
        header.setLayoutParams(headerParams);
        
        FrameLayout.LayoutParams errorParams = (FrameLayout.LayoutParams) error.getLayoutParams();
        // The error panel fills the screen below the events area and the status bar. For example,
        // 1920 - 560 - 75 gives 1285.
        errorParams.height = metrics.heightPixels - events.getHeightPixels() - getStatusBarHeight();
        error.setLayoutParams(errorParams);
        
        // Content is requested on every view creation, including reuse of a kept view.
        requestContent();
        
        return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		PreferenceHelper.getInstance().setLastSelectedFragment(0);
		
		// Registers for connectivity changes, which arrive in onNetworkStatusChange.
		NetworkStatusReceiver.setOnNetworkStatusChangeListener(this);
	}
	
	@Override
	public void onResume() {
		// Refreshes the visible genre and returns its list to the top. The current event timer is
		// restarted only after super.onResume.
		HomeGenreView genre = adapter.getGenreView(pager.getCurrentItem());
		
		if(genre != null) {
			genre.update();
			genre.getListView().setSelection(0);
		}

		((MainActionBarActivity) getActivity()).onChangeFragment("homeMain");
		super.onResume();
		
		// Does nothing while the auto-scroll page is -1 or above 2.
		controllScrollTimer();
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		
		// Fragment 상태 복원 시점에 이벤트 페이저를 첫 아이템으로 되돌림
        events.reset();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(adapter != null)
			adapter.onDestroy();
	}
	
	/**
	 * Estimates how far the list has scrolled by assuming every row has the first visible row's
	 * height, and adds headerHeight once the first row has scrolled off. For example, position 3,
	 * height 200 and top -50 give 50 + 600 + 900 = 1550. An empty list gives 0.
	 */
	public int getScrollY(AbsListView listView) {
		int scroll_y = 0;
		
		View first = listView.getChildAt(0);
		
		if(first != null) {
			int first_visible_position = listView.getFirstVisiblePosition();
			int first_top = first.getTop();
			int header = first_visible_position >= 1 ? headerHeight : 0;
			
			scroll_y = -first_top + (first.getHeight() * first_visible_position) + header;
		}
		
		return scroll_y;
	}
	
	public int getStatusBarHeight() {
		int status_bar_height = 0;
		// Looks up the platform status bar dimension by name. The height stays 0 when the lookup
		// finds nothing.
		int resource_id = getResources().getIdentifier("status_bar_height", "dimen", "android");
		
		if(resource_id > 0)
			status_bar_height = getResources().getDimensionPixelSize(resource_id);
		
		return status_bar_height;
	}

	public void clearContent() {
		
		if(adapter != null) {
			adapter.clearContent();
		}
	}
	
	/**
	 * When isMobileConnected2 reports false, the network error is shown instead of sending a
	 * request.
	 */
	public void requestContent() {	
		if(NetworkStater.getInstance().isMobileConnected2()) {
			if(adapter != null) {
				adapter.requestContent();
			}
		} else {
			if(error != null) {
				error.show(HomeMainErrorViewStyle.NETWORK, null);
			}
		}
	}
	
	@Override
	public void onNetworkStatusChange(boolean isConnected) {
		// On reconnect, the error is hidden and content is requested again. On disconnect, the
		// error appears only if the current genre never loaded, so loaded content stays on screen.
		if (isConnected) {
			// Network connected
			error.hide();
			
			if(adapter != null) {
				adapter.requestContent();
			}
		} else {
			// Network not connected
			HomeGenreView genre = adapter.getGenreView(pager.getCurrentItem());

			if(genre.getStatus() == HomeGenreViewStatus.NOT_LOADED) {
				error.show(HomeMainErrorViewStyle.NETWORK, null);
			}
		}
	}
	
	// START: ViewPager.OnPageChangeListener
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The first scroll callback after view creation fixes the auto-scroll page, marks its
		// event pager as the scroll target and starts its timer.
		if (currentPositionForPagerAutoScroll < 0) {
			currentPositionForPagerAutoScroll = position;
			((HomeCardPagerView) events.getChildAt(currentPositionForPagerAutoScroll)).setScrollTarget(true);
			controllScrollTimer();
		}
		
		// Blends the left edges of the current and next event children. For example, lefts 0 and
		// 1080 at offset 0.25 give 270, so both strips shift to -270 in step with the swipe.
		HomeCardPagerView pagerView = ((HomeCardPagerView) events.getChildAt(position));
		float pagerViewLeftX = pagerView.getLeft();
		
		// The last page has no next child, so its own left edge is used.
		if (positionOffset > 0 && position < events.getChildCount() - 1) {
			HomeCardPagerView nextPagerView = ((HomeCardPagerView) events.getChildAt(position + 1));
			pagerViewLeftX = ((nextPagerView.getLeft() * positionOffset) + (pagerView.getLeft() * (1 - positionOffset)));
		}
		
		ViewHelper.setTranslationX(events, -pagerViewLeftX);
		ViewHelper.setTranslationX(navis, -pagerViewLeftX);
	}
	
	@Override
	public void onPageSelected(int position) {
		// Moves the running auto-scroll timer to the newly selected page.
		currentPositionForPagerAutoScroll = position;
		controllScrollTimer();
		
        HomeGenreViewAdapter adapter = (HomeGenreViewAdapter) pager.getAdapter();
        
        HomeGenreView genre = adapter.getGenreView(position);
        ContentServiceType serviceType = adapter.getContentServiceType(position);
             
        // A missing genre view is only logged.
        try {
	        // Passes the header's visible bottom, so the new page's list lines up with the
	        // header's current collapse.
	        genre.adjustScrollHeight((int) (header.getHeight() + ViewHelper.getTranslationY(header)));
	        genre.update();
        } catch(NullPointerException exception) {
        	DebugLogger.d(TAG, "HomeGenreView Null Pointer Exception. It couldn't be possible actually.");
        }

        PreferenceHelper.getInstance().setLastSelectedService(serviceType);
        
        // Update Main ActionBar
        actionbar.setTitle(pager.getAdapter().getPageTitle(position).toString());
        DebugLogger.d(TAG, "onPageSelected homeGenreFullBannerView... position=" + position);
        // Shows the full banner for the newly selected page's service.
        homeGenreFullBannerView.show(adapter.getContentServiceType(position));
	}
	// END: ViewPager.OnPageChangeListener
	
	// START: OnContentProviderListener
	@Override
	public void onContentProviderRequestStart(HomeGenreView genre) {
		// Only the first outstanding request turns the spinner on.
		if(load_count == 0) {
			refresh.setRefreshing(true);
			refresh.setVisibility(View.VISIBLE);
		}
		
		load_count++;
	}
	
	@Override
	public void onContentProviderRequestEnd(HomeGenreView genre, ListView listView, HomeContents contents) {
		ContentServiceType type = genre.getType();
		Section.Builder sectionBuilder = new Section.Builder();
		
		// sectionList must be non-empty, because get(0) fails otherwise.
		Section pager_section = contents.sectionList.get(0);
		int adjust_height = headerHeight;
		// EBOOK pages use NAVIGATION4; every other type uses NAVIGATION5.
		HomeCardType navigationHomeCardType = HomeCardType.NAVIGATION5;
		
        if (genre.getType() == ContentServiceType.EBOOK) {
        	navigationHomeCardType = HomeCardType.NAVIGATION4;
		}
		
		// A leading PAGER section goes to this page's events child and is removed, so it is not
		// also drawn as a list row.
		if (pager_section.cardType == HomeCardType.PAGER) {
			HomeCardPagerView pagerView = (HomeCardPagerView) events.getChildAt(genre.getPosition());
			pagerView.initialize(type, pager_section, operator);
			contents.sectionList.remove(0);
		}

		// An empty header row is always inserted first. The adapter gets headerHeight, leaving
		// room under the floating header.
		Section headerSection = 
				sectionBuilder.setCardType(HomeCardType.EMPTY_HEADER.toString()).build();
		contents.sectionList.add(0, headerSection);
		
        // The navigation card is rebuilt on every load and replaces whatever that page's container
        // held.
        LinearLayout navis_container = (LinearLayout) navis.getChildAt(genre.getPosition());
        HomeCardProtocol view = HomeCardViewInflater.inflate(getActivity(), navigationHomeCardType, RunBy.HOME_FRAGMENT);
        view.initialize(type, (Section) null, operator);
        navis_container.removeAllViews();
        navis_container.addView((View) view);

		listView.setAdapter(new HomeGenreCardAdapter(getActivity(), contents, type, operator, adjust_height));
		
		// Post-decrement: the spinner hides only when this was the last outstanding request. Going
		// from 2 to 1 keeps it; going from 1 to 0 hides it.
		if(load_count-- == 1) {
			refresh.setRefreshing(false);
			refresh.setVisibility(View.GONE);
		}
		
		// Banners are stored under this genre's type, but show is given the fragment's starting
		// service rather than this genre's.
		homeGenreFullBannerView.setBanner(genre.getType(), contents.fullBannerList);
		// Prevent from preceding setBanner
		homeGenreFullBannerView.show(contentServiceType);
	}
	
	@Override
	public void onContentProviderRequestFail(HomeGenreView genre, ContentsLoadingException exception) {
		// Clears the failed genre and shows a server error. Its retry hides the panel and calls
		// requestContent again.
		genre.clearContent();
		error.show(HomeMainErrorViewStyle.SERVER, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				error.hide();
				requestContent();
			}
		});
		
		// Failures also decrement load_count, so a failed request cannot leave the spinner on.
		if(load_count-- == 1) {
			refresh.setRefreshing(false);
			refresh.setVisibility(View.GONE);
		}
	}
	// END:  OnContentProviderListener
	
	// START: ListView.OnScrollListener
	@Override
	public void adjustScrollHeight(int adjust_y) {}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
		// Only the list of the page currently shown moves the header; scrolls from other pages are
		// ignored.
		if(pager.getCurrentItem() == position) {
			int scroll_y = getScrollY(view);

			// 스크롤 (header)
			ViewHelper.setTranslationY(header, Math.max(-scroll_y, minHeaderTranslation));
			
			// 이벤트 (이벤트 스크롤은 0.95 unit 기준으로)
			ViewHelper.setTranslationY(events, -Math.max(-scroll_y, minHeaderTranslation) * 0.95f);
			
			// 상단 그라데이션 (header)
			ViewHelper.setTranslationY(gradation, -Math.max(-scroll_y, minHeaderTranslation));
			// The gradation and black overlays move down by the same amount the header moves up,
			// so they stay fixed on screen.
			ViewHelper.setTranslationY(black, -Math.max(-scroll_y, minHeaderTranslation));
			// The black overlay darkens toward 0.8 as the header collapses. For example, scroll
			// 300 with minHeaderHeight 700 gives 300/700 × 0.8 ≈ 0.34.
			ViewHelper.setAlpha(black, ((float) -Math.max(-scroll_y, minHeaderTranslation) / minHeaderHeight) * (float) 0.8);
			
			// 탭 (리스트가 어느정도 스크롤되어 있는 상태에서 스크롤을 어느정도 하니까 탭이 나오도록 하는데, 스크롤이 올라가면 탭이 다시 안보이도록 조정)
			int tab_translation_posible = scroll_y + minHeaderTranslation;
			// tab_translation_posible is how far scrolling has gone past full collapse, clamped at
			// 0. For example, scroll 670 with -600 and unit 140 gives 70: tabs at -70, tabs_layout
			// at +70, title alpha 0.5.
			int tab_translation_y = 0;
			
			if(tab_translation_posible < 0) {
				tab_translation_posible = 0;
			}
			
			if(tab_translation_posible < tabTranslationUnit) {
				tab_translation_y = tab_translation_posible;

				ViewHelper.setTranslationY(tabs_layout, tabTranslationUnit - tab_translation_y);
				ViewHelper.setTranslationY(tabs, tab_translation_y - tabTranslationUnit);
				ViewHelper.setTranslationY(refresh, tab_translation_y - tabTranslationUnit);
				ViewHelper.setTranslationY(space, tab_translation_y - tabTranslationUnit);
				ViewHelper.setAlpha(actionbar.getTitle(), ((float)(tabTranslationUnit - tab_translation_y) / tabTranslationUnit));
			} else {
				ViewHelper.setTranslationY(tabs_layout, 0);
				ViewHelper.setTranslationY(tabs, 0);
				ViewHelper.setTranslationY(refresh, 0);
				ViewHelper.setTranslationY(space, 0);
				ViewHelper.setAlpha(actionbar.getTitle(), 0);
			}
			
			// 네비게이션 (스크롤에 따라서 네비게이션 배경 생성, 소멸)
			if(Math.max(-scroll_y, minHeaderTranslation) == minHeaderTranslation)
				navis.setBackgroundMode(HomeMainNavigationLayout.BackgroundMode.WHITE);
			else
				navis.setBackgroundMode(HomeMainNavigationLayout.BackgroundMode.BORDER);

			// getChildAt gives null while the auto-scroll page is -1. Scrolling away from the top
			// pauses rolling once; only a scroll of exactly 0 resumes it.
			HomeCardPagerView pagerCardView = (HomeCardPagerView) events.getChildAt(currentPositionForPagerAutoScroll);
			if(pagerCardView != null) {
				if(scroll_y == 0) {
					pagerCardView.setAllowAutoRolling(true);
					pagerCardView.resumeScrollTimer();
				} else {
					if(pagerCardView.isAllowAutoRolling()) {
						pagerCardView.setAllowAutoRolling(false);
						pagerCardView.pauseScrollTimer();
					}
				}
			}
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
	// END: ListView.OnScrollListener
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses all three event timers.
		switchScrollTimer(false, false, false);
	}
	
	private void controllScrollTimer() {
		// Positions outside 0 to 2 leave every timer as it was.
		switch(currentPositionForPagerAutoScroll) {
			case 0: {
				switchScrollTimer(true, false, false);
				break;
			}
			case 1: {
				switchScrollTimer(false, true, false);
				break;
			}
			case 2: {
				switchScrollTimer(false, false, true);
				break;
			}
		}
	}
	
	/**
	 * Resumes each flagged timer and pauses the others among children 0, 1 and 2. The events strip
	 * must therefore hold at least three children.
	 */
	private void switchScrollTimer(boolean isOnFirstTimer, boolean isOnSecondTimer, boolean isOnThirdTimer) {
		if (isOnFirstTimer) {
			((HomeCardPagerView) events.getChildAt(0)).resumeScrollTimer();
		} else {
			((HomeCardPagerView) events.getChildAt(0)).pauseScrollTimer();
		}
		
		if (isOnSecondTimer) {
			((HomeCardPagerView) events.getChildAt(1)).resumeScrollTimer();
		} else {
			((HomeCardPagerView) events.getChildAt(1)).pauseScrollTimer();
		}
		
		if (isOnThirdTimer) {
			((HomeCardPagerView) events.getChildAt(2)).resumeScrollTimer();
		} else {
			((HomeCardPagerView) events.getChildAt(2)).pauseScrollTimer();
		}	
	}
	
	// START: FullBannerManageable
	@Override
	public boolean isFullBannerVisible() {
		// Visible only when the banner view exists and is set to VISIBLE.
		return homeGenreFullBannerView != null && homeGenreFullBannerView.getVisibility() == View.VISIBLE;
	}
	
	@Override
	public void hideFullBanner() {
		if(homeGenreFullBannerView != null)
			homeGenreFullBannerView.hide();
	}
	// END: FullBannerManageable
}
