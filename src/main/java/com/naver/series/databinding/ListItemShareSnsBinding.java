/*
 * Holds a RelativeLayout and returns it from getRoot as this ViewBinding's root; no child views
 * are bound.
 */
package com.naver.series.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemShareSnsBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
