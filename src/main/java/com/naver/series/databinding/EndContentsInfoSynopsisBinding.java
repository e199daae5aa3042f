/*
 * Declares the views of the end_contents_info_synopsis layout and the bindable view-model field,
 * leaving setViewModel and all rebinding to a subclass. The inflate overloads funnel into the
 * four-argument inflate, which passes the layout id to ViewDataBinding.inflateInternal, and both
 * bind overloads reach the inherited bind with the same id; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HashTagGridView;
import com.naver.series.end.EndViewModel;

public abstract class EndContentsInfoSynopsisBinding extends ViewDataBinding {

    @Bindable
    protected EndViewModel mViewModel;
    // views
    @NonNull
    public final ConstraintLayout contentsInfoSynopsis;
    @NonNull
    public final AppCompatImageView dividerAgeRating;
    @NonNull
    public final CheckBox endSynopsisMoreIndicator;
    @NonNull
    public final ConstraintLayout endSynopsisMoreIndicatorContainer;
    @NonNull
    public final HashTagGridView hashtagEndTitle;
    @NonNull
    public final TextView labelAgeRating;
    @NonNull
    public final TextView textAgeRatingDesc;
    @NonNull
    public final TextView textSynopsis;
    @NonNull
    public final TextView textviewEndTitleDescription;

    /**
     * _localFieldCount is the number of observable slots the subclass registers and goes straight
     * to ViewDataBinding; each view argument is stored as given in its final field.
     */
    protected EndContentsInfoSynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentsInfoSynopsis
        , AppCompatImageView dividerAgeRating
        , CheckBox endSynopsisMoreIndicator
        , ConstraintLayout endSynopsisMoreIndicatorContainer
        , HashTagGridView hashtagEndTitle
        , TextView labelAgeRating
        , TextView textAgeRatingDesc
        , TextView textSynopsis
        , TextView textviewEndTitleDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentsInfoSynopsis = contentsInfoSynopsis;
        this.dividerAgeRating = dividerAgeRating;
        this.endSynopsisMoreIndicator = endSynopsisMoreIndicator;
        this.endSynopsisMoreIndicatorContainer = endSynopsisMoreIndicatorContainer;
        this.hashtagEndTitle = hashtagEndTitle;
        this.labelAgeRating = labelAgeRating;
        this.textAgeRatingDesc = textAgeRatingDesc;
        this.textSynopsis = textSynopsis;
        this.textviewEndTitleDescription = textviewEndTitleDescription;
    }
    /**
     * EndContentsInfoSynopsisBindingImpl stores the model, marks it dirty, notifies property 221
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable EndViewModel ViewModel);

    @Nullable
    public EndViewModel getViewModel() {
        // Returns the model last set, or null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static EndContentsInfoSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsInfoSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static EndContentsInfoSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EndContentsInfoSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<EndContentsInfoSynopsisBinding>inflateInternal(inflater, R.layout.end_contents_info_synopsis, root, attachToRoot, bindingComponent);
    }
    public static EndContentsInfoSynopsisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EndContentsInfoSynopsisBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from end_contents_info_synopsis.
        return (EndContentsInfoSynopsisBinding)bind(bindingComponent, view, R.layout.end_contents_info_synopsis);
    }

}
