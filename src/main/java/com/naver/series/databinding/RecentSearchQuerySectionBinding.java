/*
 * Holds typed references to the recent search section layout: a title, a delete-all text, a
 * RecyclerView for the entries and an empty view. Its static factories either inflate that layout
 * or bind to a view already inflated from it. All of them pass the recent_search_query_section
 * layout id to ViewDataBinding and cast the result to this type, so the id must match the layout
 * the subclass was built for.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class RecentSearchQuerySectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAllRecentSearchQuery;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * Receives the four views already resolved by the subclass. None of these fields is ever
   * reassigned after this constructor.
   */
  protected RecentSearchQuerySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deleteAllRecentSearchQuery, TextView emptyView,
      RecyclerView recyclerview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAllRecentSearchQuery = deleteAllRecentSearchQuery;
    this.emptyView = emptyView;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @NonNull
  public static RecentSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component held by DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must attach the root view.
    return (RecentSearchQuerySectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_query_section, null, false, component);
  }

  @NonNull
  public static RecentSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // still used for layout params.
    return (RecentSearchQuerySectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recent_search_query_section, root, attachToRoot, component);
  }

  public static RecentSearchQuerySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentSearchQuerySectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from recent_search_query_section, since that layout id
    // decides which binding class is built for the cast.
    return (RecentSearchQuerySectionBinding) ViewDataBinding.bind(component, view, R.layout.recent_search_query_section);
  }
}
