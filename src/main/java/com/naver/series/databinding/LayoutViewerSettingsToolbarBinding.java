/*
 * Gives callers typed, non-null references to the toolbar's views: two image views, three
 * checkboxes, two text views and the toolbar's own ConstraintLayout. No binding variables are
 * declared, so the class only holds view references set once in the constructor and offers the
 * factory methods. The short inflate and bind overloads forward DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.layout_viewer_settings_toolbar and cast the result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingsToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageviewNewDotSettings;

    /**
     * Held as a public field so callers can reach the container itself, not only its children.
     */
    @NonNull
    public final ConstraintLayout layoutViewerToolbar;

    @NonNull
    public final ImageView viewerBack;

    @NonNull
    public final CheckBox viewerBookmark;

    @NonNull
    public final TextView viewerDisplayVolume;

    @NonNull
    public final CheckBox viewerEpisodeList;

    @NonNull
    public final CheckBox viewerSettings;

    @NonNull
    public final TextView viewerTitle;

    /**
     * Fields are final and assigned only here, so each reference is fixed for the binding's
     * lifetime. The subclass decides which mapped view goes into each slot.
     */
    protected LayoutViewerSettingsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageviewNewDotSettings, ConstraintLayout layoutViewerToolbar, ImageView viewerBack, CheckBox viewerBookmark,
            TextView viewerDisplayVolume, CheckBox viewerEpisodeList, CheckBox viewerSettings, TextView viewerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewNewDotSettings = imageviewNewDotSettings;
        this.layoutViewerToolbar = layoutViewerToolbar;
        this.viewerBack = viewerBack;
        this.viewerBookmark = viewerBookmark;
        this.viewerDisplayVolume = viewerDisplayVolume;
        this.viewerEpisodeList = viewerEpisodeList;
        this.viewerSettings = viewerSettings;
        this.viewerTitle = viewerTitle;
    }

    @NonNull
    public static LayoutViewerSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutViewerSettingsToolbarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutViewerSettingsToolbarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_viewer_settings_toolbar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerSettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (LayoutViewerSettingsToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_settings_toolbar, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutViewerSettingsToolbarBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // ViewDataBinding.bind is given this layout's id, so the view passed in must come from
        // that layout for the cast to hold.
        return (LayoutViewerSettingsToolbarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_viewer_settings_toolbar);
    }
}
