/*
 * Holds the sort button, the list and a cover section for the scrap contents screen, plus one
 * bindable view model. Instances come from inflating locker_scrap_contents_fragment or from
 * binding a view already inflated from it. The view model is then supplied through the abstract
 * setter, whose implementation observes its LiveData and updates the button and the list.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.scrap.contents.LockerScrapContentsViewModel;

public abstract class LockerScrapContentsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSort;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout sectionCoverview;

  /**
   * getViewModel returns this field as stored, so it is null until setViewModel runs.
   */
  @Bindable
  protected LockerScrapContentsViewModel mViewModel;

  /**
   * Stores the located views. sectionCoverview is reachable only through this field, because no
   * binding expression writes to it.
   */
  protected LockerScrapContentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSort, RecyclerView recyclerView,
      FrameLayout sectionCoverview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSort = btnSort;
    this.recyclerView = recyclerView;
    this.sectionCoverview = sectionCoverview;
  }

  /**
   * The implementation records the model, marks it dirty and requests a rebind. That rebind
   * re-registers observers on the model's LiveData.
   */
  public abstract void setViewModel(@Nullable LockerScrapContentsViewModel viewModel);

  @Nullable
  public LockerScrapContentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static LockerScrapContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerScrapContentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerScrapContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_contents_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LockerScrapContentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_contents_fragment, null, false, component);
  }

  /**
   * The layout id passed along selects the binding that is built, so the view must come from
   * locker_scrap_contents_fragment.
   */
  public static LockerScrapContentsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerScrapContentsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LockerScrapContentsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.locker_scrap_contents_fragment);
  }
}
