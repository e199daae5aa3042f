/*
 * Offers typed ways to build or attach a binding for the end_contents_empty_item layout, which has
 * no variables and no named child views. Overloads without a component fetch DataBindingUtil's
 * default component and forward to the overload that takes one. That overload hands this layout id
 * to the ViewDataBinding base and casts the result to this type.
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

public abstract class EndContentsEmptyItemBinding extends ViewDataBinding {

    /**
     * The subclass passes 0 local fields, since nothing in this layout is observed.
     */
    protected EndContentsEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EndContentsEmptyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EndContentsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsEmptyItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from end_contents_empty_item.
        return (EndContentsEmptyItemBinding)bind(component, view, R.layout.end_contents_empty_item);
    }
    @Deprecated
    @NonNull
    public static EndContentsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EndContentsEmptyItemBinding)inflateInternal(inflater, R.layout.end_contents_empty_item, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that carries no
        // parent-derived layout params.
        return (EndContentsEmptyItemBinding)inflateInternal(inflater, R.layout.end_contents_empty_item, null, false, component);
    }
}
