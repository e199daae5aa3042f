/*
 * Declares the binding for one row of the genre list: a bindable genre record and a bindable
 * checked flag, both nullable. No view fields are exposed; the row's views are reached only
 * through bound expressions in the subclass. The abstract setters are implemented by the subclass,
 * which schedules the view refresh. The static factories inflate or bind the single item layout
 * resource.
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
import com.naver.series.recommend.model.GenreInfoData;

/**
 * Binding for the first user recommend genre pick item layout
 */
public abstract class RecommendFirstUserRecommendGenreItemBinding extends ViewDataBinding {

    @Bindable
    protected GenreInfoData genre;

    /**
     * A Boolean rather than a boolean, so callers may pass null; the subclass reads null as
     * unchecked.
     */
    @Bindable
    protected Boolean isChecked;

    /**
     * Only the root and the tracked-field count go to ViewDataBinding; there are no view
     * arguments.
     */
    protected RecommendFirstUserRecommendGenreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setGenre(@Nullable GenreInfoData genre);

    @Nullable
    public GenreInfoData getGenre() {
        return genre;
    }

    /**
     * Implementations record the change and defer the view update to the next binding pass.
     */
    public abstract void setIsChecked(@Nullable Boolean isChecked);

    @Nullable
    public Boolean getIsChecked() {
        return isChecked;
    }

    @NonNull
    public static RecommendFirstUserRecommendGenreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendFirstUserRecommendGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendGenreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_genre_item, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendFirstUserRecommendGenreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_first_user_recommend_genre_item, null,
            false, component);
    }

    public static RecommendFirstUserRecommendGenreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFirstUserRecommendGenreItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding class from the layout id, and the result is
        // cast to this type.
        return (RecommendFirstUserRecommendGenreItemBinding)ViewDataBinding.bind(component, view, R.layout.recommend_first_user_recommend_genre_item);
    }
}
