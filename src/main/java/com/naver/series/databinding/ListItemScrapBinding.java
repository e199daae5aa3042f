/*
 * Holds a FrameLayout and returns it from getRoot as this ViewBinding's root; no child views are
 * bound.
 */
package com.naver.series.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemScrapBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
