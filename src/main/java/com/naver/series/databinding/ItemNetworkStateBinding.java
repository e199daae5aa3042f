/*
 * Gives typed access to the item_network_state layout, which has no variables or named views.
 * Static inflate and bind methods create or attach a binding for it. Each overload without a
 * component forwards DataBindingUtil's default component to its deprecated sibling. That sibling
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_network_state.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ItemNetworkStateBinding extends ViewDataBinding {

    /**
     * Only passes the component, root and observed field count up, since there are no view fields
     * to store.
     */
    protected ItemNetworkStateBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is not attached.
     */
    @NonNull
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_network_state.
     */
    public static ItemNetworkStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_network_state, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_network_state, null, false,
                component);
    }

    @Deprecated
    public static ItemNetworkStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNetworkStateBinding) ViewDataBinding.bind(component, view, R.layout.item_network_state);
    }
}
