/*
 * Declares the toolbar layout's binding type: six public view references, two bindable variables
 * whose setters subclasses supply, and static factories that inflate layout_novel_viewer_toolbar
 * or attach a binding to an already-inflated view. Both inflate paths go through
 * ViewDataBinding.inflateInternal with this layout's resource, and the no-component overloads fill
 * in DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;
import com.naver.series.viewer.novel.presenter.NovelViewerToolbarPresenter;

public abstract class LayoutNovelViewerToolbarBinding extends ViewDataBinding {
    public final ConstraintLayout layoutViewerToolbar;
    public final ImageView viewerBack;
    public final TextView viewerDisplayVolume;
    public final CheckBox viewerEpisodeList;
    public final CheckBox viewerSettings;
    public final TextView viewerTitle;
    @Bindable
    protected NovelViewerToolbarPresenter mToolbarPresenter;
    @Bindable
    protected NovelViewerSettingsViewModel mViewModel;

    /**
     * Stores the views that the subclass located. _localFieldCount goes to ViewDataBinding and
     * sets how many observables the subclass can register.
     */
    protected LayoutNovelViewerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutViewerToolbar, ImageView viewerBack, TextView viewerDisplayVolume,
        CheckBox viewerEpisodeList, CheckBox viewerSettings, TextView viewerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutViewerToolbar = layoutViewerToolbar;
        this.viewerBack = viewerBack;
        this.viewerDisplayVolume = viewerDisplayVolume;
        this.viewerEpisodeList = viewerEpisodeList;
        this.viewerSettings = viewerSettings;
        this.viewerTitle = viewerTitle;
    }

    public abstract void setToolbarPresenter(NovelViewerToolbarPresenter toolbarPresenter);

    public NovelViewerToolbarPresenter getToolbarPresenter() {
        return mToolbarPresenter;
    }

    public abstract void setViewModel(NovelViewerSettingsViewModel viewModel);

    public NovelViewerSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates into root and attaches only when attachToRoot is true. The result is cast to this
     * type.
     */
    public static LayoutNovelViewerToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNovelViewerToolbarBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (LayoutNovelViewerToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_toolbar, root, attachToRoot, component);
    }

    public static LayoutNovelViewerToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout parameters are applied to
     * the toolbar's root.
     */
    @Deprecated
    public static LayoutNovelViewerToolbarBinding inflate(LayoutInflater inflater,
        Object component) {
        return (LayoutNovelViewerToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_toolbar, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component and this layout's
     * resource ID.
     */
    public static LayoutNovelViewerToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutNovelViewerToolbarBinding bind(View view, Object component) {
        return (LayoutNovelViewerToolbarBinding)bind(component, view, R.layout.layout_novel_viewer_toolbar);
    }
}
