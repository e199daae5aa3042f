/*
 * Declares the typed holder for the viewer episode and scrap list layout: a tab layout, a view
 * pager and the background ConstraintLayout, all final and set once by the constructor. Every
 * inflate and bind overload targets the same layout resource. The overloads without a component
 * argument pass the default DataBindingComponent to their deprecated counterparts.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

public abstract class FragmentViewerEpisodeScrapListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tablayoutList;

  @NonNull
  public final ViewPager2 viewpagerList;

  @NonNull
  public final ConstraintLayout volumeListBackground;

  /**
   * The subclass passes the local field count and the views it found in the layout.
   */
  protected FragmentViewerEpisodeScrapListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tablayoutList, ViewPager2 viewpagerList,
      ConstraintLayout volumeListBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tablayoutList = tablayoutList;
    this.viewpagerList = viewpagerList;
    this.volumeListBackground = volumeListBackground;
  }

  @NonNull
  public static FragmentViewerEpisodeScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewerEpisodeScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewerEpisodeScrapListBinding>inflateInternal(inflater, R.layout.fragment_viewer_episode_scrap_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewerEpisodeScrapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewerEpisodeScrapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the returned root
    // itself.
    return ViewDataBinding.<FragmentViewerEpisodeScrapListBinding>inflateInternal(inflater, R.layout.fragment_viewer_episode_scrap_list, null, false, component);
  }

  public static FragmentViewerEpisodeScrapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewerEpisodeScrapListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated and casts the binding the library maps for this
    // layout.
    return (FragmentViewerEpisodeScrapListBinding)bind(component, view, R.layout.fragment_viewer_episode_scrap_list);
  }
}
