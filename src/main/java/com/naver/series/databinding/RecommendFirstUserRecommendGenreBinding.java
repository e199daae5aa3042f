/*
 * Declares the view handle for the first-user recommendation genre-pick layout. It holds the
 * layout's id-bearing views as public final fields, plus two bindable values: a genre count and a
 * service type. The subclass implements their setters, so each change reaches the views. Instances
 * come from the static inflate and bind factories, which all resolve to the one layout resource
 * through ViewDataBinding. The non-deprecated overloads fill in DataBindingUtil's default
 * component.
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
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.domain.model.badge.ServiceType;

/**
 * Binding for the first user recommend genre pick layout
 */
public abstract class RecommendFirstUserRecommendGenreBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor, from the subclass's bindings array, and is
     * never reassigned.
     */
    @NonNull
    public final ConstraintLayout buttonShowRecommend;
    @NonNull
    public final ConstraintLayout buttonShowRecommendActivated;
    @NonNull
    public final RoundConstraintLayout layoutRecommendGenre;
    @NonNull
    public final RecyclerView listGenre;
    @NonNull
    public final ImageView titleGenre;

    /**
     * Null is allowed. getCount reads it, and only the abstract setCount writes it, so the
     * subclass can flag a rebind on every change.
     */
    @Bindable
    protected Integer count;

    /**
     * Same pattern as count: nullable, and written only through the abstract setServiceType.
     */
    @Bindable
    protected ServiceType serviceType;

    /**
     * The view arguments are stored as given. _localFieldCount goes to ViewDataBinding for
     * tracking observable fields.
     */
    protected RecommendFirstUserRecommendGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout buttonShowRecommend, ConstraintLayout buttonShowRecommendActivated,
        RoundConstraintLayout layoutRecommendGenre, RecyclerView listGenre, ImageView titleGenre) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonShowRecommend = buttonShowRecommend;
        this.buttonShowRecommendActivated = buttonShowRecommendActivated;
        this.layoutRecommendGenre = layoutRecommendGenre;
        this.listGenre = listGenre;
        this.titleGenre = titleGenre;
    }

    /**
     * Implementations store the value and schedule a rebind, so the views update on the next
     * binding pass rather than inside this call.
     */
    public abstract void setCount(@Nullable Integer count);

    @Nullable
    public Integer getCount() {
        return count;
    }

    public abstract void setServiceType(@Nullable ServiceType serviceType);

    @Nullable
    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * Delegates to the four-argument overload with the default component, so callers need no
     * component of their own.
     */
    @NonNull
    public static RecommendFirstUserRecommendGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendFirstUserRecommendGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent for layout params, and attachToRoot decides whether the
        // inflated view is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_genre, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendGenreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed and nothing is attached, so the root view gets no parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_genre, null,
            false, component);
    }

    /**
     * For a view already inflated from this layout; uses the default component.
     */
    public static RecommendFirstUserRecommendGenreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFirstUserRecommendGenreBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind picks the binding class from the layout id, and the result is cast
        // to this type.
        return (RecommendFirstUserRecommendGenreBinding)ViewDataBinding.bind(component, view, R.layout.recommend_first_user_recommend_genre);
    }
}
