/*
 * Gives typed access to the item_previews layout and holds one nullable thumbnail string. Static
 * inflate and bind methods create or attach a binding for it. Each overload without a component
 * forwards DataBindingUtil's default component to its deprecated sibling. That sibling calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_previews. The
 * thumbnail is written only through the abstract setThumbnail.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class ItemPreviewsBinding extends ViewDataBinding {

    /**
     * Last value given to setThumbnail; it is null until one is set.
     */
    @Bindable
    protected String mThumbnail;

    protected ItemPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setThumbnail(@Nullable String thumbnail);

    @Nullable
    public String getThumbnail() {
        return mThumbnail;
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is not attached.
     */
    @NonNull
    public static ItemPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_previews.
     */
    public static ItemPreviewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_previews, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPreviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_previews, null, false, component);
    }

    @Deprecated
    public static ItemPreviewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPreviewsBinding) ViewDataBinding.bind(component, view, R.layout.item_previews);
    }
}
