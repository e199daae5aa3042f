/*
 * Declares the views and the bound RecentOpenContents item for the item_recent_open_edit layout,
 * and leaves setItem to a subclass that does the actual binding. Every static inflate and bind
 * method ends in inflateInternal or bind with that layout id. The overloads that take no component
 * fill in DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.repository.model.RecentOpenContents;

public abstract class ItemRecentOpenEditBinding extends ViewDataBinding {
  public final TextView authorName;

  public final CheckBox checkboxRecentOpenEditSelectItem;

  public final RoundImageView imageviewRecentOpenItemThumbnail;

  public final ImageView propertyBadge;

  public final ConstraintLayout textContainer;

  public final TextView textviewRecentOpenDate;

  public final TextView textviewRecentOpenItemTitle;

  public final TextView textviewRecentOpenItemVolumeTitle;

  /**
   * Holds the last value passed to setItem. It stays null until the first call, and getItem
   * returns it as stored.
   */
  @Bindable
  protected RecentOpenContents mItem;

  /**
   * The subclass finds and casts the views; this constructor only stores them in the public final
   * fields.
   */
  protected ItemRecentOpenEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, CheckBox checkboxRecentOpenEditSelectItem,
      RoundImageView imageviewRecentOpenItemThumbnail, ImageView propertyBadge,
      ConstraintLayout textContainer, TextView textviewRecentOpenDate,
      TextView textviewRecentOpenItemTitle, TextView textviewRecentOpenItemVolumeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.checkboxRecentOpenEditSelectItem = checkboxRecentOpenEditSelectItem;
    this.imageviewRecentOpenItemThumbnail = imageviewRecentOpenItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.textContainer = textContainer;
    this.textviewRecentOpenDate = textviewRecentOpenDate;
    this.textviewRecentOpenItemTitle = textviewRecentOpenItemTitle;
    this.textviewRecentOpenItemVolumeTitle = textviewRecentOpenItemVolumeTitle;
  }

  public abstract void setItem(RecentOpenContents item);

  public RecentOpenContents getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the inflated view is
   * not added to it.
   */
  public static ItemRecentOpenEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentOpenEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.item_recent_open_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is attached nowhere and gets no layout
   * parameters from a parent.
   */
  public static ItemRecentOpenEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentOpenEditBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.item_recent_open_edit, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_recent_open_edit; the result is cast to this type.
   */
  public static ItemRecentOpenEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentOpenEditBinding bind(View view, Object component) {
    return (ItemRecentOpenEditBinding) bind(component, view, R.layout.item_recent_open_edit);
  }
}
