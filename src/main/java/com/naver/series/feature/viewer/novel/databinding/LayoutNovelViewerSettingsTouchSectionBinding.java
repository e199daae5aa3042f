/*
 * Binds the touch-section settings block under a ConstraintLayout root: a title text view and a
 * radio group with horizontal and vertical buttons. bind looks up the four children in an inflated
 * view and returns them together, or throws naming the first one missing.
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

public final class LayoutNovelViewerSettingsTouchSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textviewTouchSectionTitle;

    @NonNull
    public final RadioGroup viewerTouchSectionGroup;

    @NonNull
    public final RadioButton viewerTouchSectionHorizontal;

    @NonNull
    public final RadioButton viewerTouchSectionVertical;

    private LayoutNovelViewerSettingsTouchSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textviewTouchSectionTitle,
            @NonNull RadioGroup viewerTouchSectionGroup,
            @NonNull RadioButton viewerTouchSectionHorizontal,
            @NonNull RadioButton viewerTouchSectionVertical) {
        this.rootView = rootView;
        this.textviewTouchSectionTitle = textviewTouchSectionTitle;
        this.viewerTouchSectionGroup = viewerTouchSectionGroup;
        this.viewerTouchSectionHorizontal = viewerTouchSectionHorizontal;
        this.viewerTouchSectionVertical = viewerTouchSectionVertical;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All four views are required and are searched in the order title, group, horizontal,
     * vertical. A view with a matching id but another widget type throws ClassCastException at its
     * cast.
     */
    @NonNull
    public static LayoutNovelViewerSettingsTouchSectionBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup so that after a break it holds the failing id; e.g. a
        // layout lacking only viewer_touch_section_vertical passes three lookups and reports that
        // id.
        int id;
        missingId: {
            id = R.id.textview_touch_section_title;
            TextView textviewTouchSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textviewTouchSectionTitle == null) {
                break missingId;
            }

            id = R.id.viewer_touch_section_group;
            RadioGroup viewerTouchSectionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewerTouchSectionGroup == null) {
                break missingId;
            }

            id = R.id.viewer_touch_section_horizontal;
            RadioButton viewerTouchSectionHorizontal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerTouchSectionHorizontal == null) {
                break missingId;
            }

            id = R.id.viewer_touch_section_vertical;
            RadioButton viewerTouchSectionVertical = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (viewerTouchSectionVertical == null) {
                break missingId;
            }

            // Both radio buttons share a type, so this argument order must match the constructor's
            // or the horizontal and vertical fields would be swapped silently.
            return new LayoutNovelViewerSettingsTouchSectionBinding((ConstraintLayout) rootView,
                    textviewTouchSectionTitle, viewerTouchSectionGroup, viewerTouchSectionHorizontal,
                    viewerTouchSectionVertical);
        }
        // Reached only through a break; the id is resolved to its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
