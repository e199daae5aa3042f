/*
 * Declares the binding for a popular-bundle layout: a title TextView, a RecyclerView and a
 * bindable BundleRecommendResult model whose setter is left to a subclass. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.end_contents_bundle_popular_layout. The overloads without a component argument supply
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.end.model.BundleRecommendResult;

@SuppressWarnings("unchecked")
public abstract class EndContentsBundlePopularLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView popularTitle;
    @NonNull
    public final RecyclerView recyclerview;
    /**
     * Held for subclasses. getModel returns it, and setModel in the subclass assigns it and
     * requests a rebind.
     */
    @Bindable
    protected BundleRecommendResult mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses, and it is handed
     * straight to ViewDataBinding.
     */
    protected EndContentsBundlePopularLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView popularTitle
        , RecyclerView recyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popularTitle = popularTitle;
        this.recyclerview = recyclerview;
    }
    /**
     * Implementations store the model and schedule a rebind. A null model is accepted.
     */
    public abstract void setModel(@Nullable com.naver.series.end.model.BundleRecommendResult Model);
    @Nullable
    public com.naver.series.end.model.BundleRecommendResult getModel() {
        return mModel;
    }
    /**
     * With attachToRoot false, the root is used only for layout parameters and the view is
     * returned unattached.
     */
    @NonNull
    public static EndContentsBundlePopularLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EndContentsBundlePopularLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes a null parent and attachToRoot false, so the inflated view is not attached anywhere.
     */
    @Deprecated
    @NonNull
    public static EndContentsBundlePopularLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<EndContentsBundlePopularLayoutBinding>inflateInternal(inflater, R.layout.end_contents_bundle_popular_layout, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static EndContentsBundlePopularLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<EndContentsBundlePopularLayoutBinding>inflateInternal(inflater, R.layout.end_contents_bundle_popular_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static EndContentsBundlePopularLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsBundlePopularLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EndContentsBundlePopularLayoutBinding)bind(bindingComponent, view, R.layout.end_contents_bundle_popular_layout);
    }
}
