/*
 * Declares the binding for the free serial contents list layout: three views (a more button, a
 * RecyclerView and a title image) and two bindable variables, a presenter and a feature.
 * Subclasses implement the two setters. Every static inflate and bind method ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.recommend_free_serial_contents_list, using
 * the default component when the caller gives none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.recommend.RecommendItemPresenter;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public abstract class RecommendFreeSerialContentsListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RecommendItemPresenter presenter;
    /**
     * The implementation both observes this feature for list updates and passes it to the
     * presenter when the more button is clicked.
     */
    @Bindable
    protected RecommendHomeSectionFeature.FreeSerialContentsListFeature feature;

    /**
     * _localFieldCount tells the base class how many observable variables the subclass tracks; the
     * three views are stored once and never reassigned.
     */
    protected RecommendFreeSerialContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnMore, RecyclerView contentsRecyclerview, ImageView imageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.contentsRecyclerview = contentsRecyclerview;
        this.imageTitle = imageTitle;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind; the getter just
     * returns the stored field, null until set.
     */
    public abstract void setPresenter(@Nullable RecommendItemPresenter presenter);
    @Nullable
    public RecommendItemPresenter getPresenter() {
        return presenter;
    }
    public abstract void setFeature(@Nullable RecommendHomeSectionFeature.FreeSerialContentsListFeature feature);
    @Nullable
    public RecommendHomeSectionFeature.FreeSerialContentsListFeature getFeature() {
        return feature;
    }

    @NonNull
    public static RecommendFreeSerialContentsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendFreeSerialContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params; attachToRoot decides whether the inflated view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendFreeSerialContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for this fixed layout id; the cast assumes that
        // layout yields this binding type.
        return (RecommendFreeSerialContentsListBinding) inflateInternal(inflater, R.layout.recommend_free_serial_contents_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RecommendFreeSerialContentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecommendFreeSerialContentsListBinding) inflateInternal(inflater, R.layout.recommend_free_serial_contents_list, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    public static RecommendFreeSerialContentsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendFreeSerialContentsListBinding bind(@NonNull View view, @Nullable Object component) {
        return (RecommendFreeSerialContentsListBinding) ViewDataBinding.bind(component, view, R.layout.recommend_free_serial_contents_list);
    }
    // views
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final RecyclerView contentsRecyclerview;
    @NonNull
    public final ImageView imageTitle;
}
