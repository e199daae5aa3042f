/*
 * Declares the views and the two bindable variables of the web novel home item, plus static
 * factories that inflate or bind the home_basic_item_webnovel layout. A subclass receives the
 * located views through the constructor and implements setContents and setItemClickHandler, while
 * the getters return the stored fields. Overloads without a component delegate to the ones that
 * take DataBindingUtil's default component.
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
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class HomeBasicItemWebnovelBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeListItemAuthorName;

  /**
   * The free volume count is a plain TextView field here; this binding has no included
   * volume-count binding.
   */
  @NonNull
  public final TextView homeListItemFreeVolumeCount;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  protected HomeBasicItemWebnovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemFreeVolumeCount,
      TextView homeListItemTitleView, RoundImageView imageviewHomeListItemThumbnail,
      ImageView propertyBadge, ImageView seriesExclusiveBadge) {
    // No contained binding is registered, and _localFieldCount is passed to the base class
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemFreeVolumeCount = homeListItemFreeVolumeCount;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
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

  @NonNull
  public static HomeBasicItemWebnovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemWebnovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_webnovel, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBasicItemWebnovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemWebnovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is not attached and no container layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_webnovel, null, false, component);
  }

  @NonNull
  public static HomeBasicItemWebnovelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBasicItemWebnovelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from home_basic_item_webnovel.
    return (HomeBasicItemWebnovelBinding)bind(component, view, R.layout.home_basic_item_webnovel);
  }
}
