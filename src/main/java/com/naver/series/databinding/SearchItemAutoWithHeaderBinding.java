/*
 * Abstract binding for search_item_auto_with_header, a row that wraps an included search_item_auto
 * binding and adds a header layout. It exposes the nested SearchItemAutoBinding as layoutItem,
 * along with the header ConstraintLayout. It declares the same two bindable inputs, a query string
 * and a SearchAutoItem, which the subclass forwards into layoutItem. The static inflate overloads
 * inflate R.layout.search_item_auto_with_header and bind wraps an existing view from it. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.search.model.SearchAutoItem;

public abstract class SearchItemAutoWithHeaderBinding extends ViewDataBinding {
  /**
   * Child binding for the included item layout. Its variables are set from this binding rather
   * than by callers directly.
   */
  @NonNull
  public final SearchItemAutoBinding layoutItem;

  /**
   * Header container. The header text itself is a separate view bound in the subclass.
   */
  @NonNull
  public final ConstraintLayout layoutSearchAutoHeader;

  @Bindable
  protected String inputQuery;

  @Bindable
  protected SearchAutoItem item;

  protected SearchItemAutoWithHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchItemAutoBinding layoutItem,
      ConstraintLayout layoutSearchAutoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.layoutSearchAutoHeader = layoutSearchAutoHeader;
  }

  /**
   * Implementations store the query and forward it to layoutItem on the next binding pass.
   */
  public abstract void setInputQuery(@Nullable String inputQuery);

  @Nullable
  public String getInputQuery() {
    return inputQuery;
  }

  /**
   * Implementations forward the item to layoutItem and also read the header text from it.
   */
  public abstract void setItem(@Nullable SearchAutoItem item);

  @Nullable
  public SearchAutoItem getItem() {
    return item;
  }

  @NonNull
  public static SearchItemAutoWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemAutoWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchItemAutoWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the header layout. Its include of search_item_auto produces the nested layoutItem
    // binding.
    return ViewDataBinding.<SearchItemAutoWithHeaderBinding>inflateInternal(inflater, R.layout.search_item_auto_with_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchItemAutoWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemAutoWithHeaderBinding>inflateInternal(inflater, R.layout.search_item_auto_with_header, null, false, component);
  }

  public static SearchItemAutoWithHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemAutoWithHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from search_item_auto_with_header.
    return (SearchItemAutoWithHeaderBinding)bind(component, view, R.layout.search_item_auto_with_header);
  }
}
