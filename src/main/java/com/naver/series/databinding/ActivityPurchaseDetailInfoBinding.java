/*
 * Declares the typed binding for the activity_purchase_detail_info layout: three public views, a
 * bindable PurchaseHistoryViewModel, and static factories that either inflate the layout or bind
 * an existing view. Each factory without a component argument forwards to its deprecated
 * counterpart with DataBindingUtil's default component. That counterpart delegates to
 * ViewDataBinding and casts the result to this type. Subclasses receive the views through the
 * constructor and must implement setViewModel.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.PurchaseHistoryViewModel;

public abstract class ActivityPurchaseDetailInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout myPurchaseFragmentContainer;
    @NonNull
    public final TextView titleMyPurchaseHistory;
    @NonNull
    public final Toolbar toolbarMyPurchaseHistory;
    @Bindable
    protected PurchaseHistoryViewModel viewModel;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields this binding
     * tracks.
     */
    protected ActivityPurchaseDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout myPurchaseFragmentContainer
        , TextView titleMyPurchaseHistory
        , Toolbar toolbarMyPurchaseHistory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myPurchaseFragmentContainer = myPurchaseFragmentContainer;
        this.titleMyPurchaseHistory = titleMyPurchaseHistory;
        this.toolbarMyPurchaseHistory = toolbarMyPurchaseHistory;
    }
    public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);
    @Nullable
    public PurchaseHistoryViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ActivityPurchaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPurchaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot set to false, so the caller must add the
        // returned root view to a hierarchy.
        return (ActivityPurchaseDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_detail_info, (ViewGroup)null, false, component);
    }
    @NonNull
    public static ActivityPurchaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPurchaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPurchaseDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_detail_info, root, attachToRoot, component);
    }
    public static ActivityPurchaseDetailInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPurchaseDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from the same layout; the cast assumes the returned
        // binding is of this type.
        return (ActivityPurchaseDetailInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_purchase_detail_info);
    }
}
