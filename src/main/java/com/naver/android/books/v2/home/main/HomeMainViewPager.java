package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of this screen's pages (one page per tab); a plain ViewPager under the name the
 * screen's layout and code use.
 */
public class HomeMainViewPager extends ViewPager {

    public HomeMainViewPager(Context context) {
        super(context);
    }

    public HomeMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
