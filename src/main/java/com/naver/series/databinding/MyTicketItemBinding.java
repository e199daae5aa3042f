/*
 * Declares the views and the TicketItem variable of the ticket list row, and leaves setItem to the
 * concrete subclass that rebinds the views. The constructor receives views that the subclass has
 * already located. The static inflate and bind overloads forward either to DataBindingUtil's
 * default component or to the library's inflateInternal or bind with R.layout.my_ticket_item,
 * which produce the concrete binding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;
import com.naver.series.my.ticket.model.TicketItem;

public abstract class MyTicketItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailButton;

  @NonNull
  public final RoundImageView imageviewMyTicketThumbnail;

  @NonNull
  public final ConstraintLayout layoutMyTicketCount;

  @NonNull
  public final TextView textviewMyTicketCount;

  @NonNull
  public final TextView textviewMyTicketDescription;

  @NonNull
  public final TextView textviewMyTicketTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Read by the subclass's executeBindings. Set it through setItem so that a rebind is scheduled,
   * because writing the field alone marks nothing dirty.
   */
  @Bindable
  protected TicketItem mItem;

  /**
   * The views arrive in the order the subclass casts them from its bindings array. The subclass
   * shown passes 0 for _localFieldCount.
   */
  protected MyTicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailButton, RoundImageView imageviewMyTicketThumbnail,
      ConstraintLayout layoutMyTicketCount, TextView textviewMyTicketCount,
      TextView textviewMyTicketDescription, TextView textviewMyTicketTitle,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailButton = detailButton;
    this.imageviewMyTicketThumbnail = imageviewMyTicketThumbnail;
    this.layoutMyTicketCount = layoutMyTicketCount;
    this.textviewMyTicketCount = textviewMyTicketCount;
    this.textviewMyTicketDescription = textviewMyTicketDescription;
    this.textviewMyTicketTitle = textviewMyTicketTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the last item passed to setItem, or null before any call.
   */
  @Nullable
  public TicketItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the item and request a rebind.
   */
  public abstract void setItem(@Nullable TicketItem item);

  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root.
    return ViewDataBinding.<MyTicketItemBinding>inflateInternal(inflater, R.layout.my_ticket_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyTicketItemBinding>inflateInternal(inflater, R.layout.my_ticket_item, null, false, component);
  }

  public static MyTicketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view already inflated from my_ticket_item, using the given
    // component.
    return (MyTicketItemBinding)bind(component, view, R.layout.my_ticket_item);
  }
}
