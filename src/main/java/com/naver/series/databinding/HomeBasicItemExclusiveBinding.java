/*
 * Declares the binding type for the home_basic_item_exclusive row layout. It has the same views as
 * the basic row plus a synopsis text view. Besides Contents and ItemClickHandler it carries a
 * third nullable bindable variable, an NdsEventModel. Instances come from the static inflate
 * overloads or from bind on an existing view, all resolved by ViewDataBinding for this layout id.
 * The setters are abstract so the implementing class controls how a change triggers a rebind.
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

public abstract class HomeBasicItemExclusiveBinding extends ViewDataBinding {
  @Nullable
  public Contents getContents() {
    return contents;
  }

  public abstract void setContents(Contents contents);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return ndsAppEvent;
  }

  /**
   * The implementing class only stores this and flags it. It is read when the row is clicked, not
   * while drawing.
   */
  public abstract void setNdsAppEvent(NdsEventModel ndsAppEvent);

  // Variables
  @Nullable
  @Bindable
  protected Contents contents;
  @Nullable
  @Bindable
  protected ItemClickHandler itemClickHandler;
  /**
   * All three variables may be null, and the getters return them unchanged.
   */
  @Nullable
  @Bindable
  protected NdsEventModel ndsAppEvent;

  // Views
  public final TextView homeListItemAuthorName;
  public final TextView homeListItemSynopsis;
  public final TextView homeListItemTitleView;
  public final RoundImageView imageviewHomeListItemThumbnail;
  public final ImageView propertyBadge;
  public final ImageView seriesExclusiveBadge;

  /**
   * Views arrive already resolved by the subclass, in the order author, synopsis, title,
   * thumbnail, property badge, exclusive badge.
   */
  protected HomeBasicItemExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemSynopsis, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge, ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemSynopsis = homeListItemSynopsis;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params.
   */
  public static HomeBasicItemExclusiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemExclusiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast assumes home_basic_item_exclusive maps to a binding of this type.
    return (HomeBasicItemExclusiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_exclusive,
        root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied.
   */
  public static HomeBasicItemExclusiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemExclusiveBinding inflate(LayoutInflater inflater, Object component) {
    return (HomeBasicItemExclusiveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item_exclusive,
        null, false, component);
  }

  public static HomeBasicItemExclusiveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemExclusiveBinding bind(View view, Object component) {
    // The layout id lets the library attach the matching binding to a view inflated from
    // home_basic_item_exclusive.
    return (HomeBasicItemExclusiveBinding) bind(component, view, R.layout.home_basic_item_exclusive);
  }
}
