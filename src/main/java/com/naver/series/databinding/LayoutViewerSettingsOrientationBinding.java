/*
 * Declares the orientation setting layout: a checkbox and its label, plus two bindable values, a
 * nullable Boolean for the fix state and a CompoundButton.OnCheckedChangeListener. The setters are
 * abstract, while the getters return the protected fields that a subclass writes when a value is
 * set. The static inflate and bind helpers fill in the default DataBindingComponent, then inflate
 * or bind layout_viewer_settings_orientation through ViewDataBinding and cast the result to this
 * type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutViewerSettingsOrientationBinding extends ViewDataBinding {

    /**
     * Nullable; the subclass unboxes null as false when it checks the box.
     */
    @Bindable
    protected Boolean mIsScreenOrientationFix;
    /**
     * Installed on the checkbox by the subclass; null removes any listener.
     */
    @Bindable
    protected CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

    @NonNull
    public final CheckBox checkboxOrientationFix;
    @NonNull
    public final TextView textviewOrientationFix;
    protected LayoutViewerSettingsOrientationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkboxOrientationFix
        , TextView textviewOrientationFix
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxOrientationFix = checkboxOrientationFix;
        this.textviewOrientationFix = textviewOrientationFix;
    }
    /**
     * An implementation has to store the value in mIsScreenOrientationFix and schedule a rebind,
     * or the getter and the view fall out of step.
     */
    public abstract void setIsScreenOrientationFix(@Nullable Boolean isScreenOrientationFix);
    @Nullable
    public Boolean getIsScreenOrientationFix() {
        return mIsScreenOrientationFix;
    }

    /**
     * An implementation has to store the listener in mOnCheckedChangeListener so the getter
     * reflects it.
     */
    public abstract void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener onCheckedChangeListener);
    @Nullable
    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        // Returns the last listener set, or null before any call.
        return mOnCheckedChangeListener;
    }

    @NonNull
    public static LayoutViewerSettingsOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the component overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutViewerSettingsOrientationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutViewerSettingsOrientationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutViewerSettingsOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<LayoutViewerSettingsOrientationBinding>inflateInternal(inflater, com.naver.series.R.layout.layout_viewer_settings_orientation, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutViewerSettingsOrientationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved against one.
        return ViewDataBinding.<LayoutViewerSettingsOrientationBinding>inflateInternal(inflater, com.naver.series.R.layout.layout_viewer_settings_orientation, null, false, component);
    }
    @Deprecated
    public static LayoutViewerSettingsOrientationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_viewer_settings_orientation for the
        // lookup and cast to succeed.
        return (LayoutViewerSettingsOrientationBinding)bind(component, view, com.naver.series.R.layout.layout_viewer_settings_orientation);
    }
}
