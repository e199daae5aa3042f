/*
 * Declares the typed binding for the recommendation list layout. It holds four view fields
 * (description text, RecyclerView, section title container and title text) and one bindable item
 * of recommended contents. setItem is abstract, so turning the item into view updates happens in
 * the implementation, and getItem only returns the last stored value. The static bind and inflate
 * overloads all resolve to end_contents_item_to_item_list and use DataBindingUtil's default
 * component when none is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.end.model.EndRecommendContents;

public abstract class EndContentsItemToItemListBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout sectionTitle;

  @NonNull
  public final TextView titleText;

  /**
   * This holds the last value passed to setItem and may be null.
   */
  @Bindable
  protected EndRecommendContents mItem;

  /**
   * _localFieldCount is the number of observable slots the binding tracks.
   */
  protected EndContentsItemToItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, RecyclerView recyclerview,
      ConstraintLayout sectionTitle, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.recyclerview = recyclerview;
    this.sectionTitle = sectionTitle;
    this.titleText = titleText;
  }

  @Nullable
  public EndRecommendContents getItem() {
    return mItem;
  }

  /**
   * Implementations must store the item and schedule a rebind so the views pick it up.
   */
  public abstract void setItem(@Nullable EndRecommendContents item);

  public static EndContentsItemToItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsItemToItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of end_contents_item_to_item_list.
    return (EndContentsItemToItemListBinding)bind(component, view, R.layout.end_contents_item_to_item_list);
  }

  @NonNull
  public static EndContentsItemToItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsItemToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is not added to any
    // parent.
    return (EndContentsItemToItemListBinding)inflateInternal(inflater, R.layout.end_contents_item_to_item_list, null, false, component);
  }

  @NonNull
  public static EndContentsItemToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets its LayoutParams be used for the inflated view, and attachToRoot decides
    // whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsItemToItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EndContentsItemToItemListBinding)inflateInternal(inflater, R.layout.end_contents_item_to_item_list, root, attachToRoot, component);
  }
}
