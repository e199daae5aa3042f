/*
 * Declares the binding for the locker_list_search_item layout: four view references filled in once
 * by the constructor, and a rightContent value that subclasses store and push into those views.
 * Callers get an instance through inflate, which builds the view tree from the layout, or through
 * bind, which attaches to a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart.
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
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.locker.model.RightContents;

public abstract class LockerListSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView imageView2;

  @NonNull
  public final ImageView propertyBadge;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleName;

  /**
   * Holds the last value handed to setRightContent, which getRightContent returns; it is null
   * until one is set.
   */
  @Bindable
  protected RightContents mRightContent;

  protected LockerListSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView imageView2, ImageView propertyBadge, TextView textView8, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.propertyBadge = propertyBadge;
    this.textView8 = textView8;
    this.titleName = titleName;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind instead of writing the
   * views at once.
   */
  public abstract void setRightContent(@Nullable RightContents rightContent);

  @Nullable
  public RightContents getRightContent() {
    return mRightContent;
  }

  @NonNull
  public static LockerListSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerListSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static LockerListSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerListSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_search_item, null, false, component);
  }

  public static LockerListSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerListSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from locker_list_search_item.
    return (LockerListSearchItemBinding)bind(component, view, R.layout.locker_list_search_item);
  }
}
