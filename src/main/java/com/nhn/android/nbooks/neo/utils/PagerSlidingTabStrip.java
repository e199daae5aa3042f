package com.nhn.android.nbooks.neo.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip over the store's view pagers: the served PagerSlidingTabStrip library under the
 * name the screens use.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
