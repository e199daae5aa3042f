/*
 * Declares the typed holder for the contents-detail layout: its toolbar, title text, tab strip and
 * pager, each set once by the constructor and exposed as a final field. Static inflate and bind
 * helpers create or attach an instance for that layout. Each shorter overload passes the default
 * binding component on to a longer one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.naver.series.R;

public abstract class ActivityContentsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager introFragmentPager;

  @NonNull
  public final TabLayout introTabs;

  @NonNull
  public final TextView textviewIntroToolbarTitle;

  @NonNull
  public final Toolbar toolbarContentsDetail;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it.
   */
  protected ActivityContentsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager introFragmentPager, TabLayout introTabs,
      TextView textviewIntroToolbarTitle, Toolbar toolbarContentsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introFragmentPager = introFragmentPager;
    this.introTabs = introTabs;
    this.textviewIntroToolbarTitle = textviewIntroToolbarTitle;
    this.toolbarContentsDetail = toolbarContentsDetail;
  }

  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_contents_detail and returns the binding the data binding library creates
    // for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contents_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityContentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_contents_detail, null, false, component);
  }

  public static ActivityContentsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes that view's layout is
    // activity_contents_detail.
    return (ActivityContentsDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_contents_detail);
  }
}
