/*
 * Declares the view fields of the item_terminated_usage_info layout and the static entry points
 * that inflate that layout or attach to an existing view of it. Every inflate overload ends in
 * inflateInternal with the same layout id and fills in the default binding component when none is
 * passed. The concrete subclass supplies the actual view lookup.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.naver.series.R;

public abstract class ItemTerminatedUsageInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout endFooterContainer;
    @NonNull
    public final SwitchMaterial infoTitle;
    /**
     * The local field count tells the base class how many observable fields a subclass tracks, and
     * the two views are kept as final public fields.
     */
    protected ItemTerminatedUsageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout endFooterContainer,
        SwitchMaterial infoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endFooterContainer = endFooterContainer;
        this.infoTitle = infoTitle;
    }
    @NonNull
    public static ItemTerminatedUsageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTerminatedUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTerminatedUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_terminated_usage_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemTerminatedUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_terminated_usage_info, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemTerminatedUsageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_terminated_usage_info, and the layout
        // id is passed so the library can pick the matching subclass.
        return (ItemTerminatedUsageInfoBinding)bind(component, view, R.layout.item_terminated_usage_info);
    }
    public static ItemTerminatedUsageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
