/*
 * Declares the binding type for the home_basic_item_free_for_u row layout. It holds the author and
 * title text views, a rounded thumbnail and two badge images, with no synopsis view. It carries
 * three nullable bindable variables: Contents, ItemClickHandler and NdsEventModel, stored in
 * m-prefixed protected fields. Instances are created through the static inflate overloads or
 * attached to an existing view with bind, all resolved through ViewDataBinding for this layout id.
 * The setters are abstract, so the implementing class decides how a change is flagged and rebound.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class HomeBasicItemFreeForUBinding extends ViewDataBinding {
  @Nullable
  public Contents getContents() {
    return mContents;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind along with storing
   * the value.
   */
  public abstract void setContents(Contents contents);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  public abstract void setNdsAppEvent(NdsEventModel ndsAppEvent);

  // Variables
  @Nullable
  @Bindable
  protected Contents mContents;
  @Nullable
  @Bindable
  protected ItemClickHandler mItemClickHandler;
  /**
   * The getters return these fields unchanged, so each may be null until the matching setter is
   * called.
   */
  @Nullable
  @Bindable
  protected NdsEventModel mNdsAppEvent;

  // Views
  public final TextView homeListItemAuthorName;
  public final TextView homeListItemTitleView;
  public final RoundImageView imageviewHomeListItemThumbnail;
  public final ImageView propertyBadge;
  public final ImageView seriesExclusiveBadge;

  /**
   * Views arrive already resolved, in the order author, title, thumbnail, property badge,
   * exclusive badge. _localFieldCount passes straight to ViewDataBinding.
   */
  protected HomeBasicItemFreeForUBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only provides
   * layout params.
   */
  public static HomeBasicItemFreeForUBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemFreeForUBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast assumes home_basic_item_free_for_u resolves to a binding of this type.
    return (HomeBasicItemFreeForUBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_free_for_u,
        root, attachToRoot, component);
  }

  /**
   * With no parent, no container layout params are applied until the view is added.
   */
  public static HomeBasicItemFreeForUBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemFreeForUBinding inflate(LayoutInflater inflater, Object component) {
    return (HomeBasicItemFreeForUBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_free_for_u,
        null, false, component);
  }

  public static HomeBasicItemFreeForUBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemFreeForUBinding bind(View view, Object component) {
    // Passes the layout id so the library can attach the matching binding to a view inflated from
    // this layout.
    return (HomeBasicItemFreeForUBinding) bind(component, view, R.layout.home_basic_item_free_for_u);
  }
}
