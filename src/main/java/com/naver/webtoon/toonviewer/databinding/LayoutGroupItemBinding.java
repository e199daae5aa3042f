/*
 * Binds the group item layout to typed fields. inflate creates the layout without attaching it,
 * adds it to parent on request, then calls bind. bind looks up five required child views by ID and
 * fails with the resource name of the first one missing. The root must be a GroupScalableLayout;
 * it is stored both as the private root and as the public scalableLayout field, so both refer to
 * one view.
 */
package com.naver.webtoon.toonviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.naver.webtoon.toonviewer.internal.transition.curl.layout.CurlConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.webtoon.toonviewer.R;
import com.naver.webtoon.toonviewer.internal.widget.GroupScalableLayout;

public final class LayoutGroupItemBinding implements ViewBinding {
    public final Guideline centerLine;
    public final CurlConstraintLayout contentView;
    public final ConstraintLayout fullItem;
    public final ConstraintLayout leftItem;
    private final GroupScalableLayout rootView;
    public final ConstraintLayout rightItem;
    public final GroupScalableLayout scalableLayout;

    @Override
    public GroupScalableLayout getRoot() {
        return this.rootView;
    }

    private LayoutGroupItemBinding(GroupScalableLayout rootView, Guideline centerLine, CurlConstraintLayout contentView, ConstraintLayout fullItem, ConstraintLayout leftItem, ConstraintLayout rightItem, GroupScalableLayout scalableLayout) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.contentView = contentView;
        this.fullItem = fullItem;
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.scalableLayout = scalableLayout;
    }

    /**
     * Inflating unattached and adding by hand means bind always receives the layout's own root,
     * not the parent; parent must be non-null when attachToParent is true.
     */
    public static LayoutGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutGroupItemBinding bind(View rootView) {
        String missingId;
        // id always holds the view being searched for, so after a failed lookup it names the
        // missing one; for example, if left_item is absent, id is R.id.left_item and the exception
        // reports that name.
        int id = R.id.center_line;
        Guideline centerLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (centerLine != null) {
            id = R.id.content_view;
            CurlConstraintLayout contentView = (CurlConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.full_item;
                ConstraintLayout fullItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (fullItem != null) {
                    id = R.id.left_item;
                    ConstraintLayout leftItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (leftItem != null) {
                        id = R.id.right_item;
                        ConstraintLayout rightItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (rightItem != null) {
                            // A root of any other type throws ClassCastException here instead of
                            // the missing-view error.
                            GroupScalableLayout root = (GroupScalableLayout) rootView;
                            GroupScalableLayout groupScalableLayout = root;
                            return new LayoutGroupItemBinding(root, centerLine, contentView, fullItem, leftItem, rightItem, groupScalableLayout);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID into a
        // readable resource name for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
