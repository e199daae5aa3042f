/*
 * Abstract binding for the search_item_auto layout. The layout shows two HighlightTextView fields
 * and takes two bindable inputs: a query string and a SearchAutoItem. The subclass implements both
 * setters so that setting either input schedules a rebind, and the getters return the last stored
 * values. Instances come from the static inflate overloads, which inflate
 * R.layout.search_item_auto, or from bind on an existing view. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.search.model.SearchAutoItem;

public abstract class SearchItemAutoBinding extends ViewDataBinding {
  @NonNull
  public final HighlightTextView textviewSearchAutoGenre;

  @NonNull
  public final HighlightTextView textviewSearchAutoTitle;

  /**
   * Holds the last value given to setInputQuery; it is null until that setter runs.
   */
  @Bindable
  protected String inputQuery;

  /**
   * Holds the last value given to setItem; it is null until that setter runs.
   */
  @Bindable
  protected SearchAutoItem item;

  protected SearchItemAutoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HighlightTextView textviewSearchAutoGenre, HighlightTextView textviewSearchAutoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewSearchAutoGenre = textviewSearchAutoGenre;
    this.textviewSearchAutoTitle = textviewSearchAutoTitle;
  }

  /**
   * Implementations store the query and request a rebind. The query is then passed, together with
   * each item text, to the highlight adapter.
   */
  public abstract void setInputQuery(@Nullable String inputQuery);

  @Nullable
  public String getInputQuery() {
    return inputQuery;
  }

  /**
   * Implementations store the item and request a rebind. A null item leads to null texts being
   * handed to the highlight adapter.
   */
  public abstract void setItem(@Nullable SearchAutoItem item);

  @Nullable
  public SearchAutoItem getItem() {
    return item;
  }

  @NonNull
  public static SearchItemAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_item_auto and casts the resulting binding to this type.
    return ViewDataBinding.<SearchItemAutoBinding>inflateInternal(inflater, R.layout.search_item_auto, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchItemAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemAutoBinding>inflateInternal(inflater, R.layout.search_item_auto, null, false, component);
  }

  public static SearchItemAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from search_item_auto.
    return (SearchItemAutoBinding)bind(component, view, R.layout.search_item_auto);
  }
}
