package com.naver.series.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the comment fragment layout. getRoot returns its ConstraintLayout root.
 */
public final class CommentFragmentBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
