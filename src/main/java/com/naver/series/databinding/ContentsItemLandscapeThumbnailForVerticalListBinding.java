package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

/**
 * Views of the landscape thumbnail list item, exposed as final fields. extraBadge is a nested
 * binding for the included bottom badge layout, not a view.
 */
public abstract class ContentsItemLandscapeThumbnailForVerticalListBinding extends ViewDataBinding {

    @NonNull
    public final TextView authorTextView;

    @NonNull
    public final TextView dailyFreeEndDateDescription;

    @NonNull
    public final TextView editedByAdminDescription;

    /**
     * A child binding. Its dirty state and lifecycle owner are forwarded by the subclass.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding extraBadge;

    @NonNull
    public final TextView freeVolumeCountTextView;

    @NonNull
    public final RoundImageView imageviewHomeListItemThumbnail;

    @NonNull
    public final ConstraintLayout layoutContentsItem;

    @NonNull
    public final TextView middleDot1;

    @NonNull
    public final TextView middleDot2;

    @NonNull
    public final ImageView promotionBadge;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final ImageView rightBottomBadge;

    @NonNull
    public final TextView saleVolumeCountDescription;

    @NonNull
    public final TextView synopsisTextView;

    @NonNull
    public final TextView terminationDescription;

    @NonNull
    public final TextView titleTextView;

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    public static ContentsItemLandscapeThumbnailForVerticalListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied. Use the parent
        // overload when the view goes into a list.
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
    public static ContentsItemLandscapeThumbnailForVerticalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_landscape_thumbnail_for_vertical_list, null, false, bindingComponent);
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
    public static ContentsItemLandscapeThumbnailForVerticalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout params and the caller must add
        // the view itself.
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
    public static ContentsItemLandscapeThumbnailForVerticalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_landscape_thumbnail_for_vertical_list, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the views in the layout.
     *
     * @param view The root view in the layout.
     * @return The ViewBinding for the views in the root view.
     */
    public static ContentsItemLandscapeThumbnailForVerticalListBinding bind(@NonNull View view) {
        // The view passed in should be the root inflated from
        // contents_item_landscape_thumbnail_for_vertical_list, because the lookup uses that layout
        // id.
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
    public static ContentsItemLandscapeThumbnailForVerticalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_landscape_thumbnail_for_vertical_list);
    }

    /**
     * localFieldCount is the number of observed local fields; the subclass passes 1, for
     * extraBadge. Subclasses must pass the views in this exact parameter order. The fields are
     * final, so the views cannot be swapped after construction.
     */
    protected ContentsItemLandscapeThumbnailForVerticalListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView authorTextView
            , TextView dailyFreeEndDateDescription
            , TextView editedByAdminDescription
            , LayoutItemBottomBadgeBinding extraBadge
            , TextView freeVolumeCountTextView
            , RoundImageView imageviewHomeListItemThumbnail
            , ConstraintLayout layoutContentsItem
            , TextView middleDot1
            , TextView middleDot2
            , ImageView promotionBadge
            , ImageView propertyBadge
            , ImageView rightBottomBadge
            , TextView saleVolumeCountDescription
            , TextView synopsisTextView
            , TextView terminationDescription
            , TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorTextView = authorTextView;
        this.dailyFreeEndDateDescription = dailyFreeEndDateDescription;
        this.editedByAdminDescription = editedByAdminDescription;
        this.extraBadge = extraBadge;
        this.freeVolumeCountTextView = freeVolumeCountTextView;
        this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
        this.layoutContentsItem = layoutContentsItem;
        this.middleDot1 = middleDot1;
        this.middleDot2 = middleDot2;
        this.promotionBadge = promotionBadge;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.saleVolumeCountDescription = saleVolumeCountDescription;
        this.synopsisTextView = synopsisTextView;
        this.terminationDescription = terminationDescription;
        this.titleTextView = titleTextView;
    }

}
