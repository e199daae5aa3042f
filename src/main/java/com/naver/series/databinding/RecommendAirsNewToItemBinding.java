/*
 * Declares the view fields and factory methods for the recommend_airs_new_to_item layout, whose
 * concrete subclass fills the fields from the inflated hierarchy. The inflate overloads inflate
 * that layout resource and bind to it, and the bind overloads attach to views already inflated
 * from it.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class RecommendAirsNewToItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView authorText;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ImageView propertyBadgePrize;

    @NonNull
    public final RoundImageView rightBottomBadge;

    @NonNull
    public final TextView textFreeVolume;

    @NonNull
    public final TextView textviewScore;

    @NonNull
    public final RoundImageView thumbnail;

    @NonNull
    public final TextView titleText;

    /**
     * Every view field is final and assigned once here, from arguments the subclass casts out of
     * its bindings array. _localFieldCount tells the base class how many observables may be
     * registered.
     */
    protected RecommendAirsNewToItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView authorText
        , ImageView propertyBadge
        , ImageView propertyBadgePrize
        , RoundImageView rightBottomBadge
        , TextView textFreeVolume
        , TextView textviewScore
        , RoundImageView thumbnail
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorText = authorText;
        this.propertyBadge = propertyBadge;
        this.propertyBadgePrize = propertyBadgePrize;
        this.rightBottomBadge = rightBottomBadge;
        this.textFreeVolume = textFreeVolume;
        this.textviewScore = textviewScore;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    /**
     * Overloads without a component use DataBindingUtil's default component and delegate to the
     * deprecated forms that take one.
     */
    @NonNull
    public static RecommendAirsNewToItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecommendAirsNewToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout into root when attachToRoot is true; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static RecommendAirsNewToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RecommendAirsNewToItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_new_to_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecommendAirsNewToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return (RecommendAirsNewToItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recommend_airs_new_to_item, null, false, component);
    }

    public static RecommendAirsNewToItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecommendAirsNewToItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind returns for this class's layout id.
        return (RecommendAirsNewToItemBinding) bind(component, view, R.layout.recommend_airs_new_to_item);
    }
}
