/*
 * Declares the views of the contents_item_common_portrait_small_thumb layout and five bindable
 * variables: a contents item, two nullable Boolean flags, a click handler and an event model. A
 * concrete subclass implements the abstract setters and pushes values into the views, while the
 * getters only return the protected fields. The static inflate methods create the layout, and the
 * bind methods attach to a view that is already inflated. Both resolve the concrete instance
 * through ViewDataBinding using that layout's id.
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
import com.naver.series.domain.model.contents.AbstractContents;
import com.naver.series.home.common.ItemClickHandler;

public abstract class ContentsItemCommonPortraitSmallThumbBinding extends ViewDataBinding {

  @NonNull
  public final TextView authorName;

  /**
   * Nested binding for an included badge layout; its content is set through its own variables, not
   * as a view.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final ImageView rightBottomBadge;

  /**
   * Typed as RoundImageView, so the layout must supply that view type in this slot.
   */
  @NonNull
  public final RoundImageView thumbnail;

  @NonNull
  public final TextView titleName;

  /**
   * Typed as AbstractContents, so any subtype can be bound; it may also be null.
   */
  @Bindable
  protected AbstractContents mContents;

  /**
   * Boxed Boolean that may be null; code reading it must check for null before unboxing, or it
   * throws.
   */
  @Bindable
  protected Boolean mDisplayTimeDealRemainDate;

  /**
   * Same nullable Boolean form as the flag above.
   */
  @Bindable
  protected Boolean mHideTermination;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppEvent;

  /**
   * View arguments arrive in the same order as the fields; _localFieldCount sizes the base class's
   * observable slots.
   */
  protected ContentsItemCommonPortraitSmallThumbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, LayoutItemBottomBadgeBinding bottomBadge,
      ImageView propertyBadge, ImageView rightBottomBadge, RoundImageView thumbnail,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.bottomBadge = bottomBadge;
    this.propertyBadge = propertyBadge;
    this.rightBottomBadge = rightBottomBadge;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
  }

  public abstract void setContents(@Nullable AbstractContents contents);

  @Nullable
  public AbstractContents getContents() {
    return mContents;
  }

  public abstract void setDisplayTimeDealRemainDate(@Nullable Boolean displayTimeDealRemainDate);

  @Nullable
  public Boolean getDisplayTimeDealRemainDate() {
    return mDisplayTimeDealRemainDate;
  }

  public abstract void setHideTermination(@Nullable Boolean hideTermination);

  @Nullable
  public Boolean getHideTermination() {
    return mHideTermination;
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
  public static ContentsItemCommonPortraitSmallThumbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemCommonPortraitSmallThumbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only uses its layout
    // parameters.
    return ViewDataBinding.<ContentsItemCommonPortraitSmallThumbBinding>inflateInternal(inflater, R.layout.contents_item_common_portrait_small_thumb, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsItemCommonPortraitSmallThumbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsItemCommonPortraitSmallThumbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ContentsItemCommonPortraitSmallThumbBinding>inflateInternal(inflater, R.layout.contents_item_common_portrait_small_thumb, null, false, component);
  }

  public static ContentsItemCommonPortraitSmallThumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsItemCommonPortraitSmallThumbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from contents_item_common_portrait_small_thumb.
    return (ContentsItemCommonPortraitSmallThumbBinding)bind(component, view, R.layout.contents_item_common_portrait_small_thumb);
  }
}
