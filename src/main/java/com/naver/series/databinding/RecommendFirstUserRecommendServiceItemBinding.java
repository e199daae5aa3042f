/*
 * Declares the binding for one service row, exposing two TextView fields and a bindable
 * ServiceData value. Only the abstract setService can change that value, which lets an
 * implementing subclass react to each assignment. The static inflate and bind factories resolve to
 * the service item layout resource through ViewDataBinding.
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
import com.naver.series.recommend.model.ServiceData;

/**
 * Binding for the first user recommend service pick item layout
 */
public abstract class RecommendFirstUserRecommendServiceItemBinding extends ViewDataBinding {
    /**
     * Both text views are fixed at construction and never reassigned.
     */
    @NonNull
    public final TextView genreName1;
    @NonNull
    public final TextView genreName2;

    /**
     * Nullable; getService returns it as last set.
     */
    @Bindable
    protected ServiceData service;

    /**
     * Stores the two views as given; the tracked-field count goes to ViewDataBinding.
     */
    protected RecommendFirstUserRecommendServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView genreName1, TextView genreName2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreName1 = genreName1;
        this.genreName2 = genreName2;
    }

    /**
     * Implementers store the value and arrange the view update.
     */
    public abstract void setService(@Nullable ServiceData service);

    @Nullable
    public ServiceData getService() {
        return service;
    }

    @NonNull
    public static RecommendFirstUserRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendFirstUserRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent for layout params, and attachToRoot decides whether the view is
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_service_item, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_service_item, null,
            false, component);
    }

    public static RecommendFirstUserRecommendServiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFirstUserRecommendServiceItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type from whatever ViewDataBinding.bind builds for the layout
        // id.
        return (RecommendFirstUserRecommendServiceItemBinding)ViewDataBinding.bind(component, view, R.layout.recommend_first_user_recommend_service_item);
    }
}
