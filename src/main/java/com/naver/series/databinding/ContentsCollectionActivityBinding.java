/*
 * Declares the typed handle for the contents_collection_activity layout. It exposes the toolbar,
 * its title TextView and the RecyclerView, plus the binding of an included network error cover
 * layout. The layout declares no bindable variables, so the class only offers view fields and
 * static inflate and bind methods. ContentsCollectionActivityBindingImpl supplies the view lookup
 * and forwards refreshes to the nested binding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class ContentsCollectionActivityBinding extends ViewDataBinding {
    /**
     * This is the included layout's own binding, not a View. Its root view sits inside this
     * activity's hierarchy, and the implementing class registers it as a child binding.
     */
    @NonNull
    public final NetworkErrorCoverBinding layoutNetworkError;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView titleToolbar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The implementing class passes a local field count of 1, which reserves observation slot 0
     * for layoutNetworkError.
     */
    protected ContentsCollectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                NetworkErrorCoverBinding layoutNetworkError,
                                                RecyclerView recyclerview, TextView titleToolbar,
                                                Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNetworkError = layoutNetworkError;
        this.recyclerview = recyclerview;
        this.titleToolbar = titleToolbar;
        this.toolbar = toolbar;
    }

    /**
     * Delegates with the default binding component to the overload that inflates
     * R.layout.contents_collection_activity.
     */
    @NonNull
    public static ContentsCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ContentsCollectionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_collection_activity, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds to an existing view of this layout. The cast requires the view to have been inflated
     * from contents_collection_activity.
     */
    public static ContentsCollectionActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsCollectionActivityBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ContentsCollectionActivityBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.contents_collection_activity);
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the root view
     * goes.
     */
    @NonNull
    public static ContentsCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ContentsCollectionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contents_collection_activity, null, false, _bindingComponent);
    }
}
