/*
 * Declares the typed binding for reward_event_alert_layout. It exposes four views as final fields
 * (a border view, an OK button text, the RoundConstraintLayout root and the message text) and
 * holds one bindable string, message, whose setter a subclass implements. Every inflate and bind
 * overload ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). This binding sets
 * no listener on rewardAlertButtonOk.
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
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class RewardEventAlertLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View rewardAlertBorder;
    @NonNull
    public final TextView rewardAlertButtonOk;
    @NonNull
    public final RoundConstraintLayout rewardAlertRoot;
    @NonNull
    public final TextView rewardAlertText;
    /**
     * Holds the last value given to setMessage; getMessage returns it and reads null until a value
     * is set.
     */
    @Bindable
    protected String message;

    protected RewardEventAlertLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View rewardAlertBorder, TextView rewardAlertButtonOk,
        RoundConstraintLayout rewardAlertRoot, TextView rewardAlertText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardAlertBorder = rewardAlertBorder;
        this.rewardAlertButtonOk = rewardAlertButtonOk;
        this.rewardAlertRoot = rewardAlertRoot;
        this.rewardAlertText = rewardAlertText;
    }

    /**
     * Abstract so the implementation can flag the change and schedule the rebind that writes the
     * text into rewardAlertText.
     */
    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return message;
    }

    @Deprecated
    @NonNull
    public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RewardEventAlertLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reward_event_alert_layout, root, attachToRoot, component);
    }

    @NonNull
    public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardEventAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (RewardEventAlertLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reward_event_alert_layout, null, false, component);
    }

    @Deprecated
    public static RewardEventAlertLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an already inflated reward_event_alert_layout.
        return (RewardEventAlertLayoutBinding) ViewDataBinding.bind(component, view, R.layout.reward_event_alert_layout);
    }

    public static RewardEventAlertLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
