/*
 * Holds typed references to the two views of the recent search query item layout: the delete icon
 * and the query text. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the recent_search_query_item layout id, and the returned object is cast to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class RecentSearchQueryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteRecentSearchQuery;

  @NonNull
  public final TextView recentSearchQuery;

  /**
   * The subclass looks up both views before calling this constructor. The local field count tells
   * the base class how many observable fields it must track.
   */
  protected RecentSearchQueryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteRecentSearchQuery, TextView recentSearchQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteRecentSearchQuery = deleteRecentSearchQuery;
    this.recentSearchQuery = recentSearchQuery;
  }

  @NonNull
  public static RecentSearchQueryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component that DataBindingUtil holds for the whole app, which is null
    // unless one was set with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentSearchQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the returned root view itself.
    return (RecentSearchQueryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_query_item, null, false, component);
  }

  @NonNull
  public static RecentSearchQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentSearchQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecentSearchQueryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_query_item, root, attachToRoot, component);
  }

  public static RecentSearchQueryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSearchQueryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a recent_search_query_item layout, because the layout id passed
    // here decides which binding class is built and then cast.
    return (RecentSearchQueryItemBinding) ViewDataBinding.bind(component, view, R.layout.recent_search_query_item);
  }
}
