/*
 * Declares the data binding for the home_contents_list_item layout. It exposes the layout's six
 * views as final fields and holds three bindable variables: contents, a click handler and an NDS
 * event model. A subclass supplies the setters. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding, using the default binding component unless one is
 * passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class HomeContentsListItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from views the subclass has already
   * mapped.
   */
  public final TextView homeListItemAuthorName;

  public final TextView homeListItemTitleView;

  public final RoundImageView imageviewHomeListItemThumbnail;

  public final ImageView propertyBadge;

  public final ImageView propertyBadgePrize;

  public final ImageView seriesExclusiveBadge;

  /**
   * These protected fields are written by the subclass setters; the getters below only read them.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the remaining arguments are stored
   * unchanged.
   */
  protected HomeContentsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView propertyBadgePrize, ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  /**
   * Implementations store the value and schedule a rebind of the views that depend on it.
   */
  public abstract void setContents(Contents contents);

  public Contents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsAppEvent(NdsEventModel ndsAppEvent);

  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  public static HomeContentsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentsListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates home_contents_list_item and returns its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<HomeContentsListItemBinding>inflateInternal(inflater, R.layout.home_contents_list_item, root, attachToRoot, component);
  }

  public static HomeContentsListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentsListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeContentsListItemBinding>inflateInternal(inflater, R.layout.home_contents_list_item, null, false, component);
  }

  public static HomeContentsListItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeContentsListItemBinding bind(View view, Object component) {
    // Binds an existing view that was inflated from home_contents_list_item; the cast relies on
    // that layout.
    return (HomeContentsListItemBinding)bind(component, view, R.layout.home_contents_list_item);
  }
}
