/*
 * Declares the view fields of the episode list layout and static factories that either inflate
 * layout_viewer_episode_list or bind an existing view, returning this type. The overloads without
 * a component pass DataBindingUtil's default component. The overloads that take one pass it
 * straight through.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class LayoutViewerEpisodeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewerEpisodeList;

  @NonNull
  public final ConstraintLayout volumeListBackground;

  protected LayoutViewerEpisodeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerviewerEpisodeList,
      ConstraintLayout volumeListBackground) {
    // The local field count tells the base class how many observable slots the subclass tracks;
    // LayoutViewerEpisodeListBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewerEpisodeList = recyclerviewerEpisodeList;
    this.volumeListBackground = volumeListBackground;
  }

  @NonNull
  public static LayoutViewerEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutViewerEpisodeListBinding>inflateInternal(inflater, R.layout.layout_viewer_episode_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewerEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutViewerEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<LayoutViewerEpisodeListBinding>inflateInternal(inflater, R.layout.layout_viewer_episode_list, null, false, component);
  }

  public static LayoutViewerEpisodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerEpisodeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_viewer_episode_list for this cast to hold.
    return (LayoutViewerEpisodeListBinding)bind(component, view, R.layout.layout_viewer_episode_list);
  }
}
