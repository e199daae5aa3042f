/*
 * Declares the binding for the ticket cancel layout. It holds the footer container, the toolbar,
 * its title and three text views, plus a bindable TicketCancelValidation model that subclasses
 * supply through setModel. The static inflate and bind methods target the
 * my_ticket_cancel_activity layout and cast the binding they get back. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.my.ticket.model.TicketCancelValidation;

public abstract class MyTicketCancelActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutMyCookieCancelFooterUsage;

  @NonNull
  public final TextView textviewMyTicketCancel;

  @NonNull
  public final TextView textviewMyTicketCancelCancelFooterTitle;

  @NonNull
  public final TextView textviewMyTicketPurcCancel;

  @NonNull
  public final Toolbar toolbarMyTicket;

  @NonNull
  public final TextView toolbarMyTicketTitle;

  @Bindable
  protected TicketCancelValidation mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The view arguments are
   * stored in the order they are given.
   */
  protected MyTicketCancelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutMyCookieCancelFooterUsage, TextView textviewMyTicketCancel,
      TextView textviewMyTicketCancelCancelFooterTitle, TextView textviewMyTicketPurcCancel,
      Toolbar toolbarMyTicket, TextView toolbarMyTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyCookieCancelFooterUsage = layoutMyCookieCancelFooterUsage;
    this.textviewMyTicketCancel = textviewMyTicketCancel;
    this.textviewMyTicketCancelCancelFooterTitle = textviewMyTicketCancelCancelFooterTitle;
    this.textviewMyTicketPurcCancel = textviewMyTicketPurcCancel;
    this.toolbarMyTicket = toolbarMyTicket;
    this.toolbarMyTicketTitle = toolbarMyTicketTitle;
  }

  /**
   * The implementation in this document stores the model, sets a dirty bit, notifies property 143
   * and requests a rebind.
   */
  public abstract void setModel(@Nullable TicketCancelValidation model);

  @Nullable
  public TicketCancelValidation getModel() {
    return mModel;
  }

  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set on DataBindingUtil as the default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (MyTicketCancelActivityBinding) inflateInternal(inflater, R.layout.my_ticket_cancel_activity, null, false, component);
  }

  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and attachToRoot decides whether the inflated view is added
    // to it.
    return (MyTicketCancelActivityBinding) inflateInternal(inflater, R.layout.my_ticket_cancel_activity, root, attachToRoot, component);
  }

  public static MyTicketCancelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketCancelActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view.
    return (MyTicketCancelActivityBinding)ViewDataBinding.bind(component, view, R.layout.my_ticket_cancel_activity);
  }
}
