/*
 * Declares seventeen view fields and the factory methods for the recommend_airs_new_to_item_list
 * layout. The concrete subclass casts views out of its bindings array and passes them to the
 * constructor. The inflate overloads create a binding by inflating that layout resource, and the
 * bind overloads attach one to a view already inflated from it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;

public abstract class RecommendAirsNewToItemListBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned once in the constructor. Layout helpers such as this
     * Barrier and the Guideline are exposed alongside the ordinary views.
     */
    @NonNull
    public final Barrier barrierTitleText;

    @NonNull
    public final Button btnMore;

    @NonNull
    public final ImageButton btnOption;

    @NonNull
    public final ConstraintLayout containerRecyclerview;

    @NonNull
    public final RecyclerView contentsRecyclerview;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final Guideline guidelineTitleText;

    @NonNull
    public final ImageView informationClose;

    @NonNull
    public final ConstraintLayout informationLayout;

    @NonNull
    public final TextView informationText;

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
    public final ImageView titleImage;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow alphabetical field order and are all positional, so the subclass must pass
     * them in exactly this order. Four share ConstraintLayout and four share TextView, so swapping
     * two of them still compiles but binds the wrong views. _localFieldCount tells the base class
     * how many observables may be registered.
     */
    protected RecommendAirsNewToItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierTitleText
        , Button btnMore
        , ImageButton btnOption
        , ConstraintLayout containerRecyclerview
        , RecyclerView contentsRecyclerview
        , View dividerLine
        , Guideline guidelineTitleText
        , ImageView informationClose
        , ConstraintLayout informationLayout
        , TextView informationText
        , ConstraintLayout sectionRefresh
        , ConstraintLayout sectionTitle
        , HighlightTextView textviewRefresh
        , TextView textviewRefreshPage1
        , TextView textviewRefreshPage2
        , ImageView titleImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierTitleText = barrierTitleText;
        this.btnMore = btnMore;
        this.btnOption = btnOption;
        this.containerRecyclerview = containerRecyclerview;
        this.contentsRecyclerview = contentsRecyclerview;
        this.dividerLine = dividerLine;
        this.guidelineTitleText = guidelineTitleText;
        this.informationClose = informationClose;
        this.informationLayout = informationLayout;
        this.informationText = informationText;
        this.sectionRefresh = sectionRefresh;
        this.sectionTitle = sectionTitle;
        this.textviewRefresh = textviewRefresh;
        this.textviewRefreshPage1 = textviewRefreshPage1;
        this.textviewRefreshPage2 = textviewRefreshPage2;
        this.titleImage = titleImage;
        this.titleText = titleText;
    }

    /**
     * Uses DataBindingUtil's default component and delegates to the deprecated overload that takes
     * one.
     */
    @NonNull
    public static RecommendAirsNewToItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendAirsNewToItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecommendAirsNewToItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root when attachToRoot is true; otherwise root,
        // if given, only supplies layout parameters.
        return (RecommendAirsNewToItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_new_to_item_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecommendAirsNewToItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned root view carries no
        // container layout parameters.
        return (RecommendAirsNewToItemListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_new_to_item_list, null, false, component);
    }

    public static RecommendAirsNewToItemListBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendAirsNewToItemListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is looked up by this layout id, and its result is cast to this type.
        return (RecommendAirsNewToItemListBinding) bind(component, view, R.layout.recommend_airs_new_to_item_list);
    }
}
