/*
 * Binds the activity_detail_multi_purchase_refund_info layout, whose root must be a
 * ConstraintLayout, to an object exposing its toolbar and the refund section it includes. Both
 * inflate overloads inflate the layout without attaching it and then call bind. bind finds each
 * required child, wraps the included section in LayoutMultiPurchaseRefundBinding, and throws
 * NullPointerException naming the first child it cannot find.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.LayoutMultiPurchaseRefundBinding;
import com.naver.series.feature.purchasehistory.R;

public final class ActivityDetailMultiPurchaseRefundInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name cancelInfo differs from the layout id layout_cancel_info that bind searches
     * for, so renaming one does not rename the other.
     */
    @NonNull
    public final LayoutMultiPurchaseRefundBinding cancelInfo;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDetailMultiPurchaseRefundInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutMultiPurchaseRefundBinding cancelInfo,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cancelInfo = cancelInfo;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailMultiPurchaseRefundInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false, so the returned root is the layout's own
        // ConstraintLayout even when a parent is given; the parent supplies only layout params
        // here.
        View root = inflater.inflate(R.layout.activity_detail_multi_purchase_refund_info, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailMultiPurchaseRefundInfoBinding bind(@NonNull View rootView) {
        int id;
        // Only two views are required here. layout_cancel_info is checked before toolbar, so it is
        // the id reported when both are missing.
        missingId: {
            id = R.id.layout_cancel_info;
            View layoutCancelInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutCancelInfo == null) {
                break missingId;
            }
            // The wrapping happens before the toolbar check, so a missing toolbar still throws
            // after the refund section has been bound, and that binding is then discarded.
            LayoutMultiPurchaseRefundBinding cancelInfo = LayoutMultiPurchaseRefundBinding.bind(layoutCancelInfo);

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityDetailMultiPurchaseRefundInfoBinding((ConstraintLayout) rootView,
                    cancelInfo, toolbar);
        }
        // For example, with the toolbar missing, id holds R.id.toolbar and the message reads
        // "Missing required view with ID: " followed by its resource name, such as
        // package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
