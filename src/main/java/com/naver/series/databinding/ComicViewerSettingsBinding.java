/*
 * Declares the typed view references and bindable variables of the comic viewer settings layout,
 * plus the static factories that inflate or bind it. A concrete subclass hands the views it found
 * to the constructor, which stores them in final fields. The two Nullable view fields exist only
 * in some layout variants and are null in the others. The presenter and view model live in
 * protected fields read by the getters, while their setters are abstract, so each subclass decides
 * whether a change triggers a rebind. Every inflate and bind path resolves to
 * R.layout.comic_viewer_settings, and the non-deprecated ones use the default binding component.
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

import com.naver.series.R;
import com.naver.series.viewer.comic.ComicViewerSettingsViewModel;
import com.naver.series.viewer.comic.presenter.ComicSettingsPresenter;

public abstract class ComicViewerSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ComicViewerBottomMenuBinding comicViewerBottomMenu;

  /**
   * Null in layout variants without this container, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout layoutNovelViewerSettingsContainer;

  /**
   * The included sub-layouts are exposed as their own bindings rather than as plain views.
   */
  @NonNull
  public final com.naver.series.databinding.LayoutViewerComicEpisodeListBinding layoutViewerComicEpisodeList;

  @NonNull
  public final ConstraintLayout layoutViewerHeader;

  @NonNull
  public final com.naver.series.databinding.LayoutComicViewerSettingsBinding layoutViewerSettings;

  @NonNull
  public final com.naver.series.databinding.LayoutComicViewerToolbarBinding layoutViewerToolbar;

  /**
   * Also null in variants that lack this view.
   */
  @Nullable
  public final ConstraintLayout viewerSettingsLayout;

  /**
   * Marked Bindable so that subclasses can announce changes to it through notifyPropertyChanged.
   */
  @Bindable
  protected ComicSettingsPresenter mPresenter;

  /**
   * Subclasses write this field in setViewModel and read it during their binding pass.
   */
  @Bindable
  protected ComicViewerSettingsViewModel mViewModel;

  protected ComicViewerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ComicViewerBottomMenuBinding comicViewerBottomMenu,
      FrameLayout layoutNovelViewerSettingsContainer,
      LayoutViewerComicEpisodeListBinding layoutViewerComicEpisodeList,
      ConstraintLayout layoutViewerHeader, LayoutComicViewerSettingsBinding layoutViewerSettings,
      LayoutComicViewerToolbarBinding layoutViewerToolbar,
      ConstraintLayout viewerSettingsLayout) {
    // _localFieldCount sizes the table of observed fields that subclasses register under ids 0 to
    // count minus 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.comicViewerBottomMenu = comicViewerBottomMenu;
    this.layoutNovelViewerSettingsContainer = layoutNovelViewerSettingsContainer;
    this.layoutViewerComicEpisodeList = layoutViewerComicEpisodeList;
    this.layoutViewerHeader = layoutViewerHeader;
    this.layoutViewerSettings = layoutViewerSettings;
    this.layoutViewerToolbar = layoutViewerToolbar;
    this.viewerSettingsLayout = viewerSettingsLayout;
  }

  /**
   * Abstract, so each layout variant supplies its own dirty-flag handling.
   */
  public abstract void setPresenter(@Nullable ComicSettingsPresenter presenter);

  @Nullable
  public ComicSettingsPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable ComicViewerSettingsViewModel viewModel);

  @Nullable
  public ComicViewerSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed as the default through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is whichever concrete binding matches the variant of the layout actually
    // inflated, which is why the declared type is this abstract base.
    return ViewDataBinding.<ComicViewerSettingsBinding>inflateInternal(inflater, R.layout.comic_viewer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComicViewerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, without layout params
    // from a parent.
    return ViewDataBinding.<ComicViewerSettingsBinding>inflateInternal(inflater, R.layout.comic_viewer_settings, null, false, component);
  }

  public static ComicViewerSettingsBinding bind(@NonNull View view) {
    // Binds to a view inflated earlier from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComicViewerSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to the shared base
    // type.
    return (ComicViewerSettingsBinding)bind(component, view, R.layout.comic_viewer_settings);
  }
}
