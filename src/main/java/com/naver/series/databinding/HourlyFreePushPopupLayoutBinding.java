/*
 * Declares the binding for the hourly-free push popup layout: the seven views it exposes, two
 * bindable message strings, and static factories that inflate or bind
 * hourly_free_push_popup_layout. Subclasses implement setMessage1 and setMessage2, which store the
 * strings that the getters return.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class HourlyFreePushPopupLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox dialogCheckbox;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hourlyFreeDialogTitle;
    @NonNull
    public final TextView hourlyFreeMessage1;
    @NonNull
    public final TextView hourlyFreeMessage2;
    @NonNull
    public final TextView pushConfirm;
    @NonNull
    public final RoundConstraintLayout pushLayout;
    /**
     * Backs getMessage1 and is written by the subclass's setMessage1; message2 works the same way
     * for the second message.
     */
    @Bindable
    protected String message1;
    @Bindable
    protected String message2;

    /**
     * _localFieldCount tells ViewDataBinding how many observable sources the subclass tracks; each
     * view argument is stored unchanged in its public final field.
     */
    protected HourlyFreePushPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox dialogCheckbox
        , View divider
        , TextView hourlyFreeDialogTitle
        , TextView hourlyFreeMessage1
        , TextView hourlyFreeMessage2
        , TextView pushConfirm
        , RoundConstraintLayout pushLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogCheckbox = dialogCheckbox;
        this.divider = divider;
        this.hourlyFreeDialogTitle = hourlyFreeDialogTitle;
        this.hourlyFreeMessage1 = hourlyFreeMessage1;
        this.hourlyFreeMessage2 = hourlyFreeMessage2;
        this.pushConfirm = pushConfirm;
        this.pushLayout = pushLayout;
    }
    public abstract void setMessage1(@Nullable String message1);
    @Nullable
    public String getMessage1() {
        return message1;
    }
    public abstract void setMessage2(@Nullable String message2);
    @Nullable
    public String getMessage2() {
        return message2;
    }
    /**
     * Uses the default component and no parent, so the new root is not attached to anything.
     */
    @NonNull
    public static HourlyFreePushPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreePushPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates hourly_free_push_popup_layout, and the cast depends on that
        // layout producing this binding class.
        return (HourlyFreePushPopupLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_push_popup_layout, null, false, component);
    }

    @NonNull
    public static HourlyFreePushPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreePushPopupLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HourlyFreePushPopupLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_push_popup_layout, root, attachToRoot, component);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static HourlyFreePushPopupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourlyFreePushPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HourlyFreePushPopupLayoutBinding)bind(component, view, R.layout.hourly_free_push_popup_layout);
    }
}
