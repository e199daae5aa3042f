/*
 * Declares the typed view holder for the story_tab_banner_item layout, exposing five views. These
 * are a rounded banner container, the banner image, a background view, a title text and the root
 * ConstraintLayout. There are no bindable variables, so callers fill the views directly through
 * these fields. Each bind and inflate overload hands R.layout.story_tab_banner_item to the base
 * class, and the overloads without a component use DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class StoryTabBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout bannerContainer;

  @NonNull
  public final ImageView itemBanner;

  /**
   * Typed as a plain View, so callers can rely only on View methods for the banner background.
   */
  @NonNull
  public final View itemBannerBg;

  @NonNull
  public final TextView itemTitle;

  /**
   * The layout's root view; the implementation takes it from slot 0 rather than keeping a separate
   * root field.
   */
  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * The implementation passes views in this exact order; the argument types differ except for the
   * two layouts, which are told apart only by position.
   */
  protected StoryTabBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout bannerContainer, ImageView itemBanner, View itemBannerBg,
      TextView itemTitle, ConstraintLayout layoutBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.itemBanner = itemBanner;
    this.itemBannerBg = itemBannerBg;
    this.itemTitle = itemTitle;
    this.layoutBanner = layoutBanner;
  }

  public static StoryTabBannerItemBinding bind(@NonNull View view) {
    // Binds an already inflated story_tab_banner_item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryTabBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by layout id and the result is cast to this type.
    return (StoryTabBannerItemBinding)bind(component, view, R.layout.story_tab_banner_item);
  }

  @NonNull
  public static StoryTabBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoryTabBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryTabBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return (StoryTabBannerItemBinding)inflateInternal(inflater, R.layout.story_tab_banner_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StoryTabBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return (StoryTabBannerItemBinding)inflateInternal(inflater, R.layout.story_tab_banner_item, root, attachToRoot, component);
  }
}
