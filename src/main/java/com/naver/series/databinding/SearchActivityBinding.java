/*
 * Abstract binding for the search_activity layout. It holds non-null references to the query
 * EditText, the fragment container, two image views and the toolbar, plus a bindable
 * SearchQueryViewModel. Callers get an instance either from the static inflate overloads, which
 * inflate R.layout.search_activity, or from bind, which wraps a view tree that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call the ViewDataBinding helpers. A subclass implements
 * setQueryViewModel, which stores the model that getQueryViewModel returns.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.search.SearchQueryViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {
  /**
   * The search query input.
   */
  @NonNull
  public final EditText searchEdittext;

  /**
   * The search fragment container layout.
   */
  @NonNull
  public final FrameLayout searchFragmentContainer;

  /**
   * The search image view.
   */
  @NonNull
  public final ImageView searchImageview;

  /**
   * The search close view.
   */
  @NonNull
  public final ImageView searchImageviewClose;

  /**
   * The toolbar for search page.
   */
  @NonNull
  public final Toolbar searchToolbar;

  /**
   * Only the subclass setter writes this, so it stays null until setQueryViewModel runs.
   */
  @Bindable
  protected SearchQueryViewModel queryViewModel;

  /**
   * The view arguments are the views the subclass found while mapping the layout. _localFieldCount
   * is handed to ViewDataBinding unchanged.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdittext, FrameLayout searchFragmentContainer, ImageView searchImageview,
      ImageView searchImageviewClose, Toolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdittext = searchEdittext;
    this.searchFragmentContainer = searchFragmentContainer;
    this.searchImageview = searchImageview;
    this.searchImageviewClose = searchImageviewClose;
    this.searchToolbar = searchToolbar;
  }

  /**
   * Implementations store the model and request a rebind. Null is accepted.
   */
  public abstract void setQueryViewModel(@Nullable SearchQueryViewModel queryViewModel);

  @Nullable
  public SearchQueryViewModel getQueryViewModel() {
    return queryViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the new tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_activity and casts the resulting binding to this type.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from search_activity instead of inflating a new one.
    return (SearchActivityBinding)bind(component, view, R.layout.search_activity);
  }
}
