/*
 * Holds the ten views of the contents_item_daily_free_participation layout, along with one
 * bindable DailyFreeParticipationModel item and the static inflate and bind factories. Subclasses
 * implement setItem and the binding work. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding with this layout's id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.my.dailyfree.model.DailyFreeParticipationModel;

public abstract class ContentsItemDailyFreeParticipationBinding extends ViewDataBinding {

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ImageView badgeExclusive;

    @NonNull
    public final ConstraintLayout containerDate;

    @NonNull
    public final ImageView imageviewRightArrow;

    @NonNull
    public final RoundImageView imageviewTitleThumbnail;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ConstraintLayout textContainer;

    @NonNull
    public final TextView textviewMiddleDot;

    @NonNull
    public final TextView textviewStartDate;

    @NonNull
    public final TextView textviewTitle;

    /**
     * Returned by getItem; stays null until a subclass's setItem stores a value.
     */
    @Bindable
    protected DailyFreeParticipationModel mItem;

    /**
     * The views arrive already resolved, and each one is kept in a final field; _localFieldCount
     * tells the base class how many observable fields the subclass watches.
     */
    protected ContentsItemDailyFreeParticipationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorName, ImageView badgeExclusive, ConstraintLayout containerDate, ImageView imageviewRightArrow, RoundImageView imageviewTitleThumbnail, ImageView propertyBadge, ConstraintLayout textContainer, TextView textviewMiddleDot, TextView textviewStartDate, TextView textviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.badgeExclusive = badgeExclusive;
        this.containerDate = containerDate;
        this.imageviewRightArrow = imageviewRightArrow;
        this.imageviewTitleThumbnail = imageviewTitleThumbnail;
        this.propertyBadge = propertyBadge;
        this.textContainer = textContainer;
        this.textviewMiddleDot = textviewMiddleDot;
        this.textviewStartDate = textviewStartDate;
        this.textviewTitle = textviewTitle;
    }

    public abstract void setItem(@Nullable DailyFreeParticipationModel Item);

    @Nullable
    public DailyFreeParticipationModel getItem() {
        return mItem;
    }

    @NonNull
    public static ContentsItemDailyFreeParticipationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used, and the call falls through to the four-argument overload
        // with the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsItemDailyFreeParticipationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemDailyFreeParticipationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // inflateInternal picks the binding registered for this layout id; its generic return type
        // supplies the cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_daily_free_participation, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentsItemDailyFreeParticipationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, so the root's layout
        // params are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_daily_free_participation, null, false, _bindingComponent);
    }

    public static ContentsItemDailyFreeParticipationBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemDailyFreeParticipationBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must come from contents_item_daily_free_participation, since bind maps
        // it by that layout id.
        return (ContentsItemDailyFreeParticipationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.contents_item_daily_free_participation);
    }
}
