/*
 * Provides two pager pages, time deal and free from today, each a CategoryDetailListView built
 * once in the constructor. Both pages share the same service type, category value and run-by, and
 * differ only in detail type. Tab titles come from a string array resource. update(position) makes
 * the first request for a page with that tab's default sort order, and later calls only refresh
 * it, tracked per tab in isFirstRun.
 */
package com.naver.android.books.v2.onlinestore.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.SortOrder;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.onlinestore.view.CategoryDetailListView;

/**
 * 무료 혜택(타임딜, 오늘부터 무료) 탭을 위한 Pager Adapter
 */
public class FreeBenefitsEndPageAdapter extends PagerAdapter {
	private Context context = null;
	private RunBy runBy = null;
	private NaverBooksServiceType serviceType = null;
	private String categoryTypeValue = "";
	private String[] tabTitles = null;
	private View[] tabViewList = null;
    private IContentListListener listFailListener = null;
    /**
     * One flag per tab, indexed by TIME_DEAL_TAB and FREE_FROM_TODAY_TAB, so its length must equal
     * TAB_COUNT.
     */
    private boolean[] isFirstRun = {true, true};
	
	public static final int TAB_COUNT = 2;
	public static final int TIME_DEAL_TAB = 0;
	public static final int FREE_FROM_TODAY_TAB = 1;
	
	public FreeBenefitsEndPageAdapter(Context context,
			IContentListListener listFailListener,
			NaverBooksServiceType serviceType,
			String categoryTypeValue,
			RunBy runBy) {
		this.context = context;
		this.listFailListener = listFailListener;
		this.serviceType = serviceType;
		this.categoryTypeValue = categoryTypeValue;
		this.runBy = runBy;
		this.tabViewList = createTabViewList();
		// The title resource must have at least TAB_COUNT entries, since getPageTitle indexes it
		// directly.
		this.tabTitles = context.getResources().getStringArray(R.array.free_benefits_tab_titles);
	}
	
	private View[] createTabViewList(){
		View[] list = new View[TAB_COUNT];

		// The detail type passed to initialize is what makes this page differ from the
		// free-from-today page built below.
		list[TIME_DEAL_TAB] = new CategoryDetailListView(context);
		((CategoryDetailListView)list[TIME_DEAL_TAB]).setListFailPageViewListener(listFailListener);
		((CategoryDetailListView)list[TIME_DEAL_TAB]).initialize(serviceType,
										OnlineStoreCategoryDetailType.TIME_DEAL,
										categoryTypeValue,
										runBy,
										null);

		list[FREE_FROM_TODAY_TAB] = new CategoryDetailListView(context);
		((CategoryDetailListView)list[FREE_FROM_TODAY_TAB]).setListFailPageViewListener(listFailListener);
		((CategoryDetailListView)list[FREE_FROM_TODAY_TAB]).initialize(serviceType,
									OnlineStoreCategoryDetailType.FREE_FROM_TODAY,
									categoryTypeValue,
									runBy,
									null);

		return list;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(tabViewList[position]);
		return tabViewList[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return TAB_COUNT;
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
		return tabTitles[position];
	}
	
	public void update(int position){
        // The first call for a tab requests a sorted list. For example, update(0) first requests
        // LATEST_TIME with the flag true, and a later update(0) calls update() instead.
        if (isFirstRun[position]) {
            ((CategoryDetailListView)tabViewList[position]).requestSortDetailList(
                    getDefaultSortOrderString(position), true);
            isFirstRun[position] = false;
        } else {
            ((CategoryDetailListView)tabViewList[position]).update();
        }
	}

    /**
     *  탭별 기본 sort order 값.
     *
     * @param tabType 탭 타입
     * @return sort order 문자열, 해당 탭이 없으면 빈 문자열
     */
    private String getDefaultSortOrderString(int tabType) {
        // Any index other than the two tab constants gives an empty string.
        String ret = "";
        if (tabType == TIME_DEAL_TAB) {
            ret = SortOrder.LATEST_TIME.toString();
        } else if (tabType == FREE_FROM_TODAY_TAB) {
            ret = SortOrder.NEW.toString();
        }
        return ret;
    }
}
