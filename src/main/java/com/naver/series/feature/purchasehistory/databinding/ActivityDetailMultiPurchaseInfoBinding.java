/*
 * Wraps the view tree of the activity_detail_multi_purchase_info layout in an object whose final
 * fields point at the payment method group, the payment method title, the toolbar and an included
 * basic-info section. Callers either use one of the two inflate overloads or pass an existing root
 * to bind. Both paths end in bind, which looks up every required child and builds the instance
 * through the private constructor. Once built, the instance holds no other state and simply keeps
 * references into the view tree it was given.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.databinding.MyPurchaseCommonBasicInfoBinding;
import com.naver.series.feature.purchasehistory.R;

public final class ActivityDetailMultiPurchaseInfoBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout paymentMethodGroup;

    /**
     * Holds a binding for the included section rather than a plain view, so that section's own
     * children are reached through this object's fields.
     */
    @NonNull
    public final MyPurchaseCommonBasicInfoBinding purchaseBasicInfo;

    @NonNull
    public final TextView titlePaymentMethod;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDetailMultiPurchaseInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout paymentMethodGroup,
            @NonNull MyPurchaseCommonBasicInfoBinding purchaseBasicInfo,
            @NonNull TextView titlePaymentMethod, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.paymentMethodGroup = paymentMethodGroup;
        this.purchaseBasicInfo = purchaseBasicInfo;
        this.titlePaymentMethod = titlePaymentMethod;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is not
        // attached anywhere; the caller must add it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailMultiPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, even when attachToParent is true. The parent is used only
        // to build layout params, and attaching by hand below keeps root as the view that bind
        // receives. LayoutInflater would return the parent instead if it did the attaching itself.
        View root = inflater.inflate(R.layout.activity_detail_multi_purchase_info, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailMultiPurchaseInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this labeled block
        // leaves id naming the first required view that was not found. The checks run in field
        // order, so when several views are missing only the first one is reported.
        missingId: {
            id = R.id.payment_method_group;
            LinearLayout paymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodGroup == null) {
                break missingId;
            }

            id = R.id.purchase_basic_info;
            View _purchaseBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (_purchaseBasicInfo == null) {
                break missingId;
            }
            // The found view becomes the root passed to MyPurchaseCommonBasicInfoBinding.bind, and
            // the wrapper it returns is stored instead of the raw view.
            MyPurchaseCommonBasicInfoBinding purchaseBasicInfo = MyPurchaseCommonBasicInfoBinding.bind(_purchaseBasicInfo);

            id = R.id.title_payment_method;
            TextView titlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (titlePaymentMethod == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, for example a child view passed by mistake.
            return new ActivityDetailMultiPurchaseInfoBinding((ConstraintLayout) rootView,
                    paymentMethodGroup, purchaseBasicInfo, titlePaymentMethod, toolbar);
        }
        // For example, if purchase_basic_info is absent, id still holds R.id.purchase_basic_info,
        // and the message ends with its full resource name in the form
        // package:id/purchase_basic_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
