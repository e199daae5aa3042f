/*
 * Declares the views and the bindable continuous-use count for the daily lucky continuous-stamp
 * layout, plus static factories that inflate or bind that layout. Implementations supply
 * setContinuousUseCount, which stores the count and schedules the view update, while
 * getContinuousUseCount reads back the stored value.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class EndContentsDailyLuckyContinuousBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutDailyFreeContinuous;
    @NonNull
    public final ConstraintLayout layoutDailyFreeStamp;
    @NonNull
    public final TextView textviewEndDailyFreeStampDescription;
    /**
     * Boxed so it can stay null before the first set; the getter returns it unchanged.
     */
    @Bindable
    protected Integer mContinuousUseCount;

    /**
     * Receives the views already located by the subclass and keeps them as public fields for
     * direct access.
     */
    protected EndContentsDailyLuckyContinuousBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutDailyFreeContinuous, ConstraintLayout layoutDailyFreeStamp, TextView textviewEndDailyFreeStampDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDailyFreeContinuous = layoutDailyFreeContinuous;
        this.layoutDailyFreeStamp = layoutDailyFreeStamp;
        this.textviewEndDailyFreeStampDescription = textviewEndDailyFreeStampDescription;
    }

    /**
     * Implementations store the value in mContinuousUseCount and request a rebind so the stamp
     * views follow it.
     */
    public abstract void setContinuousUseCount(@Nullable Integer continuousUseCount);

    @Nullable
    public Integer getContinuousUseCount() {
        return mContinuousUseCount;
    }

    @NonNull
    public static EndContentsDailyLuckyContinuousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndContentsDailyLuckyContinuousBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EndContentsDailyLuckyContinuousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_daily_lucky_continuous, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsDailyLuckyContinuousBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EndContentsDailyLuckyContinuousBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (EndContentsDailyLuckyContinuousBinding)ViewDataBinding.inflateInternal(inflater, R.layout.end_contents_daily_lucky_continuous, null, false, component);
    }

    public static EndContentsDailyLuckyContinuousBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EndContentsDailyLuckyContinuousBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id and applies it to the given view.
        return (EndContentsDailyLuckyContinuousBinding)ViewDataBinding.bind(component, view, R.layout.end_contents_daily_lucky_continuous);
    }
}
