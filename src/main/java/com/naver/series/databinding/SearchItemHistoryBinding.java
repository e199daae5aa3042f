/*
 * Declares typed references to the two text views of the search_item_history row and a nullable
 * SearchHistoryData item. setItem is left to the subclass, which records the item and schedules a
 * rebind. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * search_item_history layout, and the overloads without a component argument pass
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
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

import com.naver.series.R;
import com.naver.series.repository.model.SearchHistoryData;

public abstract class SearchItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewSearchHistory;

  @NonNull
  public final TextView textviewSearchHistorydate;

  /**
   * Written only by the subclass's setItem. getItem returns it unchanged, so it stays null until
   * an item is set.
   */
  @Bindable
  protected SearchHistoryData mItem;

  protected SearchItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textviewSearchHistory, TextView textviewSearchHistorydate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewSearchHistory = textviewSearchHistory;
    this.textviewSearchHistorydate = textviewSearchHistorydate;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. The text views are updated
   * later in the rebind pass, not during this call.
   */
  public abstract void setItem(@Nullable SearchHistoryData item);

  @Nullable
  public SearchHistoryData getItem() {
    return mItem;
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view to a hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_item_history, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<SearchItemHistoryBinding>inflateInternal(inflater, R.layout.search_item_history, null, false, component);
  }

  public static SearchItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a search_item_history layout.
    return (SearchItemHistoryBinding)bind(component, view, R.layout.search_item_history);
  }
}
