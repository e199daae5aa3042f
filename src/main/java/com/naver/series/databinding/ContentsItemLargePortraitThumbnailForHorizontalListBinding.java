package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

/**
 * Views of the large portrait thumbnail item for horizontal lists. bottomBadge is a nested binding
 * for the included badge layout, not a view.
 */
public abstract class ContentsItemLargePortraitThumbnailForHorizontalListBinding extends ViewDataBinding {

    @NonNull
    public final TextView authorName;

    /**
     * A child binding. The subclass forwards invalidation, pending state and lifecycle owner to
     * it.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;

    @NonNull
    public final TextView description;

    @NonNull
    public final RoundConstraintLayout layoutContentsItem;

    @NonNull
    public final TextView middleDot;

    @NonNull
    public final TextView saleVolumeCountDescription;

    @NonNull
    public final TextView textFreeVolumeCount;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView todayEnd;

    /**
     * Inflates the views in the layout.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @return The ViewBinding for the inflated views.
     */
    @NonNull
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are ignored. Prefer the parent
        // overload for list rows.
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
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list, null, false, bindingComponent);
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
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies layout params and the caller adds the
        // view.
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
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the views in the layout.
     *
     * @param view The root view in the layout.
     * @return The ViewBinding for the views in the root view.
     */
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding bind(@NonNull View view) {
        // The view should be the root inflated from
        // contents_item_large_portrait_thumbnail_for_horizontal_list, since the lookup uses that
        // layout id.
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
    public static ContentsItemLargePortraitThumbnailForHorizontalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_large_portrait_thumbnail_for_horizontal_list);
    }

    /**
     * The subclass passes 1 for localFieldCount, covering bottomBadge. The argument order must
     * match the subclass casts exactly. Each field is assigned once and is final.
     */
    protected ContentsItemLargePortraitThumbnailForHorizontalListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView authorName
            , LayoutItemBottomBadgeBinding bottomBadge
            , TextView description
            , RoundConstraintLayout layoutContentsItem
            , TextView middleDot
            , TextView saleVolumeCountDescription
            , TextView textFreeVolumeCount
            , ImageView thumbnail
            , TextView titleName
            , TextView todayEnd
    ) {
        super(bindingComponent, root, localFieldCount);
        this.authorName = authorName;
        this.bottomBadge = bottomBadge;
        this.description = description;
        this.layoutContentsItem = layoutContentsItem;
        this.middleDot = middleDot;
        this.saleVolumeCountDescription = saleVolumeCountDescription;
        this.textFreeVolumeCount = textFreeVolumeCount;
        this.thumbnail = thumbnail;
        this.titleName = titleName;
        this.todayEnd = todayEnd;
    }

}
