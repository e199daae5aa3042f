/*
 * Binds the activity_my_purchase layout, whose root must be a CoordinatorLayout, to an object
 * exposing a fragment container, a title text and a toolbar. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, and hands it to bind. bind searches the tree for
 * three ids in a fixed order and either returns a complete instance or throws NullPointerException
 * for the first id it cannot find.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.feature.purchasehistory.R;

public final class ActivityMyPurchaseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * This field is looked up under my_purchase_fragment_container, not under an id matching the
     * field name.
     */
    @NonNull
    public final FrameLayout purchaseFragmentContainer;

    @NonNull
    public final TextView titleMyPurchaseHistory;

    /**
     * This field is resolved from toolbar_my_purchase_history, so a layout that only has a view
     * with the plain toolbar id does not satisfy this binding.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityMyPurchaseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout purchaseFragmentContainer,
            @NonNull TextView titleMyPurchaseHistory, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.purchaseFragmentContainer = purchaseFragmentContainer;
        this.titleMyPurchaseHistory = titleMyPurchaseHistory;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives the root no parent layout params and leaves attaching to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand below means bind always receives the
        // layout's own root, never the parent.
        View root = inflater.inflate(R.layout.activity_my_purchase, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it names the view that was not found.
        // For example, a missing title leaves R.id.title_my_purchase_history in id even though the
        // container was found.
        missingId: {
            id = R.id.my_purchase_fragment_container;
            FrameLayout purchaseFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (purchaseFragmentContainer == null) {
                break missingId;
            }

            id = R.id.title_my_purchase_history;
            TextView titleMyPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
            if (titleMyPurchaseHistory == null) {
                break missingId;
            }

            id = R.id.toolbar_my_purchase_history;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityMyPurchaseBinding((CoordinatorLayout) rootView,
                    purchaseFragmentContainer, titleMyPurchaseHistory, toolbar);
        }
        // getResourceName turns the numeric id into its package:id/entry name, for example
        // package:id/toolbar_my_purchase_history, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
