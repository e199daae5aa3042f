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

import com.airbnb.lottie.LottieAnimationView;
import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.model.Favorite;

/**
 * Favorite item in the locker. It holds two nested bindings (bottomBadge, layoutCaption) and two
 * bindable variables, favorite and itemPosition.
 */
public abstract class ContentsItemLockerFavoriteBinding extends ViewDataBinding {

    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;

    @NonNull
    public final LottieAnimationView layoutAlarm;

    /**
     * A child binding for the volume count and termination caption, not a plain view.
     */
    @NonNull
    public final BindingVolumeCountTerminateViewContentsBinding layoutCaption;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ImageView rightBottomBadge;

    @NonNull
    public final TextView textviewAuthor;

    @NonNull
    public final TextView textviewTitle;

    @NonNull
    public final RoundImageView thumbnail;

    /**
     * Set only through setFavorite. It stays null until the first call.
     */
    @Bindable
    protected Favorite mFavorite;

    /**
     * Boxed so that it can be null, meaning no position has been set.
     */
    @Bindable
    protected Integer mItemPosition;

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    public static ContentsItemLockerFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param bindingComponent The bindingComponent.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ContentsItemLockerFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout params from the XML are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_locker_favorite, null, false, bindingComponent);
    }

    /**
     * Inflates a view in the layout with <code>parent</code> as its parent.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param parent A ViewGroup to be the parent.
     * @param attachToParent True if the inflated views should be attached to the parent ViewGroup.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    public static ContentsItemLockerFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller adds the returned root to the parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a view in the layout with <code>parent</code> as its parent.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param parent A ViewGroup to be the parent.
     * @param attachToParent True if the inflated views should be attached to the parent ViewGroup.
     * @param bindingComponent The bindingComponent.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    @Deprecated
    public static ContentsItemLockerFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_locker_favorite, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the views in the layout.
     *
     * @param view The root view in the layout.
     * @return The ViewBinding for the views in the root view.
     */
    public static ContentsItemLockerFavoriteBinding bind(@NonNull View view) {
        // The view must be a root inflated from contents_item_locker_favorite, because the lookup
        // is keyed by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the views in the layout.
     *
     * @param view The root view in the layout.
     * @param bindingComponent The bindingComponent.
     * @return The ViewBinding for the views in the root view.
     */
    @Deprecated
    public static ContentsItemLockerFavoriteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_locker_favorite);
    }

    /**
     * Subclasses must pass the views in this order. localFieldCount is the number of observed
     * local fields.
     */
    protected ContentsItemLockerFavoriteBinding(Object bindingComponent, View root, int localFieldCount
            , LayoutItemBottomBadgeBinding bottomBadge
            , LottieAnimationView layoutAlarm
            , BindingVolumeCountTerminateViewContentsBinding layoutCaption
            , ImageView propertyBadge
            , ImageView rightBottomBadge
            , TextView textviewAuthor
            , TextView textviewTitle
            , RoundImageView thumbnail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBadge = bottomBadge;
        this.layoutAlarm = layoutAlarm;
        this.layoutCaption = layoutCaption;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.textviewAuthor = textviewAuthor;
        this.textviewTitle = textviewTitle;
        this.thumbnail = thumbnail;
    }

    /**
     * The subclass stores the value in mFavorite and marks it dirty. The views update on the next
     * binding pass, not during this call.
     */
    public abstract void setFavorite(@Nullable Favorite favorite);
    @Nullable
    public Favorite getFavorite() {
        // Returns the last value passed to setFavorite, or null.
        return mFavorite;
    }

    /**
     * Null is allowed and is stored as given.
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        // Returns the last position set, or null if none was set.
        return mItemPosition;
    }

}
