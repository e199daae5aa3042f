/*
 * Wraps a scroll-guide layout that exposes no child views, so the binding holds only its
 * ConstraintLayout root.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutNovelViewerSettingsScrollGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutNovelViewerSettingsScrollGuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNovelViewerSettingsScrollGuideBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield a
        // binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException for a root that is not a ConstraintLayout.
        return new LayoutNovelViewerSettingsScrollGuideBinding((ConstraintLayout) rootView);
    }
}
