package com.naver.android.books.v2.onlinestore.novelhome;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of this screen's pages (one page per tab); a plain ViewPager under the name the
 * screen's layout and code use.
 */
public class NovelSerialHomeViewPager extends ViewPager {

    public NovelSerialHomeViewPager(Context context) {
        super(context);
    }

    public NovelSerialHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
