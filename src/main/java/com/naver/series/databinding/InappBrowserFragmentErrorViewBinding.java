/*
 * Holds a ConstraintLayout and returns it from getRoot as the root view this ViewBinding exposes;
 * no child views are bound.
 */
package com.naver.series.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InappBrowserFragmentErrorViewBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
