/*
 * Auto-advances a CenterLockViewPager by one page per tick, animated, with interval and iteration
 * count handed to the Timer superclass.
 */
package com.naver.android.books.v2.home.cardviews;

import android.app.Activity;
import android.content.Context;

import com.naver.android.books.v2.customviews.CenterLockViewPager;

public class CenterLockViewPagerScrollerTimer extends Timer {
    
    /**
     * Default period in milliseconds for the two-argument constructor, which also passes -1 as the
     * iteration count.
     */
    private static final long _DEFAULT_PERIOD = 4000;
    private Context context;
    private CenterLockViewPager pager;
    
    public CenterLockViewPagerScrollerTimer(Context ctx, CenterLockViewPager pager) {
        this(ctx, pager, _DEFAULT_PERIOD, -1L);
    }

    public CenterLockViewPagerScrollerTimer(Context ctx, CenterLockViewPager pager, long msInterval, long iteration) {
        super(msInterval, iteration);
        
        this.context = ctx;
        this.pager = pager;
    }

    @Override
    protected void onTick() {
        ((Activity) context).runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
    }

    @Override
    protected void onFinish() {
    }

}
