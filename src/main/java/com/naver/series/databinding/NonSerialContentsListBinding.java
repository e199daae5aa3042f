/*
 * Declares the binding type for the non-serial contents list layout. It holds the RecyclerView and
 * the title TextView from that layout plus one bindable list model, and a subclass supplies the
 * setter. Callers create it through inflate or bind, and every overload ends in ViewDataBinding
 * with R.layout.non_serial_contents_list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.nonserial.model.NonSerialItem;

public abstract class NonSerialContentsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewTitle;

  /**
   * The subclass setter writes this field, and getSingleContentsModel reads it.
   */
  @Bindable
  protected NonSerialItem.NonSerialContentsList singleContentsModel;

  protected NonSerialContentsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.textviewTitle = textviewTitle;
  }

  @NonNull
  public static NonSerialContentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and the other shorter ones use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NonSerialContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonSerialContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NonSerialContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NonSerialContentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller adds it where needed.
    return (NonSerialContentsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.non_serial_contents_list, null, false, component);
  }

  public static NonSerialContentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonSerialContentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (NonSerialContentsListBinding)ViewDataBinding.bind(component, view, R.layout.non_serial_contents_list);
  }

  @Nullable
  public NonSerialItem.NonSerialContentsList getSingleContentsModel() {
    return singleContentsModel;
  }

  /**
   * NonSerialContentsListBindingImpl implements this by storing the model, setting its dirty bit
   * and requesting a rebind, so the title updates on the next pass.
   */
  public abstract void setSingleContentsModel(
      @Nullable NonSerialItem.NonSerialContentsList singleContentsModel);
}
