/*
 * ViewPager that mirrors touch events and page changes onto a partner set by setViewPager. Each
 * overridden call first replays itself on the partner with the partner's forSuper raised, so the
 * partner acts only locally and does not echo the call back. It then lowers the flag and performs
 * the call on this pager. The partner must be set before any touch or setCurrentItem. For two-way
 * mirroring, each pager must be given the other.
 */
package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SyncViewPager extends ViewPager {

    private SyncViewPager syncViewPager; // Pager kept in sync with this one.
    private boolean forSuper; // If this value is false, SyncViewPager do
                              // "Synchronization". else do "command one by one"

    public SyncViewPager(Context context) {
        super(context);
    }

    public SyncViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(SyncViewPager syncViewPager) {
        this.syncViewPager = syncViewPager;
    }

    /**
     * While this is true, calls on this pager act only on itself.
     */
    public void forSuper(boolean forSuper) {
        this.forSuper = forSuper;
    }

    public boolean onInterceptTouchEvent(MotionEvent mEvent) {
        if (!forSuper) {
            // The partner's return value is discarded. Only this pager's own interception result
            // is returned.
            syncViewPager.forSuper(true);
            syncViewPager.onInterceptTouchEvent(mEvent);
            syncViewPager.forSuper(false);
        }
        return super.onInterceptTouchEvent(mEvent);
    }

    public boolean onTouchEvent(MotionEvent mEvent) {
        if (!forSuper) {
            syncViewPager.forSuper(true);
            syncViewPager.onTouchEvent(mEvent);
            syncViewPager.forSuper(false);
        }
        return super.onTouchEvent(mEvent);
    }

    /**
     * Both overloads sync in the same way, so a page change on either pager moves the other to the
     * same index.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!forSuper) {
            syncViewPager.forSuper(true);
            syncViewPager.setCurrentItem(item, smoothScroll);
            syncViewPager.forSuper(false);
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public void setCurrentItem(int item) {
        if (!forSuper) {
            syncViewPager.forSuper(true);
            syncViewPager.setCurrentItem(item);
            syncViewPager.forSuper(false);
        }
        super.setCurrentItem(item);
    }
}
