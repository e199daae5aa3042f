/*
 * Wraps a LinearLayout as the root view of a ViewBinding and returns it from getRoot.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AppwidgetItemBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
