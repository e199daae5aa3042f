/*
 * Declares the binding for the purchase history volume sorting view: two radio buttons, sortFirst
 * and sortLast, and one bindable presenter of type
 * PurchaseHistoryVolumesFragment.SortingPresenter. Static bind and inflate helpers return the
 * ViewDataBinding created for the sorting layout, cast to this type. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The presenter getter returns
 * whatever the abstract setPresenter last stored, or null before it is called.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment;

public abstract class LayoutPurchaseHistoryVolumeSortingViewBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton sortFirst;
    @NonNull
    public final RadioButton sortLast;
    /**
     * Holds the presenter last passed to setPresenter, or null before the first call.
     */
    @Bindable
    protected PurchaseHistoryVolumesFragment.SortingPresenter mPresenter;

    /**
     * Stores the two radio buttons a subclass has located, and passes localFieldCount on to
     * ViewDataBinding unchanged.
     */
    protected LayoutPurchaseHistoryVolumeSortingViewBinding(Object aBindingComponent, View root, int localFieldCount, RadioButton sortFirst, RadioButton sortLast) {
        super(aBindingComponent, root, localFieldCount);
        this.sortFirst = sortFirst;
        this.sortLast = sortLast;
    }

    @Deprecated
    public static LayoutPurchaseHistoryVolumeSortingViewBinding bind(@NonNull View view, @Nullable Object aBindingComponent) {
        // The cast assumes the view was inflated from the sorting layout.
        return (LayoutPurchaseHistoryVolumeSortingViewBinding) ViewDataBinding.bind(aBindingComponent, view, R.layout.layout_purchase_history_volume_sorting_view);
    }

    public static LayoutPurchaseHistoryVolumeSortingViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeSortingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object aBindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, following LayoutInflater.
        return (LayoutPurchaseHistoryVolumeSortingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_sorting_view, root, attachToRoot, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeSortingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeSortingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object aBindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the binding's root to
        // a hierarchy itself.
        return (LayoutPurchaseHistoryVolumeSortingViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_sorting_view, null, false, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeSortingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable

    public PurchaseHistoryVolumesFragment.SortingPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Abstract, so each concrete subclass decides how storing a presenter affects the layout.
     */
    public abstract void setPresenter(@Nullable PurchaseHistoryVolumesFragment.SortingPresenter presenter);
}
