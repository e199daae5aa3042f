package com.naver.android.books.v2.customviews;

import android.support.v4.view.PagerAdapter;

/**
 * Adapter of a CenterLockViewPager: pages narrower than the pager (getPageWidth below 1) are what
 * the pager centres.
 */
public abstract class CenterLockViewPagerAdapter extends PagerAdapter {
}
