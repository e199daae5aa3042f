/*
 * Declares the binding for one ticket detail list row. It holds the row's views as public final
 * fields and a single bindable item, a TicketDetailItem, which subclasses apply through setItem.
 * The static inflate overloads create a row from R.layout.my_ticket_detail_list_item, and bind
 * attaches to a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.ticket.model.TicketDetailItem;

public abstract class MyTicketDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guildlineCell;

  @NonNull
  public final ConstraintLayout layoutMyTicketItemAmount;

  @NonNull
  public final RoundConstraintLayout layoutMyTicketItemPurchaseCancel;

  @NonNull
  public final TextView myTicketItemFreeTicketType;

  @NonNull
  public final TextView textviewMyTicketItemAmount;

  @NonNull
  public final TextView textviewMyTicketItemChargeDesc;

  @NonNull
  public final TextView textviewMyTicketItemDate;

  @NonNull
  public final TextView textviewMyTicketItemDescription;

  @NonNull
  public final TextView textviewMyTicketItemTitle;

  @NonNull
  public final ConstraintLayout ticketItemDescription;

  /**
   * Nothing in this class writes it; getItem returns whatever is held, and it is null until
   * assigned.
   */
  @Bindable
  protected TicketDetailItem mItem;

  /**
   * _localFieldCount goes straight to the parent, which tracks that many observed fields. The
   * views are stored exactly as given, so callers must pass them in parameter order.
   */
  protected MyTicketDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guildlineCell, ConstraintLayout layoutMyTicketItemAmount, RoundConstraintLayout layoutMyTicketItemPurchaseCancel,
      TextView myTicketItemFreeTicketType, TextView textviewMyTicketItemAmount,
      TextView textviewMyTicketItemChargeDesc, TextView textviewMyTicketItemDate,
      TextView textviewMyTicketItemDescription, TextView textviewMyTicketItemTitle,
      ConstraintLayout ticketItemDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guildlineCell = guildlineCell;
    this.layoutMyTicketItemAmount = layoutMyTicketItemAmount;
    this.layoutMyTicketItemPurchaseCancel = layoutMyTicketItemPurchaseCancel;
    this.myTicketItemFreeTicketType = myTicketItemFreeTicketType;
    this.textviewMyTicketItemAmount = textviewMyTicketItemAmount;
    this.textviewMyTicketItemChargeDesc = textviewMyTicketItemChargeDesc;
    this.textviewMyTicketItemDate = textviewMyTicketItemDate;
    this.textviewMyTicketItemDescription = textviewMyTicketItemDescription;
    this.textviewMyTicketItemTitle = textviewMyTicketItemTitle;
    this.ticketItemDescription = ticketItemDescription;
  }

  public abstract void setItem(@Nullable TicketDetailItem item);

  @Nullable
  public TicketDetailItem getItem() {
    return mItem;
  }

  @NonNull
  public static MyTicketDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. attachToRoot decides whether
    // the row is added to root, or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTicketDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached (root null, attachToRoot false in the overload
    // below).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MyTicketDetailListItemBinding>inflateInternal(inflater, R.layout.my_ticket_detail_list_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MyTicketDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MyTicketDetailListItemBinding>inflateInternal(inflater, R.layout.my_ticket_detail_list_item, null, false, bindingComponent);
  }

  public static MyTicketDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketDetailListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from my_ticket_detail_list_item, the layout id passed
    // to the parent's bind.
    return (MyTicketDetailListItemBinding)bind(bindingComponent, view, R.layout.my_ticket_detail_list_item);
  }
}
