/*
 * Declares the binding type for the home_basic_item row layout. It holds final references to the
 * author and title text views, a rounded thumbnail and two badge images, plus two nullable
 * bindable variables: a Contents item and an ItemClickHandler. Callers get an instance either by
 * inflating the layout through the static inflate overloads or by wrapping an already inflated
 * view with bind. Both paths go through ViewDataBinding, and the data binding library picks the
 * implementing subclass for the layout. The setters are abstract so that subclass decides how
 * assigning a variable schedules a view refresh, while the getters only read the protected fields.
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
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class HomeBasicItemBinding extends ViewDataBinding {
  @Nullable
  public Contents getContents() {
    return contents;
  }

  /**
   * Abstract so the implementing class can mark the contents as changed and request a rebind, not
   * only store the field.
   */
  public abstract void setContents(Contents contents);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  public abstract void setItemClickHandler(ItemClickHandler itemClickHandler);

  // Variables
  @Nullable
  @Bindable
  protected Contents contents;
  /**
   * Null is a valid value for both variables, and the getters return it as is.
   */
  @Nullable
  @Bindable
  protected ItemClickHandler itemClickHandler;

  // Views
  public final TextView homeListItemAuthorName;
  public final TextView homeListItemTitleView;
  public final RoundImageView imageviewHomeListItemThumbnail;
  public final ImageView propertyBadge;
  public final ImageView seriesExclusiveBadge;

  /**
   * The subclass resolves these views from the inflated hierarchy before calling this.
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected HomeBasicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemTitleView, RoundImageView imageviewHomeListItemThumbnail,
      ImageView propertyBadge, ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  /**
   * Uses the default component registered with DataBindingUtil. attachToRoot keeps LayoutInflater
   * semantics: false with a non-null root takes layout params from root without adding the view to
   * it.
   */
  public static HomeBasicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // The cast relies on home_basic_item mapping to a binding of this type.
    return (HomeBasicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  public static HomeBasicItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemBinding inflate(LayoutInflater inflater, Object component) {
    return (HomeBasicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_basic_item, null, false,
        component);
  }

  public static HomeBasicItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBasicItemBinding bind(View view, Object component) {
    // Passes the layout id so the library can attach the matching binding to an existing view from
    // home_basic_item.
    return (HomeBasicItemBinding) bind(component, view, R.layout.home_basic_item);
  }
}
