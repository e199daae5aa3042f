/*
 * Binding type for the common_list_and_header_fragment layout. It exposes a scroll-to-top button,
 * a container, a recycler view and a nested binding for an included header, plus two variables: a
 * FilterViewModel and a ListOptionEventHandler. The subclass does not bind these variables to
 * views here; it forwards both into the header binding during its binding pass. The static inflate
 * and bind methods supply the default binding component and delegate to the deprecated forms,
 * which inflate or bind this layout id.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.home.common.FilterViewModel;
import com.naver.series.home.common.ListOptionEventHandler;

public abstract class CommonListAndHeaderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final RecyclerView contentsRecyclerView;

  /**
   * A child binding for the included contents_list_option_header layout, not a plain view. This
   * binding writes the header's filter view model and handler during its own executeBindings.
   */
  @NonNull
  public final ContentsListOptionHeaderBinding headerOptions;

  /**
   * Forwarded unchanged to headerOptions on the next binding pass; a null value is forwarded as
   * null.
   */
  @Bindable
  protected FilterViewModel mFilterViewModel;

  /**
   * Forwarded unchanged to headerOptions on the next binding pass, null included, just like the
   * filter view model.
   */
  @Bindable
  protected ListOptionEventHandler mListOptionHandler;

  protected CommonListAndHeaderFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnScrollTop, ConstraintLayout contentsContainer,
      RecyclerView contentsRecyclerView, ContentsListOptionHeaderBinding headerOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.contentsContainer = contentsContainer;
    this.contentsRecyclerView = contentsRecyclerView;
    this.headerOptions = headerOptions;
  }

  /**
   * Implementations record the value and schedule a rebind, so the header receives it only on the
   * next binding pass.
   */
  public abstract void setFilterViewModel(@Nullable FilterViewModel filterViewModel);

  @Nullable
  public FilterViewModel getFilterViewModel() {
    return mFilterViewModel;
  }

  public abstract void setListOptionHandler(@Nullable ListOptionEventHandler listOptionHandler);

  @Nullable
  public ListOptionEventHandler getListOptionHandler() {
    return mListOptionHandler;
  }

  @NonNull
  public static CommonListAndHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonListAndHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonListAndHeaderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListAndHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_list_and_header_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonListAndHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached and gets no parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.common_list_and_header_fragment, null, false, component);
  }

  @Deprecated
  public static CommonListAndHeaderFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonListAndHeaderFragmentBinding)bind(component, view, R.layout.common_list_and_header_fragment);
  }
}
