/*
 * Declares the views and the bindable view model of the locker scrap activity layout, plus static
 * inflate and bind entry points. The getter returns whatever the subclass setter stored. inflate
 * builds the view tree and its binding together, while bind wraps a view already inflated from
 * locker_scrap_activity.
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
import androidx.fragment.app.FragmentContainerView;

import com.naver.series.R;
import com.naver.series.locker.scrap.detail.LockerScrapViewModel;

public abstract class LockerScrapActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView sectionFragment;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * The view model whose title the subclass observes and writes into textviewTitle.
   */
  @Bindable
  protected LockerScrapViewModel mViewModel;

  /**
   * The views arrive already located by the subclass and are final from here on; _localFieldCount
   * is passed straight to the base class.
   */
  protected LockerScrapActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView sectionFragment, TextView textviewTitle, Toolbar toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionFragment = sectionFragment;
    this.textviewTitle = textviewTitle;
    this.toolbarHome = toolbarHome;
  }

  @Nullable
  public LockerScrapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LockerScrapViewModel viewModel);

  @NonNull
  public static LockerScrapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerScrapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerScrapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated locker_scrap_activity view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LockerScrapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_scrap_activity, null, false, component);
  }

  public static LockerScrapActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerScrapActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of locker_scrap_activity.
    return (LockerScrapActivityBinding) ViewDataBinding.bind(component, view, R.layout.locker_scrap_activity);
  }
}
