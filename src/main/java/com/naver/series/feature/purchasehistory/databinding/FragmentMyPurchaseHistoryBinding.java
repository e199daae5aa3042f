/*
 * Binds the fragment_my_purchase_history layout to an object exposing the purchase list, its title
 * and filter button, a barrier, and an empty-state group made of a nested ConstraintLayout, an
 * image and two text views. The only way to create it is the three-argument inflate, or bind on an
 * existing root. Both check all eight children in a fixed order and stop at the first one missing.
 * The root must be a ConstraintLayout, and the private constructor only stores the references that
 * bind found.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class FragmentMyPurchaseHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyDescription;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyTitle;

    /**
     * layoutEmpty is a second ConstraintLayout found below the root; it is a separate view from
     * rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutEmpty;

    /**
     * A Barrier from the ConstraintLayout library, bound from the id my_purchase_head_barrier.
     */
    @NonNull
    public final Barrier headBarrier;

    @NonNull
    public final Button historyFilter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView purchaseTitle;

    private FragmentMyPurchaseHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyDescription, @NonNull ImageView emptyImage,
            @NonNull TextView emptyTitle, @NonNull ConstraintLayout layoutEmpty,
            @NonNull Barrier headBarrier, @NonNull Button historyFilter,
            @NonNull RecyclerView recyclerView, @NonNull TextView purchaseTitle) {
        this.rootView = rootView;
        this.emptyDescription = emptyDescription;
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.layoutEmpty = layoutEmpty;
        this.headBarrier = headBarrier;
        this.historyFilter = historyFilter;
        this.recyclerView = recyclerView;
        this.purchaseTitle = purchaseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This binding has no single-argument overload, so a caller with no parent passes null and
     * false.
     */
    @NonNull
    public static FragmentMyPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by hand below, so the returned binding's root is the inflated
        // layout and not the parent.
        View root = inflater.inflate(R.layout.fragment_my_purchase_history, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyPurchaseHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in the order of the constructor parameters. id is set before each
        // one, so a break leaves id pointing at the first view that is missing; later views are
        // not searched.
        missingId: {
            id = R.id.empty_description;
            TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescription == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            // From here on, the ids carry a my_purchase_ prefix that the field names drop:
            // my_purchase_head_barrier, my_purchase_history_filter, my_purchase_recyclerview and
            // my_purchase_title.
            id = R.id.my_purchase_head_barrier;
            Barrier headBarrier = ViewBindings.findChildViewById(rootView, id);
            if (headBarrier == null) {
                break missingId;
            }

            id = R.id.my_purchase_history_filter;
            Button historyFilter = ViewBindings.findChildViewById(rootView, id);
            if (historyFilter == null) {
                break missingId;
            }

            id = R.id.my_purchase_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.my_purchase_title;
            TextView purchaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTitle == null) {
                break missingId;
            }

            // ClassCastException is thrown here if the root handed to bind is not a
            // ConstraintLayout, even when every child was found.
            return new FragmentMyPurchaseHistoryBinding((ConstraintLayout) rootView, emptyDescription,
                    emptyImage, emptyTitle, layoutEmpty, headBarrier, historyFilter, recyclerView,
                    purchaseTitle);
        }
        // For example, if empty_image and my_purchase_title are both missing, the search stops at
        // empty_image, so id holds R.id.empty_image and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
