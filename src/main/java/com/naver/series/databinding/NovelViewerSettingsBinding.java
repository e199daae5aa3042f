/*
 * Declares the typed view handles and two bindable variables for the novel viewer settings layout,
 * plus static entry points that inflate that layout or bind an existing view of it. The
 * constructor stores each view; for the four included layouts it also registers their child
 * bindings as contained in this one, so those children are rebound through this parent. Setting
 * the presenter or the view model is left to subclasses, which decide whether a change schedules a
 * rebind. The getters only return the stored fields.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.NovelSettingsPresenter;

public abstract class NovelViewerSettingsBinding extends ViewDataBinding {
    public final View backgroundView;
    public final FrameLayout layoutNovelViewerSettingsContainer;
    /**
     * Typed as a child binding rather than a view because this part is an included layout;
     * layoutViewerSettings, layoutViewerToolbar and novelViewerBottomMenu are the same.
     */
    public final LayoutViewerEpisodeListBinding layoutViewerEpisodeList;
    public final ConstraintLayout layoutViewerHeader;
    public final LayoutNovelViewerSettingsBinding layoutViewerSettings;
    public final LayoutNovelViewerToolbarBinding layoutViewerToolbar;
    public final NovelViewerBottomMenuBinding novelViewerBottomMenu;
    public final TextView textviewViewerPercentage;
    public final ConstraintLayout viewerSettingsLayout;
    @Bindable
    protected NovelSettingsPresenter presenter;
    @Bindable
    protected NovelViewerSettingsViewModel viewModel;

    protected NovelViewerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, FrameLayout layoutNovelViewerSettingsContainer,
            LayoutViewerEpisodeListBinding layoutViewerEpisodeList, ConstraintLayout layoutViewerHeader,
            LayoutNovelViewerSettingsBinding layoutViewerSettings,
            LayoutNovelViewerToolbarBinding layoutViewerToolbar,
            NovelViewerBottomMenuBinding novelViewerBottomMenu, TextView textviewViewerPercentage,
            ConstraintLayout viewerSettingsLayout) {
        // _localFieldCount sizes the base class's slots for observed objects; both subclasses here
        // pass 4, one slot per child binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.layoutNovelViewerSettingsContainer = layoutNovelViewerSettingsContainer;
        this.layoutViewerEpisodeList = layoutViewerEpisodeList;
        // Registers the child as contained right after its field is assigned, so the child is
        // rebound through this parent; plain views such as layoutViewerHeader skip this step.
        setContainedBinding(this.layoutViewerEpisodeList);
        this.layoutViewerHeader = layoutViewerHeader;
        this.layoutViewerSettings = layoutViewerSettings;
        setContainedBinding(this.layoutViewerSettings);
        this.layoutViewerToolbar = layoutViewerToolbar;
        setContainedBinding(this.layoutViewerToolbar);
        this.novelViewerBottomMenu = novelViewerBottomMenu;
        setContainedBinding(this.novelViewerBottomMenu);
        this.textviewViewerPercentage = textviewViewerPercentage;
        this.viewerSettingsLayout = viewerSettingsLayout;
    }

    public abstract void setPresenter(NovelSettingsPresenter presenter);

    public NovelSettingsPresenter getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(NovelViewerSettingsViewModel viewModel);

    public NovelViewerSettingsViewModel getViewModel() {
        return viewModel;
    }

    public static NovelViewerSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, then delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NovelViewerSettingsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates novel_viewer_settings into root, attaching only when attachToRoot is true, and
        // returns the binding created for that layout as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_settings, root, attachToRoot, component);
    }

    public static NovelViewerSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NovelViewerSettingsBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null root with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.novel_viewer_settings, null, false, component);
    }

    public static NovelViewerSettingsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NovelViewerSettingsBinding bind(View view, Object component) {
        // Builds a binding over a view already inflated from novel_viewer_settings instead of
        // inflating a new one.
        return (NovelViewerSettingsBinding)bind(component, view, R.layout.novel_viewer_settings);
    }
}
