/*
 * Wraps a single FrameLayout as a view binding whose root and only exposed child are the same
 * view. bind is the only way in: it rejects a null view and casts it, so a view of any other type
 * fails with a ClassCastException.
 */
package com.naver.series.feature.locker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LockerEmptyCoverBaseBinding implements ViewBinding {

    /**
     * Same object as rootView; bind passes the one view for both.
     */
    public final FrameLayout coverLayout;

    private final FrameLayout rootView;

    private LockerEmptyCoverBaseBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.coverLayout = frameLayout2;
    }

    public static LockerEmptyCoverBaseBinding bind(View view) {
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new LockerEmptyCoverBaseBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
