/*
 * Binds the fragment_purchase_history_volumes layout to an object exposing the volume list and a
 * nested sorting control. inflate creates the tree without attaching it and passes the root to
 * bind. bind finds the RecyclerView, then finds the sorting_view container and hands it to
 * LayoutPurchaseHistoryVolumeSortingViewBinding.bind, so a failure in either layout stops
 * construction with NullPointerException.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class FragmentPurchaseHistoryVolumesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView volumesRecyclerView;

    /**
     * Typed as the sorting view's binding from this package, not as a plain View, so its radio
     * buttons are reached through it.
     */
    @NonNull
    public final LayoutPurchaseHistoryVolumeSortingViewBinding sortingView;

    private FragmentPurchaseHistoryVolumesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView volumesRecyclerView,
            @NonNull LayoutPurchaseHistoryVolumeSortingViewBinding sortingView) {
        this.rootView = rootView;
        this.volumesRecyclerView = volumesRecyclerView;
        this.sortingView = sortingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no single-argument overload; callers without a parent pass null and false.
     */
    @NonNull
    public static FragmentPurchaseHistoryVolumesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_purchase_history_volumes, parent, false);
        // addView is called only when attachToParent is true, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseHistoryVolumesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // volumesRecyclerView is looked up under recyclerview_purchase_volume, an id that does
            // not follow the field name.
            id = R.id.recyclerview_purchase_volume;
            RecyclerView volumesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (volumesRecyclerView == null) {
                break missingId;
            }

            id = R.id.sorting_view;
            View _sortingView = ViewBindings.findChildViewById(rootView, id);
            if (_sortingView == null) {
                break missingId;
            }
            // LayoutPurchaseHistoryVolumeSortingViewBinding.bind can itself throw
            // NullPointerException naming one of the sorting layout's ids, such as
            // radio_group_sort. So a failure here may report an id from the nested layout rather
            // than sorting_view.
            LayoutPurchaseHistoryVolumeSortingViewBinding sortingView = LayoutPurchaseHistoryVolumeSortingViewBinding.bind(_sortingView);

            return new FragmentPurchaseHistoryVolumesBinding((ConstraintLayout) rootView,
                    volumesRecyclerView, sortingView);
        }
        // Reached only for the two ids checked in this method. A missing RecyclerView, for
        // example, gives a message ending in package:id/recyclerview_purchase_volume.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
