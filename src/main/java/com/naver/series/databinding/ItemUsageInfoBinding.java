/*
 * Declares the views of the item_usage_info layout, including one nested guide message binding
 * exposed as a public field. It also provides the static methods that inflate the layout or bind
 * an existing view of it. Each overload without a component supplies the default one and ends in
 * inflateInternal or the base bind with the same layout id, so the library chooses the concrete
 * subclass.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.naver.series.R;

public abstract class ItemUsageInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentsAval;
    @NonNull
    public final LinearLayout endFooterContainer;
    @NonNull
    public final BindingGuideMessageBinding guideMessageMultiPurchase;
    @NonNull
    public final SwitchMaterial infoTitle;
    /**
     * The constructor only stores the four references; the subclass maps the views to these
     * parameters.
     */
    protected ItemUsageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentsAval,
        LinearLayout endFooterContainer, BindingGuideMessageBinding guideMessageMultiPurchase,
        SwitchMaterial infoTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsAval = contentsAval;
        this.endFooterContainer = endFooterContainer;
        // guideMessageMultiPurchase is itself a binding, not a view, so callers can set data on
        // that include directly.
        this.guideMessageMultiPurchase = guideMessageMultiPurchase;
        this.infoTitle = infoTitle;
    }
    @NonNull
    public static ItemUsageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUsageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUsageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_usage_info, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_usage_info, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemUsageInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_usage_info.
        return (ItemUsageInfoBinding)bind(component, view, R.layout.item_usage_info);
    }
    public static ItemUsageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
