/*
 * Declares the view fields and bindable properties for an item layout that shows a thumbnail, a
 * title, property and corner badges, and an included bottom-badge layout. The static inflate and
 * bind helpers all go through ViewDataBinding with the same layout resource, using the default
 * binding component unless one is passed in. contents, itemClickHandler and ndsEventModel are read
 * through the getters here, while subclasses implement the setters that store them and schedule a
 * rebind.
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
import com.naver.series.core.nstat.NdsEventModel;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.AirsItemToItemContents;

public abstract class ContentsItemEndContentsItemToItemBinding extends ViewDataBinding {

    /**
     * Holds the nested binding of the included layout, not a plain view.
     */
    @NonNull
    public final LayoutItemBottomBadgeBinding bottomBadge;
    @NonNull
    public final ImageView propertyBadge;
    @NonNull
    public final RoundImageView rightBottomBadge;
    @NonNull
    public final RoundImageView thumbnail;
    @NonNull
    public final TextView titleText;

    /**
     * Receives view references already resolved and cast by the subclass; _localFieldCount is the
     * number of observed slots the base class reserves.
     */
    protected ContentsItemEndContentsItemToItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
        ImageView propertyBadge, RoundImageView rightBottomBadge,
        RoundImageView thumbnail, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBadge = bottomBadge;
        this.propertyBadge = propertyBadge;
        this.rightBottomBadge = rightBottomBadge;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    /**
     * Returns the last value stored by setContents, or null until one is stored.
     */
    @Nullable
    public AirsItemToItemContents getContents() {
        return contents;
    }
    public abstract void setContents(@Nullable AirsItemToItemContents contents);

    @Nullable
    public ItemClickHandler getItemClickHandler() {
        return itemClickHandler;
    }
    public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

    @Nullable
    public NdsEventModel getNdsEventModel() {
        return ndsEventModel;
    }
    public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);

    /**
     * Inflates with no parent and no attachment, through the component overload with the default
     * component.
     */
    @NonNull
    public static ContentsItemEndContentsItemToItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentsItemEndContentsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentsItemEndContentsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both parented and parentless inflation reach inflateInternal with the same layout id;
        // they differ only in the parent and attach flag supplied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_contents_item_to_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ContentsItemEndContentsItemToItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_end_contents_item_to_item, null, false, component);
    }

    public static ContentsItemEndContentsItemToItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from contents_item_end_contents_item_to_item.
     */
    @Deprecated
    public static ContentsItemEndContentsItemToItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ContentsItemEndContentsItemToItemBinding)ViewDataBinding.bind(component, view, R.layout.contents_item_end_contents_item_to_item);
    }

    @Bindable
    protected AirsItemToItemContents contents;

    @Bindable
    protected ItemClickHandler itemClickHandler;

    @Bindable
    protected NdsEventModel ndsEventModel;

}
