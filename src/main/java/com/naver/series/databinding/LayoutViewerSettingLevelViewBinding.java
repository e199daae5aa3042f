/*
 * Provides typed references to the views of layout_viewer_setting_level_view: a level-adjust row
 * with decrease and increase buttons, current and maximum level texts, a title, a dot image, a
 * divider and two ConstraintLayout containers. inflate builds the tree from the layout resource,
 * while bind wraps an existing tree. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. A
 * subclass locates the views and hands them to the protected constructor, which assigns every
 * final field once.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutViewerSettingLevelViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDecrease;

  @NonNull
  public final ImageButton buttonIncrease;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageviewNewDot;

  @NonNull
  public final ConstraintLayout section;

  @NonNull
  public final CheckedTextView textCurrentLevel;

  @NonNull
  public final TextView textMaxLevel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout viewerSizeLayout;

  /**
   * section and viewerSizeLayout are both ConstraintLayout, and buttonDecrease and buttonIncrease
   * are both ImageButton, so only the argument position keeps each pair apart; a caller of this
   * constructor must keep the order.
   */
  protected LayoutViewerSettingLevelViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonDecrease, ImageButton buttonIncrease, View divider,
      ImageView imageviewNewDot, ConstraintLayout section, CheckedTextView textCurrentLevel,
      TextView textMaxLevel, TextView textTitle, ConstraintLayout viewerSizeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.divider = divider;
    this.imageviewNewDot = imageviewNewDot;
    this.section = section;
    this.textCurrentLevel = textCurrentLevel;
    this.textMaxLevel = textMaxLevel;
    this.textTitle = textTitle;
    this.viewerSizeLayout = viewerSizeLayout;
  }

  @NonNull
  public static LayoutViewerSettingLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutViewerSettingLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout funnels into this call; the layout id picks the resource, and
    // the type argument types the result.
    return ViewDataBinding.<LayoutViewerSettingLevelViewBinding>inflateInternal(inflater, R.layout.layout_viewer_setting_level_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutViewerSettingLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking form with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutViewerSettingLevelViewBinding>inflateInternal(inflater, R.layout.layout_viewer_setting_level_view, null, false, component);
  }

  public static LayoutViewerSettingLevelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewerSettingLevelViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the inherited static ViewDataBinding.bind with this layout's id, then casts; the cast
    // holds only when view is the root of layout_viewer_setting_level_view.
    return (LayoutViewerSettingLevelViewBinding)bind(component, view, R.layout.layout_viewer_setting_level_view);
  }
}
