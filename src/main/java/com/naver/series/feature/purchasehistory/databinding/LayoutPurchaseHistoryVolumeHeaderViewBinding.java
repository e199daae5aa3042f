/*
 * Binds the layout_purchase_history_volume_header_view layout to an object exposing a nested title
 * container and three text views for the purchase detail, the volume count and the volume title.
 * It can be created only through the three-argument inflate or through bind on an existing
 * ConstraintLayout root. bind searches the four ids in order and throws NullPointerException
 * naming the first one absent. No state is kept beyond the view references.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class LayoutPurchaseHistoryVolumeHeaderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * titleLayout is a ConstraintLayout nested under the root and found through the id
     * layout_title; it is not the root itself.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView purchaseDetail;

    @NonNull
    public final TextView volumesCount;

    /**
     * The id volumes_title is also bound by LayoutPurchaseHistoryVolumeItemBinding. Each bind
     * searches only under the root it is given, so the two lookups stay separate.
     */
    @NonNull
    public final TextView volumesTitle;

    private LayoutPurchaseHistoryVolumeHeaderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout titleLayout, @NonNull TextView purchaseDetail,
            @NonNull TextView volumesCount, @NonNull TextView volumesTitle) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.purchaseDetail = purchaseDetail;
        this.volumesCount = volumesCount;
        this.volumesTitle = volumesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself, so bind always receives the
        // header's own root, whatever parent is given.
        View root = inflater.inflate(R.layout.layout_purchase_history_volume_header_view, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so after a break it names the missing view. Because
        // the order is fixed, the earliest missing view in this order is the one reported.
        missingId: {
            id = R.id.layout_title;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.purchase_detail;
            TextView purchaseDetail = ViewBindings.findChildViewById(rootView, id);
            if (purchaseDetail == null) {
                break missingId;
            }

            id = R.id.volumes_count;
            TextView volumesCount = ViewBindings.findChildViewById(rootView, id);
            if (volumesCount == null) {
                break missingId;
            }

            id = R.id.volumes_title;
            TextView volumesTitle = ViewBindings.findChildViewById(rootView, id);
            if (volumesTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all four children were found.
            return new LayoutPurchaseHistoryVolumeHeaderViewBinding((ConstraintLayout) rootView,
                    titleLayout, purchaseDetail, volumesCount, volumesTitle);
        }
        // For example, a header without volumes_count but with layout_title and purchase_detail
        // produces a message ending in package:id/volumes_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
