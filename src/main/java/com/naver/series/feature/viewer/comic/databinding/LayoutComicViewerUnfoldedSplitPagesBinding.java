/*
 * Binds the unfolded split pages option, a CheckBox and its TextView under a ConstraintLayout
 * root. It has the same shape as the split pages binding but looks up ids of its own.
 */
package com.naver.series.feature.viewer.comic.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.comic.R;

public final class LayoutComicViewerUnfoldedSplitPagesBinding implements ViewBinding {
    public final CheckBox pageTypeCheckBox;
    public final TextView pageTypeText;
    private final ConstraintLayout rootView;

    private LayoutComicViewerUnfoldedSplitPagesBinding(ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView) {
        this.rootView = constraintLayout;
        this.pageTypeCheckBox = checkBox;
        this.pageTypeText = textView;
    }

    /**
     * Requires checkbox_unfolded_page_type first, then textview_unfolded_page_type. i names
     * whichever check fails, and the ConstraintLayout cast runs only once both are found.
     */
    public static LayoutComicViewerUnfoldedSplitPagesBinding bind(View view) {
        int i = R.id.checkbox_unfolded_page_type;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.textview_unfolded_page_type;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new LayoutComicViewerUnfoldedSplitPagesBinding((ConstraintLayout) view, checkBox, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
