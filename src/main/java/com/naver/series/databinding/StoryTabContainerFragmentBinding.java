/*
 * Declares the typed view holder for the story_tab_container_fragment layout. It exposes a
 * PaddingScalableTabLayout and its container, an error ConstraintLayout holding an empty-state
 * image, text and a home button, and the binding of an included network-error layout. There are no
 * bindable variables, so callers reach views only through these fields. Each bind and inflate
 * overload passes R.layout.story_tab_container_fragment to the base class, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;

public abstract class StoryTabContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotoHome;

  @NonNull
  public final ImageView characterEmpty;

  /**
   * A NetworkErrorViewLayoutBinding for the included layout rather than a View; its own views are
   * reached through that binding's fields.
   */
  @NonNull
  public final NetworkErrorViewLayoutBinding networkErrorView;

  @NonNull
  public final ConstraintLayout storyErrorLayout;

  /**
   * The tab strip uses the app's PaddingScalableTabLayout type, so code needing its own methods
   * must use this field rather than a generic view lookup.
   */
  @NonNull
  public final PaddingScalableTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutContainer;

  @NonNull
  public final TextView textEmpty;

  /**
   * The order of these parameters must match the order the implementing class passes its mapped
   * views; the two ConstraintLayouts differ only by position.
   */
  protected StoryTabContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGotoHome, ImageView characterEmpty,
      NetworkErrorViewLayoutBinding networkErrorView, ConstraintLayout storyErrorLayout,
      PaddingScalableTabLayout tabLayout, ConstraintLayout tabLayoutContainer, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotoHome = btnGotoHome;
    this.characterEmpty = characterEmpty;
    this.networkErrorView = networkErrorView;
    this.storyErrorLayout = storyErrorLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.textEmpty = textEmpty;
  }

  /**
   * Binds an already inflated story_tab_container_fragment view with the default component.
   */
  public static StoryTabContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryTabContainerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind chooses the binding by layout id, and the result is cast back to this type.
    return (StoryTabContainerFragmentBinding)bind(component, view, R.layout.story_tab_container_fragment);
  }

  @NonNull
  public static StoryTabContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryTabContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTabContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return (StoryTabContainerFragmentBinding)inflateInternal(inflater, R.layout.story_tab_container_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StoryTabContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters for the inflated root.
    return (StoryTabContainerFragmentBinding)inflateInternal(inflater, R.layout.story_tab_container_fragment, root, attachToRoot, component);
  }
}
