/*
 * Gives typed access to the views of the novel viewer's bottom settings menu: two toggle buttons,
 * the previous and next buttons, a seek bar with its percentage text, and a comment text.
 * Instances come from inflate, which builds the tree from
 * R.layout.layout_novel_viewer_settings_bottom_menu, or from bind, which wraps an existing tree.
 * The short overloads add DataBindingUtil's default component and forward to the deprecated forms
 * that take it explicitly. The protected constructor, called by the subclass with the views it
 * found, is the only place the final fields are set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerSettingsBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton continueViewing;

  @NonNull
  public final ToggleButton toggleViewType;

  @NonNull
  public final TextView viewerComment;

  @NonNull
  public final Button viewerNext;

  @NonNull
  public final Button viewerPrev;

  @NonNull
  public final AppCompatSeekBar viewerSeekbar;

  @NonNull
  public final TextView viewerSeekbarPercent;

  /**
   * Views of the same type, the two ToggleButtons and the two Buttons, are distinguished only by
   * position. The subclass must keep this order, or for example viewerNext would receive the
   * previous button.
   */
  protected LayoutNovelViewerSettingsBottomMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToggleButton continueViewing, ToggleButton toggleViewType,
      TextView viewerComment, Button viewerNext, Button viewerPrev, AppCompatSeekBar viewerSeekbar,
      TextView viewerSeekbarPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueViewing = continueViewing;
    this.toggleViewType = toggleViewType;
    this.viewerComment = viewerComment;
    this.viewerNext = viewerNext;
    this.viewerPrev = viewerPrev;
    this.viewerSeekbar = viewerSeekbar;
    this.viewerSeekbarPercent = viewerSeekbarPercent;
  }

  @NonNull
  public static LayoutNovelViewerSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNovelViewerSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the result is detached, as from the component-taking
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNovelViewerSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout ends here; the layout id selects the resource, and the type
    // argument gives the result its binding type.
    return ViewDataBinding.<LayoutNovelViewerSettingsBottomMenuBinding>inflateInternal(inflater, R.layout.layout_novel_viewer_settings_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNovelViewerSettingsBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the root-taking form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutNovelViewerSettingsBottomMenuBinding>inflateInternal(inflater, R.layout.layout_novel_viewer_settings_bottom_menu, null, false, component);
  }

  public static LayoutNovelViewerSettingsBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNovelViewerSettingsBottomMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through the inherited static ViewDataBinding.bind using this layout's
    // id; the cast assumes view is that layout's root.
    return (LayoutNovelViewerSettingsBottomMenuBinding)bind(component, view, R.layout.layout_novel_viewer_settings_bottom_menu);
  }
}
