/*
 * Declares the typed view fields and the single bindable Contents variable for the
 * contents_item_webnovel_banner layout. The layout includes a bottom-badge layout, whose binding
 * is exposed as bottomBadge. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass supplies setContent and the binding logic.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.model.Contents;

/**
 * Subclasses must pass the mapped views to the constructor and implement setContent.
 */
public abstract class ContentsItemWebnovelBannerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bannerThumbnail;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Binding of the included bottom-badge layout, not a plain view.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final RoundImageView rightBottomBadge;

  /**
   * Set only through the subclass's setContent; getContent returns it unchanged, possibly null.
   */
  @Bindable
  protected Contents mContent;

  /**
   * Stores the views the subclass cast from its mapped array; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ContentsItemWebnovelBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerThumbnail, TextView bannerTitle,
      LayoutItemBottomBadgeBinding bottomBadge, ImageView propertyBadge,
      RoundImageView rightBottomBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerThumbnail = bannerThumbnail;
    this.bannerTitle = bannerTitle;
    this.bottomBadge = bottomBadge;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
  }

  public abstract void setContent(@Nullable Contents content);

  @Nullable
  public Contents getContent() {
    return mContent;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ContentsItemWebnovelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemWebnovelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentsItemWebnovelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_item_webnovel_banner, root, attachToRoot, component)
        ;
  }

  @Deprecated
  @NonNull
  public static ContentsItemWebnovelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_item_webnovel_banner, null, false, component)
        ;
  }

  public static ContentsItemWebnovelBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemWebnovelBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast assumes the view really came from
    // contents_item_webnovel_banner.
    return (ContentsItemWebnovelBannerBinding)ViewDataBinding.bind(component, view, com.naver.series.R.layout.contents_item_webnovel_banner);
  }
}
