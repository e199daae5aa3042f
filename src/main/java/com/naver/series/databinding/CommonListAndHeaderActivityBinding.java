package com.naver.series.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the list-and-header activity layout. getRoot returns its CoordinatorLayout root.
 */
public final class CommonListAndHeaderActivityBinding implements ViewBinding {
    private CoordinatorLayout rootView;

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
