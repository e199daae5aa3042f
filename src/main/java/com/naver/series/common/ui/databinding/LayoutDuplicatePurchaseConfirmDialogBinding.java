/*
 * Gives typed access to the duplicate purchase confirmation dialog: a header, a title, positive
 * and negative text buttons, and two dividers. inflate creates the tree and calls bind. bind finds
 * the six children by id in the order written and either returns a binding or throws a
 * NullPointerException naming the first missing one.
 */
package com.naver.series.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.common.ui.R;

public final class LayoutDuplicatePurchaseConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final View dividerCenter;

    @NonNull
    public final ConstraintLayout purchaseHeader;

    @NonNull
    public final TextView textviewNegative;

    @NonNull
    public final TextView textviewPositive;

    @NonNull
    public final TextView textviewTitle;

    /**
     * Reached only from bind, after all six lookups succeed, so every public field is non-null.
     */
    private LayoutDuplicatePurchaseConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull View dividerCenter, @NonNull ConstraintLayout purchaseHeader, @NonNull TextView textviewNegative,
            @NonNull TextView textviewPositive, @NonNull TextView textviewTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerCenter = dividerCenter;
        this.purchaseHeader = purchaseHeader;
        this.textviewNegative = textviewNegative;
        this.textviewPositive = textviewPositive;
        this.textviewTitle = textviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDuplicatePurchaseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToRoot stays false and the root
        // is added below only when attachToParent is true. If that flag is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_duplicate_purchase_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDuplicatePurchaseConfirmDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it still holds the id that returned null.
        int id;
        // A null result breaks out of this labeled block, skipping the constructor and reaching
        // the exception code.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_center;
            View dividerCenter = ViewBindings.findChildViewById(rootView, id);
            if (dividerCenter == null) {
                break missingId;
            }

            id = R.id.purchase_header;
            ConstraintLayout purchaseHeader = ViewBindings.findChildViewById(rootView, id);
            if (purchaseHeader == null) {
                break missingId;
            }

            id = R.id.textview_negative;
            TextView textviewNegative = ViewBindings.findChildViewById(rootView, id);
            if (textviewNegative == null) {
                break missingId;
            }

            id = R.id.textview_positive;
            TextView textviewPositive = ViewBindings.findChildViewById(rootView, id);
            if (textviewPositive == null) {
                break missingId;
            }

            id = R.id.textview_title;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout with a different top element
            // type throws ClassCastException here.
            return new LayoutDuplicatePurchaseConfirmDialogBinding((ConstraintLayout) rootView, divider, dividerCenter,
                    purchaseHeader, textviewNegative, textviewPositive, textviewTitle);
        }
        // textview_title is checked last, so its absence is reported only when the other five
        // views exist; the message then ends with package:id/textview_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
