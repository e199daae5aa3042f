/*
 * Declares the typed holder for the non_serial_contents_header_item layout: one title TextView
 * plus a bindable NonSerialContentsViewModel. setViewModel is abstract and left to the subclass,
 * which watches the model's header title. getViewModel returns whatever was last set, possibly
 * null. The static inflate and bind methods create or attach the binding and cast it to this type,
 * using the default component when none is given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.nonserial.NonSerialContentsViewModel;

public abstract class NonSerialContentsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected NonSerialContentsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected NonSerialContentsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewTitle = textviewTitle;
  }

  public abstract void setViewModel(@Nullable NonSerialContentsViewModel viewModel);

  @Nullable
  public NonSerialContentsViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is bound to R.layout.non_serial_contents_header_item; root and attachToRoot
    // decide where the view ends up.
    return (NonSerialContentsHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static NonSerialContentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonSerialContentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NonSerialContentsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NonSerialContentsHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_header_item, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout rather than inflating one.
   */
  public static NonSerialContentsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonSerialContentsHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NonSerialContentsHeaderItemBinding) ViewDataBinding.bind(component, view, R.layout.non_serial_contents_header_item);
  }
}
