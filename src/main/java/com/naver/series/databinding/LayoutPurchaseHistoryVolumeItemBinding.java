/*
 * Declares the binding for a purchase history volume row: two text views and two bindable strings,
 * a display volume name and a rights description. Static bind and inflate helpers cast the
 * ViewDataBinding created for the row layout to this type. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The getters return what the abstract
 * setters last stored, or null before any call.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutPurchaseHistoryVolumeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView volumesRights;
    @NonNull
    public final TextView volumesTitle;
    @Bindable
    protected String mDisplayVolumeName;
    @Bindable
    protected String mRightsDescription;

    /**
     * Stores the views a subclass has located, and passes localFieldCount on to ViewDataBinding
     * unchanged.
     */
    protected LayoutPurchaseHistoryVolumeItemBinding(Object aBindingComponent, View root, int localFieldCount, TextView volumesRights, TextView volumesTitle) {
        super(aBindingComponent, root, localFieldCount);
        this.volumesRights = volumesRights;
        this.volumesTitle = volumesTitle;
    }

    @Deprecated
    public static LayoutPurchaseHistoryVolumeItemBinding bind(@NonNull View view, @Nullable Object aBindingComponent) {
        // The cast assumes the view was inflated from the row layout.
        return (LayoutPurchaseHistoryVolumeItemBinding) ViewDataBinding.bind(aBindingComponent, view, R.layout.layout_purchase_history_volume_item);
    }

    public static LayoutPurchaseHistoryVolumeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object aBindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
        return (LayoutPurchaseHistoryVolumeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_item, root, attachToRoot, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object aBindingComponent) {
        // With no parent, the row gets no layout parameters from a container, and the caller must
        // attach it.
        return (LayoutPurchaseHistoryVolumeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_purchase_history_volume_item, null, false, aBindingComponent);
    }

    @NonNull
    public static LayoutPurchaseHistoryVolumeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable

    public String getDisplayVolumeName() {
        // Null until setDisplayVolumeName has run.
        return mDisplayVolumeName;
    }

    /**
     * A subclass implements this; in the implementation shown, the name ends up as the text of
     * volumesTitle.
     */
    public abstract void setDisplayVolumeName(@Nullable String displayVolumeName);

    @Nullable

    public String getRightsDescription() {
        return mRightsDescription;
    }

    /**
     * In the implementation shown, the description ends up as the text of volumesRights.
     */
    public abstract void setRightsDescription(@Nullable String rightsDescription);
}
