/*
 * Exposes typed references to the views of the fragment_with_sub_menu layout: a scroll-to-top
 * button, a recycler view and an included sub-genre tab binding. It also offers static factories
 * that create the binding by inflating that layout or by binding a view that is already inflated.
 * Each factory without a component argument forwards to its component-taking overload with
 * DataBindingUtil's default component. The component overloads pass this layout id to
 * ViewDataBinding and cast the binding it returns to this type.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class FragmentWithSubMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnScrollTop;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * The included tab layout is held as its own binding rather than as a plain view, so the
   * concrete class can run its bindings as part of this one.
   */
  @NonNull
  public final HomeSubGenreTabBinding subMenu;

  /**
   * Subclasses pass views already found in the inflated tree. _localFieldCount is the number of
   * observed-field slots the base class reserves for change tracking.
   */
  protected FragmentWithSubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnScrollTop, RecyclerView homeRecyclerView, HomeSubGenreTabBinding subMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScrollTop = btnScrollTop;
    this.homeRecyclerView = homeRecyclerView;
    this.subMenu = subMenu;
  }

  public static FragmentWithSubMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWithSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithSubMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id mapping to a subclass of this binding type.
    return (FragmentWithSubMenuBinding)ViewDataBinding.bind(component, view, R.layout.fragment_with_sub_menu);
  }

  @Deprecated
  @NonNull
  public static FragmentWithSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentWithSubMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_with_sub_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and its layout
    // params are not resolved against any parent.
    return (FragmentWithSubMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_with_sub_menu, null, false, component);
  }
}
