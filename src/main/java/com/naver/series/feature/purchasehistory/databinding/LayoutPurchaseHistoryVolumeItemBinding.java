/*
 * Binds the layout_purchase_history_volume_item layout, a ConstraintLayout root with a title text
 * and a rights text, to an object holding both. inflate creates the tree without attaching it and
 * delegates to bind. bind checks both ids and throws NullPointerException naming the first one
 * missing.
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

public final class LayoutPurchaseHistoryVolumeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * volumesRights and volumesTitle are the only two children this binding requires.
     */
    @NonNull
    public final TextView volumesRights;

    @NonNull
    public final TextView volumesTitle;

    private LayoutPurchaseHistoryVolumeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView volumesRights, @NonNull TextView volumesTitle) {
        this.rootView = rootView;
        this.volumesRights = volumesRights;
        this.volumesTitle = volumesTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives root the parent's layout params
        // while leaving it detached, unless attachToParent asks for addView below.
        View root = inflater.inflate(R.layout.layout_purchase_history_volume_item, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding bind(@NonNull View rootView) {
        int id;
        // volumes_rights is searched first, so when both views are missing the message names
        // volumes_rights.
        missingId: {
            id = R.id.volumes_rights;
            TextView volumesRights = ViewBindings.findChildViewById(rootView, id);
            if (volumesRights == null) {
                break missingId;
            }

            id = R.id.volumes_title;
            TextView volumesTitle = ViewBindings.findChildViewById(rootView, id);
            if (volumesTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new LayoutPurchaseHistoryVolumeItemBinding((ConstraintLayout) rootView,
                    volumesRights, volumesTitle);
        }
        // With only volumes_title missing, id holds R.id.volumes_title and the message ends in
        // package:id/volumes_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
