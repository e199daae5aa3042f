/*
 * Declares the binding type for the favorite removal alert dialog: six view fields and one
 * bindable Integer, mCount. The inflate and bind overloads go through DataBindingUtil's default
 * component into ViewDataBinding.inflateInternal or bind, using
 * R.layout.favorite_remove_alert_dialog_layout. Writes to the count must go through the abstract
 * setCount so the subclass can mark the title dirty and schedule a rebind. getCount only reads the
 * stored field.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class FavoriteRemoveAlertDialogLayoutBinding extends ViewDataBinding {

    @Bindable
    protected Integer mCount;
    /**
     * Implementations must flag the title for rebinding; assigning mCount directly would leave the
     * old text showing until a full invalidation.
     */
    public abstract void setCount(@Nullable Integer count);
    @Nullable
    public Integer getCount() {
        return this.mCount;
    }
    @NonNull
    public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters come from the globally registered
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the concrete dialog binding for this layout id and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.favorite_remove_alert_dialog_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteRemoveAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.favorite_remove_alert_dialog_layout, null, false, component);
    }
    public static FavoriteRemoveAlertDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteRemoveAlertDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from favorite_remove_alert_dialog_layout.
        return (FavoriteRemoveAlertDialogLayoutBinding)bind(component, view, R.layout.favorite_remove_alert_dialog_layout);
    }
    /**
     * The subclass passes 0 for _localFieldCount because the count is a plain variable, not an
     * observed field.
     */
    protected FavoriteRemoveAlertDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmNegative
        , TextView confirmPositive
        , View divider
        , View dividerCenter
        , TextView textviewMessage
        , TextView textviewTitle
    ) {
        // The superclass must be constructed before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmNegative = confirmNegative;
        this.confirmPositive = confirmPositive;
        this.divider = divider;
        this.dividerCenter = dividerCenter;
        this.textviewMessage = textviewMessage;
        this.textviewTitle = textviewTitle;
    }
    /**
     * Each view field is final, non-null and assigned exactly once, in the constructor.
     */
    @NonNull
    public final TextView confirmNegative;
    @NonNull
    public final TextView confirmPositive;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerCenter;
    @NonNull
    public final TextView textviewMessage;
    @NonNull
    public final TextView textviewTitle;
}
