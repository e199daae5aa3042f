/*
 * Declares the binding for one row of the download-selection list. It holds final references to
 * the row's checkbox, drag zone, two containers and four text views, and three bindable inputs:
 * the volume item, whether the row is selected, and the shared view model. Instances come from the
 * static bind and inflate methods, which resolve the download_select_list_item layout through the
 * data binding library. Values are pushed through the abstract setters and read back unchanged by
 * the getters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel;
import com.naver.series.end.model.v2.VolumeModelResult;

/**
 * Abstract so that callers use this type while a concrete implementation decides how the inputs
 * reach the views.
 */
public abstract class DownloadSelectListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxSelect;
    @NonNull
    public final View dragZone;
    @NonNull
    public final ConstraintLayout layoutDownloadItemContent;
    @NonNull
    public final ConstraintLayout layoutListItem;
    @NonNull
    public final TextView textviewExpiredItem;
    @NonNull
    public final TextView textviewNoFreeTicket;
    @NonNull
    public final TextView textviewVolumeInfo;
    @NonNull
    public final TextView textviewVolumeName;
    /**
     * Row inputs are null until their setter is called, and each getter returns whatever was last
     * stored.
     */
    @Bindable
    protected VolumeModelResult item;
    /**
     * Boxed, so an unset selection can be told apart from false.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected DownloadSelectViewModel viewModel;

    /**
     * Receives the row's views already resolved from the inflated hierarchy; localFieldCount is
     * the number of observable slots a subclass may register.
     */
    protected DownloadSelectListItemBinding(Object component, View view, int localFieldCount, CheckBox checkboxSelect, View dragZone, ConstraintLayout layoutDownloadItemContent, ConstraintLayout layoutListItem, TextView textviewExpiredItem, TextView textviewNoFreeTicket, TextView textviewVolumeInfo, TextView textviewVolumeName) {
        super(component, view, localFieldCount);
        this.checkboxSelect = checkboxSelect;
        this.dragZone = dragZone;
        this.layoutDownloadItemContent = layoutDownloadItemContent;
        this.layoutListItem = layoutListItem;
        this.textviewExpiredItem = textviewExpiredItem;
        this.textviewNoFreeTicket = textviewNoFreeTicket;
        this.textviewVolumeInfo = textviewVolumeInfo;
        this.textviewVolumeName = textviewVolumeName;
    }

    /**
     * Binds a view already inflated from download_select_list_item, using the default binding
     * component.
     */
    public static DownloadSelectListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadSelectListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates a new row with no parent, so it is not attached to any container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public VolumeModelResult getItem() {
        return this.item;
    }

    @Nullable
    public Boolean getSelected() {
        return this.selected;
    }

    @Nullable
    public DownloadSelectViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract setters leave storing the value and scheduling the rebind to the concrete subclass.
     */
    public abstract void setItem(@Nullable VolumeModelResult volumeModelResult);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setViewModel(@Nullable DownloadSelectViewModel downloadSelectViewModel);

    @Deprecated
    public static DownloadSelectListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library lookup for the download_select_list_item layout to this
        // type.
        return (DownloadSelectListItemBinding) ViewDataBinding.bind(component, view, R.layout.download_select_list_item);
    }

    @NonNull
    public static DownloadSelectListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadSelectListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (DownloadSelectListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.download_select_list_item, viewGroup, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static DownloadSelectListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates detached, so no parent layout parameters are applied to the row root.
        return (DownloadSelectListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.download_select_list_item, null, false, component);
    }
}
