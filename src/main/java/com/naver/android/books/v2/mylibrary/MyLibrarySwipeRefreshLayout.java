/*
 * Swipe-refresh layout used only as a WaitingAnimation. show() starts the spinner with four color
 * resources, dismiss() stops it after a delay, and isShowing mirrors isRefreshing(). It registers
 * itself as refresh listener, but its onRefresh does nothing.
 */
package com.naver.android.books.v2.mylibrary;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.nhn.android.nbooks.R;

public class MyLibrarySwipeRefreshLayout extends SwipeRefreshLayout implements WaitingAnimation, SwipeRefreshLayout.OnRefreshListener {

    public MyLibrarySwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MyLibrarySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(this);
    }

    /**
     * Always true, so SwipeRefreshLayout treats the child as scrollable and never starts a pull
     * gesture; the spinner appears only through show().
     */
    @Override
    public boolean canChildScrollUp() {
        return true;
    }

    @Override
    public void show() {
        setColorScheme(R.color.v2_swipe_to_refresh_color1, R.color.v2_swipe_to_refresh_color2, R.color.v2_swipe_to_refresh_color3, R.color.v2_swipe_to_refresh_color4);
        setRefreshing(true);
    }

    @Override
    public void dismiss() {
        // A new Handler binds to the calling thread's looper, so dismiss needs a looper thread,
        // normally the UI thread. isShowing stays true during the 500 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public boolean isShowing() {
        return isRefreshing();
    }

    @Override
    public void onRefresh() {

    }
}
