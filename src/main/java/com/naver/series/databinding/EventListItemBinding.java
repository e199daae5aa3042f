/*
 * Declares the event list item binding: the eventRemain TextView and the included
 * SmallBannerItemBinding as public final fields, and static factories for the event_list_item
 * layout. Overloads without a component forward to the deprecated versions with
 * DataBindingUtil.getDefaultComponent(). Those call ViewDataBinding.bind or inflateInternal and
 * cast the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EventListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView eventRemain;
    /**
     * This is a nested binding, not a view: the included banner layout owns its views and
     * rebinding, and the subclass drives it.
     */
    @NonNull
    public final SmallBannerItemBinding eventBanner;

    /**
     * Parameters arrive banner first and text second, the reverse of the field declaration order;
     * the implementation passes slot 1, then slot 2.
     */
    protected EventListItemBinding(Object bindingComponent, View view, int localFieldCount, SmallBannerItemBinding bannerItemBinding, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.eventBanner = bannerItemBinding;
        this.eventRemain = textView;
    }

    @Deprecated
    public static EventListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EventListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.event_list_item);
    }

    public static EventListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, no layout params from a container are applied to the item root.
        return (EventListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_list_item, null, false, bindingComponent);
    }

    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        return (EventListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_list_item, group, attachToParent, bindingComponent);
    }

}
