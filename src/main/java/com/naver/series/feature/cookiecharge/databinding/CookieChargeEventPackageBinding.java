/*
 * Gives typed access to the three views of the cookie_charge_event_package layout: a title text, a
 * ViewPager2 pager and an IndicatorLayout. The static inflate overloads create the view tree from
 * that layout resource and return a binding for it, while bind attaches a binding to a view tree
 * that already exists. The overloads without a component use DataBindingUtil's default component
 * and forward to the overloads that take one. A concrete subclass fills the fields from the
 * inflated views.
 */
package com.naver.series.feature.cookiecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.naver.series.core.ui.IndicatorLayout;
import com.naver.series.feature.cookiecharge.R;

public abstract class CookieChargeEventPackageBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorLayout indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  /**
   * Only subclasses call this. It passes the binding component, the root and the observed-field
   * count up to ViewDataBinding, and keeps the view references, which are final and set once.
   */
  protected CookieChargeEventPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorLayout indicator, ViewPager2 pager, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
    this.title = title;
  }

  @NonNull
  public static CookieChargeEventPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeEventPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned binding's root is not added to the given parent, and
    // the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeEventPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cookie_charge_event_package, null, false, component);
  }

  public static CookieChargeEventPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeEventPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CookieChargeEventPackageBinding)ViewDataBinding.bind(component, view, R.layout.cookie_charge_event_package);
  }
}
