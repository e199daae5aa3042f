/*
 * Declares the view fields and bindable variables for the daily-free home item layout, plus static
 * factories that inflate the layout or wrap an existing view. A subclass supplies the setters and
 * the binding logic. Callers get an instance from inflate or bind, then hand it a Contents, a
 * Boolean for the remaining-time display, an ItemClickHandler and an NdsEventModel through the
 * abstract setters. The getters return whatever was last stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class ContentsItemHomeDailyFreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeListItemAuthorName;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView propertyBadgePrize;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  /**
   * The binding of an included layout, not a plain view. The item's volume-count values are
   * forwarded into it.
   */
  @NonNull
  public final BindingVolumeCountTerminateViewContentsBinding volumeCount;

  /**
   * Written by the subclass setters, which also schedule a rebind. Each field is null until its
   * setter is called.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected Boolean mDisplayRemainTime;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * Stores the views that the subclass pulls from its mapped array. _localFieldCount goes to the
   * superclass, and the implementation passes 1.
   */
  protected ContentsItemHomeDailyFreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView propertyBadgePrize, ImageView rightBottomBadge, ImageView seriesExclusiveBadge,
      BindingVolumeCountTerminateViewContentsBinding volumeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.rightBottomBadge = rightBottomBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.volumeCount = volumeCount;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of updating views
   * at once.
   */
  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return mContents;
  }

  public abstract void setDisplayRemainTime(@Nullable Boolean displayRemainTime);

  @Nullable
  public Boolean getDisplayRemainTime() {
    return mDisplayRemainTime;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * params and the new root is not added to it.
   */
  @NonNull
  public static ContentsItemHomeDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentsItemHomeDailyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. It and the next overload both inflate the
   * daily-free item layout, and every other inflate variant ends in one of them.
   */
  @NonNull
  @Deprecated
  public static ContentsItemHomeDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_home_daily_free, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeDailyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contents_item_home_daily_free, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the daily-free layout, using the default
   * component.
   */
  public static ContentsItemHomeDailyFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemHomeDailyFreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout produces this binding type.
    return (ContentsItemHomeDailyFreeBinding)bind(component, view, R.layout.contents_item_home_daily_free);
  }
}
