/*
 * Declares the binding for one contents collection item. It holds typed references to the item's
 * badges, texts, thumbnail and cover, plus the binding of an included bottom-badge layout and a
 * single bindable variable holding the ContentsCollectionItem shown. Reading the variable goes
 * through getContents. Writing it is left to the abstract setContents, so the subclass can mark
 * its views dirty and rebind. The static inflate and bind overloads all end in the
 * component-taking forms, which use R.layout.contents_collection_item and cast the result.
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
import com.naver.series.domain.model.freeserial.ContentsCollectionItem;

public abstract class ContentsCollectionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeEdited;

    @NonNull
    public final TextView badgeTextRanking;

    /**
     * This is the binding of the included badge layout rather than a view, so that layout's own
     * variables are set through this object.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;

    @NonNull
    public final ConstraintLayout containerContentInfo;

    @NonNull
    public final ImageView freeserialBadgePrize;

    @NonNull
    public final ConstraintLayout freeserialRoot;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final RoundImageView rightBottomBadge;

    @NonNull
    public final TextView textInfo1;

    @NonNull
    public final TextView textInfo2;

    @NonNull
    public final RoundImageView thumbnail;

    @NonNull
    public final TextView title;



    /**
     * Written by the subclass's setContents. It is null until an item is set and may be set back
     * to null.
     */
    @Bindable
    protected ContentsCollectionItem mContents;

    /**
     * Subclasses pass views located in the inflated hierarchy. localFieldCount counts the
     * observable fields they register, which is 1 in the shown subclass.
     */
    protected ContentsCollectionItemBinding(Object bindingComponent, View view, int localFieldCount,
                                            TextView badgeEdited, TextView badgeTextRanking, LayoutItemBottomBadgeBinding bottomBadge,
                                            ConstraintLayout containerContentInfo, ImageView freeserialBadgePrize,
                                            ConstraintLayout freeserialRoot, ImageView imageCover, ImageView propertyBadge, RoundImageView rightBottomBadge,
                                            TextView textInfo1, TextView textInfo2, RoundImageView thumbnail, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.badgeEdited = badgeEdited;
        this.badgeTextRanking = badgeTextRanking;
        this.bottomBadge = bottomBadge;
        this.containerContentInfo = containerContentInfo;
        this.freeserialBadgePrize = freeserialBadgePrize;
        this.freeserialRoot = freeserialRoot;
        this.imageCover = imageCover;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.textInfo1 = textInfo1;
        this.textInfo2 = textInfo2;
        this.thumbnail = thumbnail;
        this.title = title;
    }




    /**
     * root lends its layout parameters and, when attachToRoot is true, becomes the parent of the
     * inflated item.
     */
    @NonNull
    public static ContentsCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated item view instead of inflating a new one.
     */
    public static ContentsCollectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored item as it was set, without triggering a rebind.
     */
    @Nullable
    public ContentsCollectionItem getContents() {
        return mContents;
    }

    /**
     * The shown implementation stores the item in mContents, marks the contents-dependent views
     * dirty and requests a rebind.
     */
    public abstract void setContents(@Nullable ContentsCollectionItem contents);

    @Deprecated
    public static ContentsCollectionItemBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        return (ContentsCollectionItemBinding)bind(component, view, R.layout.contents_collection_item);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ContentsCollectionItemBinding)inflateInternal(inflater, R.layout.contents_collection_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ContentsCollectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentsCollectionItemBinding)inflateInternal(inflater, R.layout.contents_collection_item, null, false, component);
    }
}
