/*
 * Declares the binding type for a horizontal non-serial contents item. It exposes the author,
 * title, thumbnail, right-bottom badge and root views, the included bottom badge binding, and
 * three bindable variables for contents, click handler and an event model. All static inflate and
 * bind overloads resolve to R.layout.non_serial_horizontal_contents_item, and the shorter ones
 * supply DataBindingUtil's default component. A subclass implements the three setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.ndsapp.NdsEventModel;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.nonserial.model.NonSerialContents;

public abstract class NonSerialHorizontalContentsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  /**
   * This is a nested binding for the included bottom badge layout rather than a plain view, so it
   * keeps its own variables and bindings.
   */
  @NonNull
  public final LayoutItemBottomBadgeBinding bottomBadge;

  @NonNull
  public final ConstraintLayout freeserialRoot;

  @NonNull
  public final RoundImageView rightBottomBadge;

  @NonNull
  public final RoundImageView singleContentsThumbnail;

  @NonNull
  public final TextView title;

  /**
   * This field is reached only through the getter below and the subclass setter, and it may be
   * null.
   */
  @Bindable
  protected NonSerialContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  /**
   * NonSerialContentsItemBindingImpl's setVariable handles no such variable; it accepts only
   * contents and a click handler.
   */
  @Bindable
  protected NdsEventModel mNdsEventModel;

  protected NonSerialHorizontalContentsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, LayoutItemBottomBadgeBinding bottomBadge,
      ConstraintLayout freeserialRoot, RoundImageView rightBottomBadge,
      RoundImageView singleContentsThumbnail, TextView title) {
    // The local field count is passed through so the base class can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.bottomBadge = bottomBadge;
    this.freeserialRoot = freeserialRoot;
    this.rightBottomBadge = rightBottomBadge;
    this.singleContentsThumbnail = singleContentsThumbnail;
    this.title = title;
  }

  @NonNull
  public static NonSerialHorizontalContentsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonSerialHorizontalContentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonSerialHorizontalContentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (NonSerialHorizontalContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_horizontal_contents_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonSerialHorizontalContentsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, for callers that add it themselves.
    return (NonSerialHorizontalContentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_horizontal_contents_item, null, false, component);
  }

  public static NonSerialHorizontalContentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonSerialHorizontalContentsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding a view that is already inflated from this layout.
    return (NonSerialHorizontalContentsItemBinding)ViewDataBinding.bind(component, view, R.layout.non_serial_horizontal_contents_item);
  }

  @Nullable
  public NonSerialContents getContents() {
    return mContents;
  }

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  @Nullable
  public NdsEventModel getNdsEventModel() {
    return mNdsEventModel;
  }

  /**
   * These setters are abstract so the concrete binding can set its own dirty bits and request a
   * rebind when a value changes.
   */
  public abstract void setContents(@Nullable NonSerialContents contents);

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  public abstract void setNdsEventModel(@Nullable NdsEventModel ndsEventModel);
}
