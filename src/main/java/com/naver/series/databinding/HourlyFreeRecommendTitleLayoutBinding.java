/*
 * Declares the binding for the hourly-free recommend title layout, exposing its nickname and title
 * text views and a bindable HourlyFreeViewModel. Static inflate and bind methods produce it from
 * hourly_free_recommend_title_layout, and subclasses supply setViewModel, which stores the model
 * that getViewModel reads back.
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

import com.naver.series.R;
import com.naver.series.freebox.hourlyfree.HourlyFreeViewModel;

public abstract class HourlyFreeRecommendTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView title;
    /**
     * Stored by the subclass's setViewModel and returned as is by getViewModel.
     */
    @Bindable
    protected HourlyFreeViewModel mViewModel;

    /**
     * Stores the two views exactly as the subclass extracted them; _localFieldCount is the number
     * of observable sources the subclass tracks.
     */
    protected HourlyFreeRecommendTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nickname
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickname = nickname;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable HourlyFreeViewModel viewModel);
    @Nullable
    public HourlyFreeViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with the default binding component and inflates without a parent.
     */
    @NonNull
    public static HourlyFreeRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreeRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HourlyFreeRecommendTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_recommend_title_layout, null, false, component);
    }

    @NonNull
    public static HourlyFreeRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component, while the others pass
     * DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static HourlyFreeRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HourlyFreeRecommendTitleLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_recommend_title_layout, root, attachToRoot, component);
    }

    /**
     * Binds a view of this layout that already exists rather than inflating a new one.
     */
    public static HourlyFreeRecommendTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourlyFreeRecommendTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HourlyFreeRecommendTitleLayoutBinding)bind(component, view, R.layout.hourly_free_recommend_title_layout);
    }
}
