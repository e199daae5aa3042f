/*
 * Builds the domain home tab pages once in the constructor, as either a four-tab or a five-tab
 * layout chosen by DomainTabType, and hands them to a pager by position. Most pages are
 * initialized with the service type and the list failure listener. The index constants fix where
 * each kind of page sits in the view array. Tab titles come from a string array resource selected
 * by the same tab type. update and updateTabView look up the page at an index and call the refresh
 * method that matches its runtime type; the category group code is passed only to the novel serial
 * page. In the five-tab layout, the serial slot holds a different view depending on the service
 * type.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.naver.android.books.v2.onlinestore.novelhome.NovelSerialHomeView;
import com.naver.android.books.v2.onlinestore.view.DomainCategoryPageView;
import com.naver.android.books.v2.onlinestore.view.DomainComicSerialPageView;
import com.naver.android.books.v2.onlinestore.view.DomainEventListView;
import com.naver.android.books.v2.onlinestore.view.DomainTabPagerView.DomainTabType;
import com.naver.android.books.v2.onlinestore.view.DomainTop100ContentListView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.onlinestore.view.DomainBaseListView;
import com.nhn.android.nbooks.onlinestore.view.DomainFreeContentListView;

/**
 * 도메인 홈 탭(4탭/5탭)을 위한 Pager Adapter
 */
public class DomainTabPagerAdapter extends PagerAdapter {
	private Context context = null;
	private NaverBooksServiceType serviceType = null;
	/**
	 * Only one of the two title arrays is loaded, whichever matches the tab type.
	 */
	private String[] domainFourTabTitles = null;
	private String[] domainFiveTabTitles = null;
	/**
	 * Holds every tab page, indexed by the FOUR_TAB_INDEX or FIVE_TAB_INDEX constants.
	 */
	private View[] domainTabViewList = null;
    private IContentListListener listFailListener = null;
	private DomainTabType domainTabType = null;
	
	/**
	 * Equals the number of FOUR_TAB_INDEX constants, and getCount reports it without reading the
	 * array length.
	 */
	private static final int FOUR_TAB_COUNT = 4;
	public static final int FOUR_TAB_INDEX_TOP100 = 0;
	public static final int FOUR_TAB_INDEX_FREE = 1;
	public static final int FOUR_TAB_INDEX_EVENT = 2;
	public static final int FOUR_TAB_INDEX_CATEGORY = 3;

	private static final int FIVE_TAB_COUNT = 5;
	public static final int FIVE_TAB_INDEX_TOP100 = 0;
	public static final int FIVE_TAB_INDEX_SERIAL = 1;
	public static final int FIVE_TAB_INDEX_FREE = 2;
	public static final int FIVE_TAB_INDEX_EVENT = 3;
	public static final int FIVE_TAB_INDEX_CATEGORY = 4;
	
	public DomainTabPagerAdapter(Context context, NaverBooksServiceType serviceType, IContentListListener listFailListener, DomainTabType domainTabType) {
		this.context = context;
		this.serviceType = serviceType;
		this.listFailListener = listFailListener;
		this.domainTabType = domainTabType;
		
		// Any value other than fourTab, including null, selects the five-tab layout, here and in
		// getCount and getPageTitle.
		if(this.domainTabType == DomainTabType.fourTab){
			this.domainTabViewList = createDomainFourTabViewList();
			// The title resource must have at least as many entries as there are tabs, since
			// getPageTitle indexes it directly.
			this.domainFourTabTitles = context.getResources().getStringArray(R.array.domain_four_tab_titles);
		} else {
			this.domainTabViewList = createDomainFiveTabViewList();
			this.domainFiveTabTitles = context.getResources().getStringArray(R.array.domain_five_tab_titles);
		}
	}
	
	/**
	 * Slot order follows the FOUR_TAB_INDEX constants, which also fix the order of the titles
	 * shown for each position.
	 */
	private View[] createDomainFourTabViewList(){
		View[] list = new View[FOUR_TAB_COUNT];

		list[FOUR_TAB_INDEX_TOP100] = new DomainTop100ContentListView(context);
		((DomainTop100ContentListView)list[FOUR_TAB_INDEX_TOP100]).initialize(serviceType);
		((DomainTop100ContentListView)list[FOUR_TAB_INDEX_TOP100]).setListFailPageViewListener(listFailListener);

        list[FOUR_TAB_INDEX_FREE] = new DomainFreeContentListView(context);
        ((DomainFreeContentListView)list[FOUR_TAB_INDEX_FREE]).initialize(serviceType);
        ((DomainFreeContentListView)list[FOUR_TAB_INDEX_FREE]).setListFailPageViewListener(listFailListener);

		list[FOUR_TAB_INDEX_EVENT] = new DomainEventListView(context);
		((DomainEventListView)list[FOUR_TAB_INDEX_EVENT]).initialize(serviceType);
		((DomainEventListView)list[FOUR_TAB_INDEX_EVENT]).setListFailPageViewListener(listFailListener);

		list[FOUR_TAB_INDEX_CATEGORY] = new DomainCategoryPageView(context);
		((DomainCategoryPageView)list[FOUR_TAB_INDEX_CATEGORY]).initialize(serviceType);
		((DomainCategoryPageView)list[FOUR_TAB_INDEX_CATEGORY]).setListFailPageViewListener(listFailListener);

		return list;
	}
	
	private View[] createDomainFiveTabViewList(){
		View[] list = new View[FIVE_TAB_COUNT];

		list[FIVE_TAB_INDEX_TOP100] = new DomainTop100ContentListView(context);
		((DomainTop100ContentListView)list[FIVE_TAB_INDEX_TOP100]).initialize(serviceType);
		((DomainTop100ContentListView)list[FIVE_TAB_INDEX_TOP100]).setListFailPageViewListener(listFailListener);


		// The serial slot is filled only for COMIC and NOVEL. For any other service type it stays
		// null.
		if(serviceType == NaverBooksServiceType.COMIC){
			// The comic serial page receives its service type through setServiceType instead of
			// initialize.
			list[FIVE_TAB_INDEX_SERIAL] = new DomainComicSerialPageView(context);
			((DomainComicSerialPageView)list[FIVE_TAB_INDEX_SERIAL]).setServiceType(serviceType);
			((DomainComicSerialPageView)list[FIVE_TAB_INDEX_SERIAL]).setListFailPageViewListener(listFailListener);
		}else if (serviceType == NaverBooksServiceType.NOVEL){
			// The novel serial page gets no service type or listener here. It receives its
			// category group code only when updateTabView runs.
			list[FIVE_TAB_INDEX_SERIAL] = new NovelSerialHomeView(context);

		}

        list[FIVE_TAB_INDEX_FREE] = new DomainFreeContentListView(context);
        ((DomainFreeContentListView)list[FIVE_TAB_INDEX_FREE]).initialize(serviceType);
        ((DomainFreeContentListView)list[FIVE_TAB_INDEX_FREE]).setListFailPageViewListener(listFailListener);

		list[FIVE_TAB_INDEX_EVENT] = new DomainEventListView(context);
		((DomainEventListView)list[FIVE_TAB_INDEX_EVENT]).initialize(serviceType);
		((DomainEventListView)list[FIVE_TAB_INDEX_EVENT]).setListFailPageViewListener(listFailListener);

		list[FIVE_TAB_INDEX_CATEGORY] = new DomainCategoryPageView(context);
		((DomainCategoryPageView)list[FIVE_TAB_INDEX_CATEGORY]).initialize(serviceType);
		((DomainCategoryPageView)list[FIVE_TAB_INDEX_CATEGORY]).setListFailPageViewListener(listFailListener);

		return list;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same prebuilt view is attached every time this position is instantiated.
		container.addView(domainTabViewList[position]);
		return domainTabViewList[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// The count comes from the tab type, which also chose which builder filled the array, so
		// the two always match.
		return (this.domainTabType == DomainTabType.fourTab) ? FOUR_TAB_COUNT : FIVE_TAB_COUNT;
	}

	@Override
	public float getPageWidth(int position) {
		return 1f;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (this.domainTabType == DomainTabType.fourTab) ? domainFourTabTitles[position] : domainFiveTabTitles[position];
	}
	
	public void update(int position, String categoryGroupCode){
		updateTabView(position, categoryGroupCode);
	}
	
	public View getDomainTabView(int tabIndex){
		// Indexes outside the array give null. For example, tabIndex 5 in the five-tab layout
		// returns null, and updateTabView then matches no branch and does nothing.
		return (domainTabViewList != null && domainTabViewList.length > tabIndex && tabIndex >= 0) ? domainTabViewList[tabIndex] : null;
	}
	
	public void updateTabView(int tabIndex, String categoryGroupCode){
		View tabView = getDomainTabView(tabIndex);
		
		// The type checks run in order and the first match wins. A view that is also a
		// DomainBaseListView is therefore handled by that branch before the more specific checks
		// below it. The four-tab branch has no serial case because that layout has no serial tab.
		if (this.domainTabType == DomainTabType.fourTab) {
			if (tabView instanceof DomainTop100ContentListView) {
				DomainTop100ContentListView listView = (DomainTop100ContentListView) tabView;
				listView.update();
			} else if (tabView instanceof DomainBaseListView) {
				DomainBaseListView listView = (DomainBaseListView) tabView;
				listView.update();
			} else if (tabView instanceof DomainFreeContentListView) {
				DomainFreeContentListView freeListView = (DomainFreeContentListView) tabView;
				freeListView.update();
			} else if (tabView instanceof DomainCategoryPageView) {
				DomainCategoryPageView categoryPageView = (DomainCategoryPageView) tabView;
				categoryPageView.update();
			}
		} else {
			if (tabView instanceof DomainTop100ContentListView) {
				DomainTop100ContentListView listView = (DomainTop100ContentListView) tabView;
				listView.update();
			} else if (tabView instanceof DomainBaseListView) {
				DomainBaseListView listView = (DomainBaseListView) tabView;
				listView.update();
			} else if (tabView instanceof DomainFreeContentListView) {
				DomainFreeContentListView freeListView = (DomainFreeContentListView) tabView;
				freeListView.update();
			} else if (tabView instanceof DomainComicSerialPageView) {
				DomainComicSerialPageView comicSerialPageView = (DomainComicSerialPageView) tabView;
				comicSerialPageView.update();
			} else if (tabView instanceof DomainCategoryPageView) {
				DomainCategoryPageView categoryPageView = (DomainCategoryPageView) tabView;
				categoryPageView.update();
			} else if (tabView instanceof NovelSerialHomeView){
				NovelSerialHomeView novelSerialHomeView = (NovelSerialHomeView) tabView;
				// This is the only page that uses categoryGroupCode; every other branch ignores
				// it.
				novelSerialHomeView.update(categoryGroupCode);
			}
		}
	}
}
