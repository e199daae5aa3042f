/*
 * Holds a LinearLayout and returns it from getRoot as this ViewBinding's root; no child views are
 * bound.
 */
package com.naver.series.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadmoreGoTopBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
