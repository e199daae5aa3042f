/*
 * Holds direct references to the views of the exclusive-contents home item layout, along with
 * three bindable values: the item's Contents, its click handler and its NDS event model. Callers
 * create an instance through the static inflate or bind factories, which pass the layout resource
 * and a binding component to ViewDataBinding. Callers then supply data through the setters. The
 * setters are abstract, so the concrete subclass decides how each value is stored and when the
 * views are refreshed. The getters return the protected fields directly, so they reflect the last
 * value set, which may be null.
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

import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

/**
 * Subclasses must implement the three setters; the base class only stores the view references and
 * exposes the bindable fields.
 */
public abstract class ContentsItemHomeExclusiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeListItemAuthorName;

  @NonNull
  public final TextView homeListItemSynopsis;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  /**
   * Read by the subclass both when rebinding views and when a click is handled, so a null value
   * has to be tolerated in both places.
   */
  @Bindable
  protected Contents contents;

  @Bindable
  protected ItemClickHandler itemClickHandler;

  @Bindable
  protected NdsEventModel ndsAppEvent;

  /**
   * The view arguments are assigned to the matching final fields in the order given;
   * _localFieldCount is passed to ViewDataBinding as the number of observed local fields.
   */
  protected ContentsItemHomeExclusiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeListItemAuthorName, TextView homeListItemSynopsis, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge, ImageView rightBottomBadge,
      ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemSynopsis = homeListItemSynopsis;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  /**
   * Setters have no body here; an implementation is expected to store the value and schedule a
   * rebind.
   */
  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return contents;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return itemClickHandler;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return ndsAppEvent;
  }

  /**
   * Uses the process-wide default binding component, so this overload suits callers that never set
   * a custom one.
   */
  @NonNull
  public static ContentsItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates contents_item_home_exclusive; the view is added to root only when attachToRoot is
    // true, while root still supplies layout params when it is non-null.
    return ViewDataBinding.inflateInternal(inflater, com.naver.series.R.layout.contents_item_home_exclusive, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return ViewDataBinding.<ContentsItemHomeExclusiveBinding>inflateInternal(inflater, com.naver.series.R.layout.contents_item_home_exclusive, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of contents_item_home_exclusive.
   */
  public static ContentsItemHomeExclusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemHomeExclusiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view carries this layout's binding; ViewDataBinding.bind
    // selects the implementation from the layout id.
    return (ContentsItemHomeExclusiveBinding)bind(component, view, com.naver.series.R.layout.contents_item_home_exclusive);
  }
}
