/*
 * Binds one memo list item under a ConstraintLayout root: highlight and memo text views, saved
 * date and percent labels, a divider and a more icon. inflate builds the layout and hands its root
 * to bind. bind requires all six children and throws naming the first it cannot find.
 */
package com.naver.series.feature.viewer.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.viewer.novel.R;

public final class LayoutViewerMemoListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView highlightText;

    /**
     * Typed as plain View, so bind accepts any widget under info_divider without a cast.
     */
    @NonNull
    public final View infoDivider;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView savedDate;

    @NonNull
    public final TextView savedPercent;

    private LayoutViewerMemoListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView highlightText, @NonNull View infoDivider, @NonNull TextView memoText,
            @NonNull ImageView moreIcon, @NonNull TextView savedDate,
            @NonNull TextView savedPercent) {
        this.rootView = rootView;
        this.highlightText = highlightText;
        this.infoDivider = infoDivider;
        this.memoText = memoText;
        this.moreIcon = moreIcon;
        this.savedDate = savedDate;
        this.savedPercent = savedPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewerMemoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from returning parent, so bind gets the item's own root;
        // parent, if given, still provides layout params.
        View root = inflater.inflate(R.layout.layout_viewer_memo_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewerMemoListItemBinding bind(@NonNull View rootView) {
        // Holds each id just before its lookup; e.g. if more_icon is absent, highlight_text,
        // info_divider and memo_text are found first and the message names more_icon.
        int id;
        missingId: {
            id = R.id.highlight_text;
            TextView highlightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highlightText == null) {
                break missingId;
            }

            id = R.id.info_divider;
            // No cast here, so this is the one lookup that cannot throw ClassCastException; only a
            // missing view fails it.
            View infoDivider = ViewBindings.findChildViewById(rootView, id);
            if (infoDivider == null) {
                break missingId;
            }

            id = R.id.memo_text;
            TextView memoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (memoText == null) {
                break missingId;
            }

            id = R.id.more_icon;
            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.saved_date;
            TextView savedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (savedDate == null) {
                break missingId;
            }

            id = R.id.saved_percent;
            TextView savedPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (savedPercent == null) {
                break missingId;
            }

            // Only reached when all six lookups succeed; the root cast throws ClassCastException
            // unless the root is a ConstraintLayout.
            return new LayoutViewerMemoListItemBinding((ConstraintLayout) rootView, highlightText,
                    infoDivider, memoText, moreIcon, savedDate, savedPercent);
        }
        // getResourceName converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
