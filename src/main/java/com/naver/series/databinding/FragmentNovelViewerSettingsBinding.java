/*
 * Declares typed handles for the views of the novel viewer settings layout and three view-model
 * variables. Static helpers inflate or bind that layout through ViewDataBinding. The constructor
 * only stores the views it is given. The view-model setters are abstract, and the getters return
 * protected fields that nothing in this class writes.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.naver.series.R;
import com.naver.series.feature.viewer.novel.widget.NovelViewerBalloonTextView;
import com.naver.series.viewer.ViewerViewModel;
import com.naver.series.viewer.ui.common.widget.ViewerSettingsToolbar;
import com.naver.series.viewer.ui.novel.NovelViewerScrapViewModel;
import com.naver.series.viewer.ui.novel.NovelViewerSettingsViewModel;

public abstract class FragmentNovelViewerSettingsBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout layoutNovelViewerSettingsContainer;
    @NonNull
    public final FragmentContainerView layoutViewerEpisodeList;
    @NonNull
    public final ConstraintLayout layoutViewerHeader;
    /**
     * Unlike the other fields, this holds the binding of an included layout rather than a plain
     * view.
     */
    @NonNull
    public final LayoutNovelViewerSettingsBinding layoutViewerSettings;
    @NonNull
    public final ViewerSettingsToolbar layoutViewerToolbar;
    @NonNull
    public final FragmentContainerView novelViewerBottomBarFragment;
    @NonNull
    public final NovelViewerBalloonTextView textviewViewerPercentage;
    @NonNull
    public final ConstraintLayout viewerSettingsLayout;
    @Bindable
    protected NovelViewerScrapViewModel mScrapViewModel;
    @Bindable
    protected NovelViewerSettingsViewModel mSettingsViewModel;
    @Bindable
    protected ViewerViewModel mViewerViewModel;

    /**
     * _localFieldCount is handed straight to the superclass. Every view argument is stored
     * unchanged, so a subclass must supply the views in this parameter order.
     */
    protected FragmentNovelViewerSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View backgroundView, FrameLayout layoutNovelViewerSettingsContainer,
        FragmentContainerView layoutViewerEpisodeList, ConstraintLayout layoutViewerHeader,
        LayoutNovelViewerSettingsBinding layoutViewerSettings,
        ViewerSettingsToolbar layoutViewerToolbar,
        FragmentContainerView novelViewerBottomBarFragment,
        NovelViewerBalloonTextView textviewViewerPercentage,
        ConstraintLayout viewerSettingsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.layoutNovelViewerSettingsContainer = layoutNovelViewerSettingsContainer;
        this.layoutViewerEpisodeList = layoutViewerEpisodeList;
        this.layoutViewerHeader = layoutViewerHeader;
        this.layoutViewerSettings = layoutViewerSettings;
        this.layoutViewerToolbar = layoutViewerToolbar;
        this.novelViewerBottomBarFragment = novelViewerBottomBarFragment;
        this.textviewViewerPercentage = textviewViewerPercentage;
        this.viewerSettingsLayout = viewerSettingsLayout;
    }

    @NonNull
    public static FragmentNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the
        // application has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNovelViewerSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_novel_viewer_settings; attachToRoot decides whether the new
        // view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_novel_viewer_settings, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentNovelViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so the inflated view has no parent and is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_novel_viewer_settings, null, false, component);
    }

    @Deprecated
    public static FragmentNovelViewerSettingsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The binding is looked up for this view by layout id; the cast assumes the result is of
        // this type.
        return (FragmentNovelViewerSettingsBinding)bind(component, view, R.layout.fragment_novel_viewer_settings);
    }

    @Nullable
    public NovelViewerScrapViewModel getScrapViewModel() {
        return mScrapViewModel;
    }

    /**
     * These setters are abstract, so storing the value and any rebind are left to a subclass.
     */
    public abstract void setScrapViewModel(@Nullable NovelViewerScrapViewModel scrapViewModel);

    @Nullable
    public NovelViewerSettingsViewModel getSettingsViewModel() {
        return mSettingsViewModel;
    }

    public abstract void setSettingsViewModel(
        @Nullable NovelViewerSettingsViewModel settingsViewModel);

    @Nullable
    public ViewerViewModel getViewerViewModel() {
        return mViewerViewModel;
    }

    public abstract void setViewerViewModel(@Nullable ViewerViewModel viewerViewModel);
}
