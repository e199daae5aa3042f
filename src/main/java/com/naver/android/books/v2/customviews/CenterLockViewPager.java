package com.naver.android.books.v2.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager whose pages may be narrower than the pager: with the centre lock on, the current
 * page sits in the middle with its neighbours showing at both sides. A drag that changes the page
 * is reported to the swipe listener as a left or right swipe.
 */
public class CenterLockViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public interface OnSwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    private boolean centerLock;
    private OnSwipeListener swipeListener;
    private int itemAtTouch = -1;

    public CenterLockViewPager(Context context) {
        super(context);
    }

    public CenterLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    /** Centres the current page, leaving room for its neighbours at both sides. */
    public void enableCenterLockOfChilds() {
        if (centerLock) {
            return;
        }
        centerLock = true;
        // Pages narrower than the pager are laid out from its left edge; every page is moved by
        // half the free width, which puts the current one in the middle.
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX((getWidth() - getPaddingLeft() - getPaddingRight() - page.getWidth()) / 2f);
            }
        });
    }

    public void setCurrentItemInCenter(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                itemAtTouch = getCurrentItem();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = super.onTouchEvent(ev);
                if (swipeListener != null && itemAtTouch >= 0 && getCurrentItem() != itemAtTouch) {
                    if (getCurrentItem() > itemAtTouch) {
                        swipeListener.onSwipeLeft();
                    } else {
                        swipeListener.onSwipeRight();
                    }
                }
                itemAtTouch = -1;
                return handled;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
