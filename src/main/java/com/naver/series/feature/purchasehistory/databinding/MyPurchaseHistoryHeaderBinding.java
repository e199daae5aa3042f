/*
 * Binds the my_purchase_history_header layout to an object exposing a guideline, a row divider, a
 * column title and a content layout that is the root itself. inflate creates the tree without
 * attaching it and delegates to bind. bind checks the guideline, then casts the root for
 * contentLayout, then checks the divider and the title. It throws NullPointerException naming the
 * first id it cannot find.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class MyPurchaseHistoryHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline from the ConstraintLayout library, bound from the id guideline_cell rather than
     * from a name matching the field.
     */
    @NonNull
    public final Guideline cellGuideline;

    /**
     * This is the same object that getRoot returns, so changes made through either reference
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * rowDivider is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View rowDivider;

    @NonNull
    public final TextView titleColumnHistory;

    private MyPurchaseHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline cellGuideline, @NonNull ConstraintLayout contentLayout,
            @NonNull View rowDivider, @NonNull TextView titleColumnHistory) {
        this.rootView = rootView;
        this.cellGuideline = cellGuideline;
        this.contentLayout = contentLayout;
        this.rowDivider = rowDivider;
        this.titleColumnHistory = titleColumnHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPurchaseHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below by hand, so bind always receives the header's own root.
        View root = inflater.inflate(R.layout.my_purchase_history_header, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPurchaseHistoryHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current search, so a break leaves the failed id in it. The order is
        // guideline_cell, row_divider, then title_column_history.
        missingId: {
            id = R.id.guideline_cell;
            Guideline cellGuideline = ViewBindings.findChildViewById(rootView, id);
            if (cellGuideline == null) {
                break missingId;
            }

            // The root view itself doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.row_divider;
            View rowDivider = ViewBindings.findChildViewById(rootView, id);
            if (rowDivider == null) {
                break missingId;
            }

            id = R.id.title_column_history;
            TextView titleColumnHistory = ViewBindings.findChildViewById(rootView, id);
            if (titleColumnHistory == null) {
                break missingId;
            }

            // Both this cast and the earlier one for contentLayout throw ClassCastException if the
            // root is not a ConstraintLayout. The earlier one runs right after the guideline
            // check, before rowDivider and titleColumnHistory are searched.
            return new MyPurchaseHistoryHeaderBinding((ConstraintLayout) rootView, cellGuideline,
                    contentLayout, rowDivider, titleColumnHistory);
        }
        // For example, a header without row_divider gives a message ending in
        // package:id/row_divider, and title_column_history is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
