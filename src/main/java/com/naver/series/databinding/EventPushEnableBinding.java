/*
 * Declares the notification-guide binding for the event_push_enable layout. It holds four public
 * final views, set once by the constructor: a RoundConstraintLayout button, its label TextView,
 * the guide ConstraintLayout and a title TextView. Static factories either bind an existing view
 * or inflate the layout. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call ViewDataBinding.bind or inflateInternal and cast the
 * result.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class EventPushEnableBinding extends ViewDataBinding {

    @NonNull
    public final RoundConstraintLayout buttonNotificationGuide;
    @NonNull
    public final TextView buttonTextNotificationGuide;
    @NonNull
    public final ConstraintLayout layoutNotificationGuide;
    @NonNull
    public final TextView textviewTitle1;

    /**
     * The subclass supplies the four views in this parameter order: button, button text, layout,
     * title. localFieldCount tells ViewDataBinding how many observable slots to allocate.
     */
    protected EventPushEnableBinding(Object bindingComponent, View view, int localFieldCount, RoundConstraintLayout buttonNotificationGuide, TextView buttonTextNotificationGuide, ConstraintLayout layoutNotificationGuide, TextView textviewTitle1) {
        super(bindingComponent, view, localFieldCount);
        this.buttonNotificationGuide = buttonNotificationGuide;
        this.buttonTextNotificationGuide = buttonTextNotificationGuide;
        this.layoutNotificationGuide = layoutNotificationGuide;
        this.textviewTitle1 = textviewTitle1;
    }

    @Deprecated
    public static EventPushEnableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EventPushEnableBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.event_push_enable);
    }

    public static EventPushEnableBinding bind(@NonNull View view) {
        // Fills in the default component and otherwise behaves like the deprecated two-argument
        // bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EventPushEnableBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, reached through the
        // deprecated overload.
        return inflate(inflater, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventPushEnableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EventPushEnableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_push_enable, null, false, bindingComponent);
    }

    @NonNull
    public static EventPushEnableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        // Forwards group and attachToParent unchanged; only the component is filled in.
        return inflate(inflater, group, attachToParent, (DataBindingUtil.getDefaultComponent()));
    }

    @Deprecated
    @NonNull
    public static EventPushEnableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        return (EventPushEnableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_push_enable, group, attachToParent, bindingComponent);
    }

}
