/*
 * Lays out a horizontal strip with one slot per ViewPager page, each slot as wide as the screen,
 * and shifts the whole strip left so the slot for the pager's current page is on screen.
 * initialize() creates the empty slots and calls layout(), which sizes the strip and its slots
 * from the display width and a fixed dimension height. onLayout() then applies the shift, using
 * the stored width and the pager's current item. On a configuration change, layout() runs again so
 * the sizes follow the new display width.
 */
package com.naver.android.books.v2.home.main;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nineoldandroids.view.ViewHelper;

public class HomeMainNavigationLayout extends LinearLayout {
    /**
     * BORDER hides the backgroundup image and the line in each filled slot, and WHITE shows them.
     */
    public enum BackgroundMode {
        BORDER, WHITE;
    }
    private ViewPager pager;

    /**
     * Display width and navigation height in pixels, set by layout(); both stay zero until
     * layout() has run.
     */
    private int width;
    private int height;

    public HomeMainNavigationLayout(Context context) {
        super(context);
    }

    public HomeMainNavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param count
     *            뷰페이저에 추가될 아이템 수
     * @param pager
     *            해당 뷰페이저
     */
    public void initialize(int count, ViewPager pager) {
        this.pager = pager;

        // Clearing first means a repeated call rebuilds the slots for the new count instead of
        // appending to the old ones.
        removeAllViews();
        for (int i = 0; i < count; ++i) {
            LinearLayout layout = new LinearLayout(getContext());
            addView(layout);
        }
        layout();
    }

    public void setBackgroundMode(BackgroundMode mode) {
        LinearLayout layout;
        ImageView backgroundup;
        View line;
        for (int i = 0; i < getChildCount(); ++i) {
            layout = (LinearLayout) getChildAt(i);
                // Slots made by initialize() start empty, so only slots given content elsewhere
                // are touched; those must hold an ImageView with id backgroundup and a view with
                // id line.
                if (layout.getChildCount() > 0) {
                    backgroundup = (ImageView) layout.findViewById(R.id.backgroundup);
                    line = layout.findViewById(R.id.line);
                    backgroundup.setVisibility(mode == BackgroundMode.BORDER ? View.GONE : View.VISIBLE);
                    line.setVisibility(mode == BackgroundMode.BORDER ? View.GONE : View.VISIBLE);
                }
        }
    }

    public void layout() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = getContext().getResources().getDimensionPixelSize(R.dimen.v2_home_main_navigation_height);

        // The cast requires this view to already sit in a FrameLayout with layout params. The
        // strip is count screens wide, so a 1080 px display with 3 slots gives 3240 px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.width = width * getChildCount();
        params.height = height;
        setLayoutParams(params);

        LinearLayout layout;
        for (int i = 0; i < getChildCount(); ++i) {
            layout = (LinearLayout) getChildAt(i);
            layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            if (layout.getChildCount() > 0) {
                // Only the first child of a filled slot is resized to fill it.
                layout.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The pager is null until initialize() runs. With a width of 1080 and current item 2, the
        // translation is -2160, which brings the third slot to the left edge.
        if (pager != null) {
            ViewHelper.setTranslationX(this, -width * pager.getCurrentItem());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        layout();
    }

    public int getWidthPixels() {
        return width;
    }

    public int getHeightPixels() {
        return height;
    }
}
