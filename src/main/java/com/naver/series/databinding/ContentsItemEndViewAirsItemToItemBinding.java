/*
 * Declares the views of a recommendation item layout with a top text and star icon, a description,
 * a thumbnail, a title, a property badge and an included bottom-badge layout, plus two bindable
 * properties, feature and itemClickHandler. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads cast the result of
 * ViewDataBinding.bind. Each uses the default binding component unless one is given. Subclasses
 * supply the setters that store the properties; the getters here only return the stored fields.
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
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature;

public abstract class ContentsItemEndViewAirsItemToItemBinding extends ViewDataBinding {

    /**
     * Holds the nested binding of the included layout, not a plain view.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView propertyBadge;
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topText;
    @NonNull
    public final ImageView topTextStar;

    /**
     * Subclasses must pass views in this parameter order, which follows the field names
     * alphabetically. Swapping two of the same-typed TextViews would still compile but would bind
     * the wrong view.
     */
    protected ContentsItemEndViewAirsItemToItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge, TextView descriptionText,
        ImageView propertyBadge, RoundImageView thumbnail, TextView titleText, TextView topText,
        ImageView topTextStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBadge = bottomBadge;
        this.descriptionText = descriptionText;
        this.propertyBadge = propertyBadge;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.topText = topText;
        this.topTextStar = topTextStar;
    }

    /**
     * Returns null until a subclass setter stores a value.
     */
    @Nullable
    public AirsItemToItemContentsFeature getFeature() {
        return feature;
    }
    public abstract void setFeature(@Nullable AirsItemToItemContentsFeature feature);

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return itemClickHandler;
    }
    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    /**
     * Inflates with no parent and no attachment, through the component overload with the default
     * component.
     */
    @NonNull
    public static ContentsItemEndViewAirsItemToItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsItemEndViewAirsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentsItemEndViewAirsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_airs_item_to_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ContentsItemEndViewAirsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_view_airs_item_to_item, null, false, component);
    }

    public static ContentsItemEndViewAirsItemToItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from contents_item_end_view_airs_item_to_item.
     */
    @Deprecated
    public static ContentsItemEndViewAirsItemToItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ContentsItemEndViewAirsItemToItemBinding)ViewDataBinding.bind(component, view, R.layout.contents_item_end_view_airs_item_to_item);
    }

    /**
     * Protected so that subclass setters can assign it; getFeature reads it back.
     */
    @Bindable
    protected AirsItemToItemContentsFeature feature;

    @Bindable
    protected ItemClickHandler itemClickHandler;

}
