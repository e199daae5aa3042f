/*
 * Binds the text-alignment settings section under a ConstraintLayout root: a title plus a radio
 * group with default and left alignment buttons. bind takes an inflated view and returns all four
 * children, or throws naming the first one it cannot find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutNovelViewerSettingsTextAlignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RadioGroup viewerTextAlign;

    @NonNull
    public final RadioButton viewerTextAlignDefault;

    @NonNull
    public final RadioButton viewerTextAlignLeft;

    private LayoutNovelViewerSettingsTextAlignBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title, @NonNull RadioGroup viewerTextAlign,
            @NonNull RadioButton viewerTextAlignDefault, @NonNull RadioButton viewerTextAlignLeft) {
        this.rootView = rootView;
        this.title = title;
        this.viewerTextAlign = viewerTextAlign;
        this.viewerTextAlignDefault = viewerTextAlignDefault;
        this.viewerTextAlignLeft = viewerTextAlignLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Four required lookups run in the order title, group, default, left; the first null breaks
     * out, so later views are never searched.
     */
    @NonNull
    public static LayoutNovelViewerSettingsTextAlignBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; e.g. if viewer_text_align_default is missing, title
        // and viewer_text_align are found first and the error names viewer_text_align_default.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewer_text_align;
            RadioGroup viewerTextAlign = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewerTextAlign == null) {
                break missingId;
            }

            id = R.id.viewer_text_align_default;
            RadioButton viewerTextAlignDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerTextAlignDefault == null) {
                break missingId;
            }

            id = R.id.viewer_text_align_left;
            RadioButton viewerTextAlignLeft = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerTextAlignLeft == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the bound view is not a
            // ConstraintLayout.
            return new LayoutNovelViewerSettingsTextAlignBinding((ConstraintLayout) rootView,
                    title, viewerTextAlign, viewerTextAlignDefault, viewerTextAlignLeft);
        }
        // Reached only by a break, never by falling through, since the block always ends in a
        // return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
