/*
 * Wraps a scroll guide view whose root must be a ConstraintLayout, without looking up any
 * children; getRoot returns that root.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutComicViewerSettingsScrollGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private LayoutComicViewerSettingsScrollGuideBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    /**
     * Throws NullPointerException with the message rootView for a null view. A non-null view that
     * is not a ConstraintLayout fails the cast with ClassCastException.
     */
    public static LayoutComicViewerSettingsScrollGuideBinding bind(View view) {
        if (view != null) {
            return new LayoutComicViewerSettingsScrollGuideBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
