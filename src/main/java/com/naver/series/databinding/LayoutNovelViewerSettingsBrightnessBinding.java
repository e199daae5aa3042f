/*
 * Exposes the brightness settings sub-layout, made up of a label, an automatic-brightness check
 * box and a seek bar, together with a bindable view model that the layout reads. Every inflate and
 * bind overload ends in ViewDataBinding with the brightness layout resource, and the subclass
 * implements setViewModel.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;

public abstract class LayoutNovelViewerSettingsBrightnessBinding extends ViewDataBinding {

    /**
     * The implementation class finds this label by id and never writes it during binding.
     */
    @NonNull
    public final TextView textBrightness;
    /**
     * Both the checked state of this box and the enabled state of the seek bar below are derived
     * from the view model's automatic-brightness LiveData.
     */
    @NonNull
    public final CheckBox viewerBrightnessAuto;
    @NonNull
    public final SeekBar viewerBrightnessSeekbar;

    /**
     * Uses the same view model type as the parent settings binding. It stays null until
     * setViewModel runs.
     */
    @Bindable
    protected NovelViewerSettingsViewModel viewModel;

    protected LayoutNovelViewerSettingsBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textBrightness, CheckBox viewerBrightnessAuto, SeekBar viewerBrightnessSeekbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textBrightness = textBrightness;
        this.viewerBrightnessAuto = viewerBrightnessAuto;
        this.viewerBrightnessSeekbar = viewerBrightnessSeekbar;
    }

    /**
     * The implementation class stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

    @Nullable
    public NovelViewerSettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates detached, with the default component.
     */
    @NonNull
    public static LayoutNovelViewerSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNovelViewerSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated. The view must come from the brightness layout,
     * because the lookup uses that resource id.
     */
    public static LayoutNovelViewerSettingsBrightnessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_brightness, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_brightness, root, attachToRoot, component);
    }

    /**
     * The cast relies on ViewDataBinding returning this type for the brightness layout id.
     */
    @Deprecated
    public static LayoutNovelViewerSettingsBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNovelViewerSettingsBrightnessBinding)ViewDataBinding.bind(component, view, R.layout.layout_novel_viewer_settings_brightness);
    }
}
