/*
 * Declares the RadioGroup field and the HourlyFreeViewModel variable of the
 * hourly_free_service_type_check_layout binding, plus static factories that inflate that layout or
 * bind an already inflated view. Each factory ends in a ViewDataBinding call with that layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public abstract class HourlyFreeServiceTypeCheckLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup serviceTypeLayout;

    /**
     * Written by the subclass's setViewModel; getViewModel returns it and gives null before one is
     * set.
     */
    @Bindable
    protected HourlyFreeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
     */
    protected HourlyFreeServiceTypeCheckLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RadioGroup serviceTypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serviceTypeLayout = serviceTypeLayout;
    }

    /**
     * Subclasses store the model and schedule a rebind so the radio state follows it.
     */
    public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);

    @Nullable
    public HourlyFreeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HourlyFreeServiceTypeCheckLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreeServiceTypeCheckLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.hourly_free_service_type_check_layout,
                root,
                attachToRoot,
                component);
    }

    @NonNull
    public static HourlyFreeServiceTypeCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreeServiceTypeCheckLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.hourly_free_service_type_check_layout,
                null,
                false,
                component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HourlyFreeServiceTypeCheckLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourlyFreeServiceTypeCheckLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return ViewDataBinding.bind(component, view,
                R.layout.hourly_free_service_type_check_layout);
    }
}
