/*
 * Declares the typed view holder for the story_tab_video_item layout: three public final view
 * fields are filled once by the constructor, and static factories inflate or bind that layout. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass R.layout.story_tab_video_item to the ViewDataBinding inflate or
 * bind routines, so every entry point ends in one of two library calls.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public abstract class StoryTabVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPlay;

  @NonNull
  public final RoundImageView itemThumb;

  @NonNull
  public final TextView itemTitle;

  /**
   * Subclasses pass in views they have already found, and the fields are final, so a binding never
   * swaps its views. The local field count says how many observable fields the binding watches.
   */
  protected StoryTabVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemPlay, RoundImageView itemThumb, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPlay = itemPlay;
    this.itemThumb = itemThumb;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static StoryTabVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryTabVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static StoryTabVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTabVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both three-argument and four-argument inflate calls land here with the same layout id; root
    // and attachToRoot go to the inflater unchanged.
    return ViewDataBinding.<StoryTabVideoItemBinding>inflateInternal(inflater, R.layout.story_tab_video_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoryTabVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is never attached to a container.
    return ViewDataBinding.<StoryTabVideoItemBinding>inflateInternal(inflater, R.layout.story_tab_video_item, null, false, component);
  }

  @Deprecated
  public static StoryTabVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from story_tab_video_item.
    return (StoryTabVideoItemBinding)bind(component, view, R.layout.story_tab_video_item);
  }
}
