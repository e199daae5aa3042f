/*
 * Abstract data-binding type for end_contents_volume_count, carrying one EndViewModel variable and
 * no view fields. All static inflate and bind overloads go through ViewDataBinding with this
 * layout id and cast the result to this type. The overloads without a component fill in
 * DataBindingUtil's default component. Setting the view model is left to a subclass; reading it
 * returns mViewModel directly.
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
import com.naver.series.end.EndViewModel;

/**
 * Binding for the end_contents_volume_count layout, included by end_contents_info. Its only variable
 * is the view model.
 */
public abstract class EndContentsVolumeCountBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setter stores a value; getViewModel returns whatever is stored here.
     */
    @Bindable
    protected EndViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged and sets how many observed fields
     * the binding tracks.
     */
    protected EndContentsVolumeCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so a concrete subclass decides how the stored view model reaches the layout.
     */
    public abstract void setViewModel(@Nullable EndViewModel viewModel);

    @Nullable
    public EndViewModel getViewModel() {
        return mViewModel;
    }

    public static EndContentsVolumeCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for the given view.
        return (EndContentsVolumeCountBinding)bind(component, view, R.layout.end_contents_volume_count);
    }

    public static EndContentsVolumeCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndContentsVolumeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates end_contents_volume_count and adds it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<EndContentsVolumeCountBinding>inflateInternal(inflater, R.layout.end_contents_volume_count, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsVolumeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EndContentsVolumeCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<EndContentsVolumeCountBinding>inflateInternal(inflater, R.layout.end_contents_volume_count, null, false, component);
    }

    @NonNull
    public static EndContentsVolumeCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
