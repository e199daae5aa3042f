/*
 * Declares the grid item binding for the event_detail_item_grid layout. It exposes five views and
 * holds three bindable variables that the subclass reads during binding. The subclass implements
 * the setters, while the getters here return the stored fields. The static inflate() and bind()
 * methods create or attach an instance through the data binding library, using the default
 * component unless one is given.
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
import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.AbstractContents;

/**
 * Fields are public and final, so the views are fixed for the life of the binding once the
 * constructor assigns them.
 */
public abstract class EventDetailItemGridBinding extends ViewDataBinding {
  public final ImageView imageviewLegendNovelsCookie;

  public final RoundImageView imageviewLegendNovelsThumbnail;

  public final ImageView seriesExclusiveBadge;

  public final TextView textviewLegendNovelsAuthor;

  public final TextView textviewLegendNovelsTitle;

  /**
   * Written only by the subclass setters, which also mark the binding dirty.
   */
  @Bindable
  protected AbstractContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected AdjustEventModel mAdjustEvent;

  /**
   * The local field count tells the base class how many observable objects the subclass may
   * register.
   */
  protected EventDetailItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewLegendNovelsCookie, RoundImageView imageviewLegendNovelsThumbnail,
      ImageView seriesExclusiveBadge, TextView textviewLegendNovelsAuthor,
      TextView textviewLegendNovelsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewLegendNovelsCookie = imageviewLegendNovelsCookie;
    this.imageviewLegendNovelsThumbnail = imageviewLegendNovelsThumbnail;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
    this.textviewLegendNovelsAuthor = textviewLegendNovelsAuthor;
    this.textviewLegendNovelsTitle = textviewLegendNovelsTitle;
  }

  /**
   * Abstract so that the implementation can set its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setContents(AbstractContents contents);

  public AbstractContents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setAdjustEvent(AdjustEventModel adjustEvent);

  public AdjustEventModel getAdjustEvent() {
    return mAdjustEvent;
  }

  /**
   * Uses the default binding component; the null check of the root is left to the library.
   */
  public static EventDetailItemGridBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overload is deprecated, and the overloads without it should be used instead.
   */
  @Deprecated
  public static EventDetailItemGridBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates event_detail_item_grid and casts the result, which assumes the layout maps to this
    // binding type.
    return (EventDetailItemGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_item_grid, root, attachToRoot, component);
  }

  public static EventDetailItemGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailItemGridBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so attachToRoot is passed as false.
    return (EventDetailItemGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_item_grid, null, false, component);
  }

  public static EventDetailItemGridBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailItemGridBinding bind(View view, Object component) {
    // Binds a view that was already inflated from event_detail_item_grid.
    return (EventDetailItemGridBinding)bind(component, view, R.layout.event_detail_item_grid);
  }
}
