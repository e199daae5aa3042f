/*
 * Declares the typed view holder for the non_serial_contents_activity layout: a RecyclerView, a
 * title TextView, an AppBarLayout and a Toolbar, filled in by a subclass constructor. Static
 * inflate and bind methods create the binding for that layout or attach it to existing views. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and every result is
 * cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.series.R;

public abstract class NonSerialContentsActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final AppBarLayout toolbarSingleContents;

  @NonNull
  public final Toolbar toolbarSingleContetns;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the four views are
   * stored as final fields once found.
   */
  protected NonSerialContentsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView titleToolbar, AppBarLayout toolbarSingleContents,
      Toolbar toolbarSingleContetns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titleToolbar = titleToolbar;
    this.toolbarSingleContents = toolbarSingleContents;
    this.toolbarSingleContetns = toolbarSingleContetns;
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout resource maps to this binding type; attachToRoot decides
    // whether the inflated view is added to root.
    return (NonSerialContentsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_activity, root, attachToRoot, component);
  }

  @NonNull
  public static NonSerialContentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonSerialContentsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NonSerialContentsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_activity, null, false, component);
  }

  public static NonSerialContentsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonSerialContentsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an already inflated view of this layout instead of inflating a new one.
    return (NonSerialContentsActivityBinding) ViewDataBinding.bind(component, view, R.layout.non_serial_contents_activity);
  }
}
