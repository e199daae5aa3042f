/*
 * Declares the view reference and the inflate and bind factories for the detail list's "more" row,
 * whose layout has one named TextView and no variables. Each overload without a component forwards
 * to its counterpart with DataBindingUtil.getDefaultComponent(). Those counterparts ask the data
 * binding library to build the concrete binding for R.layout.my_ticket_detail_list_more_item.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class MyTicketDetailListMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textviewMyMore;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. textviewMyMore is the
   * view the subclass takes from its bindings array.
   */
  protected MyTicketDetailListMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textviewMyMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewMyMore = textviewMyMore;
  }

  @NonNull
  public static MyTicketDetailListMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketDetailListMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTicketDetailListMoreItemBinding>inflateInternal(inflater, R.layout.my_ticket_detail_list_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyTicketDetailListMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketDetailListMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached: root is null and attachToRoot is false.
    return ViewDataBinding.<MyTicketDetailListMoreItemBinding>inflateInternal(inflater, R.layout.my_ticket_detail_list_more_item, null, false, component);
  }

  public static MyTicketDetailListMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketDetailListMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type; the layout id tells the library which binding class
    // to create for the view.
    return (MyTicketDetailListMoreItemBinding)bind(component, view, R.layout.my_ticket_detail_list_more_item);
  }
}
