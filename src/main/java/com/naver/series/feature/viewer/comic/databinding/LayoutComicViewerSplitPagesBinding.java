/*
 * Binds the split pages option, a CheckBox and its TextView under a ConstraintLayout root, after
 * checking that both exist below that root.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutComicViewerSplitPagesBinding implements ViewBinding {
    public final CheckBox pageTypeCheckBox;
    public final TextView pageTypeText;
    private final ConstraintLayout rootView;

    private LayoutComicViewerSplitPagesBinding(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView) {
        this.rootView = constraintLayout;
        this.pageTypeCheckBox = checkBox;
        this.pageTypeText = textView;
    }

    /**
     * Checks the CheckBox first and the TextView second, so with both absent the exception names
     * checkbox_page_type. The root is cast only after both are found, so a root of another type
     * throws ClassCastException rather than the missing-view error.
     */
    public static LayoutComicViewerSplitPagesBinding bind(View view) {
        int i = R.id.checkbox_page_type;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.textview_page_type;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LayoutComicViewerSplitPagesBinding((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
