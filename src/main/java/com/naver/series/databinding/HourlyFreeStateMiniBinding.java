/*
 * Declares the view fields and the view-model slot of the hourly_free_state_mini layout, together
 * with static entry points that inflate that layout or bind an existing view of it. Each inflate
 * and bind overload that takes no component calls the overload that takes
 * DataBindingUtil.getDefaultComponent(). Those overloads pass the layout id to ViewDataBinding and
 * cast the result to this type. Subclasses must implement setViewModel and do the actual view
 * updates.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HourlyFreeStateMiniBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.naver.series.common.widget.HighlightTextView comicTicketCountMini;
    @NonNull
    public final android.widget.ProgressBar comicTicketsProgressMini;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final com.naver.series.common.widget.HighlightTextView novelTicketCountMini;
    @NonNull
    public final android.widget.ProgressBar novelTicketsProgressMini;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The views arrive in
     * the order the subclass pulls them out of its bindings array.
     */
    protected HourlyFreeStateMiniBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.naver.series.common.widget.HighlightTextView comicTicketCountMini
        , android.widget.ProgressBar comicTicketsProgressMini
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , com.naver.series.common.widget.HighlightTextView novelTicketCountMini
        , android.widget.ProgressBar novelTicketsProgressMini
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comicTicketCountMini = comicTicketCountMini;
        this.comicTicketsProgressMini = comicTicketsProgressMini;
        this.guidelineTop = guidelineTop;
        this.novelTicketCountMini = novelTicketCountMini;
        this.novelTicketsProgressMini = novelTicketsProgressMini;
    }

    public abstract void setViewModel(@Nullable com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel viewModel);
    @Nullable
    public com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HourlyFreeStateMiniBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HourlyFreeStateMiniBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns a view that is not attached to any
        // parent.
        return ViewDataBinding.<HourlyFreeStateMiniBinding>inflateInternal(inflater, com.naver.series.R.layout.hourly_free_state_mini, null, false, component);
    }
    @NonNull
    public static HourlyFreeStateMiniBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HourlyFreeStateMiniBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HourlyFreeStateMiniBinding>inflateInternal(inflater, com.naver.series.R.layout.hourly_free_state_mini, root, attachToRoot, component);
    }
    /**
     * Wraps a view that has already been inflated. The cast below requires that view to come from
     * hourly_free_state_mini.
     */
    public static HourlyFreeStateMiniBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HourlyFreeStateMiniBinding bind(@NonNull View view, @Nullable Object component) {
        return (HourlyFreeStateMiniBinding)bind(component, view, com.naver.series.R.layout.hourly_free_state_mini);
    }
}
