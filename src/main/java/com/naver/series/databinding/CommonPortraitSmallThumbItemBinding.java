/*
 * Declares the binding for a small portrait thumbnail item with five views: a title, an author,
 * two badge ImageViews and a RoundImageView thumbnail. It has five bindable inputs: the contents
 * shown, an item click handler, two Boolean flags and an NdsEventModel. Each input has an abstract
 * setter for the subclass to implement and a getter that returns the stored field. Static inflate
 * and bind methods create or attach the binding for common_portrait_small_thumb_item, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.AbstractContents;

public abstract class CommonPortraitSmallThumbItemBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor and exposed as public final fields for direct
   * access.
   */
  public final android.widget.TextView authorName;

  public final android.widget.ImageView propertyBadge;

  public final android.widget.ImageView seriesExclusiveBadge;

  public final com.naver.series.common.widget.RoundImageView thumbnail;

  public final android.widget.TextView titleName;

  /**
   * Set through setContents; the subclass decides which views read it.
   */
  @Bindable
  protected AbstractContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * Boxed Booleans may be null; how null is handled is left to the implementing subclass.
   */
  @Bindable
  protected Boolean mDisplayTimeDealRemainDate;

  @Bindable
  protected Boolean mHideTermination;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * The subclass must pass views in this order: authorName, propertyBadge, seriesExclusiveBadge,
   * thumbnail, titleName, each matching its declared type.
   */
  protected CommonPortraitSmallThumbItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView authorName,
      android.widget.ImageView propertyBadge, android.widget.ImageView seriesExclusiveBadge,
      com.naver.series.common.widget.RoundImageView thumbnail, android.widget.TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  public abstract void setContents(AbstractContents contents);

  public AbstractContents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setDisplayTimeDealRemainDate(Boolean displayTimeDealRemainDate);

  public Boolean getDisplayTimeDealRemainDate() {
    return mDisplayTimeDealRemainDate;
  }

  public abstract void setHideTermination(Boolean hideTermination);

  public Boolean getHideTermination() {
    return mHideTermination;
  }

  public abstract void setNdsAppEvent(NdsEventModel ndsAppEvent);

  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  public static CommonPortraitSmallThumbItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPortraitSmallThumbItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.common_portrait_small_thumb_item, root, attachToRoot, component);
  }

  public static CommonPortraitSmallThumbItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPortraitSmallThumbItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the inflated view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.common_portrait_small_thumb_item, null, false, component);
  }

  public static CommonPortraitSmallThumbItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPortraitSmallThumbItemBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from common_portrait_small_thumb_item, the layout id
    // passed to bind.
    return (CommonPortraitSmallThumbItemBinding)bind(component, view, com.naver.series.R.layout.common_portrait_small_thumb_item);
  }
}
