/*
 * Gives typed access to the five views of the item_saved_notification layout: the content, date
 * and title texts, a RoundImageView icon and the ConstraintLayout that holds them. It also holds
 * one nullable SavedNotificationData. Static inflate and bind methods create or attach a binding
 * for that layout. Each overload without a component forwards DataBindingUtil's default component
 * to its deprecated sibling. That sibling calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_saved_notification. The item is written only through the
 * abstract setItem, so the subclass decides how it reaches the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.repository.model.SavedNotificationData;

public abstract class ItemSavedNotificationBinding extends ViewDataBinding {

    @NonNull
    public final TextView itemSavedNotificationContent;

    @NonNull
    public final TextView itemSavedNotificationDate;

    @NonNull
    public final RoundImageView itemSavedNotificationIcon;

    /**
     * The layout that holds the other four views; ItemSavedNotificationBindingImpl fills it from
     * slot 0, the layout's root.
     */
    @NonNull
    public final ConstraintLayout itemSavedNotificationLayout;

    @NonNull
    public final TextView itemSavedNotificationTitle;

    /**
     * Last value given to setItem. When it is null, ItemSavedNotificationBindingImpl clears the
     * texts and passes time 0.
     */
    @Bindable
    protected SavedNotificationData mItem;

    /**
     * Views arrive already resolved and are stored as final, so the same binding always refers to
     * the same views.
     */
    protected ItemSavedNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView itemSavedNotificationContent,
            TextView itemSavedNotificationDate, RoundImageView itemSavedNotificationIcon,
            ConstraintLayout itemSavedNotificationLayout, TextView itemSavedNotificationTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSavedNotificationContent = itemSavedNotificationContent;
        this.itemSavedNotificationDate = itemSavedNotificationDate;
        this.itemSavedNotificationIcon = itemSavedNotificationIcon;
        this.itemSavedNotificationLayout = itemSavedNotificationLayout;
        this.itemSavedNotificationTitle = itemSavedNotificationTitle;
    }

    public abstract void setItem(@Nullable SavedNotificationData item);

    @Nullable
    public SavedNotificationData getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true the view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ItemSavedNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is not attached.
     */
    @NonNull
    public static ItemSavedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_saved_notification.
     */
    public static ItemSavedNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSavedNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_notification, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemSavedNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_notification, null, false,
                component);
    }

    @Deprecated
    public static ItemSavedNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSavedNotificationBinding) ViewDataBinding.bind(component, view, R.layout.item_saved_notification);
    }
}
