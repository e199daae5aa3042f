/*
 * Gives typed access to the two text views of the my_purchase_item_payment_method layout. inflate
 * builds the layout and passes its root to bind. bind finds text_view_purchase_method and then
 * title, returning a binding only when both exist and otherwise throwing with the name of the
 * first one missing.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class MyPurchaseItemPaymentMethodBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textViewPurchaseMethod;
    public final TextView title;

    private MyPurchaseItemPaymentMethodBinding(ConstraintLayout rootView, TextView textViewPurchaseMethod, TextView title) {
        this.rootView = rootView;
        this.textViewPurchaseMethod = textViewPurchaseMethod;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MyPurchaseItemPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_purchase_item_payment_method, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout containing both ids; it is cast only after both lookups
     * succeed.
     */
    public static MyPurchaseItemPaymentMethodBinding bind(View rootView) {
        // Holds the id reported on failure; starting it at the first lookup means that case needs
        // no else branch.
        int id = R.id.text_view_purchase_method;
        TextView textViewPurchaseMethod = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view_purchase_method);
        if (textViewPurchaseMethod != null) {
            int titleId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                return new MyPurchaseItemPaymentMethodBinding((ConstraintLayout) rootView, textViewPurchaseMethod, title);
            }
            // Example: text_view_purchase_method is found but title is not, so id switches to
            // titleId and the exception names title.
            id = titleId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
