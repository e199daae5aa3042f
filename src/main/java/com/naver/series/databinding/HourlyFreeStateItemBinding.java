/*
 * Declares the binding for the hourly_free_state_item layout: nine view references, from the info
 * button and ticket counts to the progress bars and description text, plus a
 * HourlyFreeStateViewModel variable. The static inflate and bind methods create it from a
 * LayoutInflater or wrap an existing view, passing DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass must supply setViewModel and hand these views to the
 * constructor.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel;

public abstract class HourlyFreeStateItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final HighlightTextView comicTicketCount;

    @NonNull
    public final ProgressBar comicTicketsProgress;

    @NonNull
    public final LinearLayout groupRemainTime;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final HighlightTextView novelTicketCount;

    @NonNull
    public final ProgressBar novelTicketsProgress;

    @NonNull
    public final TextView textDescription;

    /**
     * Holds the bound view model; getViewModel returns null until a subclass's setViewModel stores
     * one.
     */
    @Bindable
    protected HourlyFreeStateViewModel mViewModel;

    /**
     * Views arrive already resolved from the subclass, each stored as given in its final field.
     */
    protected HourlyFreeStateItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageButton btnInfo,
            HighlightTextView comicTicketCount,
            ProgressBar comicTicketsProgress,
            LinearLayout groupRemainTime,
            Guideline guidelineTop,
            ImageView imgTitle,
            HighlightTextView novelTicketCount,
            ProgressBar novelTicketsProgress,
            TextView textDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInfo = btnInfo;
        this.comicTicketCount = comicTicketCount;
        this.comicTicketsProgress = comicTicketsProgress;
        this.groupRemainTime = groupRemainTime;
        this.guidelineTop = guidelineTop;
        this.imgTitle = imgTitle;
        this.novelTicketCount = novelTicketCount;
        this.novelTicketsProgress = novelTicketsProgress;
        this.textDescription = textDescription;
    }

    /**
     * Implementations store the model so later binding passes can read it.
     */
    public abstract void setViewModel(@Nullable HourlyFreeStateViewModel viewModel);

    @Nullable
    public HourlyFreeStateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HourlyFreeStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates into root, attaching only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreeStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_state_item, root, attachToRoot, component);
    }

    @NonNull
    public static HourlyFreeStateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the layout is inflated without a container and left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HourlyFreeStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hourly_free_state_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from hourly_free_state_item rather than inflating a new one.
     */
    public static HourlyFreeStateItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HourlyFreeStateItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed along with the view selects which binding is created.
        return ViewDataBinding.bind(component, view, R.layout.hourly_free_state_item);
    }
}
