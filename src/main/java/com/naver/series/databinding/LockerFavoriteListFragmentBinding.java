/*
 * Declares the binding type for the favorite list screen's layout. It exposes the scroll-to-top
 * button, the two option buttons, the RecyclerView and the header edit text, plus a bindable
 * FavoriteViewModel. Concrete subclasses receive the resolved views through the constructor and
 * implement setViewModel. getViewModel only reads mViewModel, so it returns whatever the last
 * setViewModel stored there. The static inflate and bind overloads without a component argument
 * fall through to deprecated overloads, which pass DataBindingUtil.getDefaultComponent() and
 * R.layout.locker_favorite_list_fragment to ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.locker.favorite.FavoriteViewModel;

public abstract class LockerFavoriteListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final Button btnServiceTypeFilter;

  @NonNull
  public final Button btnSortingOption;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewFavoriteListHeaderEdit;

  /**
   * Protected so the concrete binding can assign it in setViewModel; getViewModel returns null
   * until that happens.
   */
  @Bindable
  protected FavoriteViewModel mViewModel;

  protected LockerFavoriteListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnScrollTop, Button btnServiceTypeFilter,
      Button btnSortingOption, RecyclerView recyclerview, TextView textviewFavoriteListHeaderEdit) {
    // _localFieldCount tells the base class how many observable slots the subclass will register;
    // the favorite list implementation passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.btnServiceTypeFilter = btnServiceTypeFilter;
    this.btnSortingOption = btnSortingOption;
    this.recyclerview = recyclerview;
    this.textviewFavoriteListHeaderEdit = textviewFavoriteListHeaderEdit;
  }

  public abstract void setViewModel(@Nullable FavoriteViewModel viewModel);

  @Nullable
  public FavoriteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LockerFavoriteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerFavoriteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root is detached, and the caller must
    // add it to a hierarchy.
    return (LockerFavoriteListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_favorite_list_fragment, null, false, component);
  }

  @NonNull
  public static LockerFavoriteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockerFavoriteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LockerFavoriteListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.locker_favorite_list_fragment, root, attachToRoot, component);
  }

  public static LockerFavoriteListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerFavoriteListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockerFavoriteListFragmentBinding)bind(component, view, R.layout.locker_favorite_list_fragment);
  }
}
