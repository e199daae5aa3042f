/*
 * Holds the views of the contents_item_home_basic layout, including a rounded thumbnail and four
 * badge images. It also holds the bindable contents, click handler and event model that a concrete
 * subclass applies to those views. The setters are abstract, while the getters return the
 * protected fields directly. inflate creates the layout, optionally attaching it to a parent, and
 * bind wraps an existing view. Both return the concrete instance that ViewDataBinding resolves for
 * that layout id.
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

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class ContentsItemHomeBasicBinding extends ViewDataBinding {
  /**
   * The only nested binding here, for the included badge layout; the other fields are plain views.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final TextView homeListItemAuthorName;

  @NonNull
  public final TextView homeListItemTitleView;

  @NonNull
  public final RoundImageView imageviewHomeListItemThumbnail;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView propertyBadgePrize;

  @NonNull
  public final ImageView rightBottomBadge;

  @NonNull
  public final ImageView seriesExclusiveBadge;

  /**
   * Uses the home Contents model, not the AbstractContents type of the small-thumb item binding;
   * it may be null.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * View arguments must follow the field order, and _localFieldCount sizes the base class's
   * observable slots.
   */
  protected ContentsItemHomeBasicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutItemBottomBadgeBinding bottomBadge,
      TextView homeListItemAuthorName, TextView homeListItemTitleView,
      RoundImageView imageviewHomeListItemThumbnail, ImageView propertyBadge,
      ImageView propertyBadgePrize, ImageView rightBottomBadge, ImageView seriesExclusiveBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBadge = bottomBadge;
    this.homeListItemAuthorName = homeListItemAuthorName;
    this.homeListItemTitleView = homeListItemTitleView;
    this.imageviewHomeListItemThumbnail = imageviewHomeListItemThumbnail;
    this.propertyBadge = propertyBadge;
    this.propertyBadgePrize = propertyBadgePrize;
    this.rightBottomBadge = rightBottomBadge;
    this.seriesExclusiveBadge = seriesExclusiveBadge;
  }

  public abstract void setContents(@Nullable Contents contents);

  @Nullable
  public Contents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setNdsAppEvent(@Nullable NdsEventModel ndsAppEvent);

  @Nullable
  public NdsEventModel getNdsAppEvent() {
    return mNdsAppEvent;
  }

  @NonNull
  public static ContentsItemHomeBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the view is not added to
    // it.
    return ViewDataBinding.<ContentsItemHomeBasicBinding>inflateInternal(inflater, R.layout.contents_item_home_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemHomeBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemHomeBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ContentsItemHomeBasicBinding>inflateInternal(inflater, R.layout.contents_item_home_basic, null, false, component);
  }

  public static ContentsItemHomeBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemHomeBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from contents_item_home_basic.
    return (ContentsItemHomeBasicBinding)bind(component, view, R.layout.contents_item_home_basic);
  }
}
