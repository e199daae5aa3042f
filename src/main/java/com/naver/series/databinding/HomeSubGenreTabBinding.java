/*
 * Gives typed access to the two views of the home sub genre tab layout, a RoundConstraintLayout
 * and a PaddingScalableTabLayout, and creates instances of that layout. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.home_sub_genre_tab, and bind overloads end in
 * ViewDataBinding.bind with the same layout. Any overload without a component uses
 * DataBindingUtil.getDefaultComponent().
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.PaddingScalableTabLayout;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class HomeSubGenreTabBinding extends ViewDataBinding {
  @NonNull
  public final RoundConstraintLayout roundConstraintLayout;

  @NonNull
  public final PaddingScalableTabLayout subTabLayout;

  /**
   * Stores the views the subclass found; the binding declares no bindable variables, so only these
   * fields are set.
   */
  protected HomeSubGenreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout roundConstraintLayout, PaddingScalableTabLayout subTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundConstraintLayout = roundConstraintLayout;
    this.subTabLayout = subTabLayout;
  }

  @NonNull
  public static HomeSubGenreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true; a root that is not attached
   * still supplies layout params.
   */
  @NonNull
  public static HomeSubGenreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSubGenreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSubGenreTabBinding>inflateInternal(inflater, R.layout.home_sub_genre_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeSubGenreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSubGenreTabBinding>inflateInternal(inflater, R.layout.home_sub_genre_tab, null, false, component);
  }

  public static HomeSubGenreTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  @Deprecated
  public static HomeSubGenreTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSubGenreTabBinding)bind(component, view, R.layout.home_sub_genre_tab);
  }
}
