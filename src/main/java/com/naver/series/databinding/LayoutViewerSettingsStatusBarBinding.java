/*
 * Exposes the layout's status-bar checkbox and a nullable Boolean binding variable, and offers
 * static factories that inflate R.layout.layout_viewer_settings_status_bar or attach to an
 * existing view. The short inflate and bind overloads pass DataBindingUtil's default component to
 * the overloads marked deprecated, and those do the work through ViewDataBinding. The setter is
 * abstract, so a subclass decides how a new value reaches the checkbox, and the getter only
 * returns the stored field.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingsStatusBarBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxStatusBar;

    /**
     * Holds the last value given to setShowStatusBar. Null is allowed and is stored as is; turning
     * it into a checked state is left to the subclass.
     */
    @Bindable
    protected Boolean mShowStatusBar;

    protected LayoutViewerSettingsStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkboxStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxStatusBar = checkboxStatusBar;
    }

    public abstract void setShowStatusBar(@Nullable Boolean showStatusBar);

    @Nullable
    public Boolean getShowStatusBar() {
        return mShowStatusBar;
    }

    @NonNull
    public static LayoutViewerSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static LayoutViewerSettingsStatusBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is given this layout's resource id, so the cast relies on that layout
        // being tied to this binding type.
        return (LayoutViewerSettingsStatusBarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_viewer_settings_status_bar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerSettingsStatusBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutViewerSettingsStatusBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_status_bar, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutViewerSettingsStatusBarBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (LayoutViewerSettingsStatusBarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_viewer_settings_status_bar);
    }
}
