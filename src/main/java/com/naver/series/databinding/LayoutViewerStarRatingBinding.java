/*
 * Exposes the star-rating layout's views as public non-null fields: a rating bar, four text views
 * and two plain divider views. The constructor stores each reference once. The static methods
 * inflate R.layout.layout_viewer_star_rating or bind an existing view of it. The short overloads
 * pass DataBindingUtil's default component on to the deprecated ones, which call ViewDataBinding
 * and cast to this type. No binding variables are declared, so nothing here changes view state.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerStarRatingBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerCenter;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView starScore;

    @NonNull
    public final TextView starScoreCancel;

    @NonNull
    public final TextView starScoreConfirm;

    @NonNull
    public final TextView textviewCaption;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass the views
     * in exactly this order.
     */
    protected LayoutViewerStarRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, View dividerCenter, RatingBar ratingBar, TextView starScore,
            TextView starScoreCancel, TextView starScoreConfirm, TextView textviewCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dividerCenter = dividerCenter;
        this.ratingBar = ratingBar;
        this.starScore = starScore;
        this.starScoreCancel = starScoreCancel;
        this.starScoreConfirm = starScoreConfirm;
        this.textviewCaption = textviewCaption;
    }

    @NonNull
    public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutViewerStarRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutViewerStarRatingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_viewer_star_rating, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerStarRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view has no parent and gets no layout
        // parameters from one.
        return (LayoutViewerStarRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_star_rating, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutViewerStarRatingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout; the cast holds only when that view
        // came from R.layout.layout_viewer_star_rating.
        return (LayoutViewerStarRatingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_viewer_star_rating);
    }
}
