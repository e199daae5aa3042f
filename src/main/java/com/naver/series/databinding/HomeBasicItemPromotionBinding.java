/*
 * Declares the view fields and bindable variables of the promotion home item, together with static
 * factories that create its binding. A subclass receives the views found in the inflated layout
 * through the constructor and implements the four setters, while the getters return the stored
 * fields directly. Every factory ends in inflateInternal or bind against the
 * home_basic_item_promotion layout. The overloads without a component use DataBindingUtil's
 * default component.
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

public abstract class HomeBasicItemPromotionBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeListItemAuthorName;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  /**
   * Public binding of the included volume-count layout, registered with setContainedBinding in the
   * constructor so it joins this binding's rebinds.
   */
  @NonNull
  public final BindingVolumeCountTerminateViewContentsBinding volumeCount;

  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * Kept as a boxed Boolean, so callers can set null as well as true or false.
   */
  @Bindable
  protected Boolean mDisplayRemainTime;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  protected HomeBasicItemPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView seriesExclusiveBadge,
      BindingVolumeCountTerminateViewContentsBinding volumeCount) {
    // _localFieldCount sets how many observable slots the base class tracks; the promotion
    // subclass passes 1 for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.volumeCount = volumeCount;
    setContainedBinding(this.volumeCount);
  }

  @Nullable
  public Contents getContents() {
    return mContents;
  }

  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public Boolean getDisplayRemainTime() {
    return mDisplayRemainTime;
  }

  public abstract void setDisplayRemainTime(@Nullable Boolean displayRemainTime);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @NonNull
  public static HomeBasicItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; the component argument is
    // the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBasicItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is not attached, and no container layout params are applied to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_promotion, null, false, component);
  }

  @NonNull
  public static HomeBasicItemPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemPromotionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from home_basic_item_promotion, the layout whose binding
    // bind returns here.
    return (HomeBasicItemPromotionBinding)bind(component, view, R.layout.home_basic_item_promotion);
  }
}
