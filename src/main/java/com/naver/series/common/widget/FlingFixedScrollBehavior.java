/*
 * Extends the app-bar scrolling behavior: after the base class repositions the child, a
 * RecyclerView child has its scroll stopped whenever the dependency's top is at or below zero.
 */
package com.naver.series.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class FlingFixedScrollBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FlingFixedScrollBehavior() {}

    public FlingFixedScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);

        // A top of 0 or more means the dependency sits fully in place; a negative top, while it is
        // partly scrolled away, leaves the scroll running.
        if (child instanceof RecyclerView && dependency.getTop() >= 0) {
            ((RecyclerView) child).stopScroll();
        }

        // Always false, whatever super.onDependentViewChanged returned.
        return false;
    }
}
