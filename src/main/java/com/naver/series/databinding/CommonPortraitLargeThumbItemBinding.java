/*
 * Holds typed references to the views of the common_portrait_large_thumb_item layout and three
 * bindable variables (a contents item, a click handler and an event model) that a concrete
 * subclass pushes into those views. The static inflate methods create the layout, and the bind
 * methods attach to a view that is already inflated. Both return the subclass instance through
 * ViewDataBinding. The setters are abstract so the subclass can record what changed before the
 * next rebind, while the getters just return the protected fields.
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
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.model.Contents;

public abstract class CommonPortraitLargeThumbItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView authorName;

  /**
   * Nested binding for an included badge layout, with its own variables and bindings rather than a
   * plain view.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView todayEnd;

  /**
   * Written only through the subclass setter; getContents returns whatever was last set, including
   * null.
   */
  @Bindable
  protected Contents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected NdsEventModel mNdsAppClick;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * must already be resolved from the inflated layout.
   */
  protected CommonPortraitLargeThumbItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, LayoutItemBottomBadgeBinding bottomBadge,
      TextView description, ImageView thumbnail, TextView titleName, TextView todayEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.bottomBadge = bottomBadge;
    this.description = description;
    this.thumbnail = thumbnail;
    this.titleName = titleName;
    this.todayEnd = todayEnd;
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

  public abstract void setNdsAppClick(@Nullable NdsEventModel ndsAppClick);

  @Nullable
  public NdsEventModel getNdsAppClick() {
    return mNdsAppClick;
  }

  @NonNull
  public static CommonPortraitLargeThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, so callers without a custom component can use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPortraitLargeThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only and the inflated view is not
    // added to it.
    return ViewDataBinding.<CommonPortraitLargeThumbItemBinding>inflateInternal(inflater, R.layout.common_portrait_large_thumb_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPortraitLargeThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPortraitLargeThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent and no parent layout parameters.
    return ViewDataBinding.<CommonPortraitLargeThumbItemBinding>inflateInternal(inflater, R.layout.common_portrait_large_thumb_item, null, false, component);
  }

  public static CommonPortraitLargeThumbItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPortraitLargeThumbItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from common_portrait_large_thumb_item.
    return (CommonPortraitLargeThumbItemBinding)bind(component, view, R.layout.common_portrait_large_thumb_item);
  }
}
