/*
 * Wraps the my_purchase_history_item_more layout, whose root is the only bound view, so layout and
 * getRoot refer to the same ConstraintLayout. inflate builds the view tree and hands it to bind,
 * which needs no child lookups.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.series.feature.purchasehistory.R;

public final class MyPurchaseHistoryItemMoreBinding implements ViewBinding {
    public final ConstraintLayout layout;
    private final ConstraintLayout rootView;

    private MyPurchaseHistoryItemMoreBinding(ConstraintLayout rootView, ConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MyPurchaseHistoryItemMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_purchase_history_item_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyPurchaseHistoryItemMoreBinding bind(View rootView) {
        if (rootView != null) {
            // The same view fills both fields; the cast throws ClassCastException if rootView is
            // not a ConstraintLayout.
            return new MyPurchaseHistoryItemMoreBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
        }
        // A null root is the only failure bind checks for.
        throw new NullPointerException("rootView");
    }
}
