/*
 * Declares the view fields and two bindable variables for the
 * contents_item_end_view_airs_user_to_item layout, along with static factories that produce its
 * binding. inflate and bind overloads without a component fall through to the overloads that take
 * one, supplying DataBindingUtil's default component. Those overloads then call ViewDataBinding's
 * inflateInternal or bind with this layout id. The feature and click-handler setters are abstract
 * and left to a subclass, while the getters here only read the protected fields.
 */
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

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.viewer.ui.common.endview.adapter.EndViewAirsUserToContentsFeature;

/**
 * The view fields are final and assigned once in the constructor, so subclasses can use them
 * directly afterwards.
 */
public abstract class ContentsItemEndViewAirsUserToItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView propertyBadge;

    @NonNull
    public final RoundImageView rightBottomBadge;

    @NonNull
    public final RoundImageView thumbnail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView topText;

    /**
     * Holds the last value a subclass setter stored; null is allowed and reads back as null from
     * getFeature.
     */
    @Bindable
    protected EndViewAirsUserToContentsFeature mFeature;

    @Bindable
    protected ItemClickHandler mItemClickHandler;

    /**
     * Receives each view already located by the subclass; _localFieldCount tells the base class
     * how many observed fields to track.
     */
    protected ContentsItemEndViewAirsUserToItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionText
        , ImageView propertyBadge
        , RoundImageView rightBottomBadge
        , RoundImageView thumbnail
        , TextView titleText
        , TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.topText = topText;
    }

    public abstract void setFeature(@Nullable EndViewAirsUserToContentsFeature feature);
    @Nullable
    public EndViewAirsUserToContentsFeature getFeature() {
        return mFeature;
    }

    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);
    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return mItemClickHandler;
    }

    /**
     * With attachToRoot false, the new view is not added to root; with true, it is added to root.
     */
    @NonNull
    public static ContentsItemEndViewAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentsItemEndViewAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * These deprecated overloads accept a component object; the non-deprecated ones pass
     * DataBindingUtil.getDefaultComponent() into them.
     */
    @Deprecated
    @NonNull
    public static ContentsItemEndViewAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ContentsItemEndViewAirsUserToItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_airs_user_to_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ContentsItemEndViewAirsUserToItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContentsItemEndViewAirsUserToItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_airs_user_to_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that was already inflated, instead of inflating a new one.
     */
    public static ContentsItemEndViewAirsUserToItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentsItemEndViewAirsUserToItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view comes from contents_item_end_view_airs_user_to_item; the
        // layout id passed here selects which binding is created.
        return (ContentsItemEndViewAirsUserToItemBinding)bind(bindingComponent, view, R.layout.contents_item_end_view_airs_user_to_item);
    }
}
