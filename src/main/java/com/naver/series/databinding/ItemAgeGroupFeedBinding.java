/*
 * Declares the shared base of the item_age_group_feed layout variants, with a title variable, the
 * views each variant may supply, and static helpers that inflate the layout or bind an existing
 * view to it. Overloads without a component use DataBindingUtil.getDefaultComponent(). Subclasses
 * decide what setTitle does with the string.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class ItemAgeGroupFeedBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stored by the subclass's setTitle and returned by getTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * This is nullable because ItemAgeGroupFeedBindingImpl passes null here, while
   * ItemAgeGroupFeedBindingSw600dpImpl supplies a view.
   */
  @Nullable
  public final View divider;

  @NonNull
  public final RecyclerView recyclerviewItemAgeGroup;

  /**
   * Null in ItemAgeGroupFeedBindingImpl and a real TextView in ItemAgeGroupFeedBindingSw600dpImpl.
   * Check for null before using it.
   */
  @Nullable
  public final TextView textviewTitle;

  protected ItemAgeGroupFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerviewItemAgeGroup, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerviewItemAgeGroup = recyclerviewItemAgeGroup;
    this.textviewTitle = textviewTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAgeGroupFeedBinding>inflateInternal(inflater, R.layout.item_age_group_feed, null, false, component);
  }

  @NonNull
  public static ItemAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAgeGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAgeGroupFeedBinding>inflateInternal(inflater, R.layout.item_age_group_feed, root, attachToRoot, component);
  }

  /**
   * Wraps a view that has already been inflated. The result is cast to this type.
   */
  public static ItemAgeGroupFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgeGroupFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgeGroupFeedBinding)bind(component, view, R.layout.item_age_group_feed);
  }
}
