/*
 * Hosts comic serial categories as ViewPager pages under a shared header with a cover image and
 * tabs that collapses as the current page's list scrolls. Category names, codes and the start
 * position come from the launching intent. Each page's list reports scrolling back through
 * onScrolled. That method moves the header and fades the cover, but only for the page that is
 * showing. When the page changes, the new list is scrolled to match the header's current position,
 * so the header does not jump.
 */
package com.naver.android.books.v2.onlinestore.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.naver.android.books.v2.customviews.QuickMenuView;
import com.naver.android.books.v2.customviews.RatioKeepingWideStandardNetworkImageView;
import com.naver.android.books.v2.onlinestore.adapters.ComicSerialSubPagerAdapter;
import com.naver.android.books.v2.onlinestore.view.ScrollTabHolder;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.controller.QuickmenuviewSetterable;
import com.nineoldandroids.view.ViewHelper;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.nclicks.OnlineStoreNClicks;
import com.nhn.android.nbooks.neo.utils.PagerSlidingTabStrip;
import old.com.nhn.android.nbooks.utils.DisplayUtil;

import java.util.ArrayList;

public class ComicSerialSubPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ScrollTabHolder, QuickmenuviewSetterable, OnActivityCloseButtonClickListener {

	/**
	 * These sizes are converted from dp once, when the class loads. With density 1 they are 152,
	 * 46 and 198 px, and 198 equals 152 plus 46.
	 */
	private static int coverHeight =  DisplayUtil.dpToPx(152);//cover 부분 높이
	private static int tabsHeight = DisplayUtil.dpToPx(46);//tab높이
	private static int coverAndTabsHeight = DisplayUtil.dpToPx(198);//cover + tab높이

	private View header;//상위 전체 영역
	private RatioKeepingWideStandardNetworkImageView blurredBg;//앱바 영역
	private FrameLayout coverLayout;//뒤에 배경 있는 영역
	private CustomNetworkImageView coverImageView;//cover image view

	private int headerSortViewHeight;
	private int actionBarHeight;
	private int haderHeight;
	private int minHeaderHeight;
	private int minHeaderTranslation;
	
	private ViewPager serialCategoryPager = null;
	private ComicSerialSubPagerAdapter comicSerialSubPagerAdapter;
	
	private ArrayList<String> serialCategoryNames;
	private ArrayList<String> serialCategoryCodes;
	private int serialCategoryPosition;

	private TypedValue typedValue = new TypedValue();

	private QuickMenuView quickmenuView;

	private IContentListListener listFailListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2_comic_serial_sub_pagerview_layout);

		minHeaderHeight = getResources().getDimensionPixelSize(R.dimen.v2_parallax_header_viewpager_min_header_height);
        haderHeight = getResources().getDimensionPixelSize(R.dimen.v2_parallax_header_viewpager_header_height);
		// The header can move up by at most its minimum height, less the action bar height.
		// Example: with a minimum of 300 px and an action bar of 56 px, the value is -244.
		minHeaderTranslation = -minHeaderHeight + getActionBarHeight();
        headerSortViewHeight  = getResources().getDimensionPixelSize(R.dimen.v2_parallax_header_sort_view_height);
        
        Intent intent = getIntent();
		serialCategoryNames =  intent.getStringArrayListExtra("serialCategoryNames");
		serialCategoryCodes = intent.getStringArrayListExtra("serialCategoryCodes");
		serialCategoryPosition = intent.getIntExtra("serialCategoryPosition", 0);

		header = findViewById(R.id.header);
		blurredBg = (RatioKeepingWideStandardNetworkImageView)findViewById(R.id.blurred_bg);
		coverImageView = (CustomNetworkImageView)findViewById(R.id.coverImageView);
		coverLayout = (FrameLayout)findViewById(R.id.coverLayout);

		serialCategoryPager = (ViewPager) findViewById(R.id.serial_category_pager);
		// Pages read their categories from the intent lists, so those lists must hold the same
		// number of entries. onPageSelected indexes the codes list by page position.
		comicSerialSubPagerAdapter = new ComicSerialSubPagerAdapter(
				ComicSerialSubPageActivity.this, NaverBooksServiceType.COMIC,
				listFailListener,
				serialCategoryNames, serialCategoryCodes, serialCategoryPosition,
				this, blurredBg, coverImageView);
		serialCategoryPager.setAdapter(comicSerialSubPagerAdapter);
		
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip)findViewById(R.id.serial_category_tabs);
		tabs.setViewPager(serialCategoryPager);
		// Page changes arrive through the tab strip, which forwards them to this activity.
		tabs.setOnPageChangeListener(this);

		// Page 0 is loaded directly. Any other start position is reached by moving the pager, and
		// onPageSelected then loads it.
		if (serialCategoryPosition == 0) {
			comicSerialSubPagerAdapter.update(serialCategoryPosition);
		} else {
			serialCategoryPager.setCurrentItem(serialCategoryPosition, true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the screen for request 1031 comes back cancelled, the quick menu's login listener
		// is removed and the reference is dropped.
		if (requestCode == 1031 && quickmenuView != null && resultCode == Activity.RESULT_CANCELED) {
			quickmenuView.removeLoginListener();
			quickmenuView = null;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		OnlineStoreNClicks.comicSerialList(serialCategoryCodes.get(position)); // 장르별 트랙코드
		
		// Resets the cover to fully visible, then scrolls the new page's list so its content
		// starts at the visible bottom of the header. That point is the header height plus its
		// (negative) translation plus the sort view height.
		comicSerialSubPagerAdapter.update(position);
		ViewHelper.setAlpha(coverLayout, 1.0f);
		ScrollTabHolder currentHolder = comicSerialSubPagerAdapter.getDomainComicSerialContentListView(position);
		currentHolder.adjustScroll((int) (header.getHeight() + ViewHelper.getTranslationY(header) + headerSortViewHeight));
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void adjustScroll(int scrollHeight) {}

    @Override
    public void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Scroll events from pages that are not showing are ignored, so hidden lists never move
        // the header.
        if (serialCategoryPager.getCurrentItem() == pagePosition) {

            int scrollY = getScrollY(view);
            // The header follows the list up, but stops at minHeaderTranslation.
            ViewHelper.setTranslationY(header, Math.max(-scrollY, minHeaderTranslation));

            if (scrollY == 0) {
                ViewHelper.setAlpha(coverLayout, 1);
            } else if(scrollY > tabsHeight && scrollY < (coverAndTabsHeight + 5)) {
                float alpha = (float) (coverAndTabsHeight - scrollY) / (float)coverHeight;
                if(alpha > 0) {
                    ViewHelper.setAlpha(coverLayout, (coverAndTabsHeight - (float) scrollY) / (float)coverHeight );
                } else {
                    ViewHelper.setAlpha(coverLayout, 0);
                }
            }
        }
    }

	/**
	 * Estimates how far the list has scrolled from the first visible child. The child's top is
	 * negated, and the first visible position times that child's height is added. Past the first
	 * row, the header height is also subtracted from top. Example: position 2, top -10, row height
	 * 100 and header 300 give 310 + 200 = 510. With no child, the result is 0.
	 */
	private int getScrollY(AbsListView view) {
		int scrollY = 0;
		// ListView에서 scrollY 를 구한다..
		View c = view.getChildAt(0);
		if (c != null) {
			int pos = view.getFirstVisiblePosition();
			int top = c.getTop();

			if (pos >= 1) {
				top -= haderHeight;
			}
			scrollY = -top + pos * c.getHeight();
		}
		return scrollY;
	}
    
    /**
     * A value of 0 means the height has not been resolved yet, so the theme lookup runs only until
     * a non-zero height is stored.
     */
    public int getActionBarHeight() {
        if (actionBarHeight != 0) {
            return actionBarHeight;
        }
        getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        
        return actionBarHeight;
    }

	@Override
	public void executeFinish(View view) {
		onBackPressed();
	}

	@Override
	public void setQuickmenuViewForLoginCancel(QuickMenuView quickmenuView) {
		this.quickmenuView = quickmenuView;
	}
}
