/*
 * Declares the typed binding for the text alignment settings layout. It exposes one radio group
 * and two radio buttons as final fields, and holds a settings view model variable whose setter a
 * subclass must implement. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the component-taking bind, always with the
 * layout_viewer_text_align resource, so the data binding library picks the concrete instance.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;

public abstract class LayoutViewerTextAlignBinding extends ViewDataBinding {

    public final RadioGroup viewerTextAlign;
    public final RadioButton viewerTextAlignDefault;
    public final RadioButton viewerTextAlignLeft;

    /**
     * The subclass writes this in setViewModel, which also schedules a rebind. getViewModel
     * returns it unchanged, so it is null until a model has been set.
     */
    @Bindable
    protected NovelViewerSettingsViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     * The three views arrive already located by the subclass.
     */
    protected LayoutViewerTextAlignBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RadioGroup viewerTextAlign, RadioButton viewerTextAlignDefault, RadioButton viewerTextAlignLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewerTextAlign = viewerTextAlign;
        this.viewerTextAlignDefault = viewerTextAlignDefault;
        this.viewerTextAlignLeft = viewerTextAlignLeft;
    }

    public abstract void setViewModel(@Nullable NovelViewerSettingsViewModel viewModel);

    @Nullable
    public NovelViewerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutViewerTextAlignBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewerTextAlignBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. With
        // attachToRoot true the inflated view is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_text_align, root, attachToRoot,
            component);
    }

    @NonNull
    public static LayoutViewerTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutViewerTextAlignBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Null root and false attach inflate the view without a parent, so layout params that
        // depend on a parent are not resolved.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_text_align, null, false,
            component);
    }

    public static LayoutViewerTextAlignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerTextAlignBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_viewer_text_align layout, because
        // bind looks up the binding class by that layout id.
        return (LayoutViewerTextAlignBinding)bind(component, view, R.layout.layout_viewer_text_align);
    }
}
