/*
 * Declares the view handles for the locker_empty layout: a go-home button, an image, a title and
 * body text, and the root ConstraintLayout. It also holds the static inflate and bind entry
 * points, all routed to ViewDataBinding with R.layout.locker_empty. The concrete
 * LockerEmptyBindingImpl supplies the views.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGoHome;

  @NonNull
  public final ImageView emptyImage;

  /**
   * This is the layout's root view, passed from slot 0 of the mapped views rather than kept in a
   * separate field.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTextTitle;

  /**
   * Only subclasses construct this; the Impl passes 0 local fields because nothing is observed.
   */
  protected LockerEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGoHome, ImageView emptyImage, ConstraintLayout emptyLayout, TextView emptyText,
      TextView emptyTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoHome = buttonGoHome;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.emptyTextTitle = emptyTextTitle;
  }

  @NonNull
  public static LockerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the given parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LockerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.locker_empty, null, false, component);
  }

  public static LockerEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockerEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from locker_empty.
    return (LockerEmptyBinding)bind(component, view, R.layout.locker_empty);
  }
}
