/*
 * Declares the binding for the service-pick section of the first-user recommendation flow. It
 * holds three views as public final fields and one bindable FirstUserRecommendData, whose service
 * list feeds the RecyclerView. The abstract setItem is implemented by the subclass, which
 * schedules the rebind. The static inflate and bind factories all target the one service layout
 * resource, and the non-deprecated ones use the default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.model.FirstUserRecommendData;

/**
 * Binding for the first user recommend service pick layout
 */
public abstract class RecommendFirstUserRecommendServiceBinding extends ViewDataBinding {
    /**
     * Views are set once in the constructor from the subclass's bindings array and never change.
     */
    @NonNull
    public final ConstraintLayout layoutRecommendService;
    @NonNull
    public final RecyclerView listService;
    @NonNull
    public final ImageView titleService;

    /**
     * Nullable; only setItem writes it, so the subclass can mark it dirty.
     */
    @Bindable
    protected FirstUserRecommendData item;

    /**
     * Stores the views as passed; the count of tracked observable fields goes to ViewDataBinding.
     */
    protected RecommendFirstUserRecommendServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutRecommendService, RecyclerView listService, ImageView titleService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRecommendService = layoutRecommendService;
        this.listService = listService;
        this.titleService = titleService;
    }

    /**
     * Implementations schedule a rebind rather than updating the list immediately.
     */
    public abstract void setItem(@Nullable FirstUserRecommendData item);

    @Nullable
    public FirstUserRecommendData getItem() {
        return item;
    }

    @NonNull
    public static RecommendFirstUserRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendFirstUserRecommendServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent for layout params, and attachToRoot decides whether the new
        // view is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_service, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_service, null,
            false, component);
    }

    public static RecommendFirstUserRecommendServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFirstUserRecommendServiceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build, and the result is cast to
        // this type.
        return (RecommendFirstUserRecommendServiceBinding)ViewDataBinding.bind(component, view, R.layout.recommend_first_user_recommend_service);
    }
}
