/*
 * Declares the views of a recently opened item: thumbnail, title, author, date, badges, and
 * next-volume and end buttons. It also holds three bindable variables: the recent contents item, a
 * viewer-starter view model and a running-offline flag. The concrete subclass implements the
 * setters and the binding logic, while static inflate and bind methods create the item_recent_open
 * layout or attach to an existing view built from it.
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

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.recommend.viewholder.RecentContentsItem;
import com.naver.series.viewer.starter.ViewerStarterViewModel;

public abstract class ItemRecentOpenBinding extends ViewDataBinding {
  public final TextView authorName;
  public final ImageView badgeExclusive;
  public final TextView endLastButton;
  public final RoundImageView imageviewRecentOpenItemThumbnail;
  public final TextView nextVol;
  public final ImageView propertyBadge;
  public final ConstraintLayout textContainer;
  public final TextView textviewRecentOpenDate;
  public final TextView textviewRecentOpenItemTitle;
  /**
   * A boxed Boolean, so null can be stored through the nullable setter alongside true and false.
   */
  @Bindable
  protected Boolean mRunningOffLine;

  @Bindable
  protected RecentContentsItem mItem;

  @Bindable
  protected ViewerStarterViewModel mStarterViewModel;

  /**
   * The subclass passes the mapped views in this order; none of them is an included binding, so
   * nothing is registered as a child.
   */
  protected ItemRecentOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, ImageView badgeExclusive, TextView endLastButton,
      RoundImageView imageviewRecentOpenItemThumbnail, TextView nextVol, ImageView propertyBadge,
      ConstraintLayout textContainer, TextView textviewRecentOpenDate,
      TextView textviewRecentOpenItemTitle) {
    // The local field count the subclass passes decides how many observable fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.badgeExclusive = badgeExclusive;
    this.endLastButton = endLastButton;
    this.imageviewRecentOpenItemThumbnail = imageviewRecentOpenItemThumbnail;
    this.nextVol = nextVol;
    this.propertyBadge = propertyBadge;
    this.textContainer = textContainer;
    this.textviewRecentOpenDate = textviewRecentOpenDate;
    this.textviewRecentOpenItemTitle = textviewRecentOpenItemTitle;
  }

  /**
   * Returns whatever was last set, or null before any setter runs.
   */
  public Boolean getRunningOffLine() {
    return mRunningOffLine;
  }

  public RecentContentsItem getItem() {
    return mItem;
  }

  public ViewerStarterViewModel getStarterViewModel() {
    return mStarterViewModel;
  }

  /**
   * The setters are abstract, so storing, dirty marking and rebinding are up to the subclass.
   */
  public abstract void setRunningOffLine(@Nullable Boolean runningOffLine);

  public abstract void setItem(@Nullable RecentContentsItem item);

  public abstract void setStarterViewModel(@Nullable ViewerStarterViewModel starterViewModel);

  @NonNull
  public static ItemRecentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  @NonNull
  public static ItemRecentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_recent_open and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_open, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  @NonNull
  public static ItemRecentOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated view gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_open, null, false, component);
  }

  public static ItemRecentOpenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_recent_open, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // component is expected to be a DataBindingComponent
  @Deprecated
  public static ItemRecentOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_recent_open.
    return (ItemRecentOpenBinding)bind(component, view, R.layout.item_recent_open);
  }
}
