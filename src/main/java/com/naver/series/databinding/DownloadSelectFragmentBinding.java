/*
 * Declares the binding for the download-selection screen layout. It holds final references to the
 * layout's views, including a nested binding for the network error cover, and four bindable
 * inputs: the filter type, the selection count, whether items exist, and the view model. Callers
 * get an instance from the static bind or inflate methods, which all go through the data binding
 * library with the download_select_fragment layout id, and then push values through the abstract
 * setters. The getters only return the last value stored; the values reach the views when the
 * concrete subclass executes its bindings.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.AdjustableSwitchCompat;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.download.viewmodel.FilterType;

/**
 * Abstract so that code depends on this type while the concrete implementation maps the views and
 * tracks changes.
 */
public abstract class DownloadSelectFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton btnSortByFirst;
    @NonNull
    public final RadioButton btnSortByNew;
    @NonNull
    public final RadioGroup btnSortingGroup;
    @NonNull
    public final CheckBox checkboxSelectAll;
    @NonNull
    public final ImageView imageviewDownloadableEmpty;
    @NonNull
    public final LinearLayout layoutCheckCount;
    /**
     * A nested binding rather than a plain view, so the subclass can forward pending checks,
     * invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final NetworkErrorCoverBinding layoutNetworkErrorDownload;
    @NonNull
    public final ConstraintLayout layoutNoDownloadable;
    @NonNull
    public final LinearLayout layoutShowExpired;
    @NonNull
    public final ConstraintLayout layoutTopArea;
    @NonNull
    public final RecyclerView listDownloadableContents;
    @NonNull
    public final FrameLayout listPreload;
    @NonNull
    public final TextView savedDownloadableTitle;
    @NonNull
    public final TextView textCheckCount;
    @NonNull
    public final AdjustableSwitchCompat toggleExpired;
    /**
     * Bindable inputs are protected so the subclass can read them when it executes bindings; each
     * is null until its setter is called.
     */
    @Bindable
    protected FilterType filterType;
    @Bindable
    protected Integer itemSelectionCount;
    @Bindable
    protected Boolean itHasItems;
    @Bindable
    protected DownloadSelectViewModel viewModel;

    /**
     * Receives views already looked up in the inflated hierarchy; localFieldCount is the number of
     * observable slots the subclass may register for change tracking.
     */
    protected DownloadSelectFragmentBinding(Object component, View view, int localFieldCount, RadioButton btnSortByFirst, RadioButton btnSortByNew, RadioGroup btnSortingGroup, CheckBox checkboxSelectAll, ImageView imageviewDownloadableEmpty, LinearLayout layoutCheckCount, NetworkErrorCoverBinding layoutNetworkErrorDownload, ConstraintLayout layoutNoDownloadable, LinearLayout layoutShowExpired, ConstraintLayout layoutTopArea, RecyclerView listDownloadableContents, FrameLayout listPreload, TextView savedDownloadableTitle, TextView textCheckCount, AdjustableSwitchCompat toggleExpired) {
        super(component, view, localFieldCount);
        this.btnSortByFirst = btnSortByFirst;
        this.btnSortByNew = btnSortByNew;
        this.btnSortingGroup = btnSortingGroup;
        this.checkboxSelectAll = checkboxSelectAll;
        this.imageviewDownloadableEmpty = imageviewDownloadableEmpty;
        this.layoutCheckCount = layoutCheckCount;
        this.layoutNetworkErrorDownload = layoutNetworkErrorDownload;
        this.layoutNoDownloadable = layoutNoDownloadable;
        this.layoutShowExpired = layoutShowExpired;
        this.layoutTopArea = layoutTopArea;
        this.listDownloadableContents = listDownloadableContents;
        this.listPreload = listPreload;
        this.savedDownloadableTitle = savedDownloadableTitle;
        this.textCheckCount = textCheckCount;
        this.toggleExpired = toggleExpired;
    }

    /**
     * Binds a view that was already inflated from download_select_fragment, using the default
     * binding component.
     */
    public static DownloadSelectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates a new hierarchy with no parent, so the returned root is not attached to any
        // container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public FilterType getFilterType() {
        return this.filterType;
    }

    @Nullable
    public Boolean getItHasItems() {
        return this.itHasItems;
    }

    @Nullable
    public Integer getItemSelectionCount() {
        return this.itemSelectionCount;
    }

    @Nullable
    public DownloadSelectViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Setters accept null; the subclass decides how each value, or its absence, is reflected in
     * the views.
     */
    public abstract void setFilterType(@Nullable FilterType filterType);

    public abstract void setItHasItems(@Nullable Boolean itHasItems);

    public abstract void setItemSelectionCount(@Nullable Integer itemSelectionCount);

    public abstract void setViewModel(@Nullable DownloadSelectViewModel downloadSelectViewModel);

    /**
     * Casts the result of the library lookup for the download_select_fragment layout to this type.
     */
    @Deprecated
    public static DownloadSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DownloadSelectFragmentBinding) ViewDataBinding.bind(component, view, R.layout.download_select_fragment);
    }

    @NonNull
    public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DownloadSelectFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.download_select_fragment, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static DownloadSelectFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and false, so no container layout parameters are applied to the
        // root.
        return (DownloadSelectFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.download_select_fragment, null, false, component);
    }
}
