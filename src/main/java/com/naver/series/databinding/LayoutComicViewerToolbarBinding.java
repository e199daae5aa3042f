/*
 * Declares the view fields and bindable variables of the comic viewer toolbar layout and leaves
 * the variable setters abstract for the concrete binding. It offers static factories that inflate
 * or bind layout_comic_viewer_toolbar; the variants without a component use the data binding
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;
import com.naver.series.viewer.comic.presenter.ComicViewerToolbarPresenter;

public abstract class LayoutComicViewerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutViewerToolbar;
    @NonNull
    public final ImageView viewerBack;
    @NonNull
    public final TextView viewerDisplayVolume;
    @NonNull
    public final CheckBox viewerEpisodeList;
    @NonNull
    public final CheckBox viewerSettings;
    @NonNull
    public final TextView viewerTitle;
    /**
     * Written only through the subclass setters. The getters return the last value set, which is
     * null until a setter runs.
     */
    @Bindable
    protected ComicViewerToolbarPresenter mToolbarPresenter;
    @Bindable
    protected ComicViewerSettingsViewModel mViewModel;

    /**
     * Stores the view references that the subclass passes in after mapping the layout. The local
     * field count goes to the superclass as the number of observable slots.
     */
    protected LayoutComicViewerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layoutViewerToolbar, ImageView viewerBack, TextView viewerDisplayVolume
        , CheckBox viewerEpisodeList, CheckBox viewerSettings, TextView viewerTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutViewerToolbar = layoutViewerToolbar;
        this.viewerBack = viewerBack;
        this.viewerDisplayVolume = viewerDisplayVolume;
        this.viewerEpisodeList = viewerEpisodeList;
        this.viewerSettings = viewerSettings;
        this.viewerTitle = viewerTitle;
    }

    /**
     * The implementation stores the presenter, marks its dirty bit and schedules a rebind; the
     * getter below only reads the stored field.
     */
    public abstract void setToolbarPresenter(@Nullable ComicViewerToolbarPresenter ToolbarPresenter);
    @Nullable
    public ComicViewerToolbarPresenter getToolbarPresenter() {
        return mToolbarPresenter;
    }

    public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel ViewModel);
    @Nullable
    public ComicViewerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutComicViewerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutComicViewerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_viewer_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutComicViewerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the layout params of the root element
        // are not applied until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutComicViewerToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_comic_viewer_toolbar, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree of this layout that is already inflated, instead of inflating a new one.
     */
    public static LayoutComicViewerToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutComicViewerToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutComicViewerToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_comic_viewer_toolbar);
    }
}
