/*
 * Declares the views and bindable variables of the recent-view item layout and leaves each setter
 * to a concrete subclass, which records the value and schedules a rebind. The static inflate and
 * bind helpers load or attach recommend_recent_view_item and return it typed as this class, using
 * the default binding component unless one is given.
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
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.recommend.viewholder.RecentContentsItem;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

public abstract class RecommendRecentViewItemBinding extends ViewDataBinding {
  public final ImageView badgeExclusive;

  public final TextView endLastButton;

  public final ImageView propertyBadge;

  public final TextView readTime;

  public final TextView textTitle;

  public final ImageView thumbnail;

  public final TextView volumeName;

  /**
   * The subclass setters store the bindable values here and its binding pass reads them; the
   * getters only return a value and never start a binding.
   */
  @Bindable
  protected RecentContentsItem mItem;

  /**
   * Boxed, so it can be null, and it is handed to the click handlers unchanged.
   */
  @Bindable
  protected Integer mItemPos;

  @Bindable
  protected ViewerStarterViewModel mStarterViewModel;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * Subclasses pass in the views they found in the inflated tree; the local field count is how
   * many observable fields the subclass watches.
   */
  protected RecommendRecentViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeExclusive, TextView endLastButton, ImageView propertyBadge, TextView readTime,
      TextView textTitle, ImageView thumbnail, TextView volumeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeExclusive = badgeExclusive;
    this.endLastButton = endLastButton;
    this.propertyBadge = propertyBadge;
    this.readTime = readTime;
    this.textTitle = textTitle;
    this.thumbnail = thumbnail;
    this.volumeName = volumeName;
  }

  public abstract void setItem(RecentContentsItem item);

  public RecentContentsItem getItem() {
    return mItem;
  }

  public abstract void setItemPos(Integer itemPos);

  public Integer getItemPos() {
    return mItemPos;
  }

  public abstract void setStarterViewModel(ViewerStarterViewModel starterViewModel);

  public ViewerStarterViewModel getStarterViewModel() {
    return mStarterViewModel;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  /**
   * root supplies layout parameters, and it also receives the inflated view when attachToRoot is
   * true.
   */
  public static RecommendRecentViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (RecommendRecentViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_recent_view_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached to any view.
   */
  public static RecommendRecentViewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (RecommendRecentViewItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recommend_recent_view_item, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated, which must come from recommend_recent_view_item.
   */
  public static RecommendRecentViewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendRecentViewItemBinding bind(View view, Object component) {
    return (RecommendRecentViewItemBinding)bind(component, view, R.layout.recommend_recent_view_item);
  }
}
