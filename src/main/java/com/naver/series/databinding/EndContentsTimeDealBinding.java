/*
 * Declares the typed view holder for the end_contents_time_deal layout, exposing four TextViews
 * and one ImageView along with a single bindable EndViewModel. Instances come from bind on an
 * inflated view or from the inflate overloads. The overloads without a component argument use
 * DataBindingUtil's default component. setViewModel is abstract; the implementing subclass stores
 * the model, observes its contents and fills the exposed views from them.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;

/**
 * Holds the found views as final public fields, so callers can reach them without findViewById.
 */
public abstract class EndContentsTimeDealBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentsInfoEndDot;
    @NonNull
    public final TextView contentsInfoFreeVolumes;
    @NonNull
    public final TextView contentsInfoTerminate;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView totalVolumes;
    @Bindable
    protected EndViewModel mviewModel;

    /**
     * The subclass supplies the views in parameter order, so swapping two arguments of the same
     * type would bind the wrong view without any error.
     */
    protected EndContentsTimeDealBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentsInfoEndDot, TextView contentsInfoFreeVolumes, TextView contentsInfoTerminate, ImageView icon, TextView totalVolumes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsInfoEndDot = contentsInfoEndDot;
        this.contentsInfoFreeVolumes = contentsInfoFreeVolumes;
        this.contentsInfoTerminate = contentsInfoTerminate;
        this.icon = icon;
        this.totalVolumes = totalVolumes;
    }

    @Deprecated
    public static EndContentsTimeDealBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout resource is tied to this binding type; the component
        // may be null.
        return (EndContentsTimeDealBinding)bind(component, view, R.layout.end_contents_time_deal);
    }

    public static EndContentsTimeDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsTimeDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as they do in LayoutInflater.inflate.
        return (EndContentsTimeDealBinding)inflateInternal(inflater, R.layout.end_contents_time_deal, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsTimeDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsTimeDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (EndContentsTimeDealBinding)inflateInternal(inflater, R.layout.end_contents_time_deal, null, false, component);
    }

    @NonNull
    public static EndContentsTimeDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the implementation can mark its dirty bit and re-register its contents
     * observation after storing the model.
     */
    public abstract void setViewModel(@Nullable EndViewModel viewModel);

    @Nullable
    public EndViewModel getViewModel() {
        // Returns the stored model even before the views have been refreshed with it.
        return this.mviewModel;
    }
}
