/*
 * Declares the typed view fields and the bindable feature for the recommend_airs_item_to_item_list
 * layout. Static helpers inflate that layout, or bind an existing view, and return the concrete
 * binding. Subclasses receive the views through the constructor and implement setFeature to store
 * the feature and schedule view updates.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.recommend.ui.RecommendHomeSectionFeature;

public abstract class RecommendAirsItemToItemListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnOption;

    @NonNull
    public final ImageView btnOptionClose;

    /**
     * Marked nullable, unlike the other view fields, so callers must check it before use.
     */
    @Nullable
    public final ConstraintLayout containerRecyclerview;

    @NonNull
    public final RecyclerView contentsRecyclerview;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final ConstraintLayout sectionRefresh;

    @NonNull
    public final ConstraintLayout sectionTitle;

    @NonNull
    public final HighlightTextView textviewRefresh;

    @NonNull
    public final TextView textviewRefreshPage1;

    @NonNull
    public final TextView textviewRefreshPage2;

    @NonNull
    public final TextView titleDescription;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the current feature; getFeature reads it and the subclass setFeature writes it.
     */
    @Bindable
    protected RecommendHomeSectionFeature.AirsItemToItemListV2Feature mFeature;

    protected RecommendAirsItemToItemListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton btnOption,
            ImageView btnOptionClose, ConstraintLayout containerRecyclerview, RecyclerView contentsRecyclerview,
            View dividerLine, ConstraintLayout sectionRefresh, ConstraintLayout sectionTitle,
            HighlightTextView textviewRefresh, TextView textviewRefreshPage1, TextView textviewRefreshPage2,
            TextView titleDescription, TextView titleText) {
        // localFieldCount sizes the table of observed objects that the subclass fills through
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.btnOption = btnOption;
        this.btnOptionClose = btnOptionClose;
        this.containerRecyclerview = containerRecyclerview;
        this.contentsRecyclerview = contentsRecyclerview;
        this.dividerLine = dividerLine;
        this.sectionRefresh = sectionRefresh;
        this.sectionTitle = sectionTitle;
        this.textviewRefresh = textviewRefresh;
        this.textviewRefreshPage1 = textviewRefreshPage1;
        this.textviewRefreshPage2 = textviewRefreshPage2;
        this.titleDescription = titleDescription;
        this.titleText = titleText;
    }

    @Nullable
    public RecommendHomeSectionFeature.AirsItemToItemListV2Feature getFeature() {
        return mFeature;
    }

    /**
     * RecommendAirsItemToItemListBindingImpl stores the value in mFeature, registers for its
     * property changes and schedules a rebind.
     */
    public abstract void setFeature(
            @Nullable RecommendHomeSectionFeature.AirsItemToItemListV2Feature feature);

    @NonNull
    public static RecommendAirsItemToItemListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default binding component held by DataBindingUtil, which may be null, and
        // passes no parent, so the inflated root gets no layout params from a container and is not
        // attached.
        return RecommendAirsItemToItemListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendAirsItemToItemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.recommend_airs_item_to_item_list, null, false, bindingComponent);
    }

    @NonNull
    public static RecommendAirsItemToItemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return RecommendAirsItemToItemListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecommendAirsItemToItemListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.recommend_airs_item_to_item_list, root, attachToRoot, bindingComponent);
    }

    public static RecommendAirsItemToItemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendAirsItemToItemListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of recommend_airs_item_to_item_list, since the result is cast
        // to this binding type.
        return (RecommendAirsItemToItemListBinding)bind(bindingComponent, view, R.layout.recommend_airs_item_to_item_list);
    }
}
