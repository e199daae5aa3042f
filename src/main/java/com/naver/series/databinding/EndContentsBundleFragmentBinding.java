/*
 * Binds the end_contents_bundle_fragment layout to Java fields: the recycler view, the toolbar and
 * its title view are kept as final fields, and an EndViewModel variable is kept for a subclass to
 * apply through setViewModel. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The shorter overloads fill in DataBindingUtil's default component and pass through to the longer
 * ones.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.end.EndViewModel;

public abstract class EndContentsBundleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView endBundleRecyclerview;

  @NonNull
  public final Toolbar toolbarEnd;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written only by the subclass's setViewModel and returned as is by getViewModel, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected EndViewModel viewModel;

  /**
   * The views arrive already resolved from the layout; _localFieldCount tells the base class how
   * many observable values the subclass will register.
   */
  protected EndContentsBundleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView endBundleRecyclerview, Toolbar toolbarEnd, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endBundleRecyclerview = endBundleRecyclerview;
    this.toolbarEnd = toolbarEnd;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations must store the value in viewModel and schedule a rebind, or the views will not
   * reflect the new model.
   */
  public abstract void setViewModel(@Nullable EndViewModel viewModel);

  @Nullable
  public EndViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EndContentsBundleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EndContentsBundleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EndContentsBundleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding class the result is cast to.
    return ViewDataBinding.<EndContentsBundleFragmentBinding>inflateInternal(inflater, R.layout.end_contents_bundle_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EndContentsBundleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<EndContentsBundleFragmentBinding>inflateInternal(inflater, R.layout.end_contents_bundle_fragment, null, false, component);
  }

  public static EndContentsBundleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndContentsBundleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated end_contents_bundle_fragment layout for the cast to
    // this type to hold.
    return (EndContentsBundleFragmentBinding)ViewDataBinding.bind(component, view, R.layout.end_contents_bundle_fragment);
  }
}
