/*
 * Holds references to the layout's two checkboxes and one text view, plus a nullable
 * ComicViewerSettingsViewModel variable that a subclass binds to these views. Callers create it
 * through the static inflate methods for R.layout.layout_viewer_volume_key_night_mode, or attach
 * it to an existing view with bind. The short overloads forward DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding and cast the result. Setting
 * the view model is abstract, and reading it back returns the stored field.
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
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;

public abstract class LayoutViewerVolumeKeyNightModeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox blueLightFilter;

    @NonNull
    public final TextView textviewVolumeKey;

    @NonNull
    public final CheckBox viewerVolumeMove;

    /**
     * Protected, so only this package's classes and subclasses can write it. getViewModel returns
     * it unchanged, null included.
     */
    @Bindable
    protected ComicViewerSettingsViewModel mViewModel;

    /**
     * The views arrive in this fixed order, blue-light filter first, and each is kept in a final
     * field.
     */
    protected LayoutViewerVolumeKeyNightModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox blueLightFilter, TextView textviewVolumeKey, CheckBox viewerVolumeMove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blueLightFilter = blueLightFilter;
        this.textviewVolumeKey = textviewVolumeKey;
        this.viewerVolumeMove = viewerVolumeMove;
    }

    /**
     * Abstract, so the subclass decides how a new view model reaches the checkboxes.
     */
    public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel viewModel);

    @Nullable
    public ComicViewerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutViewerVolumeKeyNightModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerVolumeKeyNightModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutViewerVolumeKeyNightModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerVolumeKeyNightModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutViewerVolumeKeyNightModeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_viewer_volume_key_night_mode, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerVolumeKeyNightModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutViewerVolumeKeyNightModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_volume_key_night_mode, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutViewerVolumeKeyNightModeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must come from this layout for the cast to this type to hold.
        return (LayoutViewerVolumeKeyNightModeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_viewer_volume_key_night_mode);
    }
}
