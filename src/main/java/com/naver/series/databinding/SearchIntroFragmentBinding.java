/*
 * Abstract binding for search_intro_fragment. It exposes only the layout's RecyclerView and
 * declares no bindable variables. The static inflate overloads inflate
 * R.layout.search_intro_fragment, optionally under a parent, and bind wraps a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call the ViewDataBinding helpers.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class SearchIntroFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchRecyclerview;

  /**
   * Stores the RecyclerView the subclass found while mapping the layout.
   */
  protected SearchIntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecyclerview = searchRecyclerview;
  }

  @NonNull
  public static SearchIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchIntroFragmentBinding>inflateInternal(inflater, R.layout.search_intro_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<SearchIntroFragmentBinding>inflateInternal(inflater, R.layout.search_intro_fragment, null, false, component);
  }

  public static SearchIntroFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchIntroFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The view must come from
    // search_intro_fragment for the cast to hold.
    return (SearchIntroFragmentBinding)bind(component, view, R.layout.search_intro_fragment);
  }
}
