/*
 * Strip of card pagers, one per page of an outer ViewPager, each one screen wide. The strip is
 * shifted sideways so the child for the outer pager's current page is in view. initialize must run
 * first: it stores the outer pager, rebuilds the children and calls layout. layout sizes the strip
 * to screen width times child count and each child to screen width by a fixed height. onLayout and
 * configuration changes reapply the offset, so a relayout or rotation keeps the current child in
 * view.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.naver.android.books.v2.home.cardviews.HomeCardPagerView;
import com.nineoldandroids.view.ViewHelper;

public class HomeMainEventLayout extends LinearLayout
{
	/**
	 * 280 density-independent pixels converted to pixels. For example, density 2.0 gives 560.
	 */
	private int height;
	/**
	 * Screen width in pixels from the last layout call. It is zero before that call, so the
	 * onLayout offset is zero until then.
	 */
	private int width;
	private ViewPager pager;
	
	public HomeMainEventLayout(Context context) {
		super(context);
		height = (int) (280 * getContext().getResources().getDisplayMetrics().density);
	}
	
	public HomeMainEventLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		height = (int) (280 * getContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Child i stands for outer page i, so callers index children by page position.
	 */
	public void initialize(int item_counts, ViewPager pager) {
		this.pager = pager;
		removeAllViews();
		
		for (int i = 0; i < item_counts; i++) {
			HomeCardPagerView pagerView = new HomeCardPagerView(getContext());
			addView(pagerView);
		}
		
		layout();
	}
	
	/**
	 * Sends every child card pager back to its first item. The strip's own sideways offset is left
	 * unchanged.
	 */
	public void reset() {
		for (int i = 0; i < getChildCount(); i++) {
			((HomeCardPagerView) getChildAt(i)).setCurrentItem(0);
		}
	}

	/**
	 * The current layout params must be FrameLayout params, so the strip must already sit in a
	 * FrameLayout. pager must already be set by initialize.
	 */
	public void layout() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);
		
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // For example, a 1080-pixel screen with three children gives a strip 3240 pixels wide.
        params.width = metrics.widthPixels * getChildCount();
		params.height = height;
		width = metrics.widthPixels;
		
        setLayoutParams(params);
        
        for (int i = 0; i < getChildCount(); i++) {
        	HomeCardPagerView pager = (HomeCardPagerView) getChildAt(i);
        	// Every child gets exactly one screen width, so child i starts at i times the width.
        	pager.setSize(metrics.widthPixels, height);
        }
		
		// 초기 좌표를 현재 아이템에 적합한 좌표로 조정
        ViewHelper.setTranslationX(this, -metrics.widthPixels * pager.getCurrentItem());
	}
	
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if (pager != null) {
			// Uses the width cached by layout. For example, width 1080 on page 2 shifts the strip
			// by -2160.
			ViewHelper.setTranslationX(this, -width * pager.getCurrentItem());
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Reads the display metrics again, so after rotation the strip and its children take the
		// new screen width.
		layout();
	}
	
	public int getHeightPixels() {
		return height;
	}
}
