/*
 * Declares the single bindable value of a banner, an AutoPassBannerModel, with a getter and an
 * abstract setter. It also provides static factories that inflate layout
 * recommend_home_auto_pass_banner or attach to an existing view of it. Overloads without a
 * component pass the default component from DataBindingUtil to the deprecated variants, which do
 * the work.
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
import com.naver.series.home.model.AutoPassBannerModel;

public abstract class RecommendHomeAutoPassBannerBinding extends ViewDataBinding {
    /**
     * Read by the subclass in executeBindings; when it is null, the banner receives a null colour
     * and a null image url.
     */
    @Bindable
    protected AutoPassBannerModel mModel;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected RecommendHomeAutoPassBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public AutoPassBannerModel getModel() {
        return mModel;
    }
    /**
     * The implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setModel(@Nullable AutoPassBannerModel model);
    @NonNull
    public static RecommendHomeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendHomeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true; the cast holds because the
        // layout is fixed.
        return (RecommendHomeAutoPassBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_auto_pass_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecommendHomeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendHomeAutoPassBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so no parent layout params apply.
        return (RecommendHomeAutoPassBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_home_auto_pass_banner, null, false, bindingComponent);
    }
    @NonNull
    public static RecommendHomeAutoPassBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendHomeAutoPassBannerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view is the root of this layout.
        return (RecommendHomeAutoPassBannerBinding)bind(bindingComponent, view, R.layout.recommend_home_auto_pass_banner);
    }
}
