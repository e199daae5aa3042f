/*
 * Base type for the scrap notice layout: it holds the root ConstraintLayout as
 * volumeListBackground and offers static inflate and bind helpers. The short overloads fill in the
 * default DataBindingComponent from DataBindingUtil and defer to the overloads that take a
 * component. Those inflate or bind layout_viewer_scrap_notice through ViewDataBinding and cast the
 * result to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutViewerScrapNoticeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout volumeListBackground;
    /**
     * The subclass passes 0 for _localFieldCount, since it tracks no observable fields.
     */
    protected LayoutViewerScrapNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout volumeListBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.volumeListBackground = volumeListBackground;
    }

    @NonNull
    public static LayoutViewerScrapNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutViewerScrapNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutViewerScrapNoticeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutViewerScrapNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<LayoutViewerScrapNoticeBinding>inflateInternal(inflater, com.naver.series.R.layout.layout_viewer_scrap_notice, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutViewerScrapNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved against one.
        return ViewDataBinding.<LayoutViewerScrapNoticeBinding>inflateInternal(inflater, com.naver.series.R.layout.layout_viewer_scrap_notice, null, false, component);
    }
    @Deprecated
    public static LayoutViewerScrapNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_viewer_scrap_notice for the lookup and
        // cast to succeed.
        return (LayoutViewerScrapNoticeBinding)bind(component, view, com.naver.series.R.layout.layout_viewer_scrap_notice);
    }
}
